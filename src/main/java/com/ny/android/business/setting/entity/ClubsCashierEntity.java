/*
 * Cashier record that can pass between Android components as a Parcelable, as when the cashier
 * list hands one to the edit screen. All seven fields are strings. They are written in a fixed
 * order and read back in the same order by the Parcel constructor.
 */
package com.ny.android.business.setting.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收银员管理基本实体
 *
 */

public class ClubsCashierEntity implements Parcelable{

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor. Swapping two lines would
        // put values into the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.clubId);
        dest.writeString(this.staffName);
        dest.writeString(this.mobile);
        dest.writeString(this.registerTime);
        dest.writeString(this.status);
        dest.writeString(this.role);
    }
    //id：收银员Id
    public String id;
    //clubId：门店id
    public String clubId;
    //staffName：收银员名称
    public String staffName;
    //mobile：手机号码
    public String mobile;
    //registerTime：入驻时间
    public String registerTime;
    //status：状态
    public String status;
    //收银员的权限身份

    public String role;


    protected ClubsCashierEntity(Parcel in) {
        this.id = in.readString();
        this.clubId = in.readString();
        this.staffName = in.readString();
        this.mobile = in.readString();
        this.registerTime = in.readString();
        this.status = in.readString();
        this.role = in.readString();
    }

    public ClubsCashierEntity() {
    }

    /**
     * Android uses this static CREATOR to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<ClubsCashierEntity> CREATOR = new Parcelable.Creator<ClubsCashierEntity>() {
        @Override
        public ClubsCashierEntity createFromParcel(Parcel source) {
            return new ClubsCashierEntity(source);
        }

        @Override
        public ClubsCashierEntity[] newArray(int size) {
            return new ClubsCashierEntity[size];
        }
    };
}
