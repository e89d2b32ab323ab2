/*
 * Empty BaseBean subclass that adds no fields or behaviour of its own.
 */
package com.valtato.materials.baseBean;

public class TestBean extends BaseBean{
}
