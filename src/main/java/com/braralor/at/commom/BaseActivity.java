/*
 * Base for screens that share one wrapper layout. onCreate sets activity_base, inflates the
 * subclass layout from getContentView into the viewContent frame, binds ButterKnife, then calls
 * initView, initData and initListener in that order. It also locks portrait orientation, turns
 * swipe-back off, reports the activity to App and sends resume and pause to MobclickAgent. On
 * destroy it cancels this activity's requests through App and, when useEventBus is true,
 * unregisters from EventBus, matching the register in onCreate.
 */
package com.braralor.at.commom;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.IBaseUI;
import com.braralor.at.ui.swipeback.SwipeBackActivity;
import com.braralor.at.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends SwipeBackActivity implements IBaseUI {

    private FrameLayout viewContent;//视图内容
    protected Context context;
    private final String TAG = "BaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        setSwipeBackEnable(false);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        App.getInstance().setOnActivityCreate(this);

        viewContent = findViewById(R.id.viewContent);
        context = this;
        LayoutInflater.from(this).inflate(getContentView(), viewContent);
        // Binding must follow the inflate, or views in the subclass layout would not be found.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onStart() {
        LogUtil.d("onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        LogUtil.d("onResume");
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        LogUtil.d("onPause");
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        LogUtil.d("onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        LogUtil.d("onDestroy");
        super.onDestroy();
        App.getInstance().cancelAllRequests(this);
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Subclasses return true to be registered with EventBus. onCreate and onDestroy each call this
     * to decide whether to register and unregister, so it should return a constant.
     */
    protected boolean useEventBus() {
        return false;
    }

    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();


    //ui回调

    @Override
    public void afterBLExecuted(int what, Object result) {

    }

    /**
     * Resolves a color resource id to its color int through ContextCompat.
     */
    public int getColors(@ColorRes int color) {
        return ContextCompat.getColor(this, color);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


}
