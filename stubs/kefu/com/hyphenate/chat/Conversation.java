/*
 * Stand-in for the Huanxin helpdesk SDK's com.hyphenate.chat.Conversation (not served here): one
 * conversation with a customer-service account and its messages.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final String conversationId;
    private final OfficialAccount officialAccount;
    private final List<Message> messages = new ArrayList<>();
    private int unreadCount;

    Conversation(String conversationId, OfficialAccount officialAccount) {
        this.conversationId = conversationId;
        this.officialAccount = officialAccount;
    }

    public String conversationId() {
        return conversationId;
    }

    public OfficialAccount officialAccount() {
        return officialAccount;
    }

    /**
     * Nothing raises unreadCount here, so this stub always gives 0; the SDK counts unread
     * messages.
     */
    public int unreadMessagesCount() {
        return unreadCount;
    }

    void addMessage(Message message) {
        messages.add(message);
    }

    public Message latestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
