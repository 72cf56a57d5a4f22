/*
 * Shows a paged list of hot questions with pull-to-refresh and load-more. initView wires the
 * refresh listener and adapter and fetches the first page. onRefresh resets pageIndex to 0 and
 * onLoadMoreRequested increments it; each records its mode in refreshState before calling netWork.
 * afterBLExecuted then uses that mode to either replace the adapter's rows or append to them, and
 * to set the load-more footer state. Tapping a row opens TimuInfoActivity with that row's id.
 */
package com.braralor.at.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.HotTimuAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.MiddleRecommendQuestionModel;
import com.braralor.at.ui.adapter.HotTimuAllAdapter;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新热点
 */
public class HotTimuActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{

  @Bind(R.id.iv_back)
  ImageView iv_back;
  @Bind(R.id.recyclerView)
  RecyclerView recyclerView;
  @Bind(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  private HotTimuAllAdapter hotTimuAllAdapter;
  /**
   * Page number sent to the server. Example: after a refresh it is 0, and the first load-more
   * makes it 1 and asks for page 1 of size 10. If that request fails it drops back to 0, so the
   * next load-more asks for page 1 again.
   */
  private int pageIndex = 0;//索引从0开始
  private int pageSize = 10;
  /**
   * Set to "refresh" or "loading" just before each request and read when the response arrives.
   */
  private String refreshState = "refresh";  //判断是刷新还是加载模式
  private HotTimuAsyncTask hotTimuAsyncTask;
  /**
   * Replaced by each successful response's list, so it does not stay the list the adapter was
   * built with.
   */
  private List<MiddleRecommendQuestionModel.ResultBean.DataBean.ListBean> hotTimuList
      = new ArrayList<>();
  @Override
  protected int getContentView() {
    return R.layout.activity_hot_timu;
  }

  @Override
  protected void initView() {
    hotTimuAsyncTask = new HotTimuAsyncTask(this);
    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
        android.R.color.holo_red_light, android.R.color.holo_orange_light,
        android.R.color.holo_green_light);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    initAdapter();
    netWork();
  }

  private void initAdapter() {
    hotTimuAllAdapter = new HotTimuAllAdapter(R.layout.layout_hot_timu_all, hotTimuList);
    hotTimuAllAdapter.setOnLoadMoreListener(this);
    hotTimuAllAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    hotTimuAllAdapter.setLoadMoreView(new CustomLoadMoreView());//调用自定义的加载布局
    recyclerView.setAdapter(hotTimuAllAdapter);
    recyclerView.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the id from the adapter's own data rather than hotTimuList, since that field is
        // reassigned on every response.
        IntentUtil.startActivity(TimuInfoActivity.class,
            new Intent().putExtra("id", hotTimuAllAdapter.getData().get(position).getId()));
      }
    });
  }

  private void netWork() {
    // Sends pageIndex and pageSize as strings with request code 1, the only code afterBLExecuted
    // handles.
    hotTimuAsyncTask.doInBackground(this, 1,
        MiddleRecommendQuestionModel.ResultBean.class, pageIndex + "",pageSize + "");
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initListener() {
    iv_back.setOnClickListener((View v) -> {
      App.getInstance().finishActivity();
    });
  }

  @Override
  public void afterBLExecuted(int resultCode, Object obj) {
    if (resultCode == 1) {
      MiddleRecommendQuestionModel.ResultBean hotTimuModel = (MiddleRecommendQuestionModel.ResultBean) obj;
      // Server code 0 means success. A null model or any other code shows a retry toast and
      // changes no rows.
      if (hotTimuModel != null && hotTimuModel.getCode() == 0) {
        // A non-empty page goes to setNewData on refresh, replacing all rows, and to addData on
        // load-more, appending them and ending the footer's loading state.
        hotTimuList = hotTimuModel.getData().getList();
        if (hotTimuList.size() > 0) {
          if ("refresh".equals(refreshState)) {
            swipeRefreshLayout.setRefreshing(false);
            hotTimuAllAdapter.setNewData(hotTimuList);
          } else {
            swipeRefreshLayout.setRefreshing(false);
            hotTimuAllAdapter.addData(hotTimuList);
            hotTimuAllAdapter.loadMoreComplete();
          }
        } else {
          // An empty page ends load-more with the fail state after a refresh and the end state after
          // a load-more. Only a refresh also stops the pull-down indicator.
          if ("refresh".equals(refreshState)) {
            swipeRefreshLayout.setRefreshing(false);
            hotTimuAllAdapter.loadMoreFail();
          }
          if ("loading".equals(refreshState)) {
            hotTimuAllAdapter.loadMoreEnd();
          }
        }


        // Runs on both the non-empty and the empty path of a successful response.
        hotTimuAllAdapter.notifyDataSetChanged();
      } else {
        // The failed page is asked for again on the next load-more, whose footer shows the failure.
        swipeRefreshLayout.setRefreshing(false);
        if ("loading".equals(refreshState)) {
          pageIndex--;
          hotTimuAllAdapter.loadMoreFail();
        }
        ToastUtil.show(getString(R.string.please_try_again_later));
      }
    }

  }

  @Override
  public void onRefresh() {
    refreshState = "refresh";
    pageIndex = 0;//刷新的话，页面索引为0
    netWork();
  }

  @Override
  public void onLoadMoreRequested() {
    refreshState = "loading";
    pageIndex++;//加载时索引加一
    netWork();
  }
}
