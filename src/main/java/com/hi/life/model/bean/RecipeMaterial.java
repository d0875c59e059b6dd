package com.hi.life.model.bean;

import java.io.Serializable;

/**
 * 材料
 */
public class RecipeMaterial implements Serializable {

    //主键
    public String id;
    //名称
    public String name; // String 名称
    // 别名
    public String alias; // String 别名列表 多个用/分割[:别名1/别名2/别名3]',
    // 成分
    public String materialsName; // varchar 主要成分[:这个也是个非结构化的文本数据] 主要成分+量用/分割 例如:维生素A/多少%',
    //介绍
    public String content; // String 材料介绍
    // 功效
    public String appetite; //varchar 功效
    //适宜人群
    public String appropriateCrowd; // varchar 适宜人群
    //禁忌人群
    public String tabooCrowd; //    varchar 禁忌人群
    public String num;//数量
    /**
     * The state codes run from 0 for discarded to 6 for withdrawn.
     */
    public int state; // tinyint 记录状态 一条记录入库，状态放在记录中：0废弃；1草稿；2审核流转；3提审；4审核通过；5审核拒绝；6审核撤回；
    public String crtUser;//   String 创建人
    public long crtTime;// DateTime Search:创建时间
    public long modifyTime;//   DateTime Search:更新时间


}
