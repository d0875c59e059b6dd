package com.hi.life.model.bean;

import java.util.List;

/**
 * Live weather answer of the weather REST service (201).
 */
public class Weather {
    public int status; //1-成功
    /**
     * Left null when the answer has no lives array.
     */
    public List<Data> lives;

    public static class Data {
        public String weather; //天气
        public String temperature; //温度
        public String winddirection; //风向
        public String windpower; //风力
        public String humidity; //湿度
        public String reporttime; //发布时间
    }
}
