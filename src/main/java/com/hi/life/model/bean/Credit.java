package com.hi.life.model.bean;

/**
 * Credit line of a user at a store. Amounts are kept as decimal strings.
 */
public class Credit {



    public String id;
    public String userId; //用户ID
    public String branchId; //	门店id
    public String state; // varchar 状态
    public long crtTime; //datetime 创建时间
    public long modifyTime; //datetime 修改时间
    public String crtUser; //创建人
    public String limitAmount; //decimal 赊销额度
    public String debtAmount; //decimal 欠账额度
    public long settleStartTime; //开始结算时间
    /**
     * Composite string holding a start marker, a duration and an end marker, as the existing
     * comment describes.
     */
    public String effectiveTime;//有效时间' ：起始+$时间+结束   起始-2 结束-1
    public int startFlag; //int 状态 1 正常 0冻结
    public int settleType;//int 结算方式  1-天结，2-周结，3-半结，4-月结
    /**
     * The meaning depends on settleType: days, weekday or day of month.
     */
    public int settleDay; //结算日期 结算方式为天时，默认2天； 结算方式为周时，默认周一 结算方式为周半时，默认的1号或者16号
    public int limitDay; //int 距离结算日 字符串 1-5
    public long startTime; //DateTime? 开始时间
    public int limitAmountFlag; //int 状态 0-操作 1-申请通过
    public int buyFlag;//int 自购标记 0-非自购 1-自购
}
