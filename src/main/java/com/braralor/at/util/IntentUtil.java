/*
 * Starts activities, or builds intents for them, from whichever activity App reports as current,
 * so callers need no Context. When there is no current activity, the start methods do nothing and
 * the builder returns null.
 */
package com.braralor.at.util;

import android.app.Activity;
import android.content.Intent;

import com.braralor.at.application.App;

/**
 *
 * 说明：对Activity跳转进行统一的管理，简化代码，减少错误。
 */
public class IntentUtil {
    /**
     * 从当前Activity直接跳转到目标Activity.
     *
     * @param distinationActivity 目标Activity的类.
     */
    public static void startActivity(Class<? extends Activity> distinationActivity) {
        // A null current activity makes the call a silent no-op, so the caller gets no sign the
        // screen did not open.
        Activity activity = App.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Starting from an activity does not need FLAG_ACTIVITY_NEW_TASK. The application context
        // here only supplies the package for the target component.
        activity.startActivity(new Intent(activity.getApplicationContext(), distinationActivity));
    }

    /**
     * 从当前Activity跳转到目标Activity,同时把intent中的数据带到目标Activity中
     *
     * @param distinationActivity 目标Activity的类.
     * @param intent Intent数据.
     */
    public static void startActivity(Class<? extends Activity> distinationActivity, Intent intent) {
        Activity activity = App.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        Intent newIntent = new Intent(activity.getApplicationContext(), distinationActivity);
        // putExtras copies only the extras bundle of the given intent, so its action, data and
        // flags are not carried over.
        newIntent.putExtras(intent);
        activity.startActivity(newIntent);
    }

    /**
     * 创建一个跳转到目标Activity的Intent,同时把intent中的数据带入其中,但不启动跳转
     *
     * @param distinationActivity 目标Activity的类.
     * @param intent Intent数据.
     * @return 新建的Intent;没有当前Activity时返回null.
     */
    public static Intent startIntentActivity(Class<? extends Activity> distinationActivity, Intent intent) {
        Activity activity = App.getInstance().getCurrentActivity();
        if (activity == null) {
            return null;
        }
        // The intent is only built, not started. The caller must start it, for example to wait for
        // a result.
        Intent newIntent = new Intent(activity.getApplicationContext(), distinationActivity);
        newIntent.putExtras(intent);
        return newIntent;
    }
}
