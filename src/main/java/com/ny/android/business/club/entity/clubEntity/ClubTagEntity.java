/*
 * Holds a tag's description and type as two strings and parcels them in that order. ClubNewEntity
 * serializes a list of these tags and rebuilds each one through CREATOR.
 */
package com.ny.android.business.club.entity.clubEntity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubTagEntity implements Parcelable {

    public String desc;
    public String type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
        dest.writeString(this.type);
    }

    public ClubTagEntity() {
    }

    /**
     * Reads desc and then type, mirroring writeToParcel; swapping either side would exchange the
     * two values without any error.
     */
    protected ClubTagEntity(Parcel in) {
        this.desc = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<ClubTagEntity> CREATOR = new Parcelable.Creator<ClubTagEntity>() {
        @Override
        public ClubTagEntity createFromParcel(Parcel source) {
            return new ClubTagEntity(source);
        }

        @Override
        public ClubTagEntity[] newArray(int size) {
            return new ClubTagEntity[size];
        }
    };
}
