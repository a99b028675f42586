/*
 * Carries a user's nickname, avatar, gender, level and group strings, plus a numeric win ratio,
 * through an Android Parcel. writeToParcel and the protected constructor must touch the six fields
 * in the same order and with the same types. A Parcel keeps no field names, so any mismatch makes
 * every later field read the wrong bytes.
 */
package com.ny.android.business.manager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubTableUserEntity implements Parcelable {
    public String nickname;
    public String avatar;
    public String gender;
    public String billLevel;
    public double billWinRatio;
    public String group;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.gender);
        dest.writeString(this.billLevel);
        // Written as a raw double between strings, so the reader must call readDouble at exactly
        // this position to stay aligned.
        dest.writeDouble(this.billWinRatio);
        dest.writeString(this.group);
    }

    public ClubTableUserEntity() {
    }

    protected ClubTableUserEntity(Parcel in) {
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.gender = in.readString();
        this.billLevel = in.readString();
        // This matches the writeDouble call, which is the fifth write after four strings.
        this.billWinRatio = in.readDouble();
        this.group = in.readString();
    }

    public static final Parcelable.Creator<ClubTableUserEntity> CREATOR = new Parcelable.Creator<ClubTableUserEntity>() {
        @Override
        public ClubTableUserEntity createFromParcel(Parcel source) {
            return new ClubTableUserEntity(source);
        }

        @Override
        public ClubTableUserEntity[] newArray(int size) {
            return new ClubTableUserEntity[size];
        }
    };
}
