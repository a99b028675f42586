/*
 * Holds a category name, a priority string and a list of table entries, and lets Android copy the
 * whole group through a Parcel. writeToParcel and the protected constructor handle the three
 * fields in one fixed order.
 */
package com.ny.android.business.manager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ny.android.business.table.entity.ClubTableEntity;

import java.util.ArrayList;

public class ClubTableTypeEntity implements Parcelable {
    public String categoryName;
    public String priority;
    public ArrayList<ClubTableEntity> tables;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryName);
        dest.writeString(this.priority);
        // The list is written as a count followed by its items. A null list goes out as -1 and
        // comes back as null, not as an empty list.
        dest.writeTypedList(this.tables);
    }

    public ClubTableTypeEntity() {
    }

    protected ClubTableTypeEntity(Parcel in) {
        this.categoryName = in.readString();
        this.priority = in.readString();
        // The list carries no class names, so it can only be rebuilt through
        // ClubTableEntity.CREATOR, read at this same position.
        this.tables = in.createTypedArrayList(ClubTableEntity.CREATOR);
    }

    public static final Parcelable.Creator<ClubTableTypeEntity> CREATOR = new Parcelable.Creator<ClubTableTypeEntity>() {
        @Override
        public ClubTableTypeEntity createFromParcel(Parcel source) {
            return new ClubTableTypeEntity(source);
        }

        @Override
        public ClubTableTypeEntity[] newArray(int size) {
            return new ClubTableTypeEntity[size];
        }
    };
}
