/*
 * Shows a class's scores for one project and subject, and lets the user open a student's original
 * paper or personal report. initView reads classId, projectId and subjectId from the intent and
 * starts task 1 with them and the stored teacherId. Taps on a row's child views go through
 * initListener: tv_check starts task 2 for that student's paper, and tv_name opens WebViewActivity
 * with the report URL and ids. afterBLExecuted routes results by task id: task 1 fills the list,
 * and task 2 parses JSON and either opens CheckOriginalActivity with the returned url or shows the
 * server's message in a dialog.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.PaperAnalysisAsyncTask;
import com.braralor.at.asynctask.StudentScoreAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.commom.NetWork;
import com.braralor.at.model.StudentScoreModel;
import com.braralor.at.ui.adapter.ReportCardAdapter;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.widget.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportCardActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<StudentScoreModel.DataBean.ItemsBean> scoreList = new ArrayList<>();
    private String subjectId;
    private String projectId;
    private String classId;
    private String studentId;
    private ReportCardAdapter reportCardAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_report_card;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        classId = getIntent().getStringExtra("classId");
        projectId = getIntent().getStringExtra("projectId");
        subjectId = getIntent().getStringExtra("subjectId");
        // Must come after the extras are read, because netWork sends classId, projectId and
        // subjectId as they stand at this point.
        netWork();
    }

    private void netWork() {
        new StudentScoreAsyncTask(this)
                .doInBackground(this, 1, StudentScoreModel.class,
                        classId, App.getInstance().getConfig("teacherId"), projectId, subjectId);
    }


    private void initAdapter() {
        reportCardAdapter = new ReportCardAdapter(R.layout.layout_report_card_item, scoreList);
        reportCardAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(reportCardAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child-click listener reports which child view was tapped, and this switch
                // acts only on tv_check and tv_name; taps on any other child are ignored.
                switch (view.getId()) {
                    case R.id.tv_check:
                        // The student id comes from the tapped row; this task's result reaches
                        // afterBLExecuted as a raw JSON string, not as a model object.
                        new PaperAnalysisAsyncTask(ReportCardActivity.this).doInBackground(ReportCardActivity.this, 2, projectId, subjectId, reportCardAdapter.getData().get(position).getStudentId());
                        break;
                    case R.id.tv_name:
                        studentId = reportCardAdapter.getData().get(position).getStudentId();
                        String studentName = reportCardAdapter.getData().get(position).getStudentName();
                        // The web page gets the report URL together with the same project, subject
                        // and class ids used for the list, plus the tapped student's id and name.
                        IntentUtil.startActivity(WebViewActivity.class, new Intent().putExtra("url", NetWork.PERSONALREPORT)
                                .putExtra("projectId", projectId)
                                .putExtra("subjectId", subjectId)
                                .putExtra("classId", classId)
                                .putExtra("studentId", studentId)
                                .putExtra("studentName", studentName)
                        );
                        break;
                }
            }
        });
    }

    /**
     * Both buttons only dismiss the dialog, and their labels are set after show() is called.
     */
    private void showDialogs(String content) {
        final MaterialDialog dialog = new MaterialDialog(this, "原卷", content);
        dialog.setOnCancelButtonClickListener(view -> {
            dialog.dismiss();
        });

        dialog.setOnAcceptButtonClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
        dialog.getButtonAccept().setText("确定");
        dialog.getButtonCancel().setText("取消");
    }

    @Override
    public void afterBLExecuted(int taskId, Object result) {
        switch (taskId) {
            case 1:
                StudentScoreModel studentScoreModel = (StudentScoreModel) result;
                if (studentScoreModel != null) {
                    if (studentScoreModel.getCode() == 0) {
                        scoreList = studentScoreModel.getData().getItems();
                        // A null or empty list leaves the current rows in place; setNewData only
                        // runs when there is at least one score.
                        if (scoreList != null && scoreList.size() > 0) {
                            reportCardAdapter.setNewData(scoreList);
                        }
                    } else {
                        // Any nonzero code is shown to the user as "no exam project found".
                        ToastUtil.show("未找到考试项目");
                    }
                }
                break;
            case 2:
                String json = (String) result;
                JSONObject jsonObject;
                // The JSON is expected to hold code, message and, on success, data.url; message is
                // read before code is checked, so a response without a message field goes to the
                // catch even when code is 0.
                if (json != null) {
                    try {
                        jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        if (code == 0) {
                            String url = jsonObject.getJSONObject("data").getString("url");
                            // The returned url is passed to CheckOriginalActivity under the key
                            // pdfFilePath.
                            IntentUtil.startActivity(CheckOriginalActivity.class, new Intent().putExtra("pdfFilePath", url));
                        } else {
                            showDialogs(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.show(getString(R.string.please_try_again_later));
                    }
                }
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        App.getInstance().finishActivity();
    }
}
