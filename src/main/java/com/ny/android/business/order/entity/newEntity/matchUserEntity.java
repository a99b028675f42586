package com.ny.android.business.order.entity.newEntity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One player of a rated match, as listed in TotalScoreEntity.matchUserList.
 */
public class matchUserEntity implements Parcelable {

    public String avatar;                   // :string         头像
    public String nickname;                 // :string         昵称

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.nickname);
    }

    public matchUserEntity() {
    }

    protected matchUserEntity(Parcel in) {
        this.avatar = in.readString();
        this.nickname = in.readString();
    }

    public static final Parcelable.Creator<matchUserEntity> CREATOR = new Parcelable.Creator<matchUserEntity>() {
        @Override
        public matchUserEntity createFromParcel(Parcel source) {
            return new matchUserEntity(source);
        }

        @Override
        public matchUserEntity[] newArray(int size) {
            return new matchUserEntity[size];
        }
    };
}
