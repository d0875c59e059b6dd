/*
 * Issues the coupon requests: listing the user's coupons by page, finding coupons that can be
 * received, fetching one coupon's details and receiving a coupon. Each method fills a Gson
 * JsonObject and passes it, with a request code, to ApiClient's getWithParams or post.
 */
package app.api;

import android.content.Context;

import com.google.gson.JsonObject;
import com.hi.life.model.bean.Coupon;

import app.net.ApiClient;
import app.net.DataCallback;

public class CouponApi extends ApiClient {
	public CouponApi(Context context) {
		super(context);
	}
	
	/**
	 * 我的卡卷列表
	 * @param page
	 * @param branchId
	 * @param useState
	 * @param couponState
	 * @param callback
	 */
	public void queryCoupons(int page,String branchId,int useState,int couponState,DataCallback<Coupon> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("branchId", branchId);
		// useState and couponState are always sent as strings; this method has no sentinel value
		// that omits them.
		paramObj.addProperty("useState", Integer.toString(useState));
		paramObj.addProperty("couponState", Integer.toString(couponState));
		getWithParams(803,addPaging(paramObj, page), Coupon.class, callback);
	}
	/**
	 * 查询可领取的卡卷
	 * @param branchId
	 * @param deviceId
	 * @param callback
	 */
	public void queryCouponByIp(String branchId,String deviceId,DataCallback<Coupon> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("branchId", branchId);
		// The deviceId argument goes under the key getIp, both here and in receiveCoupon, so no
		// key named deviceId is ever sent.
		paramObj.addProperty("getIp", deviceId);
		getWithParams(802,paramObj, Coupon.class, callback);
	}
	/**
	 * 卡卷详情
	 * @param id
	 * @param callback
	 */
	public void getCouponDetail(String id,DataCallback<Coupon> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("id", id);
		getWithParams(804, paramObj, Coupon.class, callback);
	}
	/**
	 * 领取卡卷
	 * @param couponId
	 * @param deviceId
	 * @param callback
	 */
	public void receiveCoupon(String couponId,String deviceId,DataCallback<Object> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("couponId", couponId);
		paramObj.addProperty("getIp", deviceId);
		post(805, paramObj, callback);
	}
	
}
