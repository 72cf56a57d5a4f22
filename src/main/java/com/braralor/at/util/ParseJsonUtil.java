/*
 * Parses JSON into the given class; empty input returns null.
 */
package com.braralor.at.util;

public class ParseJsonUtil {
	public static <T> T parseJsonToClass(String value, Class<T> targetClass) {
		if (StringUtil.isNotEmpty(value))
			return GsonUtil.fromJson(value, targetClass);
		return null;
	}
}
