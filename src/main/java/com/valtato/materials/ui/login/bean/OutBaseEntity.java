package com.valtato.materials.ui.login.bean;

/**
 * description： 实体子类
 */
public class OutBaseEntity implements BaseEntity {
}
