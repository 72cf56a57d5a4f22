package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.braralor.at.application.App;
import com.braralor.at.commom.NetWork;
import com.braralor.at.util.ParamsUtil;
import com.braralor.at.util.VolleyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:填写点评网络访问
 */

public class SchoolWorkCommentsInfoAsyncTask extends BaseAsyncTask {
    public SchoolWorkCommentsInfoAsyncTask(Activity activity) {
        super(activity);
    }

    public SchoolWorkCommentsInfoAsyncTask(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void doInBackground(Context context, int what, Class<?> clazz, String... params) {
        super.doInBackground(context, what, clazz, params);
        // Code 1 needs five params; the teacher id is read from App config, not passed by the
        // caller.
        if (what == 1) {
            String info = ParamsUtil.teacherComment(App.getInstance().getConfig("teacherId"), params[0], params[1], params[2], params[3],
                    params[4]);
            VolleyUtil.volleyParams(context, clazz, Request.Method.POST, iBaseUI, 1, NetWork.SINGLE, info);
        }
        if (what == 2) {
            String teacherId = App.getInstance().getConfig("teacherId");
            String cmid = params[0];
            String cmr = params[1];
            String cma = params[2];
            String stuIds = params[3];
            String levels = params[4];
            String uri = params[5];
            // stuIds and levels are comma-separated, so "a,b,c" gives three entries; an empty
            // string gives one empty entry, not an empty array.
            String[] stuId = stuIds.split(",");
            List<String> lists1 = new ArrayList<>();
            for (int i = 0; i < stuId.length; i++) {
                lists1.add(stuId[i]);
            }
            // Arrays sized to match the lists, so toArray fills them in place rather than
            // allocating new ones.
            String[] s = new String[lists1.size()];
            String[] classLevels = levels.split(",");
            List<String> lists2 = new ArrayList<>();
            for (int i = 0; i < classLevels.length; i++) {
                lists2.add(classLevels[i]);
            }
            String[] f = new String[lists2.size()];
            // Code 2 needs six params in the order cmid, cmr, cma, stuIds, levels, uri.
            String info = ParamsUtil.sendComment(teacherId, cmid, cmr, cma, lists1.toArray(s), lists2.toArray(f), uri);
            // Reply is delivered as what 2, so afterBLExecuted can tell it apart from the code-1
            // reply.
            VolleyUtil.volleyParams(context, clazz, Request.Method.POST, iBaseUI, 2, NetWork.SINGLE, info);
        }
    }
}
