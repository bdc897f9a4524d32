/*
 * Holds a token string together with two int timing fields from a response.
 */
package com.qd.gre.model;

public class TokenBean {
    public String token;
    public int expires_in;
    public int writeOffTime;
}
