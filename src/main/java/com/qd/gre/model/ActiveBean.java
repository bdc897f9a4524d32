/*
 * Serializable data holder for one activity entry, pairing its own id, title, cover and link with
 * the book it refers to.
 */
package com.qd.gre.model;

import java.io.Serializable;

public class ActiveBean implements Serializable {
    public int bookId;
    public String bookName;
    public String coverPhoto;
    public int id;
    public String introduction;
    public boolean isJoin;
    public String jumpUrl;
    public String title;
    public int type;
}
