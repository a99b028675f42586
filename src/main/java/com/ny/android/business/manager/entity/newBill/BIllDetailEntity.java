/*
 * Carries one bill line through an Android Parcel: table area, type and number, begin and end
 * time, a time description, and an amount. All seven fields are strings. writeToParcel and the
 * protected constructor must keep them in one order, because the Parcel holds only the values.
 * Swapping two lines on one side would silently exchange their contents instead of failing.
 */
package com.ny.android.business.manager.entity.newBill;

import android.os.Parcel;
import android.os.Parcelable;

public class BIllDetailEntity implements Parcelable {
    public String tableArea;
    public String tableTypeDesc;
    public String tableNumber;
    public String beginTime;
    public String endTime;
    public String timeDesc;
    public String amount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tableArea);
        dest.writeString(this.tableTypeDesc);
        dest.writeString(this.tableNumber);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeString(this.timeDesc);
        // The amount is kept as text, so the Parcel passes it through exactly as given, with no
        // number conversion or rounding.
        dest.writeString(this.amount);
    }

    public BIllDetailEntity() {
    }

    /**
     * Reads the seven strings in the exact order writeToParcel wrote them. A null field is written
     * and read back as null.
     */
    protected BIllDetailEntity(Parcel in) {
        this.tableArea = in.readString();
        this.tableTypeDesc = in.readString();
        this.tableNumber = in.readString();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.timeDesc = in.readString();
        this.amount = in.readString();
    }

    public static final Parcelable.Creator<BIllDetailEntity> CREATOR = new Parcelable.Creator<BIllDetailEntity>() {
        @Override
        public BIllDetailEntity createFromParcel(Parcel source) {
            return new BIllDetailEntity(source);
        }

        @Override
        public BIllDetailEntity[] newArray(int size) {
            return new BIllDetailEntity[size];
        }
    };
}
