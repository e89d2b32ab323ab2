/*
 * Stand-in for the Huanxin helpdesk SDK's com.hyphenate.chat.EMMessageBody (not served here): the
 * body of a message; EMTextMessageBody is the kind the app reads.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
