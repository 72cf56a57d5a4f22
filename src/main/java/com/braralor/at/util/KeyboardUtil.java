/*
 * Switches an eleven-key keypad, a point key plus digits 0 to 9, between fixed patterns of enabled
 * and disabled keys. The constructor captures the eleven TextViews, and each method then sets
 * background, text color and clickable flag together. A key is therefore either enabled (key_bg,
 * "#ffffff", clickable) or disabled (ic_keyboard_noclick_bg, "#d9eaf6", not clickable). The
 * parameterless methods write all eleven keys, so whichever ran last alone decides the keypad, and
 * they need no call order among themselves. The list overload of saveKeyboard writes only the
 * views it is given and leaves the others as an earlier call set them.
 */
package com.braralor.at.util;

import android.graphics.Color;
import android.widget.TextView;

import com.braralor.at.R;

import java.util.List;

/**
 * 研判步骤：键盘使用公共类
 */
public class KeyboardUtil {
    /**
     * The eleven keys are set in the constructor and never reassigned, and they are the class's
     * only state. The methods change these same widget objects in place, so the keypad on screen
     * updates with no separate apply step. Every parameterless method dereferences all eleven
     * fields, so a null passed to the constructor shows up as a NullPointerException on the first
     * such call, not at construction.
     */
    private TextView tvPoint, tvNum0, tvNum1, tvNum2, tvNum3, tvNum4, tvNum5, tvNum6, tvNum7, tvNum8, tvNum9;

    /**
     * Arguments are the point key first, then digits 0 to 9 in ascending order. Every method
     * addresses keys by field name, so swapping two arguments would silently apply one digit's
     * rules to another widget. No validation or initial styling happens here: the keys keep
     * whatever look they already had until one of the methods below runs.
     */
    public KeyboardUtil(TextView tvPoint, TextView tvNum0, TextView tvNum1, TextView tvNum2, TextView tvNum3, TextView tvNum4, TextView tvNum5, TextView tvNum6, TextView tvNum7, TextView tvNum8, TextView tvNum9) {
        this.tvPoint = tvPoint;
        this.tvNum0 = tvNum0;
        this.tvNum1 = tvNum1;
        this.tvNum2 = tvNum2;
        this.tvNum3 = tvNum3;
        this.tvNum4 = tvNum4;
        this.tvNum5 = tvNum5;
        this.tvNum6 = tvNum6;
        this.tvNum7 = tvNum7;
        this.tvNum8 = tvNum8;
        this.tvNum9 = tvNum9;
    }

    /**
     * 键盘全部可点击
     */
    public void resetKeyboard() {
        // Puts all eleven keys, point included, into the enabled state. The three passes write
        // different properties (background, then text color, then the clickable flag), so their
        // order does not change the result; what matters is that each key gets all three. The
        // outcome matches ifJudgeScoreEquals9 key for key, since both give every key key_bg, white
        // text and clickable true.
        tvPoint.setBackgroundResource(R.drawable.key_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.key_bg);
        tvNum3.setBackgroundResource(R.drawable.key_bg);
        tvNum4.setBackgroundResource(R.drawable.key_bg);
        tvNum5.setBackgroundResource(R.drawable.key_bg);
        tvNum6.setBackgroundResource(R.drawable.key_bg);
        tvNum7.setBackgroundResource(R.drawable.key_bg);
        tvNum8.setBackgroundResource(R.drawable.key_bg);
        tvNum9.setBackgroundResource(R.drawable.key_bg);
        // Color.parseColor turns the "#rrggbb" string into a packed ARGB int with full alpha. It
        // parses again on every call, and a malformed color string would throw
        // IllegalArgumentException at this point.
        tvPoint.setTextColor(Color.parseColor("#ffffff"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#ffffff"));
        tvNum3.setTextColor(Color.parseColor("#ffffff"));
        tvNum4.setTextColor(Color.parseColor("#ffffff"));
        tvNum5.setTextColor(Color.parseColor("#ffffff"));
        tvNum6.setTextColor(Color.parseColor("#ffffff"));
        tvNum7.setTextColor(Color.parseColor("#ffffff"));
        tvNum8.setTextColor(Color.parseColor("#ffffff"));
        tvNum9.setTextColor(Color.parseColor("#ffffff"));
        // Clickability is set separately from the look, so a key whose background changed but
        // whose flag did not would still accept taps. View.setOnClickListener sets a view
        // clickable again, so a listener registered after any of these methods would undo a
        // disabled key's setClickable(false).
        tvPoint.setClickable(true);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(true);
        tvNum3.setClickable(true);
        tvNum4.setClickable(true);
        tvNum5.setClickable(true);
        tvNum6.setClickable(true);
        tvNum7.setClickable(true);
        tvNum8.setClickable(true);
        tvNum9.setClickable(true);
    }

    /**
     * 键盘全部不可点击
     */
    public void removeKeyboard() {
        // Disables every key, point included, so no key accepts taps. It is the exact opposite of
        // resetKeyboard. Both write all eleven keys, so calling one after the other leaves only
        // the second one's state, with nothing carried over from the first.
        tvPoint.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum0.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum1.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum2.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum3.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum4.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum5.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum6.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum7.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum8.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        // The dimmer "#d9eaf6" text pairs with ic_keyboard_noclick_bg for every disabled key in
        // this class. This keeps the two states recognisable wherever a method mixes enabled and
        // disabled keys.
        tvPoint.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum0.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum1.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum2.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum3.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum4.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum5.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum6.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum7.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum8.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        // setClickable(false) stops the view from handling taps through the normal click path, but
        // it does not detach a listener already attached. A later setClickable(true), for example
        // from resetKeyboard, brings the same handler back into use.
        tvPoint.setClickable(false);
        tvNum0.setClickable(false);
        tvNum1.setClickable(false);
        tvNum2.setClickable(false);
        tvNum3.setClickable(false);
        tvNum4.setClickable(false);
        tvNum5.setClickable(false);
        tvNum6.setClickable(false);
        tvNum7.setClickable(false);
        tvNum8.setClickable(false);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘保送
     */
    public void saveKeyboard() {
        // Leaves exactly two keys enabled, digits 0 and 5, and disables the point and the other
        // eight digits. Keys appear in the order point, 1 to 9, then 0, but each key is written
        // once per property, so the order has no effect. For example, after this call a tap on 3
        // is ignored while taps on 0 and 5 reach their listeners. The list overload gives the same
        // state when passed 0 and 5 as clickable and the other nine keys as unclickable.
        tvPoint.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum1.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum2.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum3.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum4.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        // Key 5 breaks the run of disabled backgrounds. It and key 0 are the only keys given
        // key_bg here, and their white text and clickable true further down must stay in step with
        // this line.
        tvNum5.setBackgroundResource(R.drawable.key_bg);
        tvNum6.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum7.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum8.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        // Key 0 is written after key 9 instead of before key 1. Its enabled background must agree
        // with the white text and clickable flag it receives below.
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvPoint.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum2.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum3.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum4.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum5.setTextColor(Color.parseColor("#ffffff"));
        tvNum6.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum7.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum8.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        // The clickable pattern mirrors the backgrounds above: true for 0 and 5 only. Changing one
        // of the three blocks without the other two would leave a key that looks enabled but
        // ignores taps, or the reverse.
        tvPoint.setClickable(false);
        tvNum0.setClickable(true);
        tvNum1.setClickable(false);
        tvNum2.setClickable(false);
        tvNum3.setClickable(false);
        tvNum4.setClickable(false);
        tvNum5.setClickable(true);
        tvNum6.setClickable(false);
        tvNum7.setClickable(false);
        tvNum8.setClickable(false);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘去点，0-9可点
     */
    public void removePointKeyboard() {
        // Disables only the point key and enables all ten digits, so digits can still be tapped
        // but the point cannot. The final state equals ifScoreEquals9, which applies the same
        // pattern under a different method name.
        tvPoint.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.key_bg);
        tvNum3.setBackgroundResource(R.drawable.key_bg);
        tvNum4.setBackgroundResource(R.drawable.key_bg);
        tvNum5.setBackgroundResource(R.drawable.key_bg);
        tvNum6.setBackgroundResource(R.drawable.key_bg);
        tvNum7.setBackgroundResource(R.drawable.key_bg);
        tvNum8.setBackgroundResource(R.drawable.key_bg);
        tvNum9.setBackgroundResource(R.drawable.key_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        // Text colors follow the backgrounds one for one: dimmed for the point and white for each
        // digit 0 to 9.
        tvPoint.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#ffffff"));
        tvNum3.setTextColor(Color.parseColor("#ffffff"));
        tvNum4.setTextColor(Color.parseColor("#ffffff"));
        tvNum5.setTextColor(Color.parseColor("#ffffff"));
        tvNum6.setTextColor(Color.parseColor("#ffffff"));
        tvNum7.setTextColor(Color.parseColor("#ffffff"));
        tvNum8.setTextColor(Color.parseColor("#ffffff"));
        tvNum9.setTextColor(Color.parseColor("#ffffff"));
        // Only the point key is set false here. Digits 0 to 9 all become clickable whatever state
        // an earlier call left them in.
        tvPoint.setClickable(false);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(true);
        tvNum3.setClickable(true);
        tvNum4.setClickable(true);
        tvNum5.setClickable(true);
        tvNum6.setClickable(true);
        tvNum7.setClickable(true);
        tvNum8.setClickable(true);
        tvNum9.setClickable(true);
    }

    /**
     * 键盘保点
     */
    public void savePointKeyboard() {
        // The inverse of removePointKeyboard: the point key alone is enabled and every digit 0 to
        // 9 is disabled. After this call the point key is the only key that responds to taps.
        // Pressing 0, which most other methods here keep enabled, is ignored.
        tvPoint.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum2.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum3.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum4.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum5.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum6.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum7.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum8.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum0.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        // White text on tvPoint and "#d9eaf6" on the ten digits, matching the single enabled
        // background set above.
        tvPoint.setTextColor(Color.parseColor("#ffffff"));
        tvNum0.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum1.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum2.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum3.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum4.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum5.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum6.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum7.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum8.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        // tvPoint is the only key set clickable true. The ten false flags below must match the
        // disabled backgrounds and dimmed text set above.
        tvPoint.setClickable(true);
        tvNum0.setClickable(false);
        tvNum1.setClickable(false);
        tvNum2.setClickable(false);
        tvNum3.setClickable(false);
        tvNum4.setClickable(false);
        tvNum5.setClickable(false);
        tvNum6.setClickable(false);
        tvNum7.setClickable(false);
        tvNum8.setClickable(false);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘最大值=0，0可点
     */
    public void ifScoreEquals0() {
        // First of the ifScoreEqualsN family. Each member N enables digits 0 through N and
        // disables the point key and digits N+1 through 9. For N = 0 one key is enabled, digit 0,
        // and the other ten refuse taps. Every member writes all eleven keys, so switching from,
        // say, ifScoreEquals7 to ifScoreEquals0 fully removes the wider range, with no reset
        // needed in between.
        tvPoint.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum2.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum3.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum4.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum5.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum6.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum7.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum8.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvPoint.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum2.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum3.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum4.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum5.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum6.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum7.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum8.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        // The point key is disabled in each ifScoreEqualsN method, while the ifJudgeScoreEqualsN
        // family further down enables it. That point key is the only difference between two
        // methods with the same N.
        tvPoint.setClickable(false);
        tvNum0.setClickable(true);
        tvNum1.setClickable(false);
        tvNum2.setClickable(false);
        tvNum3.setClickable(false);
        tvNum4.setClickable(false);
        tvNum5.setClickable(false);
        tvNum6.setClickable(false);
        tvNum7.setClickable(false);
        tvNum8.setClickable(false);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘最大值=1，0-1可点
     */
    public void ifScoreEquals1() {
        // N = 1: digits 0 and 1 get key_bg, white text and clickable true. The remaining nine
        // keys, digits 2 to 9 plus the point, get the disabled trio.
        tvPoint.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum3.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum4.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum5.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum6.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum7.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum8.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvPoint.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum3.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum4.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum5.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum6.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum7.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum8.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        tvPoint.setClickable(false);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(false);
        tvNum3.setClickable(false);
        tvNum4.setClickable(false);
        tvNum5.setClickable(false);
        tvNum6.setClickable(false);
        tvNum7.setClickable(false);
        tvNum8.setClickable(false);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘最大值=2，0-2可点
     */
    public void ifScoreEquals2() {
        // N = 2: digits 0, 1 and 2 are enabled, three keys in all. The other eight keys, 3 to 9
        // plus the point, are disabled. The boundary falls between tvNum2 and tvNum3 in each of
        // this method's three blocks.
        tvPoint.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.key_bg);
        tvNum3.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum4.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum5.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum6.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum7.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum8.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvPoint.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#ffffff"));
        tvNum3.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum4.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum5.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum6.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum7.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum8.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        tvPoint.setClickable(false);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(true);
        tvNum3.setClickable(false);
        tvNum4.setClickable(false);
        tvNum5.setClickable(false);
        tvNum6.setClickable(false);
        tvNum7.setClickable(false);
        tvNum8.setClickable(false);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘最大值=3，0-3可点
     */
    public void ifScoreEquals3() {
        // N = 3: four digits, 0 to 3, are enabled, and seven keys (4 to 9 plus the point) are
        // disabled. In general this family enables N + 1 keys and disables 10 - N, which here
        // gives 4 and 7.
        tvPoint.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.key_bg);
        tvNum3.setBackgroundResource(R.drawable.key_bg);
        tvNum4.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum5.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum6.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum7.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum8.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvPoint.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#ffffff"));
        tvNum3.setTextColor(Color.parseColor("#ffffff"));
        tvNum4.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum5.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum6.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum7.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum8.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        tvPoint.setClickable(false);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(true);
        tvNum3.setClickable(true);
        tvNum4.setClickable(false);
        tvNum5.setClickable(false);
        tvNum6.setClickable(false);
        tvNum7.setClickable(false);
        tvNum8.setClickable(false);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘最大值=4，0-4可点
     */
    public void ifScoreEquals4() {
        // N = 4: digits 0 to 4 are enabled, five keys. The other 10 - 4 = 6 keys, digits 5 to 9
        // and the point, are disabled.
        tvPoint.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.key_bg);
        tvNum3.setBackgroundResource(R.drawable.key_bg);
        tvNum4.setBackgroundResource(R.drawable.key_bg);
        tvNum5.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum6.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum7.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum8.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvPoint.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#ffffff"));
        tvNum3.setTextColor(Color.parseColor("#ffffff"));
        tvNum4.setTextColor(Color.parseColor("#ffffff"));
        tvNum5.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum6.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum7.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum8.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        tvPoint.setClickable(false);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(true);
        tvNum3.setClickable(true);
        tvNum4.setClickable(true);
        tvNum5.setClickable(false);
        tvNum6.setClickable(false);
        tvNum7.setClickable(false);
        tvNum8.setClickable(false);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘最大值=5，0-5可点
     */
    public void ifScoreEquals5() {
        // N = 5: digits 0 to 5 are enabled (6 keys) and 6 to 9 plus the point are disabled (5
        // keys). Key 5 is enabled here as in saveKeyboard(), but here keys 1 to 4 are enabled too.
        tvPoint.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.key_bg);
        tvNum3.setBackgroundResource(R.drawable.key_bg);
        tvNum4.setBackgroundResource(R.drawable.key_bg);
        tvNum5.setBackgroundResource(R.drawable.key_bg);
        tvNum6.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum7.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum8.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvPoint.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#ffffff"));
        tvNum3.setTextColor(Color.parseColor("#ffffff"));
        tvNum4.setTextColor(Color.parseColor("#ffffff"));
        tvNum5.setTextColor(Color.parseColor("#ffffff"));
        tvNum6.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum7.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum8.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        tvPoint.setClickable(false);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(true);
        tvNum3.setClickable(true);
        tvNum4.setClickable(true);
        tvNum5.setClickable(true);
        tvNum6.setClickable(false);
        tvNum7.setClickable(false);
        tvNum8.setClickable(false);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘最大值=6，0-6可点
     */
    public void ifScoreEquals6() {
        // N = 6: seven digits, 0 to 6, are enabled. The disabled keys are 7, 8, 9 and the point,
        // 10 - 6 = 4 keys.
        tvPoint.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.key_bg);
        tvNum3.setBackgroundResource(R.drawable.key_bg);
        tvNum4.setBackgroundResource(R.drawable.key_bg);
        tvNum5.setBackgroundResource(R.drawable.key_bg);
        tvNum6.setBackgroundResource(R.drawable.key_bg);
        tvNum7.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum8.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvPoint.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#ffffff"));
        tvNum3.setTextColor(Color.parseColor("#ffffff"));
        tvNum4.setTextColor(Color.parseColor("#ffffff"));
        tvNum5.setTextColor(Color.parseColor("#ffffff"));
        tvNum6.setTextColor(Color.parseColor("#ffffff"));
        tvNum7.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum8.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        tvPoint.setClickable(false);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(true);
        tvNum3.setClickable(true);
        tvNum4.setClickable(true);
        tvNum5.setClickable(true);
        tvNum6.setClickable(true);
        tvNum7.setClickable(false);
        tvNum8.setClickable(false);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘最大值=7，0-7可点
     */
    public void ifScoreEquals7() {
        // N = 7: digits 0 to 7 are enabled (8 keys). Only 8, 9 and the point stay disabled, 10 - 7
        // = 3 keys.
        tvPoint.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.key_bg);
        tvNum3.setBackgroundResource(R.drawable.key_bg);
        tvNum4.setBackgroundResource(R.drawable.key_bg);
        tvNum5.setBackgroundResource(R.drawable.key_bg);
        tvNum6.setBackgroundResource(R.drawable.key_bg);
        tvNum7.setBackgroundResource(R.drawable.key_bg);
        tvNum8.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvPoint.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#ffffff"));
        tvNum3.setTextColor(Color.parseColor("#ffffff"));
        tvNum4.setTextColor(Color.parseColor("#ffffff"));
        tvNum5.setTextColor(Color.parseColor("#ffffff"));
        tvNum6.setTextColor(Color.parseColor("#ffffff"));
        tvNum7.setTextColor(Color.parseColor("#ffffff"));
        tvNum8.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        tvPoint.setClickable(false);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(true);
        tvNum3.setClickable(true);
        tvNum4.setClickable(true);
        tvNum5.setClickable(true);
        tvNum6.setClickable(true);
        tvNum7.setClickable(true);
        tvNum8.setClickable(false);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘最大值=8，0-8可点
     */
    public void ifScoreEquals8() {
        // N = 8: every digit except 9 is enabled and the point stays disabled, so two keys in
        // total refuse taps.
        tvPoint.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.key_bg);
        tvNum3.setBackgroundResource(R.drawable.key_bg);
        tvNum4.setBackgroundResource(R.drawable.key_bg);
        tvNum5.setBackgroundResource(R.drawable.key_bg);
        tvNum6.setBackgroundResource(R.drawable.key_bg);
        tvNum7.setBackgroundResource(R.drawable.key_bg);
        tvNum8.setBackgroundResource(R.drawable.key_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvPoint.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#ffffff"));
        tvNum3.setTextColor(Color.parseColor("#ffffff"));
        tvNum4.setTextColor(Color.parseColor("#ffffff"));
        tvNum5.setTextColor(Color.parseColor("#ffffff"));
        tvNum6.setTextColor(Color.parseColor("#ffffff"));
        tvNum7.setTextColor(Color.parseColor("#ffffff"));
        tvNum8.setTextColor(Color.parseColor("#ffffff"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        tvPoint.setClickable(false);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(true);
        tvNum3.setClickable(true);
        tvNum4.setClickable(true);
        tvNum5.setClickable(true);
        tvNum6.setClickable(true);
        tvNum7.setClickable(true);
        tvNum8.setClickable(true);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘最大值=9，0-9可点
     */
    public void ifScoreEquals9() {
        // N = 9, the top of the range: all ten digits are enabled and only the point is disabled.
        // The resulting state is identical, key for key, to removePointKeyboard.
        tvPoint.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.key_bg);
        tvNum3.setBackgroundResource(R.drawable.key_bg);
        tvNum4.setBackgroundResource(R.drawable.key_bg);
        tvNum5.setBackgroundResource(R.drawable.key_bg);
        tvNum6.setBackgroundResource(R.drawable.key_bg);
        tvNum7.setBackgroundResource(R.drawable.key_bg);
        tvNum8.setBackgroundResource(R.drawable.key_bg);
        tvNum9.setBackgroundResource(R.drawable.key_bg);
        tvPoint.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#ffffff"));
        tvNum3.setTextColor(Color.parseColor("#ffffff"));
        tvNum4.setTextColor(Color.parseColor("#ffffff"));
        tvNum5.setTextColor(Color.parseColor("#ffffff"));
        tvNum6.setTextColor(Color.parseColor("#ffffff"));
        tvNum7.setTextColor(Color.parseColor("#ffffff"));
        tvNum8.setTextColor(Color.parseColor("#ffffff"));
        tvNum9.setTextColor(Color.parseColor("#ffffff"));
        tvPoint.setClickable(false);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(true);
        tvNum3.setClickable(true);
        tvNum4.setClickable(true);
        tvNum5.setClickable(true);
        tvNum6.setClickable(true);
        tvNum7.setClickable(true);
        tvNum8.setClickable(true);
        tvNum9.setClickable(true);
    }

    /**
     * 键盘研判=0，0可点
     */
    public void ifJudgeScoreEquals0() {
        // First of the ifJudgeScoreEqualsN family. Each member enables digits 0 through N,
        // disables digits N+1 through 9, and always enables the point key. For N = 0 the two
        // enabled keys are the point and 0, and digits 1 to 9 are disabled. Across the family the
        // enabled count is N + 2 and the disabled count is 9 - N.
        tvPoint.setBackgroundResource(R.drawable.key_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum2.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum3.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum4.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum5.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum6.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum7.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum8.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvPoint.setTextColor(Color.parseColor("#ffffff"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum2.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum3.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum4.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum5.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum6.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum7.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum8.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        // The point flag is true in each of the ten ifJudgeScoreEqualsN methods. No method shares
        // this code, so changing the point rule means editing all ten.
        tvPoint.setClickable(true);
        tvNum0.setClickable(true);
        tvNum1.setClickable(false);
        tvNum2.setClickable(false);
        tvNum3.setClickable(false);
        tvNum4.setClickable(false);
        tvNum5.setClickable(false);
        tvNum6.setClickable(false);
        tvNum7.setClickable(false);
        tvNum8.setClickable(false);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘研判=1，0-1可点
     */
    public void ifJudgeScoreEquals1() {
        // N = 1: the point, 0 and 1 are enabled (N + 2 = 3 keys), and digits 2 to 9 are disabled
        // (9 - N = 8 keys).
        tvPoint.setBackgroundResource(R.drawable.key_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum3.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum4.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum5.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum6.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum7.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum8.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvPoint.setTextColor(Color.parseColor("#ffffff"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum3.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum4.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum5.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum6.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum7.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum8.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        tvPoint.setClickable(true);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(false);
        tvNum3.setClickable(false);
        tvNum4.setClickable(false);
        tvNum5.setClickable(false);
        tvNum6.setClickable(false);
        tvNum7.setClickable(false);
        tvNum8.setClickable(false);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘研判=2，0-2可点
     */
    public void ifJudgeScoreEquals2() {
        // N = 2: the point and 0, 1, 2 are enabled (4 keys), and 3 to 9 are disabled (7 keys).
        // Compared with ifScoreEquals2, only tvPoint differs: here it gets key_bg and white text,
        // there it gets the disabled look.
        tvPoint.setBackgroundResource(R.drawable.key_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.key_bg);
        tvNum3.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum4.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum5.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum6.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum7.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum8.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvPoint.setTextColor(Color.parseColor("#ffffff"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#ffffff"));
        tvNum3.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum4.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum5.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum6.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum7.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum8.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        tvPoint.setClickable(true);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(true);
        tvNum3.setClickable(false);
        tvNum4.setClickable(false);
        tvNum5.setClickable(false);
        tvNum6.setClickable(false);
        tvNum7.setClickable(false);
        tvNum8.setClickable(false);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘研判=3，0-3可点
     */
    public void ifJudgeScoreEquals3() {
        // N = 3: the point and digits 0 to 3 are enabled, 5 keys, and digits 4 to 9 are disabled,
        // 6 keys.
        tvPoint.setBackgroundResource(R.drawable.key_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.key_bg);
        tvNum3.setBackgroundResource(R.drawable.key_bg);
        tvNum4.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum5.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum6.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum7.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum8.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvPoint.setTextColor(Color.parseColor("#ffffff"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#ffffff"));
        tvNum3.setTextColor(Color.parseColor("#ffffff"));
        tvNum4.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum5.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum6.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum7.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum8.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        tvPoint.setClickable(true);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(true);
        tvNum3.setClickable(true);
        tvNum4.setClickable(false);
        tvNum5.setClickable(false);
        tvNum6.setClickable(false);
        tvNum7.setClickable(false);
        tvNum8.setClickable(false);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘研判=4，0-4可点
     */
    public void ifJudgeScoreEquals4() {
        // N = 4: the point and digits 0 to 4 are enabled, 6 keys, and digits 5 to 9 are disabled,
        // 5 keys.
        tvPoint.setBackgroundResource(R.drawable.key_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.key_bg);
        tvNum3.setBackgroundResource(R.drawable.key_bg);
        tvNum4.setBackgroundResource(R.drawable.key_bg);
        tvNum5.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum6.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum7.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum8.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvPoint.setTextColor(Color.parseColor("#ffffff"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#ffffff"));
        tvNum3.setTextColor(Color.parseColor("#ffffff"));
        tvNum4.setTextColor(Color.parseColor("#ffffff"));
        tvNum5.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum6.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum7.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum8.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        tvPoint.setClickable(true);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(true);
        tvNum3.setClickable(true);
        tvNum4.setClickable(true);
        tvNum5.setClickable(false);
        tvNum6.setClickable(false);
        tvNum7.setClickable(false);
        tvNum8.setClickable(false);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘研判=5，0-5可点
     */
    public void ifJudgeScoreEquals5() {
        // N = 5: the point and digits 0 to 5 are enabled, 7 keys, and digits 6 to 9 are disabled,
        // 4 keys.
        tvPoint.setBackgroundResource(R.drawable.key_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.key_bg);
        tvNum3.setBackgroundResource(R.drawable.key_bg);
        tvNum4.setBackgroundResource(R.drawable.key_bg);
        tvNum5.setBackgroundResource(R.drawable.key_bg);
        tvNum6.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum7.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum8.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvPoint.setTextColor(Color.parseColor("#ffffff"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#ffffff"));
        tvNum3.setTextColor(Color.parseColor("#ffffff"));
        tvNum4.setTextColor(Color.parseColor("#ffffff"));
        tvNum5.setTextColor(Color.parseColor("#ffffff"));
        tvNum6.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum7.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum8.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        tvPoint.setClickable(true);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(true);
        tvNum3.setClickable(true);
        tvNum4.setClickable(true);
        tvNum5.setClickable(true);
        tvNum6.setClickable(false);
        tvNum7.setClickable(false);
        tvNum8.setClickable(false);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘研判=6，0-6可点
     */
    public void ifJudgeScoreEquals6() {
        // N = 6: the point and digits 0 to 6 are enabled, 8 keys. Only 7, 8 and 9 are disabled.
        tvPoint.setBackgroundResource(R.drawable.key_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.key_bg);
        tvNum3.setBackgroundResource(R.drawable.key_bg);
        tvNum4.setBackgroundResource(R.drawable.key_bg);
        tvNum5.setBackgroundResource(R.drawable.key_bg);
        tvNum6.setBackgroundResource(R.drawable.key_bg);
        tvNum7.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum8.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvPoint.setTextColor(Color.parseColor("#ffffff"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#ffffff"));
        tvNum3.setTextColor(Color.parseColor("#ffffff"));
        tvNum4.setTextColor(Color.parseColor("#ffffff"));
        tvNum5.setTextColor(Color.parseColor("#ffffff"));
        tvNum6.setTextColor(Color.parseColor("#ffffff"));
        tvNum7.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum8.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        tvPoint.setClickable(true);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(true);
        tvNum3.setClickable(true);
        tvNum4.setClickable(true);
        tvNum5.setClickable(true);
        tvNum6.setClickable(true);
        tvNum7.setClickable(false);
        tvNum8.setClickable(false);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘研判=7，0-7可点
     */
    public void ifJudgeScoreEquals7() {
        // N = 7: the point and digits 0 to 7 are enabled, 9 keys. Only 8 and 9 are disabled.
        tvPoint.setBackgroundResource(R.drawable.key_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.key_bg);
        tvNum3.setBackgroundResource(R.drawable.key_bg);
        tvNum4.setBackgroundResource(R.drawable.key_bg);
        tvNum5.setBackgroundResource(R.drawable.key_bg);
        tvNum6.setBackgroundResource(R.drawable.key_bg);
        tvNum7.setBackgroundResource(R.drawable.key_bg);
        tvNum8.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvPoint.setTextColor(Color.parseColor("#ffffff"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#ffffff"));
        tvNum3.setTextColor(Color.parseColor("#ffffff"));
        tvNum4.setTextColor(Color.parseColor("#ffffff"));
        tvNum5.setTextColor(Color.parseColor("#ffffff"));
        tvNum6.setTextColor(Color.parseColor("#ffffff"));
        tvNum7.setTextColor(Color.parseColor("#ffffff"));
        tvNum8.setTextColor(Color.parseColor("#d9eaf6"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        tvPoint.setClickable(true);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(true);
        tvNum3.setClickable(true);
        tvNum4.setClickable(true);
        tvNum5.setClickable(true);
        tvNum6.setClickable(true);
        tvNum7.setClickable(true);
        tvNum8.setClickable(false);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘研判=8，0-8可点
     */
    public void ifJudgeScoreEquals8() {
        // N = 8: every key except digit 9 is enabled, so 10 keys accept taps. tvNum9 alone is
        // dimmed and unclickable.
        tvPoint.setBackgroundResource(R.drawable.key_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.key_bg);
        tvNum3.setBackgroundResource(R.drawable.key_bg);
        tvNum4.setBackgroundResource(R.drawable.key_bg);
        tvNum5.setBackgroundResource(R.drawable.key_bg);
        tvNum6.setBackgroundResource(R.drawable.key_bg);
        tvNum7.setBackgroundResource(R.drawable.key_bg);
        tvNum8.setBackgroundResource(R.drawable.key_bg);
        tvNum9.setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
        tvPoint.setTextColor(Color.parseColor("#ffffff"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#ffffff"));
        tvNum3.setTextColor(Color.parseColor("#ffffff"));
        tvNum4.setTextColor(Color.parseColor("#ffffff"));
        tvNum5.setTextColor(Color.parseColor("#ffffff"));
        tvNum6.setTextColor(Color.parseColor("#ffffff"));
        tvNum7.setTextColor(Color.parseColor("#ffffff"));
        tvNum8.setTextColor(Color.parseColor("#ffffff"));
        tvNum9.setTextColor(Color.parseColor("#d9eaf6"));
        tvPoint.setClickable(true);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(true);
        tvNum3.setClickable(true);
        tvNum4.setClickable(true);
        tvNum5.setClickable(true);
        tvNum6.setClickable(true);
        tvNum7.setClickable(true);
        tvNum8.setClickable(true);
        tvNum9.setClickable(false);
    }

    /**
     * 键盘研判=9，0-9可点
     */
    public void ifJudgeScoreEquals9() {
        // N = 9: no key is disabled. The state matches resetKeyboard exactly, since both give all
        // eleven keys key_bg, white text and clickable true.
        tvPoint.setBackgroundResource(R.drawable.key_bg);
        tvNum0.setBackgroundResource(R.drawable.key_bg);
        tvNum1.setBackgroundResource(R.drawable.key_bg);
        tvNum2.setBackgroundResource(R.drawable.key_bg);
        tvNum3.setBackgroundResource(R.drawable.key_bg);
        tvNum4.setBackgroundResource(R.drawable.key_bg);
        tvNum5.setBackgroundResource(R.drawable.key_bg);
        tvNum6.setBackgroundResource(R.drawable.key_bg);
        tvNum7.setBackgroundResource(R.drawable.key_bg);
        tvNum8.setBackgroundResource(R.drawable.key_bg);
        tvNum9.setBackgroundResource(R.drawable.key_bg);
        tvPoint.setTextColor(Color.parseColor("#ffffff"));
        tvNum0.setTextColor(Color.parseColor("#ffffff"));
        tvNum1.setTextColor(Color.parseColor("#ffffff"));
        tvNum2.setTextColor(Color.parseColor("#ffffff"));
        tvNum3.setTextColor(Color.parseColor("#ffffff"));
        tvNum4.setTextColor(Color.parseColor("#ffffff"));
        tvNum5.setTextColor(Color.parseColor("#ffffff"));
        tvNum6.setTextColor(Color.parseColor("#ffffff"));
        tvNum7.setTextColor(Color.parseColor("#ffffff"));
        tvNum8.setTextColor(Color.parseColor("#ffffff"));
        tvNum9.setTextColor(Color.parseColor("#ffffff"));
        tvPoint.setClickable(true);
        tvNum0.setClickable(true);
        tvNum1.setClickable(true);
        tvNum2.setClickable(true);
        tvNum3.setClickable(true);
        tvNum4.setClickable(true);
        tvNum5.setClickable(true);
        tvNum6.setClickable(true);
        tvNum7.setClickable(true);
        tvNum8.setClickable(true);
        tvNum9.setClickable(true);
    }

    /**
     * Gives every view in clickableViews the enabled trio and every view in unclickableViews the
     * disabled trio, and it accepts any TextViews, not only the eleven fields. Views in neither
     * list are left untouched, so unlike the parameterless methods the result depends on earlier
     * calls. A view in both lists ends disabled, because the second loop runs after the first.
     * Empty lists change nothing. A null clickableViews throws NullPointerException before any
     * change, and a null unclickableViews throws only after the first loop has already enabled its
     * views.
     */
    public void saveKeyboard(List<TextView> clickableViews, List<TextView> unclickableViews) {
        // Each view gets its background, color and clickable flag before the next view is touched.
        // A null element throws NullPointerException partway through, and views earlier in the
        // list stay enabled.
        for (int i = 0; i < clickableViews.size(); i++) {
            clickableViews.get(i).setBackgroundResource(R.drawable.key_bg);
            clickableViews.get(i).setTextColor(Color.parseColor("#ffffff"));
            clickableViews.get(i).setClickable(true);
        }

        // This loop runs after the enabled loop, so a view found in both lists ends disabled. A
        // view listed twice in the same list is simply written twice with the same values.
        for (int i = 0; i < unclickableViews.size(); i++) {
            unclickableViews.get(i).setBackgroundResource(R.drawable.ic_keyboard_noclick_bg);
            unclickableViews.get(i).setTextColor(Color.parseColor("#d9eaf6"));
            unclickableViews.get(i).setClickable(false);
        }
    }
}
