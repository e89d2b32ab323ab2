/*
 * Persists four user-related beans as Gson JSON strings in SharedPref, each under its own key, and
 * mirrors each one in a static field. Save methods write the JSON and then replace the cached
 * object; delete methods remove the key and null the cache; get methods return the cache, loading
 * and parsing the stored JSON only when the field is null. All storage goes through
 * App.getInstance(), so the application instance must exist before any call.
 */
package com.valtato.materials.spCache;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.valtato.materials.App;
import com.valtato.materials.ui.city.bean.CityBean;
import com.valtato.materials.ui.home.bean.UserBean;
import com.valtato.materials.ui.login.bean.TokenBean;
import com.valtato.materials.ui.mine.bean.HuanxinBean;
import com.google.gson.Gson;

public class UserInfoManager {
    /**
     * In-memory copies of the stored beans; null means either not yet loaded or deleted.
     */
    private static TokenBean tokenBean;
    private static UserBean userBean;
    private static HuanxinBean huanxinBean;
    private static CityBean cityBean;
    private final static String USER_KEY = "sp_user_token";
    private final static String USER_INFO = "sp_user_info";
    private final static String USER_City = "sp_user_city";
    private final static String USER_Huanxin = "sp_user_huanxin";
    public static void saveUserToken(TokenBean bean){
        SharedPref.getInstance(App.getInstance()).putString(USER_KEY,new Gson().toJson(bean));
        // The cache holds the caller's own object, so later changes to it show in getUserToken but
        // reach storage only on another save.
        tokenBean = bean;
    }
    public static void delectUserToken(){
        SharedPref.getInstance(App.getInstance()).remove(USER_KEY);
        tokenBean = null;
    }
    public static TokenBean getUserToken(){
        if (tokenBean == null) {
            // When no token is stored this reads null, and Gson turns null into a null bean, so
            // the cache stays empty and storage is read again on the next call.
            String tokenJson = SharedPref.getInstance(App.getInstance()).getString(USER_KEY, null);
            tokenBean = new Gson().fromJson(tokenJson,TokenBean.class);
        }
        return tokenBean;
    }
    public static void saveUserInfo(UserBean bean){
        SharedPref.getInstance(App.getInstance()).putString(USER_INFO,new Gson().toJson(bean));
        userBean = bean;
    }
    public static void delectUserInfo(){
        SharedPref.getInstance(App.getInstance()).remove(USER_INFO);
        userBean = null;
    }
    public static UserBean getUserInfo(){
        if (userBean == null) {
            String userJson = SharedPref.getInstance(App.getInstance()).getString(USER_INFO, null);
            userBean = new Gson().fromJson(userJson,UserBean.class);
        }
        return userBean;
    }
    public static void saveUserCityInfo(CityBean bean){
        SharedPref.getInstance(App.getInstance()).putString(USER_City,new Gson().toJson(bean));
        cityBean = bean;
    }
    public static void delectUserCityInfo(){
        SharedPref.getInstance(App.getInstance()).remove(USER_City);
        cityBean = null;
    }
    public static CityBean getUserCityInfo(){
        if (cityBean == null) {
            String userJson = SharedPref.getInstance(App.getInstance()).getString(USER_City, null);
            cityBean = new Gson().fromJson(userJson,CityBean.class);
        }
        return cityBean;
    }
    public static void saveUserHuanxinInfo(HuanxinBean bean){
        SharedPref.getInstance(App.getInstance()).putString(USER_Huanxin,new Gson().toJson(bean));
        huanxinBean = bean;
    }
    /**
     * Removes the key used by saveUserHuanxinInfo and getUserHuanxinInfo.
     */
    public static void delectHuanxinCityInfo(){
        SharedPref.getInstance(App.getInstance()).remove(USER_Huanxin);
        huanxinBean = null;
    }
    public static HuanxinBean getUserHuanxinInfo(){
        if (huanxinBean == null) {
            String userJson = SharedPref.getInstance(App.getInstance()).getString(USER_Huanxin, null);
            huanxinBean = new Gson().fromJson(userJson,HuanxinBean.class);
        }
        return huanxinBean;
    }
}
