/*
 * Holds a server reply's message text and an integer order type, read and written only through
 * plain getters and setters.
 */
package com.valtato.materials.ui.mine.bean;

//网络请求成功后的实体类
public class MySalesBean {

    /**
     * msg : 接单失败请重试！
     * typeOrder : 1
     */

    private String msg;
    private int typeOrder;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTypeOrder() {
        return typeOrder;
    }

    public void setTypeOrder(int typeOrder) {
        this.typeOrder = typeOrder;
    }
}
