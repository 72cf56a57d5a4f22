/*
 * Overrides the overload without a result Class, so callers must use that overload. For what 1, it
 * POSTs a fixed index body to the multiple_data endpoint through volleyStringParams.
 */
package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.braralor.at.util.ParamsUtil;
import com.braralor.at.util.VolleyUtil;

public class IndexAsyncTask extends BaseAsyncTask {

    public IndexAsyncTask(Activity activity) {
        super(activity);
    }

    public IndexAsyncTask(Fragment fragment) {
        super(fragment);

    }
    @Override
    public void doInBackground(Context context, int what,String... params) {
        super.doInBackground(context, what, params);
        if (what == 1) {
            // The body takes no input, so params is ignored and may be empty.
            String index = ParamsUtil.getIndexData();
            VolleyUtil.volleyStringParams(context,Request.Method.POST, iBaseUI, 1,"https://service.example/middle-teacher-server/api/TeacherServer/multiple_data", index);
        }

    }
}
