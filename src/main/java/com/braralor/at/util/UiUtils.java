package com.braralor.at.util;

import android.content.Context;

/**
 * 界面尺寸换算
 */
public class UiUtils {

    /**
     * dp 转 px，四舍五入，例如密度 3.0 时 5dp 为 15px
     */
    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
