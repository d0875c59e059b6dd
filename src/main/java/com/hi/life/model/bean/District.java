/*
 * Tree node for regions; each district holds its child districts in sonList.
 */
package com.hi.life.model.bean;

import java.util.List;

public class District {


    public String id;
    public String pId;
    public String name;
    public String llevel;//层级级别：1-国家；2-省；3-市/州；4-区/县；5-街道
    public List<District> sonList;//子级


}
