/*
 * Drives batch marking of one question's answer sheets. netWork requests score plates, the alarm
 * score and project info, and the score-plate reply in turn requests a batch of sheets.
 * afterBLExecuted handles each reply by its tag. The checked sheet's image fills the PhotoView,
 * while a keyboard RecyclerView enables only keys that keep the typed score within that sheet's
 * full score. Confirming a score stores it and jumps to the next unmarked sheet; once every sheet
 * has a mark, refreshUI submits the batch and the next one is fetched. mQuestionForMarking holds
 * the shared keyboard state.
 */
package com.braralor.at.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.L;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.QueryQuestionForMarkingAsyncTask;
import com.braralor.at.commom.BaseExamActivity;
import com.braralor.at.eventbus.CustomScoreEvent;
import com.braralor.at.greendao.NumberInfoDao;
import com.braralor.at.model.BaseModel;
import com.braralor.at.model.KeyboardBean;
import com.braralor.at.model.NumberInfo;
import com.braralor.at.model.QueryAlarmScore;
import com.braralor.at.model.QueryProjectInfo;
import com.braralor.at.model.QueryScorePlateByQuestions;
import com.braralor.at.model.QuestionForMarking;
import com.braralor.at.ui.adapter.PaPersAdapter;
import com.braralor.at.ui.adapter.keyboardAdapter;
import com.braralor.at.util.AppUtil;
import com.braralor.at.util.CheckUtils;
import com.braralor.at.util.DensityUtils;
import com.braralor.at.util.GreenDaoManager;
import com.braralor.at.util.ImageUtil;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.LogUtil;
import com.braralor.at.util.NetWorkUtils;
import com.braralor.at.util.StringUtil;
import com.braralor.at.util.ToastUtil;
import com.braralor.at.widget.HorizontalDividerItemDecoration;
import com.braralor.at.widget.LoadingDialog;
import com.braralor.at.widget.MaterialDialog;
import com.braralor.at.widget.MyScrollView;
import com.braralor.at.widget.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Overrides the BaseExamActivity hooks for layout, view setup, listeners, event-bus use and async
 * results. Everything runs on the main thread except the worker thread in displayImage that joins
 * several page images.
 */
public class GoOverExaminationPapersActivity extends BaseExamActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.progress)
    TextView progress;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_return_comment)
    TextView tvReturnComment;
    @Bind(R.id.imageView)
    PhotoView imageView;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.iv_open)
    ImageView ivOpen;
    @Bind(R.id.tv_tinum)
    TextView tvTinum;
    @Bind(R.id.tv_fenshu)
    TextView tvFenshu;
    @Bind(R.id.tv_pjfenshu)
    TextView tvPjfenshu;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.scroll_view)
    MyScrollView scrollView;
    @Bind(R.id.rl_bar)
    RelativeLayout rlBar;
    @Bind(R.id.tv_manfen)
    TextView tvManfen;
    @Bind(R.id.tv_pinjun)
    TextView tvPinjun;
    @Bind(R.id.rl_fen)
    RelativeLayout rlFen;
    @Bind(R.id.rl_more)
    RelativeLayout rlMore;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.keyboard_recycler_view)
    RecyclerView keyboardRecyclerView;
    @Bind(R.id.tv_score_1)
    TextView tv_score_1;
    @Bind(R.id.tv_score_2)
    TextView tv_score_2;
    /**
     * Read from the intent. When true, the sheets come from the "url" extra, submissions go out
     * with tag 4 instead of 3, the progress views are hidden, and no new batch is fetched.
     */
    private boolean isReview;
    /**
     * These ids come from the intent and are passed unchanged into every request and into the
     * custom-keyboard database key.
     */
    private String projectId, subjectId, questionNo, subjectName, displayQuestionNo;
    private NumberInfo numberInfo;
    /**
     * The id of the stored custom-keyboard row. While it is null, saveCustomDatabase inserts a new
     * row; once set, it updates that same row.
     */
    private Long numberId;
    /**
     * hasExceptionRight is only forwarded to ReturnCommentActivity. isWhetherComments becomes true
     * once any tag-4 reply arrives, and the back button then posts updateScore.
     */
    private boolean hasExceptionRight, isWhetherComments;
    /**
     * Both counters start from intent extras. teacherFinishTotal is then raised by one after each
     * successful submission, and once more when project info reports a task range other than
     * "non".
     */
    private int teacherFinishTotal;
    private int teacherMinTaskTotal;
    /**
     * Stays null until project info arrives. Until then setCurrenProgerss leaves the progress
     * views untouched.
     */
    private String minTaskRange;
    private QueryQuestionForMarkingAsyncTask queryQuestionForMarkingAsyncTask;
    private String teacherId;
    PaPersAdapter mPaPersAdapter;
    keyboardAdapter mkeyboardAdapter;
    /**
     * The checked sheet's full score as text, for example "10.0". It is parsed by the range check,
     * showKeyboardBg and updateKeyboard. An empty value means no sheet is loaded yet.
     */
    String fullScore = "";
    LoadingDialog dialog;
    /**
     * The student id sent with an exception-paper submission. It is refreshed by fillData and
     * refreshUI, but not by tapping a different sheet.
     */
    private String studentId = "";
    int currenIndex;
    /**
     * The current batch. fillData hands this list to the paper adapter, and the checked flag on
     * its items marks the sheet being scored.
     */
    ArrayList<QuestionForMarking.DataBean.ListBean> vUrlsBeanList = new ArrayList<>();
    private Gson gson;
    /**
     * Makes fillData(true) open the keyboard only the first time it runs. Later batches leave the
     * keyboard as the marker left it.
     */
    private boolean isFirstShowKey = false;
    /**
     * Replaced in initView by a handler that puts a Bitmap carried in msg.obj into the image view.
     * The delayed submits are also posted here.
     */
    private Handler mHandler = new Handler();
    /**
     * -1 means not yet known. Scores are checked to be non-negative before this comparison, so -1
     * never triggers the low-score warning. With alarmScore 3, a flexible score of 2 asks for
     * confirmation first.
     */
    double alarmScore = -1;//预警
    private String allowOtherScore = "";
    /**
     * Ensures the task-completed dialog appears at most once per activity instance.
     */
    private boolean showParentDialog = true;
    /**
     * The score plates, one per sheet position. They are applied to sheets only when the plate
     * count equals the batch size.
     */
    private List<QueryScorePlateByQuestions.DataBean.ScorePlatesBean> mScoringData;
    /**
     * Holds keyboard state that must survive a rebuild: custom or regular mode, keyboard shown,
     * saved layouts for both orientations, the custom values and the scroll offset.
     */
    QuestionForMarking mQuestionForMarking = new QuestionForMarking();
    /**
     * The key list handed to the keyboard adapter. It is cleared and refilled whenever a layout is
     * built from a string array.
     */
    ArrayList<KeyboardBean> keyBoardlandData = new ArrayList<>();
    /**
     * The digits typed on the regular keyboard. updateKeyboard appends to it and derives the key
     * masks from its length and content; custom keys bypass it.
     */
    StringBuffer mInputBuffer = new StringBuffer();
    /**
     * Set after the first successful submission. From then on, neither selecting a sheet nor
     * loading a batch opens the fixed-score tip automatically.
     */
    private boolean isNextUnder;
    /**
     * One listener serves both RecyclerViews. It tells a keyboard tap from a sheet tap by
     * comparing the adapter instance with mkeyboardAdapter.
     */
    OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Taps on disabled item views are dropped, so the masks set by updateKeyboard and its
            // helpers limit what can be typed.
            if (!view.isEnabled()) {
                return;
            }
            if (mkeyboardAdapter == adapter) {
                KeyboardBean item = mkeyboardAdapter.getItem(position);
                String value = item.getValue();//键盘value
                String[] keys = null;
                // The branches switch on the key's visible label, so they must match the strings
                // in the keyboard arrays and in the custom layouts.
                switch(value){
                    case "⊕":
                        goCustomsScoreActity();
                        break;
                    case "清除":
                        cleanKeyBoard();
                        break;
                    case "确定":
                        if (!NetWorkUtils.checkEnable(GoOverExaminationPapersActivity.this)) {
                            ToastUtil.show(getString(R.string.please_try_again_later));
                            return;
                        }
                        if (mPaPersAdapter.getData().size() == 0) {
                            ToastUtil.show(getString(R.string.no_data_was_obtained));
                            return;
                        }
                        // The score is copied to a local variable before cleanKeyBoard empties the
                        // display. Every later check reads this copy.
                        String score = tvScore.getText().toString();//记录要打的分
                        if (StringUtil.isEmpty(score)) {
                            ToastUtil.show(getString(R.string.score_cannot_empty));
                            return;
                        }
                        cleanKeyBoard();
                        // The exception-paper label is a sentinel, not a number, so it must be
                        // handled before parseDouble. It is submitted with tag 2 after a
                        // one-second delay while the loading dialog shows.
                        if ("异常卷".equals(score)) {
                            dialog.show();//加载时的动画
                            mHandler.postDelayed(()->refreshErrorUI(), 1000);
                            return;
                        }
                        double currScore = Double.parseDouble(score);
                        // The upper bound is the full score of the sheet currently shown. With
                        // fullScore "10.0", an input of 10.5 is rejected and nothing is stored.
                        if (currScore < 0 || currScore > Double.parseDouble(fullScore)) {
                            ToastUtil.show("该分数超过最大分值，请重新输入");
                            return;
                        }
                        currenIndex = 0;
                        List<QuestionForMarking.DataBean.ListBean> data = mPaPersAdapter.getData();
                        // Finds the checked sheet. If several were checked the last one wins, and
                        // if none is checked index 0 is used.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).isCheck()) {//判断打分的是那一条
                                currenIndex = i;
                            }
                        }
                        QuestionForMarking.DataBean.ListBean listBean = mPaPersAdapter.getItem(currenIndex);
                        // Flexible sheets, and sheets with no fixed list, accept any in-range
                        // score but go through the alarm check. Sheets with a fixed list skip the
                        // alarm check and are matched against the list below.
                        if (listBean.getAllowOtherScore() || CheckUtils.isEmpty(listBean.getScoresData())) {
                            if (Double.parseDouble(score) < alarmScore) {
                                showDialogs(score, currenIndex, 0);
                            } else {
                                dialog.show();//加载时的动画
                                cacheScores(score, currenIndex, 0);
                            }
                            return;
                        }
                        // 固定分值题：只接受逗号分隔列表中的分值
                        boolean contains = false;
                        // Values compare as doubles, so 5 matches 5.0. A list with a single value
                        // and no comma holds just that value.
                        String[] split = mPaPersAdapter.getItem(currenIndex).getScoresData().split(",");
                        for (String s : split) {
                            if (Double.parseDouble(score) == Double.parseDouble(s)) {
                                contains = true;
                            }
                        }
                        if (contains) {
                            dialog.show();//加载时的动画
                            cacheScores(score, currenIndex, 0);
                        } else {
                            // A score outside the fixed list is not stored. The tip dialog lists
                            // the allowed values instead.
                            showTips(mPaPersAdapter.getItem(currenIndex));
                        }
                        break;
                    case ".5":
                        // ".5" needs at least one digit before it. After appending, every key is
                        // disabled, so "7" becomes "7.5" and cannot grow further.
                        if (mInputBuffer.length() == 0) {
                            return;
                        }
                        updateKeyboard(item, true);
                        for (KeyboardBean keyboardBean : mkeyboardAdapter.getData()) {
                            LogUtil.e("keyboardBean=" + keyboardBean.getValue());
                            keyboardBean.setClick(false);
                        }
                        mkeyboardAdapter.notifyDataSetChanged();
                        break;
                    case "竖屏":
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
                        // Passing false re-applies the masks for the current buffer without
                        // appending the orientation key's label to the score.
                        updateKeyboard(item, false);
                        break;
                    case "横屏":
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制横屏
                        updateKeyboard(item, false);
                        break;
                    case "满分":
                        // Writes the checked sheet's full score straight into the display and
                        // leaves mInputBuffer unchanged. Confirming then submits that value.
                        if (CheckUtils.isEmpty(vUrlsBeanList)) {
                            return;
                        }
                        for (int i = 0; i < vUrlsBeanList.size(); i++) {
                            QuestionForMarking.DataBean.ListBean paperBean = vUrlsBeanList.get(i);
                            if (paperBean.isCheck()) {
                                tvScore.setText(paperBean.getFullScore());
                            }
                        }
                        break;

                    case "收起键盘":
                        close();
                        break;
                    case "常规键盘":
                        // A saved regular layout for the current orientation is reused. keys stays
                        // null in that case, so the array-building block below is skipped.
                        // Otherwise the layout is built fresh from the resource array.
                        mQuestionForMarking.setCustomPanelShow(false);
                        keyBoardlandData.clear();
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            if (!CheckUtils.isEmpty(mQuestionForMarking.getSaveAllRoutineDataLand())) {
                                mkeyboardAdapter.setNewData(mQuestionForMarking.getSaveAllRoutineDataLand());
                            } else {
                                keys = getResources().getStringArray(R.array.key_board_arry_land);
                            }

                        } else {
                            if (!CheckUtils.isEmpty(mQuestionForMarking.getSaveAllRoutineData())) {
                                mkeyboardAdapter.setNewData(mQuestionForMarking.getSaveAllRoutineData());
                            } else {
                                keys = getResources().getStringArray(R.array.key_board_arry);
                            }
                        }
                        if (!CheckUtils.isEmpty(keys)) {
                            for (String key : keys) {
                                keyBoardlandData.add(new KeyboardBean(key, true));
                            }
                            mkeyboardAdapter.setNewData(keyBoardlandData);
                        }
                        // Re-applies the full-score mask, because a freshly set regular layout has
                        // every key enabled.
                        showKeyboardBg(fullScore);
                        break;
                    case "自定义":
                    case "自定义键盘":
                        // Switching to custom mode drops any partly typed regular score, since
                        // custom keys replace the display instead of appending to it.
                        tvScore.setText("");
                        mInputBuffer.setLength(0);
                        keyBoardlandData.clear();
                        mQuestionForMarking.setCustomPanelShow(true);

                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            if (!CheckUtils.isEmpty(mQuestionForMarking.getSaveAllCustomDataLand())) {
                                mkeyboardAdapter.setNewData(mQuestionForMarking.getSaveAllCustomDataLand());
                            } else {
                                keys = getResources().getStringArray(R.array.custom_key_arry_lank);
                            }

                        } else {
                            if (!CheckUtils.isEmpty(mQuestionForMarking.getSaveAllCustomData())) {
                                mkeyboardAdapter.setNewData(mQuestionForMarking.getSaveAllCustomData());
                            } else {
                                keys = getResources().getStringArray(R.array.custom_key_arry);
                            }
                        }
                        if (!CheckUtils.isEmpty(keys)) {
                            for (String key : keys) {
                                keyBoardlandData.add(new KeyboardBean(key, true));
                            }
                            mkeyboardAdapter.setNewData(keyBoardlandData);
                        }
                        // With no custom values stored yet, the custom-score editor opens right
                        // away so the marker can define some.
                        if (CheckUtils.isEmpty(mQuestionForMarking.getCustomData())) {
                            goCustomsScoreActity();
                        }
                        break;
                    case "异常卷":
                        tvScore.setText("异常卷");
                        // On the regular keyboard every key is disabled, so digits cannot be
                        // appended after the sentinel. The custom keyboard stays usable, and
                        // another key simply replaces the text.
                        if (!mQuestionForMarking.isCustomPanelShow()) {//常规键盘
                            removeAllKeyboard();
                        }
                        break;
                    default:
                        // Regular keys append to mInputBuffer through updateKeyboard. A custom key
                        // replaces the whole score, so tapping 3 and then 5 leaves "5".
                        if (!mQuestionForMarking.isCustomPanelShow()){//常规键盘
                            updateKeyboard(item, true);
                        }else {//自定义键盘
                            if (!CheckUtils.isEmpty(item.getValue())){
                                tvScore.setText(item.getValue());
                            }
                        }
                        break;
                }
            } else {
                // Tapping the sheet that is already checked does nothing. This keeps the typed
                // score and avoids showing the tip again.
                QuestionForMarking.DataBean.ListBean item = mPaPersAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                if (item.isCheck()) {
                    return;
                }
                notificationAdapterSelection(position, item);
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_go_over_examination_papers;
    }

    /**
     * Shows "finished/minimum", for example 12/50. The label depends on whether the task range is
     * "non".
     */
    private void setCurrenProgerss() {
        if (CheckUtils.isEmpty(minTaskRange)) {
            return;
        }
        tvNum.setText(teacherFinishTotal + "/" + teacherMinTaskTotal);
        progress.setText(minTaskRange.equals("non") ? "已阅：" : "个人任务：");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the whole screen for the new orientation so the keyboard grid and list
        // direction match it.
        initConfigurationChanged();

    }

    /**
     * 上下屏切换 重新加载的方法
     */
    private void initConfigurationChanged() {
        // The new content view replaces every view, so ButterKnife.bind must run again before any
        // field is used. The adapters, scroll listener and keyboard visibility are then rebuilt
        // from the state kept in fields and in mQuestionForMarking.
        setContentView(R.layout.activity_go_over_examination_papers);
        ButterKnife.bind(this);
        mInputBuffer.setLength(0);
        if (isReview) {
            tvReturnComment.setText("继续阅卷");
            tv1.setText("回评");
        } else {
            tv1.setText(subjectName + ":" + displayQuestionNo + "题");
        }
        moveScrollView();
        setCurrenProgerss();
        initAdapter();
        keyboardRecyclerView.setVisibility(mQuestionForMarking.isIskeyboard() ? View.VISIBLE : View.GONE);
        ivOpen.setVisibility(mQuestionForMarking.isIskeyboard() ? View.GONE : View.VISIBLE);
        // false keeps the keyboard from auto-opening, and makes fillData clear the buffer and
        // re-apply the full-score mask on the new keyboard.
        fillData(false);
    }

    @Override
    protected void initView() {
        // This must happen before fillData below. displayImage's worker thread delivers the joined
        // bitmap as a message to this handler.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bitmap bitmap = (Bitmap) msg.obj;
                imageView.setImageBitmap(bitmap);
            }
        };
        Intent intent = getIntent();
        isReview = intent.getBooleanExtra("isReview", false);
        projectId = intent.getStringExtra("projectId");
        subjectId = intent.getStringExtra("subjectId");
        questionNo = intent.getStringExtra("questionNo");
        hasExceptionRight = intent.getBooleanExtra("hasExceptionRight", false);
        displayQuestionNo = intent.getStringExtra("displayQuestionNo");
        // When the extra is missing, the current field value, 0, is kept.
        teacherFinishTotal = intent.getIntExtra("teacherFinishTotal", teacherFinishTotal);
        teacherMinTaskTotal = intent.getIntExtra("teacherMinTaskTotal", teacherMinTaskTotal);
        subjectName = intent.getStringExtra("subjectName");
        if (isReview) {
            tvReturnComment.setText("继续阅卷");
            tv1.setText("回评");
        } else {
            tv1.setText(subjectName + ":" + displayQuestionNo + "题");
        }
        initAdapter();
        setCurrenProgerss();
        // In review mode the sheets and the alarm score come from the intent. A non-negative
        // alarmScore also stops netWork from querying it.
        if (isReview){
            vUrlsBeanList = intent.getParcelableArrayListExtra("url");
            alarmScore = intent.getDoubleExtra("alarmScore", -1);
            fillData(true);
        }
        // gson has to exist before queryCustomData parses the stored JSON layouts.
        gson = new Gson();
        teacherId = App.getInstance().getConfig("teacherId");
        queryCustomData();

        dialog = new LoadingDialog(this);
        // The loading dialog and the task must both be created before netWork. Replies to those
        // requests use the dialog.
        queryQuestionForMarkingAsyncTask = new QueryQuestionForMarkingAsyncTask(this);
        netWork();

    }

    private void queryCustomData() {
        // Looks up the custom-keyboard row for this question, project and teacher. Both layouts
        // are optional, and numberId stays null when no row exists.
        numberInfo = getNumberInfoDao().queryBuilder().where(
                NumberInfoDao.Properties.QuestionNo.eq(questionNo),
                NumberInfoDao.Properties.ProjectId.eq(projectId),
                NumberInfoDao.Properties.TeacherId.eq(teacherId)).unique();
        if (numberInfo != null) {
            numberId = numberInfo.getId();
            String landnumberJson = numberInfo.getLandnumberJson();//横屏
            String portraitnumberJson = numberInfo.getPortraitnumberJson();//竖屏
            if (!CheckUtils.isEmpty(landnumberJson)) {
                ArrayList<KeyboardBean> beans = gson.fromJson(landnumberJson, new TypeToken<List<KeyboardBean>>() {
                }.getType());
                // The first stored landscape key is always relabelled as the exception-paper key.
                // Only numeric labels are collected as the custom values handed to the editor.
                beans.get(0).setValue("异常卷");
                mQuestionForMarking.setSaveAllCustomDataLand(beans);
                ArrayList<KeyboardBean> newBeans = new ArrayList<>();
                for (KeyboardBean bean : beans) {
                    if (CheckUtils.isNumber(bean.getValue())) {
                        newBeans.add(bean);
                    }
                }
                if (!CheckUtils.isEmpty(newBeans)) {
                    mQuestionForMarking.setCustomData(newBeans);
                }
            }
            if (!CheckUtils.isEmpty(portraitnumberJson)) {
                ArrayList<KeyboardBean> beans = gson.fromJson(portraitnumberJson, new TypeToken<List<KeyboardBean>>() {
                }.getType());
                // The portrait layout gets the exception-paper label at index 6 instead.
                beans.get(6).setValue("异常卷");
                mQuestionForMarking.setSaveAllCustomData(beans);
            }
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        keyBoardlandData.clear();
        // Landscape uses a two-column key grid and a vertical paper list. Portrait uses a
        // six-column grid and a horizontal list.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            keyboardRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            String[] keys = {};
            // The regular layout always comes from the array. The custom layout is reused when
            // saved, and otherwise built from the custom array.
            if (!mQuestionForMarking.isCustomPanelShow()) {//常规键盘
                keys = getResources().getStringArray(R.array.key_board_arry_land);
            } else {
                if (CheckUtils.isEmpty(mQuestionForMarking.getSaveAllCustomDataLand())) {
                    keys = getResources().getStringArray(R.array.custom_key_arry_lank);
                } else {
                    keyBoardlandData.addAll(mQuestionForMarking.getSaveAllCustomDataLand());
                }

            }
            if (!CheckUtils.isEmpty(keys)) {
                for (String key : keys) {
                    keyBoardlandData.add(new KeyboardBean(key, true));
                }

                //判断如果是常规，就存入常规键盘
                if (!mQuestionForMarking.isCustomPanelShow() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mQuestionForMarking.setSaveAllRoutineDataLand(keyBoardlandData);
                } else if (!mQuestionForMarking.isCustomPanelShow() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    mQuestionForMarking.setSaveAllRoutineData(keyBoardlandData);
                }
            }
        } else {
            recyclerView.setLayoutManager(linearLayoutManager);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            keyboardRecyclerView.setLayoutManager(new GridLayoutManager(this, 6));
            String[] keys = {};
            if (!mQuestionForMarking.isCustomPanelShow()) {//常规键盘
                keys = getResources().getStringArray(R.array.key_board_arry);
            } else {
                if (CheckUtils.isEmpty(mQuestionForMarking.getSaveAllCustomData())) {
                    keys = getResources().getStringArray(R.array.custom_key_arry);
                } else {
                    keyBoardlandData.addAll(mQuestionForMarking.getSaveAllCustomData());
                }
            }
            if (!CheckUtils.isEmpty(keys)) {
                for (String key : keys) {
                    keyBoardlandData.add(new KeyboardBean(key, true));
                }
                //判断如果是常规，就存入常规键盘
                if (!mQuestionForMarking.isCustomPanelShow() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    mQuestionForMarking.setSaveAllRoutineData(keyBoardlandData);
                } else if (!mQuestionForMarking.isCustomPanelShow() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mQuestionForMarking.setSaveAllRoutineDataLand(keyBoardlandData);
                }
            }
        }
        recyclerView.setLayoutManager(linearLayoutManager);


        // New adapters are created on every call. After a rebuild they attach to the new
        // RecyclerViews and still share vUrlsBeanList and keyBoardlandData.
        mPaPersAdapter = new PaPersAdapter(vUrlsBeanList);
        recyclerView.setAdapter(mPaPersAdapter);
        mkeyboardAdapter = new keyboardAdapter(keyBoardlandData, mQuestionForMarking);
        keyboardRecyclerView.setAdapter(mkeyboardAdapter);
        keyboardRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(1).colorResId(R.color.a7Color).build());
        keyboardRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this).size(1).colorResId(R.color.a7Color).build());
        addOnItemTouchListener();
    }

    /**
     * 网络请求
     */
    private void netWork() {
        // Only the score-plate request is sent unconditionally. Its reply requests the batch (tag
        // 1), so plates can be applied to sheets as they arrive.
        queryQuestionForMarkingAsyncTask.doInBackground(this, 7, QueryScorePlateByQuestions.class, projectId, subjectId, questionNo);
        //查询预警分数
        if (alarmScore < 0) {
            // Skipped when the alarm score is already known, for example when it came from the
            // intent in review mode.
            queryQuestionForMarkingAsyncTask.doInBackground(this, 5, QueryAlarmScore.class, projectId, subjectId, questionNo);
        }
        if (!isReview) {//不是回评
            queryQuestionForMarkingAsyncTask.doInBackground(this, 6, QueryProjectInfo.class, projectId);
        }
    }

    @Override
    protected void initListener() {
        moveScrollView();
    }

    /**
     * 跟随移动
     */
    private void moveScrollView() {
        // Records the scroll offset in mQuestionForMarking. The offset is shifted by 203 dp when
        // the keyboard is hidden.
        scrollView.setOnScollChangedListener((x, y, oldX, oldY) -> {
            L.i("y" + y + "oldy=" + oldY + "x=" + x + "y=" + y);
            if (mQuestionForMarking.isIskeyboard()) {
                mQuestionForMarking.setY(y);
            } else {
                mQuestionForMarking.setY(DensityUtils.dip2px(203) + y);
            }

            // In portrait, scrolling down with the keyboard open closes it. oldY 0 is excluded, so
            // the first scroll event does not count.
            if (oldY != 0 && (y - oldY) > 0 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && mQuestionForMarking.isIskeyboard()) {
                close();
            }
        });
    }

    /**
     * 注册试卷列表和键盘的点击监听
     */
    private void addOnItemTouchListener() {
        recyclerView.addOnItemTouchListener(mOnItemClickListener);
        keyboardRecyclerView.addOnItemTouchListener(mOnItemClickListener);
    }

    /**
     * Makes the tapped sheet the checked one and refreshes the question label, full score, key
     * mask and previously given mark. It unchecks every other sheet at the end, so exactly one
     * stays checked.
     */
    final void notificationAdapterSelection(int position, QuestionForMarking.DataBean.ListBean item) {
        item.setCheck(true);
        tvTinum.setText(item.getQuestionNo() + "题");
        mInputBuffer.setLength(0);//清空输入
        fullScore = item.getFullScore() + "";
        showKeyboardBg(fullScore);
        setfullScore();
        //显示打了的分数
        tvScore.setText(CheckUtils.isEmptyString(item.getMark()));
        // The fixed-score tip opens only for a sheet that has a fixed list and has not shown it
        // yet, outside review mode and before the first submission. Sheets already scored and
        // finished are skipped.
        if (!CheckUtils.isEmpty(item.getScoresData()) && !item.isDialogShow() && !isReview && !isNextUnder) {//打过分的不再提醒
            if (CheckUtils.isEmpty(item.getScore()) || !item.isFinish()) {
                showTips(item);
            }

        }
        if (!CheckUtils.isEmpty(item.getUrls())) {
            displayImage(item);
        }
        List<QuestionForMarking.DataBean.ListBean> data = mPaPersAdapter.getData();
        for (int j = 0; j < data.size(); j++) {
            if (position != j) {
                data.get(j).setCheck(false);
            }
        }
        mPaPersAdapter.notifyDataSetChanged();
    }

    private boolean isVisible;

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    public void afterBLExecuted(int caseTag, Object result) {
        // Each case handles the reply to the request sent with the same tag. A null result is
        // ignored in every case.
        switch (caseTag) {
            case 1:
                QuestionForMarking questionForMarking = (QuestionForMarking) result;
                if (questionForMarking != null) {
                    // A non-zero code on the batch request leaves the screen after showing the
                    // server message, if any.
                    if (questionForMarking.getCode() != 0) {
                        if (!CheckUtils.isEmpty(questionForMarking.getMessage())) {
                            ToastUtil.show(questionForMarking.getMessage());
                        }
                        App.getInstance().finishActivity();
                        return;
                    }
                    List<List<QuestionForMarking.DataBean.ListBean>> list = questionForMarking.getData().getList();
                    if (CheckUtils.isEmpty(list)) {
                        ToastUtil.show("当前任务已完成！");
                        App.getInstance().finishActivity();
                        return;
                    }
                    // Only the first group of the returned list becomes the batch. cleanKeyBoard
                    // then clears any score left from the previous batch.
                    vUrlsBeanList = (ArrayList<QuestionForMarking.DataBean.ListBean>) list.get(0);
                    cleanKeyBoard();//清空键盘显示数值
                    if (CheckUtils.isEmpty(vUrlsBeanList)) {
                        return;
                    }
                    // Plates are matched to sheets by index, and only if the counts are equal.
                    // Only fixed-value plates are copied, so flexible sheets keep their own
                    // settings.
                    if (!CheckUtils.isEmpty(mScoringData) && vUrlsBeanList.size() == mScoringData.size()) {
                        for (int i = 0; i < vUrlsBeanList.size(); i++) {
                            QuestionForMarking.DataBean.ListBean listBean = vUrlsBeanList.get(i);
                            QueryScorePlateByQuestions.DataBean.ScorePlatesBean scoringBean = mScoringData.get(i);
                            if (!scoringBean.getAllowOtherScore()) {//只允许固定分值
                                listBean.setAllowOtherScore(scoringBean.getAllowOtherScore());
                                listBean.setScoresData(scoringBean.getScores());
                            }
                        }
                    }
                    //已完成的题目显示已打的分数
                    for (int i = 0; i < vUrlsBeanList.size(); i++) {
                        QuestionForMarking.DataBean.ListBean listBean = vUrlsBeanList.get(i);
                        if (!CheckUtils.isEmpty(listBean.getScore()) && listBean.isFinish()) {
                            listBean.setMark(listBean.getScore());
                        }
                    }
                    // fillData returns the index it checked, and the tip below is shown for that
                    // same sheet.
                    int currPosition = fillData(true);
                    QuestionForMarking.DataBean.ListBean listBean = vUrlsBeanList.get(currPosition);
                    if (!isNextUnder) {
                        if (!CheckUtils.isEmpty(listBean.getScoresData())){
                            if (CheckUtils.isEmpty(listBean.getScore()) || !listBean.isFinish()) {
                                showTips(listBean);
                            }
                        }

                    }
                }
                break;
            case 2:
                // Tag 2 is the exception-paper submission, whose loading dialog was opened by the
                // confirm key.
                dialog.dismiss();
                BaseModel baseModel = (BaseModel) result;
                if (baseModel != null) {
                    if (baseModel.getCode() != 0) {
                        promptErrorMessage(baseModel);
                        return;
                    }
                    // After a normal exception submission the progress advances and the next batch
                    // is requested. In review mode it closes the screen.
                    if (!isReview) {//不等于回评
                        teacherFinishTotal++;
                        setCurrenProgerss();
                        isNextUnder = true;
                        queryQuestionForMarkingAsyncTask.doInBackground(this, 1, QuestionForMarking.class, projectId, subjectId, questionNo, "");
                    } else {
                        ToastUtil.show("提交异常卷成功");
                        finish();
                    }
                }
                break;
            case 3:
                BaseModel submitScore = (BaseModel) result;
                if (submitScore != null) {
                    if (submitScore.getCode() != 0) {
                        promptErrorMessage(submitScore);
                        return;
                    }
                    // Tag 3 is the batch score submission. On success the count and progress
                    // update, and a new batch is requested.
                    teacherFinishTotal++;//个人阅卷进度
                    setCurrenProgerss();
                    isNextUnder = true;
                    queryQuestionForMarkingAsyncTask.doInBackground(this, 1, QuestionForMarking.class, projectId, subjectId, questionNo, "");
                }
                break;
            case 4:
                // Set before the result is checked, so even a failed review submission makes the
                // back button post updateScore.
                isWhetherComments = true;
                BaseModel returnComment = (BaseModel) result;
                if (returnComment != null) {
                    if (returnComment.getCode() != 0) {
                        if (!CheckUtils.isEmpty(returnComment.getMessage())) {
                            ToastUtil.show(returnComment.getMessage());
                        }
                        return;
                    }
                    ToastUtil.show("回评成功");
                }
                break;
            case 5:
                QueryAlarmScore queryAlarmScore = (QueryAlarmScore) result;
                if (queryAlarmScore != null) {
                    if (queryAlarmScore.getCode() != 0) {
                        return;
                    }
                    // From now on this value drives the low-score warning on confirm.
                    alarmScore = queryAlarmScore.getData().getAlarmScore();

                }
                break;
            case 6:
                QueryProjectInfo queryProjectInfo = (QueryProjectInfo) result;
                if (queryProjectInfo != null) {
                    if (queryProjectInfo.getCode() != 0) {
                        ToastUtil.show(getString(R.string.please_try_again_later));
                        return;
                    }
                    minTaskRange = queryProjectInfo.getData().getMinTaskRange();
                    if (!CheckUtils.isEmpty(minTaskRange)) {
                        // Any range other than "non" adds one to the finished count. The task
                        // dialog opens once the count exceeds the minimum, for example 101 against
                        // 100.
                        if (!minTaskRange.equals("non")) {
                            teacherFinishTotal++;
                        }
                    }
                    setCurrenProgerss();

                    if (!"non".equals(minTaskRange)) {
                        if (teacherFinishTotal > teacherMinTaskTotal && showParentDialog) {
                            showParentDialog = false;
                            showParentDialogs();
                        }
                    }

                }
                break;
            case 7:
                QueryScorePlateByQuestions loadScoringData = (QueryScorePlateByQuestions) result;
                if (!isReview) {//不等于回评
                    // The batch is requested before the plate result is checked, so sheets still
                    // load when the plates fail.
                    queryQuestionForMarkingAsyncTask.doInBackground(this, 1, QuestionForMarking.class, projectId, subjectId, questionNo, "");
                }
                if (loadScoringData != null) {
                    if (loadScoringData.getCode() != 0) {
                        ToastUtil.show(getString(R.string.please_try_again_later));
                        return;
                    }
                    mScoringData = loadScoringData.getData().getScorePlates();
                    if (CheckUtils.isEmpty(mScoringData)) {
                        return;
                    }
                    // In review mode the sheets are already loaded, so plates are applied here
                    // instead of in case 1. The same equal-size rule applies.
                    if (isReview && vUrlsBeanList.size() == mScoringData.size()) {
                        for (int i = 0; i < vUrlsBeanList.size(); i++) {
                            if (!mScoringData.get(i).getAllowOtherScore()) {//只允许固定分值
                                QuestionForMarking.DataBean.ListBean listBean = vUrlsBeanList.get(i);
                                listBean.setAllowOtherScore(mScoringData.get(i).getAllowOtherScore());
                                listBean.setScoresData(mScoringData.get(i).getScores());
                            }
                        }
                    }

                }
                break;
        }
    }

    private void promptErrorMessage(BaseModel baseModel) {
        // Re-enables every key after a failed submission so the marker can type again.
        resetAllKeyboard();
        if (!CheckUtils.isEmpty(baseModel.getMessage())) {
            ToastUtil.show(baseModel.getMessage());
        } else {
            ToastUtil.show(getString(R.string.please_try_again_later));
        }
    }

    @Subscribe
    public void onEvent(CustomScoreEvent customScoreEvent) {//已经自定义保持之后，过来查询更新键盘
        switch (customScoreEvent.getMessage()) {
            // Posted by saveCustomDatabase. Reloads the layouts from the database and, if the
            // custom keyboard is showing, swaps in the layout for the current orientation.
            case queryAgain:
                if (isReview) {
                    return;
                }
                queryCustomData();
                Configuration config = getResources().getConfiguration();
                if (!CheckUtils.isNull(mkeyboardAdapter) && !CheckUtils.isNull(mQuestionForMarking) && mQuestionForMarking.isCustomPanelShow()) {
                    if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        mkeyboardAdapter.setNewData(mQuestionForMarking.getSaveAllCustomDataLand());
                    } else {
                        mkeyboardAdapter.setNewData(mQuestionForMarking.getSaveAllCustomData());
                    }
                }
                break;
        }
    }

    /**
     * 提交异常卷
     */
    final void refreshErrorUI() {
        tvScore.setText("");//输入的清除
        mInputBuffer.setLength(0);//清空输入
        // Submits with tag 2; the reply is handled in afterBLExecuted case 2.
        queryQuestionForMarkingAsyncTask.doInBackground(this, 2, BaseModel.class, projectId, subjectId, studentId, questionNo);
    }

    /**
     * 提交当前试卷的打分
     */
    private void refreshUI() {

        // The loading dialog is still open when this runs after cacheScores' one-second delay.
        if (!CheckUtils.isNull(dialog)) {
            dialog.dismiss();
        }
        String isFinal = "";
        if (!CheckUtils.isEmpty(vUrlsBeanList)) {
            for (int i = 0; i < vUrlsBeanList.size(); i++) {
                QuestionForMarking.DataBean.ListBean listBean = vUrlsBeanList.get(i);
                if (listBean.isCheck()) {
                    studentId = listBean.getStudentId();
                    isFinal = listBean.isIsFinal() ? "true" : "false";
                }
            }
        }
        // Every sheet's question number and mark are joined in list order, with matching
        // positions. Marks 5 and 2.5 on questions 3 and 4 give "3,4" and "5,2.5".
        if (!"异常卷".equals(tvScore.getText().toString())) {
            StringBuffer mark = new StringBuffer();
            StringBuffer questionNo = new StringBuffer();
            for (int i = 0; i < mPaPersAdapter.getData().size(); i++) {
                if (i != mPaPersAdapter.getData().size() - 1) {
                    questionNo.append(mPaPersAdapter.getData().get(i).getQuestionNo() + ",");
                    mark.append(mPaPersAdapter.getData().get(i).getMark() + ",");
                } else {
                    questionNo.append(mPaPersAdapter.getData().get(i).getQuestionNo());
                    mark.append(mPaPersAdapter.getData().get(i).getMark());
                }
            }
            if (CheckUtils.isEmpty(mark)) {
                return;
            }
            // Review mode sends tag 4, and the normal flow sends tag 3.
            queryQuestionForMarkingAsyncTask.doInBackground(this, isReview ? 4 : 3, BaseModel.class, projectId, subjectId,
                    questionNo.toString(), studentId, mark.toString(), isFinal);
        }

        mInputBuffer.setLength(0);//清空输入
        tvScore.setText("");//输入的清除
    }

    /**
     * Picks the sheet to show and fills the header, score, image and paper list from it, then
     * returns its index. An empty batch returns 0 without touching any view.
     */
    private int fillData(boolean isInvalidateFullscore) {
        if (CheckUtils.isEmpty(vUrlsBeanList)) {
            return 0;
        }
        if (isReview) {
            progress.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
        }
        int current = -1;
        for (int i = 0; i < vUrlsBeanList.size(); i++) {
            QuestionForMarking.DataBean.ListBean listBean = vUrlsBeanList.get(i);
            if (listBean.isCheck()) {
                current = i;
            }
        }
        // When nothing is checked, the first sheet with an empty mark is chosen. Marks "4", "", ""
        // pick index 1; if every sheet is marked, index 0 is used.
        if (current == -1) {
            boolean foundUnmarked = false;
            for (int i = 0; i < vUrlsBeanList.size(); i++) {
                QuestionForMarking.DataBean.ListBean listBean = vUrlsBeanList.get(i);
                if (!foundUnmarked) {
                    if (CheckUtils.isEmpty(listBean.getMark())) {
                        foundUnmarked = true;
                        current = i;
                    }
                }
            }
        }
        if (current == -1) {
            current = 0;
        }
        vUrlsBeanList.get(current).setCheck(true);
        QuestionForMarking.DataBean.ListBean listBean = vUrlsBeanList.get(current);
        // true opens the keyboard once, on the first load. false clears the buffer and re-applies
        // the key mask instead.
        if (!isFirstShowKey && isInvalidateFullscore) {
            openKeybord();
            isFirstShowKey = true;
        }
        // For a final-review sheet, the first one or two earlier scores are shown. The labels are
        // hidden for other sheets.
        if (listBean.isIsFinal()) {//展示评分1，2
            List<QuestionForMarking.DataBean.ListBean.ScoresBean> scores = vUrlsBeanList.get(current).getScores();
            if (!CheckUtils.isEmpty(scores)) {
                tv_score_1.setText("评分一：" + listBean.getScores().get(0).getScore() + "分");
                tv_score_1.setVisibility(View.VISIBLE);
                if (scores.size() > 1) {
                    tv_score_2.setText("评分二：" + listBean.getScores().get(1).getScore() + "分");
                    tv_score_2.setVisibility(View.VISIBLE);
                } else {
                    tv_score_2.setVisibility(View.GONE);
                }
            }
        } else {
            tv_score_1.setVisibility(View.GONE);
            tv_score_2.setVisibility(View.GONE);
        }
        tvTinum.setText(listBean.getQuestionNo() + "题");
        fullScore = listBean.getFullScore() + "";
        studentId = listBean.getStudentId();
        tvScore.setText(CheckUtils.isEmptyString(listBean.getMark()));
        if (!isInvalidateFullscore) {
            mInputBuffer.setLength(0);//清空输入
            showKeyboardBg(fullScore + "");
        }
        setfullScore();

        displayImage(listBean);
        // Hands the possibly new batch list to the adapter, so a list replaced by case 1 appears
        // on screen.
        mPaPersAdapter.setNewData(vUrlsBeanList);
        return current;
    }

    /**
     * 加载试卷图片
     *
     * @param listBean
     */
    private void displayImage(QuestionForMarking.DataBean.ListBean listBean) {
        scrollView.scrollTo(0, 1500);
        // A sheet without images clears the view. A single image loads through ImageLoader.
        if (CheckUtils.isEmpty(listBean.getUrls())) {
            imageView.setImageBitmap(null);
        } else if (listBean.getUrls().size() > 1) {
            // Several images are joined into one bitmap on a worker thread. The result is cached
            // on the sheet, so revisiting it reuses the bitmap, and it is shown through mHandler's
            // message handling.
            mHandler.post(() -> {
                if (CheckUtils.isNull(listBean.getmBitmap())) {
                    new Thread(() -> {
                        Bitmap bitmap = ImageUtil.jointBitmapss(listBean.getUrls());
                        Message msg = Message.obtain();
                        listBean.setmBitmap(bitmap);
                        msg.obj = bitmap;
                        mHandler.sendMessage(msg);
                    }).start();
                } else {
                    imageView.setImageBitmap(listBean.getmBitmap());
                }
            });
        } else if (listBean.getUrls().size() == 1) {
            String url = listBean.getUrls().get(0);
            ImageLoader.getInstance().displayImage(url, imageView);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Outside review mode, tells listeners to refresh their read state.
        if (!isReview) {//不是回评的
            CustomScoreEvent.postNoData(CustomScoreEvent.Message.updateRead);
        }
        // Drops pending delayed submits and bitmap messages, so none of them touches views after
        // the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private CharSequence charSequence;

    private void setfullScore() {
        // With fullScore "10.0", the number shows in blue followed by "分" in dark grey.
        String text = "<font color='#1BA0FF'>" + fullScore + "</font>" + "<font color='#333333'>" + "分" + "</font>";
        // From API 24 on the flags overload is used, because the one-argument fromHtml is
        // deprecated there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            charSequence = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            charSequence = Html.fromHtml(text);
        }
        tvFenshu.setText(charSequence);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.iv_back, R.id.iv_open, R.id.tv_return_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Posts updateScore only if a review reply was received while this screen was
                // open.
                if (isWhetherComments) {
                    CustomScoreEvent.postNoData(CustomScoreEvent.Message.updateScore);
                }
                finish();
                break;
            case R.id.iv_open:
                if (!NetWorkUtils.checkEnable(GoOverExaminationPapersActivity.this)) {
                    ToastUtil.show(getString(R.string.please_try_again_later));
                    return;
                }
                openKeybord();
                break;
            case R.id.tv_return_comment:
                // In normal mode this opens the review screen with this question's ids. In review
                // mode it returns RESULT_OK to the caller and closes.
                if (!isReview) {//不等于回评
                    Intent intent = new Intent()
                            .putExtra("projectId", projectId)
                            .putExtra("subjectId", subjectId)
                            .putExtra("allowOtherScore", allowOtherScore)
                            .putExtra("questionNo", questionNo)
                            .putExtra("subjectName", subjectName)
                            .putExtra("hasExceptionRight", hasExceptionRight);
                    // An unknown alarm score is passed as null. A Double argument resolves to the
                    // Serializable overload of putExtra, which accepts null.
                    Double aDouble = alarmScore < 0 ? null : alarmScore;
                    IntentUtil.startActivity(ReturnCommentActivity.class, intent.putExtra("alarmScore", aDouble).putExtra("displayQuestionNo", displayQuestionNo));
                } else {
                    setResult(RESULT_OK);
                    finish();
                }

                break;
        }
    }

    /**
     * 清除当前打分
     */
    final void cleanKeyBoard() {
        // Does nothing when the display is already empty, so the key mask is only reset when a
        // score was shown.
        String score = tvScore.getText().toString().trim();
        if (CheckUtils.isEmpty(score)) {
            return;
        }
        tvScore.setText("");
        mInputBuffer.setLength(0);//清空输入
        showKeyboardBg(fullScore);//重置背景

    }

    /**
     * 打开键盘
     */
    private void openKeybord() {
        ivOpen.setVisibility(View.GONE);
        keyboardRecyclerView.setVisibility(View.VISIBLE);
        mQuestionForMarking.setIskeyboard(true);
        // AppUtil.getscreen chooses between the two pairs of slide animations. The animations are
        // otherwise handled the same way.
        if (AppUtil.getscreen()) {
            Animation animation = AnimationUtils.loadAnimation(GoOverExaminationPapersActivity.this, R.anim.right_in_anim);
            animation.setFillAfter(true);
            keyboardRecyclerView.setAnimation(animation);
            keyboardRecyclerView.startAnimation(animation);
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(GoOverExaminationPapersActivity.this, R.anim.key_in_anim);
        animation.setFillAfter(true);
        keyboardRecyclerView.setAnimation(animation);
        keyboardRecyclerView.startAnimation(animation);

    }

    /**
     * 关闭键盘
     */
    final void close() {
        ivOpen.setVisibility(View.VISIBLE);
        if (AppUtil.getscreen()) {
            Animation animation = AnimationUtils.loadAnimation(GoOverExaminationPapersActivity.this, R.anim.right_out_anim);
            animation.setFillAfter(false);
            keyboardRecyclerView.setAnimation(animation);
            keyboardRecyclerView.startAnimation(animation);
            // The view is hidden in the same pass as startAnimation, and the keyboard flag is
            // cleared on both paths.
            keyboardRecyclerView.setVisibility(View.GONE);
            mQuestionForMarking.setIskeyboard(false);
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(GoOverExaminationPapersActivity.this, R.anim.key_out_anim);
        animation.setFillAfter(false);
        keyboardRecyclerView.setAnimation(animation);
        keyboardRecyclerView.startAnimation(animation);
        keyboardRecyclerView.setVisibility(View.GONE);
        mQuestionForMarking.setIskeyboard(false);

    }

    /**
     * 阅卷方法
     *
     * @param mark
     */
    final void cacheScores(String mark, int position, int i) {
        // Stores the mark on the given sheet, then counts how many sheets now have one. With three
        // sheets, the first mark gives a count of 1 and otherMark moves on.
        List<QuestionForMarking.DataBean.ListBean> data = mPaPersAdapter.getData();
        data.get(position).setMark(mark);
        int fillCount = 0;
        for (int index = 0; index < data.size(); index++) {
            QuestionForMarking.DataBean.ListBean listBean = data.get(index);
            if (!CheckUtils.isEmpty(listBean.getMark())) {
                fillCount += 1;
            }
            CheckUtils.isEmpty(listBean.getIsReviewMark());
        }
        mPaPersAdapter.notifyDataSetChanged();
        if (fillCount == mPaPersAdapter.getData().size()) {
            // 全部打完分后延迟提交
            mHandler.postDelayed(() -> refreshUI(), 1000);
        } else {
            //过滤掉下一个已经打过分的，提供手动跳转
            otherMark(position);
        }
    }

    /**
     * Closes the loading dialog, then checks the next sheet that has no mark, skipping marked ones
     * recursively. If every later sheet is marked, the selection stays where it is.
     */
    private void otherMark(int position) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        // Only later sheets are searched. Position 0 with sheet 1 marked and sheet 2 empty selects
        // sheet 2.
        int nextPosition = position + 1;
        if (nextPosition < mPaPersAdapter.getData().size()) {
            QuestionForMarking.DataBean.ListBean item = mPaPersAdapter.getItem(nextPosition);
            if (!CheckUtils.isEmpty(item.getMark())) {
                otherMark(nextPosition);
            } else {
                notificationAdapterSelection(nextPosition, item);
            }
        }
    }

    final void showDialogs(String mark, int position, int i) {
        // This local confirm dialog hides the loading-dialog field, which is why the accept
        // handler reaches that field through this.dialog.
        MaterialDialog dialog = new MaterialDialog(this, "警示", "当前打分较低，与单题总分值差距较大，请确认是否有误？");
        dialog.show();
        dialog.getButtonAccept().setText("确认无误");
        dialog.getButtonCancel().setText("重新打分");

        // Choosing to re-score stores nothing. The display was already cleared on confirm, so the
        // marker simply types again.
        dialog.setOnCancelButtonClickListener(view -> dialog.dismiss());
        dialog.setOnAcceptButtonClickListener(view -> {
            this.dialog.show();//加载时的动画
            cacheScores(mark, position, i);
            dialog.dismiss();
        });
    }

    final void showTips(QuestionForMarking.DataBean.ListBean listBean) {
        if (CheckUtils.isEmpty(listBean.getScoresData())) {
            return;
        }
        cleanKeyBoard();//清空键盘显示数值
        // The flag stops notificationAdapterSelection from showing this tip again for the same
        // sheet.
        listBean.setIsDialogShow(true);
        MaterialDialog dialog = new MaterialDialog(this, "固定分值提醒",
                "该题目被组考方设为固定给分题目，请在" + listBean.getScoresData() + "分中进行给分");
        dialog.show();
        dialog.getButtonAccept().setText("确定");
        dialog.getButtonCancel().setText("取消");

        dialog.setOnCancelButtonClickListener(view -> dialog.dismiss());
        dialog.setOnAcceptButtonClickListener(view -> {
            dialog.dismiss();
        });
    }

    private void showParentDialogs() {
        MaterialDialog dialog = new MaterialDialog(this, "提示",
                "您的阅卷量已完成了任务要求");
        dialog.show();
        // An information dialog with only an accept button.
        dialog.getButtonCancel().setVisibility(View.GONE);
        dialog.getButtonAccept().setText("确定");

        dialog.setOnAcceptButtonClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * 根据小键盘显示
     *
     * @param score
     */
    final void showKeyboardBg(String score) {
        // Only the regular keyboard is masked. With full score "8" or "8.5", digits 0 to 8 stay
        // on. Any other length at or below 9 changes nothing.
        if (CheckUtils.isEmpty(score) || mQuestionForMarking.isCustomPanelShow()) {
            return;
        }
        int length = score.length();
        double fulls = Double.parseDouble(score);
        if (fulls <= 9) {
            if (length == 1) {//个位数
                firstScore(Integer.parseInt(score));
            } else if (length == 3) {//带小数的个位数
                String substring = score.substring(0, 1);
                firstScore(Integer.parseInt(substring));
            }
        }
        // A full score above 9, such as "10.0", enables every key except ".5".
        if (fulls > 9) {//去掉.5
            removePointKeyboard();
        }
    }

    /**
     * 自定义参数
     */
    final void goCustomsScoreActity() {
        Intent intent = new Intent();
        StringBuffer buffer = new StringBuffer();
        // Joins every sheet's full score in order, for example "10.0,5.0", for the editor's
        // "fullSroce" extra.
        if (!CheckUtils.isEmpty(vUrlsBeanList)) {
            for (int i = 0; i < vUrlsBeanList.size(); i++) {
                QuestionForMarking.DataBean.ListBean listBean = vUrlsBeanList.get(i);
                if (i != vUrlsBeanList.size() - 1) {
                    buffer.append(listBean.getFullScore() + ",");
                } else {
                    buffer.append(listBean.getFullScore());
                }
            }
        }

        intent.putExtra("fullSroce", buffer.toString());
        intent.putExtra("displayQuestionNo", displayQuestionNo);
        intent.putExtra("non", mQuestionForMarking.getCustomData());
        // Request code 5 is the one onActivityResult checks before rebuilding the custom keyboard.
        startActivityForResult(IntentUtil.startIntentActivity(CustomsScoreActivity.class, intent), 5);
    }

    /**
     * 根据已输入的分数调整键盘可点击状态
     *
     * @param keyboardBean
     * @param isUpdataUI   是否把按键值追加到输入
     */
    final void updateKeyboard(KeyboardBean keyboardBean, boolean isUpdataUI) {
        // An empty full score means no sheet is loaded, so only a toast is shown. Full scores
        // above 99 return without masking, and the display is not updated either.
        if (!CheckUtils.isEmpty(fullScore)) {//等于空的情况还没有详细的试卷呢
            double fullScorceDouble = Double.parseDouble(fullScore);
            if (fullScorceDouble > 99) {
                return;
            }
            //输入数值
            if (isUpdataUI) {
                mInputBuffer.append(keyboardBean.getValue());
            }

            String strScore = mInputBuffer.toString();
            int length = mInputBuffer.length();
            int fullLength = fullScore.length();//总分的长度
            // For three-character full scores such as "8.0": typing the matching first digit "8"
            // disables everything, and any other digit leaves only ".5".
            if (fullLength == 3) {//个位数
                switch (length) {
                    case 3:
                        removeAllKeyboard();
                        break;
                    case 2:
                        saveKeyPoinFiveBoard();
                        break;
                    case 1://一位数
                        String string = fullScore.substring(0, 1);
                        String substring = strScore.substring(0, 1);
                        if (string.equals(substring)) {
                            removeAllKeyboard();
                        } else {
                            saveNewPointKeyboard();
                        }
                        break;
                }
            } else if (fullLength == 3 || Double.parseDouble(fullScore) > 9) {//判断是否是个位数
                // For four-character full scores above 9, such as "15.0". With "1", judgeScore(5)
                // opens 0 to 5 and ".5"; "0" or "7" leave only ".5"; with "25.0", typing "1" opens
                // every key.
                if (fullLength == 4 && Double.parseDouble(fullScore) > 9) {//十位数带小数
                    switch (length) {
                        case 4:
                            removeAllKeyboard();
                            break;
                        case 3:
                            // With three characters, the score is complete unless its last
                            // character is the point, in which case only 0 and 5 stay open.
                            if (!".".equals(strScore.substring(2, 3))) {
                                removeAllKeyboard();
                            } else {
                                saveKeyPoinFiveBoard();
                            }
                            break;
                        case 2:
                            // With 15.0 as the full score, typing 15 matches both digits and
                            // closes every key. Typing 12 or 05 differs and leaves only .5 open.
                            String substring = strScore.substring(1, 2);
                            String string = fullScore.substring(0, 2);
                            if (".".equals(substring) || strScore.equals(string)) {
                                if (strScore.equals(string)) {
                                    removeAllKeyboard();
                                } else {
                                    saveKeyPoinFiveBoard();
                                }
                            } else {
                                saveNewPointKeyboard();
                            }
                            break;
                        case 1://十位数
                            String tensBit = fullScore.substring(0, 1);
                            String onesPlace = fullScore.substring(1, 2);
                            int maxTens = Integer.parseInt(tensBit);
                            int maxOnes = Integer.parseInt(onesPlace);
                            String inputBit = strScore.substring(0, 1);//输入的值
                            int inputTens = Integer.parseInt(inputBit);
                            if (inputTens < maxTens && inputTens == 0) {//最大分是十位数 可以判断
                                saveNewPointKeyboard();
                            }
                            if (inputTens < maxTens && inputTens != 0) {//最大分是十位数 可以判断
                                resetAllKeyboard();
                            }
                            if (inputTens == maxTens) {
                                judgeScore(maxOnes);
                            }
                            if (inputTens > maxTens) {//剩余开放是输入点 可以判断
                                saveNewPointKeyboard();
                            }
                            break;
                    }
                } else {//十位数
                    // For other full scores above 9, such as "12". "12" disables every key, "11"
                    // or "13" leaves only ".5", and a point as the second character keeps only 0
                    // and 5.
                    switch (length) {
                        case 4:
                            removeAllKeyboard();
                            break;
                        case 3:
                            String substring = strScore.substring(1, 2);
                            String substring1 = strScore.substring(2, 3);
                            if (".".equals(substring)) {
                                removeAllKeyboard();
                            }
                            if (".".equals(substring1)) {
                                saveKeyPoinFiveBoard();
                            }
                            break;
                        case 2:
                            String tensBit = fullScore.substring(0, 1);
                            String onesPlace = fullScore.substring(1, 2);
                            String inputTensBit = strScore.substring(0, 1);
                            String inputOnesBit = strScore.substring(1, 2);
                            int fullTens = Integer.parseInt(tensBit);
                            int fullOnes = Integer.parseInt(onesPlace);
                            if (".".equals(inputOnesBit)) {
                                saveKeyPoinFiveBoard();
                            } else {
                                int inputOnes = Integer.parseInt(inputOnesBit);
                                int inputTens = Integer.parseInt(inputTensBit);
                                if (fullOnes == inputOnes) {
                                    if (inputTens < fullTens) {
                                        saveNewPointKeyboard();
                                    } else {
                                        removeAllKeyboard();
                                    }
                                }
                                if (fullOnes > inputOnes) {
                                    saveNewPointKeyboard();
                                }
                                if (fullOnes < inputOnes) {
                                    saveNewPointKeyboard();
                                }
                            }
                            break;
                        case 1://十位数
                            String tensBit1 = fullScore.substring(0, 1);
                            String onesPlace1 = fullScore.substring(1, 2);
                            int maxTens = Integer.parseInt(tensBit1);
                            int maxOnes = Integer.parseInt(onesPlace1);
                            String inputBit = strScore.substring(0, 1);//输入的值
                            int inputTens = Integer.parseInt(inputBit);
                            if (inputTens < maxTens && inputTens == 0) {//最大分是十位数 可以判断
                                saveNewPointKeyboard();
                            }
                            if (inputTens < maxTens && inputTens != 0) {//最大分是十位数 可以判断
                                resetAllKeyboard();
                            }
                            if (inputTens == maxTens) {
                                judgeScore(maxOnes);
                            }
                            if (inputTens > maxTens) {//剩余开放是输入点 可以判断
                                saveNewPointKeyboard();
                            }
                            break;
                    }
                }
            } else {
                // For single-digit full scores such as "8": "5" leaves only ".5", "8" disables
                // everything, and two characters keep only 0 and 5.
                switch (length) {
                    case 1:
                        int inputScore = Integer.parseInt(strScore);
                        int maxScore = Integer.parseInt(fullScore);
                        if (inputScore < maxScore) {//剩余开放是输入点 可以判断
                            saveNewPointKeyboard();
                        } else if (inputScore == maxScore) {//等于满分，关闭所有按键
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
            }

            // The display always shows the whole buffer after the mask is applied.
            tvScore.setText(strScore);
        } else {
            ToastUtil.show(getString(R.string.no_data_was_obtained));
        }
    }

    private void resetAllKeyboard() {
        // Enables every key, including ".5".
        for (KeyboardBean keyboardBean : mkeyboardAdapter.getData()) {
            keyboardBean.setClick(true);
        }
        mkeyboardAdapter.notifyDataSetChanged();
    }

    //保留0|5
    private void saveKeyPoinFiveBoard() {
        // Keys are matched by their exact labels "0" and "5".
        for (KeyboardBean keyboardBean : mkeyboardAdapter.getData()) {
            if (keyboardBean.getValue().equals("0") || keyboardBean.getValue().equals("5")) {
                keyboardBean.setClick(true);
            } else {
                keyboardBean.setClick(false);
            }
        }
        mkeyboardAdapter.notifyDataSetChanged();
    }

    //开启.键盘
    private void saveNewPointKeyboard() {
        // Only the key labelled ".5" stays enabled.
        for (KeyboardBean keyboardBean : mkeyboardAdapter.getData()) {
            if (keyboardBean.getValue().equals(".5")) {
                keyboardBean.setClick(true);
            } else {
                keyboardBean.setClick(false);
            }
        }
        mkeyboardAdapter.notifyDataSetChanged();
    }

    //关闭所有键盘
    final void removeAllKeyboard() {
        // Disables every key. Only non-key actions such as "清除" or another sheet can follow.
        for (KeyboardBean keyboardBean : mkeyboardAdapter.getData()) {
            keyboardBean.setClick(false);
        }
        mkeyboardAdapter.notifyDataSetChanged();
    }

    //关闭点键盘
    private void removePointKeyboard() {
        // The inverse of saveNewPointKeyboard: every key is on except ".5".
        for (KeyboardBean keyboardBean : mkeyboardAdapter.getData()) {
            if (keyboardBean.getValue().equals(".5")) {
                keyboardBean.setClick(false);
            } else {
                keyboardBean.setClick(true);
            }
        }
        mkeyboardAdapter.notifyDataSetChanged();
    }

    /**
     * 个位数打分方法 只开放不超过满分的数字键
     *
     * @param maxDigit
     */
    private void firstScore(int maxDigit) {
        // Digits up to maxDigit are enabled and .5 is disabled; other keys keep their state.
        // firstScore(8) turns 0 to 8 on and 9 off.
        for (KeyboardBean keyboardBean : mkeyboardAdapter.getData()) {
            // Only all-digit labels are compared with maxDigit. Labels such as "清除" keep their
            // current state.
            if (keyboardBean.getValue().matches("\\d+")) {
                int keyScore = Integer.parseInt(keyboardBean.getValue());
                if (keyScore == maxDigit || maxDigit > keyScore) {
                    keyboardBean.setClick(true);
                } else {
                    keyboardBean.setClick(false);
                }
            } else {
                if (keyboardBean.getValue().equals(".5")) {
                    keyboardBean.setClick(false);
                }
            }
        }
        mkeyboardAdapter.notifyDataSetChanged();
    }

    /**
     * 十位数打分方式
     *
     * @param maxDigit
     */
    private void judgeScore(int maxDigit) {
        // Every key starts disabled, then .5 and the digits up to maxDigit are enabled. judgeScore(5)
        // opens .5 and 0 to 5.
        for (KeyboardBean keyboardBean : mkeyboardAdapter.getData()) {
            keyboardBean.setClick(false);
            if (keyboardBean.getValue().equals(".5")) {
                keyboardBean.setClick(true);
            }
            if (keyboardBean.getValue().matches("\\d+")) {
                int keyScore = Integer.parseInt(keyboardBean.getValue());//获取键盘值
                if (keyScore <= maxDigit) {//只开放不超过满分个位的数字
                    keyboardBean.setClick(true);
                }
            }
        }
        mkeyboardAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of the editor opened with code 5 are handled. The rebuild is posted to
        // mHandler, so it runs after this callback returns.
        if (resultCode == RESULT_OK && requestCode == 5) {
            mHandler.post(() -> updateCustomKeyboard(data));
        }
    }

    /**
     * 保存自定义数据
     *
     * @param data
     */
    private void updateCustomKeyboard(Intent data) {
        Configuration config = GoOverExaminationPapersActivity.this.getResources().getConfiguration();
        ArrayList<KeyboardBean> customData =
                data.getParcelableArrayListExtra("non");
        if (!CheckUtils.isNull(mQuestionForMarking)) {
            mQuestionForMarking.setCustomData(customData);
        }
        ArrayList<KeyboardBean> portraitScores = new ArrayList<>();
        ArrayList<KeyboardBean> landScores = new ArrayList<>();
        // Empty values are dropped, and the rest fill fixed slots in order: landscape slots 2 to
        // 12, and portrait slots 1 to 4, 7 to 10 and 13 to 15. Values beyond the eleventh are
        // ignored.
        for (KeyboardBean keyboardBean : customData) {
            if (!CheckUtils.isEmpty(keyboardBean.getValue())) {
                portraitScores.add(keyboardBean);
                landScores.add(keyboardBean);
            }
        }
        String[] landKeys = getResources().getStringArray(R.array.custom_key_arry_lank);
        for (int i = 0; i < landScores.size(); i++) {
            switch (i) {
                case 0:
                    // Values 1, 2 and 3 land in landKeys[2], [3] and [4]. The other slots keep
                    // their array labels.
                    landKeys[2] = landScores.get(0).getValue();
                    break;
                case 1:
                    landKeys[3] = landScores.get(1).getValue();
                    break;
                case 2:
                    landKeys[4] = landScores.get(2).getValue();
                    break;
                case 3:
                    landKeys[5] = landScores.get(3).getValue();
                    break;
                case 4:
                    landKeys[6] = landScores.get(4).getValue();
                    break;
                case 5:
                    landKeys[7] = landScores.get(5).getValue();
                    break;
                case 6:
                    landKeys[8] = landScores.get(6).getValue();
                    break;
                case 7:
                    landKeys[9] = landScores.get(7).getValue();
                    break;
                case 8:
                    landKeys[10] = landScores.get(8).getValue();
                    break;
                case 9:
                    landKeys[11] = landScores.get(9).getValue();
                    break;
                case 10:
                    landKeys[12] = landScores.get(10).getValue();
                    break;
            }
        }


        String[] portraitKeys = getResources().getStringArray(R.array.custom_key_arry);
        for (int i = 0; i < portraitScores.size(); i++) {
            switch (i) {
                case 0:
                    portraitKeys[1] = portraitScores.get(i).getValue();
                    break;
                case 1:
                    portraitKeys[2] = portraitScores.get(1).getValue();
                    break;
                case 2:
                    portraitKeys[3] = portraitScores.get(2).getValue();
                    break;
                case 3:
                    portraitKeys[4] = portraitScores.get(3).getValue();
                    break;
                case 4:
                    portraitKeys[7] = portraitScores.get(4).getValue();
                    break;
                case 5:
                    portraitKeys[8] = portraitScores.get(5).getValue();
                    break;
                case 6:
                    portraitKeys[9] = portraitScores.get(6).getValue();
                    break;
                case 7:
                    portraitKeys[10] = portraitScores.get(7).getValue();
                    break;
                case 8:
                    portraitKeys[13] = portraitScores.get(8).getValue();
                    break;
                case 9:
                    portraitKeys[14] = portraitScores.get(9).getValue();
                    break;
                case 10:
                    portraitKeys[15] = portraitScores.get(10).getValue();
                    break;

            }
        }

        ArrayList<KeyboardBean> saveAllCustomDataLand = new ArrayList<>();
        // Every key is recreated from its string and starts enabled.
        for (String s : landKeys) {
            saveAllCustomDataLand.add(new KeyboardBean(s, true));
        }
        mQuestionForMarking.setSaveAllCustomDataLand(saveAllCustomDataLand);

        ArrayList<KeyboardBean> saveAllCustomData = new ArrayList<>();
        for (String s : portraitKeys) {
            saveAllCustomData.add(new KeyboardBean(s, true));
        }
        mQuestionForMarking.setSaveAllCustomData(saveAllCustomData);

        // Saves both layouts, then shows the one for the current orientation.
        saveCustomDatabase(saveAllCustomData, saveAllCustomDataLand);
        mkeyboardAdapter.setNewData(config.orientation == Configuration.ORIENTATION_LANDSCAPE ? mQuestionForMarking.getSaveAllCustomDataLand() : mQuestionForMarking.getSaveAllCustomData());
    }

    /**
     * 保存自定义打分：数据库中有则更新，无则新增
     *
     * @param portraitScore
     * @param landScore
     */
    private void saveCustomDatabase(ArrayList<KeyboardBean> portraitScore, ArrayList<KeyboardBean> landScore) {
        try {
            NumberInfoDao numberInfoDao = getNumberInfoDao();
            String landnumberJson = gson.toJson(landScore);
            String portraitnumberJson = gson.toJson(portraitScore);
            // A new entity with the stored id set updates the existing row. Without an id, the
            // insert's returned row id is kept so later saves update that row.
            NumberInfo numberInfo = new NumberInfo(projectId, teacherId, questionNo, landnumberJson, portraitnumberJson);
            if (CheckUtils.isNull(numberId)) {
                numberId = numberInfoDao.insert(numberInfo);
            } else {
                numberInfo.setId(numberId);
                numberInfoDao.update(numberInfo);
            }
        } catch (Exception e) {
        }
        // Posted even when saving failed. onEvent then reloads the layouts from the database, and
        // the exception-paper labels are reapplied to them there.
        CustomScoreEvent.postNoData(CustomScoreEvent.Message.queryAgain);
    }

    private NumberInfoDao getNumberInfoDao() {
        return GreenDaoManager.getInstance().getSession().getNumberInfoDao();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields to the views of the content view that is now set.
        ButterKnife.bind(this);
    }
}
