/*
 * Holds one soft-keyboard key as a value string and a clicked flag. It implements Parcelable so
 * keys can be passed through an Android Parcel; only value and isClick cross the parcel.
 */
package com.braralor.at.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.braralor.at.util.CheckUtils;

public class KeyboardBean implements Parcelable {
    private Long id;
    public KeyboardBean(String value, boolean isClick) {
        this.value = value;
        this.isClick = isClick;
    }

    /**
     * Returns the field after CheckUtils.isEmptyString, so the value read back may differ from the
     * one set.
     */
    public String getValue() {
        return CheckUtils.isEmptyString(value);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public KeyboardBean(String value) {
        this.value = value;
    }

    public KeyboardBean() {

    }

    private String value;

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    private boolean isClick;






    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // value is written first, then isClick as one byte, and KeyboardBean(Parcel) must read
        // them in that same order; swapping either side corrupts both fields.
        dest.writeString(this.value);
        dest.writeByte(this.isClick ? (byte) 1 : (byte) 0);
    }

    protected KeyboardBean(Parcel in) {
        this.value = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written above.
        this.isClick = in.readByte() != 0;
    }

    public static final Parcelable.Creator<KeyboardBean> CREATOR = new Parcelable.Creator<KeyboardBean>() {
        @Override
        public KeyboardBean createFromParcel(Parcel source) {
            return new KeyboardBean(source);
        }

        @Override
        public KeyboardBean[] newArray(int size) {
            return new KeyboardBean[size];
        }
    };
}
