/*
 * Shows a list of exam papers in a pull-to-refresh RecyclerView. onCreateView binds the views,
 * then initView sets the spinner colors, a vertical layout and an adapter seeded with five blank
 * ReportModel rows, and starts a request with code 1. afterBLExecuted takes the reply for that
 * code, stops the spinner and shows a toast for error codes. onRefresh and onLoadMoreRequested
 * have empty bodies.
 */
package com.braralor.at.ui.fragment;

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
import com.braralor.at.R;
import com.braralor.at.asynctask.ExaminationPapersAsyncTask;
import com.braralor.at.model.ReportInfo;
import com.braralor.at.model.ReportModel;
import com.braralor.at.model.StudentScoreModel;
import com.braralor.at.ui.adapter.ExaminationPapersAdapter;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷
 */
public class ExaminationPapersFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private List<ReportModel> paperList = new ArrayList<>();
    private ExaminationPapersAdapter paperAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_examination_papers, container, false);
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound swipeRefreshLayout and recyclerView
     * fields.
     */
    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);


        // Without a layout manager RecyclerView lays out nothing, so it is set before the adapter
        // is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();

        netWork();
    }

    private void netWork() {
        // Uses request code 1, which is the only code afterBLExecuted acts on.
        new ExaminationPapersAsyncTask(getActivity()).doInBackground(activity, 1, StudentScoreModel.class, "projectId", "subjectId", "questionNo");

    }

    private void initAdapter() {
        // Five blank ReportModel entries make the list show five rows of the item layout.
        for (int i = 0; i < 5; i++) {
            ReportModel model = new ReportModel();
            paperList.add(model);
        }
        paperAdapter = new ExaminationPapersAdapter(R.layout.layout_examination_papers_item, paperList);
        paperAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        paperAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(paperAdapter);
    }


    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void afterBLExecuted(int requestCode, Object data) {
        // Replies with any request code other than 1 are ignored.
        if (requestCode == 1) {
            ReportInfo reportInfo = (ReportInfo) data;
            // The spinner is stopped before the result is checked, so it also stops when
            // reportInfo is null.
            swipeRefreshLayout.setRefreshing(false);
            if (reportInfo != null) {
                int code = reportInfo.getCode();
                // Code -1 shows the server's message and returns; of the remaining codes, 0 does
                // nothing and any other value shows a generic failure toast.
                if (code == -1) {
                    ToastUtil.show((reportInfo.getMessage()));
                    return;
                }

                if (code == -1 | code == 0) {
                } else {
                    ToastUtil.show("访问失败！");
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment keeps no reference to the destroyed view
        // tree.
        ButterKnife.unbind(this);
    }
}
