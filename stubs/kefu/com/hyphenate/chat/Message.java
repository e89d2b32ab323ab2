/*
 * Stand-in for the Huanxin helpdesk SDK's com.hyphenate.chat.Message (not served here): one chat
 * message, its kind, time, body and the account it goes to.
 */
package com.hyphenate.chat;

public class Message {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE
    }

    private final Type type;
    private final long messageTime;
    private final EMMessageBody body;
    private final String to;

    Message(Type type, long messageTime, EMMessageBody body, String to) {
        this.type = type;
        this.messageTime = messageTime;
        this.body = body;
        this.to = to;
    }

    /** A text message from the visitor to the customer-service account toChatUsername. */
    public static Message createTxtSendMessage(String content, String toChatUsername) {
        return new Message(Type.TXT, System.currentTimeMillis(), new EMTextMessageBody(content), toChatUsername);
    }

    String to() {
        return to;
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
