/*
 * Stand-in for the Huanxin helpdesk UI kit's com.hyphenate.helpdesk.easeui.util.IntentBuilder (not
 * served here): builds the Intent that opens the chat screen (the target class) with the chat's
 * settings as extras ("im_number", "title_name", "show_user_nick", "visitor_info").
 */
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.model.VisitorInfo;

public class IntentBuilder {
    private final Context context;
    private Class<?> targetClass;
    private String serviceIMNumber;
    private String titleName;
    private boolean showUserNick;
    private VisitorInfo visitorInfo;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo visitorInfo) {
        this.visitorInfo = visitorInfo;
        return this;
    }

    public Intent build() {
        Intent intent = targetClass != null ? new Intent(context, targetClass) : new Intent();
        intent.putExtra("im_number", serviceIMNumber);
        intent.putExtra("title_name", titleName);
        intent.putExtra("show_user_nick", showUserNick);
        if (visitorInfo != null) {
            intent.putExtra("visitor_info", visitorInfo);
        }
        return intent;
    }
}
