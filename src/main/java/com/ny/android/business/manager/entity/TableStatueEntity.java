/*
 * Pairs a table's status, number and type description with an optional TableData, and passes both
 * through an Android Parcel. The TableData is stored as a nested Parcelable, with its own fields
 * written inside this object's data.
 */
package com.ny.android.business.manager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TableStatueEntity implements Parcelable {
    public String status;
    public String number;
    public String typeDesc;
    public TableData data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.number);
        dest.writeString(this.typeDesc);
        // writeParcelable stores the class name before the object. A null data is written as a
        // null name and read back as null.
        dest.writeParcelable(this.data, flags);
    }

    public TableStatueEntity() {
    }

    protected TableStatueEntity(Parcel in) {
        this.status = in.readString();
        this.number = in.readString();
        this.typeDesc = in.readString();
        // TableData's class loader is passed so the stored class name can be resolved when the
        // nested object is rebuilt.
        this.data = in.readParcelable(TableData.class.getClassLoader());
    }

    public static final Parcelable.Creator<TableStatueEntity> CREATOR = new Parcelable.Creator<TableStatueEntity>() {
        @Override
        public TableStatueEntity createFromParcel(Parcel source) {
            return new TableStatueEntity(source);
        }

        @Override
        public TableStatueEntity[] newArray(int size) {
            return new TableStatueEntity[size];
        }
    };
}
