/*
 * Carries a single int id and nothing else.
 */
package com.qd.gre.model;

public class UserActionEventBean {
    public int id;
}
