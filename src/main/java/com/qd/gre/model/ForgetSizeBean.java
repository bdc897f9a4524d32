/*
 * Pairs a vocabulary id with how many times it was forgotten.
 */
package com.qd.gre.model;

public class ForgetSizeBean {
    public int vocabularyId;
    public int forgetTimes;
}
