/*
 * Handles seven marking operations against NetWork.PAPER, chosen by what from 1 to 7. Each builds
 * a body with ParamsUtil and POSTs it through VolleyUtil, passing iBaseUI and a code equal to the
 * branch's what. Codes 1 to 4 add the stored teacherId, while 5 to 7 use only caller params.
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

public class QueryQuestionForMarkingAsyncTask extends BaseAsyncTask {

    public QueryQuestionForMarkingAsyncTask(Activity activity) {
        super(activity);
    }

    public QueryQuestionForMarkingAsyncTask(Fragment fragment) {
        super(fragment);

    }

    @Override
    public void doInBackground(Context context, int what, Class<?> t, String... params) {
        super.doInBackground(context, what, t, params);
        if (what == 1) {
            // Needs four params; the last argument is the fixed value 1, not a caller input.
            String questionForMarking = ParamsUtil.QueryQuestionForMarking(App.getInstance().getConfig("teacherId")/*teacherId*/,
                    params[0]/*项目编号*/,
                    params[1]/*题号*/,
                    params[2],
                    params[3]
                    ,1);
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 1, NetWork.PAPER, questionForMarking);
        }

        if (what == 2) {
            // teacherId is slotted in fourth: {p0,p1,p2,p3} becomes (p0, p1, p2, teacherId, p3).
            String markAsException = ParamsUtil.MarkAsException(params[0], params[1], params[2], App.getInstance().getConfig("teacherId"), params[3]);
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 2, NetWork.PAPER, markAsException);
        }

        if (what == 3) {
            // Needs six params. teacherId again sits fourth, so params[3] to params[5] shift one
            // place right.
            String marking = ParamsUtil.Marking(params[0], params[1], params[2], App.getInstance().getConfig("teacherId"), params[3], params[4], params[5]);
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 3, NetWork.PAPER, marking);

        }

        if (what == 4) {
            // Same argument layout as code 3: six params with teacherId fourth.
            String upData = ParamsUtil.UpdateHistoryScore(params[0], params[1], params[2], App.getInstance().getConfig("teacherId"), params[3], params[4], params[5]);
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 4, NetWork.PAPER, upData);
        }

        if (what == 5) {
            // Uses the same builder as code 3 in ExceptionMarkingAsyncTask, but is passed on with
            // code 5, so callers must match the code of the helper they used.
            String noticeScore = ParamsUtil.QueryAlarmScore(params[0], params[1], params[2]);
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 5, NetWork.PAPER, noticeScore);
        }

        if (what == 6) {
            // Only params[0] is read.
            String projectInfo = ParamsUtil.QueryProjectInfo(params[0]);
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 6, NetWork.PAPER, projectInfo);
        }

        if (what == 7) {
            // Uses the same builder as code 4 in ExceptionMarkingAsyncTask, passed on with code 7.
            String scoreSection = ParamsUtil.QueryScorePlateByQuestions(params[0], params[1], params[2]);
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 7, NetWork.PAPER, scoreSection);
        }
    }
}
