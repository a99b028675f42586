/*
 * Holds a club table's state, including a nested bill object, and writes it to or reads it from an
 * Android Parcel. Ten fields are written and read in the same sequence, and CREATOR turns a Parcel
 * back into an instance through the protected constructor. The bill is handed to its own
 * Parcelable code.
 */
package com.ny.android.business.table.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ny.android.business.manager.entity.ClubTableBillEntity;

public class ClubTableEntity implements Parcelable {

    public String tableId;
    public String tableType;
    public String tableNumber;
    public int timeSec;
    public String tableStatus;
    public String tableTypeDesc;
    public String lampAddress;
    public String lampNumber;
    public String playingMethodType;
    public ClubTableBillEntity bill;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tableId);
        dest.writeString(this.tableType);
        dest.writeString(this.tableNumber);
        dest.writeInt(this.timeSec);
        dest.writeString(this.tableStatus);
        dest.writeString(this.tableTypeDesc);
        dest.writeString(this.lampAddress);
        dest.writeString(this.lampNumber);
        dest.writeString(this.playingMethodType);
        // Written last, so a new field goes after this call here and after the matching
        // readParcelable in the constructor, keeping both orders aligned.
        dest.writeParcelable(this.bill, flags);
    }

    public ClubTableEntity() {
    }

    protected ClubTableEntity(Parcel in) {
        this.tableId = in.readString();
        this.tableType = in.readString();
        this.tableNumber = in.readString();
        this.timeSec = in.readInt();
        this.tableStatus = in.readString();
        this.tableTypeDesc = in.readString();
        this.lampAddress = in.readString();
        this.lampNumber = in.readString();
        this.playingMethodType = in.readString();
        // The bill class's loader lets the platform instantiate the class named in the stream; a
        // null bill is read back as null.
        this.bill = in.readParcelable(ClubTableBillEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<ClubTableEntity> CREATOR = new Parcelable.Creator<ClubTableEntity>() {
        @Override
        public ClubTableEntity createFromParcel(Parcel source) {
            return new ClubTableEntity(source);
        }

        @Override
        public ClubTableEntity[] newArray(int size) {
            return new ClubTableEntity[size];
        }
    };
}
