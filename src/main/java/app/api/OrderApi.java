/*
 * Sends order requests: create, list, fetch details, update state, pay, check the payment result
 * and compute gift quantities. Each method fills a Gson JsonObject and passes it with a request
 * code to ApiClient's post or getWithParams; for creation, the JsonObject is converted from an
 * AddOrder bean with JsonUtils. Integer arguments are sent as strings, except orderNum, which goes
 * in as a JSON number.
 */
package app.api;

import android.content.Context;

import com.google.gson.JsonObject;
import com.hi.life.model.bean.Order;
import com.hi.life.model.bean.params.AddOrder;
import com.hi.life.model.bean.result.PresentNum;

import app.net.ApiClient;
import app.net.DataCallback;
import app.util2.JsonUtils;

public class OrderApi extends ApiClient {
	public OrderApi(Context context) {
		super(context);
	}
	/**
	 * 创建订单
	 * @param addOrder
	 * @param callback
	 */
	public void createOrder(AddOrder addOrder, DataCallback<Object> callback){
		// The whole AddOrder bean becomes the request body, so its fields decide the keys; the
		// reply is left untyped as Object.
		getWithParams(401, JsonUtils.toJsonObject(addOrder), Object.class, callback);
	}
	/**
	 * 更新订单状态
	 * @param id
	 * @param orderState
	 * @param callback
	 */
	public void updateOrderState(String id, int orderState, DataCallback<Object> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("id", id);
		paramObj.addProperty("orderState", Integer.toString(orderState));
		post(404, paramObj, callback);
	}
	/**
	 * 订单列表
	 * @param page
	 * @param orderType 订单类型
	 * @param orderState 订单状态
	 * @param deliveryWay 配送方式
	 * @param settleWay 支付方式
	 * @param callback
	 */
	public void queryOrders(int page, int orderType, int orderState, int deliveryWay, int settleWay, DataCallback<Order> callback){
		JsonObject paramObj = new JsonObject();
		// -1 means "no filter" for each of the four criteria. For example, queryOrders(1, -1, 2,
		// -1, -1) sends only orderState "2" plus paging; any other value, including 0, is sent.
		if(-1!=orderType){
			paramObj.addProperty("orderType", Integer.toString(orderType));
		}
		if(-1!=orderState){
			paramObj.addProperty("orderState", Integer.toString(orderState));
		}
		if(-1!=deliveryWay){
			paramObj.addProperty("deliveryWay", Integer.toString(deliveryWay));
		}
		if(-1!=settleWay){
			paramObj.addProperty("settleWay", Integer.toString(settleWay));
		}
		getWithParams(402, addPaging(paramObj, page), Order.class, callback);
	}
	/**
	 * 订单详情
	 * @param id
	 * @param callback
	 */
	public void getOrderDetail(String id, DataCallback<Order> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("id", id);
		getWithParams(403, paramObj, Order.class, callback);
	}
	/**
	 * 支付订单
	 * @param id
	 * @param payWay
	 * @param payOrderType
	 * @param callback
	 */
	public void payOrder(String id, int payWay, int payOrderType, DataCallback<String> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("id", id);
		paramObj.addProperty("payWay", Integer.toString(payWay));
		// The platform is fixed at "2" for every payment request, and the reply is parsed as a
		// String.
		paramObj.addProperty("platform", "2");
		paramObj.addProperty("payOrderType", Integer.toString(payOrderType));
		getWithParams(405, paramObj, String.class, callback);
	}
	/**
	 * 查询支付结果
	 * @param orderId
	 * @param payWay
	 * @param callback
	 */
	public void queryPayResult(String orderId, int payWay, DataCallback<Object> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("orderId", orderId);
		paramObj.addProperty("payWay", Integer.toString(payWay));
		// Despite being a query, the payment result is requested through post, so the callback
		// receives an untyped Object.
		post(407, paramObj, callback);
	}
	/**
	 * 计算赠送商品数量
	 * @param actId
	 * @param skuId
	 * @param orderNum
	 * @param callback
	 */
	public void getPresentNum(String actId, String skuId, int orderNum, DataCallback<PresentNum> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("actId", actId);
		paramObj.addProperty("skuId", skuId);
		// orderNum is added as a JSON number, not as a string like the other integer fields in
		// this class.
		paramObj.addProperty("orderNum", orderNum);
		getWithParams(406, paramObj, PresentNum.class, callback);
	}
}
