/*
 * Shows a class's score table. The first lazy load asks for the class's scores for the current
 * teacher, builds a header row of column titles and fills the list with one row per student.
 * Tapping a row's child view follows or unfollows that student through the same async-task helper.
 * afterBLExecuted handles the replies, and its cases match the type numbers passed to
 * doInBackground: 1 for scores, 2 for follow, 3 for unfollow. The tapped row is remembered in
 * mPosition, so the follow or unfollow reply updates that row.
 */
package com.braralor.at.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.StudentScoreAsyncTask;
import com.braralor.at.dialog.LeftTipsDialogFragment;
import com.braralor.at.model.BaseModel;
import com.braralor.at.model.StudentScoreModel;
import com.braralor.at.ui.adapter.StudentScoreAdapter1;
import com.braralor.at.util.CheckUtils;
import com.braralor.at.util.DensityUtils;
import com.braralor.at.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名描述:班级成绩展示页面
 */

public class StudentScoreFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key under which newInstance stores the class id and onCreate reads it back.
     */
    public static final String ARG_CLASS = "classId"; //班级ID
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_pager)
    LinearLayout llPager;
    @Bind(R.id.column_tv)
    TextView columnTv;

    @Bind(R.id.column_layout)
    LinearLayout columnLayout;
    private String classId;
    /**
     * Replaced wholesale by each successful score reply, and the new list is then handed to the
     * adapter with setNewData.
     */
    private List<StudentScoreModel.DataBean.ItemsBean> scoreList = new ArrayList<>();
    private StudentScoreAdapter1 scoreAdapter;
    /**
     * Set only after a non-empty score list has been shown. An empty or failed reply leaves it
     * false, so the next lazyLoad call asks again.
     */
    private boolean hasLoadData = false;
    private View view;
    /**
     * Adapter position of the last row whose child view was tapped; cases 2 and 3 of
     * afterBLExecuted update the row at this index.
     */
    private int mPosition;
    private int mType;
    private View views;
    /**
     * Fixed column titles from R.array.column_array, placed between the name heading and the
     * subject names.
     */
    private String [] mColumnArray;

    public StudentScoreFragment() {
    }

    /**
     * @param values 班级ID
     */
    public static StudentScoreFragment newInstance(String values) {
        StudentScoreFragment fragment = new StudentScoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CLASS, values);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            classId = getArguments().getString(ARG_CLASS);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_student_score, container, false);
        ButterKnife.bind(this, view);
        // Empty-state view handed to the adapter when a score reply has no rows; it is inflated
        // without a parent so the adapter can attach it itself.
        views = LayoutInflater.from(getActivity()).inflate(R.layout.layout_report_nodata,null);
        initView();
        return view;
    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if (!hasLoadData) {
            netWork(classId);
        }
    }

    private void initView() {
        mColumnArray = getResources().getStringArray(R.array.column_array);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                // A row not yet followed sends request type 2 (follow) and a followed row sends
                // type 3 (unfollow), both with the student's id and this class id.
                if (!scoreAdapter.getItem(position).isIsFocus()) {
                    new StudentScoreAsyncTask(StudentScoreFragment.this).doInBackground(activity, 2, BaseModel.class, scoreAdapter.getItem(position).getStudentId(), classId);
                } else {
                    new StudentScoreAsyncTask(StudentScoreFragment.this).doInBackground(activity, 3, BaseModel.class, scoreAdapter.getItem(position).getStudentId(), classId);

                }
            }
        });
        initAdapter();

    }

    private void initAdapter() {
        scoreAdapter = new StudentScoreAdapter1(scoreList);
        scoreAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(scoreAdapter);
    }

    public void netWork(String id) {
        // The request is built from the classId field, the teacher id from App config and two
        // empty strings, and is sent as type 1.
        new StudentScoreAsyncTask(this).doInBackground(activity, 1, StudentScoreModel.class, classId,
                App.getInstance().getConfig("teacherId"), "", "");
    }


    @Override
    public void onRefresh() {


    }

    @Override
    public void afterBLExecuted(int type, Object data) {
        switch (type) {
            case 1:
                StudentScoreModel scoreModel = (StudentScoreModel) data;
                if (scoreModel != null) {
                    // A non-zero code only shows a toast, so the table keeps whatever it showed
                    // before.
                    if (scoreModel.getCode() != 0) {
                        ToastUtil.show("未找到考试项目");
                    } else {
                        scoreList = scoreModel.getData().getItems();
                        // An empty list hides the header row and shows the empty view; hasLoadData
                        // stays false.
                        if (scoreList == null || scoreList.size() <= 0) {
                            columnLayout.setVisibility(View.GONE);
                            scoreAdapter.setEmptyView(views);
                        } else {
                            hasLoadData = true;
                            String isFirstStudent = App.getInstance().getConfig("isFirstStudent");
                            /***
                             * 弹出左箭头引导页面
                             */
                            if (CheckUtils.isEmpty(isFirstStudent)) {
                                  LeftTipsDialogFragment fragment = LeftTipsDialogFragment.newInstance("","");
                                  fragment.show(getChildFragmentManager(), fragment.getClass().getName());
                            }
                            List<String> mTopData = new ArrayList<>();
                            mTopData.add("姓名");
                            for (String colunm : mColumnArray){
                                mTopData.add(colunm);
                            }
                            // Subject headings come from the first student's scores only, so the
                            // columns line up only if every row lists its subjects in that same
                            // order.
                            List<StudentScoreModel.DataBean.ItemsBean.ExamSubjectScoresBean> examSubjectScores = scoreList.get(0).getExamSubjectScores();
                            if (!CheckUtils.isEmpty(examSubjectScores)) {
                                for (StudentScoreModel.DataBean.ItemsBean.ExamSubjectScoresBean subjectScoresBean : examSubjectScores) {
                                    mTopData.add(subjectScoresBean.getSubjectName());
                                }
                            }

                            //动态添加科目的名字
                            mTopData.add("操作");
                            // Clearing first keeps a repeated score reply from appending a second
                            // set of headings.
                            columnLayout.removeAllViews();
                            for (String column : mTopData) {
                                TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_score_column, null);
                                // Each heading is a sixth of the screen width by integer division:
                                // a width of 1080 gives 180 per heading, so 9 titles need 1620 in
                                // all.
                                int w = DensityUtils.getScreenW() / 6;
                                item.setText(column);
                                columnLayout.addView(item, w, LinearLayout.LayoutParams.MATCH_PARENT);
                            }

                            // The rows go in after the header is rebuilt. The header is made
                            // visible again in case an earlier empty reply hid it.
                            scoreAdapter.setNewData(scoreList);
                            columnLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 2:
                BaseModel model = (BaseModel) data;
                // A failed request delivers null, which leaves the row as it was.
                if (model == null) break;
                int code = model.getCode();
                // Code 0 marks the row as followed and redraws the list. Code -1 shows the
                // server's own message, and any other code shows the generic retry text.
                if (code == 0) {
                    ToastUtil.show("关注成功");
                    scoreAdapter.getData().get(mPosition).setIsFocus(true);
                    scoreAdapter.notifyDataSetChanged();
                } else if (code == -1) {
                    ToastUtil.show(model.getMessage());
                } else {
                    ToastUtil.show(getString(R.string.please_try_again_later));
                }
                break;
            case 3:
                BaseModel models = (BaseModel) data;
                if (models == null) break;
                int cod = models.getCode();
                // Unfollow has no -1 case, so any non-zero code gets the generic retry text.
                if (cod == 0) {
                    ToastUtil.show("取消关注成功");
                    scoreAdapter.getData().get(mPosition).setIsFocus(false);
                    scoreAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(getString(R.string.please_try_again_later));
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }


}
