/*
 * Sends one of two POST requests to the teacher-server endpoint, chosen by what. Both branches
 * build the same body and differ only in the code handed to VolleyUtil along with iBaseUI.
 */
package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.braralor.at.util.ParamsUtil;
import com.braralor.at.util.VolleyUtil;

public class ClassPKAsyncTask extends BaseAsyncTask {

    public ClassPKAsyncTask(Activity activity) {
        super(activity);
    }

    public ClassPKAsyncTask(Fragment fragment) {
        super(fragment);

    }
    @Override
    public void doInBackground(Context context, int what, Class<?> t,String... params) {
        // The base method is empty, and any what other than 1 or 2 falls through both checks and
        // sends nothing.
        super.doInBackground(context, what,t, params);
        //查协作PK
        if (what == 1) {
            // Needs at least three params, rotated so params[1], params[2], params[0] fill the
            // arguments: {"a","b","c"} gives postClassPK("b","c","a").
            String classPK = ParamsUtil.postClassPK(params[1], params[2], params[0]);
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 1, "https://service.example/middle-teacher-server/api/TeacherServer/single", classPK);
        }
        //查班级PK
        if (what == 2) {
            String classClassPK = ParamsUtil.postClassPK(params[1], params[2], params[0]);
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 2, "https://service.example/middle-teacher-server/api/TeacherServer/single", classClassPK);
        }
    }
}
