package app.api;

import android.content.Context;

import com.google.gson.JsonObject;
import com.hi.life.model.bean.Recipe;
import com.hi.life.model.bean.RecipeDaily;

import app.net.ApiClient;
import app.net.DataCallback;

public class RecipeApi extends ApiClient {
	
	public RecipeApi(Context context) {
		super(context);
	}
	/**
	 * 查询菜谱列表
	 * @param page
	 * @param classifyId
	 * @param classifyIds
	 * @param tagId
	 * @param tagIds
	 * @param keyWord 关键字
	 * @param callback
	 */
	public void queryRecipes(int page,String classifyId,String classifyIds,String tagId,String tagIds,String keyWord
			, DataCallback<Recipe> callback){
		// Null filters are still added; the server receives every key.
		JsonObject paramObj = new JsonObject();
		//分类id
		paramObj.addProperty("classifyId", classifyId);
		//分类id(多个)
		paramObj.addProperty("classifyIds", classifyIds);
		//标签id
		paramObj.addProperty("tagId", tagId);
		//标签id(多个)
		paramObj.addProperty("tagIds", tagIds);
		//关键字
		paramObj.addProperty("keyWord", keyWord);
		getWithParams(701, addPaging(paramObj, page), Recipe.class, callback);
	}
	/**
	 * 菜谱推荐
	 * @param totalNum
	 * @param callback
	 */
	public void queryDailyRecipe(int totalNum
			, DataCallback<RecipeDaily> callback){
		JsonObject paramObj = new JsonObject();
		// The parent ID is fixed here, so the recommendations always come from one parent.
		paramObj.addProperty("parentId", "a517ca134d8140b293081dd5e237b7a5");
		paramObj.addProperty("totalNum", Integer.toString(totalNum));
		// Daily recommendations use endpoint 218, outside the 700 range used by the other recipe
		// calls.
		getWithParams(218, paramObj, RecipeDaily.class, callback);
	}
	/**
	 * 获取菜谱详情
	 * @param id
	 * @param callback
	 */
	public void getRecipeDetail(String id, DataCallback<Recipe> callback){
		JsonObject paramObj = new JsonObject();
		paramObj.addProperty("id", id);
		getWithParams(702, paramObj, Recipe.class, callback);
	}
}
