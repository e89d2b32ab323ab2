/*
 * Stand-in for the Huanxin helpdesk SDK's com.hyphenate.chat.Message (not served here): one chat
 * message, its kind, time and body.
 */
package com.hyphenate.chat;

public class Message {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE
    }

    private final Type type;
    private final long messageTime;
    private final EMMessageBody body;

    Message(Type type, long messageTime, EMMessageBody body) {
        this.type = type;
        this.messageTime = messageTime;
        this.body = body;
    }

    public Type getType() {
        return type;
    }

    public long messageTime() {
        return messageTime;
    }

    public EMMessageBody body() {
        return body;
    }
}
