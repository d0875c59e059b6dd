package com.hi.life.model.bean;

import app.key.ItemKey;

/**
 * Store record keyed through ItemKey. Latitude and longitude are strings here, while Address holds
 * them as doubles.
 */
public class Branch extends ItemKey {

    public String logo; //varchar 门店logo
    public String userId; //int 门店用户
    public String mapId;//varchar 地图项目id
    /**
     * A single string joining province, city, area and coordinates with underscores, so split on
     * "_" to read the parts.
     */
    public String pcdName;//	省份/城市/地区名称/经纬 用_分隔
    public String intro; //varchar 门店简介
    public String state; //varchar 状态
    public String name; //varchar 门店名称
    /**
     * JSON text that the caller must parse itself.
     */
    public String detail; //	门店详情 JSON格式包括资质证明,营业执照
    public long crtTime; //datetime 创建时间
    public String deliveryId;


    public String branchCode;//varchar 门店编号
    public int checkState; //int 校验状态
    public long modifyTime; //datetime 修改时间
    public String crtUser;//	int 创建人
    public String country; //varchar 国家
    public String province; //varchar 省
    public String city; //varchar 市
    public String address; //varchar 详细地址
    public String latitude;//纬度
    public String longitude; //	经度
    public int workState; //int 营业状态 0-营业，1-休息
    public int startFlag; //int 推荐标记 0-非推荐，1-推荐,2-官方
}
