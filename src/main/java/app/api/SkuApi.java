package app.api;

import android.content.Context;

import com.google.gson.JsonObject;
import com.hi.life.model.bean.Sku;

import app.net.ApiClient;
import app.net.DataCallback;

public class SkuApi extends ApiClient {
	public SkuApi(Context context) {
		super(context);
	}
	/**
	 * 查询商品列表
	 * @param page
	 * @param classifyId 分类ID
	 * @param keyWord 关键字
	 * @param brandId 品牌Id
	 * @param branchId 门店ID
	 * @param callback
	 */
	public void querySkus(int page, String keyWord,String classifyId,String brandId,String branchId, DataCallback<Sku> callback){
		// The order of the parameters differs from the javadoc: keyWord comes before classifyId.
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("keyWord", keyWord);
		paramObj.addProperty("classifyId", classifyId);
		paramObj.addProperty("brandId", brandId);
		paramObj.addProperty("branchId", branchId);
		// Goods searches are paged through addPaging; the detail lookup below is not.
		getWithParams(301, addPaging(paramObj, page), Sku.class, callback);
	}
	/**
	 * 获取商品详情
	 * @param id
	 * @param callback
	 */
	public void getSkuDetail(String id, DataCallback<Sku> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("id", id);
		getWithParams(302, paramObj, Sku.class, callback);
	}
}
