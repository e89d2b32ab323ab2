/*
 * Stand-in for the Huanxin helpdesk SDK's com.hyphenate.helpdesk.model.ContentFactory (not served
 * here): makes the visitor details sent with a chat.
 */
package com.hyphenate.helpdesk.model;

public class ContentFactory {
    public static VisitorInfo createVisitorInfo(String nickName) {
        return new VisitorInfo().nickName(nickName);
    }
}
