/*
 * Shows one student's name and phone numbers, fetched in the background, and places a call when a
 * number is tapped. initView reads studentId from the intent and attaches an adapter over
 * phoneList. initData starts task 1 with that id, and afterBLExecuted takes its PhoneModel result
 * to fill the name and the list, or to show an empty view. A tap stores the chosen number in phone
 * and then either dials at once or requests CALL_PHONE, in which case onRequestPermissionsResult
 * dials that stored number once the user grants it.
 */
package com.braralor.at.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.PhoneAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.PhoneModel;
import com.braralor.at.ui.adapter.PhoneAdapter;
import com.braralor.at.util.PermissionsUtil;
import com.braralor.at.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PhoneInfoActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.circleImageView)
    CircleImageView circleImageView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private PhoneAdapter phoneAdapter;
    /**
     * The adapter starts out over this empty list; afterBLExecuted later replaces the field with
     * the server's list and hands that list to the adapter through setNewData.
     */
    private List<PhoneModel.DataBean.StudentPhonesBean> phoneList = new ArrayList<>();
    private String studentId;
    /**
     * Number from the most recent tap, kept in a field because the permission callback runs later
     * and must dial that same number.
     */
    private String phone;
    private View emptyView;
    private boolean isNeedCheck = false;
    /**
     * onRequestPermissionsResult only acts on results that carry this code; results with any other
     * code are passed to super and otherwise ignored.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    protected String[] needPermissions = {
            Manifest.permission.CALL_PHONE
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_info;
    }

    @Override
    protected void initView() {
        // Inflated with no parent and only attached, through setEmptyView, when the server returns
        // zero phones.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_report_nodata, null);
        // The value is passed to the task as it is, so a caller that leaves out the extra sends a
        // null id.
        studentId = getIntent().getStringExtra("studentId");
        phoneAdapter = new PhoneAdapter(R.layout.layout_phone_item, phoneList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        phoneAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(phoneAdapter);
    }

    @Override
    protected void initData() {
        // Task id 1 is how afterBLExecuted tells this result apart from any other task's result.
        new PhoneAsyncTask(PhoneInfoActivity.this).doInBackground(this, 1, PhoneModel.class, studentId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal shows the missing-permission dialog, and a grant dials the number stored by
        // the last tap.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!PermissionsUtil.verifyPermissions(grantResults)) {
                PermissionsUtil.showMissingPermissionDialog("phone");
                isNeedCheck = true;
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        }
    }

    @Override
    protected void initListener() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which after a successful load is
                // the list returned by the server.
                phone = phoneAdapter.getData().get(position).getPhone();
                // The permission is checked on every tap, so a grant or revoke made between taps
                // is taken into account.
                if (ContextCompat.checkSelfPermission(PhoneInfoActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionsUtil.checkPermissions(needPermissions);
                } else {
                    //系统拨号
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void afterBLExecuted(int taskId, Object result) {
        // Only task 1 is handled here, and a null result leaves the name and list unchanged.
        if (taskId == 1) {
            PhoneModel phoneModel = (PhoneModel) result;
            if (phoneModel != null) {
                // Code 0 means the server found the student; any other code shows a network-error
                // toast and leaves the list as it was.
                if (phoneModel.getCode() == 0) {
                    tvName.setText(phoneModel.getData().getStudentName());
                    phoneList = phoneModel.getData().getStudentPhones();
                    // Zero phones show the empty view instead of rows; otherwise setNewData
                    // replaces the adapter's rows with the new list.
                    if (phoneList.size() == 0) {
                        phoneAdapter.setEmptyView(emptyView);
                    } else {
                        phoneAdapter.setNewData(phoneList);
                    }
                } else {
                    ToastUtil.show("网络异常  请稍后再试");
                }
            }
        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        App.getInstance().finishActivity();
    }
}
