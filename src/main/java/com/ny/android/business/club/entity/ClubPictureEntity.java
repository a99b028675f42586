/*
 * Carries a club id and an image URL, and flattens both strings into an Android Parcel. ClubEntity
 * uses this class's CREATOR to rebuild its picture list from a parcel.
 */
package com.ny.android.business.club.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubPictureEntity implements Parcelable {
    public String clubId;

    public String imgUrl;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.clubId);
        parcel.writeString(this.imgUrl);
    }

    public ClubPictureEntity() {
    }

    /**
     * Reads clubId then imgUrl, the same order writeToParcel writes them.
     */
    protected ClubPictureEntity(Parcel in) {
        clubId = in.readString();
        imgUrl = in.readString();
    }

    public static final Creator<ClubPictureEntity> CREATOR = new Creator<ClubPictureEntity>() {
        @Override
        public ClubPictureEntity createFromParcel(Parcel in) {
            return new ClubPictureEntity(in);
        }

        @Override
        public ClubPictureEntity[] newArray(int size) {
            return new ClubPictureEntity[size];
        }
    };
}
