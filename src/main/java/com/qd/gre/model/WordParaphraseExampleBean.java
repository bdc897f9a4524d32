/*
 * Flat holder that combines question, answer, example and paraphrase strings in one object.
 */
package com.qd.gre.model;

public class WordParaphraseExampleBean {
    public String question;
    public String answer;
    public String en;
    public String zh;
    public String paraphrase;
}
