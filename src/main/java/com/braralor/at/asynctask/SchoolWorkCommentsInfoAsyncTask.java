/*
 * Submits teacher comments through one of two POST requests to NetWork.SINGLE, chosen by the
 * request code. Both requests read the teacher id from App's stored config rather than from
 * params. Code 1 passes five params straight to ParamsUtil.teacherComment. Code 2 splits the
 * student id and name lists into arrays before calling ParamsUtil.sendComment. The two if blocks
 * are independent, so any code other than 1 or 2 runs only the base step.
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
        if (what == 1) {
            // Code 1 needs at least five params, forwarded in their given order after the teacher
            // id.
            String info = ParamsUtil.teacherComment(App.getInstance().getConfig("teacherId"), params[0], params[1], params[2], params[3],
                    params[4]);
            VolleyUtil.volleyParams(context, clazz, Request.Method.POST, iBaseUI, 1, NetWork.SINGLE, info);
        }
        if (what == 2) {
            String teacherId = App.getInstance().getConfig("teacherId");
            String projectId = params[0];
            String subjectId = params[1];
            String classId = params[2];
            String studentIds = params[3];
            String studentNames = params[4];
            String content = params[5];
            // studentIds and studentNames are comma-separated, so "a,b,c" gives three entries; an empty
            // string gives one empty entry, not an empty array.
            String[] splitIds = studentIds.split(",");
            List<String> studentIdList = new ArrayList<>();
            for (int i = 0; i < splitIds.length; i++) {
                studentIdList.add(splitIds[i]);
            }
            // The array is sized to the list, so toArray below fills and returns this same array
            // instead of allocating a new one.
            String[] studentIdArray = new String[studentIdList.size()];
            // Ids and names are split separately and their lengths are not compared here, so the
            // caller must keep the two lists aligned entry by entry.
            String[] splitNames = studentNames.split(",");
            List<String> studentNameList = new ArrayList<>();
            for (int i = 0; i < splitNames.length; i++) {
                studentNameList.add(splitNames[i]);
            }
            String[] studentNameArray = new String[studentNameList.size()];
            // Code 2 needs six params in the order projectId, subjectId, classId, studentIds, studentNames, content.
            String info = ParamsUtil.sendComment(teacherId, projectId, subjectId, classId, studentIdList.toArray(studentIdArray), studentNameList.toArray(studentNameArray), content);
            // Code 2 is passed along with iBaseUI, so this request carries a different code from
            // the code 1 request.
            VolleyUtil.volleyParams(context, clazz, Request.Method.POST, iBaseUI, 2, NetWork.SINGLE, info);
        }
    }
}
