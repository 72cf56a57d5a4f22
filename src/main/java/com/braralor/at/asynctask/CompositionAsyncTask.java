/*
 * Builds one of two request bodies from params[0] and POSTs it with VolleyUtil to the
 * parent-server endpoint. It passes iBaseUI and a code equal to the matched what.
 */
package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.braralor.at.util.ParamsUtil;
import com.braralor.at.util.VolleyUtil;

public class CompositionAsyncTask extends BaseAsyncTask {

    public CompositionAsyncTask(Activity activity) {
        super(activity);
    }

    public CompositionAsyncTask(Fragment fragment) {
        super(fragment);

    }
    @Override
    public void doInBackground(Context context, int what, Class<?> t,String... params) {
        super.doInBackground(context, what,t, params);
        //作文点拨
        if (what == 1) {
            // Only params[0] is read, so an empty params array throws
            // ArrayIndexOutOfBoundsException before any request is made.
            String scholarTip = ParamsUtil.QueryScholarTipById(params[0]);
            VolleyUtil.volleyParams(context,t, Request.Method.POST, iBaseUI, 1, "https://service.example/app-middle-server-v4/api/ParentServer/single", scholarTip);
        }
        //作文点拨列表
        if (what == 2) {
            // The second argument is fixed at -1, and only params[0] comes from the caller.
            String articleList = ParamsUtil.ListScholarTipArticle(params[0],-1);
            VolleyUtil.volleyParams(context,t, Request.Method.POST, iBaseUI, 2, "https://service.example/app-middle-server-v4/api/ParentServer/single", articleList);
        }
    }
}
