package com.hi.life.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 菜谱
 */
public class Recipe implements Serializable {

    //主键
    public String id;  // varchar 主键
    //菜谱内容
    public String intro; // String 菜谱内容
    //主要材料
    public List<RecipeMaterial> mainList;
    //配料
    public List<RecipeMaterial> ingredientsList;
    //菜谱名称
    public String title; //String 名称
    //菜谱图片
    public String imgUrl;
    public List<RecipeStep> stepList; //烹饪步骤
    /**
     * The existing comments swap the meanings: scoreTotal is labelled count and scoreCount is
     * labelled total.
     */
    public int scoreTotal; //int 评分数量(废)
    public int scoreCount; // int 评分总分(废)
    //小贴士
    public String suggest; //varchar 小贴士
    public int viewNum; //int 浏览数
    public int collectionNum; //收藏数
    public int collectionFlag; // 0-未收藏 1-收藏
    public Attribute attributeObj;

    public static class Attribute implements Serializable {
        //主键
        public String id;
        //菜谱id
        public String menuId;
        public String craft; //varchar 工艺
        public String taste; //char 口味
        public String peopleNum; // varchar 用餐人数
        public String readinessTime;//varchar 准备时间
        public String cookingTime; // 烹饪时间
        //难易程度（简单，中等，难）
        public String difficulty; //char 难易程度

    }
}
