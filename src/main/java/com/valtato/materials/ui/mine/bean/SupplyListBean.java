/*
 * Holds one reply of the followed suppliers call: a status and message whose DataBean wraps a list
 * of ListBean entries, each with a long id, a nickname and a logo reference, all as plain getters
 * and setters with no checks.
 */
package com.valtato.materials.ui.mine.bean;

import java.util.List;

/**
 * Answer of the followed suppliers list (a page of suppliers).
 */
public class SupplyListBean {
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
         * The list sits one level under data, so readers go data, then list, and either may be
         * null.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private long id;
            private String nickname;
            /**
             * The logo is kept as the text given and is neither loaded nor checked here.
             */
            private String logo;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }
}
