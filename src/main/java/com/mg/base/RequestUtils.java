/*
 * Converts request objects and file lists into forms an OkHttp-based HTTP layer can send. Outputs
 * are flat string maps from a BaseReq via Gson, file RequestBody parts keyed for multipart fields,
 * a quoted array string and a query string. Nothing is stored between calls.
 */
package com.mg.base;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mg.base.http.http.req.BaseReq;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestUtils {

    /**
     * 将BaseReq对象按Map<String, List<String>>解析后转换成Map
     *
     * @param req
     * @return
     */
    public static Map<String, String> toListParamMap(BaseReq req) {
        Gson gson2 = new Gson();

        Type type = new TypeToken<List<String>>() {
        }.getType();
        // The LinkedHashMap keeps the field order of the Gson tree; Gson leaves null fields out of
        // the tree by default, so they get no entry.
        JsonObject json = gson2.toJsonTree(req).getAsJsonObject();
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonArray()) {
                List<String> list = gson2.fromJson(value, type);
                // Arrays become their List toString form, so ["a","b"] is stored as "[a, b]";
                // primitives use their plain text and nested objects their JSON text.
                map.put(entry.getKey(), String.valueOf(list));
            } else {
                map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return map;
    }

    /**
     * 将BaseReq对象转换成Map<String, String>
     *
     * @param req 请求参数对象
     * @return
     */
    public static Map<String, String> toStringParamMap(BaseReq req) {
        Gson gson2 = new Gson();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // Round-trips through JSON text. Numbers and booleans come back as strings, while a field
        // that serializes to an object or array does not fit the String values.
        Map<String, String> map = gson2.fromJson(gson2.toJson(req), type);
        return map;
    }

    /**
     * 将文件列表转换成请求体Map
     *
     * @param fileList
     * @param mediaTypeText
     * @return
     */
    public static Map<String, RequestBody> buildFileParts(List<File> fileList, String mediaTypeText) {
        Map<String, RequestBody> fileMap = new HashMap<>();
        for (int i = 0; i < fileList.size(); i++) {
            // For file "a.jpg" at index 0 the key is file0"; filename="a.jpg. Placed inside
            // name="...", it closes the name and adds the file name to the part's header.
            String keyName = "file" + i + "\"; filename=\"" + fileList.get(i).getName();
            RequestBody fileBody = RequestBody.create(MediaType.parse(mediaTypeText), fileList.get(i));
            fileMap.put(keyName, fileBody);
        }
        return fileMap;
    }

    public static <T> String toJsonArrayString(List<T> items) {
        // Elements are quoted via toString without escaping, so [a, 1] gives ["a","1"]; a null or
        // empty list gives "[]".
        String linkValue = "[";
        if (items != null) {
            boolean isFirst = true;
            Iterator<T> iterator = items.iterator();
            while ((iterator.hasNext())) {
                if (isFirst) {
                    linkValue = linkValue + "\"";
                    linkValue = linkValue + iterator.next();
                    linkValue = linkValue + "\"";
                } else {
                    linkValue = linkValue + ",";
                    linkValue = linkValue + "\"";
                    linkValue = linkValue + iterator.next();
                    linkValue = linkValue + "\"";
                }
                isFirst = false;
            }
        }
        linkValue = linkValue + "]";
        return linkValue;
    }

    /**
     * Build query string
     *
     * @param mParamMap
     * @return
     */
    public static String buildQueryString(Map<String, String> mParamMap) {
        StringBuilder queryBuilder = new StringBuilder();
        Iterator<String> iterator = mParamMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = mParamMap.get(key);
            queryBuilder.append(key);
            queryBuilder.append("=");
            // Keys and values are appended without URL encoding, and a null value yields "key=".
            // For example {a=1, b=null} gives "a=1&b=", in the map's iteration order.
            if (value != null) {
                queryBuilder.append(value);
            }
            if (iterator.hasNext()) {
                queryBuilder.append("&");
            }
        }
        return queryBuilder.toString();
    }
}
