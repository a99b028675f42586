/*
 * Holds one order record with member, club, table, reservation timing, amounts, payment details,
 * match scores and two lists of weekly chart values, and passes it between components through a
 * Parcel. writeToParcel and the Parcel constructor list the fields in an order unlike the
 * declaration order, and the two must stay identical because reads are positional: a missed or
 * swapped field shifts every later value. Numbers use typed writers, the boolean goes as a byte,
 * and nested objects go through their own Parcelable implementations.
 */
package com.ny.android.business.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ny.android.business.table.entity.MatchRatingEntity;

import java.util.ArrayList;

public class OrderEntity implements Parcelable {
    
    public String userId;                    /*会员id*/
    public String clubId;                    /*会所id*/
    public String nickname;                  /*昵称*/
    public String tableTypeId;               /*类型id*/
    public String tableTypeName;             /*类型名称*/
    public double reserveDuration;           /*预定时长*/
    public String reserveDate;               /*预定时间*/
    public String reserveId;                 /*预定id*/
    public String orderNo;                   /*订单号*/
    public String beginTime;                 /*开始时间*/
    public String endTime;                   /*结束时间*/
    public String tableId;                   /*桌id*/
    public String tableName;                 /*桌名*/
    
    
    public double totalAmount;               /*总金额*/
    public double actualAmount;              /*实际金额*/
    public String remark;                    /*备注*/
    public double drinksAmount;              /*饮品*/
    public double clubIncome;                /*收入*/
    public int receivedCount;
    public int isSupportQueue;
    public String gameId;                    /*比赛id*/
    public double exclusiveCardAmount;       /*会员卡费*/
    public int matchType;                    /*比赛类型*/
    
    
    public String timeframeDesc;             /*预定描述*/
    public String clubTableName;             /*台球桌*/
    public String mobile;                    /*手机*/
    public String operatorName;              /*名字*/
    public int payType;                      /*支付方式*/
    public String payTypeText;               /*支付方式*/
    public double surplusSecond;             /*剩余时间*/
    public int isFirstOrder;
    public boolean canOpenTable;
    
    public String createDate;                /*创建时间*/
    public int status;                       /*状态*/
    public String statusText;                /*状态*/
    
    public ArrayList<OrderPayInfoEntity> payInfos;             /*支付方式*/
    public ArrayList<MatchRatingEntity> singleScores;          /*比分*/
    public MatchRatingEntity totalScore;                       /*比分*/
    
    /**
     * Both weekly lists come back from a Parcel as new lists, so after a round trip they are empty
     * rather than null when nothing was written.
     */
    public ArrayList<Float> lastWeekData;       //上周
    public ArrayList<Float> currentWeekData;    //本周
    /**
     * 当前时间
     */
    public String sysDate;
    public int type;
    
    /**
     * Fields keep Java defaults: null references, zero numbers and false for canOpenTable.
     */
    public OrderEntity() {
    }
    
    /**
     * @return 对象的内容描述
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * 将对象存储到Parcel中
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as length -1; the reader still allocates a fresh list and
        // readList leaves it empty, so null turns into an empty list.
        dest.writeList(this.lastWeekData);
        dest.writeList(this.currentWeekData);
        dest.writeString(this.sysDate);
        dest.writeInt(this.type);
        dest.writeInt(this.payType);
        dest.writeString(this.createDate);
        dest.writeString(this.mobile);
        dest.writeString(this.tableTypeName);
        dest.writeString(this.orderNo);
        dest.writeString(this.statusText);
        dest.writeString(this.timeframeDesc);
        dest.writeString(this.reserveDate);
        // The amount and duration fields are doubles, written with writeDouble; changing one
        // field's type means changing the matching read in the constructor too.
        dest.writeDouble(this.reserveDuration);
        dest.writeDouble(this.actualAmount);
        dest.writeDouble(this.totalAmount);
        dest.writeString(this.operatorName);
        dest.writeDouble(this.clubIncome);
        dest.writeString(this.payTypeText);
        dest.writeDouble(this.exclusiveCardAmount);
        dest.writeInt(this.receivedCount);
        dest.writeInt(this.isFirstOrder);
        dest.writeInt(this.isSupportQueue);
        dest.writeDouble(this.drinksAmount);
        // payInfos is rebuilt with OrderPayInfoEntity.CREATOR; a null list stays null after the
        // round trip.
        dest.writeTypedList(this.payInfos);
        dest.writeString(this.beginTime);
        dest.writeString(this.clubTableName);
        dest.writeString(this.endTime);
        dest.writeString(this.nickname);
        dest.writeString(this.userId);
        dest.writeString(this.remark);
        dest.writeString(this.clubId);
        dest.writeString(this.tableId);
        dest.writeString(this.tableTypeId);
        dest.writeString(this.reserveId);
        dest.writeDouble(this.surplusSecond);
        dest.writeString(this.tableName);
        dest.writeString(this.gameId);
        dest.writeInt(this.matchType);
        // writeParcelable stores totalScore's class name, so the reader needs a class loader that
        // can find MatchRatingEntity; singleScores uses the typed list form, which stores no class
        // names.
        dest.writeParcelable(this.totalScore, flags);
        dest.writeTypedList(this.singleScores);
        dest.writeInt(this.status);
        // Written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.canOpenTable ? (byte) 1 : (byte) 0);
    }
    
    /**
     * 重建对象
     */
    protected OrderEntity(Parcel in) {
        // Each list is created here because readList appends into an existing list and does not
        // allocate one.
        this.lastWeekData = new ArrayList<>();
        in.readList(this.lastWeekData, Float.class.getClassLoader());
        this.currentWeekData = new ArrayList<Float>();
        in.readList(this.currentWeekData, Float.class.getClassLoader());
        this.sysDate = in.readString();
        this.type = in.readInt();
        this.payType = in.readInt();
        this.createDate = in.readString();
        this.mobile = in.readString();
        this.tableTypeName = in.readString();
        this.orderNo = in.readString();
        this.statusText = in.readString();
        this.timeframeDesc = in.readString();
        this.reserveDate = in.readString();
        this.reserveDuration = in.readDouble();
        this.actualAmount = in.readDouble();
        this.totalAmount = in.readDouble();
        this.operatorName = in.readString();
        this.clubIncome = in.readDouble();
        this.payTypeText = in.readString();
        this.exclusiveCardAmount = in.readDouble();
        this.receivedCount = in.readInt();
        this.isFirstOrder = in.readInt();
        this.isSupportQueue = in.readInt();
        this.drinksAmount = in.readDouble();
        // Must stay at this position, after drinksAmount, to match writeToParcel.
        this.payInfos = in.createTypedArrayList(OrderPayInfoEntity.CREATOR);
        this.beginTime = in.readString();
        this.clubTableName = in.readString();
        this.endTime = in.readString();
        this.nickname = in.readString();
        this.userId = in.readString();
        this.remark = in.readString();
        this.clubId = in.readString();
        this.tableId = in.readString();
        this.tableTypeId = in.readString();
        this.reserveId = in.readString();
        this.surplusSecond = in.readDouble();
        this.tableName = in.readString();
        this.gameId = in.readString();
        this.matchType = in.readInt();
        // The class loader lets readParcelable resolve the class name stored by writeParcelable
        // and find its CREATOR.
        this.totalScore = in.readParcelable(MatchRatingEntity.class.getClassLoader());
        this.singleScores = in.createTypedArrayList(MatchRatingEntity.CREATOR);
        this.status = in.readInt();
        // Any non-zero byte reads as true.
        this.canOpenTable = in.readByte() != 0;
    }
    
    /**
     * Parcelable的Creator，必须实现，且名为CREATOR
     */
    public static final Parcelable.Creator<OrderEntity> CREATOR =
            new Parcelable.Creator<OrderEntity>() {
                /**
                 * 从Parcel中创建对象
                 */
                @Override
                public OrderEntity createFromParcel(Parcel source) {
                    return new OrderEntity(source);
                }
                
                /**
                 * 创建对象数组
                 */
                @Override
                public OrderEntity[] newArray(int size) {
                    return new OrderEntity[size];
                }
            };
}
