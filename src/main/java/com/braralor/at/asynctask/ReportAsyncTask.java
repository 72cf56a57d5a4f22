/*
 * Sends a report request: for request code 1 it builds a body from the first two params with
 * ParamsUtil.postReport and posts it to NetWork.SINGLE. Any other code runs only the base class
 * step.
 */
package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.braralor.at.commom.NetWork;
import com.braralor.at.util.ParamsUtil;
import com.braralor.at.util.VolleyUtil;

public class ReportAsyncTask extends BaseAsyncTask {

    public ReportAsyncTask(Activity activity) {
        super(activity);
    }

    public ReportAsyncTask(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void doInBackground(Context context, int what, Class<?> clazz, String... params) {
        super.doInBackground(context, what, clazz, params);
        if (what == 1) {
            // Fewer than two params throws ArrayIndexOutOfBoundsException here.
            String info = ParamsUtil.postReport(params[0], params[1]);
            VolleyUtil.volleyParams(context, clazz, Request.Method.POST, iBaseUI, 1, NetWork.SINGLE, info);
        }
    }
}
