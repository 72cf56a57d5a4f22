/*
 * Drives the marking screen for exception papers: it loads a paper's subjective items, lets the
 * marker pick an item and enter a score on an on-screen keypad, and submits all marks for the
 * student at once. Startup reads ids from the launching Intent, restores any saved custom keypad
 * from the greenDAO NumberInfo table, and fires the score-plate and alarm-score requests. Every
 * ExceptionMarkingAsyncTask request carries a number (1 paper, 2 submit, 3 alarm score, 4 score
 * plates) that comes back as what in afterBLExecuted; there the plate reply triggers the paper
 * request, and a successful submit triggers the next paper. Keypad state is shared through
 * mQuestionForMarking, mInputBuffer and fullScore, which the gating methods read so that only keys
 * keeping the score within the full mark stay enabled. The paper image is reloaded per item and
 * side, with the item's answer rectangles drawn over it.
 */
package com.braralor.at.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.utils.L;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.ExceptionMarkingAsyncTask;
import com.braralor.at.commom.BaseExamActivity;
import com.braralor.at.eventbus.CustomScoreEvent;
import com.braralor.at.greendao.NumberInfoDao;
import com.braralor.at.model.BaseModel;
import com.braralor.at.model.ExceptionMarking;
import com.braralor.at.model.KeyboardBean;
import com.braralor.at.model.NumberInfo;
import com.braralor.at.model.QueryAlarmScore;
import com.braralor.at.model.QueryScorePlateByQuestions;
import com.braralor.at.model.QuestionForMarking;
import com.braralor.at.ui.adapter.ExceptionPaPersAdapter;
import com.braralor.at.ui.adapter.keyboardAdapter;
import com.braralor.at.util.AppUtil;
import com.braralor.at.util.CheckUtils;
import com.braralor.at.util.GreenDaoManager;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.NetWorkUtils;
import com.braralor.at.util.SpanUtils;
import com.braralor.at.util.StringUtil;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.widget.HorizontalDividerItemDecoration;
import com.braralor.at.widget.LoadingDialog;
import com.braralor.at.widget.MaterialDialog;
import com.braralor.at.widget.MyScrollView;
import com.braralor.at.widget.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常卷
 *
 */

public class ExceptionActivity extends BaseExamActivity {
    /**
     * Views bound by ButterKnife from activity_exception. They are bound again after a
     * configuration change, because the content view is replaced then.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_return_comment)
    TextView tvReturnComment;
    @Bind(R.id.rl_bar)
    RelativeLayout rlBar;
    @Bind(R.id.tv_tinum)
    TextView tvTinum;
    @Bind(R.id.tv_manfen)
    TextView tvManfen;
    @Bind(R.id.tv_fenshu)
    TextView tvFenshu;
    @Bind(R.id.exceptionTotal)
    TextView exceptionTotal;
    @Bind(R.id.tv_score_1)
    TextView tvScore1;
    @Bind(R.id.tv_score_2)
    TextView tvScore2;
    @Bind(R.id.rl_more)
    RelativeLayout rlMore;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.keyboard_recycler_view)
    RecyclerView keyboardRecyclerView;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.iv_open)
    ImageView ivOpen;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.scroll_view)
    MyScrollView scrollView;
    /**
     * Full score of the selected item as text, built from getFullScore() plus "". It bounds the
     * confirm check and decides which keypad keys are enabled.
     */
    private String fullScore;
    private String teacherId;
    /**
     * Project, subject and question ids from the Intent. They key every request and the saved
     * keypad row.
     */
    private String projectId;
    private String subjectId;
    private String questionNo;
    /**
     * Read from the launching Intent and passed on unchanged when opening ReturnCommentActivity.
     */
    private boolean hasExceptionRight;
    /**
     * Adapters are recreated by initAdapter on each rebuild, so the other methods reach the
     * current ones through these fields.
     */
    private ExceptionPaPersAdapter mExceptionPaPersAdapter;
    private keyboardAdapter mkeyboardAdapter;
    /**
     * Backing list for the keypad adapter in either orientation. It is cleared and refilled
     * whenever the keypad layout is rebuilt from resource strings.
     */
    private ArrayList<KeyboardBean> keyBoardlandData = new ArrayList();
    private NumberInfo numberInfo;
    private Gson gson;
    /**
     * Holds keypad state that outlives a rotation: whether the custom or routine panel shows,
     * whether the keypad is open, the saved custom and routine layouts per orientation, and the
     * numeric custom scores.
     */
    private QuestionForMarking mQuestionForMarking = new QuestionForMarking();
    /**
     * -1 means the alarm score has not arrived. While it is negative no low-score warning can
     * fire, because confirmed scores are never below 0, and ReturnCommentActivity receives null.
     */
    private double alarmScore = -1;
    /**
     * Makes the keypad open by itself only on the first paper load.
     */
    private boolean isFirstShowKey;
    /**
     * Image URL currently being shown; it is read again inside the Glide callback for the second
     * load.
     */
    private String loadimg;
    private String subjectName;
    /**
     * Characters typed on the routine panel, such as "1" then "12". updateKeyboard reads its
     * length to gate the keys, and it is cleared whenever the selected item, panel or layout
     * changes.
     */
    private StringBuffer mInputBuffer = new StringBuffer();
    /**
     * Remaining exception papers as passed in the Intent; decremented per successful submission
     * but never below 0.
     */
    private int intExceptionTotal;
    /**
     * greenDAO row id of this question's saved keypad. It stays null until a row is found or
     * inserted, and that decides between insert and update when saving.
     */
    private Long numberId;
    private String displayQuestionNo;
    /**
     * Turns true after the first successful submission and stays true. This stops the fixed-score
     * reminder from popping up automatically for later papers.
     */
    private boolean isNextUnder;
    /**
     * Empty list given to each new paper adapter; fillData later replaces the adapter's data with
     * mSubjectiveQuestionList.
     */
    private List<ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean> mExceptionData = new ArrayList<>();
    /**
     * Current paper; its images, student id and items drive display and submission.
     */
    private ExceptionMarking.DataBean.ExceptionPaperBean mExceptionPaper;
    private List<ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean> mSubjectiveQuestionList;
    /**
     * Sends every request; replies arrive through afterBLExecuted under the number given here.
     */
    private ExceptionMarkingAsyncTask mExceptionMarkingAsyncTask;
    /**
     * Loading dialog shown while a mark is being stored; strikeScoreRequest and otherMark dismiss
     * it.
     */
    private LoadingDialog dialog;
    /**
     * Used to defer the custom keypad update from onActivityResult.
     */
    private Handler mHandler = new Handler();
    /**
     * Current text of the page-switch key. It names the side that tapping the key will show, so
     * while the front is displayed it holds the reverse label.
     */
    private String pageLabel;
    /**
     * Score plates from request 4, paired by index with the paper's items in afterBLExecuted.
     */
    private List<QueryScorePlateByQuestions.DataBean.ScorePlatesBean> mScoringData;
   /*----------------------------------------------------------------------------------------**/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler of this activity to its current content
        // view.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        // Layout for this screen; initConfigurationChanged sets the same layout again after a
        // rotation.
        return R.layout.activity_exception;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        // Order matters below: initAdapter needs the bound views, gson must exist before
        // queryCustomData parses stored JSON, and the async task must be created before netWork
        // sends requests.
        Intent intent = getIntent();
        projectId = intent.getStringExtra("projectId");
        subjectId = intent.getStringExtra("subjectId");
        questionNo = intent.getStringExtra("questionNo");
        intExceptionTotal = intent.getIntExtra("exceptionTotal", 0);
        hasExceptionRight = intent.getBooleanExtra("hasExceptionRight", false);
        displayQuestionNo = intent.getStringExtra("displayQuestionNo");
        subjectName = intent.getStringExtra("subjectName");
        initAdapter();
        gson = new Gson();
        // teacherId is part of the key used by queryCustomData and saveCustomDatabase.
        teacherId = App.getInstance().getConfig("teacherId");
        queryCustomData();
        dialog = new LoadingDialog(this);
        mExceptionMarkingAsyncTask = new ExceptionMarkingAsyncTask(ExceptionActivity.this);
        netWork();
        moveScrollView();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initConfigurationChanged();
    }
    private void initConfigurationChanged() {
        // Replacing the content view discards the old views, so everything tied to them is redone:
        // rebinding, the scroll listener, the adapters with their touch listeners, and the title
        // text.
        setContentView(R.layout.activity_exception);
        ButterKnife.bind(this);
        // Typed input is dropped, since the keypad layout differs between orientations.
        mInputBuffer.setLength(0);
        tv1.setText(subjectName + ":" + displayQuestionNo + "题");
        moveScrollView();
        initAdapter();
        // Keypad visibility is restored from the saved flag rather than reopened.
        keyboardRecyclerView.setVisibility(mQuestionForMarking.isIskeyboard() ? View.VISIBLE : View.GONE);
        ivOpen.setVisibility(mQuestionForMarking.isIskeyboard() ? View.GONE : View.VISIBLE);
        // Passing false keeps fillData from auto-opening the keypad again; it still reselects the
        // checked item and reloads its image.
        fillData(false);
    }
    /**
     * Sends the score-plate request first; its reply in afterBLExecuted issues the paper request.
     * The alarm score is fetched only while it is still unknown.
     */
    private void netWork() {
        //异常卷评分标准
        mExceptionMarkingAsyncTask.doInBackground(ExceptionActivity.this, 4, QueryScorePlateByQuestions.class, projectId, subjectId, questionNo);
        //警示分数
        if (alarmScore < 0) {
            mExceptionMarkingAsyncTask.doInBackground(ExceptionActivity.this, 3, QueryAlarmScore.class, projectId, subjectId, questionNo);
        }
    }
    private NumberInfoDao getNumberInfoDao() {
        return GreenDaoManager.getInstance().getSession().getNumberInfoDao();
    }
    private void queryCustomData() {
        // Looks up the saved keypad for this question, project and teacher. greenDAO's unique()
        // allows at most one matching row and gives null when there is none.
        numberInfo = getNumberInfoDao().queryBuilder().where(NumberInfoDao.Properties.QuestionNo.eq(questionNo),
                NumberInfoDao.Properties.ProjectId.eq(projectId), NumberInfoDao.Properties.TeacherId.eq(teacherId)).unique();
        if (numberInfo != null) {
            // Remembered so a later save updates this row instead of adding another.
            numberId = numberInfo.getId();
            String landnumberJson = numberInfo.getLandnumberJson();
            String portraitnumberJson = numberInfo.getPortraitnumberJson();
            if (!CheckUtils.isEmpty(landnumberJson)) {
                // The landscape JSON holds the full custom keypad layout. Its numeric values alone
                // become the custom score list that is handed to CustomsScoreActivity.
                ArrayList<KeyboardBean> keyboardBeen = gson.fromJson(landnumberJson, new TypeToken<List<KeyboardBean>>() {
                }.getType());
                mQuestionForMarking.setSaveAllCustomDataLand(keyboardBeen);
                ArrayList<KeyboardBean> customList = new ArrayList<>();
                // Keeps only keys whose value CheckUtils.isNumber accepts, which drops the
                // function keys of the layout.
                for (KeyboardBean customData : keyboardBeen) {
                    if (CheckUtils.isNumber(customData.getValue())) {
                        customList.add(customData);
                    }
                }
                // A layout with no numeric keys leaves the custom data unset, and that later makes
                // the custom key open the editor.
                if (!CheckUtils.isEmpty(customList)) {
                    mQuestionForMarking.setCustomData(customList);
                }
            }
            if (!CheckUtils.isEmpty(portraitnumberJson)) {
                // The portrait layout is restored as is; the custom scores come only from the
                // landscape JSON.
                ArrayList<KeyboardBean> keyboardBeen = gson.fromJson(portraitnumberJson, new TypeToken<List<KeyboardBean>>() {
                }.getType());
                mQuestionForMarking.setSaveAllCustomData(keyboardBeen);
            }
        }
    }
    /**
     * Builds both adapters for the current orientation. The keypad comes from
     * mQuestionForMarking's saved custom layout or from a resource array, and the paper list gets
     * a fresh adapter over mExceptionData.
     */
    private void initAdapter() {
        String[] stringsarray = null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(ExceptionActivity.this);
        keyBoardlandData.clear();
        //横竖屏不同没有缓存数据添加一次默认按钮
        Configuration configuration = getResources().getConfiguration();
        // Landscape puts the paper list vertical and the keypad in 2 columns; portrait puts the
        // list horizontal and the keypad in 6 columns. The keypad arrays differ per orientation,
        // so key positions such as the page key differ too.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            keyboardRecyclerView.setLayoutManager(new GridLayoutManager(ExceptionActivity.this, 2));
            if (!mQuestionForMarking.isCustomPanelShow()) {
                stringsarray = getResources().getStringArray(R.array.key_board_arry_land);
            } else {
                // With the custom panel active but nothing saved for this orientation, the default
                // custom array is used.
                if (CheckUtils.isEmpty(mQuestionForMarking.getSaveAllCustomDataLand())) {
                    stringsarray = getResources().getStringArray(R.array.custom_key_arry_lank);
                } else {
                    keyBoardlandData.addAll(mQuestionForMarking.getSaveAllCustomDataLand());
                }
            }
        } else {
            recyclerView.setLayoutManager(layoutManager);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            keyboardRecyclerView.setLayoutManager(new GridLayoutManager(ExceptionActivity.this, 6));
            if (!mQuestionForMarking.isCustomPanelShow()) {
                stringsarray = getResources().getStringArray(R.array.key_board_arry);
            } else {
                if (CheckUtils.isEmpty(mQuestionForMarking.getSaveAllCustomData())) {
                    stringsarray = getResources().getStringArray(R.array.custom_key_arry);
                } else {
                    keyBoardlandData.addAll(mQuestionForMarking.getSaveAllCustomData());
                }
            }
        }
        // Resource strings become enabled keys. When they form the routine panel, the list is
        // stored as that orientation's routine layout, which the routine-keypad key restores
        // later.
        if (!CheckUtils.isEmpty(stringsarray)) {
            for (String s : stringsarray) {
                keyBoardlandData.add(new KeyboardBean(s, true));
            }
            if (!mQuestionForMarking.isCustomPanelShow() && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mQuestionForMarking.setSaveAllRoutineDataLand(keyBoardlandData);
            } else if (!mQuestionForMarking.isCustomPanelShow() && configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                mQuestionForMarking.setSaveAllRoutineData(keyBoardlandData);
            }
        }
        recyclerView.setLayoutManager(layoutManager);
        mExceptionPaPersAdapter = new ExceptionPaPersAdapter(mExceptionData);
        recyclerView.setAdapter(mExceptionPaPersAdapter);
        //键盘
        mkeyboardAdapter = new keyboardAdapter(keyBoardlandData, mQuestionForMarking);
        keyboardRecyclerView.setAdapter(mkeyboardAdapter);
        // Adds 1px dividers in a7Color between keypad cells, horizontally and vertically.
        keyboardRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(ExceptionActivity.this)
                .size(1).colorResId(R.color.a7Color).build());
        keyboardRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(ExceptionActivity.this)
                .size(1).colorResId(R.color.a7Color).build());
        addOnItemTouchListener();
    }
    /**
     * One listener serves both lists; onSimpleItemClick tells them apart by comparing the adapter
     * with mkeyboardAdapter.
     */
    private void addOnItemTouchListener() {
        recyclerView.addOnItemTouchListener(mOnItemClickListener);
        keyboardRecyclerView.addOnItemTouchListener(mOnItemClickListener);
    }
    OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        // Index of the item being scored when confirm is pressed, kept on the listener between the
        // lookup and the scoring calls.
        int currenIndex;
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            Configuration configuration = getResources().getConfiguration();
            int orientation = configuration.orientation;
            // Keys disabled by the gating methods are ignored here, so the gating is what limits
            // input.
            if (!view.isEnabled()) {
                return;
            }
            if (mkeyboardAdapter == adapter) {
                // Keypad input is refused while the checked item already has a source score other
                // than "-" (which counts as unscored). The marker must pick another item first.
                boolean unscored = true;
                for (ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean subjectiveQuestionListBean : mExceptionPaPersAdapter.getData())
                    if (subjectiveQuestionListBean.isCheck()) {
                        if (!CheckUtils.isEmpty(subjectiveQuestionListBean.getSource()) && !subjectiveQuestionListBean.getSource().equals("-")) {
                            unscored = false;
                        }
                    }
                KeyboardBean item = mkeyboardAdapter.getItem(position);
                if (!unscored) {
                    ToastUtil.show("该小题已给分,请打分下一小题");
                    return;
                }
                // Routes by the key's label text. Any label not listed here, such as a digit or a
                // custom score, falls to the default branch.
                switch (item.getValue()) {
                    case ".":
                        // A leading "." is refused; otherwise the "." is appended and the gating
                        // is recomputed.
                        if (mInputBuffer.length() == 0) {
                            return;
                        }
                        updateKeyboard(item, true);
                        break;
                    case "满分":
                        // Puts the checked item's full score into the score text directly, without
                        // touching mInputBuffer. With no items loaded, nothing happens.
                        if (CheckUtils.isEmpty(mSubjectiveQuestionList)) {
                            return;
                        } else {
                            for (int i = 0; i < mSubjectiveQuestionList.size(); i++) {
                                ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean subjectiveQuestionListBean = mSubjectiveQuestionList.get(i);
                                if (subjectiveQuestionListBean.isCheck()) {
                                    tvScore.setText(subjectiveQuestionListBean.getFullScore());
                                }
                            }
                        }
                        break;
                    case "清除":
                        cleanKeyBoard();
                        break;
                    case "收起键盘":
                        // Hides the keypad; ivOpen reopens it.
                        close();
                        break;
                    case "竖屏":
                        // updateKeyboard with false reapplies gating to the current buffer without
                        // appending. With an empty buffer no gating case matches, and the score
                        // text is set empty.
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        updateKeyboard(item, false);
                        break;
                    case "横屏":
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        updateKeyboard(item, false);
                        break;
                    case "试卷正面":
                        // Shows the front side of the checked item; see SwitchPage.
                        SwitchPage("试卷正面");
                        break;
                    case "试卷反面":
                        SwitchPage("试卷反面");
                        break;
                    case "自定义":
                    case "自定义键盘":
                        // Switching to the custom panel clears the typed score and rebuilds the
                        // keys for this orientation: the saved custom layout if there is one,
                        // otherwise the default custom array.
                        tvScore.setText("");
                        mInputBuffer.setLength(0);
                        keyBoardlandData.clear();
                        mQuestionForMarking.setCustomPanelShow(true);
                        String[] keyArrays = null;
                        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            if (!CheckUtils.isEmpty(mQuestionForMarking.getSaveAllCustomDataLand())) {
                                mkeyboardAdapter.setNewData(mQuestionForMarking.getSaveAllCustomDataLand());
                            } else {
                                keyArrays = getResources().getStringArray(R.array.custom_key_arry_lank);
                            }
                        } else {
                            if (!CheckUtils.isEmpty(mQuestionForMarking.getSaveAllCustomData())) {
                                mkeyboardAdapter.setNewData(mQuestionForMarking.getSaveAllCustomData());
                            } else {
                                keyArrays = getResources().getStringArray(R.array.custom_key_arry);
                            }
                        }
                        if (!CheckUtils.isEmpty(keyArrays)) {
                            for (String keyArray : keyArrays) {
                                keyBoardlandData.add(new KeyboardBean(keyArray, true));
                            }
                            mkeyboardAdapter.setNewData(keyBoardlandData);
                        }
                        // The page-switch key sits at index 6 in portrait layouts and at index 0
                        // in landscape ones. Its text is rewritten with pageLabel so it matches
                        // the side now shown, so the layout arrays must keep that key at these
                        // positions.
                        switch (configuration.orientation) {
                            case Configuration.ORIENTATION_PORTRAIT:
                                mkeyboardAdapter.getData().get(6).setValue(pageLabel);
                                break;
                            case Configuration.ORIENTATION_LANDSCAPE:
                                mkeyboardAdapter.getData().get(0).setValue(pageLabel);
                                break;
                        }
                        mkeyboardAdapter.notifyDataSetChanged();
                        // With no custom scores yet, the editor opens straight away.
                        if (CheckUtils.isEmpty(mQuestionForMarking.getCustomData())) {
                            goCustomsScoreActity();
                        }
                        break;
                    case "常规键盘":
                        // Mirrors the custom branch for the routine panel, then reapplies gating
                        // for the current full score. showKeyboardBg does nothing while the custom
                        // panel is on, so it must run after the flag is cleared.
                        mQuestionForMarking.setCustomPanelShow(false);
                        keyBoardlandData.clear();
                        String[] stringsarray = null;
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            if (!CheckUtils.isEmpty(mQuestionForMarking.getSaveAllRoutineDataLand())) {
                                mkeyboardAdapter.setNewData(mQuestionForMarking.getSaveAllRoutineDataLand());
                            } else {
                                stringsarray = getResources().getStringArray(R.array.key_board_arry_land);
                            }
                        } else {
                            if (!CheckUtils.isEmpty(mQuestionForMarking.getSaveAllRoutineData())) {
                                mkeyboardAdapter.setNewData(mQuestionForMarking.getSaveAllRoutineData());
                            } else {
                                stringsarray = getResources().getStringArray(R.array.key_board_arry);
                            }
                        }
                        if (!CheckUtils.isEmpty(stringsarray)) {
                            for (String s : stringsarray) {
                                keyBoardlandData.add(new KeyboardBean(s, true));
                            }
                            mkeyboardAdapter.setNewData(keyBoardlandData);
                        }
                        switch (configuration.orientation) {
                            case Configuration.ORIENTATION_PORTRAIT:
                                mkeyboardAdapter.getData().get(6).setValue(pageLabel);
                                break;
                            case Configuration.ORIENTATION_LANDSCAPE:
                                mkeyboardAdapter.getData().get(0).setValue(pageLabel);
                                break;
                        }
                        mkeyboardAdapter.notifyDataSetChanged();
                        showKeyboardBg(fullScore);
                        break;
                    case "⊕":
                        // Opens the custom-score editor.
                        goCustomsScoreActity();
                        break;
                    case "确定":
                        // Submission checks run in order: network, items loaded, paper present,
                        // score entered, then 0 ≤ score ≤ fullScore. For example, fullScore "10"
                        // with score "10.5" is rejected.
                        if (!NetWorkUtils.checkEnable(ExceptionActivity.this)) {
                            ToastUtil.show(getString(R.string.please_try_again_later));
                            return;
                        }
                        if (mExceptionPaPersAdapter.getData().size() == 0) {
                            ToastUtil.show(getString(R.string.no_data_was_obtained));
                            return;
                        }
                        if (CheckUtils.isNull(mExceptionPaper)) {
                            return;
                        }
                        String scoreText = tvScore.getText().toString();
                        if (StringUtil.isEmpty(scoreText)) {
                            ToastUtil.show(getString(R.string.score_cannot_empty));
                            return;
                        }
                        if (Double.parseDouble(scoreText) < 0 || (Double.parseDouble(scoreText) > Double.parseDouble(fullScore))) {
                            ToastUtil.show("该分数超过最大分值，请重新输入");
                            return;
                        }
                        // Picks the last checked item, or item 0 when none is checked.
                        currenIndex = 0;
                        //获取当前选中的题
                        List<ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean> data = mExceptionPaPersAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isCheck()) {
                                currenIndex = i;
                            }
                        }
                        ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean subjectiveQuestionListBean = (mExceptionPaPersAdapter.getItem(currenIndex));
                        // On a fixed-score item, the score must equal one of the comma-separated
                        // allowed values, compared as doubles. With scoresData "0,2,4", "2" and
                        // "2.0" pass, while "3" shows the allowed values instead. Other items are
                        // checked only against the alarm score.
                        if (!subjectiveQuestionListBean.isAllowOtherScore() && !CheckUtils.isEmpty(subjectiveQuestionListBean.getScoresData())) {
                            //是否命中
                            boolean win = false;
                            String[] split = mExceptionPaPersAdapter.getItem(currenIndex).getScoresData().split(",");
                            for (String s : split) {
                                if (Double.parseDouble(scoreText) == Double.parseDouble(s)) {
                                    win = true;
                                }
                            }
                            if (win) {
                                // The loading dialog shows while the mark is stored; cacheScores
                                // closes it through strikeScoreRequest or otherMark.
                                dialog.show();
                                cacheScores(scoreText, currenIndex, 0);
                            } else {
                                showTips(mExceptionPaPersAdapter.getItem(currenIndex).getScoresData());
                            }
                        } else {
                            // Scores under the alarm score need confirmation in a warning dialog
                            // first.
                            if (Double.parseDouble(scoreText) < alarmScore) {
                                showDialogs(scoreText, currenIndex, 0);
                            } else {
                                dialog.show();
                                cacheScores(scoreText, currenIndex, 0);
                            }
                        }
                        break;
                    default:
                        // Routine panel keys build the score one character at a time; a custom
                        // panel key sets the whole score to its value, and empty values are
                        // ignored.
                        if (!(mQuestionForMarking.isCustomPanelShow())) {
                            updateKeyboard(item, true);
                        } else {
                            if (!CheckUtils.isEmpty(item.getValue())) {
                                tvScore.setText(item.getValue());
                            }
                        }
                }
            } else {
                // A tap on the paper list ignores a null item or the item already checked;
                // otherwise the selection moves.
                ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean subjectiveQuestionList = mExceptionPaPersAdapter.getItem(position);
                if (subjectiveQuestionList == null) {
                    return;
                } else {
                    boolean check = subjectiveQuestionList.isCheck();
                    if (check) return;
                }
                notificationAdapterSelection(position, subjectiveQuestionList);
            }
        }
    };
    /**
     * Clears the first-display flag of the checked item so displayImage follows the requested
     * side, then redisplays it. Passing the front label sets autoPaperPositive, which makes
     * displayImage label the key with the reverse text and load the front image.
     */
    private void SwitchPage(String name) {
        for (ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean subjectiveQuestionListBean : mExceptionPaPersAdapter.getData())
            if (subjectiveQuestionListBean.isCheck()) {
                subjectiveQuestionListBean.setFrisPaperPositive(false);
                subjectiveQuestionListBean.setAutoPaperPositive(name.equals("试卷正面"));
                displayImage(subjectiveQuestionListBean);
            }
    }
    /**
     * Warning for a score under alarmScore. Cancel keeps the typed score for editing; accept
     * stores it through cacheScores just as an unwarned score would be.
     */
    private void showDialogs(final String score, final int currenIndex, final int flag) {
        final MaterialDialog warningDialog = new MaterialDialog(this, "警示", "当前打分较低，与单题总分值差距较大，请确认是否有误？");
        warningDialog.show();
        warningDialog.getButtonAccept().setText("确认无误");
        warningDialog.getButtonCancel().setText("重新打分");
        warningDialog.setOnCancelButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                warningDialog.dismiss();
            }
        });
        warningDialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                cacheScores(score, currenIndex, flag);
                warningDialog.dismiss();
            }
        });
    }
    /**
     * Records the score on the item, then counts items with a non-empty mark, including those
     * prefilled from earlier sources. When every item is marked the whole set is submitted;
     * otherwise the selection moves to the next item. For example, with three items and the first
     * two marked, marking the third gives count 3 and submits.
     */
    private void cacheScores(String scoreText, int currenIndex, int flag) {
        List<ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean> data = mExceptionPaPersAdapter.getData();
        data.get(currenIndex).setMark(scoreText);
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            if (!CheckUtils.isEmpty(data.get(i).getMark())) {
                count++;
            }
        }
        mExceptionPaPersAdapter.notifyDataSetChanged();
        if (count == mExceptionPaPersAdapter.getData().size()) {
            strikeScoreRequest();
        } else {
            otherMark(currenIndex);
        }
    }
    /**
     * Joins question numbers and marks in list order with commas and sends them with the paper's
     * student id as request 2. For example, items 3, 4, 5 marked 2, 0 and 1.5 give "3,4,5" and
     * "2,0,1.5". Both strings follow the same item order.
     */
    private void strikeScoreRequest() {
        if (!CheckUtils.isNull(dialog)) dialog.dismiss();
        String scores = tvScore.getText().toString();
        StringBuffer marks = new StringBuffer();
        StringBuffer questionNos = new StringBuffer();
        for (int i = 0; i < mExceptionPaPersAdapter.getData().size(); i++) {
            if (i != mExceptionPaPersAdapter.getData().size() - 1) {
                questionNos.append(mExceptionPaPersAdapter.getData().get(i).getQuestionNo() + ",");
                marks.append(mExceptionPaPersAdapter.getData().get(i).getMark() + ",");
            } else {
                questionNos.append(mExceptionPaPersAdapter.getData().get(i).getQuestionNo());
                marks.append(mExceptionPaPersAdapter.getData().get(i).getMark());
            }
        }
        if (CheckUtils.isEmpty(marks)) return;
        // mExceptionPaper is non-null here, because the confirm path checks it before any mark is
        // stored.
        mExceptionMarkingAsyncTask.doInBackground(ExceptionActivity.this, 2, BaseModel.class, projectId, subjectId, questionNos.toString(), mExceptionPaper.getStudentId(), marks.toString());
    }
    /**
     * Moves to the next item only when one exists; after the last item the selection stays where
     * it is.
     */
    private void otherMark(int currenIndex) {
        dialog.dismiss();
        int nextIndex = currenIndex + 1;
        if (nextIndex < mExceptionPaPersAdapter.getData().size()) {
            notificationAdapterSelection(nextIndex, mExceptionPaPersAdapter.getItem(nextIndex));
        }
    }
    //添加自定义的数字键盘
    private void goCustomsScoreActity() {
        // Full scores of all items are passed comma-joined, such as "10,5,5", together with the
        // current custom scores. The result comes back to onActivityResult under request code 3.
        Intent intent = new Intent();
        StringBuffer buffer = new StringBuffer();
        if (!CheckUtils.isEmpty(mSubjectiveQuestionList)) {
            for (int i = 0; i < mSubjectiveQuestionList.size(); i++) {
                ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean subjectiveQuestionList = mSubjectiveQuestionList.get(i);
                if (i != mSubjectiveQuestionList.size() - 1) {
                    buffer.append(subjectiveQuestionList.getFullScore() + ",");
                } else {
                    buffer.append(subjectiveQuestionList.getFullScore());
                }
            }
        }
        intent.putExtra("fullSroce", buffer.toString());
        intent.putExtra("displayQuestionNo", displayQuestionNo);
        intent.putExtra("non", mQuestionForMarking.getCustomData());
        startActivityForResult(IntentUtil.startIntentActivity(CustomsScoreActivity.class, intent), 3);
    }
    /**
     * Handles replies by request number: 4 score plates, 1 paper, 2 submission, 3 alarm score. A
     * null result skips that reply's handling, except that reply 4 still triggers the paper
     * request.
     */
    @Override
    public void afterBLExecuted(int what, Object result) {
        switch (what) {
            case 4:
                QueryScorePlateByQuestions mQueryScorePlateByQuestions = (QueryScorePlateByQuestions) result;
                //接口返回的评分标准做后异常卷评阅请求
                mExceptionMarkingAsyncTask.doInBackground(ExceptionActivity.this, 1, ExceptionMarking.class, projectId, subjectId, questionNo, "");
                // The paper request has already gone out at this point, so a failed plate reply
                // still loads the paper and the plates simply stay unset.
                if (mQueryScorePlateByQuestions != null) {
                    if (mQueryScorePlateByQuestions.getCode() != 0) {
                        ToastUtil.show(getString(R.string.please_try_again_later));
                        return;
                    }
                    mScoringData = mQueryScorePlateByQuestions.getData().getScorePlates();
                }
                break;
            case 1:
                ExceptionMarking mExceptionMarking = (ExceptionMarking) result;
                //获取头部题目
                if (mExceptionMarking != null) {
                    // On a server error, shows its message if there is one and leaves the screen.
                    if (mExceptionMarking.getCode() != 0) {
                        if (!CheckUtils.isEmpty(mExceptionMarking.getMessage())) {
                            ToastUtil.show(mExceptionMarking.getMessage());
                        }
                        App.getInstance().finishActivity();
                        return;
                    }
                    mExceptionPaper = mExceptionMarking.getData().getExceptionPaper();
                    // A missing paper, an empty item list or a missing student id is taken to mean
                    // the queue is finished, and the screen closes.
                    if (CheckUtils.isNull(mExceptionPaper) || CheckUtils.isEmpty(mExceptionPaper.getSubjectiveQuestionList()) || CheckUtils.isNull(mExceptionPaper.getStudentId())) {
                        ToastUtil.show("异常卷，已经评完拉");
                        App.getInstance().finishActivity();
                        return;
                    } else {
                        mSubjectiveQuestionList = mExceptionPaper.getSubjectiveQuestionList();
                        // Fixed-score rules are copied only when the plates came and both lists
                        // have the same length, and are paired by index.
                        if (!CheckUtils.isEmpty(mScoringData) && mSubjectiveQuestionList.size() == mScoringData.size()) {
                            for (int i = 0; i < mSubjectiveQuestionList.size(); i++) {
                                ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean subjectiveQuestionListBean = (mSubjectiveQuestionList.get(i));
                                QueryScorePlateByQuestions.DataBean.ScorePlatesBean scorePlatesBean = mScoringData.get(i);
                                if (!scorePlatesBean.getAllowOtherScore()) {
                                    subjectiveQuestionListBean.setAllowOtherScore(scorePlatesBean.getAllowOtherScore());//是否固定分数给分题
                                    subjectiveQuestionListBean.setScoresData(scorePlatesBean.getScores());//固定打分的分数
                                }
                            }
                            // Before the first submission, the first item's fixed-score reminder
                            // is shown at once and flagged, so selecting that item later does not
                            // repeat it.
                            if (!isNextUnder) {
                                ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean subjectiveQuestionListBean = (mSubjectiveQuestionList.get(0));
                                if (!CheckUtils.isEmpty(subjectiveQuestionListBean.getScoresData())) {
                                    subjectiveQuestionListBean.setIsDialogShow(true);
                                    showTips(subjectiveQuestionListBean.getScoresData());
                                }
                            }
                        }
                        //已打过分的小题沿用原分数
                        for (int i = mSubjectiveQuestionList.size() - 1; i >= 0; i--) {
                            ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean subjectiveQuestionListBean = (mSubjectiveQuestionList.get(i));
                            String source = subjectiveQuestionListBean.getSource();
                            // Items whose source is numeric start with that score as their mark,
                            // so they count as marked when deciding whether to submit.
                            if (!CheckUtils.isEmpty(source) && CheckUtils.isNumber(source)) {
                                subjectiveQuestionListBean.setMark(source);
                            }
                        }
                        // Passing true allows the keypad to open automatically on the first load.
                        fillData(true);

                    }
                }
                break;
            case 2:
                BaseModel baseModel = (BaseModel) result;
                if (baseModel != null) {
                    if (baseModel.getCode() != 0) {
                        promptErrorMessage(baseModel);
                        return;
                    } else {
                        // The counter is decremented and shown only while above zero. The next
                        // paper is then requested with the same request number 1.
                        if (intExceptionTotal != 0) {
                            intExceptionTotal--;
                            exceptionTotal.setText(new SpanUtils().append("剩余异常数:").append(intExceptionTotal + "").setForegroundColor(getColors(R.color.red)).create());
                        }
                        //请求异常卷
                        isNextUnder = true;
                        mExceptionMarkingAsyncTask.doInBackground(ExceptionActivity.this, 1, ExceptionMarking.class, projectId, subjectId, questionNo, "");
                    }
                }
                break;
            case 3:
                QueryAlarmScore mQueryAlarmScore = (QueryAlarmScore) result;
                if (mQueryAlarmScore != null) {
                    if (mQueryAlarmScore.getCode() != 0) {
                        ToastUtil.show(getString(R.string.please_try_again_later));
                        return;
                    }
                    // Stored for the confirm key's low-score check and forwarded to
                    // ReturnCommentActivity.
                    alarmScore = mQueryAlarmScore.getData().getAlarmScore();
                }
                break;
        }
    }
    /**
     * Re-enables every key so the marker can retype after a failed submission, then shows the
     * server message or a generic one.
     */
    private void promptErrorMessage(BaseModel baseModel) {
        resetAllKeyboard();
        if (!CheckUtils.isEmpty(baseModel.getMessage())) {
            ToastUtil.show(baseModel.getMessage());
        } else {
            ToastUtil.show(getString(R.string.please_try_again_later));
        }
    }
    /**
     * Makes one item current and refreshes the header, full score, score text, key gating,
     * remaining count, image and list. The current item is the last checked one; if none is
     * checked, it is the first item whose source is empty or "-", or item 0 when every item is
     * scored. For example, sources "3", "-", "" pick item 1.
     */
    private void fillData(boolean isList) {
        ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean subjectiveQuestionListBean = null;
        if (!CheckUtils.isEmpty(mSubjectiveQuestionList)) {
            int select = -1;
            for (int i = 0; i < mSubjectiveQuestionList.size(); i++) {
                if (mSubjectiveQuestionList.get(i).isCheck()) {
                    select = i;
                }
            }
            if (select == -1) {
                select = 0;
                boolean found = false;
                for (int i = 0; i < mSubjectiveQuestionList.size(); i++) {
                    ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean subjectiveQuestionList = mSubjectiveQuestionList.get(i);
                    if (CheckUtils.isEmpty(subjectiveQuestionList.getSource()) || subjectiveQuestionList.getSource().equals("-")) {
                        if (!found) {
                            select = i;
                            found = true;
                        }
                    }
                }
                mSubjectiveQuestionList.get(select).setCheck(true);
            }
            subjectiveQuestionListBean = mSubjectiveQuestionList.get(select);
            // The keypad opens by itself once per activity, and only on a paper load.
            if (!isFirstShowKey && isList) {
                openKeybord();
                isFirstShowKey = true;
            }
            tvTinum.setText(subjectiveQuestionListBean.getQuestionNo() + "题");
            fullScore = subjectiveQuestionListBean.getFullScore() + "";
            tvScore.setText(CheckUtils.isEmptyString(subjectiveQuestionListBean.getMark()));
            mInputBuffer.setLength(0);
            setfullScore();
            showKeyboardBg(fullScore + "");
            exceptionTotal.setText(new SpanUtils().append("剩余异常数:").append(intExceptionTotal + "").setForegroundColor(getColors(R.color.red)).create());
            tvScore.setText(CheckUtils.isEmptyString(subjectiveQuestionListBean.getMark()));
            displayImage(subjectiveQuestionListBean);
            mExceptionPaPersAdapter.setNewData(mSubjectiveQuestionList);
        }
    }
    /**
     * Renders the full score in blue followed by the unit in grey. Android N and later use the
     * flag form of Html.fromHtml; older versions use the one-argument form.
     */
    private void setfullScore() {
        String desc = "<font color='#1BA0FF'>" + fullScore + "</font><font color='#333333'>分</font>";
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(desc);
        }
        tvFenshu.setText(spanned);
    }
    /**
     * Splits the item's rectangles into page 0 (front) and every other page (back), picks the side
     * to show, and labels the page key with the opposite side. On first display the front is shown
     * when it has rectangles, otherwise the back; after that, autoPaperPositive decides.
     */
    private void displayImage(ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean subjectiveQuestionListBean) {
        List<ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean.RectsBean> frisdata = new ArrayList<>();
        List<ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean.RectsBean> endData = new ArrayList<>();
        List<ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean.RectsBean> rects = subjectiveQuestionListBean.getRects();
        int pageIndex;
        for (ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean.RectsBean rectsBean : rects) {
            pageIndex = rectsBean.getPageIndex();
            if (pageIndex == 0) {
                frisdata.add(rectsBean);
            } else {
                if (!(pageIndex == 0)) endData.add(rectsBean);
            }
        }
        int orientation = getResources().getConfiguration().orientation;
        List<KeyboardBean> data = mkeyboardAdapter.getData();
        if (subjectiveQuestionListBean.isFrisPaperPositive()) {
            pageLabel = (!CheckUtils.isEmpty(frisdata)) ? "试卷反面" : "试卷正面";
            switch (orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    data.get(6).setValue(pageLabel);
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    data.get(0).setValue(pageLabel);
                    break;
            }
        } else {
            pageLabel = (subjectiveQuestionListBean.isAutoPaperPositive()) ? "试卷反面" : "试卷正面";
            switch (orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    data.get(6).setValue(pageLabel);
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    data.get(0).setValue(pageLabel);
                    break;
            }
        }
        mkeyboardAdapter.notifyDataSetChanged();
        // Records whether the item has any front rectangles.
        mQuestionForMarking.setPaperPositive(!CheckUtils.isEmpty(frisdata));//是否有正面
        // The image and rectangles follow the label: the reverse label means the front is on
        // screen, so the front image and the page-0 rectangles are used.
        loadimg = pageLabel.equals("试卷反面") ? mExceptionPaper.getPaper_positive() : mExceptionPaper.getPaper_reverse();
        List<ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean.RectsBean> mRectsData = pageLabel.equals("试卷反面") ? frisdata : endData;
        // Without rectangles, the image is loaded straight into the view.
        if (CheckUtils.isEmpty(mRectsData)) {//不需要画矩形
            Glide.with(ExceptionActivity.this).load(loadimg).fitCenter().crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        } else {
            // With rectangles, the image is first decoded as a Bitmap only to learn its pixel
            // size. MyGlidListener needs that size to scale rectangle coordinates to the drawable
            // Glide finally displays.
            Glide.with(ExceptionActivity.this)
                    .load(loadimg)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // The second load keeps fitCenter and cross-fade like the plain path;
                            // MyGlidListener draws the rectangles once the drawable arrives.
                            Glide.with(ExceptionActivity.this).load(loadimg).fitCenter().crossFade()
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new MyGlidListener(imageView, mRectsData, width, height));
                        }
                    });
        }
    }
    /**
     * Lets Glide display the fitted drawable, then replaces it with a copy that carries the
     * rectangles. width and height are the pixel size from the first Bitmap load.
     */
    class MyGlidListener extends GlideDrawableImageViewTarget {

        private List<ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean.RectsBean> mRectsData;
        private ImageView imgeView;
        int width;
        int height;
        public MyGlidListener(ImageView view, List<ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean.RectsBean> mRectsData, int width, int height) {
            super(view);
            this.mRectsData = mRectsData;
            this.imgeView = view;
            this.width = width;
            this.height = height;
        }

        @Override
        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
            // super shows the plain drawable first; the annotated copy replaces it right after.
            super.onResourceReady(resource, animation);
            BitmapDrawable bitmapDrawable = repaintImg(resource, mRectsData, width, height);
            imgeView.setImageDrawable(bitmapDrawable);
        }
    }
    /**
     * Rasterizes the drawable, copies it into an ARGB_8888 bitmap, and strokes each rectangle in
     * red with 1px rounded corners (radii 10 and 8). Coordinates are in the original image's
     * pixels and are scaled by the drawable-to-original ratio. For example, an original of
     * 2000x3000 shown as 1000x1500 gives scales of 0.5, so a rectangle at x 400 with width 200
     * spans 200 to 300.
     */
    private BitmapDrawable repaintImg(Drawable drawable, List<ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean.RectsBean> mRectsData, int imageWidth, int imageHeight) {
        Paint painter = new Paint();
        painter.setAntiAlias(true);//抗锯齿
        painter.setColor(getResources().getColor(R.color.red));
        painter.setStrokeWidth(1f);
        painter.setStyle(Paint.Style.STROKE);//只描边
        Bitmap source = drawableToBitmap(drawable);
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        Bitmap copy = Bitmap.createBitmap((int) sourceWidth, (int) sourceHeight, Bitmap.Config.ARGB_8888);
        float xScale = ((float) sourceWidth / imageWidth);
        float yScale = ((float) sourceHeight / imageHeight);

        Canvas canvas = new Canvas(copy);
        canvas.drawBitmap(source, 0, 0, null);
        for (int i = 0; i < mRectsData.size(); i++) {
            ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean.RectsBean rectsBean = (mRectsData.get(i));
            float left = rectsBean.getCoordinateX();
            float top = rectsBean.getCoordinateY();
            float right = rectsBean.getCoordinateX() + rectsBean.getWidth();
            float bottom = rectsBean.getCoordinateY() + rectsBean.getHeight();
            RectF rect = new RectF();
            rect.set((left * xScale), (top * yScale), (right * xScale), (bottom * yScale));
            canvas.drawRoundRect(rect, 10, 8, painter);
        }
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        BitmapDrawable finalBitmap = new BitmapDrawable(context.getResources(), copy);
        return finalBitmap;
    }
    /**
     * Draws the drawable at its intrinsic size into a new bitmap. It uses ARGB_8888 unless the
     * drawable reports itself opaque, in which case it uses RGB_565.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
    /**
     * Checks the given item and unchecks every other position, then resets typed input and
     * refreshes the header, full score, gating and score text.
     */
    private void notificationAdapterSelection(int position, ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean subjectiveQuestionListBean) {
        subjectiveQuestionListBean.setCheck(true);
        tvTinum.setText(subjectiveQuestionListBean.getQuestionNo() + "题");
        mInputBuffer.setLength(0);
        fullScore = subjectiveQuestionListBean.getFullScore() + "";
        showKeyboardBg(fullScore);
        setfullScore();
        tvScore.setText(CheckUtils.isEmptyString(subjectiveQuestionListBean.getMark()));
        // The fixed-score reminder is shown at most once per item, only before the first
        // submission, and only while the item has no real source score.
        if (!CheckUtils.isEmpty(subjectiveQuestionListBean.getScoresData()) && !subjectiveQuestionListBean.isDialogShow() && !isNextUnder) {//是否固定打分
            subjectiveQuestionListBean.setIsDialogShow(true);
            if (CheckUtils.isEmpty(subjectiveQuestionListBean.getSource()) || "-".equals(subjectiveQuestionListBean.getSource())) {
                showTips(subjectiveQuestionListBean.getScoresData());
            }

        }
        // The image is reloaded only when the item has rectangles; otherwise the previous image
        // stays on screen.
        if (!CheckUtils.isEmpty(subjectiveQuestionListBean.getRects())) {
            displayImage(subjectiveQuestionListBean);
        }
        List<ExceptionMarking.DataBean.ExceptionPaperBean.SubjectiveQuestionListBean> data = mExceptionPaPersAdapter.getData();

        for (int i = 0; i < data.size(); i++) {
            if (position != i) {
                data.get(i).setCheck(false);
            }
        }
        mExceptionPaPersAdapter.notifyDataSetChanged();
    }
    /**
     * Clears both the shown score and the buffer, then re-gates the keys for the full score.
     */
    private void cleanKeyBoard() {
        tvScore.setText("");
        mInputBuffer.setLength(0);
        showKeyboardBg(fullScore);
    }
    /**
     * Sets the initial gating for an empty score and is skipped on the custom panel. Full scores
     * up to 9 enable digits up to the integer part: "8" enables keys up to 8, and "7.5" (length 3)
     * enables keys up to 7. Above 9, every key except ".5" is enabled.
     */
    private void showKeyboardBg(String score) {
        if (CheckUtils.isEmpty(score) || mQuestionForMarking.isCustomPanelShow()) return;
        int length = score.length();
        double fullSroce = Double.parseDouble(score);
        if (fullSroce <= 9) {
            if (length == 1) {
                firstScore(Integer.parseInt(score));
            } else if (length == 3) {
                firstScore(Integer.parseInt(score.substring(0, 1)));
            }
        }
        if (fullSroce > 9) removePointKeyboard();
    }
    /**
     * Enables digit keys at or below the limit and disables higher digits and ".5"; other keys
     * keep their state.
     */
    private void firstScore(int intFullSroce) {
        for (KeyboardBean data : mkeyboardAdapter.getData()) {
            if (data.getValue().matches("\\d+")) {
                int keyScore = Integer.parseInt(data.getValue());
                if (keyScore == intFullSroce) {
                    data.setClick(true);
                } else if (intFullSroce > keyScore) {
                    data.setClick(true);
                } else {
                    data.setClick(false);
                }
            } else if (data.getValue().equals(".5")) {
                data.setClick(false);
            }
        }
        mkeyboardAdapter.notifyDataSetChanged();
    }
    /**
     * Enables every key except ".5".
     */
    private void removePointKeyboard() {
        for (KeyboardBean data : mkeyboardAdapter.getData()) {
            if (data.getValue().equals(".5")) {
                data.setClick(false);
            } else {
                data.setClick(true);
            }
        }
        mkeyboardAdapter.notifyDataSetChanged();
    }
    /**
     * Clears the typed score before telling the marker which fixed values are allowed; both
     * buttons only dismiss.
     */
    private void showTips(String score) {
        cleanKeyBoard();
        final MaterialDialog dialog = new MaterialDialog(this, "固定分值提醒",
                "该题目被组考方设为固定给分题目，请在" + score + "分中进行给分");
        dialog.show();
        dialog.getButtonAccept().setText("确定");
        dialog.getButtonCancel().setText("取消");
        dialog.setOnCancelButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Shows the keypad and records it as open; AppUtil.getscreen() selects between two slide-in
     * animations.
     */
    private void openKeybord() {
        ivOpen.setVisibility(View.GONE);
        keyboardRecyclerView.setVisibility(View.VISIBLE);
        mQuestionForMarking.setIskeyboard(true);
        if (AppUtil.getscreen()) {
            Animation goAnim = AnimationUtils.loadAnimation(context, R.anim.right_in_anim);
            goAnim.setFillAfter(true);
            keyboardRecyclerView.setAnimation(goAnim);
            keyboardRecyclerView.startAnimation(goAnim);
        } else {
            Animation goAnim = AnimationUtils.loadAnimation(context, R.anim.key_in_anim);
            goAnim.setFillAfter(true);
            keyboardRecyclerView.setAnimation(goAnim);
            keyboardRecyclerView.startAnimation(goAnim);
        }
    }
    /**
     * The keypad is hidden right after its slide-out animation starts. The flag is cleared so that
     * a rebuild after rotation keeps it closed.
     */
    private void close() {
        ivOpen.setVisibility(View.VISIBLE);
        if (AppUtil.getscreen()) {
            Animation goAnim = AnimationUtils.loadAnimation(context, R.anim.right_out_anim);
            goAnim.setFillAfter(false);
            keyboardRecyclerView.setAnimation(goAnim);
            keyboardRecyclerView.startAnimation(goAnim);
        } else {
            Animation goAnim = AnimationUtils.loadAnimation(context, R.anim.key_out_anim);
            goAnim.setFillAfter(false);
            keyboardRecyclerView.setAnimation(goAnim);
            keyboardRecyclerView.startAnimation(goAnim);
        }
        keyboardRecyclerView.setVisibility(View.GONE);
        mQuestionForMarking.setIskeyboard(false);
    }
    /**
     * Disables every key, used once no further character could keep the score valid.
     */
    private void removeAllKeyboard() {
        for (KeyboardBean data : mkeyboardAdapter.getData()) {
            data.setClick(false);
        }
        mkeyboardAdapter.notifyDataSetChanged();
    }
    /**
     * Optionally appends the key, then enables only the keys that can continue a valid score,
     * based on the full score's text and the buffer length, and shows the buffer. Full scores
     * above 99 return before anything is appended, so the key press has no effect.
     */
    private void updateKeyboard(KeyboardBean keyboardBean, boolean isadd) {
        String score = null;
        int length;
        if (CheckUtils.isEmpty(fullScore)) {
            ToastUtil.show(getString(R.string.no_data_was_obtained));
            return;
        } else {
            score = fullScore;
            length = score.length();
            if (Double.parseDouble(score) > 99) return;
        }
        if (isadd) {
            mInputBuffer.append(keyboardBean.getValue());
        }
        String currScore = mInputBuffer.toString();
        int currLength = mInputBuffer.length();
        // For a three-character full score such as "7.5": typing "7" disables everything, another
        // digit leaves only ".5", a digit plus "." leaves 0 and 5, and three characters disable
        // everything.
        if (length == 3) {
            switch (currLength) {
                case 1:
                    String substring = score.substring(0, 1);
                    if (substring.equals(currScore.substring(0, 1))) {
                        removeAllKeyboard();
                    } else {
                        saveNewPointKeyboard();
                    }
                    break;
                case 2:
                    saveKeyPoinFiveBoard();
                    break;
                case 3:
                    removeAllKeyboard();
                    break;
            }
        } else if (length != 3 && Double.parseDouble(fullScore) <= 9) {
            switch (currLength) {
                case 1:
                    int scoreInt = Integer.parseInt(currScore);
                    if (scoreInt < Integer.parseInt(fullScore)) {
                        saveNewPointKeyboard();
                    } else if (scoreInt == Integer.parseInt(fullScore)) {
                        removeAllKeyboard();
                    }
                    break;
                case 2:
                    saveKeyPoinFiveBoard();
                    break;
                case 3:
                    removeAllKeyboard();
                    break;
            }
        } else if (length == 4 && Double.parseDouble(fullScore) > 9) {
            switch (currLength) {
                case 1:
                    String firstScore = fullScore.substring(0, 1);//十位
                    String lastScore = fullScore.substring(1, 2);//个位
                    int first = Integer.parseInt(firstScore);//如果是二位数的 二位数的第一位
                    int last = Integer.parseInt(lastScore);
                    int currscore = Integer.parseInt(currScore);
                    if (currscore < first && currscore == 0) {
                        saveNewPointKeyboard();
                    }
                    if (currscore < first && currscore != 0) {
                        resetAllKeyboard();
                    }
                    if (currscore == first) {
                        judgeScore(last);
                    }
                    if (currscore > first) {
                        saveNewPointKeyboard();
                    }
                    break;
                // With two characters, a "." in second place leaves 0 and 5. Matching the full
                // score's first two characters, as "12" does, disables everything; any other
                // number leaves only ".5".
                case 2:
                    String firstCurrentscore = currScore.substring(1, 2);
                    String fullscore = fullScore.substring(0, 2);
                    if (!".".equals(firstCurrentscore) && !currScore.equals(fullscore)) {
                        saveNewPointKeyboard();
                    } else if (currScore.equals(fullscore)) {
                        removeAllKeyboard();//禁用全部按键
                    } else {
                        saveKeyPoinFiveBoard();//只有0和5
                    }
                    break;
                // With three characters, a trailing "." leaves 0 and 5, and anything else ends
                // input.
                case 3:
                    String thirdChar = currScore.substring(2, 3);
                    if (".".equals(thirdChar)) {
                        saveKeyPoinFiveBoard();
                    } else {
                        removeAllKeyboard();
                    }
                    break;
                case 4:
                    removeAllKeyboard();
                default:
                    break;
            }
        } else if (length != 4 && Double.parseDouble(fullScore) > 9) {
            switch (currLength) {
                case 1:
                    String firstScore = fullScore.substring(0, 1);//十位
                    String lastScore = fullScore.substring(1, 2);//个位
                    int first = Integer.parseInt(firstScore);//如果是二位数的 二位数的第一位
                    int last = Integer.parseInt(lastScore);
                    int currscore = Integer.parseInt(currScore);
                    if (currscore < first && currscore == 0) {
                        saveNewPointKeyboard();
                    }
                    if (currscore < first && currscore != 0) {
                        resetAllKeyboard();
                    }
                    if (currscore == first) {
                        judgeScore(last);
                    }
                    if (currscore > first) {
                        saveNewPointKeyboard();
                    }
                    break;
                // Two digits are compared units first. Against full "15", "15" disables
                // everything, while "12" or "18" leave only ".5"; a "." in second place leaves 0
                // and 5.
                case 2:
                    String fullTensText = fullScore.substring(0, 1);//十位
                    String fullOnesText = fullScore.substring(1, 2);//个位
                    String currTensText = currScore.substring(0, 1);//十位
                    String currOnesText = currScore.substring(1, 2);//个位
                    int fullTens = Integer.parseInt(fullTensText);
                    int fullOnes = Integer.parseInt(fullOnesText);
                    if (".".equals(currOnesText)) {
                        saveKeyPoinFiveBoard();
                    } else {
                        int currOnes = Integer.parseInt(currOnesText);
                        int currTens = Integer.parseInt(currTensText);
                        if (fullOnes == currOnes) {
                            if (currTens < fullTens) {
                                saveNewPointKeyboard();
                            } else {
                                removeAllKeyboard();
                            }
                        }
                        if (fullOnes > currOnes) {
                            saveNewPointKeyboard();
                        }
                        if (fullOnes < currOnes) {
                            saveNewPointKeyboard();
                        }
                    }
                    break;
                // With three characters, a "." in second place, as in "3.5", disables everything;
                // a "." in third place, as in "12.", leaves 0 and 5.
                case 3:
                    String secondChar = currScore.substring(1, 2);
                    String thirdChar = currScore.substring(2, 3);
                    if (".".equals(secondChar)) {
                        removeAllKeyboard();
                    }
                    if (".".equals(thirdChar)) {
                        saveKeyPoinFiveBoard();
                    }
                    break;
                case 4:
                    removeAllKeyboard();
                default:
                    break;
            }
        }
        // After gating, the score text always mirrors the buffer.
        tvScore.setText(currScore);
    }
    /**
     * Only 0 and 5 stay enabled, for the digit after a decimal point.
     */
    private void saveKeyPoinFiveBoard() {
        for (KeyboardBean data : mkeyboardAdapter.getData()) {
            if (data.getValue().equals("0") || data.getValue().equals("5")) {
                data.setClick(true);
            } else {
                data.setClick(false);
            }
        }
        mkeyboardAdapter.notifyDataSetChanged();
    }
    /**
     * Only ".5" stays enabled, for a score that may still take a half point.
     */
    private void saveNewPointKeyboard() {
        for (KeyboardBean data : mkeyboardAdapter.getData()) {
            if (data.getValue().equals(".5")) {
                data.setClick(true);
            } else {
                data.setClick(false);
            }
        }
        mkeyboardAdapter.notifyDataSetChanged();
    }
    private void resetAllKeyboard() {
        for (KeyboardBean data : mkeyboardAdapter.getData()) {
            data.setClick(true);
        }
        mkeyboardAdapter.notifyDataSetChanged();
    }
    /**
     * Used when the first typed digit equals the full score's tens digit. It enables ".5" and
     * digits up to the given unit; for example, 2 enables 0, 1 and 2.
     */
    private void judgeScore(int score) {
        for (KeyboardBean data : mkeyboardAdapter.getData()) {
            data.setClick(false);
            if (data.getValue().equals(".5")) {
                data.setClick(true);
            }
            if (data.getValue().matches("\\d+")) {
                int keyScore = Integer.parseInt(data.getValue());
                if (score > keyScore || score == keyScore) {
                    data.setClick(true);
                }
            }
        }
        mkeyboardAdapter.notifyDataSetChanged();
    }
    /**
     * Shared handler for the back, keypad-open and return-comment views; opening the keypad needs
     * a network connection.
     */
    @OnClick({R.id.iv_back, R.id.iv_open, R.id.tv_return_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_open:
                if (!NetWorkUtils.checkEnable(ExceptionActivity.this)) {
                    ToastUtil.show(getString(R.string.please_try_again_later));
                } else {
                    openKeybord();
                }
                break;
            case R.id.tv_return_comment:
                Intent intent = new Intent().
                        putExtra("projectId", projectId).
                        putExtra("subjectId", subjectId)
                        .putExtra("questionNo", questionNo).
                                putExtra("subjectName", subjectName)
                        .putExtra("hasExceptionRight", hasExceptionRight);
                // The unknown-alarm value is passed as a null Double rather than -1.
                Double alarmscore = alarmScore < 0 ? null : alarmScore;
                IntentUtil.startActivity(ReturnCommentActivity.class, intent.putExtra("alarmScore", alarmscore).putExtra("displayQuestionNo", displayQuestionNo));
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3, the custom-score editor, is handled. The update is posted to
        // mHandler and runs after this callback returns.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 3:
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateCustomKeyboard(data);
                        }
                    });
                    break;
            }
        }
    }
    /**
     * Takes the edited custom scores, stores them, and writes the non-empty values into fixed
     * slots of the default custom arrays: landscape slots 2 to 12, and portrait slots 1-4, 7-10
     * and 13-15, for at most eleven values. For example, values 1, 2, 3 land in landscape slots
     * 2-4 and portrait slots 1-3; values past the eleventh are dropped.
     */
    private void updateCustomKeyboard(Intent data) {
        Configuration configuration = getResources().getConfiguration();
        ArrayList<KeyboardBean> customData;
        // The list comes back under the same "non" key that was used to send it.
        customData = data.getParcelableArrayListExtra("non");
        if (!CheckUtils.isNull(mQuestionForMarking)) {
            mQuestionForMarking.setCustomData(customData);
        }
        ArrayList<KeyboardBean> mPortraitBeanList = new ArrayList<>();
        ArrayList<KeyboardBean> mLandBeanList = new ArrayList<>();
        // Empty values are skipped, so the remaining values close up toward the first slots.
        for (KeyboardBean bean : customData) {
            if (!CheckUtils.isEmpty(bean.getValue())) {
                mPortraitBeanList.add(bean);
                mLandBeanList.add(bean);
            }
        }
        String[] landArrays = getResources().getStringArray(R.array.custom_key_arry_lank);
        for (int i = 0; i < mLandBeanList.size(); i++) {
            switch (i) {
                case 0:
                    landArrays[2] = mLandBeanList.get(0).getValue();
                    break;
                case 1:
                    landArrays[3] = mLandBeanList.get(1).getValue();
                    break;
                case 2:
                    landArrays[4] = mLandBeanList.get(2).getValue();
                    break;
                case 3:
                    landArrays[5] = mLandBeanList.get(3).getValue();
                    break;
                case 4:
                    landArrays[6] = mLandBeanList.get(4).getValue();
                    break;
                case 5:
                    landArrays[7] = mLandBeanList.get(5).getValue();
                    break;
                case 6:
                    landArrays[8] = mLandBeanList.get(6).getValue();
                    break;
                case 7:
                    landArrays[9] = mLandBeanList.get(7).getValue();
                    break;
                case 8:
                    landArrays[10] = mLandBeanList.get(8).getValue();
                    break;
                case 9:
                    landArrays[11] = mLandBeanList.get(9).getValue();
                    break;
                case 10:
                    landArrays[12] = mLandBeanList.get(10).getValue();
                    break;
            }
        }
        String[] portraitArrays = getResources().getStringArray(R.array.custom_key_arry);
        for (int i = 0; i < mPortraitBeanList.size(); i++) {
            switch (i) {
                case 0:
                    portraitArrays[1] = mPortraitBeanList.get(i).getValue();
                    break;
                case 1:
                    portraitArrays[2] = mPortraitBeanList.get(1).getValue();
                    break;
                case 2:
                    portraitArrays[3] = mPortraitBeanList.get(2).getValue();
                    break;
                case 3:
                    portraitArrays[4] = mPortraitBeanList.get(3).getValue();
                    break;
                case 4:
                    portraitArrays[7] = mPortraitBeanList.get(4).getValue();
                    break;
                case 5:
                    portraitArrays[8] = mPortraitBeanList.get(5).getValue();
                    break;
                case 6:
                    portraitArrays[9] = mPortraitBeanList.get(6).getValue();
                    break;
                case 7:
                    portraitArrays[10] = mPortraitBeanList.get(7).getValue();
                    break;
                case 8:
                    portraitArrays[13] = mPortraitBeanList.get(8).getValue();
                    break;
                case 9:
                    portraitArrays[14] = mPortraitBeanList.get(9).getValue();
                    break;
                case 10:
                    portraitArrays[15] = mPortraitBeanList.get(10).getValue();
                    break;
            }
        }
        ArrayList<KeyboardBean> mLandList = new ArrayList<>();
        for (String s : landArrays) {
            // The placeholder entry "异常卷" in the default array marks the page key, which takes the
            // current pageLabel.
            s = s.equals("异常卷") ? pageLabel : s;
            mLandList.add(new KeyboardBean(s, true));
        }
        mQuestionForMarking.setSaveAllCustomDataLand(mLandList);
        ArrayList<KeyboardBean> mPortraitList = new ArrayList<>();
        for (String s : portraitArrays) {
            s = s.equals("异常卷") ? pageLabel : s;
            mPortraitList.add(new KeyboardBean(s, true));
        }
        mQuestionForMarking.setSaveAllCustomData(mPortraitList);
        // Saves both layouts, then shows the one for the current orientation.
        saveCustomDatabase(mPortraitList, mLandList);
        mkeyboardAdapter.setNewData(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? mQuestionForMarking.getSaveAllCustomDataLand() : mQuestionForMarking.getSaveAllCustomData());
    }
    /**
     * Serializes both layouts to JSON in a NumberInfo for this project, teacher and question. The
     * first save inserts the row and keeps the returned id; later saves update that row.
     * Exceptions from the write are dropped, and queryAgain is posted either way.
     */
    private void saveCustomDatabase(ArrayList<KeyboardBean> mPortraitList, ArrayList<KeyboardBean> mLandList) {
        try {
            NumberInfoDao numberInfoDao = getNumberInfoDao();
            String landData = gson.toJson(mLandList);
            String portraitData = gson.toJson(mPortraitList);
            NumberInfo numberInfo = new NumberInfo(projectId, teacherId, questionNo, landData, portraitData);
            if (CheckUtils.isNull(numberId)) {
                numberId = numberInfoDao.insert(numberInfo);
            } else {
                numberInfo.setId(numberId);
                numberInfoDao.update(numberInfo);
            }
        } catch (Exception e) {
        }
        CustomScoreEvent.postNoData(CustomScoreEvent.Message.queryAgain);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts updateRead when the screen is destroyed.
        CustomScoreEvent.postNoData(CustomScoreEvent.Message.updateRead);
    }
    /**
     * In portrait, scrolling the paper down while the keypad is open closes it; for example, oldy
     * 120 and y 180 close it. A callback with oldy 0 is ignored, and landscape never closes the
     * keypad here.
     */
    private void moveScrollView() {
        scrollView.setOnScollChangedListener((x, y, oldx, oldy) -> {
            L.i("y" + y + "oldy=" + oldy + "x=" + x + "y=" + y);
            boolean iskeyboard = mQuestionForMarking.isIskeyboard();//键盘是否展开
            int orientation = getResources().getConfiguration().orientation;//屏幕方向
            if (oldy != 0 && y - oldy > 0) {//向下滑动
                if (orientation == Configuration.ORIENTATION_PORTRAIT && mQuestionForMarking.isIskeyboard()) {
                    close();//收起
                }
            }
        });
    }

}
