/*
 * Stand-in for the Huanxin helpdesk UI kit's com.hyphenate.helpdesk.easeui.UIProvider (not served
 * here): holds the application context the chat UI would use.
 */
package com.hyphenate.helpdesk.easeui;

import android.content.Context;

public class UIProvider {
    private static UIProvider instance;
    private Context context;

    public static synchronized UIProvider getInstance() {
        if (instance == null) {
            instance = new UIProvider();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
