/*
 * Stand-in for the Huanxin helpdesk SDK's com.hyphenate.chat.ChatManager (not served here): holds the
 * conversations this stand-in knows, none until the logged-in visitor sends a message. The helpdesk
 * itself is not rebuilt: nobody answers, and every customer-service account is the one official
 * account "客服".
 */
package com.hyphenate.chat;

import java.util.Hashtable;

public class ChatManager {
    private final Hashtable<String, Conversation> conversations = new Hashtable<>();

    public Hashtable<String, Conversation> getAllConversations() {
        return new Hashtable<>(conversations);
    }

    /** Keeps the message in the conversation with its account; not sent when nobody is logged in. */
    public void sendMessage(Message message) {
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            return;
        }
        Conversation conversation = conversations.get(message.to());
        if (conversation == null) {
            conversation = new Conversation(message.to(), new OfficialAccount("客服", null));
            conversations.put(message.to(), conversation);
        }
        conversation.addMessage(message);
    }
}
