/*
 * Parses JSON into an instance of the given class with a new Gson, returning null after printing
 * the trace on malformed input.
 */
package com.zaltabex.dlys.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class GsonUtils {

    public static <T> T fromJson(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(json, classOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }
}
