/*
 * Shows the students of one class with their scores and lets the teacher tick some and return them
 * to the caller. initView reads the class, project and subject ids from the starting intent,
 * starts the score request with request code 1, and attaches the adapter to scoreList. Replies
 * come back through afterBLExecuted, which either loads the items into the adapter or shows an
 * empty view. Row clicks toggle a selection flag or request the student's original paper with
 * request code 2. Submit returns the selected names and ids as the activity result.
 */
package com.braralor.at.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.PaperAnalysisAsyncTask;
import com.braralor.at.asynctask.StudentScoreAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.StudentScoreModel;
import com.braralor.at.ui.adapter.StudentListAdapter;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.widget.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学生列表
 */
public class StudentListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    // 适配器
    private StudentListAdapter studentListAdapter;
    private String classId;
    private String projectId;
    private String subjectId;
    /**
     * Click handlers index this list with adapter positions, so afterBLExecuted hands the adapter
     * the same list it stores here.
     */
    private List<StudentScoreModel.DataBean.ItemsBean> scoreList = new ArrayList<>();
    /**
     * Created once in initView and reused for every original-paper request.
     */
    private PaperAnalysisAsyncTask paperAsyncTask;
    /**
     * Empty-state view, inflated without a parent, that the adapter shows when the score request
     * returns no items.
     */
    private View views;

    @Override
    protected int getContentView() {
        return R.layout.activity_student_list;
    }

    @Override
    protected void initView() {
        paperAsyncTask = new PaperAnalysisAsyncTask(this);
        views = LayoutInflater.from(this).inflate(R.layout.layout_report_nodata, null);
        swipeRefreshLayout.setOnRefreshListener(this);
        // 设置下拉刷新的按钮的颜色
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each of these three is null if the caller did not put that extra into the intent.
        classId = getIntent().getStringExtra("classId");
        projectId = getIntent().getStringExtra("projectId");
        subjectId = getIntent().getStringExtra("subjectId");
        netWork(classId);
        initAdapter();
    }

    @Override
    protected void initData() {

    }

    /**
     * Sends request code 1 with this class id, the teacher id from App's config, and the stored
     * project and subject ids; the reply is handled in the first case of afterBLExecuted.
     */
    public void netWork(String classId) {
        new StudentScoreAsyncTask(this).doInBackground(this, 1,
                StudentScoreModel.class, classId,
                App.getInstance().getConfig("teacherId"), projectId, subjectId);
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // 初始化适配器对象，传入学生成绩集合
        studentListAdapter = new StudentListAdapter(R.layout.layout_student_list_item, scoreList);
        // 开启列表加载动画
        studentListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // 设置recyclerView的适配器
        recyclerView.setAdapter(studentListAdapter);
    }

    @Override
    protected void initListener() {
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Handles child views inside a row; the adapter position picks the student.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_list:
                        // Flips the row's flag, then notifyDataSetChanged redraws every row so the
                        // checked state is shown.
                        if (scoreList.get(position).isSelect()) {
                            scoreList.get(position).setSelect(false);
                        } else {
                            scoreList.get(position).setSelect(true);
                        }
                        studentListAdapter.notifyDataSetChanged();
                        break;
                    // Sends request code 2 with the clicked student's id taken from the adapter's
                    // data; the reply is handled in the second case of afterBLExecuted.
                    case R.id.tv_check:
                        // 查看原卷
                        paperAsyncTask.doInBackground(StudentListActivity.this
                                , 2, projectId, subjectId
                                , studentListAdapter.getData().get(position).getStudentId());
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_all, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                App.getInstance().finishActivity();
                break;
            case R.id.tv_all:
                // The button's own label holds the state: the first label marks every row and
                // switches to the second, and the second clears every row and switches back. Any
                // other label does nothing.
                if (tvAll.getText().equals("\u5168\u9009")) {
                    tvAll.setText("\u53d6\u6d88");
                    for (int i = 0; i < scoreList.size(); i++) {
                        scoreList.get(i).setSelect(true);
                    }
                    studentListAdapter.notifyDataSetChanged();
                } else if (tvAll.getText().equals("\u53d6\u6d88")) {
                    tvAll.setText("\u5168\u9009");
                    for (int i = 0; i < scoreList.size(); i++) {
                        scoreList.get(i).setSelect(false);
                    }
                    studentListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_submit:
                // Each selected student adds its name and id followed by a comma, so two picks
                // give "A,B," and no picks give empty strings.
                String studentName = "";
                String studentId = "";
                for (int i = 0; i < scoreList.size(); i++) {
                    if (scoreList.get(i).isSelect()) {
                        studentName += scoreList.get(i).getStudentName() + ",";
                        studentId += scoreList.get(i).getStudentId() + ",";
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("submitContent", studentName);
                intent.putExtra("submitId", studentId);
                // setResult has to run before the activity finishes, otherwise the caller does not
                // receive these extras.
                setResult(RESULT_OK, intent);
                App.getInstance().finishActivity();
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void afterBLExecuted(int requestCode, Object returnObj) {
        switch (requestCode) {
            case 1:
                StudentScoreModel scoreModel = (StudentScoreModel) returnObj;
                // A null reply is ignored. Code 0 means success; any other code shows a toast and
                // leaves the rows as they are.
                if (scoreModel != null) {
                    if (scoreModel.getCode() == 0) {
                        scoreList = scoreModel.getData().getItems();
                        // Null or empty items fall back to a fresh empty list, and the empty-state
                        // view is shown instead of new rows.
                        if (scoreList != null && scoreList.size() > 0) {
                            studentListAdapter.setNewData(scoreList);
                        } else {
                            scoreList = new ArrayList<>();
                            studentListAdapter.setEmptyView(views);
                        }
                    } else {
                        ToastUtil.show("\u672a\u627e\u5230\u8003\u8bd5\u9879\u76ee");
                    }
                }
                break;
            case 2:
                String json = (String) returnObj;
                if (null != json) {
                    JSONObject jsonObject = null;
                    try {
                        // getInt, getString and getJSONObject throw JSONException when a key is
                        // missing. The catch below only prints it, so neither the viewer nor a
                        // dialog opens.
                        jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        if (code == 0) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            String url = object.getString("url");
                            // Opens the viewer with the returned URL under the extra pdfFilePath.
                            IntentUtil.startActivity(CheckOriginalActivity.class,
                                    new Intent().putExtra("pdfFilePath",url));
                        } else {
                            // A non-zero code shows the server's message in a dialog.
                            showDialogs(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Both the accept and cancel buttons only dismiss the dialog, and their labels are set after
     * show() is called.
     */
    private void showDialogs(String message) {
        final MaterialDialog dialog = new MaterialDialog(StudentListActivity.this, "\u539f\u5377", message);
        dialog.setOnCancelButtonClickListener(view1 -> dialog.dismiss());
        dialog.setOnAcceptButtonClickListener(view1 -> dialog.dismiss());
        dialog.show();
        dialog.getButtonAccept().setText("\u786e\u5b9a");
        dialog.getButtonCancel().setText("\u53d6\u6d88");
    }

}
