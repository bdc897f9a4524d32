/*
 * Wraps one paraphrase string, the element type of WordBean.getParaphraseList.
 */
package com.qd.gre.model;

public class WordParaphraseBean {
    public String paraphrase;
}
