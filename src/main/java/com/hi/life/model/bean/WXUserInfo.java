/*
 * WeChat user fields passed between components as a Parcelable. writeToParcel writes unionid,
 * nickname and headimgurl in that order, and the Parcel constructor reads them back in the same
 * order, so the two must change together.
 */
package com.hi.life.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * WeChat user info after authorisation; handed to phone binding as a Parcelable extra.
 */
public class WXUserInfo implements Parcelable {
    public String unionid;
    public String nickname;
    public String headimgurl;

    public WXUserInfo() {
    }

    /**
     * If a field is added at one end only, every value after it is read into the wrong field.
     */
    public WXUserInfo(Parcel in) {
        unionid = in.readString();
        nickname = in.readString();
        headimgurl = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<WXUserInfo> CREATOR = new Creator<WXUserInfo>() {
        @Override
        public WXUserInfo createFromParcel(Parcel in) {
            return new WXUserInfo(in);
        }

        @Override
        public WXUserInfo[] newArray(int size) {
            return new WXUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unionid);
        dest.writeString(nickname);
        dest.writeString(headimgurl);
    }
}
