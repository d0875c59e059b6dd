/*
 * Wraps the app's shared backend calls as one method each on top of ApiClient: marks and praise,
 * dictionaries, branches, comments, tags, ads, classifications, weather, images, location reports,
 * scores and the app version check. Every method except the weather lookup packs its arguments
 * into a Gson JsonObject. It then hands that object, with a numeric request code, to an inherited
 * helper: post, whose callbacks are typed Object; getWithParams, which takes a bean class for the
 * result; or request, with an explicit URL. Integer arguments go in as strings through
 * Integer.toString, while latitude and longitude go in as JSON numbers. The weather lookup instead
 * runs its own OkHttp callback through HttpUtils and delivers results to the caller's DataCallback
 * on the inherited executor.
 */
package app.api;

import android.content.Context;

import com.google.gson.JsonObject;
import com.hi.life.model.bean.Ad;
import com.hi.life.model.bean.Branch;
import com.hi.life.model.bean.Classify;
import com.hi.life.model.bean.Comment;
import com.hi.life.model.bean.Dict;
import com.hi.life.model.bean.Image;
import com.hi.life.model.bean.Tag;
import com.hi.life.model.bean.Version;
import com.hi.life.model.bean.Weather;

import app.key.ItemKey;
import app.net.ApiClient;
import app.net.ApiUrls;
import app.net.DataCallback;
import app.util2.HttpUtils;
import app.util2.JsonUtils;
import app.util2.ToastUtils;
import app.util3.LogUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CommonApi extends ApiClient {

	/**
	 * The context goes straight to ApiClient; this class adds no fields of its own.
	 */
	public CommonApi(Context context) {
		super(context);
	}
	/**标记/取消标记**/
	public void markRelation(String fkId,int type,DataCallback<Object> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("fkId", fkId);
		// The type is sent as text, so 1 becomes "1", matching how every other integer argument in
		// this class is encoded.
		paramObj.addProperty("type", Integer.toString(type));
		// markRelation and praise build identical bodies, so only the request code (206 here, 207
		// in praise) decides which action the server performs.
		post(206,paramObj, callback);
	}
	/**点赞**/
	public void praise(String fkId,int type,DataCallback<Object> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("fkId", fkId);
		paramObj.addProperty("type", Integer.toString(type));
		post(207,paramObj, callback);
	}
	/**
	 * 查询字典列表
	 * @param dictType 字典类型
	 * @param parentId 父级ID
	 * @param userId 用户ID
	 * @param branchId 门店ID
	 * @param skuFlag 是否查商品类型
	 * @param callback
	 */
	public void queryDict(int dictType, String parentId,String userId,String branchId, int skuFlag, DataCallback<Dict> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("dictType", Integer.toString(dictType));
		// Gson's addProperty stores a null String as a JSON null, so parentId, userId and branchId
		// keep their keys even when the caller passes null.
		paramObj.addProperty("parentId", parentId);
		paramObj.addProperty("userId", userId);
		paramObj.addProperty("branchId", branchId);
		paramObj.addProperty("skuFlag", Integer.toString(skuFlag));
		// All five keys are always present, with skuFlag stringified like dictType; the reply is
		// parsed into Dict.
		getWithParams(204, paramObj, Dict.class, callback);
	}
	/**
	 * 获取门店详情
	 * @param id
	 * @param callback
	 */
	public void getBranchDetail(String id, DataCallback<Branch> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("id", id);
		getWithParams(215, paramObj, Branch.class, callback);
	}
	/**
	 * 查询评论回复列表
	 * @param fkId
	 * @param sort
	 * @param callback
	 */
	public void queryReplies(String fkId,String sort, DataCallback<Comment> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("fkId", fkId);
		paramObj.addProperty("sort", sort);
		getWithParams(211, paramObj, Comment.class, callback);
	}
	/**
	 * 查询评论列表
	 * @param page
	 * @param parentId
	 * @param callback
	 */
	public void queryComments(int page, String parentId, DataCallback<Comment> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("parentId", parentId);
		// The inherited addPaging receives the filter object and the page number, and its result,
		// not paramObj itself, is what gets sent.
		getWithParams(210, addPaging(paramObj, page), Comment.class, callback);
	}
	/**
	 * 回复/发表评论
	 * @param fkId
	 * @param parentId 回复（有值）/评论（无值）
	 * @param content
	 * @param callback
	 */
	public void addComment(String fkId,String parentId,String content, DataCallback<Object> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("fkId", fkId);
		// A null parentId still adds the key as a JSON null, which by the method's own note marks
		// a new comment rather than a reply.
		paramObj.addProperty("parentId", parentId);
		paramObj.addProperty("content", content);
		post(208, paramObj, callback);
	}
	/**
	 * 删除评论
	 * @param fkId
	 * @param sort
	 * @param callback
	 */
	public void deleteComment(String fkId,String sort, DataCallback<Object> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("fkId", fkId);
		paramObj.addProperty("sort", sort);
		// The same fkId and sort keys as queryReplies are used, but they are posted under code 212
		// instead of being fetched under 211.
		post(212, paramObj, callback);
	}
	/**
	 * 查询标签列表
	 * @param fkId
	 * @param tagType
	 * @param callback
	 */
	public void queryTags(int tagType,String fkId, DataCallback<Tag> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("tagType", Integer.toString(tagType));
		paramObj.addProperty("fkId", fkId);
		getWithParams(217, paramObj, Tag.class, callback);
	}
	/**
	 * 查询广告列表
	 * @param page
	 * @param adType
	 * @param branchId
	 * @param callback
	 */
	public void queryAds(int page,int adType,String branchId, DataCallback<Ad> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("adType", Integer.toString(adType));
		paramObj.addProperty("branchId", branchId);
		// Paging is added to adType and branchId in the same way as in queryComments.
		getWithParams(216, addPaging(paramObj, page), Ad.class, callback);
	}
	/**
	 * 根据分类的type和父级id查询分类
	 * @param classifyType 分类的type
	 * @param parentId
	 * @param fkId
	 * @param callback
	 */
	public void queryClassify(int classifyType, String parentId,String fkId, DataCallback<Classify> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("classifyType", Integer.toString(classifyType));
		paramObj.addProperty("parentId", parentId);
		paramObj.addProperty("fkId", fkId);
		getWithParams(202, paramObj, Classify.class, callback);
	}
	/**
	 * 获取天气
	 * @param cityName
	 * @param callback
	 */
	public void getWeather(final String cityName, final DataCallback<Weather> callback){
		// A plain string map is used here because this request goes through HttpUtils.get, not the
		// ApiClient helpers that take a JsonObject.
		Map<String,String> params = new HashMap<>();
		params.put("city", cityName);
		params.put("key", "YOUR_WEATHER_API_KEY");
		params.put("extensions", "base");
		params.put("output", "JSON");
		// The URL is looked up by code 201, the same number every callback below reports as its
		// request id.
		HttpUtils.get(ApiUrls.getUrl(201),params, new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				// The loading indicator is cleared first on both paths, so a network failure still
				// dismisses it.
				ToastUtils.dismissLoading();
				// Callbacks are handed to the inherited executor rather than run on OkHttp's
				// thread; a network failure reports true as the second argument.
				executor.execute(new Runnable() {
					@Override
					public void run() {
						LogUtil.info(Weather.class.getName()+"   Failure:"+e.getMessage());
						callback.onFailure(201, true, e);
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) {
				ToastUtils.dismissLoading();
				try {
					// The body is read once into a final local, before the status check, so the
					// non-200 branch can pass the raw text to onError.
					final String body = response.body().string();
					final int code = response.code();
					// Only HTTP 200 counts as success; for example, a 404 reaches onError(201,
					// 404, body).
					if(code==200){
						executor.execute(new Runnable() {
							@Override
							public void run() {
								// The Weather bean is parsed from the saved body text on the
								// executor thread.
								Weather weather = JsonUtils.fromJson(Weather.class, body);
								callback.onData(201, weather,null);
							}
						});
					}else{
						executor.execute(new Runnable() {
							@Override
							public void run() {
								callback.onError(201, code, body);
							}
						});
					}
				} catch (Exception e) {
					// A failure while reading the response is reported with false as the second
					// argument and a new IOException carrying the message, unlike the true sent
					// from onFailure.
					e.printStackTrace();
					executor.execute(new Runnable() {
						@Override
						public void run() {
							callback.onFailure(201, false, new IOException("数据错误:"+e.getMessage()));
						}
					});
				}
			}
		});
	}
	/**
	 * 查询门店列表
	 * @param keyWord
	 * @param latitude
	 * @param longitude
	 * @param callback
	 */
	public void queryNearbyBranches(String keyWord,double latitude, double longitude, DataCallback<Branch> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("keyWord", keyWord);
		// A zero in either coordinate is taken as no location, and both are then left out. For
		// example, (0.0, 116.4) sends only keyWord, while (39.9, 116.4) also sends both
		// coordinates as numbers.
		if(latitude!=0&&longitude!=0){
			paramObj.addProperty("latitude", latitude);
			paramObj.addProperty("longitude", longitude);
		}
		getWithParams(214, paramObj, Branch.class, callback);
	}
	/**
	 * 上传图片
	 * @param file 文件
	 * @param fileName 文件名
	 * @param relationId 关联ID
	 * @param callback
	 */
	public void uploadImage(String file, String fileName, String relationId, DataCallback<Image> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("relationId", relationId);
		paramObj.addProperty("fileName", fileName);
		paramObj.addProperty("file", file);
		// This is the one method that calls request, with a URL fetched from ApiUrls by the same
		// code 10000; the file argument is a String and goes into the body like any other field.
		request(10000, ApiUrls.getUrl(10000), paramObj, Image.class, callback);
	}
	/**
	 * 获取关联图片列表
	 * @param relationId 关联ID
	 * @param callback
	 */
	public void queryImages(String relationId, DataCallback<Image> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("relationId", relationId);
		getWithParams(10001, paramObj, Image.class, callback);
	}
	/**
	 * 上报经纬度信息
	 * @param diu
	 * @param longitude
	 * @param latitude
	 * @param callback
	 */
	public void reportLocation(String diu, double longitude, double latitude, DataCallback<ItemKey> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("diu", diu);
		// Coordinates are always sent here, with no zero check as there is in queryNearbyBranches.
		paramObj.addProperty("longitude", longitude);
		paramObj.addProperty("latitude", latitude);
		getWithParams(213, paramObj, ItemKey.class, callback);
	}
	/**
	 * 提交评分
	 * @param fkId 评分对应提供方ID
	 * @param score 星级
	 * @param callback
	 */
	public void submitScore(String fkId,String score, DataCallback<Object> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("fkId", fkId);
		// The score is a String and is sent exactly as the caller gives it.
		paramObj.addProperty("score", score);
		post(219, paramObj, callback);
	}
	/**
	 * 查询评分
	 * @param fkId
	 * @param callback
	 */
	public void queryScore(String fkId, DataCallback<Object> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("fkId", fkId);
		post(220, paramObj, callback);
	}
	/**
	 * 查询app最新版本
	 * @param callback
	 */
	public void getAppVersion(DataCallback<Version> callback){
		JsonObject paramObj = new JsonObject();
		// Both type fields are fixed at "0", so callers cannot vary them.
		paramObj.addProperty("systemType", "0");
		paramObj.addProperty("clientType", "0");
		getWithParams(10002, paramObj, Version.class, callback);
	}
}
