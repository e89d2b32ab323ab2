/*
 * Plain fields of the WeChat profile. LoginPresenter.wxlogin receives it next to the openid and
 * passes it unchanged to the view together with the log-in answer. Being Serializable lets it
 * travel as an Intent extra.
 */
package com.valtato.materials.ui.login.bean;

import java.io.Serializable;

/**
 * The WeChat user as the sign-in returns it; handed to the binding screen in an Intent.
 */
public class WeixinBean implements Serializable {
    private String openid;
    private String nickname;
    private String sex;
    private String city;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
