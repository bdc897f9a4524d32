/*
 * One session in a live course list, holding its status and timing as ints.
 */
package com.qd.gre.model;

public class LivesBean {
    public int id;
    public String name;
    public int status;
    public int liveTime;
    public int backVideo;
    public int endTime;
}
