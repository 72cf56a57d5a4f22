/*
 * Shows a screen from the activity_go_over_merge_examination_papers layout on top of
 * BaseExamActivity, with no view setup, data loading or listeners of its own.
 */
package com.braralor.at.ui.activity;

import com.braralor.at.R;
import com.braralor.at.commom.BaseExamActivity;

/**
 * 合卷查分页面
 */
public class GoOverMergeExaminationPapersActivity extends BaseExamActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_go_over_merge_examination_papers;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
