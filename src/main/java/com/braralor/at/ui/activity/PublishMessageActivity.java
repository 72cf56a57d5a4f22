/*
 * Lists notifications loaded as task 2 and opens SendMessageActivity so the user can write a new
 * one. initView sets up the list, the adapter and an empty view. onResume calls network each time
 * the screen comes to the front, so coming back from the send screen reloads the list.
 * afterBLExecuted fills the adapter on success and shows the empty view when the list is empty or
 * the server returns a nonzero code.
 */
package com.braralor.at.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.PublishMessageAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.PublishMessge;
import com.braralor.at.ui.adapter.PublishMessageAdapter;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishMessageActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<PublishMessge.DataBean.ListNotificationBean> publishMessgeList = new ArrayList<>();
    private PublishMessageAdapter publishMessageAdapter;
    private View emptyView;

    @Override
    protected int getContentView() {
        return R.layout.activity_public_message;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_report_nodata, null);
        // The adapter is attached with the empty publishMessgeList, so the list is in place before
        // the first result arrives.
        initAdapter();

    }

    private void network() {
        // Id 2 is the value afterBLExecuted matches to pick out this result.
        new PublishMessageAsyncTask(this).doInBackground(this, 2, PublishMessge.class);
    }

    private void initAdapter() {
        publishMessageAdapter = new PublishMessageAdapter(R.layout.layout_publish_message_item, publishMessgeList);
        publishMessageAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(publishMessageAdapter);
    }

    /**
     * Left empty because loading happens in onResume, which runs both on first display and on
     * every return.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    public void afterBLExecuted(int taskId, Object result) {
        if (taskId == 2) {
            PublishMessge publishMessge = (PublishMessge) result;
            if (publishMessge != null) {
                if (publishMessge.getCode() == 0) {
                    // An empty list shows the empty view; otherwise setNewData replaces the rows
                    // with the server's list.
                    if (publishMessge.getData().getListNotification().size() == 0) {
                        publishMessageAdapter.setEmptyView(emptyView);
                    } else {
                        publishMessageAdapter.setNewData(publishMessge.getData().getListNotification());
                    }
                } else {
                    ToastUtil.show(getString(R.string.please_try_again_later));
                    // On a failure code the empty view is shown as well as the toast, so the
                    // screen does not look blank without explanation.
                    publishMessageAdapter.setEmptyView(emptyView);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        network();
    }


    @OnClick({R.id.iv_back, R.id.tv_send_message})
    public void onViewClicked(View view) {
        // The binder routes both ids here; a view with any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                App.getInstance().finishActivity();
                break;
            case R.id.tv_send_message:
                IntentUtil.startActivity(SendMessageActivity.class);
                break;
        }
    }
}
