package com.hi.life.model.bean;

import java.io.Serializable;

/**
 * 步骤
 *
 */
public class RecipeStep implements Serializable {

    //主键
    public String id; // varchar 主键
    //菜谱id
    public String menuId; // varchar 菜谱id
    //时间
    public String time;//varchar 时间
    //描述
    public String description; // String 描述
    //图片
    public String imgUrl; // String 图片
    //顺序
    public String sort;
    //状态
    public String state;

}
