/*
 * Shows a vertical list of ExamProject rows and opens a fixed web page when any row is tapped.
 * getContentView supplies the layout, initView sets the list's layout manager and then builds the
 * adapter over messageList, and initListener attaches the row-tap handler. The back button, wired
 * through the binder, closes the activity via App. Nothing is loaded from elsewhere, since
 * initData is empty.
 */
package com.braralor.at.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.ExamProject;
import com.braralor.at.ui.adapter.MessageAdapter;
import com.braralor.at.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private MessageAdapter messageAdapter;
    private List<ExamProject> messageList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
    }

    @Override
    protected void initData() {

    }

    private void initAdapter() {
        // Fills the list with exactly one default-constructed ExamProject, so the screen shows a
        // single row; raising the bound adds more identical rows.
        for (int i = 0; i < 1; i++) {
            ExamProject examProject = new ExamProject();
            messageList.add(examProject);
        }

        messageAdapter = new MessageAdapter(R.layout.layout_index_foot, messageList);
        messageAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(messageAdapter);
    }

    @Override
    protected void initListener() {
        // Every row, whatever its position, opens WebViewActivity with the same url extra; the
        // tapped position is not used.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntentUtil.startActivity(WebViewActivity.class, new Intent().putExtra("url","https://app.school-portal.example/app-middle-resources/html/share_page.html?id=75244235-e099-4a52-ab7d-66e5264fb601&method=QueryTodayKnowledgeById"));
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        App.getInstance().finishActivity();
    }


}
