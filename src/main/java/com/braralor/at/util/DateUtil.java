package com.braralor.at.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtil {

    /**
     * 友好的时间显示，输入 "yyyy-MM-dd HH:mm:ss"：刚刚、N分钟前、N小时前（今天）、昨天、前天、N天前（10天内），
     * 更早的显示日期 "yyyy-MM-dd"。Null gives ""; text in another format is returned as it is.
     */
    public static String friendlyTime(String sdate) {
        if (sdate == null) {
            return "";
        }
        Date time;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sdate);
        } catch (ParseException e) {
            return sdate;
        }
        long now = System.currentTimeMillis();
        long diff = now - time.getTime();
        if (diff < 0) {
            // A time in the future (clock skew) is shown as a plain date.
            return new SimpleDateFormat("yyyy-MM-dd").format(time);
        }
        // Whole calendar days between the two dates, so 23:50 yesterday is "昨天" at 00:10 today.
        int days = (int) Math.round((startOfDay(now) - startOfDay(time.getTime())) / (24.0 * 60 * 60 * 1000));
        if (days == 0) {
            long minutes = diff / (60 * 1000);
            if (minutes < 1) {
                return "刚刚";
            }
            if (minutes < 60) {
                return minutes + "分钟前";
            }
            return (minutes / 60) + "小时前";
        } else if (days == 1) {
            return "昨天";
        } else if (days == 2) {
            return "前天";
        } else if (days <= 10) {
            return days + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
