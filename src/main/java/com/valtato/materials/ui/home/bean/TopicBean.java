/*
 * Holds a list of topics behind a status and message, with data as the list itself; each DataBean
 * has an id, title, picture reference, description and creation time. Only getters and setters
 * exist, so the list is null until it is set and its entries are stored as given.
 */
package com.valtato.materials.ui.home.bean;

import java.util.List;

public class TopicBean {

    private int status;
    private String message;
    /**
     * The getter returns this list itself, so changes made through it change this bean.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private long id;
        private String title;
        private String pic;
        private String description;
        /**
         * The creation time is a String, so no parsing, time zone or ordering is applied here, and
         * sorting the list by it would compare text.
         */
        private String createTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
