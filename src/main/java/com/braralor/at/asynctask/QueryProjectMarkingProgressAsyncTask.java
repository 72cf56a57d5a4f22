/*
 * For what 1, builds a project-progress body from params[0] and POSTs it with code 1. It targets
 * the MarkingServer endpoint, not TeacherServer.
 */
package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.braralor.at.util.ParamsUtil;
import com.braralor.at.util.VolleyUtil;

public class QueryProjectMarkingProgressAsyncTask extends BaseAsyncTask {

    public QueryProjectMarkingProgressAsyncTask(Activity activity) {
        super(activity);
    }

    public QueryProjectMarkingProgressAsyncTask(Fragment fragment) {
        super(fragment);

    }
    @Override
    public void doInBackground(Context context, int what, Class<?> t,String... params) {
        // Other what values send nothing.
        super.doInBackground(context, what,t, params);
        //查询项目进度
        if (what == 1) {
            // Only params[0] is read; an empty array throws ArrayIndexOutOfBoundsException.
            String projectMarkingProgress = ParamsUtil.QueryProjectMarkingProgress(params[0]);
            VolleyUtil.volleyParams(context,t, Request.Method.POST, iBaseUI, 1, "https://service.example/middle-teacher-server/api/MarkingServer/single", projectMarkingProgress);
        }
    }
}
