package com.valtato.materials.baseBean;

import java.util.List;

/**
 * One day of the delivery-time dialog with its time slots.
 */
public class SimulationBean {
    private String name;
    /**
     * Whether this day is the chosen one; false until set.
     */
    private boolean click;
    /**
     * Null until set, so readers of the slots must check.
     */
    private List<SimulationListBean> listBean;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public List<SimulationListBean> getListBean() {
        return listBean;
    }

    public void setListBean(List<SimulationListBean> listBean) {
        this.listBean = listBean;
    }

    /**
     * One time slot of a day: name is the range, time the day label and the range.
     */
    public static class SimulationListBean {
        private String name;
        private String time;
        /**
         * Whether this slot is the chosen one; false until set.
         */
        private boolean click;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
