package com.braralor.at.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * 中国大陆手机号：11位，以13-19开头
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for null and for "". Blank text such as " " is not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 判断是否为手机号，例如 "13800138000"。前后的空格不算。
     */
    public static boolean isMobileNO(String mobiles) {
        if (isEmpty(mobiles)) {
            return false;
        }
        return MOBILE.matcher(mobiles.trim()).matches();
    }

    /**
     * 时间戳（毫秒）转成日期字符串，例如 ("1714530000000", "yyyy年MM月dd日")。
     * Null, empty, "null" or text that is not a number gives "".
     */
    public static String timeStamp2Date(String millis, String format) {
        if (isEmpty(millis) || "null".equals(millis)) {
            return "";
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(new Date(Long.parseLong(millis.trim())));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
