/*
 * Holds one payment line of an order, a remark and a description, and is Parcelable so OrderEntity
 * can carry a list of them. writeToParcel writes remark and then desc, and the Parcel constructor
 * must read them back in that same order, because the Parcel stores only values.
 */
package com.ny.android.business.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderPayInfoEntity implements Parcelable {
    public String remark;          /*备注*/
    public String desc;            /*支付说明*/
    
    public OrderPayInfoEntity() {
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
        // Null strings survive the round trip: writeString records the null and readString returns
        // it.
        dest.writeString(this.remark);
        dest.writeString(this.desc);
    }
    
    /**
     * 重建对象
     */
    protected OrderPayInfoEntity(Parcel in) {
        this.remark = in.readString();
        this.desc = in.readString();
    }
    
    /**
     * Parcelable的Creator，必须实现，且名为CREATOR
     */
    public static final Parcelable.Creator<OrderPayInfoEntity> CREATOR =
            new Parcelable.Creator<OrderPayInfoEntity>() {
                /**
                 * 从Parcel中创建对象
                 */
                @Override
                public OrderPayInfoEntity createFromParcel(Parcel source) {
                    return new OrderPayInfoEntity(source);
                }
                
                /**
                 * 创建对象数组
                 */
                @Override
                public OrderPayInfoEntity[] newArray(int size) {
                    return new OrderPayInfoEntity[size];
                }
            };
}
