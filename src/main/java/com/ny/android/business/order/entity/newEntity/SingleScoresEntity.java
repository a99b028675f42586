/*
 * Holds one game's record between two players (ids, names, two scores, win count, times, game and
 * record ids, play method and winner) and parcels it. The parcel order starts with matchId,
 * winUserId and winBilliardsCount and ends with countdown, score1 and score2, which differs from
 * the field declarations. The parcel constructor must mirror that order, because
 * HomePageListEntity reads lists of this type through CREATOR.
 */
package com.ny.android.business.order.entity.newEntity;

import android.os.Parcel;
import android.os.Parcelable;

public class SingleScoresEntity implements Parcelable {

    public String matchId;                  // :string          比赛id
    public String userId1;                  // :string          用户id
    public String userId2;                  // :string          用户id
    public double score1;                   // :double           比分
    public double score2;                   //               比分
    /**
     * Parcelled with writeLong and readLong, so the full 64-bit value survives the round trip.
     */
    public long countdown;                 // :integer       倒计时时间间隔
    public int winBilliardsCount;           // :integer       赢的个数
    public String beginTime;                // :string           比赛开始时间
    public String endTime;                // :string           比赛结束时间
    public String name1;                    // :string           用户名
    public String name2;                    //               用户名
    public String gameId;                    // :string           比赛id
    public String gameRecordId;             // :string           游戏记录id
    public String playingMethod;                  //玩法
    public String winUserId;                      //胜者id


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifteen values; any field added here must be read at the same position in the parcel
     * constructor, or every later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        dest.writeString(this.winUserId);
        dest.writeInt(this.winBilliardsCount);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeString(this.gameId);
        dest.writeString(this.gameRecordId);
        dest.writeString(this.playingMethod);
        dest.writeString(this.name1);
        dest.writeString(this.name2);
        dest.writeString(this.userId1);
        dest.writeString(this.userId2);
        dest.writeLong(this.countdown);
        dest.writeDouble(this.score1);
        dest.writeDouble(this.score2);

    }

    public SingleScoresEntity() {
    }

    /**
     * Mirrors writeToParcel step for step; for example, the int winBilliardsCount is read third,
     * between the winUserId and beginTime strings.
     */
    protected SingleScoresEntity(Parcel in) {
        this.matchId = in.readString();
        this.winUserId = in.readString();
        this.winBilliardsCount = in.readInt();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.gameId = in.readString();
        this.gameRecordId = in.readString();
        this.playingMethod = in.readString();
        this.name1 = in.readString();
        this.name2 = in.readString();
        this.userId1 = in.readString();
        this.userId2 = in.readString();
        this.countdown = in.readLong();
        this.score1 = in.readDouble();
        this.score2 = in.readDouble();
    }

    /**
     * Used by HomePageListEntity's createTypedArrayList to rebuild each list element.
     */
    public static final Parcelable.Creator<SingleScoresEntity> CREATOR = new Parcelable.Creator<SingleScoresEntity>() {
        @Override
        public SingleScoresEntity createFromParcel(Parcel source) {
            return new SingleScoresEntity(source);
        }

        @Override
        public SingleScoresEntity[] newArray(int size) {
            return new SingleScoresEntity[size];
        }
    };
}
