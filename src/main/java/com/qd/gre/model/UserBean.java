/*
 * Serializable user profile with contact, school and study totals. Several on/off settings are
 * stored as ints rather than booleans.
 */
package com.qd.gre.model;

import java.io.Serializable;

public class UserBean implements Serializable {
    public int id;
    public int isEicEmpe;
    public int isSystemNotice;
    public int isOverdueDataClear;
    public String mobile;
    public String nickName;
    public String grade;
    public String headImage;
    public String school;
    public String position;
    /**
     * Kept as a raw string and not parsed here.
     */
    public String birthDate;
    public String areaCode;
    public String countryName;
    public int learnedWords;
    public int clockInDays;
    public int sex;
    public int returnVisit;//是否回访
}
