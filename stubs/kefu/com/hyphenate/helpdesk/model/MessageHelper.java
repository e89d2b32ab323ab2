/*
 * Stand-in for the Huanxin helpdesk SDK's com.hyphenate.helpdesk.model.MessageHelper (not served
 * here): tells which helpdesk extension a message carries.
 */
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

public class MessageHelper {
    public enum ExtMsgType {
        GeneralMsg, EvaluationMsg, OrderMsg, TrackMsg, FormMsg, ArticlesMsg, RobotMenuMsg, ToCustomServiceMsg,
        CustomEmojiMsg
    }

    /** The stand-in's messages carry no helpdesk extension. */
    public static ExtMsgType getMessageExtType(Message message) {
        return ExtMsgType.GeneralMsg;
    }
}
