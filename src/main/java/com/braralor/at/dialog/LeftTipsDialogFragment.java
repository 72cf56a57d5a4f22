package com.braralor.at.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braralor.at.application.App;

/**
 * 左滑提示引导页
 *
 * One-time guide over the score grid: a dimmed full-screen layer with a left arrow telling the
 * teacher that the grid slides sideways to show more subjects. A tap anywhere closes it. Closing
 * writes the "isFirstStudent" config, which the score screens check before showing the guide, so
 * it appears only the first time.
 */
public class LeftTipsDialogFragment extends DialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static LeftTipsDialogFragment newInstance(String param1, String param2) {
        LeftTipsDialogFragment fragment = new LeftTipsDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.parseColor("#99000000"));

        TextView arrow = new TextView(getContext());
        arrow.setText("\u2190");
        arrow.setTextColor(Color.WHITE);
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
        arrow.setGravity(Gravity.CENTER);
        root.addView(arrow);

        TextView tips = new TextView(getContext());
        tips.setText("向左滑动查看更多科目成绩");
        tips.setTextColor(Color.WHITE);
        tips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tips.setGravity(Gravity.CENTER);
        root.addView(tips);

        TextView know = new TextView(getContext());
        know.setText("我知道了");
        know.setTextColor(Color.WHITE);
        know.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        know.setPadding(padding, padding, padding, padding);
        root.addView(know);

        root.setOnClickListener(v -> dismiss());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Runs for a tap, back or a tap outside alike, so the guide is never shown twice.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        App.getInstance().setConfig("isFirstStudent", "isFirstStudent");
    }
}
