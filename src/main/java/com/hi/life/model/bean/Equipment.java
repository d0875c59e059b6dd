package com.hi.life.model.bean;

/**
 * Device registered to a user. startFlag toggles it, while state is separate.
 */
public class Equipment {
    public String id;

    public String userId; //用户ID
    public String deviceOwner; //varchar 设备所有人
    public String deviceNo; //varchar 设备编号
    public String deviceName; //varchar 设备名称
    public String deviceType;//varchar 设备类型
    public String deviceDesc; //varchar 设备描述
    public int startFlag;// int 状态 1 启用 0 禁用
    public String state;
    public String remark; //varchar 备注
    public long crtTime;//DateTime? 创建时间
    public long modifyTime;//DateTime? 更新时间
    public String crtUser;//String 创建人
}
