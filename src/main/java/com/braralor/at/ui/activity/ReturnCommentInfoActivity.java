/*
 * Shows a student's answer image for one question and lets the marker enter a score again on an
 * on-screen keypad, then sends either the score or an abnormal-paper report. initView reads the
 * question, score rules and image URLs from the intent, and showView renders the full score and
 * loads the image, joining several images on a worker thread and handing the bitmap to mHandler.
 * Each key press appends to stuScore and passes through updateKeyboard, which asks KeyboardUtil to
 * restrict keys by comparing the typed prefix with fullScore. Submit validates tvScore's text,
 * plays a parabola animation and a second later posts a string on EventBus; onEvent starts the
 * request and afterBLExecuted handles its result.
 */
package com.braralor.at.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.QueryQuestionForMarkingAsyncTask;
import com.braralor.at.commom.BaseExamActivity;
import com.braralor.at.model.BaseModel;
import com.braralor.at.util.AppUtil;
import com.braralor.at.util.ImageUtil;
import com.braralor.at.util.KeyboardUtil;
import com.braralor.at.util.NetWorkUtils;
import com.braralor.at.util.StringUtil;
import com.braralor.at.util.TextViewAnimation;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.widget.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Overrides BaseExamActivity's getContentView, initView, initData, initListener and
 * afterBLExecuted, and uses the context field it inherits to load animations.
 */
public class ReturnCommentInfoActivity extends BaseExamActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_tinum)
    TextView tvTinum;
    @Bind(R.id.imageView)
    PhotoView imageView;
    @Bind(R.id.rllayout)
    RelativeLayout rllayout;
    @Bind(R.id.iv_open)
    ImageView ivOpen;
    @Bind(R.id.tv_fenshu)
    TextView tvFenshu;
    @Bind(R.id.tv_pjfenshu)
    TextView tvPjfenshu;
    @Bind(R.id.tv_change)
    TextView tvChange;
    @Bind(R.id.tv_close)
    RelativeLayout tvClose;
    @Bind(R.id.tv_num1)
    TextView tvNum1;
    @Bind(R.id.tv_num2)
    TextView tvNum2;
    @Bind(R.id.tv_num3)
    TextView tvNum3;
    @Bind(R.id.tv_clear)
    TextView tvClear;
    @Bind(R.id.tv_num4)
    TextView tvNum4;
    @Bind(R.id.tv_num5)
    TextView tvNum5;
    @Bind(R.id.tv_num6)
    TextView tvNum6;
    @Bind(R.id.tv_full_mark)
    TextView tvFullMark;
    @Bind(R.id.tv_num7)
    TextView tvNum7;
    @Bind(R.id.tv_num8)
    TextView tvNum8;
    @Bind(R.id.tv_num9)
    TextView tvNum9;
    @Bind(R.id.tv_error)
    TextView tvError;
    @Bind(R.id.tv_point)
    TextView tvPoint;
    @Bind(R.id.tv_num0)
    TextView tvNum0;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Characters typed on the keypad, in order; updateKeyboard copies it into tvScore, but the
     * full-mark and abnormal keys write tvScore directly, so submit reads tvScore rather than this
     * field.
     */
    private  String stuScore = "";
    /**
     * Built over the point key and digit keys 0 to 9; every keypad restriction goes through it, so
     * it must exist before any key press or showKeyboardBg call.
     */
    private KeyboardUtil keyboardUtil;
    /**
     * Answer image URLs from the intent; one is loaded directly, two or more are joined into a
     * single bitmap.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Receives the joined bitmap from the worker thread in showView and sets it on imageView on
     * the thread that created the handler.
     */
    private Handler mHandler;
    private String projectId;
    private String subjectId;
    private String studentIds = "";
    /**
     * The parabola animation started on submit; onEvent reads it to clear fillAfter, and every
     * submit path sets it before posting an event.
     */
    private Animation animation;
    private QueryQuestionForMarkingAsyncTask queryQuestionForMarkingAsyncTask;
    private String allowOtherScore;
    private String questionNo;
    private String displayQuestionNo;
    private String scores;
    /**
     * Allowed scores as strings when allowOtherScore is "false"; submit compares tvScore's text
     * against them by exact string equality, so "3.0" does not match "3".
     */
    private List<String> splitNum = new ArrayList<>();
    private String studentId;
    private String isFinal;
    /**
     * Scores below this raise the low-score confirmation; initView passes the field itself as the
     * default, so without the extra it stays 0.0, and since negative scores are rejected first,
     * the dialog then never appears.
     */
    private double alarmScore;
    private String fullScore;
    private CharSequence charSequence;


    /**
     * When this callback runs, the activity is not recreated, so the layout is inflated again and
     * the views are rebound, the keypad's keys with them. Fields read from the intent survive and
     * are reapplied, and showView loads the image again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setContentView(R.layout.activity_return_comment_info);
        ButterKnife.bind(this);
        // The old KeyboardUtil refers to keys from the discarded layout, so a new one is built
        // over the rebound views before showView applies the full-score limits to it.
        keyboardUtil = new KeyboardUtil(tvPoint, tvNum0, tvNum1, tvNum2, tvNum3, tvNum4, tvNum5, tvNum6, tvNum7, tvNum8, tvNum9);
        tvTinum.setText(displayQuestionNo);
        // splitNum is not rebuilt here; it keeps the list split in initView, so fixed-score checks
        // still hold after the layout is rebuilt.
        showView();
    }

    @Override
    protected void initView() {
        if (!NetWorkUtils.checkEnable(this)){
            App.getInstance().finishActivity();
        }
        keyboardUtil = new KeyboardUtil(tvPoint, tvNum0, tvNum1, tvNum2, tvNum3, tvNum4, tvNum5, tvNum6, tvNum7, tvNum8, tvNum9);
        queryQuestionForMarkingAsyncTask = new QueryQuestionForMarkingAsyncTask(this);
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, so each string field below is null when
        // its extra is absent.
        urlList = intent.getStringArrayListExtra("url");
        fullScore = intent.getStringExtra("fullScore");
        projectId = intent.getStringExtra("projectId");
        allowOtherScore = intent.getStringExtra("allowOtherScore");
        scores = intent.getStringExtra("scores");
        subjectId = intent.getStringExtra("subjectId");
        questionNo = intent.getStringExtra("questionNo");
        displayQuestionNo = intent.getStringExtra("displayQuestionNo");
        studentId = intent.getStringExtra("studentId");
        isFinal = intent.getStringExtra("isFinal");
        alarmScore = intent.getDoubleExtra("alarmScore",alarmScore);
        tvTinum.setText(displayQuestionNo);
        // Only the exact string "false" switches on fixed scores; null or any other value leaves
        // splitNum empty and shows no tip.
        if ("false".equals(allowOtherScore)) {
            splitScores(scores);
            showTips();
        }
        showView();


    }

    /**
     * Fills splitNum from a comma-separated list: "1,2,5" adds "1", "2" and "5", and "5" adds just
     * "5". Entries are kept exactly, spaces included, and String.split drops trailing empty
     * pieces, so "1,2," adds two entries. It appends without clearing and is only called from
     * initView.
     */
    private void splitScores(String scores) {
        if (scores.contains(",")){
            String[] split = scores.split(",");
            for (String spl : split) {
                splitNum.add(spl);
            }
        }else {
            splitNum.add(scores);
        }

    }

    /**
     * Tells the marker the question only accepts the scores listed in scores; both buttons just
     * dismiss. initView shows it once at start and submit shows it again for a score outside the
     * list.
     */
    private void showTips() {
        MaterialDialog mMaterialDialog = new MaterialDialog(this, "固定分值提醒", "该题目被组考方设为固定给分题目，请在"+scores+"分中进行给分");
        mMaterialDialog.show();
        mMaterialDialog.getButtonAccept().setText("确定");
        mMaterialDialog.getButtonCancel().setText("取消");
        mMaterialDialog.setOnCancelButtonClickListener(view -> mMaterialDialog.dismiss());
        mMaterialDialog.setOnAcceptButtonClickListener(view -> mMaterialDialog.dismiss());

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_return_comment_info;
    }

    @Override
    protected void initData() {
        // new Handler() binds to the looper of the calling thread, which lets the worker thread in
        // showView pass the joined bitmap back so imageView is changed on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bitmap bitmap = (Bitmap) msg.obj;
                imageView.setImageBitmap(bitmap);

            }
        };



    }

    @Override
    protected void initListener() {

    }

    /**
     * Handles results of the two requests onEvent starts. Code 0 shows a success toast and calls
     * App's finishActivity; any other code shows the retry toast and keeps the screen, so the
     * marker can submit again; a null result does nothing.
     */
    @Override
    public void afterBLExecuted(int reqType, Object result) {
        //2：提交异常卷  4：回评
        switch (reqType) {
            case 2:
                BaseModel abnormalResult = (BaseModel) result;
                if (abnormalResult != null) {
                    if (abnormalResult.getCode() == 0) {
                        ToastUtil.show("提交异常卷成功");
                        App.getInstance().finishActivity();
                    } else {
                        ToastUtil.show(getString(R.string.please_try_again_later));
                        return;
                    }
                }
                break;
            case 4:
                BaseModel reviewResult = (BaseModel) result;
                if (reviewResult != null) {
                    if (reviewResult.getCode() == 0) {
                        ToastUtil.show("回评成功");
                        App.getInstance().finishActivity();
                    } else {
                        ToastUtil.show(getString(R.string.please_try_again_later));
                        return;
                    }
                }
                break;
        }

    }
    /**
     * Receives every EventBus post while registered between onStart and onStop, but only acts on
     * the two strings posted by the submit flow. With the default posting thread mode it runs on
     * the main thread that posted them. A post arriving after onStop is not delivered, so leaving
     * the screen within the one-second delay drops the request.
     */
    @Subscribe
    public void onEvent(Object event) {
        //动画结束
        if ("refreshReturnUI".equals(event)){
            // Clears fillAfter on the animation that the submit path assigned before posting this
            // event.
            animation.setFillAfter(false);
            // The score sent is tvScore's text at delivery time; request type 4 is handled by the
            // matching case in afterBLExecuted, with arguments projectId, subjectId, questionNo,
            // studentId, score, isFinal.
            queryQuestionForMarkingAsyncTask.doInBackground(this,4,BaseModel.class,projectId,subjectId,questionNo,studentId,tvScore.getText().toString(),isFinal);
        }
        if ("refreshErrorReturnUI".equals(event)){
            // The abnormal marker is cleared from both the field and the view before the request,
            // which carries no score and sends studentId before questionNo.
            stuScore = "";
            tvScore.setText("");
            animation.setFillAfter(false);
            queryQuestionForMarkingAsyncTask.doInBackground(this,2,BaseModel.class,projectId,subjectId,studentId,questionNo);
        }
    }


    /**
     * Does nothing when urlList is empty, so the full score, keypad limits and image are then all
     * skipped.
     */
    private void showView() {
        if (urlList.size() > 0) {
            String str ="<font color='#1BA0FF'>"+fullScore+"</font><font color='#333333'>分</font>";
            // Html.fromHtml with a mode flag exists from API 24; older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                charSequence = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
            }else {
                charSequence = Html.fromHtml(str);
            }

            tvFenshu.setText(charSequence);
            // Sets the starting keypad limits from the full score before any key is pressed;
            // tv_clear calls it again to restore them.
            showKeyboardBg(fullScore+"");
            Spanned spanned;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml("<font color='#F3A63F'>"+20+"</font><font color='#333333'>分</font>",Html.FROM_HTML_MODE_LEGACY);
            }else {
                spanned = Html.fromHtml("<font color='#F3A63F'>"+20+"</font><font color='#333333'>分</font>");
            }
            tvPjfenshu.setText(spanned);
            if (urlList.size() > 1) {
                //多张相加成一张图片
                new Thread(() -> {
                    Bitmap bitmap = ImageUtil.jointBitmap(urlList);
                    Message msg = new Message();
                    msg.obj = bitmap;
                    mHandler.sendMessage(msg);
                }).start();
            } else if (urlList.size() == 1) {
                // A single URL is loaded and shown by Universal Image Loader straight into the
                // PhotoView.
                ImageLoader.getInstance().displayImage(urlList.get(0), imageView);

            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One click handler for the nineteen views wired in the view binder, dispatched by view id.
     * Digit and point keys append to stuScore and rerun updateKeyboard; clear, full mark and
     * abnormal replace the score; open and close slide the score panel; submit validates and
     * starts the send flow.
     */
    @OnClick({R.id.iv_back, R.id.iv_open, R.id.tv_change, R.id.tv_close, R.id.tv_num1, R.id.tv_num2, R.id.tv_num3, R.id.tv_clear, R.id.tv_num4, R.id.tv_num5, R.id.tv_num6, R.id.tv_full_mark, R.id.tv_num7, R.id.tv_num8, R.id.tv_num9, R.id.tv_error, R.id.tv_point, R.id.tv_num0,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                if (!NetWorkUtils.checkEnable(this)){
                    ToastUtil.show(getString(R.string.please_try_again_later));
                    return;
                }
                ivOpen.setVisibility(View.GONE);
                rllayout.setVisibility(View.VISIBLE);
                // AppUtil.getscreen picks which slide-in animation to use; fillAfter keeps the
                // panel at its end position.
                if (AppUtil.getscreen()) {
                    Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.right_in_anim);
                    animation1.setFillAfter(true);
                    rllayout.setAnimation(animation1);
                    rllayout.startAnimation(animation1);
                } else {
                    Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.key_in_anim);
                    animation2.setFillAfter(true);
                    rllayout.setAnimation(animation2);
                    rllayout.startAnimation(animation2);

                }
                break;
            case R.id.iv_back:
                App.getInstance().finishActivity();
                break;
            case R.id.tv_change:
                // onConfigurationChanged rebuilds the views after the switch; typed input in
                // stuScore survives it.
                if (AppUtil.getscreen()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制为横屏
                }
                break;
            case R.id.tv_close:
                ivOpen.setVisibility(View.VISIBLE);
                if (AppUtil.getscreen()) {
                    Animation animation1 = AnimationUtils.loadAnimation(context, R.anim.right_out_anim);
                    animation1.setFillAfter(false);
                    rllayout.setAnimation(animation1);
                    rllayout.startAnimation(animation1);
                } else {
                    Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.key_out_anim);
                    animation2.setFillAfter(false);
                    rllayout.setAnimation(animation2);
                    rllayout.startAnimation(animation2);

                }


                rllayout.setVisibility(View.GONE);
                break;
            case R.id.tv_num1:
                // Each digit key appends one character, then updateKeyboard narrows the keys and
                // refreshes tvScore; with full score "15", pressing 1 then 2 gives stuScore "12".
                stuScore += "1";

                updateKeyboard(stuScore);
                break;
            case R.id.tv_num2:
                stuScore += "2";
                updateKeyboard(stuScore);
                break;
            case R.id.tv_num3:
                stuScore += "3";
                updateKeyboard(stuScore);
                break;
            case R.id.tv_clear:
                // Clears both the typed value and the shown score, then restores the starting
                // keypad limits for the full score rather than those of any partial entry.
                stuScore = "";
                tvScore.setText("");
                showKeyboardBg(fullScore);
                break;
            case R.id.tv_num4:
                stuScore += "4";
                updateKeyboard(stuScore);
                break;
            case R.id.tv_num5:
                stuScore += "5";
                updateKeyboard(stuScore);
                break;
            case R.id.tv_num6:
                stuScore += "6";
                updateKeyboard(stuScore);
                break;
            case R.id.tv_full_mark:
                // stuScore is emptied while tvScore shows the full mark, so a later digit press
                // would start a new entry from an empty string and overwrite it.
                stuScore = "";
                String fullMark;

                // A trailing ".0" is dropped: "10.0" shows 10, while "7.5" and "10" show
                // unchanged.
                if (fullScore.contains(".")) {
                    String[] parts = fullScore.split("\\.");
                    if ("0".equals(parts[1])){
                        fullMark = "" + parts[0];
                        tvScore.setText(""+fullMark);
                    } else {
                        fullMark = "" + fullScore;
                        tvScore.setText(""+fullMark);
                    }
                } else {
                    fullMark = "" + fullScore;
                    tvScore.setText(""+fullMark);

                }

                removeKeyboard();
                break;
            case R.id.tv_num7:
                stuScore += "7";
                updateKeyboard(stuScore);
                break;
            case R.id.tv_num8:
                stuScore += "8";
                updateKeyboard(stuScore);
                break;
            case R.id.tv_num9:
                stuScore += "9";
                updateKeyboard(stuScore);
                break;
            case R.id.tv_error:
                // The abnormal-paper marker replaces the score; submit recognises this exact text
                // and takes the report path instead of parsing a number.
                stuScore = "异常卷";
                tvScore.setText(""+stuScore);
                removeKeyboard();
                break;
            case R.id.tv_point:
                // The point key appends a dot, so stuScore can hold values such as "7." that
                // Double.parseDouble still accepts on submit.
                stuScore += ".";
                updateKeyboard(stuScore);
                break;
            case R.id.tv_num0:
                stuScore += "0";
                updateKeyboard(stuScore);
                break;
            case R.id.tv_submit:
                // Submit checks network, then emptiness, then takes one of three paths: abnormal
                // report, fixed-score match, or free score with a low-score warning.
                if (!NetWorkUtils.checkEnable(this)) {
                    ToastUtil.show(getString(R.string.please_try_again_later));
                    return;
                }
                String score = tvScore.getText().toString();
                if (StringUtil.isEmpty(score)) {
                    ToastUtil.show("打分不能为空");
                    return;
                }
                if ("异常卷".equals(score)){
                    animation = TextViewAnimation.parabola(tvScore,context);

                    // The 1000 ms delay lets the parabola animation play before the event is
                    // posted; onEvent then sends the report.
                    new Handler().postDelayed(() -> {
                        EventBus.getDefault().post("refreshErrorReturnUI");
                    },1000);
                }else {
                    // The range check is inclusive: with fullScore "10", 0 and 10 pass while 10.5
                    // is rejected and the entry stays for editing.
                    if (Double.parseDouble(score) < 0 || Double.parseDouble(score) > Double.parseDouble(fullScore)){
                        ToastUtil.show("评分异常 请重新输入");
                        return;
                    }
                    // allowOtherScore decides the rule: "false" needs an exact match in splitNum
                    // and "true" accepts any in-range value; any other value, null included,
                    // passes the range check but sends nothing.
                    if ("false".equals(allowOtherScore)){
                        boolean isNum = false;
                        for (int i = 0; i < splitNum.size(); i++) {
                            // String equality: with scores "1,2,5", typing 2 matches, while 2.0
                            // does not even though it is numerically equal.
                            if (score.equals(splitNum.get(i))) {
                                isNum = true;
                            }
                        }
                        if (isNum) {
                            //走动画
                            animation = TextViewAnimation.parabola(tvScore,context);

                            new Handler().postDelayed(() -> {
                                EventBus.getDefault().post("refreshReturnUI");

                            },1000);
                        }else {
                            // A score not in the list shows the allowed-score tip again and sends
                            // nothing.
                            showTips();
                            return;
                        }
                    }else if ("true".equals(allowOtherScore)){
                        //判断是否小
                        if (Double.parseDouble(score) < alarmScore){
                            // With alarmScore 3, a score of 2 asks for confirmation, while 3 or
                            // more goes straight to the animation and send.
                            showDialogs();
                        }else {
                            animation = TextViewAnimation.parabola(tvScore,context);

                            new Handler().postDelayed(() -> {
                                EventBus.getDefault().post("refreshReturnUI");

                            },1000);
                        }
                    }

                }

                break;
        }
    }

    /**
     * Low-score warning: cancel dismisses and leaves tvScore for re-entry, while accept runs the
     * same animation and delayed refreshReturnUI post as a normal submit.
     */
    private void showDialogs() {
        MaterialDialog mMaterialDialog = new MaterialDialog(this, "警示", "当前打分较低，与单题总分值差距较大，请确认是否有误？");
        mMaterialDialog.show();
        mMaterialDialog.getButtonAccept().setText("确认无误");
        mMaterialDialog.getButtonCancel().setText("重新打分");
        mMaterialDialog.setOnCancelButtonClickListener(view -> mMaterialDialog.dismiss());
        mMaterialDialog.setOnAcceptButtonClickListener(view -> {
            //走动画
            animation = TextViewAnimation.parabola(tvScore,context);

            new Handler().postDelayed(() -> {
                EventBus.getDefault().post("refreshReturnUI");

            },1000);
            mMaterialDialog.dismiss();
        });
    }

    /**
     * Sets the starting keypad limits from fullScore. Values up to 9 pass their integer digit to
     * firstScore: "7" and "7.5" both give 7, while other lengths such as "7.25" set nothing.
     * Values above 9 only call removePointKeyboard.
     */
    private void showKeyboardBg(String fullScore) {
        int length = fullScore.length();
        double fullValue = Double.parseDouble(fullScore);
        if (fullValue <= 9) {
            if (length == 1) {
                firstScore(Integer.parseInt(fullScore));
            } else if (length == 3) {
                firstScore(Integer.parseInt(fullScore.substring(0, 1)));
            }
        }
        if (fullValue>9){
            removePointKeyboard();
        }


    }

    /**
     * Branches are chosen by the full score's length and value. A three-character full score up
     * to 9, such as "7.5", takes the first branch. A value up to 9 of any other length takes the
     * second. A four-character value over 9, such as "12.5", takes the third, and any other value
     * from 10 to 99, such as "15", takes the fourth. Above 99, such as "100", no branch limits the
     * keys. stuScore is then shown in tvScore.
     */
    private void updateKeyboard(String stuScore) {
        int length = stuScore.length();
        int fullLength = fullScore.length();
        if (fullLength == 3 && Double.parseDouble(fullScore) <= 9) {
            // For full score "7.5": a first digit of 7 matches the full score's integer part and
            // calls removeKeyboard, and any other digit calls savePointKeyboard.
            if (length == 1) {
                String first = fullScore.substring(0, 1);
                String substring = stuScore.substring(0, 1);
                if (first.equals(substring)) {
                    removeKeyboard();
                } else {
                    savePointKeyboard();
                }
            }
            // Two characters, such as "3.", call saveKeyboard; three, such as "3.5", end with
            // removeKeyboard.
            if (length == 2) {
                saveKeyboard();
            }
            if (length == 3) {
                removeKeyboard();

            }
        }else  if (!(fullLength == 3) && Double.parseDouble(fullScore) <= 9 ){
            if (length == 1) {
                // With full score "7", 3 calls savePointKeyboard, 7 calls removeKeyboard, and 8 or
                // 9 match neither test and call nothing.
                int stuSub = Integer.parseInt(stuScore);
                //小
                if (stuSub <Integer.parseInt(fullScore) ){
                    //点不可点
                    savePointKeyboard();
                }
                //=
                if (stuSub == Integer.parseInt(fullScore)) {
                    removeKeyboard();
                }
            }
            //两位数
            if (length == 2) {
                // Any two-character entry calls saveKeyboard and any three-character entry
                // removeKeyboard, whatever their digits.
                saveKeyboard();
            }

            //三位数
            if (length == 3) {
                removeKeyboard();
            }
        }else if (fullLength == 4 && Double.parseDouble(fullScore) > 9 ){
            // For full score "25.5", a first key of 0 calls savePointKeyboard, 1 calls
            // resetKeyboard, 2 goes to judgeScore(5), and 3 to 9 call savePointKeyboard.
            if (length == 1) {
                //满分的第一位
                String fullFist = fullScore.substring(0, 1);
                //满分的第二位
                String fullSeconed = fullScore.substring(1, 2);
                //满分整型第一位
                int fullFistInteger = Integer.parseInt(fullFist);
                //满分整型第二位
                int fullSeconedInteger = Integer.parseInt(fullSeconed);
                //打分第一位
                int stuFist = Integer.parseInt(stuScore);
                //小
                if (stuFist<fullFistInteger  && stuFist ==0){
                    //点不可点
                    savePointKeyboard();
                }
                if (stuFist<fullFistInteger&& stuFist !=0){
                    resetKeyboard();
                }
                //=
                if (stuFist == fullFistInteger) {
                    judgeScore(fullSeconedInteger);
                    // This branch re-enables the point key after judgeScore, so "25." can be
                    // typed; the branch for full scores such as "15" does not.
                    tvPoint.setBackgroundResource(R.drawable.key_bg);
                    tvPoint.setClickable(true);
                }
                //大
                if (stuFist>fullFistInteger ){
                    //点不可点
                    savePointKeyboard();
                }
            }

            //两位数
            if (length == 2) {
                String substring = stuScore.substring(1, 2);//打分的第二位
                String fullSeconedString = fullScore.substring(0, 2);//满分的前两位
                // With "25.5", two digits other than 25 call savePointKeyboard, 25 calls
                // removeKeyboard, and a dot calls saveKeyboard.
                if (!(".").equals(substring) && !stuScore.equals(fullSeconedString)) {
                    savePointKeyboard();
                } else if (stuScore.equals(fullSeconedString)) {
                    removeKeyboard();
                } else {
                    saveKeyboard();
                }
            }
            //三位数
            if (length == 3) {
                // With "25.5", "25." ends in a dot and calls saveKeyboard, while three digits or
                // "2.5" call removeKeyboard.
                String substring = stuScore.substring(2, 3);// 打分的第三位
                if (!".".equals(substring) ){
                    removeKeyboard();
                }else {
                    saveKeyboard();
                }
                
            }
            //四位数
            if (length == 4) {
                // Four characters, such as "25.5", fill the full score's width and call
                // removeKeyboard.
                removeKeyboard();
            }
        }else if (!(fullLength == 4) && Double.parseDouble(fullScore) > 9 && Double.parseDouble(fullScore) <= 99){

            // Full scores from above 9 to 99 other than four-character ones, such as "15", use the
            // same first-digit tests, but a matching first digit calls only judgeScore.
            if (length == 1) {
                //满分的第一位
                String fullFist = fullScore.substring(0, 1);
                //满分的第二位
                String fullSeconed = fullScore.substring(1, 2);
                //满分整型第一位
                int fullFistInteger = Integer.parseInt(fullFist);
                //满分整型第二位
                int fullSeconedInteger = Integer.parseInt(fullSeconed);
                //打分第一位
                int stuFist = Integer.parseInt(stuScore);
                //小
                if (stuFist<fullFistInteger  && stuFist ==0){
                    //点不可点
                    savePointKeyboard();
                }
                if (stuFist<fullFistInteger&& stuFist !=0){
                    resetKeyboard();
                }
                //=
                if (stuFist == fullFistInteger) {
                    judgeScore(fullSeconedInteger);
                }
                //大
                if (stuFist>fullFistInteger ){
                    //点不可点
                    savePointKeyboard();
                }
            }

            if (length == 2) {
                //满分的第一位
                String fullFist = fullScore.substring(0, 1);
                //满分的第二位
                String fullSeconed = fullScore.substring(1, 2);
                //打分的第一位
                String substring = stuScore.substring(0, 1);
                //打分的第二位，判断是点还是数字
                String substring1 = stuScore.substring(1, 2);
                //满分整型第一位
                int fullFistInteger = Integer.parseInt(fullFist);
                //满分整型第二位
                int fullSeconedInteger = Integer.parseInt(fullSeconed);
                // With full score "15", typing "15" gives stuSeconed 5 and stuFist 1, which calls
                // removeKeyboard. A first digit below 1 with a matching second digit, or any other
                // second digit, calls savePointKeyboard. A dot in second place calls saveKeyboard.
                if (!(".").equals(substring1)) {
                    //打分第二位整型
                    int stuSeconed = Integer.parseInt(substring1);
                    //打分第一位整型
                    int stuFist = Integer.parseInt(substring);
                    //第二位相等
                    if (fullSeconedInteger == stuSeconed ){
                        //第一位小于满分的第一位 点出现
                        if (stuFist < fullFistInteger){
                        savePointKeyboard();
                        }else {
                            removeKeyboard();
                        }
                    }

                    // A differing second digit, smaller or larger, calls savePointKeyboard; for
                    // full score "15", both "12" and "19" do.
                    if (fullSeconedInteger > stuSeconed){
                        savePointKeyboard();
                    }

                    if (fullSeconedInteger < stuSeconed ){
                        savePointKeyboard();
                    }
                }else {
                    // A dot in second place, as in "1.", calls saveKeyboard.
                    saveKeyboard();
                }
            }
            // For full score "15": "1.5" has a dot second and calls removeKeyboard, "12." has a
            // dot third and calls saveKeyboard, and three digits such as "125" call neither.
            if (length == 3) {
                String substring = stuScore.substring(1, 2);
                String substring1 = stuScore.substring(2, 3);
                if (".".equals(substring)){
                    removeKeyboard();
                }
                if (".".equals(substring1)){
                    saveKeyboard();
                }

            }
            if (length == 4) {
                removeKeyboard();
            }
        }
        // Runs in every case, including full scores above 99 where no branch applies, so tvScore
        // mirrors stuScore after each digit or point press.
        tvScore.setText(""+stuScore);

    }

    /**
     * These wrappers forward to the KeyboardUtil built in initView or onConfigurationChanged,
     * which decides what each call does to the keys.
     */
    private void resetKeyboard() {
        keyboardUtil.resetKeyboard();
    }

    private void removeKeyboard() {
        keyboardUtil.removeKeyboard();
    }

    private void saveKeyboard() {
        keyboardUtil.saveKeyboard();
    }

    private void removePointKeyboard() {
        keyboardUtil.removePointKeyboard();
    }

    private void savePointKeyboard() {
        keyboardUtil.savePointKeyboard();
    }




    /**
     * Maps a single digit 0 to 9 to the matching ifScoreEquals call on KeyboardUtil; any other
     * value calls nothing.
     */
    private void firstScore(int fullScores) {
        if (fullScores ==0){
            keyboardUtil.ifScoreEquals0();
        }else if (fullScores ==1){
            keyboardUtil.ifScoreEquals1();
        }else if (fullScores ==2){
            keyboardUtil.ifScoreEquals2();
        }else if (fullScores ==3){
            keyboardUtil.ifScoreEquals3();
        }else if (fullScores ==4){
            keyboardUtil.ifScoreEquals4();
        }else if (fullScores ==5){
            keyboardUtil.ifScoreEquals5();
        }else if (fullScores ==6){
            keyboardUtil.ifScoreEquals6();
        }else if (fullScores ==7){
            keyboardUtil.ifScoreEquals7();
        }else if (fullScores ==8){
            keyboardUtil.ifScoreEquals8();
        }else if (fullScores ==9) {
            keyboardUtil.ifScoreEquals9();
        }
    }
    /**
     * Same mapping for the full score's second digit, used when the first typed digit equals the
     * full score's first digit; values outside 0 to 9 call nothing.
     */
    private void judgeScore(int fullScores) {
        if (fullScores ==0){
            keyboardUtil.ifJudgeScoreEquals0();
        }else if (fullScores ==1){
            keyboardUtil.ifJudgeScoreEquals1();
        }else if (fullScores ==2){
            keyboardUtil.ifJudgeScoreEquals2();
        }else if (fullScores ==3){
            keyboardUtil.ifJudgeScoreEquals3();
        }else if (fullScores ==4){
            keyboardUtil.ifJudgeScoreEquals4();
        }else if (fullScores ==5){
            keyboardUtil.ifJudgeScoreEquals5();
        }else if (fullScores ==6){
            keyboardUtil.ifJudgeScoreEquals6();
        }else if (fullScores ==7){
            keyboardUtil.ifJudgeScoreEquals7();
        }else if (fullScores ==8){
            keyboardUtil.ifJudgeScoreEquals8();
        }else if (fullScores ==9) {
            keyboardUtil.ifJudgeScoreEquals9();
        }
    }
}
