/*
 * Shows the marking progress of one exam project as a list of progress rows from the server, under
 * a header that pictures four exam stages. initView reads the project id from the intent, starts a
 * query tagged 1 for it and builds the adapter with its header. The answer comes back through
 * afterBLExecuted, which swaps the server's progress list into the adapter. examScheduleList is
 * shared by initAdapter and afterBLExecuted, and the back icon closes the screen through App.
 */
package com.braralor.at.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.QueryProjectMarkingProgressAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.ExamProject;
import com.braralor.at.model.ExamSchedule;
import com.braralor.at.ui.adapter.ExamScheduleAdapter;
import com.braralor.at.ui.adapter.OtherExamScheduleAdapter;
import com.braralor.at.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试进度
 */
public class ExamScheduleActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Starts empty, so at first the adapter shows only the header; afterBLExecuted later points
     * this field at the server list.
     */
    private List<ExamProject.DataBean.ProgressBean> examScheduleList = new ArrayList<>();
    private OtherExamScheduleAdapter examScheduleAdapter;

    private String projectId;




    @Override
    protected int getContentView() {
        return R.layout.activity_exam_schedule;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getStringExtra gives null when the caller sent no "projectId", and that null is what the
        // query receives.
        projectId = getIntent().getStringExtra("projectId");
        netWork();
        initAdapter();
    }

    private void netWork() {
        QueryProjectMarkingProgressAsyncTask projectAsyncTask = new QueryProjectMarkingProgressAsyncTask(this);
        // Request type 1 is the tag afterBLExecuted checks to recognise this answer, and
        // ExamProject is the class the result is cast to.
        projectAsyncTask.doInBackground(this, 1, ExamProject.class, projectId);
    }

    private void initAdapter() {
        examScheduleAdapter = new OtherExamScheduleAdapter(R.layout.layout_other_exam_schedule_item, examScheduleList);
        examScheduleAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The header sits above the rows, so it is visible even while the list is empty.
        examScheduleAdapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(examScheduleAdapter);
    }



    private GridView gridView;
    private View headerView;
    private TextView tv_project_name;

    /**
     * Inflates the header with no parent, fills its grid with a fixed set of stages and returns
     * it; nothing here depends on the server response.
     */
    private View getHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_exam_schedule_header, null);
        tv_project_name = (TextView) headerView.findViewById(R.id.tv_project_name);
        gridView = (GridView) headerView.findViewById(R.id.gridView);
        List<ExamSchedule> list = new ArrayList<>();
        ExamScheduleAdapter adapter = new ExamScheduleAdapter(context, true);
        // i takes only the value 0, so the body runs once and the grid gets four stages: exam
        // start, answer-card scanning, marking and score release.
        for (int i = 0; i < 1; i++) {
            ExamSchedule examStart = new ExamSchedule();
            examStart.setName("考试开始");
            examStart.setSelect(true);
            examStart.setCurrent(false);
            list.add(examStart);

            ExamSchedule cardScan = new ExamSchedule();
            cardScan.setName("答题卡扫描");
            cardScan.setSelect(true);
            cardScan.setCurrent(false);
            list.add(cardScan);

            // The stages up to and including marking are selected, and marking is the only one
            // flagged current; score release is neither.
            ExamSchedule marking = new ExamSchedule();
            marking.setName("阅卷");
            marking.setSelect(true);
            marking.setCurrent(true);
            list.add(marking);


            ExamSchedule scoreRelease = new ExamSchedule();
            scoreRelease.setName("成绩发布");
            scoreRelease.setSelect(false);
            scoreRelease.setCurrent(false);
            list.add(scoreRelease);
        }


        adapter.setList(list);
        gridView.setAdapter(adapter);
        return headerView;
    }


    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {

    }


    @Override
    public void afterBLExecuted(int requestType, Object result) {
        ExamProject examProject = null;
        // Only answers tagged 1 by netWork are handled, and a null result changes nothing.
        if (requestType == 1) {
            examProject = (ExamProject) result;
            if (examProject != null) {
                // Any non-zero code is shown as the same fixed network-error toast, whatever the
                // server returned.
                if (examProject.getCode() != 0) {
                    ToastUtil.show("网络异常  请稍后再试");
                } else {
                    // The field now refers to the server list, while the adapter keeps showing its
                    // earlier data until setNewData is called.
                    examScheduleList=examProject.getData().getProgress();
                    // A null or empty progress list leaves the rows already shown in place; on the
                    // first answer that means only the header stays visible.
                    if (examScheduleList!=null&&examScheduleList.size()>0){
                        examScheduleAdapter.setNewData(examScheduleList);
                    }

                }
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        App.getInstance().finishActivity();
    }
}
