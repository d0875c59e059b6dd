package com.hi.life.model.bean;

/**
 * 搜索热词
 */
public class Tag {
    //主键
    public String id;
    //标签名称
    public String tagName;
    //标签类型 0-搜索标签
    public int tagType;


}
