package com.hi.life.model.bean;

/**
 * Dictionary entry. parentId links to another entry, forming a hierarchy.
 */
public class Dict {
    public String id;
    public String parentId; //int 父类ID
    public String dictName; //varchar 类别
    public String dictDesc; //varchar 字典描述
    public String dictImg; //varchar 字典图片
    public int dictType;// 字典类型

    public long crtTime; // datetime 创建时间
    public String crtUser; //varchar 创建人

    /**
     * Moderation state, separate from the data state below.
     */
    public int checkState; //int 校验状态 0-待提交；1-审核中；2-审核通过；3-审核拒绝
    public long checkTime; //datetime 校验时间
    public String checkUser; //varchar 校验人

    public long modifyTime; //修改时间
    public int state; //int 数据状态
    public int sort;
}
