/*
 * Null-safe emptiness checks: a null list counts as empty, and isNotEmpty returns the opposite of
 * isEmpty.
 */
package com.mg.base;

import java.util.List;

/**
 * 集合操作
 */
public class ListUtils {

	public static <V> boolean isEmpty(List<V> dataList) {

		if (dataList == null) {
			return true;
		}

		if (dataList.size() == 0) {
			return true;
		}

		return false;

	}

	public static <V> boolean isNotEmpty(List<V> dataList) {

		if (dataList == null) {
			return false;
		}

		if (dataList.size() == 0) {
			return false;
		}

		return true;

	}


}
