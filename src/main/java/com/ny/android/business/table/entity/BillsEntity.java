/*
 * Holds one bill record as public fields and flattens it to and from an Android Parcel.
 * writeToParcel and the Parcel constructor must visit the seven fields in the same order and with
 * matching types. CREATOR is what rebuilds instances, including each entry of UnpaidTableEntity's
 * bill list.
 */
package com.ny.android.business.table.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BillsEntity implements Parcelable {

    public String billId;
    public String playerId;
    public String playerName;
    /**
     * Written as an 8-byte double between playerName and status, so the read side must take it
     * with readDouble at exactly that position or every later string shifts.
     */
    public double amount;
    public String status;
    public String statusDesc;
    public String orderNo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.billId);
        dest.writeString(this.playerId);
        dest.writeString(this.playerName);
        dest.writeDouble(this.amount);
        dest.writeString(this.status);
        dest.writeString(this.statusDesc);
        dest.writeString(this.orderNo);
    }

    public BillsEntity() {
    }

    protected BillsEntity(Parcel in) {
        this.billId = in.readString();
        this.playerId = in.readString();
        this.playerName = in.readString();
        this.amount = in.readDouble();
        this.status = in.readString();
        this.statusDesc = in.readString();
        this.orderNo = in.readString();
    }

    public static final Parcelable.Creator<BillsEntity> CREATOR = new Parcelable.Creator<BillsEntity>() {
        @Override
        public BillsEntity createFromParcel(Parcel source) {
            return new BillsEntity(source);
        }

        @Override
        public BillsEntity[] newArray(int size) {
            return new BillsEntity[size];
        }
    };
}
