/*
 * Passes each call to the base task step. For code 1 it also reads params 0 to 2 as scid, paperId
 * and extra, so that code needs at least three params.
 */
package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Description:在线测试网络访问
 */

public class TestAsyncTask extends BaseAsyncTask {

    public TestAsyncTask(Activity activity) {
        super(activity);
    }

    public TestAsyncTask(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void doInBackground(Context context, int what, Class<?> clazz, String... params) {
        super.doInBackground(context, what, clazz, params);
        if (what == 1) {
            String scid = params[0];
            String paperId = params[1];
            String extra = params[2];
        }
    }
}
