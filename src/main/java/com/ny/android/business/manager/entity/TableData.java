/*
 * Gathers what is known about one table in use: names, number, price and rule lists, players, a
 * bill id and an int time. It flattens all of this into an Android Parcel. writeToParcel and the
 * protected constructor walk the ten fields in the same order. Each list is rebuilt through the
 * CREATOR of its element type, so a new field must be inserted at the same position in both
 * methods.
 */
package com.ny.android.business.manager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TableData implements Parcelable {
    public String playingMethod;
    public String clubName;
    public String tableTypeName;
    public String tableNumber;
    public ArrayList<ClubPriceEntity> priceList;
    public String billId;
    public int time;
    public ArrayList<ClubRuleEntity> rule;
    public ArrayList<ClubTableUserEntity> players;
    public String playingMethodType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.playingMethod);
        dest.writeString(this.clubName);
        dest.writeString(this.tableTypeName);
        dest.writeString(this.tableNumber);
        // Each typed list is written as a count followed by its items. A null list is written as
        // -1 and comes back as null rather than empty.
        dest.writeTypedList(this.priceList);
        dest.writeString(this.billId);
        dest.writeInt(this.time);
        dest.writeTypedList(this.rule);
        dest.writeTypedList(this.players);
        dest.writeString(this.playingMethodType);
    }

    public TableData() {
    }

    protected TableData(Parcel in) {
        this.playingMethod = in.readString();
        this.clubName = in.readString();
        this.tableTypeName = in.readString();
        this.tableNumber = in.readString();
        // The items carry no class names, so each list depends on the CREATOR of its own element
        // type. Swapping the order of priceList, rule and players on either side would decode
        // items with the wrong type.
        this.priceList = in.createTypedArrayList(ClubPriceEntity.CREATOR);
        this.billId = in.readString();
        this.time = in.readInt();
        this.rule = in.createTypedArrayList(ClubRuleEntity.CREATOR);
        this.players = in.createTypedArrayList(ClubTableUserEntity.CREATOR);
        this.playingMethodType = in.readString();
    }

    public static final Parcelable.Creator<TableData> CREATOR = new Parcelable.Creator<TableData>() {
        @Override
        public TableData createFromParcel(Parcel source) {
            return new TableData(source);
        }

        @Override
        public TableData[] newArray(int size) {
            return new TableData[size];
        }
    };
}
