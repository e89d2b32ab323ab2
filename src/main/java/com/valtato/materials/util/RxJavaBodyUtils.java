package com.valtato.materials.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the JSON request bodies the @Body endpoints of ApiService take.
 */
public class RxJavaBodyUtils {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * The map as a JSON object; keys whose value is null are left out.
     */
    public static RequestBody getRequestBody(Map<String, Object> map) {
        return RequestBody.create(JSON_TYPE, JSON.toJSONString(map));
    }

    /**
     * The map as a JSON object; keys whose value is null are kept and sent as null.
     */
    public static RequestBody getRequestBodyNull(Map<String, Object> map) {
        return RequestBody.create(JSON_TYPE, JSON.toJSONString(map, SerializerFeature.WriteMapNullValue));
    }
}
