/*
 * For what 1, builds a phone-list body from params[0] and POSTs it to the teacher-server endpoint
 * through VolleyUtil with code 1.
 */
package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.braralor.at.util.ParamsUtil;
import com.braralor.at.util.VolleyUtil;

public class PhoneAsyncTask extends BaseAsyncTask {

    public PhoneAsyncTask(Activity activity) {
        super(activity);
    }

    public PhoneAsyncTask(Fragment fragment) {
        super(fragment);

    }

    @Override
    public void doInBackground(Context context, int what, Class<?> t,String... params) {
        super.doInBackground(context, what,t, params);
        if (what == 1) {
            // Other params are ignored, and an empty array throws ArrayIndexOutOfBoundsException
            // before any request is made.
            String phoneList = ParamsUtil.postPhoneList(params[0]);
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 1, "https://service.example/middle-teacher-server/api/TeacherServer/single", phoneList);
        }
    }

}
