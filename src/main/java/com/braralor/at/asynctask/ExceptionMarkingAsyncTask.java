/*
 * Handles four request kinds against NetWork.PAPER, picked by what from 1 to 4. Each builds a body
 * with ParamsUtil and POSTs it through VolleyUtil with iBaseUI and the same code. Codes 1 and 2
 * add the stored teacherId, while 3 and 4 use caller params only.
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

public class ExceptionMarkingAsyncTask extends BaseAsyncTask {

    public ExceptionMarkingAsyncTask(Activity activity) {
        super(activity);
    }

    public ExceptionMarkingAsyncTask(Fragment fragment) {
        super(fragment);

    }

    @Override
    public void doInBackground(Context context, int what, Class<?> t, String... params) {
        super.doInBackground(context, what, t, params);
        if (what == 1) {
            // teacherId comes first here, followed by params[0] to params[2].
            String queryNext = ParamsUtil.exceptionPaperqueryNext(App.getInstance().getConfig("teacherId"), params[0], params[1],params[2]);
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 1, NetWork.PAPER, queryNext);
        }

        if (what == 2) {
            // teacherId is inserted fourth: params {p0,p1,p2,p3,p4} become (p0, p1, p2, teacherId,
            // p3, p4), so five params are needed.
            String upData = ParamsUtil.exceptionPaperUpdateScore(params[0], params[1], params[2], App.getInstance().getConfig("teacherId"), params[3], params[4]);
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 2, NetWork.PAPER, upData);
        }



        if (what == 3) {
            // Uses the same body builder as code 5 of QueryQuestionForMarkingAsyncTask, but is
            // passed on under code 3.
            String noticeScore = ParamsUtil.QueryAlarmScore(params[0], params[1], params[2]);
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 3, NetWork.PAPER, noticeScore);
        }

        if (what == 4) {
            String scoreSection = ParamsUtil.QueryScorePlateByQuestions(params[0], params[1], params[2]);
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 4, NetWork.PAPER, scoreSection);
        }
    }
}
