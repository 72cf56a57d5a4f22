/*
 * Posts a contact-list body built from params[0] to the teacher-server endpoint when what is 1;
 * other codes send nothing.
 */
package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.braralor.at.util.ParamsUtil;
import com.braralor.at.util.VolleyUtil;

public class ContactsAsyncTask extends BaseAsyncTask {

    public ContactsAsyncTask(Activity activity) {
        super(activity);
    }
    public ContactsAsyncTask(Fragment fragment) {
        super(fragment);

    }
    @Override
    public void doInBackground(Context context, int what, Class<?> t,String... params) {
        super.doInBackground(context, what,t, params);
        //联系人列表
        if (what == 1) {
            // An empty params array throws ArrayIndexOutOfBoundsException here, before VolleyUtil
            // is reached.
            String contactList = ParamsUtil.postContactList(params[0]);
            // The result Class t is passed through unchanged.
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 1, "https://service.example/middle-teacher-server/api/TeacherServer/single", contactList);
        }
    }
}
