/*
 * Covers the user-side backend calls: phone and third-party login and registration, SMS codes,
 * password reset, profile, addresses, feedback, enterprise details, bills, invitation data and
 * device binding. Each method maps its arguments onto the server's key names in a Gson JsonObject,
 * for instance the account as telphone and the avatar as photo. It then passes the object with a
 * request code to an inherited ApiClient helper: post, getWithParams with a result class, or get
 * with no body. A few optional values are dropped instead of sent: null login secrets, a sex of
 * zero or below, and a negative settle state.
 */
package app.api;

import android.content.Context;

import com.google.gson.JsonObject;
import com.hi.life.model.bean.Address;
import com.hi.life.model.bean.Bill;
import com.hi.life.model.bean.BillItem;
import com.hi.life.model.bean.Enterprise;
import com.hi.life.model.bean.Equipment;
import com.hi.life.model.bean.InvitedUser;
import com.hi.life.model.bean.Sku;
import com.hi.life.model.bean.User;
import com.hi.life.model.bean.result.BranchInviteInfo;
import com.hi.life.model.bean.result.InviteCodeBranch;

import app.net.ApiClient;
import app.net.DataCallback;
import app.util2.JsonUtils;

/**
 * Description: 用户模块接口
 */
public class UserApi extends ApiClient {

	public UserApi(Context context) {
		super(context);
	}
	/**登录**/
	public void loginUser(String account,String mobileCode,String password,DataCallback<User> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("telphone", account);
		// mobileCode and password are each optional, and null leaves the key out. A code login
		// therefore sends telphone and validCode, and a password login sends telphone and
		// password; other methods here send null strings as JSON nulls instead.
		if(mobileCode!=null){
			paramObj.addProperty("validCode", mobileCode);
		}
		if(password!=null){
			paramObj.addProperty("password", password);
		}
		// The reply is parsed into a User, the same result class used by both registration methods
		// and the third-party login.
		getWithParams(102,paramObj,User.class, callback);
	}
	/**发送短信验证码**/
	public void sendSmsCode(String mobile,String type,DataCallback<Object> callback){
		JsonObject paramObj = new JsonObject();
		// This method names the phone mobile, whereas verifyCode and the login and registration
		// methods name it telphone.
		paramObj.addProperty("mobile", mobile);
		paramObj.addProperty("type", type);
		post(103, paramObj, callback);
	}
	/**检测短信**/
	public void verifyCode(String account,String type,String mobileCode,DataCallback<Object> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("telphone", account);
		paramObj.addProperty("type", type);
		paramObj.addProperty("validCode", mobileCode);
		post(116, paramObj, callback);
	}
	/**手机号注册**/
	public void registerUser(String branchId, String account,String mobileCode,String password,String referral,DataCallback<User> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("branchId", branchId);
		paramObj.addProperty("telphone", account);
		paramObj.addProperty("validCode", mobileCode);
		paramObj.addProperty("password", password);
		// branchId and referral are always present, as JSON nulls when the caller passes null.
		paramObj.addProperty("referral", referral);
		getWithParams(101,paramObj,User.class, callback);
	}
	/**重置密码**/
	public void resetPassword(String account,String password,DataCallback<Object> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("telphone", account);
		paramObj.addProperty("password", password);
		post(117, paramObj, callback);
	}
	/**第三方登录**/
	public void loginThirdParty(String type,String unionId,String nickName,String headImgUrl,DataCallback<User> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("type", type);
		paramObj.addProperty("unionId", unionId);
		paramObj.addProperty("nickName", nickName);
		// The third-party avatar URL is stored under photo, the same key updateProfile uses for
		// headImg.
		paramObj.addProperty("photo", headImgUrl);
		getWithParams(104,paramObj,User.class, callback);
	}
	/**第三方注册**/
	public void registerThirdParty(String branchId,String type,String unionId,String nickName,String headImgUrl,String account,String mobileCode,DataCallback<User> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("branchId", branchId);
		paramObj.addProperty("type", type);
		paramObj.addProperty("unionId", unionId);
		paramObj.addProperty("nickName", nickName);
		paramObj.addProperty("photo", headImgUrl);
		paramObj.addProperty("telphone", account);
		paramObj.addProperty("validCode", mobileCode);
		// The third-party identity is combined with a phone number and SMS code in one body, and
		// the reply is parsed as a User.
		getWithParams(105,paramObj,User.class, callback);
	}
	/**获取当前用户信息**/
	public void getCurrentUser(DataCallback<User> callback) {
		get(106,User.class, callback);
	}
	/**更新用户信息**/
	public void updateProfile(String nickName, String headImg, String signature, String birthday, int sex,String branchId, DataCallback<Object> callback) {
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("nickName", nickName);
		paramObj.addProperty("photo", headImg);
		// The signature is sent under the key introduce.
		paramObj.addProperty("introduce", signature);
		paramObj.addProperty("birthday", birthday);
		// A sex of 0 or below omits gender. For example, sex 2 sends "2", and sex 0 sends no
		// gender key at all.
		if(sex>0){
			paramObj.addProperty("gender", Integer.toString(sex));
		}
		paramObj.addProperty("branchId", branchId);
		post(107, paramObj, callback);
	}
	/**保存地址**/
	public void saveAddress(Address address, DataCallback<Object> callback) {
		// The Address bean is serialized whole by JsonUtils, with no fields removed, unlike
		// updateEnterprise.
		post(108, JsonUtils.toJsonObject(address), callback);
	}
	/**删除地址**/
	public void deleteAddress(String id, DataCallback<Object> callback) {
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("id", id);
		post(110, paramObj, callback);
	}
	/**地址列表**/
	public void getAddressList(DataCallback<Address> callback) {

		get(109,Address.class, callback);
	}
	/**获取默认地址**/
	public void getDefaultAddress(DataCallback<Address> callback) {
		get(112,Address.class, callback);
	}

	/**根据手机号查询用户**/
	public void findUserByPhone(String phone,String type,DataCallback<User> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("telphone", phone);
		paramObj.addProperty("type", type);
		getWithParams(118,paramObj,User.class,callback);
	}

	/**
	 * 按类型查询
	 * @param page
	 * @param type
	 * @param itemClass
	 * @param callback
	 */
	public <T> void queryByType(int page,int type,Class<T> itemClass,DataCallback<T> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("type", Integer.toString(type));
		// The caller chooses the item class, so the one request code 119 yields differently typed
		// lists depending on what is passed.
		getWithParams(119, addPaging(paramObj, page), itemClass, callback);
	}
	/**
	 * 查询门店相关统计
	 * @param branchId
	 * @param callback
	 */
	public void getBranchStatistic(String branchId, DataCallback<Integer> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("branchId", branchId);
		// The reply is parsed as a single Integer.
		getWithParams(114, paramObj, Integer.class, callback);
	}
	/**
	 * 提交反馈
	 * @param content
	 * @param callback
	 */
	public void submitFeedback(String content, DataCallback<Object> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("content", content);
		post(131, paramObj, callback);
	}
	/**
	 * 更新企业信息
	 * @param enterprise
	 * @param callback
	 */
	public void updateEnterprise(Enterprise enterprise, DataCallback<Object> callback){
		JsonObject json = JsonUtils.toJsonObject(enterprise);
		// checkState and checkTime are removed from the serialized bean before posting, so
		// whatever values the Enterprise holds in those fields are never sent.
		json.remove("checkState");
		json.remove("checkTime");
		post(121, json, callback);
	}
	/**
	 * 获取企业信息
	 * @param branchId
	 * @param callback
	 */
	public void getEnterprise(String branchId, DataCallback<Enterprise> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("branchId", branchId);
		getWithParams(120, paramObj, Enterprise.class, callback);
	}
	/**
	 * 查询账单列表
	 * @param page
	 * @param branchId
	 * @param settleState
	 * @param callback
	 */
	public void queryBills(int page, String branchId, int settleState, DataCallback<Bill> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("branchId", branchId);
		// Any negative settleState drops the filter, for example -1; 0 and above are sent as
		// strings.
		if(settleState>=0){
			paramObj.addProperty("settleState", Integer.toString(settleState));
		}
		getWithParams(123, addPaging(paramObj, page), Bill.class, callback);
	}
	/**
	 * 获取账单详情
	 * @param id
	 * @param callback
	 */
	public void getBill(String id, DataCallback<Bill> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("id", id);
		getWithParams(124, paramObj, Bill.class, callback);
	}
	/**
	 * 获取账单项目信息
	 * @param settleId
	 * @param callback
	 */
	public void getBillItem(String settleId, DataCallback<BillItem> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("settleId", settleId);
		getWithParams(125, paramObj, BillItem.class, callback);
	}
	/**
	 * 获取品牌相关商品列表
	 * @param branchId
	 * @param brandId
	 * @param callback
	 */
	public void getBrandSkus(String branchId, String brandId, DataCallback<Sku> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("branchId", branchId);
		paramObj.addProperty("brandId", brandId);
		getWithParams(113, paramObj, Sku.class, callback);
	}
	/**
	 * 获取邀请奖励商品列表
	 * @param branchId
	 * @param callback
	 */
	public void getReferralSkus(String branchId, DataCallback<Sku> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("branchId", branchId);
		getWithParams(130, paramObj, Sku.class, callback);
	}

	/**
	 * 获取门店邀请信息
	 * @param branchId
	 * @param callback
	 */
	public void getBranchInviteInfo(String branchId, DataCallback<BranchInviteInfo> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("branchId", branchId);
		getWithParams(128, paramObj, BranchInviteInfo.class, callback);
	}
	/**
	 * 根据邀请码查询门店得信息
	 * @param referralCode
	 * @param callback
	 */
	public void getBranchByReferralCode(String referralCode, DataCallback<InviteCodeBranch> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("referralCode", referralCode);
		getWithParams(126, paramObj, InviteCodeBranch.class, callback);
	}
	/**
	 * 查询被邀请用户列表
	 * @param branchId
	 * @param callback
	 */
	public void getInvitedUsers(String branchId, DataCallback<InvitedUser> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("branchId", branchId);
		getWithParams(127, paramObj, InvitedUser.class, callback);
	}
	/**
	 * 绑定设备
	 * @param deviceNo
	 * @param callback
	 */
	public void bindDevice(String deviceNo, DataCallback<Object> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("deviceNo", deviceNo);
		// Binding is posted with an untyped reply, while findDevice below parses an Equipment for
		// the same deviceNo key.
		post(601, paramObj, callback);
	}
	/**
	 * 根据编号查询设备
	 * @param deviceNo
	 * @param callback
	 */
	public void findDevice(String deviceNo, DataCallback<Equipment> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("deviceNo", deviceNo);
		getWithParams(602, paramObj, Equipment.class, callback);
	}
	/**
	 * 我的设备
	 * @param callback
	 */
	public void myDevices(DataCallback<Equipment> callback){
		// This call still goes through getWithParams, with an empty JsonObject as the body, rather
		// than through get.
		getWithParams(603, new JsonObject(), Equipment.class, callback);
	}

}
