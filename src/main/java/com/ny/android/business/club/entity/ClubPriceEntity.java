/*
 * Holds a club price record (ids, name, period, playing method, description, table count) together
 * with a list of ClubNewPriceEntity items, and makes the whole record Parcelable. writeToParcel
 * and the Parcel constructor walk the fields in the same order, so a change to one must be
 * mirrored in the other.
 */
package com.ny.android.business.club.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ny.android.business.club.entity.clubEntity.ClubNewPriceEntity;

import java.util.ArrayList;

public class ClubPriceEntity implements Parcelable {

    public String priceId;
    public String clubId;
    public String name;
    public String period;
    public String playingMethod;
    public String description;


    public int tableCount;
    public ArrayList<ClubNewPriceEntity> prices;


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
        // The list goes last. Each element is written through its own Parcelable code, and a null
        // list is read back as null.
        parcel.writeTypedList(this.prices);
    }

    public ClubPriceEntity() {
    }

    protected ClubPriceEntity(Parcel in) {
        priceId = in.readString();
        clubId = in.readString();
        name = in.readString();
        period = in.readString();
        playingMethod = in.readString();
        description = in.readString();
        tableCount = in.readInt();
        // Rebuilds each element with ClubNewPriceEntity.CREATOR, so the types written and read
        // must match.
        prices = in.createTypedArrayList(ClubNewPriceEntity.CREATOR);
    }

    public static final Creator<ClubPriceEntity> CREATOR = new Creator<ClubPriceEntity>() {
        @Override
        public ClubPriceEntity createFromParcel(Parcel in) {
            return new ClubPriceEntity(in);
        }

        @Override
        public ClubPriceEntity[] newArray(int size) {
            return new ClubPriceEntity[size];
        }
    };
}
