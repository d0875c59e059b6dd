/*
 * Holds one promotion attached to a product, with its type, description and a list of rules giving
 * buy, gift, limit and stock counts, and passes both levels between Android components as
 * Parcelables. Each level writes and reads its fields in one fixed order. SkuActivity puts id
 * first, then type, description and the rule list. Rule writes its four ints in declaration order.
 */
package com.hi.life.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SkuActivity implements Parcelable {

    public int activityType; //int 活动的类型
    public String activityDesc; //活动的描述信息
    public String id; //主键
    public List<Rule> ruleList;


    public SkuActivity() {
    }


    public SkuActivity(Parcel in) {
        id = in.readString();
        activityType = in.readInt();
        activityDesc = in.readString();
        // readList appends into the given list, so the list is created first; Rule's class loader
        // lets each entry, stored with its class name by writeList, be rebuilt.
        ruleList = new ArrayList<>();
        in.readList(ruleList, SkuActivity.Rule.class.getClassLoader());
    }

    public static final Creator<SkuActivity> CREATOR = new Creator<SkuActivity>() {
        @Override
        public SkuActivity createFromParcel(Parcel in) {
            return new SkuActivity(in);
        }

        @Override
        public SkuActivity[] newArray(int size) {
            return new SkuActivity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(id);
        dest.writeInt(activityType);
        dest.writeString(activityDesc);
        dest.writeList(ruleList);
    }


    public static class Rule implements Parcelable {
        public int buyCount; //int 购买个数
        public int giftCount;  //int 赠品个数
        public int limitCount;  //limitCount 限制的购买个数
        public int actStock;

        public Rule() {
        }


        /**
         * The four ints have no names in the stream; keep this order the same as writeToParcel
         * below.
         */
        public Rule(Parcel in) {
            buyCount = in.readInt();
            giftCount = in.readInt();
            limitCount = in.readInt();
            actStock = in.readInt();
        }

        public static final Creator<Rule> CREATOR = new Creator<Rule>() {
            @Override
            public Rule createFromParcel(Parcel in) {
                return new Rule(in);
            }

            @Override
            public Rule[] newArray(int size) {
                return new Rule[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(buyCount);
            dest.writeInt(giftCount);
            dest.writeInt(limitCount);
            dest.writeInt(actStock);
        }
    }
}
