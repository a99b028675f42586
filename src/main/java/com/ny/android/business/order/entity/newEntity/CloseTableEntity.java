/*
 * Holds one bill's id, internal order number, amount and close-table method, and lets Android pass
 * it between components as a Parcelable. It writes four values in a fixed order and reads them
 * back in that same order.
 */
package com.ny.android.business.order.entity.newEntity;

import android.os.Parcel;
import android.os.Parcelable;

public class CloseTableEntity implements Parcelable {
    public String billId;        //:string        * 台球账单id
    public String orderNo;       //:string        * 内部账单编号
    public double amount;        //:                 账单金额
    public String allotType;     //:                 关台方式

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.billId);
        dest.writeString(this.orderNo);
        dest.writeDouble(this.amount);
        dest.writeString(this.allotType);
    }

    public CloseTableEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them (string, string, double,
     * string). Reordering either side shifts every later value.
     */
    protected CloseTableEntity(Parcel in) {
        this.billId = in.readString();
        this.orderNo = in.readString();
        this.amount = in.readDouble();
        this.allotType = in.readString();
    }

    public static final Parcelable.Creator<CloseTableEntity> CREATOR = new Parcelable.Creator<CloseTableEntity>() {
        @Override
        public CloseTableEntity createFromParcel(Parcel source) {
            return new CloseTableEntity(source);
        }

        @Override
        public CloseTableEntity[] newArray(int size) {
            return new CloseTableEntity[size];
        }
    };
}
