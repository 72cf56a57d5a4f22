package com.braralor.at.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

/**
 * 拼接带样式的文字。每个样式方法只作用于最近一次 append 的那段文字，例如
 * new SpanUtils().append("剩余异常数:").append("3").setForegroundColor(red).create() 只把 "3" 标红。
 */
public class SpanUtils {

    private SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    /**
     * Start of the text added by the last append; the end is the builder's length.
     */
    private int mStart = 0;

    public SpanUtils append(CharSequence text) {
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    /**
     * @param color a colour value such as 0xFFFF0000, not a resource id
     */
    public SpanUtils setForegroundColor(int color) {
        mBuilder.setSpan(new ForegroundColorSpan(color), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setUnderline() {
        mBuilder.setSpan(new UnderlineSpan(), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        return mBuilder;
    }
}
