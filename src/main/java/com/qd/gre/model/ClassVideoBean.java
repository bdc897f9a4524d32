/*
 * Plain holder for one video entry: a name, a cover image and two link strings, with no behavior.
 */
package com.qd.gre.model;

public class ClassVideoBean {
    public int id;
    public String name;
    public String coverPhoto;
    public String videoUrl;
    public String linkUrl;
}
