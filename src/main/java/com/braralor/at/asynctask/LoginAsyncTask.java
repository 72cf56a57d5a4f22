/*
 * For what 1, builds a login body from two params and POSTs it to the teacher-server endpoint,
 * handing VolleyUtil the result Class, iBaseUI and code 1.
 */
package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.braralor.at.util.ParamsUtil;
import com.braralor.at.util.VolleyUtil;

public class LoginAsyncTask extends BaseAsyncTask {

    public LoginAsyncTask(Activity activity) {
        super(activity);
    }

    public LoginAsyncTask(Fragment fragment) {
        super(fragment);

    }
    @Override
    public void doInBackground(Context context, int what, Class<?> t,String... params) {
        super.doInBackground(context, what,t, params);
        if (what == 1) {
            // params[0] and params[1] pass straight through; other what values skip the request
            // entirely.
            String code = ParamsUtil.postLogin(params[0], params[1]);
            VolleyUtil.volleyParams(context,t, Request.Method.POST, iBaseUI, 1, "https://service.example/middle-teacher-server/api/TeacherServer/single", code);
        }
    }
}
