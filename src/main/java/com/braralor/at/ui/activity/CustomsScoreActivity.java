/*
 * Lets the user build a list of up to ten custom scores, shown in a four-column grid, and return
 * it to the caller. The list arrives and leaves through the "non" extra. The adapter holds
 * mCustomData itself, so adding to that list and notifying the adapter updates the grid. A
 * TextWatcher keeps the entry field to one decimal digit with no leading zero, and addScore then
 * accepts only .0 or .5 fractions. Save returns the list with RESULT_OK when it is non-empty or an
 * item was removed.
 */
package com.braralor.at.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.braralor.at.R;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.KeyboardBean;
import com.braralor.at.ui.adapter.CustomsScoreAdapter;
import com.braralor.at.util.CheckUtils;
import com.braralor.at.util.KeysBoardUtil;
import com.braralor.at.util.SpanUtils;
import com.braralor.at.util.ToastUtil;

import java.util.ArrayList;

/**
 * 自定义分数
 */

public class CustomsScoreActivity extends BaseActivity {

    @Bind(R.id.score_recycler_view)
    RecyclerView scoreRecyclerView;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.save_tv)
    TextView saveTv;
    @Bind(R.id.edit_text_sroce)
    EditText editTextSroce;
    @Bind(R.id.topic_tv)
    TextView topicTv;
    @Bind(R.id.full_tv)
    TextView fullTv;

    private CustomsScoreAdapter mCustomsScoreAdapter;
    private ArrayList<KeyboardBean> mCustomData;
    private ArrayList<KeyboardBean> mExistData = new ArrayList<>();
    /**
     * Set once any item is removed, so saving a list that ended up empty is still allowed.
     */
    private boolean isRemove=false;
    //设置小数位数控制
    private static final int  DECIMAL_DIGITS = 1;//小数点后的位数

    @Override
    protected int getContentView() {
        return R.layout.activity_customs_score;
    }

    @Override
    protected void initView() {
        // Null when the caller sent no list; initData then replaces it with an empty one.
        mCustomData = getIntent().getParcelableArrayListExtra("non");
        topicTv.setText(mustSpanText("试题任务",getIntent().getStringExtra("displayQuestionNo"),R.color.colorPrimaryDark,"题"));
        fullTv.setText(mustSpanText("试题满分",getIntent().getStringExtra("fullSroce"),R.color.yellow,"分"));
    }
    /**
     * Joins prefix, value and suffix into one CharSequence, with one colour call after the value
     * and a black one after the suffix.
     */
    public CharSequence mustSpanText(String forepartText, String actionText,@ColorRes int colorText,String afterText){
        return new SpanUtils()
                .append(forepartText)
                .append(actionText)
                .setForegroundColor(getColors(colorText))
                .append(afterText)
                .setForegroundColor(getColors(R.color.black))
                .create();
    }

    @Override
    protected void initData() {
        if (CheckUtils.isEmpty(mCustomData)) {
            mCustomData = new ArrayList<>();
        }
        // Four scores per grid row.
        scoreRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mCustomsScoreAdapter = new CustomsScoreAdapter(mCustomData);
        scoreRecyclerView.setAdapter(mCustomsScoreAdapter);
        // Opens the soft keyboard on the entry field as soon as the screen is set up.
        KeysBoardUtil.showKeyboard(editTextSroce);
    }

    @Override
    protected void initListener() {
        editTextSroce.setOnEditorActionListener(mOnEditorActionListener);
        scoreRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing sets isRemove even when the list ends up empty.
                if (!CheckUtils.isNull(mCustomsScoreAdapter.getItem(position))) {
                    isRemove=true;
                    mCustomsScoreAdapter.remove(position);
                    mCustomsScoreAdapter.notifyDataSetChanged();
                }
            }
        });
        editTextSroce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    // Keeps one digit after the point: "12.55" has 2 digits past index 2, so it is
                    // cut to "12.5" and the caret moves to the end. setText re-enters this
                    // watcher, which then finds the text valid and changes nothing.
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") >  DECIMAL_DIGITS) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") +  DECIMAL_DIGITS + 1);
                        editTextSroce.setText(charSequence);
                        editTextSroce.setSelection(charSequence.length());
                    }
                }
                //输入内容只有“.”时，在前面补0
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    editTextSroce.setText(charSequence);
                    editTextSroce.setSelection(2);
                }

                // A leading zero not followed by a point cuts the text to "0": "05" becomes "0",
                // while "0.5" stays.
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        editTextSroce.setText(charSequence.subSequence(0, 1));
                        editTextSroce.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private TextView.OnEditorActionListener mOnEditorActionListener =new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // The Enter key, Done or Next all add the score. Returning true in both branches
            // consumes every editor action.
            if (((!CheckUtils.isNull(keyEvent)) && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                    || actionId == EditorInfo.IME_ACTION_DONE || actionId==EditorInfo.IME_ACTION_NEXT){
                addScore();
                return true;
            }
            return true;
        }
    };

    private boolean addScore(){
        // 得到用户的输入
        String userInput = editTextSroce.getText().toString().trim();
        // Blank input adds nothing.
        if (CheckUtils.isEmpty(userInput)){
            return true;
        }
        // 检查小数部分
        int pointIndex = userInput.indexOf(".");
        if (pointIndex != -1) {
            String decimalPart = userInput.substring(pointIndex+1, userInput.length());
            // With digits after the point, only 0 or 5 passes, so "7.5" and "7.0" are added and
            // "7.3" is refused with a toast. "7." has no digits there, so it is parsed and stored
            // as "7.0".
            if(decimalPart.matches("\\d+")){
                // 小数部分只能是0或5
                int digital = Integer.parseInt(decimalPart);
                if ((digital != 0) && (digital != 5)) {
                    ToastUtil.show("请输入正确分数");
                    return true;
                }
            }else{
                // 小数点后不是数字，转成标准小数格式
                userInput = String.valueOf(Double.parseDouble(userInput));
            }
        }
        //检测最终的数据
        int customsSize = 0;
        // Only entries with a non-empty value count toward the limit of 10.
        for (int i = 0 ; i < mCustomData.size(); i++) {
            if (!CheckUtils.isEmpty(mCustomData.get(i).getValue())) {
                customsSize++;
            }
        }
        // At exactly 10 the entry is refused and the field keeps its text. Otherwise the field is
        // cleared and the new score is placed first in the grid.
        if (customsSize == 10){
            ToastUtil.show("自定义分数，数量最多10个");
        }else {
            editTextSroce.setText("");
            mCustomData.add(0,new KeyboardBean(userInput));
            mCustomsScoreAdapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind applies the generated binder, which fills the fields and routes the
        // three clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.add_tv, R.id.iv_back, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                addScore();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.save_tv:
                // The list goes back under "non", the same key initView reads, so a caller can
                // pass it back in on the next visit.
                if (!CheckUtils.isEmpty(mCustomsScoreAdapter.getData())||isRemove) {
                    Intent intent = new Intent();
                    intent.putExtra("non", (ArrayList<KeyboardBean>) mCustomsScoreAdapter.getData());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }else {
                    ToastUtil.show("请输入自定义分数");
                }
                break;
        }
    }
}
