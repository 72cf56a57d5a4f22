/*
 * Lists the teacher's marking tasks, each task with one child entry per question, and opens the
 * marking or exception screen for a tapped entry. onCreateView binds the views, sets the
 * empty-state text, builds the adapter in initView and calls lazyLoad, which fetches only when the
 * view is ready and the fragment is visible. A fetch calls the task's doInBackground with flow tag
 * 1. afterBLExecuted then takes the GroupModel, stops the spinner, and either shows the error view
 * or gives the task list to the adapter. Pull-to-refresh and an updateRead event also fetch again.
 * isJump blocks a second launch until onResume.
 */
package com.braralor.at.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.asynctask.QueryQuestionProgressForSubjectAsyncTask;
import com.braralor.at.eventbus.CustomScoreEvent;
import com.braralor.at.model.GroupModel;
import com.braralor.at.ui.activity.ExceptionActivity;
import com.braralor.at.ui.activity.GoOverExaminationPapersActivity;
import com.braralor.at.ui.adapter.ExamTaskMoreAdapter;
import com.braralor.at.util.CheckUtils;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 阅卷任务
 */
public class ExamTaskFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.expandableListview)
    RecyclerView expandableListView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * projectId and subjectId are taken from the tapped entry just before a screen is launched.
     */
    private String projectId = "";
    private String subjectId = "";
    private ExamTaskMoreAdapter mExamTaskMoreAdapter;
    private List<GroupModel.DataBean.TeacherTaskBean> mTeacherTaskData = new ArrayList<>();

    private View views;
    /**
     * True from a launch until the next onResume, so fast repeated taps open only one screen.
     */
    private boolean isJump;

    /**
     * Created once in initView and reused for every fetch.
     */
    private QueryQuestionProgressForSubjectAsyncTask queryQuestionProgressForSubjectAsyncTask;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_task, container, false);
        ButterKnife.bind(this, view);
        // views is the error or empty view, shown when a fetch returns a failure code.
        views = view.findViewById(R.id.error_view);
        TextView tv_content = (TextView) views.findViewById(R.id.tv_content);
        tv_content.setText("暂无阅卷任务");
        // Set before lazyLoad so that the call can fetch at once if the fragment is already
        // visible.
        isPrepared = true;
        initView();
        lazyLoad();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the launched screen allows taps again.
        isJump=false;
    }

    private void initView() {
        queryQuestionProgressForSubjectAsyncTask = new QueryQuestionProgressForSubjectAsyncTask(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        mExamTaskMoreAdapter = new ExamTaskMoreAdapter(mTeacherTaskData, new ExamTaskMoreAdapter.OnItemTouchClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, int position, View view, int childPosition) {
                if (isJump){
                    return;
                }
                GroupModel.DataBean.TeacherTaskBean item = mExamTaskMoreAdapter.getItem(position);
                String taskProjectId = item.getProjectId();
                GroupModel.DataBean.TeacherTaskBean.QuestionTaskListBean listBean = item.getQuestionTaskList().get(childPosition);
                if (CheckUtils.isNull(listBean)) {
                    return;
                }
                // Only the exceptionTotal child view needs the exception right and a non-zero
                // exception count, so a tap on btn_paper skips both checks.
                if (!listBean.isHasExceptionRight() && view.getId() == R.id.exceptionTotal) {
                    ToastUtil.show("您未获取异常卷权限");
                    return;
                }
                if (listBean.getExceptionTotal() == 0 && view.getId() == R.id.exceptionTotal) {
                    ToastUtil.show("您目前没有异常卷，可以下拉刷新看看");
                    return;
                }
                subjectId = listBean.getSubjectCode();
                projectId = taskProjectId;
                isJump=true;
               // btn_paper opens GoOverExaminationPapersActivity and any other child view opens
               // ExceptionActivity. The displayed number falls back to the question number when
               // empty, and the "questionNo" extra carries the check-score number.
               IntentUtil.startActivity(view.getId() == R.id.btn_paper ? GoOverExaminationPapersActivity.class : ExceptionActivity.class, new Intent().putExtra("projectId", projectId)
                       .putExtra("subjectId", subjectId)
                       .putExtra("teacherFinishTotal", listBean.getPersonFinishTotal())
                       .putExtra("teacherMinTaskTotal", listBean.getPersonMinTaskTotal())
                       .putExtra("displayQuestionNo", CheckUtils.isEmpty(listBean.getDisplayQuestionNo()) ? listBean.getQuestionNo() : listBean.getDisplayQuestionNo())
                       .putExtra("questionNo", listBean.getCheckScoreNo())
                       .putExtra("exceptionTotal", listBean.getExceptionTotal())
                       .putExtra("hasExceptionRight", listBean.isHasExceptionRight())
                       .putExtra("subjectName", listBean.getSubjectName()));
            }
        });
        // activity is the Context stored by BaseFragment.onAttach.
        expandableListView.setLayoutManager(new LinearLayoutManager(activity));
        expandableListView.setAdapter(mExamTaskMoreAdapter);
    }


    private void netWork() {
        // Flow tag 1 is the only tag that afterBLExecuted handles, so the two must stay equal.
        queryQuestionProgressForSubjectAsyncTask.doInBackground(activity, 1, GroupModel.class);
    }

    @Override
    public void onRefresh() {
        netWork();
    }


    /**
     * 标志位，标志已经初始化完成
     */
    private boolean isPrepared;
    /**
     * 是否加载过的标记
     */
    private boolean mHasLoadedOnce;

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // isVisible is set only by BaseFragment's visibility callbacks, so a fragment never marked
        // visible does not fetch.
        if (!isPrepared || !isVisible) {
            return;
        }
        // The spinner runs until afterBLExecuted turns it off.
        showRefreshDialog(swipeRefreshLayout);
        netWork();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Receives events only while registered, which BaseFragment does because useEventBus returns
     * true.
     */
    @Subscribe
    public void onEvent(CustomScoreEvent event) {
        switch (event.msg) {
            // Only updateRead triggers a fetch, and other messages are ignored.
            case updateRead:
                netWork();

                break;

        }
    }

    @Override
    public void afterBLExecuted(int flowTag, Object object) {
        if (flowTag == 1) {
            GroupModel taskModel = (GroupModel) object;
            // The result can arrive after onDestroyView has nulled the bound views, hence the null
            // checks on them.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (taskModel != null) {
                // A non-zero code counts as failure: the user gets a toast, the error view
                // replaces the list, and the adapter keeps its old data.
                if (taskModel.getCode() != 0) {
                    ToastUtil.show(getString(R.string.please_try_again_later));
                    views.setVisibility(View.VISIBLE);
                    if (expandableListView != null) {
                        expandableListView.setVisibility(View.GONE);
                    }
                    return;
                }
                views.setVisibility(View.GONE);
                if (expandableListView != null) {
                    expandableListView.setVisibility(View.VISIBLE);
                }
                // The field now points at the new list, and setNewData gives that same list to the
                // adapter.
                mTeacherTaskData = taskModel.getData().getTeacherTask();
                mExamTaskMoreAdapter.setNewData(mTeacherTaskData);
            }

        }
    }

    /**
     * Makes BaseFragment register in onViewCreated and unregister in onDestroyView. The super call
     * there runs before ButterKnife.unbind in this class's onDestroyView.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }
}
