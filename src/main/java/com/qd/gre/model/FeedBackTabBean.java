/*
 * Carries only the title of a feedback tab, set through its constructor.
 */
package com.qd.gre.model;

public class FeedBackTabBean {
    public String title;

    public FeedBackTabBean(String title) {
        this.title = title;
    }
}
