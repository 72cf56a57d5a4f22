/*
 * Turns an EditText into a decimal score field and opens the soft keyboard for it.
 */
package com.braralor.at.util;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 自定义分数输入框的键盘
 */
public class KeysBoardUtil {

    /**
     * 弹出数字键盘编辑分数：输入限为数字和小数点，回车键为“完成”（由调用方的 OnEditorActionListener 处理），
     * 输入框获得焦点后弹出软键盘。The keyboard is asked for once the view is attached, so this
     * may be called from onCreate.
     */
    public static void showKeyboard(final EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Both focus flags are set before requestFocus, which otherwise does nothing on a view
        // that cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Posted to the view's queue so the keyboard is asked for after the current layout pass,
        // when the field can receive it.
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService may return null; then no keyboard is shown and nothing fails.
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }
}
