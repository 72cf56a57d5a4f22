/*
 * Base for exam screens with the same lifecycle as BaseActivity. onCreate sets activity_base,
 * inflates getContentView into the viewContent frame, binds ButterKnife and runs initView,
 * initData and initListener in order. onDestroy cancels this activity's requests through App and
 * unregisters from EventBus when useEventBus is true. Unlike BaseActivity, it neither locks
 * portrait orientation nor calls setSwipeBackEnable, and it registers with App before EventBus.
 */
package com.braralor.at.commom;

import android.content.Context;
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

public abstract class BaseExamActivity extends SwipeBackActivity implements IBaseUI {

    private FrameLayout viewContent;//视图内容
    protected Context context;
    private final String TAG = "BaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        App.getInstance().setOnActivityCreate(this);

        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }

        viewContent = (FrameLayout) findViewById(R.id.viewContent);
        context = this;
        // The subclass layout goes into viewContent, inside activity_base. ButterKnife.bind must
        // come after this to see its views.
        LayoutInflater.from(this).inflate(getContentView(), viewContent);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    /**
     * Returns the resolved color int for a color resource id through ContextCompat.
     */
    public int getColors(@ColorRes int color) {
        return ContextCompat.getColor(this, color);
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
        // The analytics resume and pause calls are paired across onResume and onPause.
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
     * Read in both onCreate and onDestroy; returning a constant keeps register and unregister
     * paired.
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


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
