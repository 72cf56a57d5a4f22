/*
 * Draws a score-entry number pad over a stock KeyboardView layout and reports presses to an
 * IOnKeyboardListener. The caller sets the maximum score with setValue and the text typed so far
 * with setUpdateValue. Each setter clears the allowed-key lists and schedules a redraw. onDraw
 * then sends every digit and '.' key to drawBg when the input is empty, or to drawUpdateBg when it
 * is not. Those methods paint each key and record the legal ones in clickableList, which onKey
 * reads when a key is pressed. A digit is therefore only forwarded once a draw has run after the
 * last setter call.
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
import android.inputmethodservice.Keyboard.Key;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.braralor.at.R;
import com.braralor.at.util.AppUtil;
import com.braralor.at.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Number pad for entering a score up to a maximum. Keys that may legally come next are drawn
 * opaque and recorded in clickableList. The rest are drawn at low alpha. onKey forwards a digit or
 * '.' only if it was recorded.
 */
public class CustomKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {

    /**
     * 自定义功能键值
     */
    private static final int KEYCODE_FULL_MARK = -100;
    /**
     * These negative codes are matched against key.codes[0] in onDraw to pick a label and
     * background, and against primaryCode in onKey to pick a listener callback.
     */
    private static final int KEYCODE_ERROR = -101;
    private static final int KEYCODE_CHANGE = -103;
    private static final int KEYCODE_OK = -102;
    private static final int KEYCODE_CLOSE = -104;

    /**
     * The three NULL codes have no branch in onDraw and no callback in onKey. Listing them in
     * onKey's exclusion keeps them out of the insert path.
     */
    private static final int KEYCODE_NULL_1 = -10000;
    private static final int KEYCODE_NULL_2 = -10001;
    private static final int KEYCODE_NULL_3 = -10002;

    private Canvas canvas;
    /**
     * mDeleteBackground, mKeyBackground and mSureBackground hold drawable resource ids set
     * in init, not colors. They are passed to drawKeyBackground.
     */
    private int mDeleteBackground;
    /**
     * Maximum score as typed characters. The field starts null, and drawBg and drawUpdateBg call
     * length() on it, so setValue must run before the first draw.
     */
    private String score;
    /**
     * Characters entered so far. An empty string selects drawBg in onDraw, and any other content
     * selects drawUpdateBg. onKey resets it on delete.
     */
    private String updateScore = "";
    private Keyboard keyboard;
    private int mKeyBackground;
    private int mSureFontColor;
    private int mSureBackground;
    private int otherFontColor;
    /**
     * Labels found legal during draws. Each onDraw appends again without clearing, so a label can
     * appear several times. onKey only checks membership.
     */
    private List<String> clickableList = new ArrayList<>();

    private List<String> clickList = new ArrayList<>();
    /**
     * Built once per instance. It maps each pad label to its character code, for example "." to
     * 46, so onKey can compare labels with primaryCode.
     */
    private Map<String, Integer> keyMap = getKeyMap();
    /**
     * Character codes built from clickableList inside onKey. A pressed digit or '.' is forwarded
     * only if its code is found here.
     */
    private List<Integer> keyList = new ArrayList<>();

    /**
     * Starts a new entry against a maximum score. It clears the input and both lists, then
     * requests a redraw, which recomputes the legal first characters through drawBg.
     */
    public void setValue(String score) {
        clickableList.clear();
        keyList.clear();
        updateScore = "";
        this.score = score;
        invalidate();
    }

    /**
     * Replaces the current input and keeps the maximum. The lists are refilled only by the onDraw
     * that invalidate schedules, so a digit pressed before that draw is not forwarded.
     */
    public void setUpdateValue(String score) {
        clickableList.clear();
        keyList.clear();
        this.updateScore = score;
        invalidate();

    }

    /**
     * fontSize sizes the function-key labels, and fontSize2 sizes the digit and confirm labels.
     * init overrides both according to orientation.
     */
    private int fontSize = 35;
    private int fontSize2 = 60;

    private Map<String, Integer> getKeyMap() {
        Map<String, Integer> keyMap = new HashMap<>();
        keyMap.put("1", 49);
        keyMap.put("2", 50);
        keyMap.put("3", 51);
        keyMap.put("4", 52);
        keyMap.put("5", 53);
        keyMap.put("6", 54);
        keyMap.put("7", 55);
        keyMap.put("8", 56);
        keyMap.put("9", 57);
        keyMap.put(".", 46);
        keyMap.put("0", 48);
        return keyMap;
    }

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CustomKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only the two font colors come from XML attributes. The three background drawables are
        // fixed.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyboardView, defStyleAttr, 0);
        // The confirm key's text reads keyFontColor and the other keys' text keyOtherFontColor.
        mSureFontColor = a.getColor(R.styleable.KeyboardView_keyFontColor, Color.parseColor("#ffffff"));
        mKeyBackground = R.drawable.key_bg2;
        mDeleteBackground = R.drawable.key_bg;
        mSureBackground = R.drawable.key_bg3;
        otherFontColor = a.getColor(R.styleable.KeyboardView_keyOtherFontColor, Color.parseColor("#292929"));
        a.recycle();
        // Both orientations load the same layout. Only the text sizes differ: 20 and 40 in
        // landscape instead of 35 and 60.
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
        // Key previews are off and the view is its own listener, so every press reaches onKey in
        // this class.
        setPreviewEnabled(false);
        setOnKeyboardActionListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The superclass draws the stock keys first. Everything below paints over them, so the
        // custom backgrounds and labels cover the default key faces.
        super.onDraw(canvas);
        this.canvas = canvas;
        // count only selects the path. drawBg limits the first character, and drawUpdateBg limits
        // the character after the existing input.
        int count = updateScore.length();
        List<Key> keys = getKeyboard().getKeys();
        for (Key key : keys) {
            // Codes 48 to 57 and 46 are the character codes of '0' to '9' and '.', the same values
            // as in keyMap.
            if (key.codes[0] == 49) {
                if (count > 0) {
                    drawUpdateBg(key, canvas, "1");
                } else {
                    drawBg(key, canvas, "1");
                }
            } else if (key.codes[0] == 50) {
                if (count > 0) {
                    drawUpdateBg(key, canvas, "2");
                } else {
                    drawBg(key, canvas, "2");
                }

            } else if (key.codes[0] == 51) {
                if (count > 0) {
                    drawUpdateBg(key, canvas, "3");
                } else {
                    drawBg(key, canvas, "3");
                }

            } else if (key.codes[0] == 52) {
                if (count > 0) {
                    drawUpdateBg(key, canvas, "4");
                } else {
                    drawBg(key, canvas, "4");
                }

            } else if (key.codes[0] == 53) {
                if (count > 0) {
                    drawUpdateBg(key, canvas, "5");
                } else {
                    drawBg(key, canvas, "5");
                }

            } else if (key.codes[0] == 54) {
                if (count > 0) {
                    drawUpdateBg(key, canvas, "6");
                } else {
                    drawBg(key, canvas, "6");
                }

            } else if (key.codes[0] == 55) {
                if (count > 0) {
                    drawUpdateBg(key, canvas, "7");
                } else {
                    drawBg(key, canvas, "7");
                }

            } else if (key.codes[0] == 56) {
                if (count > 0) {
                    drawUpdateBg(key, canvas, "8");
                } else {
                    drawBg(key, canvas, "8");
                }

            } else if (key.codes[0] == 57) {
                if (count > 0) {
                    drawUpdateBg(key, canvas, "9");
                } else {
                    drawBg(key, canvas, "9");
                }

            } else if (key.codes[0] == 46) {
                if (count > 0) {
                    drawUpdateBg(key, canvas, ".");
                } else {
                    drawBg(key, canvas, ".");
                }

            } else if (key.codes[0] == 48) {
                if (count > 0) {
                    drawUpdateBg(key, canvas, "0");
                } else {
                    drawBg(key, canvas, "0");
                }
            }

            // Function keys are drawn the same way whatever the input, and they are never added to
            // clickableList. onKey handles them on their own.
            if (key.codes[0] == KEYCODE_FULL_MARK) {
                drawKeyBackground(key, canvas, mDeleteBackground);
                drawKeyValueColors(key, canvas, "满分", otherFontColor, fontSize);
            } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                drawKeyBackground(key, canvas, mDeleteBackground);
                drawKeyValueColors(key, canvas, "清除", otherFontColor, fontSize);
            } else if (key.codes[0] == KEYCODE_ERROR) {
                drawKeyBackground(key, canvas, mDeleteBackground);
                drawKeyValueColors(key, canvas, "提交异常", otherFontColor, fontSize);
            } else if (key.codes[0] == KEYCODE_OK) {
                drawKeyBackground(key, canvas, mSureBackground);
                // The confirm key alone uses mSureBackground, mSureFontColor and the larger
                // fontSize2.
                drawKeyValueColors(key, canvas, "确定", mSureFontColor, fontSize2);
            } else if (key.codes[0] == KEYCODE_CHANGE) {
                drawKeyBackground(key, canvas, mDeleteBackground);
                // This label uses drawKeyValueColor, so its baseline sits at height/1.5 instead of
                // height/1.8 like the other function labels.
                drawKeyValueColor(key, canvas, "切换横屏", otherFontColor, fontSize);
            } else if (key.codes[0] == KEYCODE_CLOSE) {
                // The close key gets only a drawable and no text.
                drawKeyBackground(key, canvas, R.drawable.keyboard_selector);
            }
        }
    }

    /**
     * Decides which keys are legal as the first character. With a one-digit maximum such as "5",
     * digits 0 to 5 are drawn opaque and recorded, while 6 to 9 and '.' are dimmed. With a
     * two-digit maximum every digit is legal and '.' is dimmed. Any other length draws and records
     * nothing here.
     */
    private void drawBg(Key key, Canvas canvas, String value) {
        int length;
        length = score.length();
        int intvalue;
        /***一位数*/
        if (length == 1) {
            intvalue = Integer.parseInt(score);
            // The '.' test comes first, so Integer.parseInt never receives ".".
            if (!".".equals(value) && intvalue >= Integer.parseInt(value)) {
                clickableList.add(value);
                drawKeyBackground(key, canvas, mKeyBackground);
                drawKeyValueColor(key, canvas, value, otherFontColor, fontSize2);
            }
            if (".".equals(value)) {
                drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                drawKeyValueColorAlpha(key, canvas, value, otherFontColor, fontSize2);
            }
            if (!".".equals(value) && intvalue < Integer.parseInt(value)) {
                drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                drawKeyValueColorAlpha(key, canvas, value, otherFontColor, fontSize2);
            }
        }

        /**
         * 两位数
         */
        if (length == 2) {
            if (".".equals(value)) {
                drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                drawKeyValueColorAlpha(key, canvas, value, otherFontColor, fontSize2);
            } else {
                clickableList.add(value);
                drawKeyBackground(key, canvas, mKeyBackground);
                drawKeyValueColor(key, canvas, value, otherFontColor, fontSize2);
            }
        }
    }

    /**
     * Decides which keys may follow a non-empty input, based on the lengths of the maximum and the
     * input. Several branches return early. An input that matches none of them, such as "7" under
     * maximum "5" or a lone ".", leaves the key as the superclass drew it and records nothing.
     */
    private void drawUpdateBg(Key key, Canvas canvas, String match) {
        int updateLength = updateScore.length();
        if (score.length() == 1 && updateLength == 1) {
            int intvalue = Integer.parseInt(score);
            // A single digit below a one-digit maximum, for example "3" under "5", leaves only '.'
            // legal, because another digit would exceed the maximum.
            if (!".".equals(updateScore) && intvalue > Integer.parseInt(updateScore)) {
                if (".".equals(match)) {
                    clickableList.add(match);
                    drawKeyBackground(key, canvas, mKeyBackground);
                    drawKeyValueColor(key, canvas, match, otherFontColor, fontSize2);
                } else {
                    drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                    drawKeyValueColorAlpha(key, canvas, match, otherFontColor, fontSize2);
                }
            }
            // Input equal to the maximum, for example "5" under "5", dims every key and records
            // nothing.
            if (!".".equals(updateScore) && intvalue == Integer.parseInt(updateScore)) {
                drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                drawKeyValueColorAlpha(key, canvas, match, otherFontColor, fontSize2);
                return;
            }
        }

        // "3." under maximum "5" enables all digits, while "5." dims everything. inputFirst is
        // parsed only when inputSecond is '.', so ".5" never reaches parseInt(inputFirst).
        if (score.length() == 1 && updateLength == 2) {
            String inputFirst = updateScore.substring(0, 1);
            String inputSecond = updateScore.substring(1, 2);

            if (".".equals(inputSecond) && Integer.parseInt(inputFirst) < Integer.parseInt(score)) {
                if (".".equals(match)) {
                    drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                    drawKeyValueColorAlpha(key, canvas, match, otherFontColor, fontSize2);
                } else {
                    clickableList.add(match);
                    drawKeyBackground(key, canvas, mKeyBackground);
                    drawKeyValueColor(key, canvas, match, otherFontColor, fontSize2);
                }
                return;
            }

            if (".".equals(inputSecond) && Integer.parseInt(inputFirst) == Integer.parseInt(score)) {
                drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                drawKeyValueColorAlpha(key, canvas, match, otherFontColor, fontSize2);
                return;
            }
        }

        // Three characters under a one-digit maximum, such as "3.2", form a complete entry, so
        // every key is dimmed.
        if (score.length() == 1 && updateLength == 3) {
            drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
            drawKeyValueColorAlpha(key, canvas, match, otherFontColor, fontSize2);
        }
        /**
         * 10  11  12
         */
        if (score.length() == 2 && updateLength == 1) {
            // The maximum's tens and ones digits, for example 1 and 5 for "15", decide what may
            // follow a single input digit.
            String maxFirst = score.substring(0, 1);
            String maxSecond = score.substring(1, 2);
            int maxTens = Integer.parseInt(maxFirst);
            int maxOnes = Integer.parseInt(maxSecond);

            // Input equal to the tens digit, for example "1" under "15", records the digits 0 to 5
            // and '.'. For '.', the else branch first draws it dimmed and the following if then
            // paints it opaque on top.
            if (!".".equals(updateScore) && maxTens == Integer.parseInt(updateScore)) {
                if (!".".equals(match) && (maxOnes >= Integer.parseInt(match))) {
                    clickableList.add(match);
                    drawKeyBackground(key, canvas, mKeyBackground);
                    drawKeyValueColor(key, canvas, match, otherFontColor, fontSize2);
                } else {
                    drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                    drawKeyValueColorAlpha(key, canvas, match, otherFontColor, fontSize2);
                }
                if (".".equals(match)) {
                    clickableList.add(match);
                    drawKeyBackground(key, canvas, mKeyBackground);
                    drawKeyValueColor(key, canvas, match, otherFontColor, fontSize2);
                }
                return;
            }


            // Input above the tens digit, for example "2" under "15", can only continue as a
            // decimal, so only '.' is legal.
            if (!".".equals(updateScore) && maxTens < Integer.parseInt(updateScore)) {
                if (".".equals(match)) {
                    clickableList.add(match);
                    drawKeyBackground(key, canvas, mKeyBackground);
                    drawKeyValueColor(key, canvas, match, otherFontColor, fontSize2);
                } else {
                    drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                    drawKeyValueColorAlpha(key, canvas, match, otherFontColor, fontSize2);
                }
                return;
            }

            // Input below the tens digit, for example "0" under "15", records every digit and '.'
            // alike.
            if (!".".equals(updateScore) && maxTens > Integer.parseInt(updateScore)) {
                clickableList.add(match);
                drawKeyBackground(key, canvas, mKeyBackground);
                drawKeyValueColor(key, canvas, match, otherFontColor, fontSize2);
            }
        }


        if (score.length() == 2 && updateLength == 2) {
            String inputFirst = updateScore.substring(0, 1);
            String inputSecond = updateScore.substring(1, 2);
            String maxFirst = score.substring(0, 1);
            String maxSecond = score.substring(1, 2);
            // An input ending in '.', for example "12.", accepts any digit but not a second '.'.
            if (".".equals(inputSecond)) {
                if (".".equals(match)) {
                    drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                    drawKeyValueColorAlpha(key, canvas, match, otherFontColor, fontSize2);
                } else {
                    clickableList.add(match);
                    drawKeyBackground(key, canvas, mKeyBackground);
                    drawKeyValueColor(key, canvas, match, otherFontColor, fontSize2);
                }
            } else if (!".".equals(inputSecond) && maxFirst.equals(inputFirst) && maxSecond.equals(inputSecond)) {
                drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                drawKeyValueColorAlpha(key, canvas, match, otherFontColor, fontSize2);
            } else if (!".".equals(inputSecond)) {
                if (".".equals(match)) {
                    clickableList.add(match);
                    drawKeyBackground(key, canvas, mKeyBackground);
                    drawKeyValueColor(key, canvas, match, otherFontColor, fontSize2);
                } else {
                    drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                    drawKeyValueColorAlpha(key, canvas, match, otherFontColor, fontSize2);
                }
            }
        }

        // Three characters ending in '.', for example "12.", accept one more digit. Otherwise, as
        // with "1.5", the entry is complete and all keys are dimmed.
        if (score.length() == 2 && updateLength == 3) {
            String inputThird = updateScore.substring(2, 3);
            if (".".equals(inputThird) && ".".equals(match)) {
                drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                drawKeyValueColorAlpha(key, canvas, match, otherFontColor, fontSize2);
            } else if (".".equals(inputThird) && !".".equals(match)) {
                clickableList.add(match);
                drawKeyBackground(key, canvas, mKeyBackground);
                drawKeyValueColor(key, canvas, match, otherFontColor, fontSize2);
            } else if (!".".equals(inputThird)) {
                drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
                drawKeyValueColorAlpha(key, canvas, match, otherFontColor, fontSize2);
            }
        }

        // Four characters, such as "12.5", is the longest entry handled here, so every key is
        // dimmed.
        if (score.length() == 2 && updateLength == 4) {
            drawKeyBackgroundAlpha(key, canvas, mKeyBackground);
            drawKeyValueColorAlpha(key, canvas, match, otherFontColor, fontSize2);
        }


    }


    /**
     * The swipe, press, release and text callbacks stay empty. Only onKey acts on input.
     */
    @Override
    public void swipeLeft() {
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeUp() {
    }

    @Override
    public void swipeDown() {
    }

    /**
     * Stretches the given drawable resource over the key's rectangle, covering what the superclass
     * drew there.
     */
    private void drawKeyBackground(Key key, Canvas canvas
            , int drawableId) {
        Drawable npd = getResources().getDrawable(drawableId);
        npd.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        npd.draw(canvas);
    }

    /**
     * Works like drawKeyBackground but at alpha 44 of 255, about 17 percent opacity, which marks a
     * key as not legal right now.
     */
    private void drawKeyBackgroundAlpha(Key key, Canvas canvas, int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setAlpha(44);
        drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        drawable.draw(canvas);
    }


    private void drawKeyIcon(Key key, Canvas canvas) {
        Drawable drawable = getResources().getDrawable(R.drawable.shouqi);
        drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        drawable.draw(canvas);
    }


    /**
     * Centers the text horizontally. The x offset uses integer division, so a width of 101 gives
     * 50. The baseline sits two thirds of the way down, for example 60 px on a 90 px key.
     */
    private void drawKeyValueColor(Key key, Canvas canvas, String value, int color, int textsize) {
        Paint textPaint = new Paint();
        textPaint.setColor(color);
        textPaint.setTextSize(textsize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT);
        canvas.drawText(value, key.x + key.width / 2,
                (float) (key.y + key.height / 1.5), textPaint);
    }


    /**
     * Works like drawKeyValueColor but puts the baseline at height/1.8, for example 50 px on a 90
     * px key, so the text sits higher.
     */
    private void drawKeyValueColors(Key key, Canvas canvas, String value, int color, int textsize) {
        Paint textPaint = new Paint();
        textPaint.setColor(color);
        textPaint.setTextSize(textsize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT);
        canvas.drawText(value, key.x + key.width / 2,
                (float) (key.y + key.height / 1.8), textPaint);
    }

    private void drawKeyValueColorAlpha(Key key, Canvas canvas, String value, int color,
                                        int textsize) {
        Paint textPaint = new Paint();
        textPaint.setColor(color);
        // Alpha 77 of 255, about 30 percent, is set after setColor because setColor also replaces
        // the alpha with the color's own.
        textPaint.setAlpha(77);
        textPaint.setTextSize(textsize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT);
        canvas.drawText(value, key.x + key.width / 2,
                (float) (key.y + key.height / 1.5), textPaint);
    }

    /**
     * Function keys are dispatched only when a listener is set. Digits and '.' also need to be
     * recorded in clickableList.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (primaryCode == KEYCODE_CLOSE && mOnKeyboardListener != null) {
            mOnKeyboardListener.onCloseKeyEvent();
        }
        if (primaryCode == Keyboard.KEYCODE_DELETE && mOnKeyboardListener != null) {
            mOnKeyboardListener.onDeleteKeyEvent();
            // Only the input is reset here. The lists stay as they are until a setter clears them,
            // and no redraw is requested.
            updateScore = "";
        }
        if (primaryCode == KEYCODE_CHANGE && mOnKeyboardListener != null) {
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

        // Any code outside the listed function and null codes takes this path.
        if (primaryCode != Keyboard.KEYCODE_DELETE &&
                primaryCode != KEYCODE_CHANGE &&
                primaryCode != KEYCODE_FULL_MARK &&
                primaryCode != KEYCODE_OK &&
                primaryCode != KEYCODE_ERROR &&
                primaryCode != KEYCODE_CLOSE &&
                primaryCode != KEYCODE_NULL_1 &&
                primaryCode != KEYCODE_NULL_2 &&
                primaryCode != KEYCODE_NULL_3 &&
                mOnKeyboardListener != null) {
            // keyList also persists until setValue or setUpdateValue clears it; the codes from
            // clickableList are appended again on each press.
            for (int i = 0; i < clickableList.size(); i++) {
                keyList.add(keyMap.get(clickableList.get(i)));
            }

            // A match is forwarded as a single character, so 49 becomes "1". Codes that were never
            // drawn as legal are dropped without a callback.
            if (keyList.contains(primaryCode)) {
                mOnKeyboardListener.onInsertKeyEvent(String.valueOf((char) primaryCode));
            }
        }
    }

    /**
     * Callbacks for the host. Each function key maps to one method, and legal characters arrive
     * through onInsertKeyEvent.
     */
    public interface IOnKeyboardListener {

        void onCloseKeyEvent();

        void onDeleteKeyEvent();

        void onChangeKeyEvent(boolean screen);

        void onFullMarkKeyEvent();

        void onInsertKeyEvent(String content);

        void onSureKeyEvent();

        void onSendErrorKeyEvent();

    }

    private IOnKeyboardListener mOnKeyboardListener;

    /**
     * Until a listener is set, onKey ignores every key, digits included.
     */
    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        this.mOnKeyboardListener = listener;
    }

}
