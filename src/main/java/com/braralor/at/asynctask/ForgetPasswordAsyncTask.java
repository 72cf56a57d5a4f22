/*
 * Handles three password flows against the teacher-server endpoint. Codes 1 and 2 use only caller
 * params, while code 3 takes teacherId from App config instead of params. Each branch POSTs
 * through VolleyUtil with iBaseUI and its own code.
 */
package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.braralor.at.application.App;
import com.braralor.at.util.ParamsUtil;
import com.braralor.at.util.VolleyUtil;

public class ForgetPasswordAsyncTask extends BaseAsyncTask {

    public ForgetPasswordAsyncTask(Activity activity) {
        super(activity);
    }

    public ForgetPasswordAsyncTask(Fragment fragment) {
        super(fragment);

    }

    @Override
    public void doInBackground(Context context, int what, Class<?> t, String... params) {
        super.doInBackground(context, what, t, params);
        //查询重置验证码
        if (what == 1) {
            // Two params are needed; with fewer, the array access throws before any request is
            // made.
            String code = ParamsUtil.postGetCodeList(params[0], params[1]);
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 1, "https://service.example/middle-teacher-server/api/TeacherServer/single", code);
        }
        //重置密码
        if (what == 2) {
            // Needs three params, passed in their given order.
            String passWord = ParamsUtil.postResetPassword(params[0], params[1], params[2]);
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI, 2, "https://service.example/middle-teacher-server/api/TeacherServer/single", passWord);
        }

        //修改密码
        if (what == 3) {
            // Only two params are read here, old then new password; the teacher is identified by
            // the stored config value.
            String password = ParamsUtil.postUpdatePassword(App.getInstance().getConfig("teacherId")/*teacherId*/, params[0]/*原密码*/,params[1]/*新密码*/);
            VolleyUtil.volleyParams(context, t, Request.Method.POST, iBaseUI,3, "https://service.example/middle-teacher-server/api/TeacherServer/single", password);
        }

    }
}
