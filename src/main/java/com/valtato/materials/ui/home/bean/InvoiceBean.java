/*
 * Holds a response with status and message around a data object that wraps a list of entries. Each
 * entry has an id and six strings: category, type, name, mobile, emall and contentType. The
 * classes only store and return values, so the entries are reached through getData().getList(),
 * and either step is null until set.
 */
package com.valtato.materials.ui.home.bean;

import java.util.List;

public class InvoiceBean {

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

        /**
         * Null until setList is called; the getter returns this same list object.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry. category, type and contentType are free strings here, not enums, so any value
         * set is kept and comparisons must use equals with matching text. emall is stored as it
         * stands, with no format check.
         */
        public static class ListBean {

            private long id;
            private String category;
            private String type;
            private String name;
            private String mobile;
            private String emall;
            private String contentType;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getEmall() {
                return emall;
            }

            public void setEmall(String emall) {
                this.emall = emall;
            }

            public String getContentType() {
                return contentType;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }
        }
    }
}
