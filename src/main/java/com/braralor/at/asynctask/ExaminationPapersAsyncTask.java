/*
 * For what 1, builds a marking-history query from the stored teacherId and six caller params, then
 * POSTs it to NetWork.PAPER through VolleyUtil with code 1.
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

public class ExaminationPapersAsyncTask extends BaseAsyncTask {

    public ExaminationPapersAsyncTask(Activity activity) {
        super(activity);
    }

    public ExaminationPapersAsyncTask(Fragment fragment) {
        super(fragment);

    }

    @Override
    public void doInBackground(Context context, int what, Class<?> t, String... params) {
        super.doInBackground(context, what, t, params);
        if (what == 1) {
            // Needs six params. params[3] and params[4] go through Integer.parseInt, so a
            // non-numeric value throws NumberFormatException and no request is sent. teacherId
            // comes from App config, not from params.
            String historyOfMarking = ParamsUtil.queryHistoryOfMarking(App.getInstance().getConfig("teacherId")/*teacherId*/, params[0]/*项目编号*/, params[1]/*班级编号*/, params[2]/*搜索内容*/, Integer.parseInt(params[3]), Integer.parseInt(params[4]), params[5]/*status*/);
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 1, NetWork.PAPER, historyOfMarking);
        }

    }
}
