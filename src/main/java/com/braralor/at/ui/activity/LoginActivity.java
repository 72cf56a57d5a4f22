/*
 * Login screen that checks the phone and password, sends them through LoginAsyncTask and handles
 * the reply in afterBLExecuted. When a phone number and a token are already stored, initView jumps
 * straight to MainActivity. On a successful reply the token and profile fields are stored in App's
 * config, and the phone number is saved in a table of at most three past accounts. Those saved
 * accounts fill a dropdown that writes the chosen number back into the phone field. Every click
 * goes through onViewClicked, which branches on the view ID, and a text watcher with focus
 * listeners decides when the clear-phone icon shows.
 */
package com.braralor.at.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.utils.L;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.LoginAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.greendao.LoginAccountDao;
import com.braralor.at.model.LoginAccount;
import com.braralor.at.model.LoginModel;
import com.braralor.at.util.GreenDaoManager;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.StringUtil;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.widget.SpinerPopWindows;

import java.util.List;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.iv_open)
    ImageView ivOpen;
    @Bind(R.id.editTextPhone)
    EditText editTextPhone;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.iv_hide)
    ImageView ivHide;
    @Bind(R.id.iv_clear)
    ImageView ivClear;
    @Bind(R.id.editTextPassword)
    EditText editTextPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_forget)
    TextView tvForget;
    /**
     * Anchor for the account dropdown; its width is given to the popup so the list lines up under
     * it.
     */
    @Bind(R.id.view)
    View views;
    /**
     * 登录账号的弹出框
     */
    private SpinerPopWindows mSpinerPopWindow;
    /**
     * Kept in a field so the request object lives while the login call runs.
     */
    private LoginAsyncTask loginAsyncTask;
    /**
     * Snapshot of saved accounts read once in initView; the dropdown shows it and afterBLExecuted
     * uses its size to cap the saved history.
     */
    private List<LoginAccount> accountList;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initListener() {

        editTextPhone.addTextChangedListener(etPhoneChange);
        editTextPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (StringUtil.isNotEmpty(editTextPhone.getText().toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            } else {
                ivClear.setVisibility(View.GONE);
            }
        });
        editTextPassword.setOnFocusChangeListener((v, hasFocus) -> ivClear.setVisibility(View.GONE));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Both a stored phone and a stored token count as a finished login, so the screen is
        // skipped. The rest of initView still runs after the jump.
        if (StringUtil.isNotEmpty(App.getInstance().getConfig("loginPhone")) && StringUtil.isNotEmpty(App.getInstance().getConfig("token"))) {
            IntentUtil.startActivity(MainActivity.class);
            App.getInstance().finishActivity();
        }
        // A stored literal "null" string leaves the field empty rather than showing the word.
        editTextPhone.setText("null".equals(App.getInstance().getConfig("loginPhone"))?"":App.getInstance().getConfig("loginPhone"));
        // Puts the cursor after the pre-filled number so typing appends to it.
        editTextPhone.setSelection(editTextPhone.getText().toString().length());
        accountList = getLoginAccountDao().queryBuilder().build().list();
        mSpinerPopWindow = new SpinerPopWindows(this, accountList, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener);
    }

    @OnClick({R.id.iv_open, R.id.iv_show, R.id.iv_hide, R.id.iv_clear, R.id.tv_forget, R.id.btn_login, R.id.rl_close_key})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                // The popup takes the anchor's current width before showing, so it matches the
                // field row even after layout changes.
                mSpinerPopWindow.setWidth(views.getWidth());
                mSpinerPopWindow.showAsDropDown(views);
                break;
            case R.id.iv_show:
                // Show and hide icons swap places so just one is visible. Resetting the selection
                // keeps the cursor at the end after the transformation changes.
                ivHide.setVisibility(View.VISIBLE);
                ivShow.setVisibility(View.GONE);
                editTextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                editTextPassword.setSelection(editTextPassword.getText().toString().length());
                break;
            case R.id.iv_hide:
                ivHide.setVisibility(View.GONE);
                ivShow.setVisibility(View.VISIBLE);
                editTextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editTextPassword.setSelection(editTextPassword.getText().toString().length());
                break;
            case R.id.iv_clear:
                editTextPhone.setText("");
                break;
            case R.id.tv_forget:
                // Passes the typed phone under the "phone" extra so the reset screen can reuse it.
                IntentUtil.startActivity(ForgetPasswordActivity.class, new Intent().putExtra("phone", editTextPhone.getText().toString()));
                break;
            case R.id.btn_login:
                String phone=editTextPhone.getText().toString();
                String password=editTextPassword.getText().toString();
                // Checks run in order and stop at the first failure, each with its own toast. The
                // password must be 6 to 16 characters inclusive: 5 characters is rejected, 16
                // passes.
                if(StringUtil.isEmpty(phone)){
                    ToastUtil.show("账号不能为空");
                }else if (!StringUtil.isMobileNO(phone)){
                    ToastUtil.show("电话格式错误");
                }else if(StringUtil.isEmpty(password)){
                    ToastUtil.show("密码不能为空");
                }else if(password.length()<6||password.length()>16){
                    ToastUtil.show("密码格式错误");
                } else {
                    netWork();
                }
                break;

            case R.id.rl_close_key:
                ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
        }
    }

    /**
     * 登陆方法
     */
    private void netWork() {
        // The 1 passed below is the request type that afterBLExecuted tests for. The phone and
        // password are read again from the fields at send time.
        loginAsyncTask = new LoginAsyncTask(this);
        loginAsyncTask.doInBackground(this,1,LoginModel.class, editTextPhone.getText().toString(), editTextPassword.getText().toString());
    }

    @Override
    public void afterBLExecuted(int type, Object model) {
        // Only replies to the login request (type 1) are handled; a null model is ignored with no
        // message.
        if (1 == type) {
            LoginModel loginModel = (LoginModel) model;
            if (loginModel != null) {
                if (loginModel.getCode() == -1) {
                    ToastUtil.show(loginModel.getMessage());
                } else if (loginModel.getCode() == -1 || loginModel.getCode() == 0) {
                    // Each profile value is copied into App's config under its own key, and the
                    // whole reply goes in as JSON under "loginInfo", which MainActivity parses to
                    // fill the class table.
                    String token=loginModel.getData().getToken();
                    String teacherId=loginModel.getData().getTeacherId();
                    L.i("aini",teacherId);
                    String role=loginModel.getData().getRole();
                    String teacherName=loginModel.getData().getTeacherName();
                    String schoolName=loginModel.getData().getSchoolName();
                    String subjectName=loginModel.getData().getSubjectName();
                    App.getInstance().setConfig("token",token);
                    App.getInstance().setConfig("teacherId",teacherId);
                    App.getInstance().setConfig("role",role);
                    App.getInstance().setConfig("teacherName",teacherName);
                    App.getInstance().setConfig("schoolName",schoolName);
                    App.getInstance().setConfig("subjectName",subjectName);
                    App.getInstance().setConfig("loginInfo",new Gson().toJson(loginModel));
                    App.getInstance().setConfig("loginPhone",editTextPhone.getText().toString());
                    // No password is kept: the token marks the login, and one kept by an older version goes.
                    App.getInstance().removeConfig("loginPassword");
                    String account=editTextPhone.getText().toString();
                    // Looks up whether this phone is already in the saved-account table; the
                    // result drives the two history updates below.
                    List<LoginAccount> loginAccounts=getLoginAccountDao().queryBuilder().where(LoginAccountDao.Properties.LoginPhone.eq(account)).list();
                    // Saves the phone when fewer than three accounts were loaded and it is not
                    // stored yet. Example: two saved numbers and a new one gives three rows. Sizes
                    // come from the snapshot loaded in initView, not from a fresh query.
                    if(accountList.size()>=0&&accountList.size()<3&&loginAccounts.size()==0){
                        LoginAccount loginAccount=new LoginAccount();
                        loginAccount.setLoginPhone(account);
                        getLoginAccountDao().insert(loginAccount);
                    }
                    // With three saved and this phone among them, its row is deleted and a new one
                    // inserted, so it becomes the newest row. A new phone when three are already
                    // saved matches neither branch and is not stored.
                    if(accountList.size()==3&&loginAccounts.size()>0){
                        getLoginAccountDao().delete(loginAccounts.get(0));
                        LoginAccount loginAccount=new LoginAccount();
                        loginAccount.setLoginPhone(account);
                        getLoginAccountDao().insert(loginAccount);
                    }
                    IntentUtil.startActivity(MainActivity.class);
                    App.getInstance().finishActivity();

                } else {
                    // Any code other than -1 or 0 gets the generic retry message.
                    ToastUtil.show(getString(R.string.please_try_again_later));
                }
            }

        }
    }

    /**
     * Nothing happens when the account dropdown closes.
     */
    private PopupWindow.OnDismissListener dismissListener = () -> {

    };

    /**
     * 登陆账号的item点击事件
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow.dismiss();
            // position indexes accountList, the same list passed to the popup, so it picks the
            // matching saved phone.
            editTextPhone.setText(accountList.get(position).getLoginPhone());
        }
    };
    /**
     * 监听输入框变化的事件
     */
    private TextWatcher etPhoneChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs on every change, including setText calls from initView and the dropdown, so the
            // clear icon follows the text even without focus.
            if (!TextUtils.isEmpty(editable)) {
                ivClear.setVisibility(View.VISIBLE);
            } else {
                ivClear.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 数据库
     */
    private LoginAccountDao getLoginAccountDao() {
        // Fetches the DAO from the shared session on each call instead of keeping it in a field.
        return GreenDaoManager.getInstance().getSession().getLoginAccountDao();
    }
}
