/* Stand-in for AMap's InputtipsQuery (com.amap.api:search, web service not to be had here). */
package com.amap.api.services.help;

public class InputtipsQuery {
    String keyword;
    String city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
