/*
 * Shows a class's student scores as two vertically synchronized lists fed from the same score
 * items, under a header row built from the server data. initView picks the teacher's first locally
 * stored class, then initFramentAdapter and initAdapter set up both lists and call netWork. Its
 * reply arrives in afterBLExecuted as request type 1 and fills both adapters from one shared list.
 * Tapping an item child sends a follow (type 2) or unfollow (type 3) request for that student, and
 * picking another class in the dialog resets classId and reloads.
 */
package com.braralor.at.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.StudentScoreAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.dialog.DialogTool;
import com.braralor.at.dialog.LeftTipsDialogFragment;
import com.braralor.at.eventbus.StudentScoreEvent;
import com.braralor.at.greendao.ClassesInfoDao;
import com.braralor.at.model.BaseModel;
import com.braralor.at.model.ClassesInfo;
import com.braralor.at.model.LoginModel;
import com.braralor.at.model.StudentScoreModel;
import com.braralor.at.ui.adapter.BasePagerAdapter;
import com.braralor.at.ui.adapter.ScoreListAdapter;
import com.braralor.at.ui.adapter.StudentScoreAdapter1;
import com.braralor.at.ui.fragment.StudentScoreTypeFragment;
import com.braralor.at.util.CheckUtils;
import com.braralor.at.util.DensityUtils;
import com.braralor.at.util.GreenDaoManager;
import com.braralor.at.util.ParseJsonUtil;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.widget.MaterialDialog;
import com.braralor.at.widget.MyRecyclerView;
import com.braralor.at.widget.ObservableHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class StudentScoreActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_class)
    TextView tvClass;
    @Bind(R.id.rl_bar)
    RelativeLayout rlBar;
    @Bind(R.id.rv_layer)
    RecyclerView mRvLayer;
    @Bind(R.id.left_layout)
    LinearLayout leftLayout;
    @Bind(R.id.column_layout)
    LinearLayout columnLayout;
    @Bind(R.id.rv_room)
    MyRecyclerView mRvRoom;
    @Bind(R.id.sv_room)
    ObservableHorizontalScrollView svRoom;
    @Bind(R.id.max_linlayout)
    LinearLayout maxLinlayout;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.no_data_layout)
    RelativeLayout noDataLayout;
    private BasePagerAdapter mBasePagerAdapter;
    private ArrayList<Fragment> fragments;
    private String classId;
    private String teacherId;
    private LoginModel loginModel;
    private StudentScoreAdapter1 scoreAdapter;
    /**
     * Row index of the last tapped follow control; afterBLExecuted cases 2 and 3 update this row,
     * so if two taps happen before the first reply, both replies act on the later row.
     */
    private int mPosition;
    private String[] mColumnArray;
    private ScoreListAdapter mScoreListAdapter;
    /**
     * Both start empty for the adapters, but afterBLExecuted replaces scoreList with the server's
     * list and hands that same list to both adapters; nameList is only the initial empty data of
     * mScoreListAdapter.
     */
    private List<StudentScoreModel.DataBean.ItemsBean> scoreList = new ArrayList<>();
    private List<StudentScoreModel.DataBean.ItemsBean> nameList = new ArrayList<>();

    private MaterialDialog mMaterialDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_student_score;
    }

    @Override
    protected void initView() {
        ViewGroup.LayoutParams layoutParams = leftLayout.getLayoutParams();
        // The left part takes a sixth of the screen width, the same width as each header cell,
        // e.g. a 1080 px screen gives 180 px.
        layoutParams.width = DensityUtils.getScreenW() / 6;
        leftLayout.setLayoutParams(layoutParams);
        loginModel = ParseJsonUtil.parseJsonToClass(App.getInstance().getConfig("loginInfo"), LoginModel.class);
        // Only classes stored for the logged-in teacher's id are read; the first match becomes the
        // class shown and requested.
        List<ClassesInfo> list = getClassesInfoDao().queryBuilder().where(ClassesInfoDao.Properties.UserId.eq(loginModel.getData().getTeacherId())).build().list();
        if (!CheckUtils.isEmpty(list)) {
            tvClass.setText(list.get(0).getGradeName() + list.get(0).getClassName());
            classId = list.get(0).getClassId();
        } else {
            // With no stored class the label is hidden and classId stays null, and netWork still
            // sends it.
            tvClass.setVisibility(View.GONE);
        }
        // Must follow the classId assignment, because this chain ends in initAdapter calling
        // netWork with the current classId.
        initFramentAdapter();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private void initFramentAdapter() {
        // The list and pager adapter that onEvent adds score fragments to.
        fragments = new ArrayList<>();
        mBasePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments);
        mRvLayer.setLayoutManager(new LinearLayoutManager(this));
        mColumnArray = getResources().getStringArray(R.array.column_array);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvRoom.setLayoutManager(layoutManager);
        // An item-child click on the right list toggles follow state: a row with isIsFocus false
        // sends request type 2, a followed row sends type 3, each with that student's id and the
        // current classId.
        mRvRoom.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                mPosition = position;
                if (!scoreAdapter.getItem(position).isIsFocus()) {
                    new StudentScoreAsyncTask(StudentScoreActivity.this).doInBackground(StudentScoreActivity.this, 2, BaseModel.class, scoreAdapter.getItem(position).getStudentId(), classId);
                } else {
                    new StudentScoreAsyncTask(StudentScoreActivity.this).doInBackground(StudentScoreActivity.this, 3, BaseModel.class, scoreAdapter.getItem(position).getStudentId(), classId);
                }
            }
        });
        initAdapter();

    }

    private void initAdapter() {
        scoreAdapter = new StudentScoreAdapter1(scoreList);
        scoreAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvRoom.setAdapter(scoreAdapter);
        mScoreListAdapter = new ScoreListAdapter(nameList);
        mScoreListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRvLayer.setAdapter(mScoreListAdapter);
        syncScroll(mRvLayer, mRvRoom);
        netWork();


    }


    /**
     * 同步滑动
     *
     * @param leftList  左侧列表
     * @param rightList 右侧列表
     */
    private void syncScroll(RecyclerView leftList, RecyclerView rightList) {

        // The state check stops an echo: scrollBy moves the other list without leaving
        // SCROLL_STATE_IDLE, so its own listener ignores that movement instead of scrolling this
        // list back. Example: dragging the left list by dy = 40 scrolls the right list by 40,
        // whose onScrolled sees the idle state and does nothing.
        leftList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                    rightList.scrollBy(dx, dy);
            }
        });

        rightList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * @param recyclerView RecyclerView
             * @param dx           向右滑动方向为正值，向左滑动为负值
             * @param dy           向下滑动方向为正值，向上滑动为负值
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                    leftList.scrollBy(dx, dy);
            }
        });

    }

    @Subscribe
    public void onEvent(StudentScoreEvent event) {
        // Only the studentScore message is handled; any other message of this event type is
        // ignored.
        switch (event.getMessage()) {
            case studentScore:

                ArrayList list = (ArrayList) event.getData();
                // Each such event appends one more fragment built from the current classId and the
                // event's list; none are removed here, so repeated events grow the fragment list.
                StudentScoreTypeFragment scoreTypeFragment = StudentScoreTypeFragment.newInstance(classId, list);
                fragments.add(scoreTypeFragment);
                mBasePagerAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    // 获得班级数据库操作对象
    private ClassesInfoDao getClassesInfoDao() {
        return GreenDaoManager.getInstance().getSession()
                .getClassesInfoDao();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void netWork() {
        // Request type 1 carries the current classId, the teacherId from app config and two empty
        // strings; the reply comes back through afterBLExecuted case 1.
        new StudentScoreAsyncTask(this).doInBackground(this, 1, StudentScoreModel.class, classId,
                App.getInstance().getConfig("teacherId"), "", "");
    }

    @OnClick({R.id.iv_back, R.id.tv_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                App.getInstance().finishActivity();
                break;
            case R.id.tv_class:
                // The class picker is built once through DialogTool on the first tap and kept;
                // later taps only call show() on the stored dialog.
                if (mMaterialDialog == null) {
                    mMaterialDialog = DialogTool.getSingleton().showSelectClassDialog(this, loginModel, (position, data) -> {
                        // The selection arrives as a Map holding className and classId; the label
                        // and classId are updated before netWork so the reload uses the new class.
                        Map map = (Map) data;
                        tvClass.setText(CheckUtils.isEmptyString((String) map.get("className")));
                        classId = (String) map.get("classId");
                        netWork();
                    });
                } else {
                    mMaterialDialog.show();
                }
                break;
        }
    }

    @Override
    public void afterBLExecuted(int requestType, Object resultObj) {
        switch (requestType) {
            case 1:
                StudentScoreModel scoreModel = (StudentScoreModel) resultObj;
                if (scoreModel != null) {
                    // A nonzero code shows the server message and swaps the table for the no-data
                    // layout; a null model changes nothing on screen.
                    if (scoreModel.getCode() != 0) {
                        ToastUtil.show(scoreModel.getMessage());
                        maxLinlayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    scoreList = scoreModel.getData().getItems();
                    if (scoreList == null || scoreList.size() <= 0) {
                        maxLinlayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    //需要显示科目,显示提示
                    if (CheckUtils.isEmpty(App.getInstance().getConfig("isFirstStudent"))) {
                        LeftTipsDialogFragment leftTipsDialogFragment = LeftTipsDialogFragment.newInstance("", "");
                        leftTipsDialogFragment.show(getSupportFragmentManager(), leftTipsDialogFragment.getClass().getName());
                    }
                    // Header order is the fixed column_array labels, then subject names, then a
                    // trailing 操作 column; e.g. 2 fixed labels and 3 subjects give 6 headers.
                    // Subjects are read from scoreList.get(0) alone, so every row is laid out
                    // under that student's subjects.
                    List<String> list = new ArrayList<>();
                    for (String s : mColumnArray) {
                        list.add(s);
                    }
                    List<StudentScoreModel.DataBean.ItemsBean.ExamSubjectScoresBean> examSubjectScores = scoreList.get(0).getExamSubjectScores();
                    if (!CheckUtils.isEmpty(examSubjectScores)) {
                        for (StudentScoreModel.DataBean.ItemsBean.ExamSubjectScoresBean examSubjectScoresBean : examSubjectScores) {
                            list.add(examSubjectScoresBean.getSubjectName());
                        }
                    }
                    list.add("操作");
                    // Old headers are cleared first, so a reload after a class change does not
                    // append a second header row.
                    columnLayout.removeAllViews();
                    for (String str : list) {
                        TextView tv = (TextView) LayoutInflater.from(StudentScoreActivity.this).inflate(R.layout.item_score_column, null);
                        // Each header is a sixth of the screen wide, e.g. 6 headers on a 1080 px
                        // screen give 6 × 180 = 1080 px of total row width.
                        int screenW = DensityUtils.getScreenW();

                        tv.setText(str);
                        // Every header fills the row height.
                        columnLayout.addView(tv, screenW / 6, ViewGroup.LayoutParams.MATCH_PARENT);

                    }
                    // Both adapters receive the same list object, so the two lists show the same
                    // rows in the same order, which the row-for-row scrolling in syncScroll
                    // depends on.
                    mScoreListAdapter.setNewData(scoreList);
                    scoreAdapter.setNewData(scoreList);
                    noDataLayout.setVisibility(View.GONE);
                    maxLinlayout.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                BaseModel baseModel1 = (BaseModel) resultObj;
                // A failed request delivers null, which leaves the row as it was.
                if (baseModel1 == null) break;
                int code = baseModel1.getCode();
                // Code 0 marks the tapped row followed and redraws; -1 shows the server's message;
                // any other code shows the generic retry text.
                if (code == 0) {//成功
                    ToastUtil.show("关注成功");
                    scoreAdapter.getData().get(mPosition).setIsFocus(true);
                    scoreAdapter.notifyDataSetChanged();
                } else if (code == -1) {
                    ToastUtil.show(baseModel1.getMessage());
                } else {
                    ToastUtil.show(getString(R.string.please_try_again_later));
                }
                break;
            case 3:
                BaseModel baseModel2 = (BaseModel) resultObj;
                if (baseModel2 == null) break;
                int code3 = baseModel2.getCode();
                if (code3 == 0) {//成功
                    ToastUtil.show("取消关注成功");
                    scoreAdapter.getData().get(mPosition).setIsFocus(false);
                    scoreAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(getString(R.string.please_try_again_later));
                }
                break;
        }
    }
}
