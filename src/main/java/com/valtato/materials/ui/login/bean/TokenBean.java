/*
 * Wraps the server's answer: status and message describe the outcome, and data holds the token.
 * The presenters forward the bean to the view only on status 200, or also on 404 for the WeChat
 * log-in; other statuses end in a toast of message.
 */
package com.valtato.materials.ui.login.bean;

/**
 * Answer of log-in and register: the member's token, sent back with each request by
 * GlobalParamInterceptor as "tokenHead + token".
 */
public class TokenBean {
    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;
        /**
         * The prefix placed in front of token when it is sent.
         */
        private String tokenHead;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getTokenHead() {
            return tokenHead;
        }

        public void setTokenHead(String tokenHead) {
            this.tokenHead = tokenHead;
        }
    }
}
