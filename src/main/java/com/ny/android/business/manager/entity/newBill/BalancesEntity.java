/*
 * Passes the two strings, value1 and value2, through an Android Parcel, writing and reading them
 * in the same order.
 */
package com.ny.android.business.manager.entity.newBill;

import android.os.Parcel;
import android.os.Parcelable;

public class BalancesEntity implements Parcelable {
    public String value1;
    public String value2;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value1);
        // value2 must stay second here and in the constructor, since both are strings and a swap
        // would go unnoticed.
        dest.writeString(this.value2);
    }

    public BalancesEntity() {
    }

    protected BalancesEntity(Parcel in) {
        this.value1 = in.readString();
        this.value2 = in.readString();
    }

    public static final Parcelable.Creator<BalancesEntity> CREATOR = new Parcelable.Creator<BalancesEntity>() {
        @Override
        public BalancesEntity createFromParcel(Parcel source) {
            return new BalancesEntity(source);
        }

        @Override
        public BalancesEntity[] newArray(int size) {
            return new BalancesEntity[size];
        }
    };
}
