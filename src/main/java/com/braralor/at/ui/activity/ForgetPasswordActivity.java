/*
 * Handles the first step of password recovery: the user confirms a phone number, asks for an SMS
 * code, types it in and is sent on to ResetPasswordActivity. The phone number arrives as an intent
 * extra and prefills the field. Taps on back, clear, get-code and next all reach onViewClicked,
 * which validates the input before acting. Requesting a code starts a 60-second TimeCount that
 * locks the code button, and the server's reply returns in afterBLExecuted; onDestroy stops the
 * timer.
 */
package com.braralor.at.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.ForgetPasswordAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.MessageCode;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.StringUtil;
import com.braralor.at.util.ToastUtil;

/**
 * 忘记密码页面
 */
public class ForgetPasswordActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_clear)
    ImageView ivClear;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.btn_code)
    TextView btnCode;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.btn_next)
    Button btnNext;


    private String authCode;
    private TimeCount time;
    private String phone;


    @Override
    protected int getContentView() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        // Stored for initData to show; it is null if the caller sent no "phone" extra.
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initData() {
        etPhone.setText(phone);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.btn_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                App.getInstance().finishActivity();
                break;
            case R.id.iv_clear://清除手机号
                etPhone.setText("");
                break;
            case R.id.btn_code://获取验证码


                // This local phone hides the field of the same name and holds what is typed now,
                // so any edit after the prefill is what gets sent.
                String phone = etPhone.getText().toString();
                if (StringUtil.isEmpty(phone)) {
                    ToastUtil.show("手机号码不能为空！");
                } else {
                    if (!StringUtil.isMobileNO(phone)) {
                        ToastUtil.show("手机号码格式错误！");
                    } else {
                        // 60000 ms in total with 1000 ms ticks; onTick makes btnCode unclickable,
                        // so it cannot be tapped again until onFinish, about a minute later.
                        time = new TimeCount(60000, 1000);
                        time.start();
                        ForgetPasswordAsyncTask getCodeAsyncTask = new ForgetPasswordAsyncTask(this);
                        // Tagged as request 1, with MessageCode as the result class and
                        // FORGET_PASSWORD as the purpose; the reply arrives in afterBLExecuted.
                        getCodeAsyncTask.doInBackground(this, 1, MessageCode.class, phone, "FORGET_PASSWORD");

                    }
                }
                break;
            case R.id.btn_next://下一步
                //跳转到重置密码页面 把输入的手机号和验证码传过去

                String myPhone = etPhone.getText().toString();
                String myCode = etCode.getText().toString();

                // The checks run in order (phone present, phone format, code present), and the
                // first one that fails shows its toast and stops the rest.
                if (StringUtil.isEmpty(myPhone)) {
                    ToastUtil.show("电话不能为空！");
                } else {
                    if (!StringUtil.isMobileNO(myPhone)) {
                        ToastUtil.show("电话格式错误!");
                    } else {
                        if (StringUtil.isEmpty(myCode)) {
                            ToastUtil.show("验证码不能为空");
                        } else {
                            // Only the typed phone and code travel on, as extras "phone" and
                            // "code", and this screen is then closed through App.
                            IntentUtil.startActivity(ResetPasswordActivity.class, new Intent().putExtra("phone", myPhone).putExtra("code", myCode));
                            App.getInstance().finishActivity();
                        }
                    }
                }

                break;
        }
    }


    /**
     * Drives the label and clickability of btnCode while a code request cools down.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {//参数依次为总时长,和计时的时间间隔
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            btnCode.setClickable(true);
            // Makes the button tappable again and relabels it as a retry.
            btnCode.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btnCode.setClickable(false);
            // Shows whole seconds left, truncated by integer division: 45300 ms left shows "45s"
            // and 59800 ms shows "59s".
            btnCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    public void afterBLExecuted(int requestType, Object result) {
        MessageCode messageCode = null;
        if (requestType == 1) {
            messageCode = (MessageCode) result;
            if (messageCode != null) {
                // Code 0 counts as success; any other code shows the server's own message instead
                // of a fixed text.
                if (messageCode.getCode() == 0) {
                    // The code goes to the phone by SMS: the user types it in.
                    authCode = messageCode.getData().getAuthcode();
                } else {
                    ToastUtil.show(messageCode.getMessage());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to btnCode after the screen is gone;
        // time stays null if no code was ever requested.
        if (time != null) {
            time.cancel();
        }
    }

}
