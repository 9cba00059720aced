/*
 * JSON helpers over Gson and org.json: reading a status field, mapping JSON to objects or lists,
 * and serializing lists, maps and objects. Each call creates its own Gson, so no configuration is
 * shared between methods. Only mapToJson enables complex map key serialization.
 */
package com.mg.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils {
    /**
     * 如果出现异常，返回-1
     */
    public final static int parseStatus(String jsonStr) {
        // Returns -1 for null or unparsable text, but optInt gives 0 when the key is missing: "{}"
        // yields 0 while "x" yields -1.
        if (jsonStr == null) {
            return -1;
        }
        int status = -1;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            status = jsonObject.optInt("status");

        } catch (JSONException e) {
        }

        return status;

    }

    /**
     * 转成任意对象
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        Gson gson = new Gson();
        T t = gson.fromJson(json, clazz);
        return t;
    }

    /**
     * 将json转换成对象列表
     */
    public static <T> ArrayList<T> parseList(String json, Class<T> clazz) {
        Gson gson = new Gson();
        Type jsonType = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        // Parses the array into JsonObject items first, then maps each to clazz; empty text or
        // "[]" gives an empty list rather than null.
        ArrayList<JsonObject> jsonObjList = gson.fromJson(json, jsonType);
        ArrayList<T> objectList = new ArrayList<T>();
        if (ListUtils.isEmpty(jsonObjList)) {
            return objectList;
        }
        for (JsonObject item : jsonObjList) {
            T t = new Gson().fromJson(item, clazz);
            objectList.add(t);
        }
        return objectList;
    }

    /**
     * list转JSON
     */
    public static String listToJson(List list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * map转JSON
     */
    public static String mapToJson(Map<String, String> hashMap) {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String json = gson.toJson(hashMap);
        return json;
    }

    /**
     * 对象转JSON
     */
    public static <T> String objectToJson(T t) {
        Gson gson = new Gson();
        return gson.toJson(t);
    }

}
