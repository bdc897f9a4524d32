/*
 * One example sentence pair, the element type that WordBean.getExample yields.
 */
package com.qd.gre.model;

public class WordExampleBean {
    public String en;
    public String zh;
}
