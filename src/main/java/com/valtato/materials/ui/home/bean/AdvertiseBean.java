/*
 * Holds a response made of a status, a message and a list of advert entries, each with an id,
 * name, picture, link and product id. It is a plain holder with getters and setters and no logic.
 * Any field that is never set reads as 0 for the long values and null for the Strings.
 */
package com.valtato.materials.ui.home.bean;

import java.util.List;

public class AdvertiseBean {

    private int status;
    private String message;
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

        /**
         * A long, so it has to be converted before it is passed anywhere as text.
         */
        private long id;
        private String name;
        private String pic;
        private String url;
        /**
         * Kept apart from url, so an entry can carry a link, a product id, or both.
         */
        private long productId;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }
    }
}
