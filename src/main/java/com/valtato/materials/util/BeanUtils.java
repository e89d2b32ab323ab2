package com.valtato.materials.util;

import com.google.gson.Gson;

/**
 * Turns JSON text into a bean; the JSON keys are the bean's field names.
 */
public class BeanUtils {

    public static <T> T json2Bean(String json, Class<T> clazz) {
        // Fields absent from the JSON keep their defaults. Malformed text throws
        // JsonSyntaxException.
        return new Gson().fromJson(json, clazz);
    }
}
