/*
 * Main screen that hosts four tab fragments in one container and switches between them by hiding
 * and showing. On start it runs a version query and copies the classes from the stored login reply
 * into the class table. afterBLExecuted records the newest version's URL, version and notes, and
 * when an update is needed it posts "getPermission" over EventBus. onEvent then checks storage
 * permission and either requests it or runs the update check, and onRequestPermissionsResult runs
 * the same check once permission is granted. onEvent also handles "open" events that switch tabs,
 * and the back key needs two presses within two seconds to exit.
 */
package com.braralor.at.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.QueryTeacherLatestAppVersionAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.greendao.ClassesInfoDao;
import com.braralor.at.model.ClassesInfo;
import com.braralor.at.model.LatestAppVersion;
import com.braralor.at.model.LoginModel;
import com.braralor.at.ui.fragment.ExamTaskFragment;
import com.braralor.at.ui.fragment.IndexFragment;
import com.braralor.at.ui.fragment.ReportFragment;
import com.braralor.at.ui.fragment.UserFragment;
import com.braralor.at.util.AppUtil;
import com.braralor.at.util.GreenDaoManager;
import com.braralor.at.util.ParseJsonUtil;
import com.braralor.at.util.PermissionsUtil;
import com.braralor.at.util.SystemBarTintManager;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.util.UpdateManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {
    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * index is the tab chosen by the latest click, while currentTabIndex is the one on screen.
     * Both index mTabs and fragments, which share the order 0 home, 1 report, 2 marking, 3 user.
     */
    private int currentTabIndex=0, index;  //记录当前Fragment的下标
    private Button[] mTabs;    //存放底部4个Button
    private Fragment[] fragments;  //存放4个Fragment
    private IndexFragment indexFragment;   //首页
    private ReportFragment reportFragment;   //报告中心
    private ExamTaskFragment mMarkingFragment;     //阅卷任务
    private UserFragment userFragment;  //我的
    private long mExitTime; //第一次点击返回键的时间
    private String filePath = "";
    private LatestAppVersion latestAppVersion;
    /**
     * Starts at 1 and rises after each successful version reply, so a value above 1 means version
     * and filePath have been filled.
     */
    private int vPosition = 1;
    private String version;
    private String releaseNote;
    private boolean isNeedCheck = false;//是否需要检查權限

    /**
     * Permissions passed to PermissionsUtil when storage access is missing before an update.
     */
    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private LoginModel loginModel;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Stores a non-empty "isFirstIn" value each time this screen is built.
        App.getInstance().setConfig("isFirstIn","isFirstIn");
        setSwipeBackEnable(false);
        // The version query and the class copy start before the tabs are built; getLoginInfo needs
        // the "loginInfo" JSON that LoginActivity stores.
        netWork();
        getLoginInfo();
        mTabs = new Button[4];
        mTabs[0] = findViewById(R.id.btn_index);
        mTabs[1] = findViewById(R.id.btn_baogao);
        mTabs[2] = findViewById(R.id.btn_yuejuan);
        mTabs[3] = findViewById(R.id.btn_geren);

        // Tab 0 starts selected, matching currentTabIndex's starting value and the fragment shown
        // below.
        mTabs[0].setSelected(true);
        indexFragment = new IndexFragment();
        reportFragment = new ReportFragment();
        mMarkingFragment = new ExamTaskFragment();
        userFragment = new UserFragment();
        fragments = new Fragment[]{indexFragment, reportFragment, mMarkingFragment, userFragment};
        // All four fragments are added up front and three are hidden, so switching only hides and
        // shows them and each keeps its state.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, indexFragment)
                .add(R.id.fragment_container, reportFragment)
                .add(R.id.fragment_container, mMarkingFragment)
                .add(R.id.fragment_container, userFragment)
                .hide(reportFragment).hide(mMarkingFragment).hide(userFragment)
                .show(indexFragment)
                .commit();
    }

    /**
     * Click handler for the four tab buttons. If the ID matches no case, index keeps its last
     * value and nothing changes.
     */
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_index:
                index = 0;
                MobclickAgent.onEvent(this, "shouye");
                break;
            case R.id.btn_baogao:
                index = 1;
                MobclickAgent.onEvent(this, "baogao");
                break;
            case R.id.btn_yuejuan:
                index = 2;
                MobclickAgent.onEvent(this, "yuejuan");
                break;
            case R.id.btn_geren:
                index = 3;
                MobclickAgent.onEvent(this, "geren");
                break;
        }
        // Clicking the tab already shown does nothing. Otherwise one transaction hides the old
        // fragment and shows the new one, adding it first if it is not attached, then the selected
        // state moves between the buttons.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
            mTabs[currentTabIndex].setSelected(false);
            mTabs[index].setSelected(true);
            currentTabIndex = index;
        }
    }

    /**
     * 網路查詢最新版本
     */
    private void netWork() {
        new QueryTeacherLatestAppVersionAsyncTask(this).doInBackground(this, 1, LatestAppVersion.class);
    }

    /**
     * 獲取存儲的登入資訊，存入班級資訊
     */
    private void getLoginInfo() {
        // Replaces the whole class table with the classes in the stored login reply, tagging each
        // row with the teacher ID as its user ID.
        loginModel = ParseJsonUtil.parseJsonToClass(App.getInstance().getConfig("loginInfo"), LoginModel.class);
        getClassesInfoDao().deleteAll();
        for (int i = 0; i < loginModel.getData().getClasses().size(); i++) {
            ClassesInfo classesInfo = new ClassesInfo();
            classesInfo.setClassName(loginModel.getData().getClasses().get(i).getClassName());
            classesInfo.setGradeName(loginModel.getData().getClasses().get(i).getGradeName());
            classesInfo.setClassId(loginModel.getData().getClasses().get(i).getClassId());
            classesInfo.setUserId(loginModel.getData().getTeacherId());
            getClassesInfoDao().insert(classesInfo);
        }
    }

    /**
     * 接收系統發出的消息
     *
     * @param object
     */
    @Subscribe
    public void onEvent(Object object) {
        // Switches to the marking tab (2) after posting "updateMarkingFragmentUI" so that screen
        // refreshes. It hides fragment 0 and clears only tab 0's selection.
        if ("openPaperInspectionFragment".equals(object)) {
            EventBus.getDefault().post("updateMarkingFragmentUI");//通知閱卷界面更新
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[0]);
            if (!fragments[2].isAdded()) {
                trx.add(R.id.fragment_container, fragments[2]);
            }
            trx.show(fragments[2]).commit();
            mTabs[0].setSelected(false);
            mTabs[2].setSelected(true);
            currentTabIndex = 2;
        }
        // Same switch as above but to the report tab (1), with no refresh event posted.
        if ("openReportFragment".equals(object)) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[0]);
            if (!fragments[1].isAdded()) {
                trx.add(R.id.fragment_container, fragments[1]);
            }
            trx.show(fragments[1]).commit();
            mTabs[0].setSelected(false);
            mTabs[1].setSelected(true);
            currentTabIndex = 1;

        }
        if ("getPermission".equals(object)) {
            // With storage permission missing, the request goes through PermissionsUtil and the
            // update waits for onRequestPermissionsResult. Otherwise the update check runs on the
            // UI thread, since the event may be delivered on the posting thread.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                //缺少权限，进行权限申请
                PermissionsUtil.checkPermissions(needPermissions);
            }else{
                final UpdateManager updateManager = new UpdateManager(this);
                runOnUiThread(() -> {
                    updateManager.checkUpdateInfo(filePath, releaseNote);
                });
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop, so a "getPermission" posted while
        // the screen is stopped is not seen here.
        EventBus.getDefault().register(this);
        // Once a version reply has arrived, returning to this screen posts "getPermission" again
        // while the installed version is still older, so the update prompt comes back.
        if ((vPosition > 1) & AppUtil.isShouldUpdate(AppUtil.getApkVersion(), version)) {
            EventBus.getDefault().post("getPermission");
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register in onStart so the bus does not keep delivering events to a
        // stopped activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The translucent status flag needs API 19, hence the check before setTranslucentStatus.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        // Applies a fully transparent tint with dark status bar icons over the translucent bar.
        tintManager.setStatusBarTintColor(Color.parseColor("#00000000"));
        tintManager.setStatusBarDarkMode(true, this);
        context = this;
        App.getInstance().setOnActivityCreate(this);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 状态栏透明
     *
     * @param on
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR sets the translucent bit and AND with its complement clears it, leaving other
            // window flags unchanged.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for code 0 are handled. If any permission is denied, the missing-permission
        // dialog shows and isNeedCheck is set; otherwise the update check runs with the stored URL
        // and notes.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!PermissionsUtil.verifyPermissions(grantResults)) {
                PermissionsUtil.showMissingPermissionDialog("EXTERNAL_STORAGE");
                isNeedCheck = true;
            } else {
                final UpdateManager updateManager = new UpdateManager(this);
                runOnUiThread(() -> {
                    updateManager.checkUpdateInfo(filePath, releaseNote);
                });
            }
        }

    }


    /**
     * 网路数据的处理
     *
     * @param type
     * @param model
     */
    @Override
    public void afterBLExecuted(int type, Object model) {
        // Type 1 is the version query started in netWork. Any non-zero code shows the retry toast
        // and leaves filePath, version and vPosition unchanged.
        if (1 == type) {
            latestAppVersion = (LatestAppVersion) model;
            if (latestAppVersion != null) {
                if (latestAppVersion.getCode() != 0) {
                    ToastUtil.show(getString(R.string.please_try_again_later));
                } else {
                    // These values are kept for the later update check in onEvent and
                    // onRequestPermissionsResult, and version is also used by onStart's recheck.
                    filePath = latestAppVersion.getData().getItem().getDownloadUrl();
                    version = latestAppVersion.getData().getItem().getLatestVersion();
                    releaseNote = latestAppVersion.getData().getItem().getReleaseNote();
                    if (AppUtil.isShouldUpdate(AppUtil.getApkVersion(), version)) {
                        EventBus.getDefault().post("getPermission");
                    }
                    vPosition++;

                }
            }
        }
    }

    /**
     * 班级信息数据库
     */
    private ClassesInfoDao getClassesInfoDao() {
        return GreenDaoManager.getInstance().getSession().getClassesInfoDao();
    }

    //监听返回按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        //退出系统
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press more than 2000 ms after the last recorded one only shows a toast and records
            // the time. Example: the first press at 10000 ms with mExitTime 0 gives a gap of
            // 10000, so a toast; a second press at 11500 gives a gap of 1500, so every activity is
            // finished.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                //两次按键时间间隔大于2s
                ToastUtil.show("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                App.getInstance().finishAllActivity();
            }

            // The back key is always consumed here, so the default back action never runs.
            return true;
        }
        // The menu key is consumed and does nothing; all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

}
