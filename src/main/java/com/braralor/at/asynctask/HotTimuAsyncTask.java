/*
 * For what 1, parses two integer params into a recommended-question list request and POSTs it to
 * the parent-server endpoint with code 1.
 */
package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.braralor.at.util.ParamsUtil;
import com.braralor.at.util.VolleyUtil;

public class HotTimuAsyncTask extends BaseAsyncTask {

    public HotTimuAsyncTask(Activity activity) {
        super(activity);
    }

    public HotTimuAsyncTask(Fragment fragment) {
        super(fragment);

    }

    @Override
    public void doInBackground(Context context, int what, Class<?> t, String... params) {
        super.doInBackground(context, what, t, params);
        //热门题目
        if (what == 1) {
            // Both params must be decimal integers, so {"1","10"} gives (1, 10). Anything else
            // throws NumberFormatException and no request goes out.
            String questionList = ParamsUtil.ListMiddleRecommendQuestion(Integer.parseInt(params[0]), Integer.parseInt(params[1]));
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 1, "https://service.example/app-middle-server-v4/api/ParentServer/single", questionList);
        }
    }
}
