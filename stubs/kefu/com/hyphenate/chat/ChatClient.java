/*
 * Stand-in for the Huanxin helpdesk SDK's com.hyphenate.chat.ChatClient (not served here): the chat
 * service is not rebuilt. Log-in and log-out answer through the callbacks on the main thread and
 * change the logged-in state; the chat manager holds no conversations of its own.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one shared client whose logged-in state is the user name that login sets and logout
 * clears.
 */
public class ChatClient {
    private static ChatClient instance;

    private final List<ConnectionListener> connectionListeners = new ArrayList<>();
    private final ChatManager chatManager = new ChatManager();
    private Options options;
    private String currentUser;

    public static synchronized ChatClient getInstance() {
        if (instance == null) {
            instance = new ChatClient();
        }
        return instance;
    }

    public boolean init(Context context, Options options) {
        this.options = options;
        return true;
    }

    public void addConnectionListener(ConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * Unlike the real service, the password is never checked: any non-empty user name logs in, and
     * an empty one fails with code 101.
     */
    public void login(final String userName, final String password, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(userName)) {
                    callback.onError(101, "user name is empty");
                    return;
                }
                currentUser = userName;
                callback.onSuccess();
                for (ConnectionListener listener : new ArrayList<>(connectionListeners)) {
                    listener.onConnected();
                }
            }
        });
    }

    public void logout(boolean unbindToken, final Callback callback) {
        currentUser = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public static class Options {
        private String appkey;
        private String tenantId;

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }
    }

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected(int errorCode);
    }
}
