/*
 * Holds a selectable coupon option, made of a selected flag, a text and a value, and copies it
 * through an Android Parcel, with the flag stored as a byte.
 */
package com.ny.android.business.manager.entity.newBill;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubCouponEntity implements Parcelable {
    public boolean selected;
    public String text;
    public String value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes into the Parcel as one byte: 1 for true, 0 for false.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.text);
        dest.writeString(this.value);
    }

    public ClubCouponEntity() {
    }

    protected ClubCouponEntity(Parcel in) {
        // Any nonzero byte reads back as true. The byte must be read first, because it was written
        // first.
        this.selected = in.readByte() != 0;
        this.text = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<ClubCouponEntity> CREATOR = new Parcelable.Creator<ClubCouponEntity>() {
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
