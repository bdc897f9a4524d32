/*
 * Holds a single file path string.
 */
package com.qd.gre.model;

public class UpFileBean {
    public String filePath;
}
