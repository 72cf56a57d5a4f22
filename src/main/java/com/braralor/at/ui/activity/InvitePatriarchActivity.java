/*
 * Lets a teacher pick one of their classes and share an app-download invitation to parents.
 * initView loads the classes stored locally for the configured teacherId, fills the dropdown popup
 * with them and shows the first one in tvClass; tapping the selector row opens that popup at the
 * row's width. The invite button opens a bottom dialog whose four platform buttons share the same
 * web card (title, description, link and thumbnail) through the share SDK, and shareListener
 * reports the outcome with a toast. Storage permission is checked on start, and a denial leads to
 * a missing-permission dialog.
 */
package com.braralor.at.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.greendao.ClassesInfoDao;
import com.braralor.at.model.ClassesInfo;
import com.braralor.at.util.GreenDaoManager;
import com.braralor.at.util.PermissionsUtil;
import com.braralor.at.widget.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

/**
 * 邀请家长
 */
public class InvitePatriarchActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_class)
    TextView tvClass;
    @Bind(R.id.iv_down)
    ImageView ivDown;
    @Bind(R.id.rl_select_class)
    RelativeLayout rlSelectClass;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.btn_goto_invite)
    Button btnGotoInvite;
    /**
     * Starts empty and is replaced by the query result in initView; the popup and the item click
     * handler both index into it.
     */
    private List<ClassesInfo> infoList = new ArrayList<>();
    private SpinerPopWindow<ClassesInfo> mSpinerPopWindow;

    private static final int PERMISSON_REQUESTCODE = 0;
    private boolean isNeedCheck = false;
    protected String[] needPermissions = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE};
    @Override
    protected int getContentView() {
        return R.layout.activity_invite_patriarch;
    }

    @Override
    protected void initView() {
        // Loads only ClassesInfo rows whose UserId equals the "teacherId" config value.
        infoList = getClassesInfoDao().queryBuilder()
            .where(ClassesInfoDao.Properties.UserId.eq(App.getInstance().getConfig("teacherId")))
            .build().list();
        // Only the write permission is tested, but when it is missing both storage permissions in
        // needPermissions are passed to PermissionsUtil.checkPermissions.
        if (ContextCompat.checkSelfPermission(InvitePatriarchActivity.this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
        {
            PermissionsUtil.checkPermissions(needPermissions);
        }

        for (int mm = 0; mm < infoList.size(); mm++) {

        }
        // itemClickListener and dismissListener are field initializers, so they already exist when
        // initView builds the popup with them.
        mSpinerPopWindow = new SpinerPopWindow<ClassesInfo>(this, infoList, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener);
        // With no classes the label keeps its layout text; otherwise it shows the grade name
        // followed by the class name of the first row.
        if (infoList.size()>0){
            tvClass.setText(infoList.get(0).getGradeName()+infoList.get(0).getClassName());
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private PopupWindow.OnDismissListener dismissListener = () -> {};

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            mSpinerPopWindow.dismiss();
            // The position refers to the same infoList that was given to the spinner.
            tvClass.setText(infoList.get(position).toString());
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled; if verifyPermissions reports a denied result, the
        // missing-storage dialog is shown and isNeedCheck is set.
        if (requestCode == PERMISSON_REQUESTCODE) {//选择权限
            if (!PermissionsUtil.verifyPermissions(grantResults)) {
                PermissionsUtil.showMissingPermissionDialog("EXTERNAL_STORAGE");
                isNeedCheck = true;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK so it receives the outcome from the app
        // it opened for sharing.
        UMShareAPI.get(InvitePatriarchActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a toast for success, failure (with the error message) and cancel; the start event does
     * nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {}

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(InvitePatriarchActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(InvitePatriarchActivity.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(InvitePatriarchActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    private String title="想了解孩子学习情况？不用开家长会！老师邀您APP上见！";
    private String description="查成绩？看报告？找问题？下载APP，实时掌握孩子在校动态，快速共建信息化家校互通。你想了解的，都在这里！";
    private String link="http://share.example/app/download/channel/home.html";

    private void showBottonDialog(String title,String description,String link,String url) {
        UMWeb web;
        final UMImage image;

        // The only caller passes an empty url, so the bundled app icon is decoded and used as the
        // thumbnail; any other value is loaded as an image address.
        if("".equals(url)) {//判断是否有分享图片，没有用默认图片，有就用分享图片
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
            image = new UMImage(InvitePatriarchActivity.this, bitmap);
        }else {image = new UMImage(InvitePatriarchActivity.this, url);}

        // One UMWeb is built per dialog and reused by all four platform buttons.
        web = new UMWeb(link);//连接地址
        web.setTitle(title);//标题
        web.setThumb(image);//缩略图
        web.setDescription(description);//描述

        //弹出分享平台的选择栏
        BottomDialog dialog = BottomDialog.create(getSupportFragmentManager());
        // Kept in a local so the click lambdas can pass the activity to ShareAction.
        InvitePatriarchActivity activity = InvitePatriarchActivity.this;
        // Each platform button starts a share with its own SHARE_MEDIA target and closes the
        // dialog right after calling share; the cancel text only closes it.
        dialog.setLayoutRes(R.layout.layout_share_dialog)//设置自定义布局
            .setViewListener((View view) -> {//设置布局内控件
                view.findViewById(R.id.rl_wx).setOnClickListener((View c) -> {//微信分享
                    new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                    dialog.dismiss();
                });
                view.findViewById(R.id.rl_wx_friend).setOnClickListener((View c) -> {//微信圈分享
                    new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                    dialog.dismiss();
                });
                view.findViewById(R.id.rl_qq).setOnClickListener((View c) -> {//QQ分享
                    new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                    dialog.dismiss();
                });
                view.findViewById(R.id.rl_qzone).setOnClickListener((View c) -> {//QQ空间分享
                    new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                    dialog.dismiss();
                });
                view.findViewById(R.id.tv_cancel).setOnClickListener((View c) -> {
                    dialog.dismiss();
                });
            })
            .show();
    }

    /**
     * 操作班级表
     */
    private ClassesInfoDao getClassesInfoDao() {
        return GreenDaoManager.getInstance().getSession().getClassesInfoDao();
    }

    /**
     * Receives clicks from the three views wired in the binder.
     */
    @OnClick({R.id.iv_back, R.id.rl_select_class,R.id.btn_goto_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                App.getInstance().finishActivity();
                break;
            case R.id.rl_select_class:
                // The popup takes the selector row's current width before it is shown below the
                // row, so both line up.
                mSpinerPopWindow.setWidth(rlSelectClass.getWidth());
                mSpinerPopWindow.showAsDropDown(rlSelectClass);
                break;
            case R.id.btn_goto_invite:
                // The fixed title, description and link fields are shared with an empty image url.
                showBottonDialog(title,description,link,"");
                break;
        }
    }
}
