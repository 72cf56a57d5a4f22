/*
 * Lists student scores for one class, exam and subject, and lets the teacher follow or unfollow a
 * student. initView reads classId, projectId and subjectId from the intent, issues request type 1
 * through StudentScoreAsyncTask and sets up the adapter. A row's child click issues type 2 to
 * follow or type 3 to unfollow. Each reply comes back through afterBLExecuted under the same
 * request type, which either fills the list or flips the clicked row's focus flag.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.StudentScoreAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.BaseModel;
import com.braralor.at.model.StudentScoreModel;
import com.braralor.at.ui.adapter.StudentScoreAdapter;
import com.braralor.at.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学霸页面
 */

public class AttionStudentActivity extends BaseActivity {


    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.iv_back)
    ImageView ivBack;

    private StudentScoreAdapter scoreAdapter ;

    /**
     * Backing list for the adapter. afterBLExecuted replaces it with the server's items after a
     * successful type-1 reply.
     */
    private List<StudentScoreModel.DataBean.ItemsBean> scoreList = new ArrayList<>();

    /**
     * Empty view, shown when a type-1 reply carries no items.
     */
    private View views;
    private String classId;
    private String projectId;
    private String subjectId;
    private StudentScoreAsyncTask studentScoreAsyncTask;
    /**
     * Row of the latest follow or unfollow click; the reply is applied to this row. A second click
     * before the first reply arrives therefore redirects that first reply to the newer row.
     */
    private int mPosition;
    private String studentId;

    @Override
    protected void initView() {

        // Inflated without a parent, so it can later be handed to the adapter as its empty view.
        views = LayoutInflater.from(this).inflate(R.layout.layout_report_nodata,null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        classId = getIntent().getStringExtra("classId");
        projectId = getIntent().getStringExtra("projectId");
        subjectId = getIntent().getStringExtra("subjectId");
        studentScoreAsyncTask =  new StudentScoreAsyncTask(this);
       netWork(classId);

        initAdapter();
    }

    @Override
    protected void initData() {

    }

    private void initAdapter(){
        scoreAdapter = new StudentScoreAdapter(R.layout.layout_student_score_item,scoreList);
        scoreAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(scoreAdapter);
    }


    /**
     * Request type 1 loads the class list using the teacherId stored in the app config, for the
     * exam and subject of the report that opened this screen.
     */
    public void netWork(String classId){
        studentScoreAsyncTask.doInBackground(this, 1, StudentScoreModel.class,classId, App.getInstance().getConfig("teacherId"),projectId,subjectId);
    }

    @Override
    protected void initListener() {
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored here because afterBLExecuted receives only the request type and the
                // result, not the row that was clicked.
                mPosition = position;
                //关注
                if(scoreAdapter.getItem(position).isIsFocus()==false) {
                    // A row not yet followed sends request type 2 with its studentId and this
                    // classId. A followed row sends type 3 with the same arguments.
                    studentScoreAsyncTask.doInBackground(AttionStudentActivity.this, 2, BaseModel.class, scoreAdapter.getItem(position).getStudentId(), classId);
                }else{
                    //取消关注
                    studentScoreAsyncTask.doInBackground( AttionStudentActivity.this, 3,  BaseModel.class,  scoreAdapter.getItem(position).getStudentId(), classId);
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_attion_student;
    }

    @Override
    public void afterBLExecuted(int requestType, Object result) {
        switch (requestType){
            case 1:
                // A null result leaves the list unchanged, and a nonzero code only shows the retry
                // toast.
                StudentScoreModel scoreModel = (StudentScoreModel) result ;
                if(scoreModel!= null){
                    //不正常
                    if(scoreModel.getCode()!=0){
                        ToastUtil.show(getString(R.string.please_try_again_later));
                    }
                    //正常
                    else{
                        // If items holds three entries, setNewData shows those three rows. A null
                        // or empty items list shows the empty view instead.
                        scoreList = scoreModel.getData().getItems();
                        if (scoreList!=null&&scoreList.size()>0){
                            scoreAdapter.setNewData(scoreList);
                        }else{
                            scoreAdapter.setEmptyView(views);
                        }
                    }
                }
                break;
            case 2:
                BaseModel baseModel = (BaseModel) result;
                // A failed request delivers null, which leaves the row as it was.
                if (baseModel == null) break;
               int code =  baseModel.getCode();
               if(code==0){
                   ToastUtil.show("关注成功");
                   // Code 0 marks the row as followed and redraws it. Code -1 shows the server's
                   // own message, and any other code shows the generic retry text.
                   scoreAdapter.getData().get(mPosition).setIsFocus(true);
                   scoreAdapter.notifyDataSetChanged();
               }else if(code==-1){
                   ToastUtil.show(baseModel.getMessage());
               }else{
                   ToastUtil.show(getString(R.string.please_try_again_later));
               }
                break;
            case 3:
                BaseModel baseModel1 = (BaseModel) result;
                if (baseModel1 == null) break;
                int code1 =  baseModel1.getCode();
                // Unlike follow, unfollow has no -1 branch, so every nonzero code shows the
                // generic retry text.
                if(code1==0){
                    ToastUtil.show("取消关注成功");
                    scoreAdapter.getData().get(mPosition).setIsFocus(false);
                    scoreAdapter.notifyDataSetChanged();
                }else{
                    ToastUtil.show(getString(R.string.please_try_again_later));
                }
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        App.getInstance().finishActivity();
    }
}
