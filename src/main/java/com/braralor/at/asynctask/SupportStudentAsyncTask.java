/*
 * For request code 1 it asks the parent-server endpoint NetWork.PARENTSERVER_SINGLE for one page
 * of entries. The four params are read in the order mainId, studyStage, pageIndex, pageSize. The
 * two paging values arrive as strings and are parsed to int before ParamsUtil.ListScholarTip
 * builds the body.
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
 * Description:列表解惑专区
 */

public class SupportStudentAsyncTask extends BaseAsyncTask {

    public SupportStudentAsyncTask(Activity activity) {
        super(activity);
    }

    public SupportStudentAsyncTask(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void doInBackground(Context context, int what, Class<?> clazz, String... params) {
        super.doInBackground(context, what, clazz, params);
        if (what == 1) {
            // With fewer than four params, the reads below throw ArrayIndexOutOfBoundsException.
            String mainId = params[0];
            String studyStage = params[1];
            String pageIndex = params[2];
            String pageSize = params[3];
            // pageIndex and pageSize must be decimal integer strings; Integer.parseInt throws
            // NumberFormatException on null, empty or non-numeric input.
            String info = ParamsUtil.ListScholarTip(mainId, studyStage, Integer.parseInt(pageIndex), Integer.parseInt(pageSize));
            VolleyUtil.volleyParams(context, clazz, Request.Method.POST, iBaseUI, 1, NetWork.PARENTSERVER_SINGLE, info);
        }
    }
}
