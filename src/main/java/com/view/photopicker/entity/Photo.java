/*
 * Holds one picker image as a media store id and a file path. Equality and hash use only the path,
 * so list lookups match photos by path alone.
 */
package com.view.photopicker.entity;

/**
 * 图片选择网格里的一张图: 媒体库id和文件路径。两张图路径相同即为同一张。
 */
public class Photo {

    private int id;
    private String path;

    public Photo(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Photo)) return false;
        Photo photo = (Photo) o;
        return path != null ? path.equals(photo.path) : photo.path == null;
    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }
}
