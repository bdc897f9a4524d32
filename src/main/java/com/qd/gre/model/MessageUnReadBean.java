/*
 * Pairs an unread count with a single MessageBean, which stays null if the JSON omits it.
 */
package com.qd.gre.model;

public class MessageUnReadBean {
    public int unreadNum;
    public MessageBean message;
}
