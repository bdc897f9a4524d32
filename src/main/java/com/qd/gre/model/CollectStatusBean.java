/*
 * Wraps a single int status; the field note gives its two values.
 */
package com.qd.gre.model;

public class CollectStatusBean {
    public int status;//收藏状态（0：取消；1：收藏）
}
