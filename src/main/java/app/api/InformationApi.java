package app.api;

import android.content.Context;

import com.google.gson.JsonObject;
import com.hi.life.model.bean.Information;

import app.net.ApiClient;
import app.net.DataCallback;

/**
 * Information endpoints use codes in the 500 range.
 */
public class InformationApi extends ApiClient {
	public InformationApi(Context context) {
		super(context);
	}
	
	/**
	 * 查询资讯列表
	 * @param page
	 * @param orderFlag 排序字段
	 * @param classifyId 分类ID
	 * @param keyWord 关键字
	 * @param fkId
	 * @param tagId
	 * @param callback
	 */
	public void queryInformations(int page, int orderFlag,String classifyId,String keyWord,String fkId,String tagId, DataCallback<Information> callback){
		JsonObject paramObj = new JsonObject();
		// The sort flag is sent as a string; the other filters are added even when null.
		paramObj.addProperty("orderFlag", Integer.toString(orderFlag));
		paramObj.addProperty("classifyId", classifyId);
		paramObj.addProperty("keyWord", keyWord);
		paramObj.addProperty("fkId", fkId);
		paramObj.addProperty("tagId", tagId);
		// The filters are wrapped with paging, so each call fetches a single page.
		getWithParams(501, addPaging(paramObj, page), Information.class, callback);
	}
	/**
	 * 获取资讯详情
	 * @param id 资讯ID
	 * @param callback
	 */
	public void getInformationDetail(String id, DataCallback<Information> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("id", id);
		getWithParams(502, paramObj, Information.class, callback);
	}

}
