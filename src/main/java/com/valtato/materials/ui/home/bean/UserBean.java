/*
 * Holds a reply of an int status, a message and a data object describing a user by username,
 * nickname, phone, icon and city strings. Every accessor stores or returns its field as is, so any
 * field never set stays null, or 0 for status.
 */
package com.valtato.materials.ui.home.bean;

public class UserBean {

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
     * The user's details: five independent strings with no format checks, so code reading icon or
     * phone must itself handle null or empty values.
     */
    public static class DataBean {

        private String username;
        private String nickname;
        private String phone;
        private String icon;
        private String city;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
