/*
 * Field annotation carrying an int value, retained at runtime so reflection can read it from
 * fields.
 */
package com.valtato.materials.ui.city.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Bind {
    public int value();
}
