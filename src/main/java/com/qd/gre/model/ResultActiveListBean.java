/*
 * One page of ActiveBean items with totals; page and pageSize are strings, while the totals are
 * ints.
 */
package com.qd.gre.model;

import java.util.List;

public class ResultActiveListBean {
    public List<ActiveBean> items;
    public int total;
    public String pageSize;
    public String page;
    public int totalPages;
}
