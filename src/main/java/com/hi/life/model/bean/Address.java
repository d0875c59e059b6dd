/*
 * Holds one delivery address and passes it between Android components as a Parcelable.
 * writeToParcel writes all fourteen fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR builds instances through that constructor. The stream carries
 * no field names, so the two sequences must stay matched or every later value is misread.
 */
package com.hi.life.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {
    //地址别名
    public String aliasName;
    //国家
    public String country;
    //详细地址
    public String address;
    //是否为默认地址 0-非默认 1-默认
    public int defaultFlag;
    //城市
    public String city;
    //手机号
    public String telphone;
    //区县
    public String detail;
    //门牌号
    public String houseNumber;
    //地址id
    public String id;
    //省份
    public String province;
    //经度
    public double longitude;
    //纬度
    public double latitude;
    //姓名
    public String name;
    //性别  0-未知，1-男，2-女
    public int gender;


    public Address() {
    }



    /**
     * Reads by position, not by name; latitude comes right after city and longitude near the end,
     * not in declaration order, so this order must mirror writeToParcel exactly.
     */
    public Address(Parcel in) {
        aliasName = in.readString();
        country = in.readString();
        address = in.readString();
        defaultFlag = in.readInt();
        city = in.readString();
        latitude = in.readDouble();
        province = in.readString();
        telphone = in.readString();
        name = in.readString();
        detail = in.readString();
        houseNumber = in.readString();
        id = in.readString();
        longitude = in.readDouble();
        gender = in.readInt();

    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means writing it here and reading it at the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(aliasName);
        dest.writeString(country);
        dest.writeString(address);
        dest.writeInt(defaultFlag);
        dest.writeString(city);
        dest.writeDouble(latitude);
        dest.writeString(province);
        dest.writeString(telphone);
        dest.writeString(name);
        dest.writeString(detail);
        dest.writeString(houseNumber);
        dest.writeString(id);
        dest.writeDouble(longitude);
        dest.writeInt(gender);
    }
}
