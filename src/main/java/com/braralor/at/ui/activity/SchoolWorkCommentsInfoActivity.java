/*
 * Shows a paged list of teacher comments for one project, subject and class, and lets the user
 * pick students and send them a new comment. Both requests go through one
 * SchoolWorkCommentsInfoAsyncTask, and each result comes back to afterBLExecuted with request code
 * 1 for a page of comments or 2 for a send. onRefresh and onLoadMoreRequested set pageIndex,
 * pageSize and refreshState before they ask for a page. The result handler then reads refreshState
 * to choose whether to replace rows, append them or end paging. The student choice arrives from
 * StudentListActivity through onActivityResult, and a successful send clears it.
 */
package com.braralor.at.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.SchoolWorkCommentsInfoAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.BaseModel;
import com.braralor.at.model.TeacherComment;
import com.braralor.at.ui.adapter.SchoolWorkCommentInfoAdapter;
import com.braralor.at.util.StringUtil;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业情况
 */
public class SchoolWorkCommentsInfoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_class)
    TextView tvClass;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.editText)
    EditText editText;

    private View headerView;

    private SchoolWorkCommentInfoAdapter schoolWorkCommentInfoAdapter;
    /**
     * The adapter is built over this list. afterBLExecuted then points the field at each page it
     * receives, so the rows shown are set through setNewData or addData and not through this
     * field.
     */
    private List<TeacherComment.DataBean.ListCommentBean> commentList = new ArrayList<>();
    /**
     * Zero-based page number, sent as text. A load-more raises it before the request and a failed
     * load-more lowers it again.
     */
    private int pageIndex = 0;
    /**
     * Rows per request. onRefresh sets it back to 3.
     */
    private int pageSize = 3;
    /**
     * Either "refresh" or "loading". afterBLExecuted compares against both strings, so any other
     * value leaves the list untouched.
     */
    private String refreshState = "refresh";//刷新标志
    private SchoolWorkCommentsInfoAsyncTask schoolWorkCommentsInfoAsyncTask;
    private String classId;
    private String projectId;
    private String subjectId;
    private TextView tv_project_name;
    private RelativeLayout rl_name;
    private TextView tv_name;
    /**
     * studentIds and studentNames come from the StudentListActivity result. Sending needs at least one
     * of them to be non-empty.
     */
    private String studentIds;
    private String studentNames;

    @Override
    protected int getContentView() {
        return R.layout.activity_school_work_comments_info;
    }

    @Override
    protected void initView() {
        // These three extras are read once and passed with every request and to
        // StudentListActivity.
        classId = getIntent().getStringExtra("classId");
        projectId = getIntent().getStringExtra("projectId");
        subjectId = getIntent().getStringExtra("subjectId");

        schoolWorkCommentsInfoAsyncTask = new SchoolWorkCommentsInfoAsyncTask(this);
        // The first page is requested with refreshState "refresh" and pageIndex 0, so its result
        // takes the replace path.
        netWork();
        /** 刷新控件 */
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        initAdapter();
        closeKeyboard();
    }

    private void netWork() {
        // Code 1 sends the result to the first case of afterBLExecuted as a TeacherComment. Page
        // values go as strings, so pageIndex 2 becomes "2".
        schoolWorkCommentsInfoAsyncTask.doInBackground(this, 1, TeacherComment.class, projectId, subjectId, classId, pageIndex + "", pageSize + "");
    }


    @Override
    protected void initData() {

    }

    private void initAdapter() {
        schoolWorkCommentInfoAdapter = new SchoolWorkCommentInfoAdapter(R.layout.layout_school_work_info_item, commentList);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        schoolWorkCommentInfoAdapter.setOnLoadMoreListener(this);
        // 设置加载动画
        schoolWorkCommentInfoAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //加载中视图
        schoolWorkCommentInfoAdapter.setLoadMoreView(new CustomLoadMoreView());
        //添加头部
        schoolWorkCommentInfoAdapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(schoolWorkCommentInfoAdapter);
    }

    private View getHeaderView() {
        // tv_name and rl_name from this header are kept in fields so onActivityResult can show the
        // picked names.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_school_work_info_header, null);
        tv_name = (TextView) headerView.findViewById(R.id.tv_name);
        tv_project_name = (TextView) headerView.findViewById(R.id.tv_project_name);
        rl_name = (RelativeLayout) headerView.findViewById(R.id.rl_name);
        RelativeLayout rl_select_class = (RelativeLayout) headerView.findViewById(R.id.rl_select_class);
        rl_select_class.setOnClickListener(v -> {
            Intent intent = new Intent(SchoolWorkCommentsInfoActivity.this, StudentListActivity.class);
            intent.putExtra("classId", classId);
            intent.putExtra("projectId", projectId);
            intent.putExtra("subjectId", subjectId);
            // onActivityResult does not check this request code, so any RESULT_OK result is taken
            // as a student choice.
            startActivityForResult(intent, 1);
        });
        tv_project_name.setText(getIntent().getStringExtra("projectName"));
        return headerView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择学生后将其名字和id显示和保存
        if (RESULT_OK == resultCode) {
            // "submitContent" carries the display names and "submitId" the ids of the picked
            // students.
            studentNames = data.getExtras().getString("submitContent");
            studentIds = data.getExtras().getString("submitId");
            // An empty name hides the row, but studentIds is still stored as returned.
            if (StringUtil.isNotEmpty(studentNames)) {
                tv_name.setText(studentNames);
                rl_name.setVisibility(View.VISIBLE);
            } else {
                rl_name.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListener() {
    }

    /*************on refresh listener******************/
    @Override
    public void onRefresh() {
        refreshState = "refresh";
        // A refresh starts again from page 0, and its result replaces all rows.
        pageIndex = 0;
        pageSize = 3;
        netWork();
    }

    /*********on request load more listener************/
    @Override
    public void onLoadMoreRequested() {
        refreshState = "loading";
        // For example, after pages 0 and 1 are loaded this asks for "2".
        pageIndex++;
        // The request is posted to the view's message queue instead of running inside the
        // adapter's callback.
        recyclerView.post(() -> netWork());
    }

    @Override
    public void afterBLExecuted(int requestCode, Object result) {
        switch (requestCode) {
            case 1:
                // A null result does nothing, so neither the spinner nor the load-more state
                // changes.
                TeacherComment teacherComment = (TeacherComment) result;
                if (teacherComment != null) {
                    int errcode = teacherComment.getCode();
                    if (errcode != 0) {
                        ToastUtil.show(getString(R.string.please_try_again_later));
                        // The spinner stops, and a failed load-more takes back its page, so a retry
                        // asks for the same one.
                        swipeRefreshLayout.setRefreshing(false);
                        if ("loading".equals(refreshState)) {
                            pageIndex--;
                            schoolWorkCommentInfoAdapter.loadMoreFail();
                        }
                        return;
                    }
                    commentList = teacherComment.getData().getListComment();
                    if (commentList.size() > 0) {
                        if ("refresh".equals(refreshState)) {
                            // setNewData drops all earlier rows and shows only this page.
                            schoolWorkCommentInfoAdapter.setNewData(commentList);
                            swipeRefreshLayout.setRefreshing(false);
                        } else if ("loading".equals(refreshState)) {
                            // addData appends the page below the rows already shown, and
                            // loadMoreComplete lets the adapter ask again.
                            schoolWorkCommentInfoAdapter.addData(commentList);
                            schoolWorkCommentInfoAdapter.loadMoreComplete();
                        }
                    } else {
                        // An empty page ends a load-more as the end of the list and only stops the
                        // spinner on refresh. Rows already shown stay.
                        if ("loading".equals(refreshState)) {
                            schoolWorkCommentInfoAdapter.loadMoreEnd();
                        }
                        if ("refresh".equals(refreshState)) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
                break;
            case 2:
                // Result of a send made with code 2 in onViewClicked.
                BaseModel baseModel = (BaseModel) result;
                if (baseModel != null) {
                    int errcode = baseModel.getCode();
                    if (errcode != 0) {
                        // On failure the server's message is shown, and the typed text and chosen
                        // students stay for another try.
                        ToastUtil.show(baseModel.getMessage());
                        return;
                    }
                    editText.setText("");
                    // The chosen students are spent: a further send needs a new choice.
                    studentIds = "";
                    studentNames = "";
                    rl_name.setVisibility(View.GONE);
                    ToastUtil.show("评论成功!");
                    closeKeyboard();
                }
                break;

        }
    }

    /**
     * 收起键盘
     */
    private void closeKeyboard() {
        // peekDecorView returns null before the window's decor exists, and hiding is then skipped.
        View view = getWindow().peekDecorView();//决定隐藏键盘
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * tv_class is bound here but has no case below, so clicking it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_class, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                App.getInstance().finishActivity();
                break;
            case R.id.btn_send:
                String replyContent = editText.getText().toString();
                // Sending is refused only when both ids and names are empty. Either one alone is
                // enough to continue.
                if (StringUtil.isEmpty(studentIds) && StringUtil.isEmpty(studentNames)) {
                    ToastUtil.show("请选择学生！");
                    return;
                }
                if (StringUtil.isEmpty(replyContent)) {
                    ToastUtil.show("评论内容不能为空！");
                    return;
                }
                // Code 2 routes the reply to the send case of afterBLExecuted as a BaseModel.
                schoolWorkCommentsInfoAsyncTask.doInBackground(this, 2, BaseModel.class, projectId, subjectId, classId, studentIds, studentNames, replyContent);
                break;
        }
    }
}
