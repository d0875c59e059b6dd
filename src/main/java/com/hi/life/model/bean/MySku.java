/*
 * Holds one product record tied to a userId and passes it between Android components as a
 * Parcelable. The eleven fields travel by position: writeToParcel writes brandName first and then
 * the rest in declaration order, and the Parcel constructor reads them back in exactly that
 * sequence.
 */
package com.hi.life.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收藏
 */
public class MySku implements Parcelable {
    public String userId;
    public String skuId;
    public String skuImg;
    public String skuName;
    public String skuNo;
    public String skuNum;
    public double skuPrice;
    public String skuSn;
    public String state;
    public String unitName;
    public String brandName;//品牌

    public MySku() {
    }


    /**
     * skuPrice is the only double in the stream; it must stay between skuNum and skuSn on both
     * sides, or every read after it shifts.
     */
    public MySku(Parcel in) {
        brandName = in.readString();
        userId = in.readString();
        skuId = in.readString();
        skuImg = in.readString();
        skuName = in.readString();
        skuNo = in.readString();
        skuNum = in.readString();
        skuPrice = in.readDouble();
        skuSn = in.readString();
        state = in.readString();
        unitName = in.readString();
    }

    public static final Creator<MySku> CREATOR = new Creator<MySku>() {
        @Override
        public MySku createFromParcel(Parcel in) {
            return new MySku(in);
        }

        @Override
        public MySku[] newArray(int size) {
            return new MySku[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep in step with the constructor whenever a field is added or moved.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(brandName);
        dest.writeString(userId);
        dest.writeString(skuId);
        dest.writeString(skuImg);
        dest.writeString(skuName);
        dest.writeString(skuNo);
        dest.writeString(skuNum);
        dest.writeDouble(skuPrice);
        dest.writeString(skuSn);
        dest.writeString(state);
        dest.writeString(unitName);
    }
}
