package com.valtato.materials.baseBean;

/**
 * An answer whose data the app does not read: only status and message.
 */
public class NullBean extends BaseBean {
}
