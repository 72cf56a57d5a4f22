/*
 * Shows the app version and lets the user phone a fixed number from the about screen. initView
 * fills in the version text, and onViewClicked handles the back arrow and the call row. The call
 * starts straight away when CALL_PHONE is already granted. Otherwise the permission is requested,
 * and onRequestPermissionsResult then either starts the same call or shows the missing-permission
 * dialog.
 */
package com.braralor.at.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.util.AppUtil;
import com.braralor.at.util.PermissionsUtil;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.version)
    TextView version;
    @Bind(R.id.rl_call)
    RelativeLayout rlCall;


    private  static final int PERMISSON_REQUESTCODE = 0;
    private  static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1 ;
    private boolean isNeedCheck = false;

    @Override
    protected void initView() {
        // If getApkVersion returns "1.2.0", the text reads "Android 1.2.0版".
        version.setText("Android "+AppUtil.getApkVersion() + "版");
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_about_us;
    }

    @OnClick({R.id.iv_back, R.id.rl_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                App.getInstance().finishActivity();
                break;
            case R.id.rl_call:
                // An ACTION_CALL intent started without CALL_PHONE granted throws a
                // SecurityException. So the permission is requested first, and the call waits for
                // onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(AboutUsActivity.this,
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    PermissionsUtil.checkPermissions(needPermissions);
                } else {
                    Intent intent = new Intent();
                    // 指定intent的动作是CALL
                    intent.setAction(Intent.ACTION_CALL);
                    // 设置intent的data
                    intent.setData(Uri
                            .parse("tel:055501230000"));
                    // 开始执行intent
                    startActivity(intent);

                }
                break;
        }
    }

    /**
     * Holds the one permission handed to PermissionsUtil.checkPermissions when the call row is
     * tapped without CALL_PHONE.
     */
    protected String[] needPermissions = {
            Manifest.permission.CALL_PHONE,
    };



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results under PERMISSON_REQUESTCODE, the code PermissionsUtil asks with, are handled.
        // Results under any other code are ignored.
        if (requestCode == PERMISSON_REQUESTCODE) {
            // On denial the dialog names the phone permission and isNeedCheck becomes true. On
            // grant the same call intent as in onViewClicked is started, so the user's tap still
            // leads to a call.
            if (!PermissionsUtil.verifyPermissions(grantResults)) {
                PermissionsUtil.showMissingPermissionDialog("phone");
                isNeedCheck = true;
            } else {

                Intent intent = new Intent();
                // 指定intent的动作是CALL
                intent.setAction(Intent.ACTION_CALL);
                // 设置intent的data
                intent.setData(Uri
                        .parse("tel:055501230000"));
                // 开始执行intent
                startActivity(intent);



            }
        }
    }
}
