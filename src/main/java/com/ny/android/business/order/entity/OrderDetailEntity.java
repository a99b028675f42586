/*
 * Carries one order's detail fields, mostly as strings, plus lists of favourable and balance
 * entries, and can be passed through a Parcel. A Parcel stores values without field names, so
 * writeToParcel and the Parcel constructor must visit the fields in exactly the same order and
 * with matching types. CREATOR rebuilds instances through that constructor. Amounts are kept as
 * text, so readers format or parse them themselves.
 */
package com.ny.android.business.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ny.android.business.manager.entity.newBill.BalancesEntity;
import com.ny.android.business.manager.entity.newBill.FavourableEntity;

import java.util.ArrayList;

public class OrderDetailEntity implements Parcelable {
    public String orderName;       /*订单名称*/
    public String cover;       /*团图片*/
    public String orderStatusDesc;           /*订单状态*/
    public String orderNo;                /*订单单号*/
    public String createDate;            /*创建时间*/
    public String orderStatus;
    public String orderType;
    public String payableAmount;                /*应付金额*/
    public String paidAmount;                /*实付金额*/
    public String discountAmount;                /*优惠金额*/
    public String productName;                /*团购项目*/
    public String buyCount;                /*购买份数*/
    public String price;                /*单价*/
    public String tableAmount;                /*台费*/
    public String drinkAmount;                /*饮品小计*/
    public String priceDesc;
    public String durationDesc;
    public String beginTime;
    public String endTime;
    public String billId;
    public String clubId;
    public String playingMethod;                /*玩法*/
    public String mobile;
    /**
     * clubIncome, payTypeDesc and createDate are the fields GroupOrdersOtherAdapter shows in its
     * rows.
     */
    public String clubIncome;
    public String userName;
    public String payTypeDesc;
    public ArrayList<FavourableEntity> favourable;         /*优惠*/
    public ArrayList<BalancesEntity> balances;         /*平衡*/
    
    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderName);
        dest.writeString(this.cover);
        dest.writeString(this.orderStatusDesc);
        dest.writeString(this.orderNo);
        dest.writeString(this.createDate);
        dest.writeString(this.orderStatus);
        dest.writeString(this.orderType);
        dest.writeString(this.payableAmount);
        dest.writeString(this.paidAmount);
        dest.writeString(this.discountAmount);
        dest.writeString(this.productName);
        dest.writeString(this.buyCount);
        dest.writeString(this.price);
        dest.writeString(this.tableAmount);
        dest.writeString(this.drinkAmount);
        dest.writeString(this.priceDesc);
        dest.writeString(this.durationDesc);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeString(this.billId);
        dest.writeString(this.clubId);
        dest.writeString(this.playingMethod);
        // The two lists sit between playingMethod and mobile in the stream, so a new field must go
        // at the same spot in both the writer and the reader, or every later value shifts.
        dest.writeTypedList(this.favourable);
        dest.writeTypedList(this.balances);
        dest.writeString(this.mobile);
        dest.writeString(this.clubIncome);
        dest.writeString(this.userName);
        dest.writeString(this.payTypeDesc);
    }
    
    /**
     * Leaves every field null, for code that fills the public fields directly.
     */
    public OrderDetailEntity() {
    }
    
    protected OrderDetailEntity(Parcel in) {
        this.orderName = in.readString();
        this.cover = in.readString();
        this.orderStatusDesc = in.readString();
        this.orderNo = in.readString();
        this.createDate = in.readString();
        this.orderStatus = in.readString();
        this.orderType = in.readString();
        this.payableAmount = in.readString();
        this.paidAmount = in.readString();
        this.discountAmount = in.readString();
        this.productName = in.readString();
        this.buyCount = in.readString();
        this.price = in.readString();
        this.tableAmount = in.readString();
        this.drinkAmount = in.readString();
        this.priceDesc = in.readString();
        this.durationDesc = in.readString();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.billId = in.readString();
        this.clubId = in.readString();
        this.playingMethod = in.readString();
        // Elements are rebuilt through each element type's CREATOR; a list written as null reads
        // back as null.
        this.favourable = in.createTypedArrayList(FavourableEntity.CREATOR);
        this.balances = in.createTypedArrayList(BalancesEntity.CREATOR);
        this.mobile = in.readString();
        this.clubIncome = in.readString();
        this.userName = in.readString();
        this.payTypeDesc = in.readString();
    }
    
    /**
     * Parcelable requires this field under the name CREATOR; newArray returns an array of nulls
     * for the caller to fill.
     */
    public static final Parcelable.Creator<OrderDetailEntity> CREATOR = new Parcelable.Creator<OrderDetailEntity>() {
        @Override
        public OrderDetailEntity createFromParcel(Parcel source) {
            return new OrderDetailEntity(source);
        }
        
        @Override
        public OrderDetailEntity[] newArray(int size) {
            return new OrderDetailEntity[size];
        }
    };
}
