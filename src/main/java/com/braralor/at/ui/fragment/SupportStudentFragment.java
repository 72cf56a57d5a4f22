/*
 * Shows a paged list for one channel and study stage, ten rows at a time, with pull-to-refresh and
 * load-more. netWork and onRefresh start again from page 0, onLoadMoreRequested moves on to the
 * next page, and loadPage sends the request with the current channel, stage and page.
 * afterBLExecuted reads refreshState to decide whether a reply replaces the list or is appended to
 * it, and whether a failure rolls the page back. Tapping a row opens CompositionActivity for that
 * row's id.
 */
package com.braralor.at.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braralor.at.R;
import com.braralor.at.asynctask.SupportStudentAsyncTask;
import com.braralor.at.model.SupportStudentFragmentModel;
import com.braralor.at.ui.activity.CompositionActivity;
import com.braralor.at.ui.adapter.SupportStudentFragmentAdapter;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名描述:重点关注的学生
 */

public class SupportStudentFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle key for the tab type; onAttach reads it into mType.
     */
    public static final String ARG_TYPE = "type";
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private View view;
    private SupportStudentFragmentAdapter supportStudentFragmentAdapter;
    private int mType;
    private List<SupportStudentFragmentModel.DataBean.ListBean> supportList = new ArrayList<>();
    /**
     * Each tab keeps its own stage and channel: onAttach sets mainId, netWork sets both.
     */
    private String studyStages;
    private String mainId;
    private List<SupportStudentFragmentModel.DataBean.ListBean> newList = new ArrayList<>();
    private View emptyView;
    /**
     * Zero-based page number sent with each request. Load-more raises it before asking, and a
     * failed load-more lowers it again so the same page is asked for next time.
     */
    private int pageIndex = 0;
    /**
     * Rows asked for per page, sent as a string.
     */
    private int pageSize = 10;

    public SupportStudentFragment() {
        // Required empty public constructor
    }

    public static SupportStudentFragment newInstance(int type, String channel_id) {
        SupportStudentFragment fragment = new SupportStudentFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString("mainId", channel_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds either "refresh" or "loading". netWork and onRefresh set it to refresh,
     * onLoadMoreRequested sets it to loading, and afterBLExecuted reads it. A reply is treated
     * according to whichever state was set last.
     */
    private String refreshState = "refresh";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_support_student, container, false);
        ButterKnife.bind(this, view);
        initView();
        // Shown by the adapter when a page comes back empty.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_report_nodata, null);
        return view;
    }

    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
    }

    private void initAdapter() {
        supportStudentFragmentAdapter = new SupportStudentFragmentAdapter(R.layout.layout_support_fragment_item, supportList);
        supportStudentFragmentAdapter.setOnLoadMoreListener(this);
        supportStudentFragmentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        supportStudentFragmentAdapter.setLoadMoreView(new CustomLoadMoreView());
        supportStudentFragmentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(supportStudentFragmentAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The tapped row's id goes to CompositionActivity as the infoId extra; position
                // indexes the adapter's current data, which a refresh replaces.
                IntentUtil.startActivity(CompositionActivity.class, new Intent().putExtra("infoId", supportStudentFragmentAdapter.getData().get(position).getId()));
            }
        });
    }


    /**
     * A tab or stage switch: lists the stage's topics for this channel from the first page.
     */
    public void netWork(String studyStages, String mainId) {
        this.mainId = mainId;
        this.studyStages = studyStages;
        refreshState = "refresh";
        pageIndex = 0;
        loadPage();
    }

    private void loadPage() {
        // The parameters after the model class are sent as strings: channel id, stage, page index
        // and page size. For example, the third page sends "2" and "10".
        new SupportStudentAsyncTask(SupportStudentFragment.this).doInBackground(getActivity(), 1, SupportStudentFragmentModel.class, this.mainId, studyStages, pageIndex + "", pageSize + "");
    }

    @Override
    public void afterBLExecuted(int type, Object data) {
        // Only type 1 is handled, the type loadPage sends; a null reply changes nothing.
        if (type == 1) {
            SupportStudentFragmentModel fragmentModel = (SupportStudentFragmentModel) data;
            if (fragmentModel != null) {
                if (fragmentModel.getCode() != 0) {
                    ToastUtil.show(getString(R.string.please_try_again_later));
                    // The failed page is asked for again on the next load-more, whose footer shows
                    // the failure.
                    swipeRefreshLayout.setRefreshing(false);
                    if ("loading".equals(refreshState)) {
                        pageIndex--;
                        supportStudentFragmentAdapter.loadMoreFail();
                    }
                } else {
                    newList = fragmentModel.getData().getList();
                    // Any non-empty page completes the load-more, even one with fewer than
                    // pageSize rows; only an empty page ends it. With 23 rows, pages 0, 1 and 2
                    // bring 10, 10 and 3 rows, and page 3 comes back empty and calls loadMoreEnd.
                    if (newList.size() > 0) {
                        if ("refresh".equals(refreshState)) {
                            // A refresh replaces the data with this page, while a load-more
                            // appends it.
                            supportStudentFragmentAdapter.setNewData(newList);
                            swipeRefreshLayout.setRefreshing(false);
                            supportStudentFragmentAdapter.loadMoreComplete();
                        } else {
                            supportStudentFragmentAdapter.addData(newList);
                            supportStudentFragmentAdapter.loadMoreComplete();
                        }
                    } else {
                        // On an empty page both states show the empty view, and refresh also stops
                        // the spinner. After a load-more there is no page left, so load-more ends.
                        if ("loading".equals(refreshState)) {
                            supportStudentFragmentAdapter.loadMoreEnd();
                            supportStudentFragmentAdapter.setEmptyView(emptyView);
                        }
                        if ("refresh".equals(refreshState)) {
                            swipeRefreshLayout.setRefreshing(false);
                            supportStudentFragmentAdapter.setEmptyView(emptyView);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt(ARG_TYPE);
            // The channel from the arguments is the starting mainId until netWork replaces it.
            mainId = arguments.getString("mainId");
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    //刷新
    @Override
    public void onRefresh() {
        // netWork sets these again and reuses the last stage and channel, so a refresh repeats the
        // last query from page 0; before the first netWork call, studyStages is still null.
        refreshState = "refresh";
        pageIndex = 0;
        netWork(studyStages, mainId);
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request, so loadPage asks for the page after the
        // last one shown.
        refreshState = "loading";
        pageIndex++;
        loadPage();
    }
}
