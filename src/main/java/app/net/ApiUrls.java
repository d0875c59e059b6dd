/*
 * Holds the table that maps each numeric request type to its endpoint URL, built lazily into a
 * single shared instance. getUrl creates the table through initUrls on first use and then looks
 * the type up. Every entry except type 201 is built by appending a path to getBaseUrl, whose value
 * comes from the app.base.url system property. Type 201 reads its own app.weather.url property
 * instead. Because the URLs are concatenated once, changing either property after the first lookup
 * has no effect unless initUrls runs again.
 */
package app.net;

import android.util.SparseArray;

import app.util3.LogUtil;

public class ApiUrls {
    /**
     * Keyed by request type. SparseArray keeps its keys sorted, so the order of the put calls does
     * not matter, and putting a repeated key would replace the earlier URL.
     */
    public SparseArray<String> urls = new SparseArray<>();
    /**
     * Null until initUrls runs; getUrl checks it on every call.
     */
    public static ApiUrls instance;

    public static String getUrl(int type) {
        if (null == instance) {
            initUrls();
        }
        // Returns null for a type that was never put, such as 115 or 801.
        return instance.urls.get(type);
    }

    /**
     * Replaces any earlier table wholesale, so calling it again rebuilds every URL from the
     * current property values. It also sets the LogUtil level as a side effect of the first
     * lookup.
     */
    public static void initUrls() {
        LogUtil.setLevel(0);

        instance = new ApiUrls();
        // Type 1 is the bare base URL with no path appended.
        instance.urls.put(1, getBaseUrl());

        // The 101 to 105 group uses login paths; 116 to 118 and 126 add further login paths out of
        // sequence.
        instance.urls.put(101, getBaseUrl() + "login/register.json");
        instance.urls.put(102, getBaseUrl() + "login/login.json");
        instance.urls.put(103, getBaseUrl() + "login/sendSms.json");
        instance.urls.put(104, getBaseUrl() + "login/loginByThird.json");
        instance.urls.put(105, getBaseUrl() + "login/editForBindTel.json");

        // Types 106 to 112 use the user and userAddress paths; 113 and 114 return to user paths.
        instance.urls.put(106, getBaseUrl() + "user/findUser.json");
        instance.urls.put(107, getBaseUrl() + "user/editUser.json");
        instance.urls.put(108, getBaseUrl() + "userAddress/saveOrEdit.json");
        instance.urls.put(109, getBaseUrl() + "userAddress/listAll.json");
        instance.urls.put(110, getBaseUrl() + "userAddress/delete.json");
        instance.urls.put(111, getBaseUrl() + "userAddress/detail.json");
        instance.urls.put(112, getBaseUrl() + "userAddress/findDefault.json");

        instance.urls.put(113, getBaseUrl() + "user/mySkus.json");
        instance.urls.put(114, getBaseUrl() + "user/countMySkus.json");

        instance.urls.put(116, getBaseUrl() + "login/validCode.json");
        instance.urls.put(117, getBaseUrl() + "login/editPass.json");
        instance.urls.put(118, getBaseUrl() + "login/findObjByTel.json");

        instance.urls.put(119, getBaseUrl() + "userCollection/listPageInfo.json");

        // 120 and 121 use enterprise paths, and 122 to 125 use settlement account and order paths.
        instance.urls.put(120, getBaseUrl() + "enterprise/findObj.json");
        instance.urls.put(121, getBaseUrl() + "enterprise/apply.json");

        instance.urls.put(122, getBaseUrl() + "settleAccount/findObj.json");
        instance.urls.put(123, getBaseUrl() + "settleOrder/listPage.json");
        instance.urls.put(124, getBaseUrl() + "settleOrder/detail.json");
        instance.urls.put(125, getBaseUrl() + "settleOrder/listCredit.json");

        //推荐
        instance.urls.put(126, getBaseUrl() + "login/findByReferralCode.json");
        instance.urls.put(127, getBaseUrl() + "user/listReferral.json");

        // 128 and 129 use branchReferral paths, and 130 lists referral SKUs under user.
        instance.urls.put(128, getBaseUrl() + "branchReferral/findByBranchId.json");
        instance.urls.put(129, getBaseUrl() + "branchReferral/referral.json");
        instance.urls.put(130, getBaseUrl() + "user/listReferralSku.json");

        //公共接口
        instance.urls.put(10000, getBaseUrl() + "file/upload.json");
        // This key 10001 selects the file/listAll path; the returnCode 10001 that ApiClient
        // handles specially is a value in the reply, not a lookup into this table.
        instance.urls.put(10001, getBaseUrl() + "file/listAll.json");
        instance.urls.put(10002, getBaseUrl() + "sysSdk/findByType.json");

        //其他
        instance.urls.put(201, System.getProperty("app.weather.url", "https://restapi.amap.com/v3/weather/weatherInfo"));
        instance.urls.put(202, getBaseUrl() + "sysClassify/listAll.json");

        // 202 to 204 load classification and dictionary lists used across the app.
        instance.urls.put(203, getBaseUrl() + "sysClassify/listClassifys.json");
        instance.urls.put(204, getBaseUrl() + "sysDict/listAll.json");

        // 205 to 207 all save through saveObj paths for attention, collection and praise.
        instance.urls.put(205, getBaseUrl() + "userAttention/saveObj.json");
        instance.urls.put(206, getBaseUrl() + "userCollection/saveObj.json");
        instance.urls.put(207, getBaseUrl() + "userPraise/saveObj.json");

        // 208 to 212 cover saving, listing at two levels and deleting comments.
        instance.urls.put(208, getBaseUrl() + "comment/save.json");
        instance.urls.put(209, getBaseUrl() + "comment/listComments.json");
        instance.urls.put(210, getBaseUrl() + "comment/listFirst.json");
        instance.urls.put(211, getBaseUrl() + "comment/listSecond.json");
        instance.urls.put(212, getBaseUrl() + "comment/delComment.json");

        // 213 to 215 look up branches by location, as a full list or by id.
        instance.urls.put(213, getBaseUrl() + "branch/findBranchByLocation.json");
        instance.urls.put(214, getBaseUrl() + "branch/listAll.json");
        instance.urls.put(215, getBaseUrl() + "branch/findById.json");

        instance.urls.put(216, getBaseUrl() + "sysAd/listPage.json");
        instance.urls.put(217, getBaseUrl() + "tag/listAll.json");
        instance.urls.put(218, getBaseUrl() + "sysClassify/listClassifyAndInfo.json");
        //积分
        instance.urls.put(219, getBaseUrl() + "sysScore/saveObj.json");
        instance.urls.put(220, getBaseUrl() + "sysScore/findObj.json");

        //product
        instance.urls.put(301, getBaseUrl() + "productSku/listPage.json");
        instance.urls.put(302, getBaseUrl() + "productSku/findSku.json");

        //order
        instance.urls.put(401, getBaseUrl() + "order/saveOrder.json");
        // The order group runs 401 to 406, although 406 points at an act path; 407 queries payment
        // results.
        instance.urls.put(402, getBaseUrl() + "order/listPage.json");
        instance.urls.put(403, getBaseUrl() + "order/findDetail.json");
        instance.urls.put(404, getBaseUrl() + "order/editState.json");
        instance.urls.put(405, getBaseUrl() + "order/pay.json");
        instance.urls.put(406, getBaseUrl() + "act/getGiftNum.json");
        //支付
        instance.urls.put(407, getBaseUrl() + "pay/queryResut.json");

        //资讯
        instance.urls.put(501, getBaseUrl() + "info/listPage.json");
        instance.urls.put(502, getBaseUrl() + "info/detail.json");

        //设备
        instance.urls.put(601, getBaseUrl() + "userDevice/bindDevice.json");
        // Device types 601 to 603 bind, look up by number and list the user's devices.
        instance.urls.put(602, getBaseUrl() + "userDevice/findByNo.json");
        instance.urls.put(603, getBaseUrl() + "userDevice/myDevice.json");

        //菜单
        instance.urls.put(701, getBaseUrl() + "menu/listPage.json");
        instance.urls.put(702, getBaseUrl() + "menu/findAll.json");

        //卡券优惠券
        instance.urls.put(802, getBaseUrl() + "coupon/listBranchCoupon.json");
        // Coupon types start at 802; no 801 entry is put.
        instance.urls.put(803, getBaseUrl() + "coupon/listPageMyCoupon.json");
        instance.urls.put(804, getBaseUrl() + "coupon/findCoupon.json");
        instance.urls.put(805, getBaseUrl() + "coupon/saveUserCoupon.json");
        //feedback
        instance.urls.put(131, getBaseUrl() + "feedback/save.json");
    }

    /**
     * Read on every call, so the default applies whenever app.base.url is unset. Paths in initUrls
     * are appended without a separator, so a configured base needs a trailing slash.
     */
    public static String getBaseUrl() {
        return System.getProperty("app.base.url", "https://app.example/");
    }
}
