package com.syrelio.driver.socket;

/**
 * What a push is about: the order(s) it concerns, a title and text to show, and a report to speak.
 */
public class SocketData {
    /**
     * onPush matches orderUuid against the ignore list; mainOrderUuid goes out with every order
     * event.
     */
    public String orderUuid;
    public String mainOrderUuid;
    public String[] orderUuidList;
    public String title;
    public String content;
    public String report;
}
