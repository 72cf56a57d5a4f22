/*
 * Lets the user set a new password, using a phone and a code passed in by the previous screen.
 * Submit checks the entered password locally and, if it passes, sends the phone, password and code
 * with request code 2. afterBLExecuted closes the screen on a zero result code and otherwise shows
 * the server's message.
 */
package com.braralor.at.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.ForgetPasswordAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.MessageCode;
import com.braralor.at.util.StringUtil;
import com.braralor.at.util.ToastUtil;

public class ResetPasswordActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.etPassword)
    EditText etPassword;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    private String phone;
    private String code;

    @Override
    protected int getContentView() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initView() {
        // phone and code arrive through the intent and are sent unchanged along with the new
        // password.
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    @Override
    public void afterBLExecuted(int what, Object result) {
        // 2 matches the request code the submit click passes.
        if (what == 2) {
            MessageCode messageCode = (MessageCode) result;
            // A null result does nothing and leaves the screen open.
            if (messageCode != null) {
                if (messageCode.getCode() != 0) {
                    ToastUtil.show(messageCode.getMessage());
                    return;
                }
                App.getInstance().finishActivity();
            }
        }
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                App.getInstance().finishActivity();
                break;
            case R.id.btn_submit:
                String password = etPassword.getText().toString();
                if (StringUtil.isEmpty(password)) {
                    ToastUtil.show("密码不能为空");
                } else {
                    // The length must be 6 to 16 characters inclusive: 5 or 17 characters are
                    // rejected, while 6 and 16 are sent.
                    if (password.length() < 6 || password.length() > 16) {
                        ToastUtil.show("密码格式错误");
                    } else {
                        new ForgetPasswordAsyncTask(this).doInBackground(this, 2, MessageCode.class, phone, password, code);
                    }
                }
                break;
        }
    }


}
