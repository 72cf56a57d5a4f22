/*
 * Base for the request helpers: it stores the UI callback and its activity, and offers two empty
 * doInBackground overloads. Subclasses override one of them, and calling the other does nothing.
 */
package com.braralor.at.asynctask;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

public class BaseAsyncTask {

    protected IBaseUI iBaseUI;
    protected Activity activity;

    public BaseAsyncTask(Activity activity) {
        // The cast throws ClassCastException if the activity does not implement IBaseUI.
        this.iBaseUI = (IBaseUI) activity;
        this.activity = activity;

    }

    public BaseAsyncTask(Fragment fragment) {
        this.iBaseUI = (IBaseUI) fragment;
        // getActivity() returns null for a fragment that is not attached, which leaves activity
        // null.
        this.activity = fragment.getActivity();
    }

    public void doInBackground(final Context context, int what, String... params) {
    }
    public void doInBackground(final Context context, int what,Class<?> tClass,String... params) {
    }

}
