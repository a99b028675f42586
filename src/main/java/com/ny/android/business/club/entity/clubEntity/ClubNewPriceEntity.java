/*
 * Groups a period and its description with a list of PriceNewDetailEntity rows, and parcels them.
 * The two strings go first, then the list via writeTypedList; the Parcel constructor reads them
 * back in the same order, using PriceNewDetailEntity.CREATOR to rebuild each row.
 */
package com.ny.android.business.club.entity.clubEntity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ClubNewPriceEntity implements Parcelable {

    public String periodDesc;
    public String period;
    /**
     * May be null: writeTypedList records that, and createTypedArrayList restores null rather than
     * an empty list.
     */
    public ArrayList<PriceNewDetailEntity> detail;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.periodDesc);
        dest.writeString(this.period);
        dest.writeTypedList(this.detail);
    }

    public ClubNewPriceEntity() {
    }

    protected ClubNewPriceEntity(Parcel in) {
        this.periodDesc = in.readString();
        this.period = in.readString();
        this.detail = in.createTypedArrayList(PriceNewDetailEntity.CREATOR);
    }

    public static final Parcelable.Creator<ClubNewPriceEntity> CREATOR = new Parcelable.Creator<ClubNewPriceEntity>() {
        @Override
        public ClubNewPriceEntity createFromParcel(Parcel source) {
            return new ClubNewPriceEntity(source);
        }

        @Override
        public ClubNewPriceEntity[] newArray(int size) {
            return new ClubNewPriceEntity[size];
        }
    };
}
