// Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics SDK): com.umeng.umsdk:analytics:8.0.0 is served,
// but it does not run here (VerifyError or NoSuchMethodError inside com.umeng.commonsdk), so this records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
