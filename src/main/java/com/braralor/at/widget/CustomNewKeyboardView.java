/*
 * Draws a numeric score pad over a stock Android KeyboardView and decides, on each draw, which
 * digit and dot keys may be pressed so that the typed score stays within a total. setValue stores
 * the total and setUpdateValue stores the text typed so far; both clear the key lists and
 * invalidate the view. onDraw then paints each number key either at full strength, adding it to
 * clickableList, or faded. onKey receives presses through the listener that init registers,
 * forwards function keys to IOnKeyboardListener, and forwards a digit or the dot only if it
 * appears among the enabled entries. setValue has to run before the first draw, because onDraw
 * reads the total's length.
 */
package com.braralor.at.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.braralor.at.R;
import com.braralor.at.util.AppUtil;
import com.braralor.at.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomNewKeyboardView extends KeyboardView implements
        android.inputmethodservice.KeyboardView.OnKeyboardActionListener {
    private Canvas canvas;
    private int mSureFontColor;
    /**
     * Drawable resource ids rather than colors, despite the int type; init sets them once.
     */
    private int mKeyBackground;
    private int otherFontColor;
    private int mDeleteBackground;
    private int mSureBackground;
    private IOnKeyboardListener mOnKeyboardListener;
    /**
     * The total score text. It is null until setValue runs. Number keys are painted by the rules
     * below only when it has one or two characters, and a one-character total is parsed as an int.
     */
    private String score;
    private Keyboard keyboard;
    /**
     * The text typed so far. Empty means nothing has been typed yet, which sends onDraw through
     * drawBg instead of drawUpdateBg.
     */
    private String updateScore = "";
    /**
     * Labels of the number keys drawn at full opacity. Each onDraw adds to this list, and only
     * setValue and setUpdateValue clear it, so between those calls it can hold the same label
     * several times.
     */
    private List<String> clickableList = new ArrayList<>();
    private List<String> clickList = new ArrayList<>();
    /**
     * Character codes built from clickableList on each number press in onKey; only setValue and
     * setUpdateValue clear it.
     */
    private List<Integer> keyList = new ArrayList<>();
    /**
     * Maps each number label to the character code its key sends, for example "1" to 49 and "." to
     * 46. onKey uses it to compare clickableList entries with primaryCode.
     */
    private Map<String, Integer> keyMap = getKeyMap();
    /**
     * Negative custom codes for the function keys, so they stay apart from the character codes of
     * the number keys; onDraw and onKey compare them with the codes of the loaded layout.
     */
    private static final int KEYCODE_FULL_MARK = -100;
    private static final int KEYCODE_ERROR = -101;
    private static final int KEYCODE_OK = -102;
    private static final int KEYCODE_CHANGE = -103;
    private static final int KEYCODE_CLOSE = -104;
    /**
     * onKey excludes these codes from the number path, so keys carrying them trigger no callback
     * and no insert.
     */
    private static final int KEYCODE_NULL_1 = -10000;
    private static final int KEYCODE_NULL_2 = -10001;
    private static final int KEYCODE_NULL_3 = -10002;
    /**
     * fontSize sizes the function-key labels, and fontSize2 sizes the digits and the confirm
     * label; init overwrites both according to orientation.
     */
    private int fontSize = 35, fontSize2 = 60;

    /**
     * 设置总分，并清空已输入的分数
     */
    public void setValue(String score) {
        // Clearing clickableList lets the redraw rebuild it for the new total, and clearing
        // keyList drops codes collected under the old one.
        this.clickableList.clear();
        this.keyList.clear();
        // Empty typed text sends the next draw through drawBg.
        updateScore = "";
        this.score = score;

        // Schedules onDraw, which recomputes which keys are enabled.
        invalidate();

    }

    /**
     * Keeps the total unchanged, so the next draw applies the drawUpdateBg rules against it;
     * passing an empty string gives the drawBg rules again.
     */
    public void setUpdateValue(String score) {
        this.clickableList.clear();
        this.keyList.clear();
        this.updateScore = score;

        invalidate();

    }

    /**
     * While no listener is set, onKey ignores every key, digits included.
     */
    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        mOnKeyboardListener = listener;
    }


    /**
     * Runs from the field initializer, before any constructor body; the values are the characters'
     * ASCII codes.
     */
    private Map<String, Integer> getKeyMap() {
        Map<String, Integer> map = new HashMap<>();
        map.put("1", 49);
        map.put("2", 50);
        map.put("3", 51);
        map.put("4", 52);
        map.put("5", 53);
        map.put("6", 54);
        map.put("7", 55);
        map.put("8", 56);
        map.put("9", 57);
        map.put(".", 46);
        map.put("0", 48);
        return map;
    }

    /**
     * Inflation constructor; it passes 0 as the default style attribute.
     */
    public CustomNewKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CustomNewKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Reads the two text colors, falling back to white and dark grey, fixes the three background
     * drawables, loads the key layout, and registers this view as its own action listener so that
     * presses reach onKey.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.KeyboardView, defStyleAttr, 0);
        // The confirm key's text reads keyFontColor and the other keys' text keyOtherFontColor.
        mSureFontColor = typedArray.getColor(R.styleable.KeyboardView_keyFontColor,
                Color.parseColor("#ffffff"));
        mKeyBackground = R.drawable.key_bg2;
        mDeleteBackground = R.drawable.key_bg;
        mSureBackground = R.drawable.key_bg3;
        otherFontColor = typedArray.getColor(R.styleable.KeyboardView_keyOtherFontColor,
                Color.parseColor("#292929"));
        typedArray.recycle();
        // Orientation is read only once, here, so the font sizes stay as set at construction
        // unless the view is recreated. Both branches load the same layout and differ only in
        // sizes: 35/60 in portrait and 20/40 in landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            keyboard = new Keyboard(context, R.xml.keyboard);
            fontSize = 35;
            fontSize2 = 60;

            LogUtil.e("竖屏");
        } else {
            keyboard = new Keyboard(context, R.xml.keyboard);
            fontSize = 20;
            fontSize2 = 40;
            LogUtil.e("横屏");

        }
        setKeyboard(keyboard);
        setEnabled(true);
        // Turns off the popup preview that KeyboardView shows above a pressed key.
        setPreviewEnabled(false);
        setOnKeyboardActionListener(this);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The stock keys are drawn first, and everything below paints over them.
        super.onDraw(canvas);
        this.canvas = canvas;

        // 绘制数字键盘背景颜色
        List<Keyboard.Key> keys = getKeyboard().getKeys();
        // A non-empty updateScore switches every number key from the first-press rules to the
        // follow-up rules. Both paths refill clickableList, so key acceptance always follows the
        // latest draw.
        int len = updateScore.length();
        for (Keyboard.Key key : keys) {

            // Number keys are recognized by codes 48 to 57 and 46, the same values keyMap uses;
            // len picks the rule set for each key.
            if (key.codes[0] == 49) {
                if (len > 0) {
                    drawUpdateBg(key, canvas, "1");
                } else {
                    drawBg(key, canvas, "1");
                }
            } else if (key.codes[0] == 50) {
                if (len > 0) {
                    drawUpdateBg(key, canvas, "2");
                } else {
                    drawBg(key, canvas, "2");
                }
            } else if (key.codes[0] == 51) {
                if (len > 0) {
                    drawUpdateBg(key, canvas, "3");
                } else {
                    drawBg(key, canvas, "3");
                }
            } else if (key.codes[0] == 52) {
                if (len > 0) {
                    drawUpdateBg(key, canvas, "4");
                } else {
                    drawBg(key, canvas, "4");
                }
            } else if (key.codes[0] == 53) {
                if (len > 0) {
                    drawUpdateBg(key, canvas, "5");
                } else {
                    drawBg(key, canvas, "5");
                }
            } else if (key.codes[0] == 54) {
                if (len > 0) {
                    drawUpdateBg(key, canvas, "6");
                } else {
                    drawBg(key, canvas, "6");
                }
            } else if (key.codes[0] == 55) {
                if (len > 0) {
                    drawUpdateBg(key, canvas, "7");
                } else {
                    drawBg(key, canvas, "7");
                }
            } else if (key.codes[0] == 56) {
                if (len > 0) {
                    drawUpdateBg(key, canvas, "8");
                } else {
                    drawBg(key, canvas, "8");
                }
            } else if (key.codes[0] == 57) {
                if (len > 0) {
                    drawUpdateBg(key, canvas, "9");
                } else {
                    drawBg(key, canvas, "9");
                }
            } else if (key.codes[0] == 46) {
                if (len > 0) {
                    drawUpdateBg(key, canvas, ".");
                } else {
                    drawBg(key, canvas, ".");
                }
            } else if (key.codes[0] == 48) {
                if (len > 0) {
                    drawUpdateBg(key, canvas, "0");
                } else {
                    drawBg(key, canvas, "0");
                }

            }
            // A separate if chain for the function keys, none of whose codes overlap the number
            // codes. Keys with the three null codes get no extra painting.
            if (key.codes[0] == KEYCODE_FULL_MARK) {
                drawKeyBackground(key, canvas, mDeleteBackground);
                drawKeyValueColors(key, canvas, "满分", otherFontColor, fontSize);
            } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {//-5
                drawKeyBackground(key, canvas, mDeleteBackground);

                drawKeyValueColors(key, canvas, "清除", otherFontColor, fontSize);

            } else if (key.codes[0] == KEYCODE_ERROR) {
                drawKeyBackground(key, canvas, mDeleteBackground);
                drawKeyValueColors(key, canvas, "提交异常", otherFontColor, fontSize);

            } else if (key.codes[0] == KEYCODE_OK) {
                // Only the confirm key uses the confirm background and color and the larger digit
                // font.
                drawKeyBackground(key, canvas, mSureBackground);
                drawKeyValueColors(key, canvas, "确定", mSureFontColor, fontSize2);
            } else if (key.codes[0] == KEYCODE_CHANGE) {
                drawKeyBackground(key, canvas, mDeleteBackground);
                // This label sits on the digit baseline, height/1.5, rather than the height/1.8
                // used by the other function labels.
                drawKeyValueColor(key, canvas, "切换横屏", otherFontColor, fontSize);
            } else if (key.codes[0] == KEYCODE_CLOSE) {
                // The close key gets only a selector background and no text.
                drawKeyBackground(key, canvas, R.drawable.keyboard_selector);
            }
        }

    }

    /**
     * 第一次点击
     */
    private void drawBg(Keyboard.Key key, Canvas canvas, String num) {
        // Rules for before anything is typed. With a one-character total, each digit up to its
        // value is enabled and the others and the dot are faded; total "5" enables 0 to 5. A
        // two-character total enables every digit and fades the dot. Other lengths leave the key
        // as super.onDraw drew it.
        int scoreLen = score.length();
        if (scoreLen == 1) {//总资源分数为一位数
            // parseInt throws NumberFormatException if the single character is not a digit.
            int tScore = Integer.parseInt(score);
            if (!".".equals(num)) {
                if (tScore >= Integer.parseInt(num)) {
                    clickableList.add(num);
                    drawKeyBackground(key, canvas, mKeyBackground);
                    drawKeyValueColor(key, canvas, num, otherFontColor, fontSize2);
                }
            }
            if (".".equals(num)) {
                drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                drawKeyValueColorAlpha(key, canvas, num, otherFontColor, fontSize2);
            }
            if (!".".equals(num)) {
                if (tScore < Integer.parseInt(num)) {
                    drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                    drawKeyValueColorAlpha(key, canvas, num, otherFontColor, fontSize2);
                }
            }

        }

        if (scoreLen == 2) {//总资源分数为两位数 30
            if (".".equals(num)) {
                drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                drawKeyValueColorAlpha(key, canvas, num, otherFontColor, fontSize2);
            } else {
                clickableList.add(num);
                drawKeyBackground(key, canvas, mKeyBackground);
                drawKeyValueColor(key, canvas, num, otherFontColor, fontSize2);
            }

        }
    }

    /**
     * 点击后刷新
     */
    private void drawUpdateBg(Keyboard.Key key, Canvas canvas, String num) {

        // Rules for after input has started, chosen by the total's length and then by how many
        // characters have been typed.
        int updateLen = updateScore.length();

        if (score.length() == 1) {//总资源分数为一位数
            // One digit typed under a one-digit total. Below the total, only the dot is enabled:
            // total 5 with 3 typed allows 3. next. Equal to the total, every key is faded and the
            // method returns. A typed digit above the total, or a typed dot, passes neither test,
            // so the key keeps its stock look.
            if (updateLen == 1) {//更新后分数为一位数 4
                int tScore = Integer.parseInt(score);
                if (!".".equals(updateScore)) {
                    if (tScore > Integer.parseInt(updateScore)) {
                        if (".".equals(num)) {
                            clickableList.add(num);
                            drawKeyBackground(key, canvas, mKeyBackground);
                            drawKeyValueColor(key, canvas, num, otherFontColor, fontSize2);
                        } else {
                            drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                            drawKeyValueColorAlpha(key, canvas, num, otherFontColor, fontSize2);

                        }
                    }
                }
                if (!".".equals(updateScore)) {
                    if (tScore == Integer.parseInt(updateScore)) {
                        drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                        drawKeyValueColorAlpha(key, canvas, num, otherFontColor, fontSize2);
                        return;
                    }
                }

            }
            // A digit then a dot under a one-digit total. If the digit is below the total, every
            // digit is enabled for one decimal and the dot is faded: total 5 with 4. typed allows
            // 4.0 to 4.9. If it equals the total, every key is faded. Because of the &&, parseInt
            // of the first character runs only when the second one is a dot.
            if (updateLen == 2) {//更新后分数为两位数 4.
                String updateTrue = updateScore.substring(0, 1);//4
                String prefixFloat = updateScore.substring(1, 2);
                if ((".".equals(prefixFloat)) && (Integer.parseInt(updateTrue) < Integer.parseInt(score))) {
                    if (!".".equals(num)) {
                        clickableList.add(num);
                        drawKeyBackground(key, canvas, mKeyBackground);
                        drawKeyValueColor(key, canvas, num, otherFontColor, fontSize2);
                    } else {
                        drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                        drawKeyValueColorAlpha(key, canvas, num, otherFontColor, fontSize2);
                    }
                    return;
                }
                if ((".".equals(prefixFloat)) && Integer.parseInt(updateTrue) == Integer.parseInt(score)) {
                    drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                    drawKeyValueColorAlpha(key, canvas, num, otherFontColor, fontSize2);
                    return;
                }
            }
            // A digit, a dot and a decimal complete the value, so every key is faded.
            if (updateLen == 3) {//更新后分数为三位数 4.5
                {
                    drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                    drawKeyValueColorAlpha(key, canvas, num, otherFontColor, fontSize2);
                }
            }
        }
        if (score.length() == 2) {//总资源分数为两位数 40
            if (updateLen == 1) {//更新后分数为一位数 4
                // The total's tens and units digits, for example 4 and 0 for "40"; tSTrue keeps a
                // copy of the tens digit for the later comparisons.
                String scoreTrue = score.substring(0, 1);
                String prefixFloat = score.substring(1, 2);
                int tScoreTrue = Integer.parseInt(scoreTrue);
                int tPrefixFloat = Integer.parseInt(prefixFloat);
                int tSTrue = tScoreTrue;//保存最高位的值
                if (!".".equals(updateScore)) {
                    // The typed digit equals the tens digit. Units up to the total's units digit
                    // are enabled, plus the dot: total 40 with 4 typed allows only 0 and the dot.
                    // The dot key is first painted faded by the else branch and then painted over
                    // at full strength below.
                    if (tScoreTrue == Integer.parseInt(updateScore)) {
                        if (!".".equals(num) && tPrefixFloat >= Integer.parseInt(num)) {
                            clickableList.add(num);
                            drawKeyBackground(key, canvas, mKeyBackground);
                            drawKeyValueColor(key, canvas, num, otherFontColor, fontSize2);
                        } else {
                            drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                            drawKeyValueColorAlpha(key, canvas, num, otherFontColor, fontSize2);
                        }
                        if (".".equals(num)) {
                            clickableList.add(num);
                            drawKeyBackground(key, canvas, mKeyBackground);
                            drawKeyValueColor(key, canvas, num, otherFontColor, fontSize2);
                        }
                        return;
                    }
                }
                if (!".".equals(updateScore)) {
                    // The typed digit is above the tens digit, so only the dot is enabled: total
                    // 40 with 7 typed allows only 7. next.
                    if (tSTrue < Integer.parseInt(updateScore)) {
                        if ((".".equals(num))) {
                            clickableList.add(num);
                            drawKeyBackground(key, canvas, mKeyBackground);
                            drawKeyValueColor(key, canvas, num, otherFontColor, fontSize2);
                        } else {
                            drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                            drawKeyValueColorAlpha(key, canvas, num, otherFontColor, fontSize2);
                        }
                        return;
                    }
                }

                if (!".".equals(updateScore)) {
                    // The typed digit is below the tens digit, so every key, the dot included, is
                    // enabled: total 40 with 3 typed allows 30 to 39 or 3. next.
                    if (tSTrue > Integer.parseInt(updateScore)) {
                        clickableList.add(num);
                        drawKeyBackground(key, canvas, mKeyBackground);
                        drawKeyValueColor(key, canvas, num, otherFontColor, fontSize2);
                    }
                }

            }
            if (updateLen == 2) {//更新后分数为两位数 4. && 12
                String updateTrue = updateScore.substring(0, 1);
                String prefixFloat = updateScore.substring(1, 2);
                String scoreTrue = score.substring(0, 1);
                String scorePrefixFloat = score.substring(1, 2);


                // A digit then a dot: every digit is enabled for the decimal and the dot is faded,
                // so 3. typed allows 3.0 to 3.9.
                if (".".equals(prefixFloat)) {
                    if (".".equals(num)) {
                        drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                        drawKeyValueColorAlpha(key, canvas, num, otherFontColor, fontSize2);
                    } else {
                        clickableList.add(num);
                        drawKeyBackground(key, canvas, mKeyBackground);
                        drawKeyValueColor(key, canvas, num, otherFontColor, fontSize2);
                    }
                } else {
                    if (!".".equals(prefixFloat)) {
                        // Two digits equal to the total, such as 40 under 40, fade every key. Any
                        // other two digits enable only the dot, so 35 allows 35. next.
                        if (scoreTrue.equals(updateTrue) && scorePrefixFloat.equals(prefixFloat)) {//如果 没有输入小数点
                            drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                            drawKeyValueColorAlpha(key, canvas, num, otherFontColor, fontSize2);
                        } else {
                            if (!".".equals(prefixFloat)) {
                                if (".".equals(num)) {
                                    clickableList.add(num);
                                    drawKeyBackground(key, canvas, mKeyBackground);
                                    drawKeyValueColor(key, canvas, num, otherFontColor, fontSize2);
                                } else {
                                    drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                                    drawKeyValueColorAlpha(key, canvas, num, otherFontColor, fontSize2);
                                }
                            }


                        }
                    }
                }
            }
            // If the third character is a dot, as in 35., the digits are enabled for one decimal
            // and the dot is faded. Otherwise the value already has a decimal, as in 3.5, and
            // every key is faded.
            if (updateLen == 3) {//更新后分数为三位数 4.5 && 12.
                String thirdChar = updateScore.substring(2, 3);

                if (".".equals(thirdChar) && ".".equals(num)) {//已经输入小数点 继续输入小数点失效
                    drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                    drawKeyValueColorAlpha(key, canvas, num, otherFontColor, fontSize2);
                } else if (".".equals(thirdChar) && !".".equals(num)) {
                    clickableList.add(num);
                    drawKeyBackground(key, canvas, mKeyBackground);
                    drawKeyValueColor(key, canvas, num, otherFontColor, fontSize2);
                } else if (!".".equals(thirdChar)) {
                    drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                    drawKeyValueColorAlpha(key, canvas, num, otherFontColor, fontSize2);
                }
            }
            // Four characters, such as 12.5, form a complete value, so every key is faded.
            if (updateLen == 4) {//更新后分数为四位数 12.5
                drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                drawKeyValueColorAlpha(key, canvas, num, otherFontColor, fontSize2);

            }
        }
    }

    /**
     * The int is a drawable resource id; the drawable is stretched over the key's rectangle in
     * view coordinates.
     */
    private void drawKeyBackground(Keyboard.Key key, Canvas canvas, int color) {
        Drawable npd = getResources().getDrawable(color);
        npd.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        npd.draw(canvas);

    }

    /**
     * 透明度设置
     */
    private void drawKeyBackgroundAlpha(Keyboard.Key key, Canvas canvas, int color) {
        Drawable npd = getResources().getDrawable(color);
        // An alpha of 44 out of 255 gives disabled keys their faded background.
        npd.setAlpha(44);
        npd.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        npd.draw(canvas);

    }

    /**
     * Stretches the shouqi drawable over the whole key.
     */
    private void drawKeyIcon(Keyboard.Key key, Canvas canvas) {
        Drawable npd = getResources().getDrawable(R.drawable.shouqi);
        npd.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        npd.draw(canvas);
    }

    private void drawKeyValueColor(Keyboard.Key key, Canvas canvas, String value, int color, int fontSize) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(fontSize);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT);
        // Text is centered horizontally on the key, with its baseline two thirds of the way down;
        // a 90-pixel key at y puts it at y + 60.
        canvas.drawText(value, key.x + (key.width / 2), (float) (key.y
                + ((double) key.height / 1.5)), paint);

    }

    private void drawKeyValueColors(Keyboard.Key key, Canvas canvas, String value, int color, int code) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(code);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT);
        // Same as drawKeyValueColor except the baseline is at height/1.8, so a 90-pixel key puts
        // it at y + 50; most function labels use this method.
        canvas.drawText(value, key.x + (key.width / 2), (float) (key.y
                + ((double) key.height / 1.8)), paint);

    }

    /**
     * 透明度设置
     */
    private void drawKeyValueColorAlpha(Keyboard.Key key, Canvas canvas, String value, int color, int code) {
        Paint paint = new Paint();
        paint.setColor(color);
        // Called after setColor, this replaces the color's alpha, so disabled labels draw at 77
        // out of 255.
        paint.setAlpha(77);
        paint.setTextSize(code);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT);
        canvas.drawText(value, key.x + (key.width / 2), (float) (key.y
                + ((double) key.height / 1.5)), paint);

    }


    /**
     * Press, release, text and swipe events do nothing here; only onKey handles keys.
     */
    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Each function key is forwarded to its own callback, and only when a listener is set. The
        // codes are distinct, so at most one of these ifs matches.
        if (primaryCode == KEYCODE_CLOSE) {
            if (mOnKeyboardListener != null) {
                mOnKeyboardListener.onCloseKeyEvent();
            }
        }
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (mOnKeyboardListener != null) {
                mOnKeyboardListener.onDeleteKeyEvent();
                // Clearing the typed text sends the next draw back through drawBg. This method
                // does not invalidate the view, and clickableList keeps its entries.
                updateScore = "";
            }

        }

        if (primaryCode == KEYCODE_CHANGE) {
            if (mOnKeyboardListener != null) {
                // Passes the boolean returned by AppUtil.getscreen to the listener.
                mOnKeyboardListener.onChangeKeyEvent(AppUtil.getscreen());
            }

        }
        if (primaryCode == KEYCODE_FULL_MARK) {
            if (mOnKeyboardListener != null) {
                mOnKeyboardListener.onFullMarkKeyEvent();
            }

        }
        if (primaryCode == KEYCODE_OK) {
            if (mOnKeyboardListener != null) {
                mOnKeyboardListener.onSureKeyEvent();
            }

        }
        if (primaryCode == KEYCODE_ERROR) {
            if (mOnKeyboardListener != null) {
                mOnKeyboardListener.onSendErrorKeyEvent();
            }

        }
        // Only a digit or "." reaches this path. It is inserted only if the last onDraw drew it at
        // full opacity: clickableList holds those keys, and keyMap turns each into its character
        // code. keyList keeps growing with every press until setValue or setUpdateValue clears it,
        // but repeats do not change the contains check.
        if (primaryCode != Keyboard.KEYCODE_DELETE
                && primaryCode != KEYCODE_CHANGE && primaryCode != KEYCODE_FULL_MARK
                && primaryCode != KEYCODE_OK && primaryCode != KEYCODE_ERROR
                && primaryCode != KEYCODE_CLOSE && primaryCode != KEYCODE_NULL_1
                && primaryCode != KEYCODE_NULL_2 && primaryCode != KEYCODE_NULL_3) {
            if (mOnKeyboardListener != null) {
                // Each press appends the codes of every clickableList entry; entries 0 and . add
                // 48 and 46. contains then compares primaryCode by value after boxing.
                for (int i = 0; i < clickableList.size(); i++) {
                    keyList.add((keyMap.get(clickableList.get(i))));
                }
                if (keyList.contains(primaryCode)) {
                    // The cast turns the code back into its character, so 49 becomes 1.
                    mOnKeyboardListener.onInsertKeyEvent(Character.toString((char) primaryCode));
                }
            }
        }

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }

    //外部监听接口
    public interface IOnKeyboardListener {
        /**
         * 删除按钮被点击后回调
         */
        void onDeleteKeyEvent();

        /**
         * 切换横竖屏按钮
         */
        void onChangeKeyEvent(boolean boo);

        /**
         * 满分按钮
         */
        void onFullMarkKeyEvent();

        /**
         * 插入按钮被点击后回调
         *
         * @param primaryCode 按钮对应的字符
         */
        void onInsertKeyEvent(String primaryCode);

        /**
         * 确定按钮被点击后回调
         */
        void onSureKeyEvent();

        /**
         * 提交异常按钮回调
         */
        void onSendErrorKeyEvent();

        /**
         * 关闭按钮被点击后回调
         */
        void onCloseKeyEvent();
    }


}
