/*
 * Parcelable holder for one coupon's seven string fields: mobile, type, discount and validDay,
 * plus a display description for each of the last three. writeToParcel and the Parcel constructor
 * must use the same field order, because Parcel values are read back by position, not by name.
 */
package com.ny.android.business.manager.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 折扣券信息
 */
public class ClubCouponEntity implements Parcelable {
    public String mobile;
    public String type;
    public String typeDesc;
    public String discount;
    public String discountDesc;
    public String validDay; //券最后使用时间
    public String validDayDesc; //券最后使用时间

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mobile);
        dest.writeString(this.type);
        dest.writeString(this.typeDesc);
        dest.writeString(this.discount);
        dest.writeString(this.discountDesc);
        dest.writeString(this.validDay);
        dest.writeString(this.validDayDesc);
    }

    public ClubCouponEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: mobile first, validDayDesc last.
     */
    protected ClubCouponEntity(Parcel in) {
        this.mobile = in.readString();
        this.type = in.readString();
        this.typeDesc = in.readString();
        this.discount = in.readString();
        this.discountDesc = in.readString();
        this.validDay = in.readString();
        this.validDayDesc = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ClubCouponEntity> CREATOR = new Creator<ClubCouponEntity>() {
        @Override
        public ClubCouponEntity createFromParcel(Parcel source) {
            return new ClubCouponEntity(source);
        }

        @Override
        public ClubCouponEntity[] newArray(int size) {
            return new ClubCouponEntity[size];
        }
    };
}
