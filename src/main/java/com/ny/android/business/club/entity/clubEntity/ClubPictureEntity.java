/*
 * Describes one picture linked to a club by clubId, with an image URL and an ordering value, and
 * converts it to and from a Parcel. ClubNewEntity carries a list of these and rebuilds them
 * through this class's CREATOR.
 */
package com.ny.android.business.club.entity.clubEntity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubPictureEntity implements Parcelable {

    public String id;
    public String clubId;
    public String imgUrl;
    public String orderIndex;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All four fields are strings, written and read in the same order: id, clubId, imgUrl,
     * orderIndex. Changing one side alone would silently swap values between fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.clubId);
        dest.writeString(this.imgUrl);
        dest.writeString(this.orderIndex);
    }

    public ClubPictureEntity() {
    }

    protected ClubPictureEntity(Parcel in) {
        this.id = in.readString();
        this.clubId = in.readString();
        this.imgUrl = in.readString();
        this.orderIndex = in.readString();
    }

    public static final Parcelable.Creator<ClubPictureEntity> CREATOR = new Parcelable.Creator<ClubPictureEntity>() {
        @Override
        public ClubPictureEntity createFromParcel(Parcel source) {
            return new ClubPictureEntity(source);
        }

        @Override
        public ClubPictureEntity[] newArray(int size) {
            return new ClubPictureEntity[size];
        }
    };
}
