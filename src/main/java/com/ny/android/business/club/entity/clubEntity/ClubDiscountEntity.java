/*
 * Holds a name, a numeric discount and a discount type, and moves them through an Android Parcel.
 * writeToParcel writes the three fields in order, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.ny.android.business.club.entity.clubEntity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubDiscountEntity implements Parcelable {

    public String name;
    public double discount;
    public String discountType;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order (string, double, string) must match the reads in the Parcel constructor; if
     * the two sides differ, every later field is read into the wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeDouble(this.discount);
        dest.writeString(this.discountType);
    }

    public ClubDiscountEntity() {
    }

    protected ClubDiscountEntity(Parcel in) {
        this.name = in.readString();
        this.discount = in.readDouble();
        this.discountType = in.readString();
    }

    public static final Parcelable.Creator<ClubDiscountEntity> CREATOR = new Parcelable.Creator<ClubDiscountEntity>() {
        @Override
        public ClubDiscountEntity createFromParcel(Parcel source) {
            return new ClubDiscountEntity(source);
        }

        @Override
        public ClubDiscountEntity[] newArray(int size) {
            return new ClubDiscountEntity[size];
        }
    };
}
