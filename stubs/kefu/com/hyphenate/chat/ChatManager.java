/*
 * Stand-in for the Huanxin helpdesk SDK's com.hyphenate.chat.ChatManager (not served here): holds the
 * conversations this stand-in knows, none unless messages were added.
 */
package com.hyphenate.chat;

import java.util.Hashtable;

public class ChatManager {
    private final Hashtable<String, Conversation> conversations = new Hashtable<>();

    public Hashtable<String, Conversation> getAllConversations() {
        return new Hashtable<>(conversations);
    }
}
