package com.valtato.materials.ui.login.bean;

/**
 * description： 实体父类
 */
public interface BaseEntity{
}
