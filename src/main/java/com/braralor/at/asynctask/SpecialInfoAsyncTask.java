/*
 * For request code 1 it builds a query from the first param with
 * ParamsUtil.QueryScholarTipArticleById and posts it to NetWork.PARENTSERVER_SINGLE, the
 * parent-server endpoint, rather than the teacher server. Other codes run only the base step.
 */
package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.braralor.at.commom.NetWork;
import com.braralor.at.util.ParamsUtil;
import com.braralor.at.util.VolleyUtil;

/**
 * Description:专家答疑
 */

public class SpecialInfoAsyncTask extends BaseAsyncTask {

    public SpecialInfoAsyncTask(Activity activity) {
        super(activity);
    }

    public SpecialInfoAsyncTask(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void doInBackground(Context context, int what, Class<?> clazz, String... params) {
        super.doInBackground(context, what, clazz, params);
        if (what == 1) {
            // An empty params array throws ArrayIndexOutOfBoundsException at params[0].
            String info = ParamsUtil.QueryScholarTipArticleById(params[0]);
            VolleyUtil.volleyParams(context, clazz, Request.Method.POST, iBaseUI, 1, NetWork.PARENTSERVER_SINGLE, info);
        }
    }
}
