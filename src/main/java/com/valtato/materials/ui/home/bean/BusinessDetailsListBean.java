/*
 * Holds a response with an int status, a message and a data object whose only content is a list of
 * item entries, each with an id, name, picture, price, sale count and supply type. Every class
 * here only stores what its setters receive and returns it from its getters, with no checks or
 * copying. A caller reaches the items through getData().getList() and must allow for either step
 * being null if its setter was never called.
 */
package com.valtato.materials.ui.home.bean;

import java.math.BigDecimal;
import java.util.List;

public class BusinessDetailsListBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One listed item. The int and long fields read as zero until set, and the string and
         * price fields read as null. price is a BigDecimal, so decimal amounts keep their exact
         * digits.
         */
        public static class ListBean {

            private long id;
            private String name;
            private String pic;
            private BigDecimal price;
            private int sale;
            private int supplyType;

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

            public BigDecimal getPrice() {
                return price;
            }

            public void setPrice(BigDecimal price) {
                this.price = price;
            }

            public int getSale() {
                return sale;
            }

            public void setSale(int sale) {
                this.sale = sale;
            }

            public int getSupplyType() {
                return supplyType;
            }

            public void setSupplyType(int supplyType) {
                this.supplyType = supplyType;
            }
        }
    }
}
