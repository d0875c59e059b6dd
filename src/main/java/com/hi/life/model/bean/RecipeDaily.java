package com.hi.life.model.bean;

import java.util.List;

/**
 * 每日食谱
 */
public class RecipeDaily {


    public String parentId;
    public String label;
    public String classifyName; // Search:分类名称
    public int classifyType;//int 类型：0-商品，1-资讯，2-菜谱
    public int classifySort; //:int 分类顺序
    public String classifyDesc; //:字符串 Search:描述
    public String classifyImg;//:String 图片
    public int state; //:int 状态
    public long crtTime; //:日期 Search:创建时间
    public long modifyTime; //:日期 Update:修改时间
    public String crtUser; //:String 创建人
    public int checkState; //:int 审核状态
    public long checkTime; //:日期 审核时间
    public String checkUser; //:String 审核人
    /**
     * Subcategories are Classify objects, not RecipeDaily.
     */
    public List<Classify> children; // 子类
    public List<Recipe> menuList;//列表


}
