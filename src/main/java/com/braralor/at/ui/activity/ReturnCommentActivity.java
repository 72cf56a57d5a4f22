/*
 * Shows a paged, pull-to-refresh list of earlier scored groups for one question and lets a group
 * be opened again on the review screen. The intent extras read in initView fix the project,
 * subject and question. netWork sends those extras with pageIndex, pageSize and a status as task
 * 1, and afterBLExecuted folds each returned history group into one list row. onRefresh and
 * onResume restart at page 1 and onLoadMoreRequested moves to the next page; the shared
 * refreshState decides whether a result replaces the list or extends it. An OK result from the
 * review screen is passed back to this screen's caller before the screen closes.
 */
package com.braralor.at.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braralor.at.R;
import com.braralor.at.asynctask.ExaminationPapersAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.QuestionForMarking;
import com.braralor.at.ui.adapter.ReturnCommentAdapter;
import com.braralor.at.util.CheckUtils;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class ReturnCommentActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_no)
    TextView tvNo;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_pjfen)
    TextView tvPjfen;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * netWork calls this task, so it has to exist before the first request.
     */
    private ExaminationPapersAsyncTask examinationPapersAsyncTask;
    /**
     * Holds the latest task-1 response; it is reset at the start of each result, so a result of
     * another type leaves it null.
     */
    private QuestionForMarking mQuestionForMarking;
    /**
     * This is only the first list given to the adapter; later pages reach the adapter through
     * setNewData and addData.
     */
    private List<QuestionForMarking.DataBean.ListBean> returnCommentList = new ArrayList<>();
    private ReturnCommentAdapter returnCommentAdapter;
    private String questionNo;
    private String projectId;
    private String subjectId;
    private String studentId;
    private CharSequence charSequence;
    private String refreshState = "refresh";//刷新状态  刷新/loading
    /**
     * onLoadMoreRequested raises the page number before asking, and a failed load lowers it again.
     */
    private int pageIndex = 1;//首页
    private int pageSize = 10;//数据量
    private String scores;
    private String allowOtherScore;
    /**
     * Stays -1 when the launching intent has no alarmScore; here it is only forwarded to the
     * review screen.
     */
    private double alarmScore;
    private String displayQuestionNo;
    private String subjectName;
    private boolean hasExceptionRight;

    @Override
    protected int getContentView() {
        return R.layout.activity_return_comment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Copies the launch extras into fields; the ids go out with every page request, and most
        // extras are forwarded to the review screen.
        Intent intent = getIntent();
        hasExceptionRight = intent.getBooleanExtra("hasExceptionRight", false);
        projectId = intent.getStringExtra("projectId");
        subjectId = intent.getStringExtra("subjectId");
        questionNo = intent.getStringExtra("questionNo");
        displayQuestionNo = intent.getStringExtra("displayQuestionNo");
        allowOtherScore = intent.getStringExtra("allowOtherScore");
        alarmScore = intent.getDoubleExtra("alarmScore", -1);
        subjectName = intent.getStringExtra("subjectName");
        tvNo.setText("题号：" + displayQuestionNo);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        // The task is created last, before onResume makes the first request through netWork.
        examinationPapersAsyncTask = new ExaminationPapersAsyncTask(this);
    }

    /**
     * Puts the full-score text between a label and a unit, each wrapped in its own colour font
     * tag; an input of "10,5" displays as 总分：10,5分.
     */
    private void setTotale(String fullScore) {
        String label = "<font color='#333333'>总分：</font>";
        String scoreText = "<font color='#1BA0FF'>" + fullScore + "</font>";
        String unit = "<font color='#333333'>分</font>";
        String html = label+scoreText+unit;
        // From Android N, Html.fromHtml takes a flags argument and the one-argument form is
        // deprecated, so the check uses the right overload; legacy mode keeps the older parsing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            charSequence = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            charSequence = Html.fromHtml(html);
        }
        tvTotal.setText(charSequence);
    }

    private void netWork() {
        if (CheckUtils.isMoreSubject(questionNo)) {

        }
        // A questionNo that CheckUtils.isMoreSubject accepts asks for status "all" and any other
        // asks for "other"; page 2 of size 10 is sent as "2" and "10".
        String status = CheckUtils.isMoreSubject(questionNo) ? "all":"other";
        // Id 1 is the task id that afterBLExecuted checks for when the result comes back.
        examinationPapersAsyncTask.doInBackground(this, 1, QuestionForMarking.class, projectId,subjectId,questionNo, pageIndex + "", pageSize + "",status);
    }

    @Override
    protected void initListener() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is a row built in afterBLExecuted, and its child data holds the group's
                // parts as the server returned them.
                QuestionForMarking.DataBean.ListBean listBean = returnCommentAdapter.getItem(position);
                if (CheckUtils.isNull(listBean)) return;
                List<QuestionForMarking.DataBean.ListBean> childData = listBean.getmChildData();
                // Each part's mark is set to its recorded score before the parts are handed on.
                for (QuestionForMarking.DataBean.ListBean bean : childData) {
                    double score = bean.getScore();
                    bean.setMark(score);
                }

                Intent intent = new Intent();
                // The parts go under the "url" key; the cast needs the child list to be an
                // ArrayList of Parcelable items at runtime. isReview is true, and request code 5
                // links the answer to onActivityResult.
                Intent reviewIntent = IntentUtil.startIntentActivity(GoOverExaminationPapersActivity.class,
                        intent.
                                putParcelableArrayListExtra("url", (ArrayList<? extends Parcelable>) childData).
                                putExtra("isReview", true).
                                putExtra("projectId", projectId).
                                putExtra("subjectId", subjectId).
                                putExtra("questionNo", questionNo).
                                putExtra("alarmScore", alarmScore).
                                putExtra("displayQuestionNo", displayQuestionNo).
                                putExtra("subjectName", subjectName));
                startActivityForResult(reviewIntent, 5);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground, including coming back from the review screen, reloads
        // page 1 and replaces the rows.
        refreshState = "refresh";
        pageIndex = 1;
        netWork();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK answer to request 5 is acted on: this screen reports OK to its own caller and
        // closes. Any other answer leaves it open for onResume to reload.
        if (resultCode == RESULT_OK && requestCode == 5) {
            setResult(RESULT_OK);
            finish();
        }
    }


    private void initAdapter() {
        returnCommentAdapter = new ReturnCommentAdapter(R.layout.layout_return_comment_item, returnCommentList);
        // With this activity as the load-more listener, reaching the footer calls
        // onLoadMoreRequested; CustomLoadMoreView draws that footer.
        returnCommentAdapter.setOnLoadMoreListener(this);
        returnCommentAdapter.setLoadMoreView(new CustomLoadMoreView());//自定义loadMoreView
        returnCommentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(returnCommentAdapter);
    }


    @Override
    public void afterBLExecuted(int taskId, Object object) {
        // -1000 stays only when the result is not a QuestionForMarking; any nonzero code shows the
        // retry toast, stops the spinner or fails the page so that it is asked for again, and
        // stops here.
        int errorCode = -1000;
        if (taskId == 1) {
            // Reset first so that an earlier response cannot survive a result of the wrong type.
            mQuestionForMarking = null;
            if (object instanceof QuestionForMarking) {
                mQuestionForMarking = (QuestionForMarking) object;
                if (mQuestionForMarking != null) {
                    errorCode = mQuestionForMarking.getCode();
                }
            }
            if (errorCode != 0) {
                ToastUtil.show(getString(R.string.please_try_again_later));
                swipeRefreshLayout.setRefreshing(false);
                if ("loading".equals(refreshState)) {
                    // A failed refresh needs no undo, because onRefresh and onResume have already
                    // set page 1.
                    pageIndex--;
                    returnCommentAdapter.loadMoreFail();
                }
                return;
            }
            if (errorCode == -1000) {
                return;
            }

            if (mQuestionForMarking != null) {
                swipeRefreshLayout.setRefreshing(false);//刷新完成
                //回评集合
                List<List<QuestionForMarking.DataBean.ListBean>> completedPjLsit = mQuestionForMarking.getData().getHistoryList();
                List<QuestionForMarking.DataBean.ListBean> tempData;
                if (completedPjLsit.size() > 0) {

                    tempData = new ArrayList<>();
                    // Parts with scores s1, s2, s3 and full scores f1, f2, f3 give the row the
                    // score "s1/s2/s3" and the text "f1,f2,f3". The row takes the time of the last
                    // part and keeps all the parts as child data.
                    for (List<QuestionForMarking.DataBean.ListBean> completedPj : completedPjLsit) {
                        QuestionForMarking.DataBean.ListBean temp = new QuestionForMarking.DataBean.ListBean();
                        temp.setmChildData(completedPj);
                        StringBuffer scoreSb = new StringBuffer();
                        StringBuffer fullScoreSb = new StringBuffer();
                        long time = 0;
                        for (int i = 0; i < completedPj.size(); i++) {
                            QuestionForMarking.DataBean.ListBean listBean = completedPj.get(i);
                            // Only the last index gets no separator, so a group with one part
                            // shows its score and full score on their own.
                            if (i != completedPj.size() - 1) {
                                fullScoreSb.append(listBean.getFullScore() + ",");
                                scoreSb.append(listBean.getScore() + "/");
                            } else {
                                fullScoreSb.append(listBean.getFullScore());
                                scoreSb.append(listBean.getScore());
                            }
                            time = listBean.getLastUpdateTime();
                        }
                        // This runs once per group, so tvTotal ends up showing the full scores of
                        // the page's last group.
                        setTotale(fullScoreSb.toString());
                        temp.setLastUpdateTime(time);
                        temp.setScore(scoreSb.toString());
                        tempData.add(temp);
                    }
                    // A refresh replaces the rows; a load-more appends them and ends the footer's
                    // loading state.
                    if ("refresh".equals(refreshState)) {
                        returnCommentAdapter.setNewData(tempData);//第一次需要全部设置数据
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        returnCommentAdapter.addData(tempData);
                        returnCommentAdapter.loadMoreComplete();//加载完成
                    }
                } else {
                    // An empty history during a load-more is shown as a failed load on the footer,
                    // and pageIndex keeps its increment. An empty refresh only stops the spinner
                    // and leaves the old rows in place.
                    if ("loading".equals(refreshState)) {
                        returnCommentAdapter.loadMoreFail();//加载失败
                    }
                    if ("refresh".equals(refreshState)) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                }
                // Redraws the whole list after every result that passed the code check.
                returnCommentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again at page 1, so the result replaces the list.
        refreshState = "refresh";
        pageIndex = 1;
        netWork();

    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is asked for with state "loading", so its rows are appended.
        refreshState = "loading";
        pageIndex++;
        netWork();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Closes the screen without setting a result, so the caller receives RESULT_CANCELED.
        finish();
    }
}
