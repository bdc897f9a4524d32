/*
 * Describes one app release with its package link and update type.
 */
package com.qd.gre.model;

public class VersionBean {
    public int id;
    public String title;
    public int createTime;
    /**
     * Stored as a float, so values such as 1.10 and 1.1 compare as equal.
     */
    public float version;
    public String content;
    public int updateType;//升级类型（1：可用最新版本；2：强制更新）
    public String packageFileUrl;
}
