package com.hi.life.model.bean;

/**
 * App version record (sysSdk/findByType).
 */
public class Version {
    /**
     * Both fields stay null when the answer leaves them out.
     */
    public String versionNo; //版本号
    public String downUrl; //下载地址
}
