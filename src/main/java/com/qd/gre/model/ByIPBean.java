/*
 * Plain holder of three string fields read from a response, with no behavior.
 */
package com.qd.gre.model;

public class ByIPBean {
    public String mobileArea;
    public String kpCompany;
    public String lxCompany;
}
