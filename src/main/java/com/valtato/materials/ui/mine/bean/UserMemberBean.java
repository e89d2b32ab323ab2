/*
 * Holds one member-centre reply: status and message plus a DataBean with the member's nickname,
 * icon reference and phone as text, followed by seven int counts. MineFragment.getMemberCenter
 * writes each of these into its own view on the mine tab, and a null DataBean makes it leave the
 * screen as it was.
 */
package com.valtato.materials.ui.mine.bean;

/**
 * Answer of sso/getMemberCenter (the member centre of the "mine" tab): the member, and the counts
 * of the member's orders by state, favourite products, followed shops and browsed products.
 */
public class UserMemberBean {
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
         * A null nickname or phone is shown as an empty string by MineFragment, while the icon is
         * handed to Glide as it is.
         */
        private String nickname;
        private String icon;
        private String phone;
        /**
         * The four order counts, one per order state, each default to 0 and are shown as plain
         * decimal text without a cap, so 150 shows as 150, unlike the unread-message badge.
         */
        private int waitDeliverCount;
        private int waitReceiveCount;
        private int waitSignCount;
        private int finishCount;
        /**
         * collectionCount, attentionCount and readHistoryCount fill the favourites, followed-shops
         * and history numbers on the mine tab.
         */
        private int collectionCount;
        private int attentionCount;
        private int readHistoryCount;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getWaitDeliverCount() {
            return waitDeliverCount;
        }

        public void setWaitDeliverCount(int waitDeliverCount) {
            this.waitDeliverCount = waitDeliverCount;
        }

        public int getWaitReceiveCount() {
            return waitReceiveCount;
        }

        public void setWaitReceiveCount(int waitReceiveCount) {
            this.waitReceiveCount = waitReceiveCount;
        }

        public int getWaitSignCount() {
            return waitSignCount;
        }

        public void setWaitSignCount(int waitSignCount) {
            this.waitSignCount = waitSignCount;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
        }

        public int getCollectionCount() {
            return collectionCount;
        }

        public void setCollectionCount(int collectionCount) {
            this.collectionCount = collectionCount;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public int getReadHistoryCount() {
            return readHistoryCount;
        }

        public void setReadHistoryCount(int readHistoryCount) {
            this.readHistoryCount = readHistoryCount;
        }
    }
}
