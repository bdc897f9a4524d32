/*
 * Serializable record of one word book as parsed from JSON, with its counts and timestamps held as
 * ints.
 */
package com.qd.gre.model;

import java.io.Serializable;

public class BookBean implements Serializable {
    public String coverPhoto;
    public int id;
    public String introduction;
    public String title;
    public int bookUpdTime;
    public int words;
    public int createTime;
    public int isDefault;
    public int lists;
    /**
     * Starts at -1, so a book parsed without a type key, or built by hand, keeps -1 rather than 0,
     * because Gson runs the implicit no-arg constructor.
     */
    public int type = -1;
    public int units;
    public int sort;
}
