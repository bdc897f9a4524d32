/*
 * Bundles one course's detail with its teachers and its session list, reusing the CourseBean
 * types.
 */
package com.qd.gre.model;

import java.util.List;

public class LiveDetailsBean {
    public CourseBean detail;
    public List<CourseBean.TeachersBean> teachers;
    public List<LivesBean> lives;
}
