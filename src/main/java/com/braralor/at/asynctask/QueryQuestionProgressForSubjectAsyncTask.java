/*
 * Sends one of two teacherId-based queries to NetWork.PAPER through VolleyUtil with iBaseUI. what
 * 1 uses no params, and what 2 adds two.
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

public class QueryQuestionProgressForSubjectAsyncTask extends BaseAsyncTask {

    public QueryQuestionProgressForSubjectAsyncTask(Activity activity) {
        super(activity);
    }

    public QueryQuestionProgressForSubjectAsyncTask(Fragment fragment) {
        super(fragment);

    }

    @Override
    public void doInBackground(Context context, int what, Class<?> t, String... params) {
        super.doInBackground(context, what, t, params);

        if (what == 1) {
            // params is not read here, so it may be empty.
            String teacherTasks = ParamsUtil.QueryTeacherTasks(App.getInstance().getConfig("teacherId"));
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 1, NetWork.PAPER, teacherTasks);
        }
        //查询科目、题目平均分、完成进度
        if (what == 2) {
            // Fewer than two params throws ArrayIndexOutOfBoundsException before the request is
            // made.
            String questionP = ParamsUtil.QueryQuestionProgressForSubject(App.getInstance().getConfig("teacherId")/*teacherId*/,
                    params[0]/*项目编号*/,
                    params[1]/*科目id*/
            );
            // Passes the variable what rather than a literal; inside this branch it is always 2,
            // so the code still equals the branch number.
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, what, NetWork.PAPER, questionP);
        }

    }
}
