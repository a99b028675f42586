/*
 * Carries a user's id, mobile, avatar, gender and nickname strings, plus an int isLegal value,
 * through an Android Parcel. The write method and the protected constructor keep one shared order
 * of fields, and the CREATOR lets Android rebuild instances and arrays when the object is passed
 * between components.
 */
package com.ny.android.business.manager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingTargetEntity implements Parcelable {
    public String userId;
    public String mobile;
    public String avatar;
    public String gender;
    public String nickname;
    public int isLegal;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.mobile);
        dest.writeString(this.avatar);
        dest.writeString(this.gender);
        dest.writeString(this.nickname);
        // isLegal travels as a plain int, so any value, not only 0 or 1, comes back unchanged.
        dest.writeInt(this.isLegal);
    }

    public SettingTargetEntity() {
    }

    protected SettingTargetEntity(Parcel in) {
        this.userId = in.readString();
        this.mobile = in.readString();
        this.avatar = in.readString();
        this.gender = in.readString();
        this.nickname = in.readString();
        // The read comes last because the int was written last. Moving it would shift the five
        // strings before it.
        this.isLegal = in.readInt();
    }

    public static final Parcelable.Creator<SettingTargetEntity> CREATOR = new Parcelable.Creator<SettingTargetEntity>() {
        @Override
        public SettingTargetEntity createFromParcel(Parcel source) {
            return new SettingTargetEntity(source);
        }

        @Override
        public SettingTargetEntity[] newArray(int size) {
            return new SettingTargetEntity[size];
        }
    };
}
