// Stand-in for com.hq.adsdk.main.AllIntentUntil (an ad SDK), not served by a registry: shows no ad; goMainActivity
// opens the app's main screen, named by class name so the stand-in does not depend on app code.
package com.hq.adsdk.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AllIntentUntil {
    private static final String MAIN_ACTIVITY = "com.braralor.at.ui.activity.MainActivity";

    public static void goMainActivity(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, MAIN_ACTIVITY);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
