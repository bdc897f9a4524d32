/*
 * Splits one clock-in record's words into two WordBean lists, either of which stays null if the
 * JSON omits it.
 */
package com.qd.gre.model;

import java.util.List;

public class ClockInDetailBean {
    public List<WordBean> study;//学习打卡单词
    public List<WordBean> review;//复习打卡单词
}
