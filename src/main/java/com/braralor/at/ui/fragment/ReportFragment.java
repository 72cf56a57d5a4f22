/*
 * Shows a teacher's exam reports for one class as a pull-to-refresh list and lets the teacher
 * switch class through a two-wheel grade and class picker. When the view is created, it reads the
 * stored login, looks up the teacher's stored classes to pick a starting class, requests the
 * report list and sets up the list. Every request goes through netWork with request type 1, and
 * afterBLExecuted turns the reply into list contents or an empty view. classId, className,
 * gradName and teacherId are shared state: each request and each item's detail screen uses them,
 * and the picker's accept button rewrites all but teacherId.
 */
package com.braralor.at.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.ReportAsyncTask;
import com.braralor.at.greendao.ClassesInfoDao;
import com.braralor.at.model.ClassesInfo;
import com.braralor.at.model.LoginModel;
import com.braralor.at.model.ReportInfo;
import com.braralor.at.ui.activity.ReportInfoActivity;
import com.braralor.at.ui.adapter.ArrayWheelsAdapter;
import com.braralor.at.ui.adapter.ReportAdapter;
import com.braralor.at.util.GreenDaoManager;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.LogUtil;
import com.braralor.at.util.ParseJsonUtil;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.widget.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ReportFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Data for the adapter; a successful reply replaces it with the reply's own list, so it is not
     * always the instance created here.
     */
    private List<ReportInfo.DataBean.ListExamSubjectBean> reportList = new ArrayList<>();
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_class)
    TextView tvClass;
    @Bind(R.id.rl_bar)
    RelativeLayout rl_bar;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ReportAdapter reportAdapter;
    private LoginModel loginModel;
    /**
     * Rebuilt by each createMainDatas call; createSubDatas reads it, so it must be filled first.
     */
    private List<String> gradeNameList;
    private List<ClassesInfo> subList=new ArrayList<>();
    private View views;
    private String className;
    private String classId;
    private String gradName;
    private String teacherId;
    private String kemuName;//学科的name

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        ButterKnife.bind(this, view);
        initView();
        // Inflated with no parent and later handed to the adapter by afterBLExecuted as its empty
        // view.
        views = LayoutInflater.from(getActivity()).inflate(R.layout.layout_report_nodata, null);
        ((TextView) views.findViewById(R.id.tv_content)).setText("暂无考试报告");
        return view;
    }

    private void initView() {
        // Must run before netWork, since it sets the classId and teacherId that the request sends;
        // with no stored class both stay unset.
        getLoginInfo();
        netWork();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {//跳转
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the tapped report's subject name, project id and subject id from the
                // adapter, plus the current class fields, so after a class switch the detail
                // screen gets the newly chosen class.
                IntentUtil.startActivity(ReportInfoActivity.class, new Intent().putExtra("classId", classId).putExtra("teacherId",teacherId).putExtra("kemuName", reportAdapter.getData().get(position).getSubjectName()).putExtra("projectId", reportAdapter.getData().get(position).getProjectId()).putExtra("subjectId", reportAdapter.getData().get(position).getSubjectId()).putExtra("gradName", gradName).putExtra("className", className));
            }
        });
        initAdapter();
    }

    private void getLoginInfo() {
        // The login JSON saved in the App config supplies the teacher id that filters the local
        // class table.
        loginModel = ParseJsonUtil.parseJsonToClass(App.getInstance().getConfig("loginInfo"), LoginModel.class);
        List<ClassesInfo> list = getClassesInfoDao().queryBuilder().where(ClassesInfoDao.Properties.UserId.eq(loginModel.getData().getTeacherId())).build().list();
        // The first stored row sets the starting class; for example, a row with grade name G and
        // class name 3 labels the bar G3班.
        if (list.size()>0) {
            tvClass.setText(list.get(0).getGradeName() + list.get(0).getClassName() + "班");
            teacherId = loginModel.getData().getTeacherId();
            classId=list.get(0).getClassId();
            gradName=list.get(0).getGradeName();
            className=list.get(0).getClassName();
        } else {
            ivImg.setVisibility(View.GONE);
            tvClass.setVisibility(View.GONE);
        }
    }

    private void netWork() {
        // Request type 1 is the value afterBLExecuted checks. classId and teacherId are read at
        // call time, so a refresh and the picker's accept both fetch the currently chosen class.
        new ReportAsyncTask(this).doInBackground(activity, 1, ReportInfo.class, classId, teacherId);
    }

    private void initAdapter() {
        // The adapter starts out holding reportList itself.
        reportAdapter = new ReportAdapter(R.layout.layout_report_item, reportList);
        reportAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(reportAdapter);
    }
    private void showDialog() {
        //填充对话框的布局
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_report_select_class, null);
        //初始化控件
        WheelView mWheelViewLeft = (WheelView) dialogView.findViewById(R.id.wheelview1);
        WheelView mWheelViewRight = (WheelView) dialogView.findViewById(R.id.wheelview2);
        mWheelViewLeft.setWheelAdapter(new ArrayWheelAdapter(getActivity())); // 文本数据源
        mWheelViewLeft.setSkin(WheelView.Skin.Holo); // Holo皮肤
        mWheelViewLeft.setWheelData(createMainDatas());  // 数据集合
        mWheelViewLeft.setSelection(0);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 20;
        style.textSize = 16;
        style.selectedTextColor = Color.parseColor("#1ba0ff");
        style.holoBorderColor = Color.parseColor("#1ba0ff");
        mWheelViewLeft.setStyle(style);
        // Initial right-wheel data: the classes of the grade at the left wheel's selection, which
        // was just set to 0.
        subList = createSubDatas().get(createMainDatas().get(mWheelViewLeft.getSelection()));
        final ArrayWheelsAdapter arrayWheelsAdapter = new ArrayWheelsAdapter(getActivity());
        mWheelViewRight.setWheelAdapter(arrayWheelsAdapter); // 文本数据源
        mWheelViewRight.setSkin(WheelView.Skin.Holo); // Holo皮肤
        mWheelViewRight.setWheelData(subList);  // 数据集合
        mWheelViewRight.setStyle(style);
        // Links the right wheel to the left one and gives it the map from grade name to classes,
        // so the right wheel can follow the grade chosen on the left.
        mWheelViewLeft.join(mWheelViewRight);
        mWheelViewLeft.joinDatas(createSubDatas());

        //构造和显示对话框
        MaterialDialog dialog = new MaterialDialog(getActivity(), "切换年级和班级", dialogView, false);
        dialog.setOnCancelButtonClickListener(v -> {
             dialog.dismiss();
         });
        dialog.setOnAcceptButtonClickListener(v -> {
            // The label and className both use the class value at the right wheel's current
            // position. gradName is read again from a fresh grade list at the left wheel's
            // position, which matches the wheel's data as long as the stored classes are
            // unchanged.
            tvClass.setText(mWheelViewLeft.getSelectionItem()+arrayWheelsAdapter.getItemValue(mWheelViewRight.getCurrentPosition())+"班");
            className=arrayWheelsAdapter.getItemValue(mWheelViewRight.getCurrentPosition());
            classId=arrayWheelsAdapter.getClassId(mWheelViewRight.getCurrentPosition());
            gradName=createMainDatas().get(mWheelViewLeft.getCurrentPosition());
            LogUtil.e("gradName:" + gradName);
            // Fetches reports again for the newly chosen class; teacherId stays as set at login.
            netWork();
            dialog.dismiss();
        });
        dialog.show();
        // Button labels are set after show and replace whatever text the dialog put there.
        dialog.getButtonAccept().setText("确定");
        dialog.getButtonCancel().setText("取消");
    }

    /**
     * Builds the teacher's distinct grade names in first-seen order; for example, rows with grades
     * A, A, B give [A, B], and no rows give an empty list.
     */
    private List<String> createMainDatas() {
        gradeNameList = new ArrayList<String>();
        List<ClassesInfo> list = getClassesInfoDao().queryBuilder().where(ClassesInfoDao.Properties.UserId.eq(loginModel.getData().getTeacherId())).build().list();
        if (list.size()>0) {
            for (int i = 0; i < list.size(); i++) {
                gradeNameList.add(list.get(i).getGradeName());
            }
            // The set only detects repeats, and newList keeps the order, because set.add returns
            // false for a name already seen.
            Set set = new HashSet();
            List newList = new ArrayList();
            for (Iterator iter = gradeNameList.iterator(); iter.hasNext(); ) {
                Object element = iter.next();
                if (set.add(element))
                    newList.add(element);
            }
            gradeNameList.clear();
            gradeNameList.addAll(newList);
        }
        return gradeNameList;
    }

    /**
     * Maps each grade name in gradeNameList to the teacher's classes of that grade, with one query
     * per grade, so it depends on createMainDatas having run just before.
     */
    private HashMap<String, List<ClassesInfo>> createSubDatas() {
        HashMap<String, List<ClassesInfo>> hashMap = new HashMap<>();
        for (int i = 0; i < gradeNameList.size(); i++) {
            List<ClassesInfo> list = getClassesInfoDao().queryBuilder().where(ClassesInfoDao.Properties.UserId.eq(loginModel.getData().getTeacherId()), ClassesInfoDao.Properties.GradeName.eq(gradeNameList.get(i))).build().list();
            hashMap.put(gradeNameList.get(i), list);
        }
        return hashMap;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onRefresh() {
        netWork();
    }

    @Override
    public void afterBLExecuted(int requestType, Object result) {
        // Only request type 1, the one netWork sends, is handled.
        if (requestType == 1) {
            ReportInfo reportInfo = (ReportInfo) result;
            // Stops the pull-to-refresh spinner; the field is null once the view has been unbound.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // A null reply leaves the list as it was.
            if (reportInfo != null) {
                int code = reportInfo.getCode();
                switch (code){
                    // Code -1 shows the server's message, empties the list last given to the
                    // adapter, then shows the empty view.
                    case -1:
                        ToastUtil.show(reportInfo.getMessage());
                        reportList.clear();
                        reportAdapter.notifyDataSetChanged();
                        reportAdapter.setEmptyView(views);
                        break;
                    case 0:
                        // Code 0 is success, and the reply's list becomes reportList.
                        reportList = reportInfo.getData().getListExamSubject();
                        if (reportList != null && reportList.size() > 0) {
                            reportAdapter.setNewData(reportList);
                        } else {
                            // the adapter still holds the previous list, so hand it a fresh empty one
                            reportList = new ArrayList<>();
                            reportAdapter.setNewData(reportList);
                            reportAdapter.setEmptyView(views);
                        }
                        break;
                    // Any other code counts as a network error, with a fixed message and the same
                    // emptying as -1.
                    default:
                        ToastUtil.show("网络异常  请稍后再试");
                        reportList.clear();
                        reportAdapter.notifyDataSetChanged();
                        reportAdapter.setEmptyView(views);
                        break;
                }
            }
        }
    }

    private ClassesInfoDao getClassesInfoDao() {
        return GreenDaoManager.getInstance().getSession().getClassesInfoDao();
    }

    @OnClick(R.id.rl_bar)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bar:
                // With no stored class the label is hidden and there is no grade to pick.
                if (createMainDatas().size() > 0) {
                    showDialog();
                }
                break;
        }
    }

}
