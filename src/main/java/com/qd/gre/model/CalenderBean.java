/*
 * One calendar cell holding its date, a type code and a selection flag that the constructor
 * derives from that type.
 */
package com.qd.gre.model;

public class CalenderBean {
    public int year;
    public int month;
    public int day;
    /**
     * Type codes: 0 this month, 1 other month, 2 today, 3 has a check-in record.
     */
    public int type;//0 本月 1 其他月 2 今天 3 有打卡记录
    public int id;
    public boolean isSelected;

    public CalenderBean(int year, int month, int day, int type) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.type = type;
        // Today starts selected.
        isSelected = type == 2;
    }
}
