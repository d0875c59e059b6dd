package com.hi.life.model.bean;

import app.key.ItemKey;

import java.util.List;

/**
 * Tree node: children holds nested categories of the same type, and parentId points up.
 */
public class Classify extends ItemKey {
    public String parentId;
    public String label;
    public String classifyName;
    public int classifyType;//0商品 1资讯 2商家
    public int classifySort;
    public String classifyDesc;
    public String classifyImg;
    public int state;
    public long crtTime;//DateTime? 创建时间
    public long modifyTime;//	DateTime? 修改时间
    public String crtUser;//String 创建人
    /**
     * Moderation state, distinct from the plain state field.
     */
    public int checkState;//int 审核状态 0-待审核，1-流转中，2-审核通过，3-审核拒绝
    public long checkTime; //DateTime? 审核时间
    public String checkUser; //	String 审核人
    public List<Classify> children;
}
