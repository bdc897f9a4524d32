/*
 * Plain holder for a channel value, an inviter id and a jump target, where pageUrl is an int
 * rather than a URL string.
 */
package com.qd.gre.model;

public class CacheDataBean {
    public String channelVal;
    public String inviteUserId;
    public String jumpUrl;
    public int pageUrl;
}
