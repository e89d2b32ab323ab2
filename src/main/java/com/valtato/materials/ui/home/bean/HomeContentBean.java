package com.valtato.materials.ui.home.bean;

import java.util.List;

public class HomeContentBean {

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

        private List<HotCategoryListBean> hotCategoryList;

        public List<HotCategoryListBean> getHotCategoryList() {
            return hotCategoryList;
        }

        public void setHotCategoryList(List<HotCategoryListBean> hotCategoryList) {
            this.hotCategoryList = hotCategoryList;
        }

        public static class HotCategoryListBean {

            private String name;
            private boolean type;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isType() {
                return type;
            }

            public void setType(boolean type) {
                this.type = type;
            }
        }
    }
}
