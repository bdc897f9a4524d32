/*
 * One question-and-answer pair, the element type that WordBean parses its questions JSON into.
 */
package com.qd.gre.model;

public class QuestionsBean {
    public String question;
    public String answer;
}
