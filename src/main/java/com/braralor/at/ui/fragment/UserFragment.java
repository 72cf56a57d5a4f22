/*
 * Shows the signed-in user's page: name, school, a role label and the current cache size, plus
 * rows that open other screens. onCreateView inflates the layout, binds the fields through the
 * generated binder, and then fills them from App config in initView. Every bound click lands in
 * onViewClicked, which opens a screen, logs out or starts a cache clear. Clearing runs on a
 * clearCache worker thread that reports back to handler with message 0, so the toast and the new
 * size are shown on the handler's thread; both read the activity field from BaseFragment.
 */
package com.braralor.at.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.ui.activity.AboutUsActivity;
import com.braralor.at.ui.activity.ContactsActivity;
import com.braralor.at.ui.activity.InvitePatriarchActivity;
import com.braralor.at.ui.activity.LoginActivity;
import com.braralor.at.ui.activity.MyClassActivity;
import com.braralor.at.ui.activity.PublishMessageActivity;
import com.braralor.at.ui.activity.UpdatePasswordActivity;
import com.braralor.at.util.CacheDataManager;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.StringUtil;
import com.braralor.at.util.ToastUtil;

public class UserFragment extends BaseFragment {
    /**
     * Bound fields are package-private because the generated binder in this package assigns them
     * directly; they are null before onCreateView and after onDestroyView.
     */
    @Bind(R.id.circleImageView)
    ImageView circleImageView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_lable)
    TextView tvLable;
    @Bind(R.id.tv_school)
    TextView tvSchool;
    @Bind(R.id.iv_tongxunlu)
    ImageView ivTongxunlu;
    @Bind(R.id.iv_message)
    ImageView ivMessage;
    @Bind(R.id.iv_shensu)
    ImageView ivShensu;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.btn_exlogin)
    Button btnExlogin;
    @Bind(R.id.rl_tongxunlu)
    RelativeLayout rlTongxunlu;
    @Bind(R.id.rl_tongzhi)
    RelativeLayout rlTongzhi;
    @Bind(R.id.rl_txl)
    RelativeLayout rl_txl;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.rl_score)
    RelativeLayout rlScore;
    @Bind(R.id.ll_menu)
    LinearLayout llMenu;
    @Bind(R.id.iv_txl)
    ImageView ivTxl;
    @Bind(R.id.iv_yaoqing)
    ImageView ivYaoqing;
    @Bind(R.id.rl_yaoqing)
    RelativeLayout rlYaoqing;
    @Bind(R.id.iv_banji)
    ImageView ivBanji;
    @Bind(R.id.rl_my_class)
    RelativeLayout rlMyClass;
    @Bind(R.id.iv_mima)
    ImageView ivMima;
    @Bind(R.id.rl_update)
    RelativeLayout rlUpdate;
    @Bind(R.id.iv_gywm)
    ImageView ivGywm;
    @Bind(R.id.rl_about)
    RelativeLayout rlAbout;
    @Bind(R.id.iv_clear)
    ImageView ivClear;
    @Bind(R.id.txt_cache_size)
    TextView txtCacheSize;
    @Bind(R.id.rl_clean)
    RelativeLayout rlClean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        // Must come before initView, which writes into the bound fields; without it they would
        // still be null.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // role must be non-null here, since the switch below throws NullPointerException on a null
        // String.
        String role = App.getInstance().getConfig("role");

        String teacherName = App.getInstance().getConfig("teacherName");
        String schoolName = App.getInstance().getConfig("schoolName");
        tvName.setText(teacherName);
        tvSchool.setText(schoolName);
        // A failure while reading the cache size is only printed, leaving the text view with
        // whatever the layout set.
        try {
            txtCacheSize.setText(CacheDataManager.getTotalCacheSize(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A role not listed here leaves tvLable unchanged.
        switch (role) {
            case "INFO_TEACHER":
                tvLable.setText("信息老师");
                break;
            case "CLASS_TEACHER":
                tvLable.setText("班主任");
                break;
            case "SUBJECT_TEACHER": {
                String subjectName = App.getInstance().getConfig("subjectName");
                // For example, subjectName "数学" gives "数学老师"; when StringUtil.isEmpty reports it
                // empty, the generic label is used.
                if (StringUtil.isEmpty(subjectName)) {
                    tvLable.setText("科任老师");
                } else {
                    tvLable.setText(subjectName + "老师");
                }
                break;
            }
            case "EDU_BUREAU_ADMIN":
                tvLable.setText("教育局管理员");
                break;
            case "EDU_BUREAU_COMMON":
                tvLable.setText("教育局公用");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which sets every bound field back to null.
        ButterKnife.unbind(this);
    }

    /**
     * One handler serves all ten ids; the switch on getId picks the action, and an id with no case
     * does nothing.
     */
    @OnClick({R.id.btn_exlogin, R.id.rl_about, R.id.rl_clean, R.id.rl_my_class, R.id.rl_score, R.id.rl_tongxunlu, R.id.rl_tongzhi, R.id.rl_txl, R.id.rl_update, R.id.rl_yaoqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exlogin:
                // Only the token that marks the login (and a password kept by an older version) is
                // removed. Other config keys, such as role and teacherName, stay.
                App.getInstance().removeConfig("token");
                App.getInstance().removeConfig("loginPassword");
                IntentUtil.startActivity(LoginActivity.class);
                App.getInstance().finishActivity();
                //退出登录
                break;
            case R.id.rl_about:
                //关于我们
                IntentUtil.startActivity(AboutUsActivity.class);
                break;
            case R.id.rl_clean:
                //清除缓存
                if (!txtCacheSize.getText().toString().equals("0MB")) {
                    // The clear runs on a new thread so deleting files does not block the main
                    // thread; each click that passes the check starts another thread.
                    new Thread(new clearCache()).start();
                }
                break;
            case R.id.rl_my_class:
                //我的班级
                IntentUtil.startActivity(MyClassActivity.class);
                break;
            case R.id.rl_tongxunlu:
                //通讯录
                MobclickAgent.onEvent(getActivity(), "tongxunlu");
                IntentUtil.startActivity(ContactsActivity.class);
                break;
            // Opens the same contacts screen and logs the same event name as rl_tongxunlu, so both
            // rows count as one event in the analytics.
            case R.id.rl_txl:
                //通讯录
                MobclickAgent.onEvent(getActivity(), "tongxunlu");
                IntentUtil.startActivity(ContactsActivity.class);
                break;
            case R.id.rl_tongzhi:
                //发布通知
                MobclickAgent.onEvent(getActivity(), "fabutongzhi");
                IntentUtil.startActivity(PublishMessageActivity.class);
                break;
            case R.id.rl_update:
                //修改密码
                IntentUtil.startActivity(UpdatePasswordActivity.class);
                break;
            case R.id.rl_yaoqing:
                //邀请家长
                MobclickAgent.onEvent(getActivity(), "yaoqingjiazhang");
                IntentUtil.startActivity(InvitePatriarchActivity.class);
                break;
        }
    }

    /**
     * Deletes all cache, then measures again and signals handler only if the new size text begins
     * with 0; if it does not, or if anything throws, no toast appears and the shown size stays as
     * it was.
     */
    class clearCache implements Runnable {
        public void run() {
            try {
                CacheDataManager.clearAllCache(activity);
                String cacheSize = CacheDataManager
                        .getTotalCacheSize(activity);
                if (cacheSize.startsWith("0")) {
                    // Views are not touched here; the message hands the toast and the label update
                    // to handler's thread.
                    handler.sendEmptyMessage(0);// 发送清理完毕的消息
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * A Handler made without a Looper uses the looper of the thread that constructs the fragment,
     * and handleMessage then runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                ToastUtil.show("清理完成");
                try {
                    // The size is read again instead of being passed in the message, so the label
                    // shows the size at the moment the message is handled.
                    txtCacheSize.setText(CacheDataManager
                            .getTotalCacheSize(activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };

}
