package com.braralor.at.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Card-style dialog: a title, a body (a message or a caller's view) and a row of two buttons,
 * cancel on the left and accept on the right. The views are built in the constructor, so
 * getButtonAccept/getButtonCancel work before and after show(). Both buttons only dismiss until
 * a listener is set.
 */
public class MaterialDialog extends Dialog {
    private Button mButtonAccept;
    private Button mButtonCancel;
    private View.OnClickListener onAcceptButtonClickListener;
    private View.OnClickListener onCancelButtonClickListener;

    /**
     * 标题加文字内容
     */
    public MaterialDialog(Context context, String title, String message) {
        super(context);
        TextView tvMessage = new TextView(context);
        tvMessage.setText(message);
        tvMessage.setTextColor(Color.parseColor("#666666"));
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvMessage.setLineSpacing(0, 1.2f);
        init(context, title, tvMessage);
    }

    /**
     * 标题加自定义布局
     *
     * @param canceledOnTouchOutside whether a tap outside the card closes the dialog; every
     *                               caller passes false, so the wheel pickers and the update
     *                               dialogs close only through their buttons or back
     */
    public MaterialDialog(Context context, String title, View contentView, boolean canceledOnTouchOutside) {
        super(context);
        init(context, title, contentView);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    private void init(Context context, String title, View body) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, (int) (8 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(4 * density);
        root.setBackground(bg);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // A view inflated with a null parent has no parent yet, so it can be added here.
        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyParams.topMargin = (int) (16 * density);
        root.addView(body, bodyParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        mButtonCancel = makeButton(context, "取消", Color.parseColor("#999999"));
        mButtonAccept = makeButton(context, "确定", Color.parseColor("#1ba0ff"));
        buttons.addView(mButtonCancel);
        buttons.addView(mButtonAccept);
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = (int) (16 * density);
        root.addView(buttons, buttonsParams);

        mButtonAccept.setOnClickListener(v -> {
            if (onAcceptButtonClickListener != null) {
                onAcceptButtonClickListener.onClick(v);
            } else {
                dismiss();
            }
        });
        mButtonCancel.setOnClickListener(v -> {
            if (onCancelButtonClickListener != null) {
                onCancelButtonClickListener.onClick(v);
            } else {
                dismiss();
            }
        });

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private Button makeButton(Context context, String text, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setAllCaps(false);
        return button;
    }

    /**
     * The card takes 85% of the screen width, e.g. 918 px on a 1080 px screen.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setLayout((int) (width * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public Button getButtonAccept() {
        return mButtonAccept;
    }

    public Button getButtonCancel() {
        return mButtonCancel;
    }

    public void setOnAcceptButtonClickListener(View.OnClickListener onAcceptButtonClickListener) {
        this.onAcceptButtonClickListener = onAcceptButtonClickListener;
    }

    public void setOnCancelButtonClickListener(View.OnClickListener onCancelButtonClickListener) {
        this.onCancelButtonClickListener = onCancelButtonClickListener;
    }
}
