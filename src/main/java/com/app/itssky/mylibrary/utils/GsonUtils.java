package com.app.itssky.mylibrary.utils;

import com.google.gson.Gson;

/**
 * Gson parsing shared by the app.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * Parses json into an instance of type; null or empty json gives null.
     */
    public static <T> T jsonToJavaBean(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
