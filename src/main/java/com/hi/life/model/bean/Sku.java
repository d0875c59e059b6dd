/*
 * Holds one product variant with pricing, stock, cart and delivery quantities and its promotion
 * activities, and passes it between Android components as a Parcelable. The record may carry its
 * key in id, in skuId, or in both; getId prefers skuId and setId fills whichever is empty.
 * writeToParcel and the Parcel constructor handle the same thirty-five fields in one fixed order.
 * The nested actList is written as a typed list of SkuActivity, and the fields from skuId onward
 * follow it.
 */
package com.hi.life.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * sku
 */
public class Sku implements Parcelable {

    public String productId;

    public float skuNum;
    public float deliveryNum;
    public String userId;
    public String skuId;
    public String productDetail;
    public String weight;
    public String shelfLife;
    public String saveCondition;

    public String brandName;
    public int clickNum; // int 点击量
    public long crtTime; //:datetime 创建时间
    public String crtUser; //:varchar 操作人
    public String id; //主键
    public int collectionFlag; //0-未收藏 1-已收藏

    public long modifyTime;//:datetime 更新时间
    public int salesNum; //int 销量
    public int salesState;//int 销售状态
    public String skuImg;//varchar 商品图片
    public String skuName; //varchar 商品名称
    public String skuNo; //varchar 条形码
    public double skuPrice; // 价格
    public double skuOldPrice; // 原价
    public double skuTotalPrice; // 总计金额
    public String skuSn;//varchar 商品规格
    public int sort;//int 排序
    public String specValue1;//	varchar default '' 规格值
    public String specValue2; //varchar 规格名称

    public String state;
    public float stock;// 可购买
    public float totalStock;
    public int giftFlag;//1-有赠品
    public String unitName;//unitName：skuSn为空时，此字段变成下拉框选择值
    public String zjmCode;//varchar 字母码
    public List<SkuActivity> actList;



    public Sku() {
    }

    /**
     * Returns skuId when set, else id. Example: id "a" and skuId null gives "a"; once skuId is
     * "b", the result is "b" whatever id holds.
     */
    public String getId(){
        if(skuId==null){
            return id;
        }
        return skuId;
    }
    /**
     * Never overwrites: id and skuId each take the argument only if still null. Example: id "a",
     * skuId null, then setId("c") leaves id "a", sets skuId to "c", and getId then returns "c".
     */
    public void setId(String id){
        if(this.id==null){
            this.id =id;
        }
        if(skuId==null){
            skuId =id;
        }
    }


    /**
     * Reads in exactly the order writeToParcel writes; the stream has no names, so one skipped or
     * reordered read corrupts every field after it.
     */
    public Sku(Parcel in) {
        brandName = in.readString();
        clickNum = in.readInt();
        crtTime = in.readLong();
        crtUser = in.readString();
        id = in.readString();
        modifyTime = in.readLong();
        productId = in.readString();
        salesNum = in.readInt();
        salesState = in.readInt();
        skuImg = in.readString();
        skuName = in.readString();
        skuNo = in.readString();
        skuPrice = in.readDouble();
        skuSn = in.readString();
        sort = in.readInt();
        specValue1 = in.readString();
        specValue2 = in.readString();
        state = in.readString();
        stock = in.readFloat();
        totalStock = in.readFloat();
        unitName = in.readString();
        zjmCode = in.readString();
        productDetail = in.readString();
        weight = in.readString();
        shelfLife = in.readString();
        saveCondition = in.readString();
        collectionFlag = in.readInt();
        // Matches writeTypedList: elements carry no class name and are rebuilt with
        // SkuActivity.CREATOR; a null list written on the other side comes back null.
        actList = in.createTypedArrayList(SkuActivity.CREATOR);
        skuId = in.readString();
        skuNum = in.readFloat();
        deliveryNum = in.readFloat();

        skuOldPrice = in.readDouble();
        skuTotalPrice = in.readDouble();
        giftFlag = in.readInt();
        userId = in.readString();
    }

    public static final Creator<Sku> CREATOR = new Creator<Sku>() {
        @Override
        public Sku createFromParcel(Parcel in) {
            return new Sku(in);
        }

        @Override
        public Sku[] newArray(int size) {
            return new Sku[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(brandName);
        dest.writeInt(clickNum);
        dest.writeLong(crtTime);
        dest.writeString(crtUser);
        dest.writeString(id);
        dest.writeLong(modifyTime);
        dest.writeString(productId);
        dest.writeInt(salesNum);
        dest.writeInt(salesState);
        dest.writeString(skuImg);
        dest.writeString(skuName);
        dest.writeString(skuNo);
        dest.writeDouble(skuPrice);
        dest.writeString(skuSn);
        dest.writeInt(sort);
        dest.writeString(specValue1);
        dest.writeString(specValue2);
        dest.writeString(state);
        dest.writeFloat(stock);
        dest.writeFloat(totalStock);
        dest.writeString(unitName);
        dest.writeString(zjmCode);
        dest.writeString(productDetail);
        dest.writeString(weight);
        dest.writeString(shelfLife);
        dest.writeString(saveCondition);
        dest.writeInt(collectionFlag);
        // Uses each SkuActivity's own writeToParcel without class names, so the constructor must
        // read it with createTypedArrayList, not readList.
        dest.writeTypedList(actList);
        dest.writeString(skuId);

        dest.writeFloat(skuNum);
        dest.writeFloat(deliveryNum);
        dest.writeDouble(skuOldPrice);
        dest.writeDouble(skuTotalPrice);
        dest.writeInt(giftFlag);
        dest.writeString(userId);
    }
}
