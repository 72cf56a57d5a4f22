/*
 * Lets a user change the password. On submit, three fields are checked in a fixed order; the first
 * failing check shows one toast and stops, and only input that passes every check is sent with
 * request code 3. afterBLExecuted handles the result for that same code: a nonzero code shows the
 * message that came back, and zero shows a success toast and closes the screen. The back button
 * closes the screen without sending anything.
 */
package com.braralor.at.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.ForgetPasswordAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.MessageCode;
import com.braralor.at.util.StringUtil;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.widget.ClearsEditText;

public class UpdatePasswordActivity extends BaseActivity {

    @Bind(R.id.imbtn_back)
    RelativeLayout imbtnBack;
    @Bind(R.id.edit_oldpassword)
    ClearsEditText editOldpassword;
    @Bind(R.id.edit_newpassword)
    ClearsEditText editNewpassword;
    @Bind(R.id.edit_submitpassword)
    ClearsEditText editSubmitpassword;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_update_password;
    }

    @OnClick({R.id.btn_submit, R.id.imbtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_submit:
                String oldpassword = editOldpassword.getText().toString();
                String newpassword = editNewpassword.getText().toString();
                String submitpassword = editSubmitpassword.getText().toString();

                // Checks stop at the first failure, and lengths 6 to 16 inclusive are accepted.
                // For example, a 5-character or a 17-character old password shows the format
                // toast, and the new-password checks are never reached.
                if (StringUtil.isEmpty(oldpassword)) {
                    ToastUtil.show("旧密码不能为空");
                } else if (oldpassword.length() < 6 || oldpassword.length() > 16) {
                    ToastUtil.show("旧密码格式错误");
                } else if (StringUtil.isEmpty(newpassword)) {
                    ToastUtil.show("新密码不能为空");
                } else if (newpassword.length() < 6 || newpassword.length() > 16) {
                    ToastUtil.show("新密码格式错误");
                } else if (StringUtil.isEmpty(submitpassword)) {
                    ToastUtil.show("新密码不能为空");
                } else if (!newpassword.equals(submitpassword)) {
                    ToastUtil.show("新密码跟确认密码不一致");
                } else {
                    // 3 is the request code that afterBLExecuted matches below; the old and new
                    // passwords are passed in that order.
                    new ForgetPasswordAsyncTask(this).doInBackground(this, 3, MessageCode.class, oldpassword, newpassword);
                }

                break;

            case R.id.imbtn_back:
                App.getInstance().finishActivity();
                break;

        }
    }

    @Override
    public void afterBLExecuted(int what, Object result) {
        // Results for any other code are ignored, and a null result shows nothing and leaves the
        // screen open.
        if (what == 3) {
            MessageCode messageCode = (MessageCode) result;
            if (messageCode != null) {
                if (messageCode.getCode() != 0) {
                    ToastUtil.show(messageCode.getMessage());
                } else {
                    ToastUtil.show("修改成功");
                    App.getInstance().finishActivity();
                }
            }
        }
    }

}
