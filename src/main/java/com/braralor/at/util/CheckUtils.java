package com.braralor.at.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 判空等检查
 */
public class CheckUtils {

    private static final Pattern NUMBER = Pattern.compile("^-?\\d+(\\.\\d+)?$");

    /**
     * True for null, and for empty text (String, StringBuffer…), an empty collection, map or
     * array. Any other object, a boxed number included, is not empty.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    /**
     * 是否为空：null，或空的文本、集合、数组（同 isEmpty）
     */
    public static boolean isNull(Object obj) {
        return isEmpty(obj);
    }

    /**
     * null 转成 ""，其余原样返回，so the result can be compared or shown without a null check.
     */
    public static String isEmptyString(String str) {
        return str == null ? "" : str;
    }

    /**
     * 是否为数字，例如 "10"、"7.5"、"-1"。Null, "" and ".5" are not.
     */
    public static boolean isNumber(String str) {
        return !isEmpty(str) && NUMBER.matcher(str.trim()).matches();
    }

    /**
     * 是否为合并的题块，例如 "14-15" 或 "13,14"（也认中文逗号、顿号）。A single question such as
     * "13" or "B1" is not.
     */
    public static boolean isMoreSubject(String questionNo) {
        if (isEmpty(questionNo)) {
            return false;
        }
        return questionNo.contains("-") || questionNo.contains(",")
                || questionNo.contains("，") || questionNo.contains("、");
    }
}
