/*
 * One priced time slot: a price description, an original price as a double, begin and end times,
 * and a period, all parcelled in that order. ClubNewPriceEntity holds a list of these and rebuilds
 * them with this CREATOR.
 */
package com.ny.android.business.club.entity.clubEntity;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceNewDetailEntity implements Parcelable {

    public String priceDesc;
    /**
     * The only non-string field. It is written with writeDouble and read with readDouble between
     * priceDesc and beginTime, so it must stay in that position on both sides.
     */
    public double originalPrice;
    public String beginTime;
    public String endTime;
    public String period;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.priceDesc);
        dest.writeDouble(this.originalPrice);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeString(this.period);
    }

    public PriceNewDetailEntity() {
    }

    protected PriceNewDetailEntity(Parcel in) {
        this.priceDesc = in.readString();
        this.originalPrice = in.readDouble();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.period = in.readString();
    }

    public static final Parcelable.Creator<PriceNewDetailEntity> CREATOR = new Parcelable.Creator<PriceNewDetailEntity>() {
        @Override
        public PriceNewDetailEntity createFromParcel(Parcel source) {
            return new PriceNewDetailEntity(source);
        }

        @Override
        public PriceNewDetailEntity[] newArray(int size) {
            return new PriceNewDetailEntity[size];
        }
    };
}
