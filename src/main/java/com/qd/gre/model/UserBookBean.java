/*
 * Serializable link between a user and a book, with study progress counters. The nested BookBean
 * is also Serializable, so the whole object can be serialized.
 */
package com.qd.gre.model;

import java.io.Serializable;

public class UserBookBean implements Serializable {
    public int id;
    public int userId;
    public int bookId;
    /**
     * These flags are ints, not booleans.
     */
    public int isCurrStudy;
    public int isSpecifyPlan;
    public int clockInTimes;  //打卡次数
    public int studyTimes;
    public int createTime;
    public int planUnit;

    public int studyUnits;//已学习单元

    public BookBean book;
}
