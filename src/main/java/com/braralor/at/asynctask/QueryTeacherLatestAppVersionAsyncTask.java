/*
 * For what 1, POSTs a latest-version query to the teacher-server endpoint through VolleyUtil, with
 * iBaseUI and code 1; any other code sends nothing.
 */
package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.braralor.at.util.ParamsUtil;
import com.braralor.at.util.VolleyUtil;

public class QueryTeacherLatestAppVersionAsyncTask extends BaseAsyncTask {

    public QueryTeacherLatestAppVersionAsyncTask(Activity activity) {
        super(activity);
    }
    public QueryTeacherLatestAppVersionAsyncTask(Fragment fragment) {
        super(fragment);

    }

    @Override
    public void doInBackground(Context context, int what, Class<?> t, String... params) {
        super.doInBackground(context, what, t, params);

        //查询最新app版本
        if (what == 1) {
            // The body needs no input, so params is ignored and may be empty or omitted.
            String version = ParamsUtil.QueryTeacherLatestAppVersion();
            // t is passed through unchanged.
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 1, "https://service.example/middle-teacher-server/api/TeacherServer/single", version);
        }

    }
}
