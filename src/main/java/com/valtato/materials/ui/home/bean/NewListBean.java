/*
 * Holds one list response: an outer status and message, a DataBean that wraps a list, and one
 * ListBean per entry with an id, title, alert text, creation time, read flag, creator logo and a
 * source table and id pair. All three types are plain mutable holders with one getter and one
 * setter per field and no logic, so nothing checks or derives any value. Unset int and long fields
 * read as 0, and unset String, DataBean and List fields read as null.
 */
package com.valtato.materials.ui.home.bean;

import java.util.List;

public class NewListBean {

    /**
     * The status code is kept as a raw int, and no constant or check here gives meaning to any
     * value, so callers compare it themselves.
     */
    private int status;
    private String message;
    /**
     * This stays null until setData is called, so a chain like getData().getList() needs a null
     * check first.
     */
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

        private List<ListBean> list;

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean; it is null until setList is called.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private long id;
            private String title;
            private String alert;
            private String createTime;
            /**
             * The read state is an int, not a boolean; its values are not checked here, and it is
             * 0 until set.
             */
            private int isRead;
            private String creatorLogo;
            /**
             * sourceTable and sourceId are two independent fields, and nothing here ties one to
             * the other or checks that they are set together.
             */
            private String sourceTable;
            private long sourceId;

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

            public String getAlert() {
                return alert;
            }

            public void setAlert(String alert) {
                this.alert = alert;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getIsRead() {
                return isRead;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public String getCreatorLogo() {
                return creatorLogo;
            }

            public void setCreatorLogo(String creatorLogo) {
                this.creatorLogo = creatorLogo;
            }

            public String getSourceTable() {
                return sourceTable;
            }

            public void setSourceTable(String sourceTable) {
                this.sourceTable = sourceTable;
            }

            public long getSourceId() {
                return sourceId;
            }

            public void setSourceId(long sourceId) {
                this.sourceId = sourceId;
            }
        }
    }
}
