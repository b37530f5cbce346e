/*
 * Shares one Gson instance, which is thread-safe, to parse JSON into a given class and to write
 * objects as JSON.
 */
package com.dravirex.zhongqing.util;

import com.google.gson.Gson;

/**
 * Gson conversion between JSON strings and beans.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
