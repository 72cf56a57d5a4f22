/*
 * Shows the exam subjects of one class in a three-column grid and lets the teacher switch class.
 * initView reads the saved login and looks up the teacher's classes in the local ClassesInfo
 * table, taking the first as the current class. It then requests the subject report with request
 * code 1 for that class and builds the adapter, and afterBLExecuted fills the grid or shows an
 * empty state. Tapping the class label opens a two-wheel grade and class picker whose accept
 * button changes classId and requests again. Tapping a subject opens a web page with the project,
 * subject and class ids.
 */
package com.braralor.at.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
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
import com.braralor.at.ui.adapter.PaperExplainAdapter;
import com.braralor.at.util.GreenDaoManager;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.ParseJsonUtil;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.widget.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PaperExplainActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_class)
    TextView tvClass;
    @Bind(R.id.rl_bar)
    RelativeLayout rlBar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private PaperExplainAdapter paperExplainAdapter;
    private String teacherId;
    /**
     * The class whose report is shown: the first stored class at start, then the picker's choice
     * on accept. It is sent with each report request and each subject link.
     */
    private String classId;
    private List<ReportInfo.DataBean.ListExamSubjectBean> reportList = new ArrayList<>();
    private LoginModel loginModel;
    private String gradName;
    private List<ClassesInfo> subList = new ArrayList<>();
    /**
     * Distinct grade names, rebuilt by every createMainDatas call; createSubDatas reads this
     * field, so it must be filled first.
     */
    private List<String> gradeNameList;

    @Override
    protected int getContentView() {
        return R.layout.activity_paper_explain;
    }

    @Override
    protected void initView() {
        // Must run first, because it sets the classId and teacherId that netWork sends.
        getLoginInfo();
        netWork();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        initAdapter();
    }

    private void netWork() {
        new ReportAsyncTask(this)
                .doInBackground(this, 1, ReportInfo.class, classId, teacherId);
    }

    @Override
    protected void initData() {

    }

    private void getLoginInfo() {
        // If the teacher has no stored classes, teacherId and classId stay null and the first
        // request is sent with them null.
        loginModel = ParseJsonUtil.parseJsonToClass(App.getInstance().getConfig("loginInfo"), LoginModel.class);
        List<ClassesInfo> classesInfos =
                getClassesInfoDao().queryBuilder().where(ClassesInfoDao.Properties.UserId.eq(loginModel.getData().getTeacherId())).build().list();
        if (classesInfos.size() > 0) {
            // The first stored row becomes the current class; its label is grade name, class name
            // and a fixed suffix.
            tvClass.setText(classesInfos.get(0).getGradeName() + classesInfos.get(0).getClassName() + "班");
            teacherId = loginModel.getData().getTeacherId();
            classId = classesInfos.get(0).getClassId();
        }
    }

    private void initAdapter() {
        paperExplainAdapter = new PaperExplainAdapter(R.layout.layout_paper_explain_item, reportList);
        paperExplainAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(paperExplainAdapter);
    }


    /**
     * Builds a picker where the left wheel lists distinct grades and the right wheel lists the
     * classes of the selected grade. join and joinDatas hand the left wheel the grade-to-classes
     * map so it can swap the right wheel's data when it moves. Each createMainDatas and
     * createSubDatas call re-queries the database.
     */
    private void showDialog() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_report_select_class, null);
        final WheelView mainWheelView = (WheelView) layout.findViewById(R.id.wheelview1);
        final WheelView subWheelView = (WheelView) layout.findViewById(R.id.wheelview2);

        mainWheelView.setWheelAdapter(new ArrayWheelAdapter(this));
        mainWheelView.setSkin(WheelView.Skin.Holo);
        mainWheelView.setWheelData(createMainDatas());
        mainWheelView.setSelection(0);

        // 设置选中位置颜色
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 20;
        style.textSize = 16;
        style.selectedTextColor = Color.parseColor("#1ba0ff");
        style.holoBorderColor = Color.parseColor("#1ba0ff");
        mainWheelView.setStyle(style);

        // createSubDatas relies on gradeNameList already being filled by the createMainDatas call
        // above. Selection 0 was just set, so the right wheel starts with the first grade's
        // classes.
        subList = createSubDatas().get(createMainDatas().get(mainWheelView.getSelection()));

        gradName = createMainDatas().get(mainWheelView.getSelection());

        final ArrayWheelsAdapter arrayWheelsAdapter = new ArrayWheelsAdapter(this);
        subWheelView.setWheelAdapter(arrayWheelsAdapter);
        subWheelView.setSkin(WheelView.Skin.Holo);
        subWheelView.setWheelData(subList);
        subWheelView.setStyle(style);

        mainWheelView.join(subWheelView);
        mainWheelView.joinDatas(createSubDatas());


        final MaterialDialog materialDialog = new MaterialDialog(this, "切换年级和班级", layout, false);
        materialDialog.setOnCancelButtonClickListener(view -> materialDialog.dismiss());
        materialDialog.setOnAcceptButtonClickListener(view -> {
            tvClass.setText(String.valueOf(mainWheelView.getSelectionItem())
                    + arrayWheelsAdapter.getItemValue(subWheelView.getCurrentPosition())
                    + "班");
            // classId comes from the same right-wheel position used for the label, so the label
            // and the new request refer to the same class.
            classId = arrayWheelsAdapter.getClassId(subWheelView.getCurrentPosition());
            netWork();

            materialDialog.dismiss();
        });
        materialDialog.show();
        materialDialog.getButtonAccept().setText("确定");
        materialDialog.getButtonCancel().setText("取消");
    }

    /**
     * Queries every stored class of the logged-in teacher, collects their grade names and removes
     * repeats while keeping first-seen order. HashSet.add returns false for a name already seen,
     * so rows with grades [A, B, A] give [A, B]. The result is stored in gradeNameList and also
     * returned, and no stored classes gives an empty list.
     */
    private List<String> createMainDatas() {
        gradeNameList = new ArrayList<>();
        List<ClassesInfo> classesInfos =
                getClassesInfoDao().queryBuilder().where(ClassesInfoDao.Properties.UserId.eq(loginModel.getData().getTeacherId())).build().list();
        if (classesInfos.size() > 0) {
            for (int i = 0; i < classesInfos.size(); i++) {
                gradeNameList.add(classesInfos.get(i).getGradeName());
            }
        }
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = gradeNameList.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        gradeNameList.clear();
        gradeNameList.addAll(newList);
        return gradeNameList;
    }

    /**
     * Maps each name in gradeNameList to that teacher's classes of that grade, with one query per
     * grade. An empty gradeNameList gives an empty map, so createMainDatas must run beforehand.
     */
    private HashMap<String, List<ClassesInfo>> createSubDatas() {
        HashMap<String, List<ClassesInfo>> map = new HashMap<>();
        for (int i = 0; i < gradeNameList.size(); i++) {
            List<ClassesInfo> gradeClasses =
                    getClassesInfoDao().queryBuilder().where(ClassesInfoDao.Properties.UserId.eq(loginModel.getData().getTeacherId()), ClassesInfoDao.Properties.GradeName.eq(gradeNameList.get(i))).build().list();
            map.put(gradeNameList.get(i), gradeClasses);
        }

        return map;
    }

    @Override
    protected void initListener() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // classId is the currently selected class, so a tap after a class switch links to
                // the new class.
                String projectId = paperExplainAdapter.getItem(position).getProjectId();
                String subjectId = paperExplainAdapter.getItem(position).getSubjectId();
                IntentUtil.startActivity(WebViewActivity.class, new Intent()
                        .putExtra("url", "https://app.school-portal.example/middle-res/teacher/html/app.html#/paperExplain")
                        .putExtra("projectId", projectId)
                        .putExtra("subjectId", subjectId)
                        .putExtra("classId", classId));
            }
        });

    }

    private ClassesInfoDao getClassesInfoDao() {
        return GreenDaoManager.getInstance()
                .getSession()
                .getClassesInfoDao();
    }

    /**
     * Handles only request code 1 and ignores a null result. A code of -1 shows the server's
     * message, empties the grid in place and sets the empty view. A code of 0 shows the returned
     * subjects, or an empty list with the empty view when there are none. Any other code shows a
     * generic retry message and empties the grid the same way.
     */
    @Override
    public void afterBLExecuted(int requestCode, Object data) {
        if (requestCode == 1) {
            ReportInfo reportInfo = (ReportInfo) data;
            if (reportInfo != null) {
                int code = reportInfo.getCode();
                if (code == -1) {
                    ToastUtil.show(reportInfo.getMessage());
                    reportList.clear();
                    paperExplainAdapter.notifyDataSetChanged();
                    paperExplainAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_report_nodata, null));

                    return;
                }

                if (code == -1 || code == 0) {
                    reportList = reportInfo.getData().getListExamSubject();
                    if (reportList != null && reportList.size() > 0) {
                        paperExplainAdapter.setNewData(reportList);

                    } else {
                        // The adapter still holds the previous list, and the response list may be
                        // null, so it gets a fresh empty one.
                        reportList = new ArrayList<>();
                        paperExplainAdapter.setNewData(reportList);
                        paperExplainAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_report_nodata, null));

                    }


                } else {
                    ToastUtil.show(getString(R.string.please_try_again_later));
                    reportList.clear();
                    paperExplainAdapter.notifyDataSetChanged();
                    paperExplainAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_report_nodata, null));

                }
            }
        }


    }

    @OnClick({R.id.iv_back, R.id.iv_img, R.id.tv_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                App.getInstance().finishActivity();
                break;
            case R.id.iv_img:
                break;
            case R.id.tv_class:
                // With no stored class there is no grade to pick.
                if (createMainDatas().size() > 0) {
                    showDialog();
                }
                break;
        }
    }


}
