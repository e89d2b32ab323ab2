/*
 * Stand-in for the Huanxin helpdesk SDK's com.hyphenate.chat.EMTextMessageBody (not served here): the
 * body of a text message.
 */
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
