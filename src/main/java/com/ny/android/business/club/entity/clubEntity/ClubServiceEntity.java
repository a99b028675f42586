/*
 * Holds one service entry with a name, an icon, an open flag and a type, parcelled in field order.
 * ClubNewEntity keeps a list of these and recreates them through CREATOR.
 */
package com.ny.android.business.club.entity.clubEntity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubServiceEntity implements Parcelable {

    public String name;
    public String icon;
    /**
     * This is a boxed Integer, so it can be null. It is therefore written with writeValue and read
     * back with readValue; writeInt would throw a NullPointerException when unboxing a null.
     */
    public Integer open;
    public String type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeValue(this.open);
        dest.writeString(this.type);
    }

    public ClubServiceEntity() {
    }

    protected ClubServiceEntity(Parcel in) {
        this.name = in.readString();
        this.icon = in.readString();
        this.open = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
    }

    public static final Parcelable.Creator<ClubServiceEntity> CREATOR = new Parcelable.Creator<ClubServiceEntity>() {
        @Override
        public ClubServiceEntity createFromParcel(Parcel source) {
            return new ClubServiceEntity(source);
        }

        @Override
        public ClubServiceEntity[] newArray(int size) {
            return new ClubServiceEntity[size];
        }
    };
}
