package com.braralor.at.util;

import com.google.gson.Gson;

/**
 * One shared Gson for turning the server's JSON into models.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    /**
     * Malformed JSON throws JsonSyntaxException; null or empty text gives null.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
