/*
 * Holds one match's running state on a table (ids, status, name, play method, lock status, bill
 * id, two players' scores and win counts, plus a list of match users) and parcels it.
 * HomePageListEntity nests it with writeParcelable, so this class's writeToParcel and parcel
 * constructor must keep the same order. The user list sits mid-sequence, right after blockStatus,
 * and is rebuilt through matchUserEntity.CREATOR.
 */
package com.ny.android.business.order.entity.newEntity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TotalScoreEntity implements Parcelable {

    public String matchId;                  // :string         比赛id
    public String clubId;                   // :string         球房id
    public String tableId;                  // :string         球台id
    public String beginTime;                // :string         比赛开始时间
    public String status;                   // :              比赛状态
    public String gameId;                   // :              比赛id
    public String matchName;                // :              比赛名称
    public String playingMethod;                  //玩法
    public int blockStatus;                 // 锁定状态
    public String billId;                   //比赛计费的账单id
    public String userId1;                  // :               比赛用户id
    public String userId2;                  //               比赛用户id
    public double score1;                   // :               比分
    public double score2;                   //               比分
    public int winCount1;                   //               胜场数1
    public int winCount2;                   //               胜场数2
    public ArrayList<matchUserEntity> matchUserList;                 // :Array               比赛用户

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Seventeen values are written and the typed list comes tenth, so any change to its position
     * must be matched in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        dest.writeString(this.clubId);
        dest.writeString(this.tableId);
        dest.writeString(this.beginTime);
        dest.writeString(this.status);
        dest.writeString(this.gameId);
        dest.writeString(this.matchName);
        dest.writeString(this.playingMethod);
        dest.writeInt(this.blockStatus);
        dest.writeTypedList(this.matchUserList);
        dest.writeString(this.billId);
        dest.writeString(this.userId1);
        dest.writeString(this.userId2);
        dest.writeDouble(this.score1);
        dest.writeDouble(this.score2);
        dest.writeInt(this.winCount1);
        dest.writeInt(this.winCount2);
    }

    public TotalScoreEntity() {
    }

    /**
     * Reads eight strings, the int blockStatus, the list, three more strings, two doubles and two
     * ints, which is exactly the writeToParcel order.
     */
    protected TotalScoreEntity(Parcel in) {
        this.matchId = in.readString();
        this.clubId = in.readString();
        this.tableId = in.readString();
        this.beginTime = in.readString();
        this.status = in.readString();
        this.gameId = in.readString();
        this.matchName = in.readString();
        this.playingMethod = in.readString();
        this.blockStatus = in.readInt();
        // createTypedArrayList returns null for a list written as null, so code reading
        // matchUserList must allow for null.
        this.matchUserList = in.createTypedArrayList(matchUserEntity.CREATOR);
        this.billId = in.readString();
        this.userId1 = in.readString();
        this.userId2 = in.readString();
        this.score1 = in.readDouble();
        this.score2 = in.readDouble();
        this.winCount1 = in.readInt();
        this.winCount2 = in.readInt();
    }

    /**
     * Found by reflection when HomePageListEntity calls readParcelable, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<TotalScoreEntity> CREATOR = new Parcelable.Creator<TotalScoreEntity>() {
        @Override
        public TotalScoreEntity createFromParcel(Parcel source) {
            return new TotalScoreEntity(source);
        }

        @Override
        public TotalScoreEntity[] newArray(int size) {
            return new TotalScoreEntity[size];
        }
    };
}
