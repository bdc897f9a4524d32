/*
 * Pairs a title with a size, both set through its single constructor.
 */
package com.qd.gre.model;

public class BookSizeBean {
    public String title;
    public int size;

    public BookSizeBean(String title, int size) {
        this.title = title;
        this.size = size;
    }
}
