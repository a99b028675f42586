/*
 * Parcelable holder for one picture url, so that lists of pictures can travel in an Intent extra.
 * writeToParcel and the Parcel constructor write and read the single url field; CREATOR rebuilds
 * entries from a Parcel.
 */
package com.ny.android.business.manager.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of the zoom pager, passed in the "longPicUrls" extra.
 */
public class InfoPicsEntity implements Parcelable {

    public String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read fields in this same order; url is the only one.
        dest.writeString(this.url);
    }

    public InfoPicsEntity() {
    }

    protected InfoPicsEntity(Parcel in) {
        this.url = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when it unparcels the object.
     */
    public static final Parcelable.Creator<InfoPicsEntity> CREATOR = new Parcelable.Creator<InfoPicsEntity>() {
        @Override
        public InfoPicsEntity createFromParcel(Parcel source) {
            return new InfoPicsEntity(source);
        }

        @Override
        public InfoPicsEntity[] newArray(int size) {
            return new InfoPicsEntity[size];
        }
    };
}
