/*
 * Binds key entries into grid cells using the fixed item_key_bord layout. Each bind styles the key
 * by its click flag and value, may turn the first blank key in the whole data list into the ⊕
 * custom key when QuestionForMarking reports its custom panel shown, then sizes the label for the
 * screen orientation.
 */
package com.braralor.at.ui.adapter;

import android.content.res.Configuration;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.KeyboardBean;
import com.braralor.at.model.QuestionForMarking;
import com.braralor.at.util.CheckUtils;
import com.braralor.at.util.DensityUtils;

import java.util.List;

public class keyboardAdapter extends BaseQuickAdapter<KeyboardBean, CustomViewHolder> {

    private QuestionForMarking mQuestionForMarking;
    private boolean isCustom;

    public keyboardAdapter(List<KeyboardBean> data, QuestionForMarking mQuestionForMarking) {
        super(R.layout.item_key_bord, data);
        this.mQuestionForMarking = mQuestionForMarking;
    }

    @Override
    protected void convert(CustomViewHolder helper, KeyboardBean item) {
        TextView value = helper.getView(R.id.value);
        // Clickable keys get the selector and stay enabled; an unclickable key is greyed and
        // disabled only if its value is all digits (e.g. "12") or ".5", while other unclickable
        // keys such as "收起键盘" stay enabled.
        if (item.isClick()) {
            helper.itemView.setBackgroundResource(R.drawable.go_tv_bg_selector);
            helper.itemView.setEnabled(true);
        } else if (item.getValue().matches("\\d+") || item.getValue().equals(".5")) {
            helper.itemView.setBackgroundColor(getColors(R.color.leu));
            helper.itemView.setEnabled(false);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.go_tv_bg_selector);
            helper.itemView.setEnabled(true);
        }

        if (mQuestionForMarking.isCustomPanelShow()) {//如果展示出自定义面板，则改变
            // Nothing changes once a ⊕ or a blank has been found, so at most one blank becomes ⊕,
            // and only if no ⊕ comes before it; the current item shows ⊕ if it was that blank,
            // because its text is set after the loop.
            int customIndex = -1;//自定义下标
            for (int i = 0; i < getData().size(); i++) {
                KeyboardBean keyboardBean = getData().get(i);
                if (keyboardBean.getValue().equals("\u2295") && customIndex == -1) {//自定义的 +号
                    customIndex = i;
                } else if (customIndex == -1 && CheckUtils.isEmpty(keyboardBean.getValue())) {//空Value
                    keyboardBean.setValue("\u2295");
                    customIndex = i;
                }
            }
        }
        value.setText(item.getValue());
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            ViewGroup.LayoutParams layoutParams = value.getLayoutParams();
            // Portrait keys are 35 dp tall, and the collapse-keyboard label is split over two
            // lines to fit.
            layoutParams.height = DensityUtils.dip2px(35);
            value.setLayoutParams(layoutParams);
            if (item.getValue().equals("收起键盘")) {
                value.setText("收起\n键盘");
            }
        } else {//横屏
            ViewGroup.LayoutParams layoutParams = value.getLayoutParams();
            // Splits the screen height minus 50 dp into ten rows; at 1080 px with 50 dp converting
            // to 100 px, each key is 98 px.
            layoutParams.height = (DensityUtils.getScreenH() - DensityUtils.dip2px(50)) / 10;
            value.setLayoutParams(layoutParams);
        }
    }

    public int getColors(@ColorRes int color) {
        return ContextCompat.getColor(mContext,color);
    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
