package com.hi.life.model.bean;

/**
 * Image linked by relationId to its owning record.
 */
public class Image {
    public String id;
    public String relationId; //varchar 关联ID
    public String imgUrl; //图片地址
}
