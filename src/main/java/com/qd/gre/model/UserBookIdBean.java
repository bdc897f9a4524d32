/*
 * Lists the ids of the books a user holds, plus the one currently being studied.
 */
package com.qd.gre.model;

import java.util.List;

public class UserBookIdBean {
    public List<Integer> bookIds;
    public int currStudyBookId;//当前学习单词书ID
}
