/*
 * Carries one favourable entry through an Android Parcel: a type and its description, a used
 * amount and two amount descriptions, a reference id, and a description. All seven fields are
 * strings. writeToParcel and the protected constructor walk them in one fixed order, and the
 * CREATOR rebuilds single objects and arrays from that layout.
 */
package com.ny.android.business.manager.entity.newBill;

import android.os.Parcel;
import android.os.Parcelable;

public class FavourableEntity implements Parcelable {
    public String type;
    public String typeDesc;
    public String usedAmount;
    public String usedAmountDesc;
    public String equalAmountDesc;
    public String refId;
    public String description;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.typeDesc);
        // The amounts are kept as strings, so whatever text was set, including null, comes back as
        // it was.
        dest.writeString(this.usedAmount);
        dest.writeString(this.usedAmountDesc);
        dest.writeString(this.equalAmountDesc);
        dest.writeString(this.refId);
        dest.writeString(this.description);
    }

    public FavourableEntity() {
    }

    /**
     * The reads mirror the writes one for one. Because every field is a string, a change in order
     * on one side would not fail but would place values in the wrong fields.
     */
    protected FavourableEntity(Parcel in) {
        this.type = in.readString();
        this.typeDesc = in.readString();
        this.usedAmount = in.readString();
        this.usedAmountDesc = in.readString();
        this.equalAmountDesc = in.readString();
        this.refId = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<FavourableEntity> CREATOR = new Parcelable.Creator<FavourableEntity>() {
        @Override
        public FavourableEntity createFromParcel(Parcel source) {
            return new FavourableEntity(source);
        }

        @Override
        public FavourableEntity[] newArray(int size) {
            return new FavourableEntity[size];
        }
    };
}
