/*
 * Groups one table's fields with a list of BillsEntity records and moves the whole structure
 * through an Android Parcel. The write method and the constructor mirror each other field by
 * field. The bill list is rebuilt through BillsEntity.CREATOR, so each bill is written and read by
 * BillsEntity's own methods.
 */
package com.ny.android.business.table.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UnpaidTableEntity implements Parcelable {

    public String tableId;
    public String tableNumber;
    public String tableType;
    public String billCreateTime;
    public String playingMethod;
    public String tableTypeDesc;
    public String playingMethodDesc;
    public ArrayList<BillsEntity> bills;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tableId);
        dest.writeString(this.tableNumber);
        dest.writeString(this.tableType);
        dest.writeString(this.billCreateTime);
        dest.writeString(this.playingMethod);
        dest.writeString(this.tableTypeDesc);
        dest.writeString(this.playingMethodDesc);
        // writeTypedList stores the size and then each bill; a null list is marked with -1 and
        // comes back as null from createTypedArrayList, while an empty list yields an empty
        // ArrayList.
        dest.writeTypedList(this.bills);
    }

    public UnpaidTableEntity() {
    }

    protected UnpaidTableEntity(Parcel in) {
        this.tableId = in.readString();
        this.tableNumber = in.readString();
        this.tableType = in.readString();
        this.billCreateTime = in.readString();
        this.playingMethod = in.readString();
        this.tableTypeDesc = in.readString();
        this.playingMethodDesc = in.readString();
        this.bills = in.createTypedArrayList(BillsEntity.CREATOR);
    }

    public static final Creator<UnpaidTableEntity> CREATOR = new Creator<UnpaidTableEntity>() {
        @Override
        public UnpaidTableEntity createFromParcel(Parcel source) {
            return new UnpaidTableEntity(source);
        }

        @Override
        public UnpaidTableEntity[] newArray(int size) {
            return new UnpaidTableEntity[size];
        }
    };
}
