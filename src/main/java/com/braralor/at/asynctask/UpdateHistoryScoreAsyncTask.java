/*
 * For request code 1 it posts six params plus the stored teacher id to the marking endpoint
 * NetWork.MARKING_SINGLE through ParamsUtil.UpdateHistoryScore. Other codes run only the base
 * step.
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
 * Description:历史成绩
 */

public class UpdateHistoryScoreAsyncTask extends BaseAsyncTask {

    public UpdateHistoryScoreAsyncTask(Activity activity) {
        super(activity);
    }

    public UpdateHistoryScoreAsyncTask(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void doInBackground(Context context, int what, Class<?> clazz, String... params) {
        super.doInBackground(context, what, clazz, params);
        if (what == 1) {
            String teacherId = App.getInstance().getConfig("teacherId");
            String classId = params[0];
            String stuId = params[1];
            String start = params[2];
            String count = params[3];
            String cmid = params[4];
            String uri = params[5];
            // The helper takes its arguments in a different order from params: count comes before
            // teacherId and start. So params[3] (count) becomes the third argument and params[2]
            // (start) the fifth.
            String info = ParamsUtil.UpdateHistoryScore(classId,stuId,count,teacherId,start,cmid,uri);
            VolleyUtil.volleyParams(context,clazz,Request.Method.POST,iBaseUI,1,NetWork.MARKING_SINGLE,info);
        }
    }

}
