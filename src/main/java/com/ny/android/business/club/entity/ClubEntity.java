/*
 * Holds a club's listing data: identity and token, location and address codes, opening hours,
 * pictures, prices and int-coded support flags. It also flattens all of that into an Android
 * Parcel so it can pass between components. writeToParcel and the Parcel constructor must visit
 * the fields in one identical sequence, because a Parcel has no field names and is read back
 * purely by position. The picture list is nested through ClubPictureEntity's own Parcelable code.
 */
package com.ny.android.business.club.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ClubEntity implements Parcelable {
    public String id, staffId, token, name, star, logoUrl, address;
    public double distance;
    /**
     * 是否支持专享卡
     */
    public int isSupportExclusive;
    /**
     * 是否支持预约好友
     */
    public int isSupportReserve;
    /**
     * 是否支持挖宝
     */
    public int isSupportDigtreasure;
    /**
     * 是否支持约战
     */
    public int isSupportMatchRating;
    /**
     * 专享卡出价
     */
    public double discountPrice;
    /**
     * 专享卡平台报价
     */
    public double price;
    /**
     * 店家不在批注
     */
    public String closeRemark;
    /**
     * 是否无桌
     */
    public int isEmpty = 0;

    public int digtreasountCount;//挖宝未绑定对数

    public double exclusivecardDiscount;//专享卡定价

    public ArrayList<ClubPictureEntity> clubPictures;//图片

    public String list_price;//时价
    public String brief;//简介
    public String openTime;//开始营业时间
    public String closeTime;//休息时间
    public String traffic;//交通信息
    public double lat;//纬度
    public double lng;//经度
    public int real_comfire;//企业认证
    public String telephone;//店铺电话
    public String provinceDesc;
    public String provinceCityDesc;
    public String provinceCountryDesc;
    public String areaDesc;
    public String cityCode, countryCode, provinceCode;


    public ClubEntity() {
    }

    protected ClubEntity(Parcel in) {
        id = in.readString();
        staffId = in.readString();
        token = in.readString();
        name = in.readString();
        star = in.readString();
        logoUrl = in.readString();
        address = in.readString();
        distance = in.readDouble();
        isSupportExclusive = in.readInt();
        isSupportReserve = in.readInt();
        isSupportDigtreasure = in.readInt();
        isSupportMatchRating = in.readInt();
        discountPrice = in.readDouble();
        price = in.readDouble();
        closeRemark = in.readString();
        isEmpty = in.readInt();
        digtreasountCount = in.readInt();
        exclusivecardDiscount = in.readDouble();
        // Pairs with writeTypedList and uses ClubPictureEntity.CREATOR for each element. A list
        // written as null comes back as null, not as an empty list.
        clubPictures = in.createTypedArrayList(ClubPictureEntity.CREATOR);
        list_price = in.readString();
        brief = in.readString();
        openTime = in.readString();
        closeTime = in.readString();
        traffic = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        real_comfire = in.readInt();
        telephone = in.readString();
        provinceDesc = in.readString();
        provinceCityDesc = in.readString();
        provinceCountryDesc = in.readString();
        // The codes come before areaDesc here and in writeToParcel, even though areaDesc is
        // declared first. Parcel order, not declaration order, is what has to match.
        cityCode = in.readString();
        countryCode = in.readString();
        provinceCode = in.readString();
        areaDesc = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel. newArray
     * serves reads of typed arrays.
     */
    public static final Creator<ClubEntity> CREATOR = new Creator<ClubEntity>() {
        @Override
        public ClubEntity createFromParcel(Parcel in) {
            return new ClubEntity(in);
        }

        @Override
        public ClubEntity[] newArray(int size) {
            return new ClubEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the flattened form carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.staffId);
        parcel.writeString(this.token);
        parcel.writeString(this.name);
        parcel.writeString(this.star);
        parcel.writeString(this.logoUrl);
        parcel.writeString(this.address);
        parcel.writeDouble(this.distance);
        parcel.writeInt(this.isSupportExclusive);
        parcel.writeInt(this.isSupportReserve);
        parcel.writeInt(this.isSupportDigtreasure);
        parcel.writeInt(this.isSupportMatchRating);

        parcel.writeDouble(this.discountPrice);
        parcel.writeDouble(this.price);

        parcel.writeString(this.closeRemark);
        parcel.writeInt(this.isEmpty);
        parcel.writeInt(this.digtreasountCount);
        parcel.writeDouble(this.exclusivecardDiscount);

        parcel.writeTypedList(this.clubPictures);

        parcel.writeString(this.list_price);
        parcel.writeString(this.brief);
        parcel.writeString(this.openTime);
        parcel.writeString(this.closeTime);
        parcel.writeString(this.traffic);
        parcel.writeDouble(this.lat);
        parcel.writeDouble(this.lng);

        parcel.writeInt(this.real_comfire);
        parcel.writeString(this.telephone);
        parcel.writeString(this.provinceDesc);
        parcel.writeString(this.provinceCityDesc);
        parcel.writeString(this.provinceCountryDesc);
        parcel.writeString(this.cityCode);
        parcel.writeString(this.countryCode);
        parcel.writeString(this.provinceCode);
        parcel.writeString(this.areaDesc);

    }
}
