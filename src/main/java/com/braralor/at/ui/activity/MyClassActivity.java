/*
 * Lists the classes a teacher is authorised for. initView inflates an empty-state view, sets a
 * vertical layout manager, starts MyClassAsyncTask with request code 1 and the stored teacherId,
 * then creates the adapter over the still-empty reportList. The result comes back through
 * afterBLExecuted, which swaps the fetched list into the adapter or shows the empty view. The back
 * button closes the activity through App.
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
import com.braralor.at.asynctask.MyClassAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.MyClassModel;
import com.braralor.at.ui.adapter.MyClassAdapter;
import com.braralor.at.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyClassActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyClassAdapter myClassAdapter;
    private List<MyClassModel.DataBean.ListAuthClazzBean> reportList = new ArrayList<>();
    private View emptyView;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_class;
    }

    @Override
    protected void initView() {
        // Inflated once without a parent, so the same view can be handed to the adapter as its
        // empty view on either the error or the empty-result path below.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_report_nodata, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        new MyClassAsyncTask(this)
                .doInBackground(this, 1, MyClassModel.class, App.getInstance().getConfig("teacherId"));
        initAdpter();
    }

    private void initAdpter() {
        myClassAdapter = new MyClassAdapter(R.layout.layout_my_class_item, reportList);
        myClassAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(myClassAdapter);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {

    }

    @Override
    public void afterBLExecuted(int requestCode, Object data) {
        // Responses with any other request code, and a null result, are ignored and leave the list
        // as it was.
        if (requestCode == 1) {
            MyClassModel myClassModel = (MyClassModel) data;
            if (myClassModel != null) {
                if (myClassModel.getCode() != 0) {
                    ToastUtil.show(getString(R.string.please_try_again_later));
                    myClassAdapter.setEmptyView(emptyView);
                } else {
                    // The field is replaced by the response's list rather than filled, and
                    // setNewData below hands that same list to the adapter; an empty list gets the
                    // empty view first.
                    reportList = myClassModel.getData().getListAuthClazz();
                    if (reportList.size() == 0) {

                        myClassAdapter.setEmptyView(emptyView);
                    }
                    myClassAdapter.setNewData(reportList);
                }
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        App.getInstance().finishActivity();
    }

}
