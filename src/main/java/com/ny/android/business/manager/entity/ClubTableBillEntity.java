/*
 * Parcelable bill holding an id, a match-count string and a list of ClubTablePlayersEntity
 * players.
 */
package com.ny.android.business.manager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 单子信息
 */
public class ClubTableBillEntity implements Parcelable {

    public String billId;
    public ArrayList<ClubTablePlayersEntity> players;
    public String matchCount;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes matchCount before players, unlike the field declaration order, and the constructor
     * reads in this same order. writeList stores each player as a Serializable value, since
     * ClubTablePlayersEntity implements Serializable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.billId);
        dest.writeString(this.matchCount);
        dest.writeList(this.players);
    }

    public ClubTableBillEntity() {
    }

    /**
     * Passes the player class's loader so readList can resolve the serialized players into the
     * freshly created list.
     */
    protected ClubTableBillEntity(Parcel in) {
        this.billId = in.readString();
        this.matchCount = in.readString();
        this.players = new ArrayList<ClubTablePlayersEntity>();
        in.readList(this.players, ClubTablePlayersEntity.class.getClassLoader());
    }

    public static final Creator<ClubTableBillEntity> CREATOR = new Creator<ClubTableBillEntity>() {
        @Override
        public ClubTableBillEntity createFromParcel(Parcel source) {
            return new ClubTableBillEntity(source);
        }

        @Override
        public ClubTableBillEntity[] newArray(int size) {
            return new ClubTableBillEntity[size];
        }
    };
}
