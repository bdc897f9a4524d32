/*
 * One message record; timestamps are ints, and the read state is an int flag rather than a
 * boolean.
 */
package com.qd.gre.model;

public class MessageBean {
    public int id;
    public String title;
    public String introduction;//简介
    public String content;
    public int type;
    public int isRead;//是否已读（1是；0否）
    public int createTime;
    public int readTime;
}
