/*
 * Declares an empty public class with no fields or methods.
 */
package com.valtato.materials.ui.mine;

public class MyUserProvider {

}
