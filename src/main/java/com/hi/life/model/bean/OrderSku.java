/*
 * Holds one product line of an order, with unit, original and total prices, and passes it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor cover the same
 * fourteen fields in the same order. CREATOR builds instances through that constructor.
 */
package com.hi.life.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSku implements Parcelable {

    public long crtTime; //创建时间
    public String crtUser; //创建人
    public String skuId;
    public double skuOldPrice; // decimal 原单价 精确到分
    public double skuPrice; // decimal 单价 精确到分
    public double skuTotalPrice; // decimal 合计
    public long modifyTime; //更新时间
    public String orderId; //订单id

    public String skuBrand;//商品品牌
    public String skuImg; //商品图片
    public String skuName; //商品名称
    public String skuNum; //商品数量
    public String skuUnit;//商品单位
    public String state; //订单状态

    public OrderSku() {
    }


    public OrderSku(Parcel in) {
        crtTime = in.readLong();
        crtUser = in.readString();
        skuId = in.readString();
        modifyTime = in.readLong();
        orderId = in.readString();
        skuBrand = in.readString();
        skuImg = in.readString();
        skuName = in.readString();
        skuNum = in.readString();
        // The three prices are read as skuPrice, skuOldPrice, skuTotalPrice, not in declaration
        // order; all are doubles, so swapping any two would raise no error while mixing up the
        // amounts.
        skuPrice = in.readDouble();
        skuOldPrice = in.readDouble();
        skuTotalPrice = in.readDouble();
        skuUnit = in.readString();
        state = in.readString();
    }

    public static final Creator<OrderSku> CREATOR = new Creator<OrderSku>() {
        @Override
        public OrderSku createFromParcel(Parcel in) {
            return new OrderSku(in);
        }

        @Override
        public OrderSku[] newArray(int size) {
            return new OrderSku[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The two longs, crtTime and modifyTime, sit first and fourth; a new field belongs at the same
     * spot here and in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(crtTime);
        dest.writeString(crtUser);
        dest.writeString(skuId);
        dest.writeLong(modifyTime);
        dest.writeString(orderId);
        dest.writeString(skuBrand);
        dest.writeString(skuImg);
        dest.writeString(skuName);
        dest.writeString(skuNum);

        dest.writeDouble(skuPrice);
        dest.writeDouble(skuOldPrice);
        dest.writeDouble(skuTotalPrice);
        dest.writeString(skuUnit);
        dest.writeString(state);
    }
}
