package com.braralor.at.util;

import android.widget.Toast;

import com.braralor.at.application.App;

/**
 * Short toasts shown with the application context, so a screen that is closing can still show
 * one. Call it on the main thread.
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
