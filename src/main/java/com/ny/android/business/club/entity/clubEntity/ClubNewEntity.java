/*
 * Carries one club record across Android Parcels: identity, contact, location, opening times,
 * region codes and descriptions, price text and photo, plus lists of tags, services and pictures.
 * writeToParcel flattens every field into the Parcel, and the protected constructor, invoked by
 * CREATOR, reads them back in exactly the same sequence. That sequence, not the order the fields
 * are declared in, is the layout both sides depend on. The three lists hold nested Parcelables,
 * written with writeTypedList and rebuilt with each element type's CREATOR.
 */
package com.ny.android.business.club.entity.clubEntity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ClubNewEntity implements Parcelable {

    public String id;
    public String type;
    public String name;
    public String address;
    public String telephone;
    public int level;
    public String lat;
    public String lng;
    public int isEmpty;//是否开启空包房功能
    public int status;
    public int tableTotalCount;
    public String openTime;
    public String closeTime;
    public String province;
    public String city;
    public String county;
    public double distance;
    public String provinceDesc;
    public String cityDesc;
    public String countyDesc;
    public String price;
    public String businessHours;
    public String openTimeMillisecond;//营业开启时间毫秒
    public String closeTimeMillisecond;//营业结束时间毫秒
    public String pic;//门店照片带前缀
    /**
     * Serialized between distance and provinceDesc rather than beside the other lists. A null list
     * stays null after the round trip, because writeTypedList marks it and createTypedArrayList
     * then returns null.
     */
    public ArrayList<ClubTagEntity> tags;
    public ArrayList<ClubServiceEntity> services;
    public ArrayList<ClubPictureEntity> clubPictures;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.telephone);
        dest.writeInt(this.level);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeInt(this.status);
        dest.writeInt(this.tableTotalCount);
        dest.writeString(this.openTime);
        dest.writeString(this.closeTime);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeDouble(this.distance);
        dest.writeTypedList(this.tags);
        dest.writeString(this.provinceDesc);
        dest.writeString(this.cityDesc);
        dest.writeString(this.countyDesc);
        dest.writeString(this.price);
        dest.writeTypedList(this.services);
        dest.writeString(this.businessHours);
        dest.writeTypedList(this.clubPictures);
        dest.writeString(this.openTimeMillisecond);
        dest.writeString(this.closeTimeMillisecond);
        dest.writeString(this.pic);
        dest.writeInt(this.isEmpty);

    }

    public ClubNewEntity() {
    }

    /**
     * Each read consumes the next value that writeToParcel wrote, so this list must follow the
     * write sequence line for line; a read out of place misaligns all the fields after it.
     */
    protected ClubNewEntity(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.name = in.readString();
        this.address = in.readString();
        this.telephone = in.readString();
        this.level = in.readInt();
        this.lat = in.readString();
        this.lng = in.readString();
        this.status = in.readInt();
        this.tableTotalCount = in.readInt();
        this.openTime = in.readString();
        this.closeTime = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.distance = in.readDouble();
        this.tags = in.createTypedArrayList(ClubTagEntity.CREATOR);
        this.provinceDesc = in.readString();
        this.cityDesc = in.readString();
        this.countyDesc = in.readString();
        this.price = in.readString();
        this.services = in.createTypedArrayList(ClubServiceEntity.CREATOR);
        this.businessHours = in.readString();
        this.clubPictures = in.createTypedArrayList(ClubPictureEntity.CREATOR);
        this.openTimeMillisecond = in.readString();
        this.closeTimeMillisecond = in.readString();
        this.pic = in.readString();
        // Read last to match the final writeInt in writeToParcel.
        this.isEmpty = in.readInt();
    }

    public static final Parcelable.Creator<ClubNewEntity> CREATOR = new Parcelable.Creator<ClubNewEntity>() {
        @Override
        public ClubNewEntity createFromParcel(Parcel source) {
            return new ClubNewEntity(source);
        }

        @Override
        public ClubNewEntity[] newArray(int size) {
            return new ClubNewEntity[size];
        }
    };
}
