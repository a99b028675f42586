/*
 * Has the same fields and parcel layout as ClubPriceEntity, but its prices list holds
 * PriceNewDetailEntity items. Strings and the table count are written first and the list last, and
 * the Parcel constructor reads them back in that same order.
 */
package com.ny.android.business.club.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ny.android.business.club.entity.clubEntity.PriceNewDetailEntity;

import java.util.ArrayList;

public class UpLoadPriceEntity implements Parcelable {

    public String priceId;
    public String clubId;
    public String name;
    public String period;
    public String playingMethod;
    public String description;


    public int tableCount;
    public ArrayList<PriceNewDetailEntity> prices;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.priceId);
        parcel.writeString(this.clubId);
        parcel.writeString(this.name);
        parcel.writeString(this.period);
        parcel.writeString(this.playingMethod);
        parcel.writeString(this.description);
        parcel.writeInt(this.tableCount);
        // Each element is flattened by PriceNewDetailEntity's own writeToParcel. A null list is
        // written so that it reads back as null.
        parcel.writeTypedList(this.prices);

    }

    public UpLoadPriceEntity() {
    }

    protected UpLoadPriceEntity(Parcel in) {
        priceId = in.readString();
        clubId = in.readString();
        name = in.readString();
        period = in.readString();
        playingMethod = in.readString();
        description = in.readString();
        tableCount = in.readInt();
        // Uses PriceNewDetailEntity.CREATOR rather than ClubNewPriceEntity's, so a parcel written
        // by ClubPriceEntity cannot be read back through this class.
        prices = in.createTypedArrayList(PriceNewDetailEntity.CREATOR);
    }

    public static final Creator<UpLoadPriceEntity> CREATOR = new Creator<UpLoadPriceEntity>() {
        @Override
        public UpLoadPriceEntity createFromParcel(Parcel in) {
            return new UpLoadPriceEntity(in);
        }

        @Override
        public UpLoadPriceEntity[] newArray(int size) {
            return new UpLoadPriceEntity[size];
        }
    };
}
