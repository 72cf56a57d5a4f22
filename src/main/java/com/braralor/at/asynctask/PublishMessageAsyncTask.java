/*
 * Publishes a message to a comma-separated set of classes (what 1) or fetches the teacher's
 * message list (what 2). Each branch takes teacherId from App config and POSTs through VolleyUtil
 * with iBaseUI and the matching code.
 */
package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.braralor.at.application.App;
import com.braralor.at.util.ParamsUtil;
import com.braralor.at.util.VolleyUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishMessageAsyncTask extends BaseAsyncTask {

    public PublishMessageAsyncTask(Activity activity) {
        super(activity);
    }

    public PublishMessageAsyncTask(Fragment fragment) {
        super(fragment);

    }
    @Override
    public void doInBackground(Context context, int what, Class<?> t,String... params) {
        super.doInBackground(context, what,t, params);
        if (what == 1) {
            String teacherId = App.getInstance().getConfig("teacherId");
            String classIds = params[0];
            String title = params[1];
            String content = params[2];
            String summary = params[3];
            // split treats "," as a regex and drops trailing empty strings, so "12,34," gives
            // ["12","34"]. Spaces are kept, so "12, 34" gives " 34".
            String[] ids = classIds.split(",");
            List<String> classIdList = new ArrayList<String>();
            // The loop copies ids into a list in the same order, and toArray then sizes the new
            // array to match.
            for (int k = 0; k < ids.length; k++) {
                classIdList.add(ids[k]);
            }
            String[] classIdArray = classIdList.toArray(new String[classIdList.size()]);
            // Needs four params; the type string passed last is fixed, not taken from params.
            String messageContent = ParamsUtil.publishMessage(teacherId, classIdArray/*推送家长的userId*/, title, content, summary, "CLAZZ_NOTIFICATION");
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 1, "https://service.example/middle-teacher-server/api/TeacherServer/single", messageContent);
        }

        if (what == 2) {
            // Reads no params, only the stored teacherId.
            String messageList = ParamsUtil.messageList(App.getInstance().getConfig("teacherId"));
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 2, "https://service.example/middle-teacher-server/api/TeacherServer/single", messageList);
        }
    }
}
