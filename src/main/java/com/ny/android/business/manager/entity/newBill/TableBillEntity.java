/*
 * Carries one table bill through an Android Parcel: its ids, a QR code and its time text, a show
 * flag, a double total, playing method, status, order number and a list of bill lines.
 * writeToParcel and the protected constructor share one field order. The detail lines are nested
 * as BIllDetailEntity items, each serialised by that class's own methods.
 */
package com.ny.android.business.manager.entity.newBill;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TableBillEntity implements Parcelable {
    public String billId;
    public String qrCode;
    public String qrCodeTimeSec;

    public boolean showQrCodeTime;
    public double totalAmount;
    public String playingMethod;
    public String billStatus;
    public String orderNo;
    public ArrayList<BIllDetailEntity> details;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.billId);
        dest.writeString(this.qrCode);
        dest.writeString(this.qrCodeTimeSec);
        // The boolean is stored as one byte: 1 for true, 0 for false. On reading, any nonzero byte
        // counts as true.
        dest.writeByte(this.showQrCodeTime ? (byte) 1 : (byte) 0);
        // The total is written as a raw double after the flag byte, so the reader must call
        // readByte and then readDouble at the same positions.
        dest.writeDouble(this.totalAmount);
        dest.writeString(this.playingMethod);
        dest.writeString(this.billStatus);
        dest.writeString(this.orderNo);
        // The details list is written last, as a count and then each item. A null list is written
        // as -1.
        dest.writeTypedList(this.details);
    }

    public TableBillEntity() {
    }

    protected TableBillEntity(Parcel in) {
        this.billId = in.readString();
        this.qrCode = in.readString();
        this.qrCodeTimeSec = in.readString();
        this.showQrCodeTime = in.readByte() != 0;
        this.totalAmount = in.readDouble();
        this.playingMethod = in.readString();
        this.billStatus = in.readString();
        this.orderNo = in.readString();
        // The list is rebuilt with BIllDetailEntity.CREATOR. The -1 written for a null list comes
        // back as null rather than an empty list.
        this.details = in.createTypedArrayList(BIllDetailEntity.CREATOR);
    }

    public static final Parcelable.Creator<TableBillEntity> CREATOR = new Parcelable.Creator<TableBillEntity>() {
        @Override
        public TableBillEntity createFromParcel(Parcel source) {
            return new TableBillEntity(source);
        }

        @Override
        public TableBillEntity[] newArray(int size) {
            return new TableBillEntity[size];
        }
    };
}
