/*
 * Holds a response whose status and message sit beside a data list of comment entries. Each entry
 * has an id, the member's nick name and icon, a star count, text, pictures, a product attribute
 * and a creation time. Unlike the responses here that wrap items in a data object, data here is
 * the list itself, so getData() returns the entries directly.
 */
package com.valtato.materials.ui.home.bean;

import java.util.List;

public class CommentListBean {

    private int status;
    private String message;
    /**
     * The getter returns the same list object that was set, so changes made through it show in
     * this bean.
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

    /**
     * One comment. star is an int with no range check, so any value a caller sets is kept. pics,
     * productAttribute and createTime are held as plain strings and are not split or parsed here.
     */
    public static class DataBean {

        private long id;
        private String memberNickName;
        private String memberIcon;
        private int star;
        private String content;
        private String pics;
        private String productAttribute;
        private String createTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getMemberNickName() {
            return memberNickName;
        }

        public void setMemberNickName(String memberNickName) {
            this.memberNickName = memberNickName;
        }

        public String getMemberIcon() {
            return memberIcon;
        }

        public void setMemberIcon(String memberIcon) {
            this.memberIcon = memberIcon;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public String getProductAttribute() {
            return productAttribute;
        }

        public void setProductAttribute(String productAttribute) {
            this.productAttribute = productAttribute;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
