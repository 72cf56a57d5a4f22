package com.braralor.at.util;

import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.braralor.at.application.App;

/**
 * 应用版本与屏幕方向
 */
public class AppUtil {

    /**
     * 当前应用的版本名，例如 "1.2.0"。"" if the package cannot be read.
     */
    public static String getApkVersion() {
        App app = App.getInstance();
        try {
            String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 是否需要更新：服务器版本比当前版本新时为 true，按点分的数字逐段比较，例如 "1.2.10" 比 "1.2.9" 新。
     * A null or empty version, or a part that is not a number, gives false.
     */
    public static boolean isShouldUpdate(String currentVersion, String latestVersion) {
        if (StringUtil.isEmpty(currentVersion) || StringUtil.isEmpty(latestVersion)) {
            return false;
        }
        String[] current = currentVersion.trim().split("\\.");
        String[] latest = latestVersion.trim().split("\\.");
        try {
            for (int i = 0; i < Math.max(current.length, latest.length); i++) {
                // A missing part counts as 0, so "1.2" and "1.2.0" are the same version.
                int c = i < current.length ? Integer.parseInt(current[i].trim()) : 0;
                int l = i < latest.length ? Integer.parseInt(latest[i].trim()) : 0;
                if (l != c) {
                    return l > c;
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

    /**
     * 是否横屏：true 为横屏，false 为竖屏
     */
    public static boolean getscreen() {
        return App.getInstance().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }
}
