/*
 * Thin wrappers that build a new Gson on every call with HTML escaping disabled, so characters
 * such as '<', '>' and '=' stay literal in output; parse errors surface as JsonSyntaxException.
 */
package com.mg.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * Gson工具类
 */

public class GsonUtils {

	/**
	 * 不转义HTML字符
	 * @return Gson
	 */
	public static Gson getGson() {
		return new GsonBuilder().disableHtmlEscaping().create();
	}

	public static <T> T fromJson2(String json, Class<T> classOfT) throws JsonSyntaxException {
		return getGson().fromJson(json, classOfT);
	}

	public static <T> T fromJsonType(String json, Type type) throws JsonSyntaxException {
		return getGson().fromJson(json, type);
	}

	public static String toJson2(Object object) {
		return getGson().toJson(object);
	}
}
