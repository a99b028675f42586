/*
 * Parcelable wrapper for a list of ClubCouponEntity items plus a date and a name string. The list
 * goes through writeList and readList, which store each element with its class. readList therefore
 * needs ClubCouponEntity's class loader to rebuild the items.
 */
package com.ny.android.business.manager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 折扣券列表
 */
public class ClubCouponListEntity implements Parcelable {

    public ArrayList<ClubCouponEntity> list;
    public String date;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written first, so the constructor must read it before date and name.
        dest.writeList(this.list);
        dest.writeString(this.date);
        dest.writeString(this.name);
    }

    public ClubCouponListEntity() {
    }

    /**
     * The list is created here before readList fills it, so it is non-null once this constructor
     * returns.
     */
    protected ClubCouponListEntity(Parcel in) {
        this.list = new ArrayList<ClubCouponEntity>();
        in.readList(this.list, ClubCouponEntity.class.getClassLoader());
        this.date = in.readString();
        this.name = in.readString();
    }

    public static final Creator<ClubCouponListEntity> CREATOR = new Creator<ClubCouponListEntity>() {
        @Override
        public ClubCouponListEntity createFromParcel(Parcel source) {
            return new ClubCouponListEntity(source);
        }

        @Override
        public ClubCouponListEntity[] newArray(int size) {
            return new ClubCouponListEntity[size];
        }
    };
}
