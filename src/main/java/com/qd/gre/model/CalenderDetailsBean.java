/*
 * Pairs a record id with its completion time, which is kept as an unparsed string.
 */
package com.qd.gre.model;

public class CalenderDetailsBean {
    public int id;
    public String completeTime;
}
