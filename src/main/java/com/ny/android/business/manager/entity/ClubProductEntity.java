/*
 * Parcelable product record for a club. It holds identity, category, price, barcode, stock and
 * storage time, the before and after JSON strings, the staff id, and several counts. All fifteen
 * fields are written and read in one fixed order, with strings, ints and a double mixed. Any new
 * field must be added at the same position in both writeToParcel and the Parcel constructor.
 */
package com.ny.android.business.manager.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 俱乐部商品
 */
public class ClubProductEntity implements Parcelable {

    public String id;
    public String clubId;
    public String name;
    public int categoryId;
    public double price;
    public String barCode;
    public int stock;
    public int clubProductCount;
    public String lastStorageTime;
    public String beforeJson; //记录下修改商品之前商品的名称叫价格
    public String afterJson; //记录下修改商品之后商品的名称叫价格
    public String staffId;
    public int count;
    public int refundMaxCount; //退货最多数量

    /**
     * 购买时候的选中数量
     */
    public int selectCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(clubId);
        dest.writeString(name);
        dest.writeInt(categoryId);
        dest.writeDouble(price);
        dest.writeString(barCode);
        dest.writeInt(stock);
        dest.writeInt(clubProductCount);
        dest.writeString(lastStorageTime);
        dest.writeString(beforeJson);
        dest.writeString(afterJson);
        dest.writeString(staffId);
        dest.writeInt(count);
        dest.writeInt(refundMaxCount);
        // selectCount is written last, so a chosen purchase quantity survives parceling along with
        // the rest of the product.
        dest.writeInt(selectCount);
    }

    public ClubProductEntity() {
    }

    /**
     * Reads back in write order. For example, the int after name becomes categoryId and the double
     * after it becomes price, so a swapped pair would put values into the wrong fields.
     */
    protected ClubProductEntity(Parcel in) {
        this.id = in.readString();
        this.clubId = in.readString();
        this.name = in.readString();
        this.categoryId = in.readInt();
        this.price = in.readDouble();
        this.barCode = in.readString();
        this.stock = in.readInt();
        this.clubProductCount = in.readInt();
        this.lastStorageTime = in.readString();
        this.beforeJson = in.readString();
        this.afterJson = in.readString();
        this.staffId = in.readString();
        this.count = in.readInt();
        this.refundMaxCount = in.readInt();
        this.selectCount = in.readInt();
    }

    /**
     * Android uses this to rebuild products and product arrays from a Parcel.
     */
    public static final Creator<ClubProductEntity> CREATOR = new Creator<ClubProductEntity>() {
        @Override
        public ClubProductEntity createFromParcel(Parcel source) {
            return new ClubProductEntity(source);
        }

        @Override
        public ClubProductEntity[] newArray(int size) {
            return new ClubProductEntity[size];
        }
    };
}
