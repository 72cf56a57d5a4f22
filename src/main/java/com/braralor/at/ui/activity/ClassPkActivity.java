/*
 * Compares one class's exam statistics with a second class that the user picks. initView reads the
 * class, project, subject, grade and class name from the launching intent. It requests the first
 * class's statistics under request code 1 and loads the grade's classes from the local GreenDao
 * database into a drop-down popup. Picking a class in the popup requests that class's statistics
 * under request code 2 with the same project and subject. afterBLExecuted then writes each result
 * into the left (…1) or right (…2) column of text views, depending on the code.
 */
package com.braralor.at.ui.activity;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hitomi.cslibrary.CrazyShadow;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.ClassPKAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.greendao.ClassesInfoDao;
import com.braralor.at.model.ClassPKModel;
import com.braralor.at.model.ClassesInfo;
import com.braralor.at.util.GreenDaoManager;
import com.braralor.at.util.SystemBarTintManager;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.util.UiUtils;
import com.braralor.at.widget.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;

public class ClassPkActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_bar)
    RelativeLayout rlBar;
    @Bind(R.id.rl_pk)
    LinearLayout rlPk;
    @Bind(R.id.tv_pk_class)
    TextView tvPkClass;
    @Bind(R.id.iv_down)
    ImageView ivDown;
    @Bind(R.id.rl_pull)
    RelativeLayout rlPull;
    @Bind(R.id.pjf_1)
    TextView pjf1;
    @Bind(R.id.pjf_2)
    TextView pjf2;
    @Bind(R.id.zgf_1)
    TextView zgf1;
    @Bind(R.id.zgf_2)
    TextView zgf2;
    @Bind(R.id.njpm_1)
    TextView njpm1;
    @Bind(R.id.njpm_2)
    TextView njpm2;
    @Bind(R.id.yxl_1)
    TextView yxl1;
    @Bind(R.id.yxl_2)
    TextView yxl2;
    @Bind(R.id.lhl_1)
    TextView lhl1;
    @Bind(R.id.lhl_2)
    TextView lhl2;
    @Bind(R.id.jgl_1)
    TextView jgl1;
    @Bind(R.id.jgl_2)
    TextView jgl2;
    @Bind(R.id.kgtdf_1)
    TextView kgtdf1;
    @Bind(R.id.kgtdf_2)
    TextView kgtdf2;
    @Bind(R.id.zgtdf_1)
    TextView zgtdf1;
    @Bind(R.id.zgtdf_2)
    TextView zgtdf2;
    @Bind(R.id.tv_class_name)
    TextView tvClassName;

    /**
     * The drop-down of classes to compare against; it is shown under rlPull and its item clicks go
     * to itemClickListener.
     */
    private SpinerPopWindow<ClassesInfo> mSpinerPopWindow;
    /**
     * Replaced in initView by the database query; the popup and itemClickListener both index this
     * list by position, so they must see the same instance.
     */
    private List<ClassesInfo> infoList = new ArrayList<>();
    /**
     * Set from the intent in initView; projectId and subjectId are reused unchanged for the second
     * class's request.
     */
    private String classId, projectId, subjectId, gradName, className;
    /**
     * A single task serves both requests, and the request code passed with each call decides which
     * column afterBLExecuted fills.
     */
    private ClassPKAsyncTask classPKAsyncTask;

    @Override
    protected int getContentView() {
        return R.layout.activity_class_pk;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The translucent status bar flag only exists from API 19 on, so it is requested only
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        // Tints the status bar with a fully transparent colour and asks for dark status bar
        // content over it.
        tintManager.setStatusBarTintColor(Color.parseColor("#00000000"));
        tintManager.setStatusBarDarkMode(true, this);
        context = this;
        // Registers this activity with the application object, whose finishActivity is what the
        // back button calls.
        App.getInstance().setOnActivityCreate(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Draws a shadow around the comparison card rlPk, with a 3dp radius and 5dp corners,
        // converted to pixels for this screen.
        new CrazyShadow.Builder()
                .setContext(this)
                .setDirection(4096)
                .setShadowRadius(UiUtils.dipToPx(this, 3))
                .setCorner(UiUtils.dipToPx(this, 5))
                .setBackground(Color.parseColor("#ffffff"))
                .setImpl("drawer")
                .action(rlPk);

        // Missing extras come back as null; a missing className would show as "null班" below.
        classId = getIntent().getStringExtra("classId");
        projectId = getIntent().getStringExtra("projectId");
        subjectId = getIntent().getStringExtra("subjectId");
        gradName = getIntent().getStringExtra("gradName");
        className = getIntent().getStringExtra("className");
        tvClassName.setText(className + "班");
        classPKAsyncTask = new ClassPKAsyncTask(this);
        // Request code 1 marks this as the current class, so its result fills the left column.
        classPKAsyncTask.doInBackground(this, 1, ClassPKModel.class, classId, projectId, subjectId);
        // Only classes whose GradeName equals the passed grade become choices, so a comparison
        // stays within one grade.
        infoList = getClassesInfoDao().queryBuilder().where(ClassesInfoDao.Properties.GradeName.eq(gradName)).build().list();
        mSpinerPopWindow = new SpinerPopWindow<ClassesInfo>(this, infoList, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener);
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Only the translucent-status bit is set or cleared, and all other window flags are kept;
        // setAttributes is needed for the change to take effect.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void afterBLExecuted(int requestCode, Object result) {
        // Codes other than 1 and 2 are ignored, and a null result leaves the screen unchanged.
        switch (requestCode) {
            case 1:
                ClassPKModel model1 = (ClassPKModel) result;
                if (model1 != null) {
                    // A non-zero code shows a network error toast and leaves any values already
                    // shown in that column.
                    if (model1.getCode() != 0) {
                        ToastUtil.show("网络异常  请稍后再试");
                    } else {
                        // Each value gets its unit appended, e.g. an average of 85.5 shows as
                        // "85.5分" and a rank of 3 as "第3名".
                        pjf1.setText(model1.getData().getSubjectAverage() + "分");
                        zgf1.setText(model1.getData().getMaxScore() + "分");
                        njpm1.setText("第" + model1.getData().getRank() + "名");
                        // Appending "" turns the value into text. If the getter returns an int,
                        // this keeps setText from treating it as a string resource id.
                        yxl1.setText(model1.getData().getExcellent() + "");
                        lhl1.setText(model1.getData().getGood() + "");
                        jgl1.setText(model1.getData().getPass() + "");
                        kgtdf1.setText(model1.getData().getObjectiveAverage() + "分");
                        zgtdf1.setText(model1.getData().getSubjectiveAverage() + "分");
                    }
                }
                break;
            // Code 2 is the class picked from the drop-down and fills the right column in the same
            // way.
            case 2:
                ClassPKModel model2 = (ClassPKModel) result;
                if (model2 != null) {
                    if (model2.getCode() != 0) {
                        ToastUtil.show("网络异常  请稍后再试");
                    } else {
                        pjf2.setText(model2.getData().getSubjectAverage() + "分");
                        zgf2.setText(model2.getData().getMaxScore() + "分");
                        njpm2.setText("第" + model2.getData().getRank() + "名");
                        yxl2.setText(model2.getData().getExcellent() + "");
                        lhl2.setText(model2.getData().getGood() + "");
                        jgl2.setText(model2.getData().getPass() + "");
                        kgtdf2.setText(model2.getData().getObjectiveAverage() + "分");
                        zgtdf2.setText(model2.getData().getSubjectiveAverage() + "分");
                    }
                }
                break;
        }

    }

    /**
     * 获取数据库Dao对象
     */
    private ClassesInfoDao getClassesInfoDao() {
        return GreenDaoManager.getInstance().getSession().getClassesInfoDao();
    }

    @OnClick({R.id.iv_back, R.id.rl_pull})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the view's id chooses the action.
        switch (view.getId()) {
            case R.id.iv_back:
                App.getInstance().finishActivity();
                break;
            case R.id.rl_pull:
                // The popup is sized to the row's current width before each showing, so it lines
                // up with rlPull.
                mSpinerPopWindow.setWidth(rlPull.getWidth());
                mSpinerPopWindow.showAsDropDown(rlPull);
                break;
        }
    }

    /**
     * Set as the popup's dismiss listener, but it does nothing when the popup closes.
     */
    private PopupWindow.OnDismissListener dismissListener = () -> {

    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The popup is closed first, then the header shows the choice and the request is sent.
            mSpinerPopWindow.dismiss();
            // position indexes infoList, the same list that fills the popup, so the label matches
            // the row that was tapped.
            tvPkClass.setText(infoList.get(position).getClassName() + "班");
            // Uses the chosen class's id with the first class's project and subject; request code
            // 2 sends the result to the right column.
            classPKAsyncTask.doInBackground(ClassPkActivity.this, 2, ClassPKModel.class, infoList.get(position).getClassId(), projectId, subjectId);

        }
    };
}
