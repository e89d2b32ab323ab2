/*
 * Stand-in for the Huanxin helpdesk UI kit's com.hyphenate.helpdesk.easeui.util.SmileUtils (not
 * served here): this stand-in has no emoji images, so the text comes back as it is.
 */
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class SmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text);
    }
}
