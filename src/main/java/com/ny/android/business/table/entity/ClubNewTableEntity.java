/*
 * Carries one table's data, including a nested total score object and a list of single scores, and
 * serializes it field by field into an Android Parcel. The write method and the Parcel constructor
 * form a pair that must stay in the same order, and CREATOR rebuilds instances from that stream.
 * Nested values are handed to their own Parcelable code rather than flattened here.
 */
package com.ny.android.business.table.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ny.android.business.order.entity.newEntity.SingleScoresEntity;
import com.ny.android.business.order.entity.newEntity.TotalScoreEntity;

import java.util.ArrayList;

public class ClubNewTableEntity implements Parcelable {

    public String clubId;
    public String tableType;
    public String name;
    public String tableStatus;
    public int number;
    public String lampAddress;
    public String lampNumber;
    public String clubName;
    public TotalScoreEntity totalScore;
    public String tableId;
    public ArrayList<SingleScoresEntity> singleScores;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clubId);
        dest.writeString(this.tableType);
        dest.writeString(this.name);
        dest.writeString(this.tableStatus);
        dest.writeInt(this.number);
        dest.writeString(this.lampAddress);
        dest.writeString(this.lampNumber);
        dest.writeString(this.clubName);
        // writeParcelable records the object's class name before its data, so a null totalScore
        // round-trips as null, and the reader needs a class loader to resolve that name.
        dest.writeParcelable(this.totalScore, flags);
        dest.writeString(this.tableId);
        // A null list is written as a -1 count and comes back as null from createTypedArrayList,
        // while an empty list comes back as an empty ArrayList.
        dest.writeTypedList(this.singleScores);
    }

    public ClubNewTableEntity() {
    }

    protected ClubNewTableEntity(Parcel in) {
        this.clubId = in.readString();
        this.tableType = in.readString();
        this.name = in.readString();
        this.tableStatus = in.readString();
        this.number = in.readInt();
        this.lampAddress = in.readString();
        this.lampNumber = in.readString();
        this.clubName = in.readString();
        this.totalScore = in.readParcelable(TotalScoreEntity.class.getClassLoader());
        this.tableId = in.readString();
        this.singleScores = in.createTypedArrayList(SingleScoresEntity.CREATOR);
    }

    public static final Parcelable.Creator<ClubNewTableEntity> CREATOR = new Parcelable.Creator<ClubNewTableEntity>() {
        @Override
        public ClubNewTableEntity createFromParcel(Parcel source) {
            return new ClubNewTableEntity(source);
        }

        @Override
        public ClubNewTableEntity[] newArray(int size) {
            return new ClubNewTableEntity[size];
        }
    };
}
