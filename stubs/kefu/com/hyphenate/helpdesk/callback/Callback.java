/*
 * Stand-in for the Huanxin helpdesk SDK's com.hyphenate.helpdesk.callback.Callback (not served here):
 * the answer of an asynchronous call such as log-in or log-out.
 */
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
