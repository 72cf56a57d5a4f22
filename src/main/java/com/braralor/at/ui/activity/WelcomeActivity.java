/*
 * Splash screen that picks the next screen once its data is initialised. On first run it goes to
 * the guide; a stored login phone and token go to the main screen; anything else goes to login.
 * The choice is posted as a message to a Handler, which calls the matching go method. Each go
 * method starts the next screen and then calls App's finishActivity.
 */
package com.braralor.at.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import butterknife.Bind;

import com.hq.adsdk.main.AllIntentUntil;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.commom.BaseExamActivity;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.StringUtil;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseExamActivity {
    /**
     * A delay of 0 still posts the message to the queue, so navigation runs after initData returns
     * rather than inside it.
     */
    private static final long SPLASH_DELAY_MILLIS = 0;
    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;
    private static final int GO_LOGIN = 1002;
    @Bind(R.id.iv_image)
    ImageView ivImage;

    @Override
    protected void initData() {
        // 判断程序是否第一次运行，如果是第一次运行则跳转到引导界面，否则跳转到主界面或登录界面
        requestJump();
    }

    /**
     * Created on the thread that builds the activity, so messages are handled on that thread's
     * looper; codes other than the three constants are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 跳转到主界面

                case GO_HOME:
                    goHome();
                    break;

                case GO_GUIDE:
                    goGuide();
                    break;
                case GO_LOGIN:
                    goLogin();
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * 跳转到主界面
     */
    private void goHome() {
        AllIntentUntil.goMainActivity(this);
        App.getInstance().finishActivity();
    }

    /**
     * 跳转到引导页面
     */
    private void goGuide() {
        IntentUtil.startActivity(GuideActivity.class);
        App.getInstance().finishActivity();
    }

    /**
     * 跳转到登录界面
     */

    private void goLogin() {
        IntentUtil.startActivity(LoginActivity.class);
        App.getInstance().finishActivity();
    }

    /**
     * 请求跳转
     */
    private void requestJump() {
        String isFirst = App.getInstance().getConfig("isFirstIn");
        // An empty or absent isFirstIn value is treated as the first run.
        if (StringUtil.isEmpty(isFirst)) {
            mHandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
        } else {
            String loginPhone = App.getInstance().getConfig("loginPhone");
            String token = App.getInstance().getConfig("token");
            // Both values must be non-empty for the main screen; for example, a token with no
            // phone goes to login.
            if (StringUtil.isNotEmpty(loginPhone) && StringUtil.isNotEmpty(token)) {
                mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
            } else {
                mHandler.sendEmptyMessageDelayed(GO_LOGIN, SPLASH_DELAY_MILLIS);
            }
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {

    }
}
