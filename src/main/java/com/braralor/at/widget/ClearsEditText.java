package com.braralor.at.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The password fields' variant of ClearEditText. It behaves the same: a clear button at the
 * right while the focused field holds text.
 */
public class ClearsEditText extends ClearEditText {

    public ClearsEditText(Context context) {
        super(context);
    }

    public ClearsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
