/*
 * Describes one table row for a home-page list: club and table identity, status, the current
 * bill's start time, a total-score object, per-game scores, weekly figures and a current price. It
 * is a Parcelable whose writeToParcel and parcel constructor walk the same field sequence.
 * TotalScoreEntity is nested as a parcelable and SingleScoresEntity as a typed list, so each of
 * the three classes must keep its own write and read orders in step.
 */
package com.ny.android.business.order.entity.newEntity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomePageListEntity implements Parcelable {
    public String clubId; //:string      球房id
    public String tableType; //:string      球台型号
    public String tableTypeDesc; //:string      球台类型描述
    public String name; //:string      球台型号描述
    public int number; //              球台编号
    public String beginTime; //:yyyyMMddHHmmss       当前账单的开台时间
    public String sysDate; //:                            服务器日期
    public String tableId; //:string       球台id
    public String tableStatus; //:string       球台状态
    public TotalScoreEntity totalScore;    //比分基本数据
    public String clubName; //:string       球房名称
    public String tableTypeId; //:string       关联球台类型id
    public String tableName; //:string       球台名称描述
    public String tableTypeName; //:string       球台类型描述
    public double tradeAmount; //:double  现价格
    public ArrayList<Float> lastWeekData;
    public ArrayList<Float> currentWeekData;
    public ArrayList<SingleScoresEntity> singleScores;    //比分基本数据

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes in this exact sequence, which is not the declaration order: the three lists come
     * after tableTypeName, and tradeAmount goes last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clubId);
        dest.writeString(this.tableType);
        dest.writeString(this.tableTypeDesc);
        dest.writeString(this.name);
        dest.writeInt(this.number);
        dest.writeString(this.beginTime);
        dest.writeString(this.sysDate);
        dest.writeString(this.tableId);
        dest.writeString(this.tableStatus);
        dest.writeParcelable(this.totalScore, flags);
        dest.writeString(this.clubName);
        dest.writeString(this.tableTypeId);
        dest.writeString(this.tableName);
        dest.writeString(this.tableTypeName);
        dest.writeTypedList(this.singleScores);
        dest.writeList(this.lastWeekData);
        dest.writeList(this.currentWeekData);
        dest.writeDouble(this.tradeAmount);
    }

    public HomePageListEntity() {
    }

    protected HomePageListEntity(Parcel in) {
        this.clubId = in.readString();
        this.tableType = in.readString();
        this.tableTypeDesc = in.readString();
        this.name = in.readString();
        this.number = in.readInt();
        this.beginTime = in.readString();
        this.sysDate = in.readString();
        this.tableId = in.readString();
        this.tableStatus = in.readString();
        // Reads back whatever writeParcelable stored, including null, using this class loader so
        // the nested class can be found.
        this.totalScore = in.readParcelable(TotalScoreEntity.class.getClassLoader());
        this.clubName = in.readString();
        this.tableTypeId = in.readString();
        this.tableName = in.readString();
        this.tableTypeName = in.readString();
        // Rebuilds the score list through SingleScoresEntity.CREATOR; a list written as null comes
        // back null rather than empty.
        this.singleScores = in.createTypedArrayList(SingleScoresEntity.CREATOR);
        // A new list is created before each readList call because readList fills the list it is
        // given; a list written as null leaves it empty.
        this.lastWeekData = new ArrayList<Float>();
        in.readList(this.lastWeekData, Float.class.getClassLoader());
        this.currentWeekData = new ArrayList<Float>();
        in.readList(this.currentWeekData, Float.class.getClassLoader());
        this.tradeAmount = in.readDouble();
    }

    public static final Parcelable.Creator<HomePageListEntity> CREATOR = new Parcelable.Creator<HomePageListEntity>() {
        @Override
        public HomePageListEntity createFromParcel(Parcel source) {
            return new HomePageListEntity(source);
        }

        @Override
        public HomePageListEntity[] newArray(int size) {
            return new HomePageListEntity[size];
        }
    };
}
