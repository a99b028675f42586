/*
 * Pairs a numeric user id with a head image string and parcels both, the int first and then the
 * string; the Parcel constructor reads them back in that order.
 */
package com.ny.android.business.club.entity.clubEntity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubSignEntity implements Parcelable {

    /**
     * A primitive int, so it is never null and is 0 if it was not set before writing.
     */
    public int userId;
    public String headImg;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userId);
        dest.writeString(this.headImg);
    }

    public ClubSignEntity() {
    }

    protected ClubSignEntity(Parcel in) {
        this.userId = in.readInt();
        this.headImg = in.readString();
    }

    public static final Parcelable.Creator<ClubSignEntity> CREATOR = new Parcelable.Creator<ClubSignEntity>() {
        @Override
        public ClubSignEntity createFromParcel(Parcel source) {
            return new ClubSignEntity(source);
        }

        @Override
        public ClubSignEntity[] newArray(int size) {
            return new ClubSignEntity[size];
        }
    };
}
