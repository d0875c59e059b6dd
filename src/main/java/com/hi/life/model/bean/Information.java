package com.hi.life.model.bean;

import app.key.ItemKey;

import java.util.List;

/**
 * Article bean. praiseFlag and collectionFlag are per-viewer markers, while the Num fields are
 * totals.
 */
public class Information extends ItemKey {

    public String title; //varchar 标题
    public String brief;//String 简介
    public String content;//String 内容
    public String classifyId;//分类
    public int collectionNum; //int 收藏数
    public int praiseNum;//int 点赞数
    public int viewNum;//int 浏览数
    public int commentNum;//int 评论数
    public String crtUser;//String 创建人
    public int topFlag;// int 是否置顶 0 否 1是
    /**
     * A string workflow stage. It is distinct from publishState, which alone drives display.
     */
    public String state;//varchar 状态  1-新建，2-修改，3-提审，4-已审核，5-已发布，6-已撤回
    public long crtTime;//DateTime? 创建时间
    public long modifyTime;//DateTime? 更新时间
    public long publishTime;//	DateTime? 发布时间
    public String publishUser;//	String 发布人
    public int publishState;// int 发布状态 0-未发布，1-已发布（前端显示）
    public List<Image> imgList;//  封面
    public String city;
    public String country;
    public String province;
    public String address;
    public String source;//来源
    public String auther;//作者
    public String subhead;//var副标题
    public String thumbnail;//var缩略图
    public String detail; //var消息正文
    public String sourceUrl;//	内容来源
    /**
     * Geohash string for location lookup, alongside the text address fields.
     */
    public String geohash;
    public String classifyOne;
    public String classifyTwo;
    /**
     * Ready-made display label combining both classify levels.
     */
    public String classifyLevelShow;//二级名称标签类似“文化·历史”、
    public int  praiseFlag;
    public int  collectionFlag;
}
