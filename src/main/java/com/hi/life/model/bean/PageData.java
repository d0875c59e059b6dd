/*
 * Paging counters, such as current page, page size and total records.
 */
package com.hi.life.model.bean;

public class PageData {

    public int currentPage;  //当前页
    public int totalPage ;
    public int currentResult ;//第几条记录
    public int showCount; //每页显示记录数
    public int totalResult ;//总记录数
}
