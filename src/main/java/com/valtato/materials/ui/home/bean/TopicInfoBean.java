/*
 * Holds a reply made of an int status, a message and a data object whose one field is a content
 * string. Every getter and setter stores or returns its field as is, with no checks, so unset
 * fields stay null.
 */
package com.valtato.materials.ui.home.bean;

public class TopicInfoBean {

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

    /**
     * The payload; content stays null until a setter fills it.
     */
    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
