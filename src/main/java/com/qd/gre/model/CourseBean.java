/*
 * Serializable course or live-session record parsed from JSON. It carries timing, counts and
 * category, plus a nested list of teachers, each with its own pivot link.
 */
package com.qd.gre.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseBean implements Serializable {
    public int endTime;
    public int status;
    public int liveTime;
    public int viewTimes;
    public int id;
    public int sort;
    /**
     * abstract is a Java keyword, so the JSON key is mapped onto abstractX; the field can be
     * renamed, but the annotation must stay.
     */
    @SerializedName(value = "abstract")
    public String abstractX;
    public String name;
    public String categoryId;
    public int backVideo;
    public String introduction;

    public String categoryName;
    public String countryName;
    /**
     * Uses the nested TeachersBean type, which LiveDetailsBean also reuses for its teacher list.
     */
    public List<TeachersBean> teachers;
    public int subscribeCount;
    public String coverPhoto;
    public String tags;//标签
    public int mode;//观看状态

    /**
     * One teacher entry; like its parent, it maps the abstract key onto abstractX.
     */
    public static class TeachersBean {
        public String head;
        public int isJump;
        @SerializedName(value = "abstract")
        public String abstractX;
        public String tags;
        public int id;
        public PivotBean pivot;
        public String name;
        public String position;

        /**
         * Links one live id to one teacher id, mirroring the join between the two.
         */
        public static class PivotBean {
            public int liveId;
            public int teacherId;
        }
    }
}
