/*
 * Declares five no-argument setup hooks that implementing screens must provide.
 */
package com.braralor.at.commom;

/**
 * 基本界面
 * 子类实现
 */
public interface BaseFuncIml {
    void initView();

    void initData();

    void initListener();

    void initToolbar();

    void initLoad();

}
