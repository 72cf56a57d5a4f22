/*
 * Minimal BaseActivity subclass whose content layout id is 0 and whose three init hooks only log
 * their own names through LogUtil.
 */
package com.braralor.at.ui.activity;

import com.braralor.at.commom.BaseActivity;
import com.braralor.at.util.LogUtil;

public class TestActivity extends BaseActivity {


    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected void initView() {
        LogUtil.e("initView");

    }

    @Override
    protected void initData() {
        LogUtil.e("initData");

    }

    @Override
    protected void initListener() {
        LogUtil.e("initListener");

    }
}
