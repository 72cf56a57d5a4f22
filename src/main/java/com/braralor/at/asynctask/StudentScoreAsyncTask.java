/*
 * Sends student score and follow requests to NetWork.SINGLE, chosen by the request code. Code 1
 * posts four params through ParamsUtil.postStudentScore. Codes 2 and 3 both use
 * ParamsUtil.postStudentAttention with the first two params and the stored teacher id, and they
 * differ only in the action string. Each code is passed on unchanged to VolleyUtil.
 */
package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.braralor.at.application.App;
import com.braralor.at.commom.NetWork;
import com.braralor.at.util.ParamsUtil;
import com.braralor.at.util.VolleyUtil;

/**
 * Description:学生信息
 */

public class StudentScoreAsyncTask extends BaseAsyncTask {

    public StudentScoreAsyncTask(Activity activity) {
        super(activity);
    }

    public StudentScoreAsyncTask(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void doInBackground(Context context, int what, Class<?> clazz, String... params) {
        super.doInBackground(context, what, clazz, params);
        if (what == 1) {
            String info = ParamsUtil.postStudentScore(params[0], params[1], params[2], params[3]);
            VolleyUtil.volleyParams(context, clazz, Request.Method.POST, iBaseUI, 1, NetWork.SINGLE, info);
        }
        if (what == 2) {
            // The teacher id comes from App config, not from params, so only two params are needed
            // here.
            String info = ParamsUtil.postStudentAttention(params[0], params[1], App.getInstance().getConfig("teacherId"), "ADD_STUDENT_FOLLOW");
            VolleyUtil.volleyParams(context, clazz, Request.Method.POST, iBaseUI, 2, NetWork.SINGLE, info);

        }
        if (what == 3) {
            String info = ParamsUtil.postStudentAttention(params[0], params[1], App.getInstance().getConfig("teacherId"), "DELETE_STUDENT_FOLLOW");
            VolleyUtil.volleyParams(context, clazz, Request.Method.POST, iBaseUI, 3, NetWork.SINGLE, info);
        }
    }
}
