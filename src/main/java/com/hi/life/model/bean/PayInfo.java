/*
 * Gson-parsed payment request; JSON key "package", a Java keyword, maps to packageValue.
 */
package com.hi.life.model.bean;

import com.google.gson.annotations.SerializedName;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class PayInfo extends PayReq {
    public String payinfo;
    @SerializedName("package")
    public String packageValue;
}
