/*
 * Stand-in for the Huanxin helpdesk SDK's com.hyphenate.helpdesk.model.VisitorInfo (not served here):
 * the visitor's nickname, name and phone.
 */
package com.hyphenate.helpdesk.model;

import java.io.Serializable;

public class VisitorInfo implements Serializable {
    private String nickName;
    private String name;
    private String phone;

    public VisitorInfo nickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public VisitorInfo name(String name) {
        this.name = name;
        return this;
    }

    public VisitorInfo phone(String phone) {
        this.phone = phone;
        return this;
    }
}
