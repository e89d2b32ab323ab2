package com.valtato.materials.ui.city.bean;

/**
 * The chosen city as UserInfoManager stores it; nothing in the app reads a field of it yet.
 */
public class CityBean {
}
