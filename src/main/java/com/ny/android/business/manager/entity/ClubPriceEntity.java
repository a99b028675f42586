/*
 * Parcelable price entry holding an id, name, unit, title, a double amount, and typed lists of
 * PriceNewDetailEntity prices and ClubRuleEntity rules. The lists use writeTypedList and
 * createTypedArrayList with each element type's CREATOR, so no class names are stored. Both sides
 * must keep the same order: the five scalars, then prices, then rules.
 */
package com.ny.android.business.manager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 俱乐部价格信息
 */
public class ClubPriceEntity implements Parcelable{
    public String priceId;//价格唯一标示
    public String name;//名称
    public String priceUnit;//单位
    public String priceDesc;//标题
    public double amount;//价格  需要考虑有限折扣价格
    public ArrayList<PriceNewDetailEntity> prices;//价格集合
    public ArrayList<ClubRuleEntity> rules;//规则


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.priceId);
        dest.writeString(this.name);
        dest.writeString(this.priceUnit);
        dest.writeString(this.priceDesc);
        // The amount is written as a double, so the reader must call readDouble at this same
        // position.
        dest.writeDouble(this.amount);
        dest.writeTypedList(this.prices);
        dest.writeTypedList(this.rules);
    }

    public ClubPriceEntity() {
    }

    protected ClubPriceEntity(Parcel in) {
        this.priceId = in.readString();
        this.name = in.readString();
        this.priceUnit = in.readString();
        this.priceDesc = in.readString();
        this.amount = in.readDouble();
        this.prices = in.createTypedArrayList(PriceNewDetailEntity.CREATOR);
        this.rules = in.createTypedArrayList(ClubRuleEntity.CREATOR);
    }

    /**
     * Lets Android rebuild this object, including its nested prices and rules, from a Parcel.
     */
    public static final Parcelable.Creator<ClubPriceEntity> CREATOR = new Parcelable.Creator<ClubPriceEntity>() {
        @Override
        public ClubPriceEntity createFromParcel(Parcel source) {
            return new ClubPriceEntity(source);
        }

        @Override
        public ClubPriceEntity[] newArray(int size) {
            return new ClubPriceEntity[size];
        }
    };
}
