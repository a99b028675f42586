/*
 * Holds the staff fields: ids for the staff record and its club, the name, mobile, role, club name
 * and a token. All seven are strings and are parcelled in declaration order, so an instance can be
 * passed inside a Parcel and restored via CREATOR.
 */
package com.ny.android.business.club.entity.clubEntity;

import android.os.Parcel;
import android.os.Parcelable;

public class StaffLoginEntity implements Parcelable {

    public String id;
    public String clubId;
    public String staffName;
    public String mobile;
    public String role;
    public String clubName;
    public String token;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Seven writeString calls in declaration order. A field added to the class must be written
     * here and read in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.clubId);
        dest.writeString(this.staffName);
        dest.writeString(this.mobile);
        dest.writeString(this.role);
        dest.writeString(this.clubName);
        dest.writeString(this.token);
    }

    public StaffLoginEntity() {
    }

    protected StaffLoginEntity(Parcel in) {
        this.id = in.readString();
        this.clubId = in.readString();
        this.staffName = in.readString();
        this.mobile = in.readString();
        this.role = in.readString();
        this.clubName = in.readString();
        this.token = in.readString();
    }

    public static final Parcelable.Creator<StaffLoginEntity> CREATOR = new Parcelable.Creator<StaffLoginEntity>() {
        @Override
        public StaffLoginEntity createFromParcel(Parcel source) {
            return new StaffLoginEntity(source);
        }

        @Override
        public StaffLoginEntity[] newArray(int size) {
            return new StaffLoginEntity[size];
        }
    };
}
