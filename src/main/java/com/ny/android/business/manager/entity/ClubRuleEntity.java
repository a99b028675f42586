/*
 * Parcelable rule line with title, subtitle and icon strings. They are written and read in that
 * order so the Parcel constructor can rebuild the rule.
 */
package com.ny.android.business.manager.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 俱乐部规则信息
 */
public class ClubRuleEntity implements Parcelable {

    /**
     * title : YY500V通过率
     * subTitle : 官网数据显示的准确率100%
     * icon :
     */

    public String title;
    public String subTitle;
    public String icon;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.icon);
    }

    public ClubRuleEntity() {
    }

    protected ClubRuleEntity(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.icon = in.readString();
    }

    /**
     * ClubPriceEntity passes this CREATOR to createTypedArrayList to rebuild its rules list.
     */
    public static final Parcelable.Creator<ClubRuleEntity> CREATOR = new Parcelable.Creator<ClubRuleEntity>() {
        @Override
        public ClubRuleEntity createFromParcel(Parcel source) {
            return new ClubRuleEntity(source);
        }

        @Override
        public ClubRuleEntity[] newArray(int size) {
            return new ClubRuleEntity[size];
        }
    };
}
