/*
 * Holds a list of projects behind a status and message. DataBean wraps the list, and each ListBean
 * carries a project's id, name, category id and name, start time, company and city. Each ListBean
 * also nests an AddressBean with one full address: its own id, contact name, phone and place
 * fields. ProvinceBean stores the same AddressBean type, so one address object can pass from a
 * project entry to a picker entry. All types are plain holders, and no method fills, joins or
 * checks any field.
 */
package com.valtato.materials.ui.home.bean;

import java.util.List;

public class ProjectListBean {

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

        public static class ListBean {

            private long id;
            private String name;
            /**
             * The category is held twice, as categoryId and as categoryName; the two are set
             * separately, and nothing here keeps them in step.
             */
            private String categoryName;
            /**
             * Null until setAddress is called, so reading getAddress().getCity() needs a null
             * check first.
             */
            private AddressBean address;
            private String startTime;
            private long categoryId;
            private String company;
            /**
             * This project-level city is separate from address.city, and the two can differ, since
             * neither setter touches the other.
             */
            private String city;

            /**
             * The start time is a String, stored as given with no parsing.
             */
            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public long getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(long categoryId) {
                this.categoryId = categoryId;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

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

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public AddressBean getAddress() {
                return address;
            }

            public void setAddress(AddressBean address) {
                this.address = address;
            }

            /**
             * One address record, with an id independent of the project id above; province, city,
             * region and the detail line are separate Strings, and nothing here combines them.
             */
            public static class AddressBean {

                /**
                 * Reads 0 until set, so a caller cannot tell an unset id from a real id of 0.
                 */
                private long id;
                private String name;
                private String phoneNumber;
                private String province;
                private String city;
                private String region;
                private String detailAddress;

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

                public String getPhoneNumber() {
                    return phoneNumber;
                }

                public void setPhoneNumber(String phoneNumber) {
                    this.phoneNumber = phoneNumber;
                }

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getRegion() {
                    return region;
                }

                public void setRegion(String region) {
                    this.region = region;
                }

                public String getDetailAddress() {
                    return detailAddress;
                }

                public void setDetailAddress(String detailAddress) {
                    this.detailAddress = detailAddress;
                }
            }
        }
    }
}
