/*
 * Thin helpers over one shared Gson. They parse text into a JsonObject, into one typed instance,
 * or into a typed list element by element, or they read a single field as text. Malformed text or
 * the wrong top-level shape makes Gson throw its runtime exceptions instead of returning null.
 */
package com.velrolio.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 解析
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    public static JsonObject toJsonObject(String json) {
        return new JsonParser().parse(json).getAsJsonObject();
    }

    public static <T> T fromJsonString(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }

    /**
     * 取 json 对象中某个字段的文本，没有时返回 ""
     */
    public static String getString(String json, String key) {
        JsonElement element = toJsonObject(json).get(key);
        // A missing key or JSON null gives "". A number such as 5 comes back as "5".
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
