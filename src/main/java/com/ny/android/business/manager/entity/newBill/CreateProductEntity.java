/*
 * Passes a product id and a purchase count through an Android Parcel. The writer and the protected
 * constructor handle the string, then the int, in the same order.
 */
package com.ny.android.business.manager.entity.newBill;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateProductEntity implements Parcelable {
    public String productId;
    public int buyCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        // buyCount is written as a plain int, so zero and negative counts come back unchanged. The
        // Parcel does not check their range.
        dest.writeInt(this.buyCount);
    }

    public CreateProductEntity() {
    }

    protected CreateProductEntity(Parcel in) {
        this.productId = in.readString();
        this.buyCount = in.readInt();
    }

    public static final Parcelable.Creator<CreateProductEntity> CREATOR = new Parcelable.Creator<CreateProductEntity>() {
        @Override
        public CreateProductEntity createFromParcel(Parcel source) {
            return new CreateProductEntity(source);
        }

        @Override
        public CreateProductEntity[] newArray(int size) {
            return new CreateProductEntity[size];
        }
    };
}
