/*
 * For what 1, builds a class-list body from params[0] and POSTs it to the teacher-server endpoint
 * through VolleyUtil with code 1.
 */
package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.braralor.at.util.ParamsUtil;
import com.braralor.at.util.VolleyUtil;

public class MyClassAsyncTask extends BaseAsyncTask {

    public MyClassAsyncTask(Activity activity) {
        super(activity);
    }

    public MyClassAsyncTask(Fragment fragment) {
        super(fragment);

    }
    @Override
    public void doInBackground(Context context, int what, Class<?> t,String... params) {
        super.doInBackground(context, what,t, params);
        if (what == 1) {
            // Only params[0] is read. Extra params are ignored, and an empty array throws
            // ArrayIndexOutOfBoundsException.
            String myClassList = ParamsUtil.postMyClassList(params[0]);
            VolleyUtil.volleyParams(context,t, Request.Method.POST, iBaseUI, 1, "https://service.example/middle-teacher-server/api/TeacherServer/single", myClassList);
        }
    }
}
