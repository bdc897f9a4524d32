/*
 * Holds a price kept as a string, plus a list of label strings.
 */
package com.qd.gre.model;

import java.util.List;

public class CourseMoreFieldBean {
    public String price;
    public List<String> labels;
}
