/*
 * For what 1, builds a body from three params and POSTs it to the teacher-server endpoint through
 * VolleyUtil with code 1 and iBaseUI.
 */
package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.braralor.at.util.ParamsUtil;
import com.braralor.at.util.VolleyUtil;

public class KemuAsyncTask extends BaseAsyncTask {

    public KemuAsyncTask(Activity activity) {
        super(activity);
    }

    public KemuAsyncTask(Fragment fragment) {
        super(fragment);

    }
    @Override
    public void doInBackground(Context context, int what, Class<?> t,String... params) {
        // Any what other than 1 sends nothing.
        super.doInBackground(context, what,t, params);
        if (what == 1) {
            // params[0] to params[2] go in unchanged order; fewer than three throws
            // ArrayIndexOutOfBoundsException.
            String kemu = ParamsUtil.postReportKemu(params[0], params[1], params[2]);
            VolleyUtil.volleyParams(context,t, Request.Method.POST, iBaseUI, 1, "https://service.example/middle-teacher-server/api/TeacherServer/single", kemu);
        }
    }
}
