/* Stand-in for AMap's Tip (com.amap.api:search, web service not to be had here): one input tip. */
package com.amap.api.services.help;

public class Tip {
    private String name;
    private String district;
    private String address;

    Tip(String name, String district, String address) {
        this.name = name;
        this.district = district;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + " " + district + address;
    }
}
