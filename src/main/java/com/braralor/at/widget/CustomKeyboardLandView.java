/*
 * A score keypad built on Android's KeyboardView: it repaints each digit and "." key as solid or
 * dimmed from a maximum score and the partial input, and passes key presses on to a listener. init
 * loads the layout and colours and registers the view as its own action listener. setValue sets
 * the maximum, setUpdateValue supplies the typed text, and both call invalidate so that onDraw
 * repaints. During drawing, drawBg (no input yet) or drawUpdateBg (some input) picks each key's
 * look and records the allowed values in clickableList. onKey maps those values to codes through
 * keyMap and inserts a digit only if its code is allowed. setValue must run before the first draw,
 * because both draw helpers read score's length.
 */
package com.braralor.at.widget;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view is its own OnKeyboardActionListener, registered in init, so every key press lands in
 * onKey below.
 */
public class CustomKeyboardLandView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {

    /**
     * Placeholder codes: onDraw never paints them, and onKey leaves them out of both function
     * handling and digit insertion.
     */
    private static final int KEYCODE_NULL_1 = -10000;// 按键1  占位
    private static final int KEYCODE_NULL_2 = -10001;// 按键2  占位
    private static final int KEYCODE_NULL_3 = -10002;// 按键3  占位

    /**
     * Function key codes are negative, so they cannot match the positive character codes 46 to 57
     * used by the digit and "." keys. onDraw labels each one, and onKey routes each one to its own
     * listener method.
     */
    private static final int KEYCODE_FULL_MARK = -100;// 满分
    private static final int KEYCODE_ERROR = -101;// 提交异常
    private static final int KEYCODE_OK = -102;// 确定
    private static final int KEYCODE_CHANGE = -103;// 切换横屏
    private static final int KEYCODE_CLOSE = -104;// 关闭

    /**
     * Built in init from R.xml.keyboard and installed with setKeyboard; onDraw reads the keys back
     * through getKeyboard.
     */
    private Keyboard keyboard;// 键盘

    /**
     * mKeyBackground, mDeleteBackground and mSureBackground hold drawable resource ids, not
     * colors. They are passed to drawKeyBackground.
     */
    private int mKeyBackground;// 数字按键背景
    /**
     * Read from the keyFontColor styled attribute, defaulting to white; used only for the OK key
     * label.
     */
    private int mSureFontColor;// 确定按键字体颜色
    private int mDeleteBackground;// 功能按键背景
    /**
     * Read from keyOtherFontColor, defaulting to a dark grey; used for digit labels and for every
     * function label except OK.
     */
    private int otherFontColor;// 其他字体颜色
    /**
     * Drawable resource id painted behind the OK key only.
     */
    private int mSureBackground;

    /**
     * Stays null until setIOnKeyboardListener is called; every branch in onKey checks for null, so
     * presses before that do nothing.
     */
    private IOnKeyboardListener mOnKeyboardListener;

    /**
     * Maximum score as text. The draw helpers handle only lengths 1 and 2 and parse single
     * characters of it with Integer.parseInt, so each of those characters must be a digit.
     */
    private String score;
    /**
     * Current typed input, where "" means none; onDraw uses its length to choose between
     * drawUpdateBg and drawBg.
     */
    private String updateScore = "";
    private Canvas canvas;
    /**
     * clickableList and keyList are cleared only in setValue and setUpdateValue. Each draw and key
     * press appends again, so repeats build up, which contains() does not mind. A key enabled by
     * an earlier draw stays typable until the next reset.
     */
    private List<String> clickableList = new ArrayList();// 可输入的按键值
    private List<String> clickList = new ArrayList();
    private List<Integer> keyList = new ArrayList();// 可输入的按键码
    /**
     * Filled by a field initializer, so the map exists before either constructor body calls init.
     */
    private Map<String, Integer> keyMap =  getKeyMap();

    /**
     * Two-argument constructor used for XML inflation; it passes 0 as the default style attribute
     * to init.
     */
    public CustomKeyboardLandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public CustomKeyboardLandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    /**
     * Sets a new maximum and drops all input. For example, setValue("8") clears updateScore, so
     * the next draw goes through drawBg and allows keys 0 to 8.
     */
    public void setValue(String value) {
        clickableList.clear();
        keyList.clear();
        updateScore = "";
        this.score = value;
        invalidate();
    }

    /**
     * Keeps the maximum and replaces the input text. Clearing both lists stops keys allowed under
     * the previous input from staying typable, and the following draw rebuilds them.
     */
    public void setUpdateValue(String value) {
        clickableList.clear();
        keyList.clear();
        this.updateScore = value;
        invalidate();
    }
    /**
     * Maps each key label to its character code, the same code onDraw tests on the layout's keys
     * (for example "1" to 49, the code of '1'). onKey uses it to turn clickableList labels into
     * codes it can compare with primaryCode.
     */
    private Map<String,Integer> getKeyMap(){
        Map<String,Integer> map = new HashMap<>();
        map.put("1",49);
        map.put("2",50);
        map.put("3",51);
        map.put("4",52);
        map.put("5",53);
        map.put("6",54);
        map.put("7",55);
        map.put("8",56);
        map.put("9",57);
        map.put(".",46);
        map.put("0",48);
        return map;
    }
    /**
     * Reads the two font colours from styled attributes and recycles the TypedArray once they are
     * read. The three backgrounds are fixed drawable ids. It then installs the keyboard with key
     * previews turned off.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyboardView, defStyleAttr, 0);
        //确定键字体颜色
        mSureFontColor = a.getColor(R.styleable.KeyboardView_keyFontColor, Color.parseColor("#ffffff"));
        //输入键背景
        mKeyBackground = R.drawable.key_bg2;
        //删除键背景
        mDeleteBackground = R.drawable.key_bg;
        //确定键背景
        mSureBackground = R.drawable.key_bg3;
        //其他字体颜色
        otherFontColor = a.getColor(R.styleable.KeyboardView_keyOtherFontColor, Color.parseColor("#292929"));
        // 回收
        a.recycle();

        keyboard = new Keyboard(context, R.xml.keyboard);

        setKeyboard(keyboard);
        setEnabled(true);
        setPreviewEnabled(false);
        // Without this registration onKey would never run, so no insert or function events would
        // reach the listener.
        setOnKeyboardActionListener(this);
    }

    /**
     * super.onDraw paints the default keys first, and this method paints over them. The first
     * if-chain handles the digit and "." keys. The second chain runs on its own and handles the
     * function keys, so a key is matched by at most one branch of each chain.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        // Read once per draw, so every digit key in a single pass goes through the same helper.
        int updatescoreLength =updateScore.length();
        List<Keyboard.Key> keys = getKeyboard().getKeys();
        for (Keyboard.Key key : keys) {
            if (key.codes[0] == 49) {
                if (updatescoreLength > 0) {
                    drawUpdateBg(key, canvas, "1");
                } else {
                    drawBg(key, canvas, "1");
                }
            } else if (key.codes[0] == 50) {
                if (updatescoreLength > 0) {
                    drawUpdateBg(key, canvas, "2");
                } else {
                    drawBg(key, canvas, "2");
                }
            } else if (key.codes[0] == 51) {
                if (updatescoreLength > 0) {
                    drawUpdateBg(key, canvas, "3");
                } else {
                    drawBg(key, canvas, "3");
                }
            } else if (key.codes[0] == 52) {
                if (updatescoreLength > 0) {
                    drawUpdateBg(key, canvas, "4");
                } else {
                    drawBg(key, canvas, "4");
                }
            } else if (key.codes[0] == 53) {
                if (updatescoreLength > 0) {
                    drawUpdateBg(key, canvas, "5");
                } else {
                    drawBg(key, canvas, "5");
                }
            } else if (key.codes[0] == 54) {
                if (updatescoreLength > 0) {
                    drawUpdateBg(key, canvas, "6");
                } else {
                    drawBg(key, canvas, "6");
                }
            } else if (key.codes[0] == 55) {
                if (updatescoreLength > 0) {
                    drawUpdateBg(key, canvas, "7");
                } else {
                    drawBg(key, canvas, "7");
                }
            } else if (key.codes[0] == 56) {
                if (updatescoreLength > 0) {
                    drawUpdateBg(key, canvas, "8");
                } else {
                    drawBg(key, canvas, "8");
                }
            } else if (key.codes[0] == 57) {
                if (updatescoreLength > 0) {
                    drawUpdateBg(key, canvas, "9");
                } else {
                    drawBg(key, canvas, "9");
                }
            } else if (key.codes[0] == 46) {
                if (updatescoreLength > 0) {
                    drawUpdateBg(key, canvas, ".");
                } else {
                    drawBg(key, canvas, ".");
                }
            } else if (key.codes[0] == 48) {
                if (updatescoreLength > 0) {
                    drawUpdateBg(key, canvas, "0");
                } else {
                    drawBg(key, canvas, "0");
                }
            }
            // Function keys are drawn the same way whatever the score. Labels use
            // drawKeyValueColors, which sits higher (height/1.8), except the switch key, which
            // uses drawKeyValueColor (height/1.5). OK is drawn at size 60 against 35 for the
            // others.
            if (key.codes[0] == KEYCODE_FULL_MARK) {
                drawKeyBackground(key, canvas, mDeleteBackground);// 满分
                drawKeyValueColors(key, canvas, "满分", otherFontColor, 35);
            } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                drawKeyBackground(key, canvas, mDeleteBackground);// 清除
                drawKeyValueColors(key, canvas, "清除", otherFontColor, 35);
            } else if (key.codes[0] == KEYCODE_ERROR) {
                drawKeyBackground(key, canvas, mDeleteBackground);// 提交异常
                drawKeyValueColors(key, canvas, "提交异常", otherFontColor, 35);
            } else if (key.codes[0] == KEYCODE_OK) {
                drawKeyBackground(key, canvas, mSureBackground);// 确定
                drawKeyValueColors(key, canvas, "确定", mSureFontColor, 60);
            } else if (key.codes[0] == KEYCODE_CHANGE) {
                drawKeyBackground(key, canvas, mDeleteBackground);// 切换
                drawKeyValueColor(key, canvas, "切换横屏", otherFontColor, 35);
            } else if (key.codes[0] == KEYCODE_CLOSE) {
                // The close key gets only an image, with no text.
                drawKeyBackground(key, canvas, R.drawable.shoouqi);// 关闭键盘
            }
        }
    }

    /**
     * Runs when there is no input yet. With a one-digit maximum such as "7", keys 0 to 7 are drawn
     * solid and allowed, while 8, 9 and "." are dimmed. With a two-digit maximum, every digit is
     * allowed and "." is dimmed. For any other length the method draws nothing and allows nothing.
     */
    private void drawBg(Keyboard.Key key, Canvas canvas, String value) {
        int length = score.length();
        if (length == 1) {
            int scored = Integer.parseInt(score);
            // "." is checked first because Integer.parseInt(".") would throw
            // NumberFormatException.
            if (!".".equals(value) && scored >= Integer.parseInt(value)) {
                clickableList.add(value);
                drawKeyBackground(key, canvas, mKeyBackground);
                drawKeyValueColor(key, canvas, value, otherFontColor, 60);
            }
            // A leading "." is never allowed, so it is always dimmed here.
            if (".".equals(value)) {
                drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                drawKeyValueColorAlpha(key, canvas, value, otherFontColor, 60);
            }
            if (!".".equals(value) && scored < Integer.parseInt(value)) {
                drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                drawKeyValueColorAlpha(key, canvas, value, otherFontColor, 60);
            }

        }
        // A two-digit maximum allows any first digit; drawUpdateBg then limits what can follow.
        // For example, with "15", typing 7 leaves only "." allowed.
        if (length == 2) {
            if (".".equals(value)) {
                drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                drawKeyValueColorAlpha(key, canvas, value, otherFontColor, 60);
            } else {
                clickableList.add(value);
                drawKeyBackground(key, canvas, mKeyBackground);
                drawKeyValueColor(key, canvas, value, otherFontColor, 60);
            }
        }
    }

    /**
     * Decides which keys stay usable once some input exists, using the max score and the partial
     * input in updateScore. Only keys drawn solid here add their value to clickableList and can be
     * typed; dimmed keys stay blocked. Combinations not matched below draw nothing over the
     * default key.
     */
    private void drawUpdateBg(Keyboard.Key key, Canvas canvas, String value) {
        // All length checks below compare against this single read of updateScore.
        int updatescorelength = updateScore.length();
        // One-digit maximum: whole numbers stay single-digit, with at most one decimal digit.
        if (score.length() == 1) {
            if (updatescorelength == 1) {
                int scored = Integer.parseInt(score);
                if (!".".equals(updateScore)) {
                    // Input below the maximum, for example maximum "8" and input "5": only "." is
                    // allowed, because a second digit would make 50 or more.
                    if (scored > Integer.parseInt(updateScore)) {
                        if (".".equals(value)) {
                            clickableList.add(value);
                            drawKeyBackground(key, canvas, mKeyBackground);
                            drawKeyValueColor(key, canvas, value, otherFontColor, 60);
                        } else {
                            drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                            drawKeyValueColorAlpha(key, canvas, value, otherFontColor, 60);
                        }
                    }
                }
                if (!".".equals(updateScore)) {
                    // Input equal to the maximum, for example "8" typed for "8": every key is
                    // dimmed. The return skips the checks below.
                    if (scored == Integer.parseInt(updateScore)) {
                        drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                        drawKeyValueColorAlpha(key, canvas, value, otherFontColor, 60);
                        return;
                    }
                }
            }
            if (updatescorelength == 2) {
                String inputFirst = updateScore.substring(0, 1);
                String inputSecond = updateScore.substring(1, 2);
                // Input like "5." with maximum "8": any digit may follow as the decimal, and "."
                // is dimmed.
                if (".".equals(inputSecond)) {
                    if (Integer.parseInt(inputFirst) < Integer.parseInt(score)) {
                        if (".".equals(value)) {
                            drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                            drawKeyValueColorAlpha(key, canvas, value, otherFontColor, 60);
                        } else {
                            clickableList.add(value);
                            drawKeyBackground(key, canvas, mKeyBackground);
                            drawKeyValueColor(key, canvas, value, otherFontColor, 60);
                        }
                        return;
                    }
                }
                if (".".equals(inputSecond)) {
                    // Input "8." with maximum "8": every key is dimmed, so nothing can follow the
                    // decimal point.
                    if (Integer.parseInt(inputFirst) == Integer.parseInt(score)) {
                        drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                        drawKeyValueColorAlpha(key, canvas, value, otherFontColor, 60);
                        return;
                    }
                }
            }
            // Three characters, such as "5.5", is the longest input for a one-digit maximum, so
            // every key is dimmed.
            if (updatescorelength == 3) {
                drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                drawKeyValueColorAlpha(key, canvas, value, otherFontColor, 60);
            }
        }
        // Two-digit maximum, for example "15".
        if (score.length() == 2) {
            if (updatescorelength == 1) {
                String maxFirst = score.substring(0, 1);
                String maxSecond = score.substring(1, 2);
                int maxTens = Integer.parseInt(maxFirst);
                int maxOnes = Integer.parseInt(maxSecond);
                if (!".".equals(updateScore)) {
                    // Input "1" for "15": digits 0 to 5 are solid and 6 to 9 are dimmed. The "."
                    // key first falls into the else and is dimmed, then the block below repaints
                    // it solid and allows it, so "." ends up usable.
                    if (maxTens == Integer.parseInt(updateScore)) {
                        if (!".".equals(value) && maxOnes >= Integer.parseInt(value)) {
                            clickableList.add(value);
                            drawKeyBackground(key, canvas, mKeyBackground);
                            drawKeyValueColor(key, canvas, value, otherFontColor, 60);
                        } else {
                            drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                            drawKeyValueColorAlpha(key, canvas, value, otherFontColor, 60);
                        }
                        if (".".equals(value)) {
                            clickableList.add(value);
                            drawKeyBackground(key, canvas, mKeyBackground);
                            drawKeyValueColor(key, canvas, value, otherFontColor, 60);
                        }
                        return;
                    }
                }
                if (!".".equals(updateScore)) {
                    // Input "7" for "15": a second digit would give 70 or more, so only "." is
                    // allowed.
                    if (maxTens < Integer.parseInt(updateScore)) {
                        if (".".equals(value)) {
                            clickableList.add(value);
                            drawKeyBackground(key, canvas, mKeyBackground);
                            drawKeyValueColor(key, canvas, value, otherFontColor, 60);
                        } else {
                            drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                            drawKeyValueColorAlpha(key, canvas, value, otherFontColor, 60);
                        }
                        return;
                    }
                }

                if (!".".equals(updateScore)) {
                    // Input "1" for "25": every digit and "." stays allowed. There is no return,
                    // because this is the last check for one-character input.
                    if (maxTens > Integer.parseInt(updateScore)) {
                        clickableList.add(value);
                        drawKeyBackground(key, canvas, mKeyBackground);
                        drawKeyValueColor(key, canvas, value, otherFontColor, 60);

                    }
                }
            }
            if (updatescorelength == 2) {
                String inputFirst = updateScore.substring(0, 1);
                String inputSecond = updateScore.substring(1, 2);

                String maxFirst = score.substring(0, 1);
                String maxSecond = score.substring(1, 2);
                // Input such as "1." can take any decimal digit, and "." is dimmed.
                if (".".equals(inputSecond)) {
                    if (".".equals(value)) {
                        drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                        drawKeyValueColorAlpha(key, canvas, value, otherFontColor, 60);
                    } else {
                        clickableList.add(value);
                        drawKeyBackground(key, canvas, mKeyBackground);
                        drawKeyValueColor(key, canvas, value, otherFontColor, 60);
                    }
                } else {
                    if (!".".equals(inputSecond)) {
                        // Input equal to the maximum, such as "15" for "15", dims every key. Any
                        // other two digits, such as "12", leave only "." allowed.
                        if (maxFirst.equals(inputFirst) && maxSecond.equals(inputSecond)) {
                            drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                            drawKeyValueColorAlpha(key, canvas, value, otherFontColor, 60);
                        } else {
                            if (!".".equals(inputSecond)) {
                                if (".".equals(value)) {
                                    clickableList.add(value);
                                    drawKeyBackground(key, canvas, mKeyBackground);
                                    drawKeyValueColor(key, canvas, value, otherFontColor, 60);
                                } else {
                                    drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                                    drawKeyValueColorAlpha(key, canvas, value, otherFontColor, 60);
                                }
                            }
                        }
                    }
                }
            }
            if (updatescorelength == 3) {
                String inputThird = updateScore.substring(2, 3);
                // Input "12." allows a decimal digit and dims "." again. Input such as "1.5" dims
                // everything, so one decimal digit is the limit.
                if (".".equals(inputThird)) {
                    if (".".equals(value)) {
                        drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                        drawKeyValueColorAlpha(key, canvas, value, otherFontColor, 60);
                    } else {
                        clickableList.add(value);
                        drawKeyBackground(key, canvas, mKeyBackground);
                        drawKeyValueColor(key, canvas, value, otherFontColor, 60);
                    }
                } else {
                    if (!".".equals(inputThird)) {
                        drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                        drawKeyValueColorAlpha(key, canvas, value, otherFontColor, 60);
                    }

                }

            }
            // Four characters, such as "12.5", is the longest input for a two-digit maximum, so
            // every key is dimmed.
            if (updatescorelength == 4) {
                drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                drawKeyValueColorAlpha(key, canvas, value, otherFontColor, 60);
            }
        }
    }

    /**
     * 绘制图片
     *
     * @param key
     * @param canvas
     * @param id
     */
    private void drawKeyBackground(Keyboard.Key key, Canvas canvas, int id) {
        // Stretches the drawable over the key's rectangle, from its x and y to x plus width and y
        // plus height.
        Drawable drawable = getResources().getDrawable(id);
        //设置绘制的边界
        drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        drawable.draw(canvas);
    }

    /**
     * 绘制透明图片
     *
     * @param key
     * @param canvas
     * @param id
     */
    private void drawKeyBackgroundAlpha(Keyboard.Key key, Canvas canvas, int id) {
        Drawable drawable = getResources().getDrawable(id);
        // Same as drawKeyBackground but with the drawable's alpha lowered to mark a key that
        // cannot be typed.
        drawable.setAlpha(44);

        //设置绘制的边界
        drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        drawable.draw(canvas);

    }

    private void drawKeyIcon(Keyboard.Key key, Canvas canvas) {
        Drawable drawable = getResources().getDrawable(R.drawable.shouqi);
        drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        drawable.draw(canvas);
    }

    /**
     * 绘制文字
     *
     * @param key
     * @param canvas
     * @param text
     */
    private void drawKeyValueColor(Keyboard.Key key, Canvas canvas, String text,int color, int size) {

        // A new Paint is built on every call. Align.CENTER puts the text's middle at the key's
        // centre x, and the baseline sits at y + height/1.5. For a 90-pixel key that is 60 pixels
        // below the top.
        Paint paint = new Paint();
        paint.setColor(color);

        paint.setTextSize(size);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT);
        //居中显示
        canvas.drawText(text, key.x + key.width / 2,
                (float) (key.y + key.height / 1.5), paint);

    }

    /**
     * 绘制文字
     *
     * @param key
     * @param canvas
     * @param text
     */
    private void drawKeyValueColors(Keyboard.Key key, Canvas canvas, String text,int color, int size) {

        // Same as drawKeyValueColor but with the baseline at height/1.8, which is 50 pixels down
        // for a 90-pixel key, so function labels sit higher.
        Paint paint = new Paint();
        paint.setColor(color);

        paint.setTextSize(size);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT);
        //居中显示
        canvas.drawText(text, key.x +key.width / 2,
                (float) (key.y + key.height / 1.8), paint);

    }
    /**
     * 绘制透明文字
     *
     * @param key
     * @param canvas
     * @param text
     */
    private void drawKeyValueColorAlpha(Keyboard.Key key, Canvas canvas, String text,int color, int size) {
        Paint paint = new Paint();
        paint.setColor(color);
        // setAlpha comes after setColor because setColor also sets the alpha from the colour's own
        // alpha channel and would undo the dimming.
        paint.setAlpha(77);//透明
        paint.setTextSize(size);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT);
        //居中显示
        canvas.drawText(text, key.x + key.width / 2,
                (float) (key.y + key.height / 1.5), paint);

    }

    /**
     * The press, release, text and swipe callbacks are required by the interface and do nothing;
     * all behaviour is in onKey.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Each function code is tested on its own, and each call needs a listener to be set.
        if (primaryCode == KEYCODE_CLOSE && mOnKeyboardListener != null) {
            mOnKeyboardListener.onCloseKeyEvent();
        }
        if (primaryCode == Keyboard.KEYCODE_DELETE && mOnKeyboardListener != null) {
            mOnKeyboardListener.onDeleteKeyEvent();
            // Clearing the input means the next onDraw goes through drawBg. clickableList and
            // keyList are not cleared here, and this branch does not call invalidate.
            updateScore = "";
        }
        if (primaryCode == KEYCODE_CHANGE && mOnKeyboardListener != null) {
            // Passes AppUtil.getscreen()'s result straight through as the isLandscape argument.
            mOnKeyboardListener.onChangeKeyEvent(AppUtil.getscreen());
        }
        if (primaryCode == KEYCODE_FULL_MARK && mOnKeyboardListener != null) {
            mOnKeyboardListener.onFullMarkKeyEvent();
        }
        if (primaryCode == KEYCODE_OK && mOnKeyboardListener != null) {
            mOnKeyboardListener.onSureKeyEvent();
        }
        if (primaryCode == KEYCODE_ERROR && mOnKeyboardListener != null) {
            mOnKeyboardListener.onSendErrorKeyEvent();
        }
        // Any code that is neither a function key nor a placeholder is treated as a typed
        // character.
        if (primaryCode != KEYCODE_ERROR && primaryCode != KEYCODE_OK && primaryCode != KEYCODE_FULL_MARK && primaryCode != KEYCODE_CHANGE && primaryCode != Keyboard.KEYCODE_DELETE && primaryCode != KEYCODE_CLOSE &&
                primaryCode != KEYCODE_NULL_1&& primaryCode != KEYCODE_NULL_2&& primaryCode != KEYCODE_NULL_3) {
            if (mOnKeyboardListener != null) {
                // Every value in clickableList comes from the digit or "." branches of onDraw, so
                // keyMap.get always finds it. keyList is extended here, not replaced.
                for (int i=0;i<clickableList.size();i++){
                    int key = keyMap.get(clickableList.get(i));
                    keyList.add(key);
                    }
                    if (keyList.contains(primaryCode)) {
                        // The code is turned back into its character, so 53 becomes "5" and 46
                        // becomes ".".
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

    /**
     * Replaces any earlier listener; passing null turns off all callbacks from onKey.
     */
    public void setIOnKeyboardListener(IOnKeyboardListener onKeyboardListener) {
        mOnKeyboardListener = onKeyboardListener;
    }

    /**
     * Callbacks fired from onKey, one for each function key, plus onInsertKeyEvent for each
     * allowed character as a one-character string.
     */
    public interface IOnKeyboardListener {
        void onDeleteKeyEvent();// 删除按键

        void onFullMarkKeyEvent();// 满分

        void onCloseKeyEvent();// 隐藏键盘

        void onSureKeyEvent();// 确定

        /**
         * Fired by the KEYCODE_ERROR key, labelled "提交异常".
         */
        void onSendErrorKeyEvent();

        void onInsertKeyEvent(String text);// 插入

        /**
         * Receives the value of AppUtil.getscreen() when the switch key is pressed.
         */
        void onChangeKeyEvent(boolean isLandscape);// 切换横屏

    }
}
