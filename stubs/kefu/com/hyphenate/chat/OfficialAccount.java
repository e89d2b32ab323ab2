/*
 * Stand-in for the Huanxin helpdesk SDK's com.hyphenate.chat.OfficialAccount (not served here): the
 * customer-service account a conversation is with.
 */
package com.hyphenate.chat;

public class OfficialAccount {
    private final String name;
    private final String img;

    OfficialAccount(String name, String img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
