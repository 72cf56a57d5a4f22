/*
 * Converts dp to px and reads screen size from the App's display metrics, fetched anew on each
 * call.
 */
package com.braralor.at.util;

import android.util.DisplayMetrics;

import com.braralor.at.application.App;

/**
 * 屏幕尺寸与 dp/px 换算，使用应用的显示参数
 */
public class DensityUtils {

    private static DisplayMetrics metrics() {
        return App.getInstance().getResources().getDisplayMetrics();
    }

    /**
     * dp 转 px，四舍五入，例如密度 2.0 时 35dp 为 70px
     */
    public static int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds half up, e.g. density 1.5 and 3dp give 4.5+0.5, so
        // 5px.
        return (int) (dpValue * metrics().density + 0.5f);
    }

    /**
     * 屏幕宽度（px），随横竖屏变化
     */
    public static int getScreenW() {
        return metrics().widthPixels;
    }

    /**
     * 屏幕高度（px），随横竖屏变化
     */
    public static int getScreenH() {
        return metrics().heightPixels;
    }
}
