/*
 * Groups a list of courses under a single time label string.
 */
package com.qd.gre.model;

import java.util.List;

public class TimeCourseBean {
    public String time;
    public List<CourseBean> courseBeans;
}
