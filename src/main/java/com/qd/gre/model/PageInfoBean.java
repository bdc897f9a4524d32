/*
 * One configurable page item with ordering, image and link, plus a moreFieldsValue string that is
 * left unparsed here.
 */
package com.qd.gre.model;

public class PageInfoBean {
    public int id;
    public int sort;
    public String moreFieldsValue;
    public int pageInfoTypeId;
    public String title;
    public String imageUrl;
    public String jumpUrl;
    public int pageUrl;
    public String introduction;
    public String tags;
}
