/*
 * Overrides the overload without a result Class and handles only what 2, POSTing a paper-analysis
 * body through volleyStringParams with code 2.
 */
package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.braralor.at.util.ParamsUtil;
import com.braralor.at.util.VolleyUtil;

public class PaperAnalysisAsyncTask extends BaseAsyncTask {

    public PaperAnalysisAsyncTask(Activity activity) {
        super(activity);
    }

    public PaperAnalysisAsyncTask(Fragment fragment) {
        super(fragment);

    }
    @Override
    public void doInBackground(Context context, int what,String... params) {
        super.doInBackground(context, what, params);
        //试卷分析
        if (what == 2) {
            // Needs three params, passed in their given order.
            String info = ParamsUtil.paperAnalysis(params[0], params[1], params[2]);
            VolleyUtil.volleyStringParams(context,Request.Method.POST, iBaseUI, 2,"https://service.example/middle-teacher-server/api/TeacherServer/single", info);
        }
    }
}
