/*
 * Carries a flat record of ninety public String, int and double fields, many of them paired with
 * suffixes 1 and 2, and serializes every field into an Android Parcel. writeToParcel and the
 * Parcel constructor walk the fields in exactly the same order with the same primitive types, and
 * CREATOR uses that constructor to rebuild objects. There is no nesting and no collection, so the
 * Parcel layout is just ninety values in a row.
 */
package com.ny.android.business.table.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchRatingEntity implements Parcelable {

    /**
     * Fields are serialized by the order of the write and read calls, not by declaration order, so
     * moving a declaration alone changes nothing, but moving a write or read call does.
     */
    public String clubId;
    /**
     * Paired fields ending in 1 and 2 are always written and read with 1 before 2; swapping either
     * side alone would exchange the two values on the receiving end.
     */
    public String userId1;
    public String userId2;
    public String name1;
    public String name2;
    public int gender1;
    public int gender2;
    public int isVip1;
    public int isVip2;
    public String billiardSkillLevelDesc1;
    public String billiardSkillLevelDesc2;
    public String avatar1;
    public String avatar2;
    /**
     * The double fields in this class each occupy 8 bytes in the Parcel, against 4 for each int
     * field.
     */
    public double winPercent1;
    public double winPercent2;
    public String tableId;
    public String winUserId;
    public String loseUserId;
    public int winBilliardsCount;
    public double score1;
    public double score2;
    public int winCount1;
    public int winCount2;
    /**
     * Times are kept as strings, so no date parsing happens here and the text passes through the
     * Parcel unchanged.
     */
    public String beginTime;
    public String endTime;
    /**
     * status and the other int flags are passed as raw numbers; no mapping to meanings is done in
     * this class.
     */
    public int status;
    public String matchId;
    public String gameId;
    public String groupId;
    public String userIdList;
    public String matchName;
    public String gameRecordId;
    public int isVirtual;
    public String tempId;
    public String tempEndTime;
    public String tempBeginTime;
    public String appointTime;
    public int tempStatus;
    public String content;
    public String clubName;
    public String clubAddress;
    public String clubProvinceCity;
    public String clubProvince;
    public String clubCountry;
    /**
     * lng is written and read before lat; keeping that order on both sides is what stops the two
     * coordinates from being swapped.
     */
    public double lng;
    public double lat;
    public String mobile;
    public String telephone;
    public String relationId;
    public double amount;
    public double clubIncome;
    public int matchType;
    public int groupScore;
    public int bonus;
    public String challengeTypeDesc;
    public String operatorId;
    /**
     * Counts such as these are plain ints with no range check, so negative values pass through as
     * written.
     */
    public int allGroupCount;
    public int virtualGroupCount;
    public int groupMemberCount;
    public int blockStatus;
    public int countdown;
    public String groupName;
    /**
     * Held as int, so these go through writeInt and readInt, unlike the String userId1 and userId2
     * above.
     */
    public int confirmUserId1;
    public int confirmUserId2;
    public String scanId;
    public String qrcode;
    public String userId;
    public String letterId;
    public int allGroupFull;
    public int round;
    public String prevGameId;
    public String videoUrl;
    public String videoName;
    public int loopPlayType;
    public String ruleDesc;
    public int ruleType;
    public String tableName;
    public int videoType;
    public int tempGroupDelete;
    public int letterDelete;
    public int billiardAge1;
    public int billiardAge2;
    public String billiardTypeName1;
    public String billiardTypeName2;
    public int loseCount1;
    public int loseCount2;
    public int tieCount1;
    public int tieCount2;
    public String rule;
    /**
     * Last field in both Parcel methods; a new field is simplest to add after it on both sides.
     */
    public int timeLimit;

    @Override
    public int describeContents() {
        // Returning 0 says no file descriptors are embedded, and none of the fields are
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clubId);
        dest.writeString(this.userId1);
        dest.writeString(this.userId2);
        dest.writeString(this.name1);
        dest.writeString(this.name2);
        dest.writeInt(this.gender1);
        dest.writeInt(this.gender2);
        dest.writeInt(this.isVip1);
        dest.writeInt(this.isVip2);
        dest.writeString(this.billiardSkillLevelDesc1);
        dest.writeString(this.billiardSkillLevelDesc2);
        dest.writeString(this.avatar1);
        dest.writeString(this.avatar2);
        dest.writeDouble(this.winPercent1);
        dest.writeDouble(this.winPercent2);
        dest.writeString(this.tableId);
        dest.writeString(this.winUserId);
        dest.writeString(this.loseUserId);
        // winBilliardsCount sits between the String loseUserId and the doubles score1 and score2;
        // reading it as any other type would shift every later value.
        dest.writeInt(this.winBilliardsCount);
        dest.writeDouble(this.score1);
        dest.writeDouble(this.score2);
        dest.writeInt(this.winCount1);
        dest.writeInt(this.winCount2);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.status);
        dest.writeString(this.matchId);
        dest.writeString(this.gameId);
        dest.writeString(this.groupId);
        dest.writeString(this.userIdList);
        dest.writeString(this.matchName);
        dest.writeString(this.gameRecordId);
        dest.writeInt(this.isVirtual);
        dest.writeString(this.tempId);
        dest.writeString(this.tempEndTime);
        dest.writeString(this.tempBeginTime);
        dest.writeString(this.appointTime);
        dest.writeInt(this.tempStatus);
        dest.writeString(this.content);
        dest.writeString(this.clubName);
        dest.writeString(this.clubAddress);
        dest.writeString(this.clubProvinceCity);
        dest.writeString(this.clubProvince);
        dest.writeString(this.clubCountry);
        dest.writeDouble(this.lng);
        dest.writeDouble(this.lat);
        dest.writeString(this.mobile);
        dest.writeString(this.telephone);
        dest.writeString(this.relationId);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.clubIncome);
        dest.writeInt(this.matchType);
        dest.writeInt(this.groupScore);
        dest.writeInt(this.bonus);
        dest.writeString(this.challengeTypeDesc);
        dest.writeString(this.operatorId);
        dest.writeInt(this.allGroupCount);
        dest.writeInt(this.virtualGroupCount);
        dest.writeInt(this.groupMemberCount);
        dest.writeInt(this.blockStatus);
        dest.writeInt(this.countdown);
        dest.writeString(this.groupName);
        dest.writeInt(this.confirmUserId1);
        dest.writeInt(this.confirmUserId2);
        dest.writeString(this.scanId);
        dest.writeString(this.qrcode);
        dest.writeString(this.userId);
        dest.writeString(this.letterId);
        dest.writeInt(this.allGroupFull);
        dest.writeInt(this.round);
        dest.writeString(this.prevGameId);
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoName);
        dest.writeInt(this.loopPlayType);
        dest.writeString(this.ruleDesc);
        dest.writeInt(this.ruleType);
        dest.writeString(this.tableName);
        dest.writeInt(this.videoType);
        dest.writeInt(this.tempGroupDelete);
        dest.writeInt(this.letterDelete);
        dest.writeInt(this.billiardAge1);
        dest.writeInt(this.billiardAge2);
        dest.writeString(this.billiardTypeName1);
        dest.writeString(this.billiardTypeName2);
        dest.writeInt(this.loseCount1);
        dest.writeInt(this.loseCount2);
        dest.writeInt(this.tieCount1);
        dest.writeInt(this.tieCount2);
        dest.writeString(this.rule);
        dest.writeInt(this.timeLimit);
    }

    /**
     * Leaves every String null and every number 0, which writeToParcel handles without error.
     */
    public MatchRatingEntity() {
    }

    protected MatchRatingEntity(Parcel in) {
        // Mirror of writeToParcel: each read must match the write at the same position and type.
        // For example, if the readInt for gender1 were dropped, gender1 would receive gender2's
        // value and every later field would be one slot off.
        this.clubId = in.readString();
        this.userId1 = in.readString();
        this.userId2 = in.readString();
        this.name1 = in.readString();
        this.name2 = in.readString();
        this.gender1 = in.readInt();
        this.gender2 = in.readInt();
        this.isVip1 = in.readInt();
        this.isVip2 = in.readInt();
        this.billiardSkillLevelDesc1 = in.readString();
        this.billiardSkillLevelDesc2 = in.readString();
        this.avatar1 = in.readString();
        this.avatar2 = in.readString();
        this.winPercent1 = in.readDouble();
        this.winPercent2 = in.readDouble();
        this.tableId = in.readString();
        this.winUserId = in.readString();
        this.loseUserId = in.readString();
        this.winBilliardsCount = in.readInt();
        this.score1 = in.readDouble();
        this.score2 = in.readDouble();
        this.winCount1 = in.readInt();
        this.winCount2 = in.readInt();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.status = in.readInt();
        this.matchId = in.readString();
        this.gameId = in.readString();
        this.groupId = in.readString();
        this.userIdList = in.readString();
        this.matchName = in.readString();
        this.gameRecordId = in.readString();
        this.isVirtual = in.readInt();
        this.tempId = in.readString();
        this.tempEndTime = in.readString();
        this.tempBeginTime = in.readString();
        this.appointTime = in.readString();
        this.tempStatus = in.readInt();
        this.content = in.readString();
        this.clubName = in.readString();
        this.clubAddress = in.readString();
        this.clubProvinceCity = in.readString();
        this.clubProvince = in.readString();
        this.clubCountry = in.readString();
        this.lng = in.readDouble();
        this.lat = in.readDouble();
        this.mobile = in.readString();
        this.telephone = in.readString();
        this.relationId = in.readString();
        this.amount = in.readDouble();
        this.clubIncome = in.readDouble();
        this.matchType = in.readInt();
        this.groupScore = in.readInt();
        this.bonus = in.readInt();
        this.challengeTypeDesc = in.readString();
        this.operatorId = in.readString();
        this.allGroupCount = in.readInt();
        this.virtualGroupCount = in.readInt();
        this.groupMemberCount = in.readInt();
        this.blockStatus = in.readInt();
        this.countdown = in.readInt();
        this.groupName = in.readString();
        this.confirmUserId1 = in.readInt();
        this.confirmUserId2 = in.readInt();
        this.scanId = in.readString();
        this.qrcode = in.readString();
        this.userId = in.readString();
        this.letterId = in.readString();
        this.allGroupFull = in.readInt();
        this.round = in.readInt();
        this.prevGameId = in.readString();
        this.videoUrl = in.readString();
        this.videoName = in.readString();
        this.loopPlayType = in.readInt();
        this.ruleDesc = in.readString();
        this.ruleType = in.readInt();
        this.tableName = in.readString();
        this.videoType = in.readInt();
        this.tempGroupDelete = in.readInt();
        this.letterDelete = in.readInt();
        this.billiardAge1 = in.readInt();
        this.billiardAge2 = in.readInt();
        this.billiardTypeName1 = in.readString();
        this.billiardTypeName2 = in.readString();
        this.loseCount1 = in.readInt();
        this.loseCount2 = in.readInt();
        this.tieCount1 = in.readInt();
        this.tieCount2 = in.readInt();
        this.rule = in.readString();
        // After this read the Parcel position sits just past this object, so an enclosing Parcel
        // can continue with its next value.
        this.timeLimit = in.readInt();
    }

    /**
     * The platform and typed Parcel helpers use this to create instances; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Parcelable.Creator<MatchRatingEntity> CREATOR = new Parcelable.Creator<MatchRatingEntity>() {
        @Override
        public MatchRatingEntity createFromParcel(Parcel source) {
            return new MatchRatingEntity(source);
        }

        @Override
        public MatchRatingEntity[] newArray(int size) {
            // Returns an array of the requested length filled with nulls; for example, newArray(3)
            // gives three null slots for the caller to fill.
            return new MatchRatingEntity[size];
        }
    };
}
