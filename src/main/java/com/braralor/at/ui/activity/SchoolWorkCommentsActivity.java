/*
 * Shows the exam subjects of one class for the logged-in teacher, and lets the teacher switch
 * class through a two-wheel grade and class picker. The teacher id comes from the login JSON in
 * the app config, and the classes come from the local ClassesInfo table filtered by that id.
 * classId and teacherId are the shared state that every request sends. initView fills them from
 * the first stored class before the first request. Tapping a subject row opens the detail screen
 * with that row's project and subject ids plus the current classId.
 */
package com.braralor.at.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.ReportAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.greendao.ClassesInfoDao;
import com.braralor.at.model.ClassesInfo;
import com.braralor.at.model.LoginModel;
import com.braralor.at.model.ReportInfo;
import com.braralor.at.ui.adapter.ArrayWheelsAdapter;
import com.braralor.at.ui.adapter.ReportAdapter;
import com.braralor.at.util.GreenDaoManager;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.ParseJsonUtil;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.widget.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the current class's exam subjects. Pull-to-refresh and the class picker both reload
 * through netWork(), and each result comes back in afterBLExecuted with request code 1.
 */
public class SchoolWorkCommentsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_class)
    TextView tvClass;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.rl_bar)
    RelativeLayout rlBar;
    /**
     * Built once in initAdapter and then fed new lists through setNewData or notifyDataSetChanged
     * in afterBLExecuted.
     */
    private ReportAdapter reportAdapter;
    /**
     * The no-data layout, inflated once and reused as the adapter's empty view in every branch
     * that leaves the list empty.
     */
    private View views;
    /**
     * Holds the rows shown by reportAdapter; afterBLExecuted reassigns it to the list from each
     * successful response.
     */
    private List<ReportInfo.DataBean.ListExamSubjectBean> reportList = new ArrayList<>();
    private List<ClassesInfo> subList = new ArrayList<>();
    /**
     * Rebuilt on every createMainDatas call, and read by createSubDatas, which therefore has to
     * run after it.
     */
    private List<String> gradeNameList;
    private LoginModel loginModel;
    private String gradName;
    private String teacherId;
    /**
     * Starts as the first stored class, is replaced when the picker is accepted, and is both sent
     * with each request and passed to the detail screen.
     */
    private String classId;//选中班级id

    @Override
    protected int getContentView() {
        return R.layout.activity_school_work_comments;
    }

    @Override
    protected void initView() {
        // Inflated without a parent so the same view can later be handed to setEmptyView.
        views = LayoutInflater.from(this).inflate(R.layout.layout_report_nodata, null);
        // Must run before netWork, because it sets the classId and teacherId that the request
        // sends; with no stored class, both stay null.
        getLoginInfo();//历史班级获取数据
        netWork();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        recyclerView.setLayoutManager(new LinearLayoutManager
                (this));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //分项目开始的段评和学校评语
                IntentUtil.startActivity(SchoolWorkCommentsInfoActivity.class,
                        new Intent().putExtra("projectName", reportAdapter.getItem(position).getProjectName())
                                .putExtra("classId", classId)
                                .putExtra("projectId", reportAdapter.getItem(position).getProjectId())
                                .putExtra("subjectId", reportAdapter.getItem(position).getSubjectId()));
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        reportAdapter = new ReportAdapter(R.layout.layout_report_item, reportList);
        reportAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(reportAdapter);
    }

    /**
     * 获取登录信息
     */
    private void getLoginInfo() {
        loginModel = ParseJsonUtil.parseJsonToClass
                (App.getInstance().getConfig("loginInfo"), LoginModel.class);
        List<ClassesInfo> mList = getClassesInfoDao().queryBuilder().where
                (ClassesInfoDao.Properties.UserId.eq(loginModel.getData().getTeacherId())).build().list();
        if (mList.size() > 0) {
            // The label is grade name plus class name plus a fixed suffix; grade "G1" with class
            // "2" shows "G12" followed by that suffix.
            tvClass.setText(mList.get(0).getGradeName() + mList.get(0).getClassName() + "班");
            teacherId = loginModel.getData().getTeacherId();
            classId = mList.get(0).getClassId();
            gradName = mList.get(0).getGradeName();
        }
    }

    private void netWork() {
        // Request code 1 is the case afterBLExecuted handles, and the ids are passed in the order
        // classId, teacherId.
        new ReportAsyncTask(this).doInBackground(this, 1, ReportInfo.class, classId, teacherId);
    }

    /**
     * 班级选择
     */
    private void showDialog() {
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_report_select_class, null);
        final WheelView wheelView = (WheelView) customView.findViewById(R.id.wheelview1);
        final WheelView wheelView1 = (WheelView) customView.findViewById(R.id.wheelview2);
        wheelView.setWheelAdapter(new ArrayWheelAdapter(SchoolWorkCommentsActivity.this));
        wheelView.setSkin(WheelView.Skin.Holo);
        // createMainDatas runs again here and on each call below, re-querying the table and
        // rebuilding gradeNameList each time.
        wheelView.setWheelData(createMainDatas());
        wheelView.setSelection(0);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 20;
        style.textSize = 16;
        style.selectedTextColor = Color.parseColor("#1ba0ff");
        style.holoBorderColor = Color.parseColor("#1ba0ff");
        wheelView.setStyle(style);
        // After setSelection(0), the second wheel starts with the classes of the first grade,
        // looked up by grade name in the map from createSubDatas.
        subList = createSubDatas().get(createMainDatas().get(wheelView.getSelection()));
        gradName = createMainDatas().get(wheelView.getSelection());
        final ArrayWheelsAdapter arrayWheelsAdapter = new ArrayWheelsAdapter(SchoolWorkCommentsActivity.this);
        wheelView1.setWheelAdapter(arrayWheelsAdapter);
        wheelView1.setSkin(WheelView.Skin.Holo);
        wheelView1.setWheelData(subList);
        wheelView1.setStyle(style);
        //当父条目发生改变，子条目跟着改变
        wheelView.join(wheelView1);
        wheelView.joinDatas(createSubDatas());//关联内容
        MaterialDialog dialog = new MaterialDialog(this, "切换年级和班级", customView, false);
        dialog.setOnCancelButtonClickListener(v -> dialog.dismiss());
        dialog.setOnAcceptButtonClickListener(v -> {
            // The label uses the grade wheel's selected text and the class adapter's value at the
            // class wheel's position; teacherId is left as it was.
            tvClass.setText(wheelView.getSelectionItem()
                    + arrayWheelsAdapter.getItemValue(wheelView1.getCurrentPosition()) + "班");
            // classId is taken from the class adapter at the same position as the label, so the
            // label and the request refer to the same row.
            classId = arrayWheelsAdapter.getClassId(wheelView1.getCurrentPosition());
            netWork();
            dialog.dismiss();
        });
        dialog.show();
        // The button texts are set through the dialog's accessors after show().
        dialog.getButtonAccept().setText("确定");
        dialog.getButtonCancel().setText("取消");
    }

    /**
     * 生成父列表数据集合
     */
    private List<String> createMainDatas() {
        gradeNameList = new ArrayList<>();
        List<ClassesInfo> mList = getClassesInfoDao().queryBuilder().where
                (ClassesInfoDao.Properties.UserId.eq(loginModel.getData().getTeacherId())).build().list();
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                gradeNameList.add(mList.get(i).getGradeName());
            }
            // HashSet.add returns false for a name already seen, so duplicates are dropped and
            // first-seen order is kept; ["G1", "G1", "G2"] becomes ["G1", "G2"].
            Set<String> set = new HashSet<>();
            List<String> newList = new ArrayList<>();
            for (String gradeName : gradeNameList) {
                if (set.add(gradeName)) {
                    newList.add(gradeName);
                }
            }
            gradeNameList.clear();
            gradeNameList.addAll(newList);
        }
        // With no matching rows, the result is an empty list, and gradeNameList is reset to empty
        // as well.
        return gradeNameList;
    }


    /**
     * 生成子列表数据集合
     */
    private HashMap<String, List<ClassesInfo>> createSubDatas() {
        HashMap<String, List<ClassesInfo>> subDatas = new HashMap<>();
        // Runs one query per grade, filtering on both the teacher id and the grade name, so each
        // grade name maps to its own classes.
        for (int i = 0; i < gradeNameList.size(); i++) {
            List<ClassesInfo> mList = getClassesInfoDao().queryBuilder().where
                    (ClassesInfoDao.Properties.UserId.eq(loginModel.getData().getTeacherId())
                            , ClassesInfoDao.Properties.GradeName.eq(gradeNameList.get(i))).build().list();
            subDatas.put(gradeNameList.get(i), mList);
        }
        return subDatas;
    }

    /**
     * @return ClassesInfoDao取数据库表
     */
    private ClassesInfoDao getClassesInfoDao() {
        return GreenDaoManager.getInstance().getSession().getClassesInfoDao();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishes the activity through App.finishActivity rather than calling finish()
                // here.
                App.getInstance().finishActivity();
                break;
            case R.id.tv_class:
                // With no stored class there is no grade to pick.
                if (createMainDatas().size() > 0) {
                    showDialog();
                }
                break;
        }
    }

    @Override
    public void afterBLExecuted(int requestCode, Object result) {
        switch (requestCode) {
            case 1:
                ReportInfo info = (ReportInfo) result;
                // The refresh spinner is stopped before the result is checked, so it also stops on
                // a null result; a null result otherwise leaves the list untouched.
                swipeRefreshLayout.setRefreshing(false);
                if (info != null) {
                    int code = info.getCode();
                    // For code -1, the server's own message is shown and the list is emptied in
                    // place.
                    if (code == -1) {
                        ToastUtil.show(info.getMessage());
                        reportList.clear();
                        reportAdapter.notifyDataSetChanged();
                        reportAdapter.setEmptyView(views);
                    } else if (code == 0) {
                        // reportList is reassigned to the returned list and handed to setNewData,
                        // so the clear() calls in the other branches act on that list.
                        reportList = info.getData().getListExamSubject();
                        if (reportList != null && reportList.size() > 0) {
                            reportAdapter.setNewData(reportList);
                        } else {
                            // A null or empty subject list is replaced by a fresh empty list, so
                            // the adapter never receives null and shows the no-data view.
                            reportList = new ArrayList<>();
                            reportAdapter.setNewData(reportList);
                            reportAdapter.setEmptyView(views);
                        }
                    } else {
                        // Any code other than -1 or 0 shows a generic retry message instead of the
                        // server's text and empties the list.
                        ToastUtil.show(getString(R.string.please_try_again_later));
                        reportList.clear();
                        reportAdapter.notifyDataSetChanged();
                        reportAdapter.setEmptyView(views);
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads with the current classId and teacherId; afterBLExecuted turns the spinner off
        // when the result arrives.
        netWork();
    }
}
