package com.app.itssky.mylibrary.utils;

import android.content.Context;

import java.io.IOException;

/**
 * Reads bundled JSON assets and parses JSON text into beans.
 */
public class LocalJsonResolutionUtils {

    /**
     * Returns the asset fileName as UTF-8 text, or an empty string when it cannot be read.
     */
    public static String getJson(Context context, String fileName) {
        try {
            return ConvertUtils.toString(context.getAssets().open(fileName));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Parses json into an instance of type with Gson; empty json gives null.
     */
    public static <T> T JsonToObject(String json, Class<T> type) {
        return GsonUtils.jsonToJavaBean(json, type);
    }
}
