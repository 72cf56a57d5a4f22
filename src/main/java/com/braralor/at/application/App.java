/*
 * Application subclass that every screen reaches through the static getInstance, which is set in
 * onCreate, so getInstance returns null and getContext throws NullPointerException before onCreate
 * runs. It keeps a stack of screens: setOnActivityCreate pushes them, and getCurrentActivity,
 * finishActivity and finishAllActivity read or pop them. It builds one Volley queue on first use,
 * shared by addToRequestQueue and cancelAllRequests, and keeps string settings in the private
 * preferences file "config".
 */
package com.braralor.at.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Stack;

/**
 * The application: the open activities, the Volley request queue and the config kept in
 * SharedPreferences.
 */
public class App extends Application {

    private static App instance;
    private Stack<Activity> activityStack = new Stack<Activity>();
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The marking screens show paper images with ImageLoader.getInstance().displayImage.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * Called by each screen in onCreate: it becomes the current activity.
     */
    public void setOnActivityCreate(Activity activity) {
        // Removing first keeps each activity in the stack at most once: with [A, B], registering A
        // again gives [B, A].
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    public Activity getCurrentActivity() {
        // Destroyed activities are dropped only when they reach the top; one lower down stays
        // until the ones above it are gone.
        while (!activityStack.isEmpty() && activityStack.lastElement().isDestroyed()) {
            activityStack.pop();
        }
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Finishes the current activity.
     */
    public void finishActivity() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            // Pops newest first, so screens finish in reverse order of registration and the stack
            // ends empty.
            activityStack.pop().finish();
        }
    }

    /**
     * The Volley queue. When the system property "server" is set (e.g. http://127.0.0.1:8089),
     * the scheme and host of every request URL are replaced with it.
     */
    public RequestQueue getRequestQueue() {
        // Built on the first call and kept, so every request shares one queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    // The property is read for each request, so setting or clearing it takes
                    // effect without rebuilding the queue.
                    String server = System.getProperty("server");
                    return server == null ? originalUrl : originalUrl.replaceFirst("^[a-z]+://[^/]+", server);
                }
            }));
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    public void cancelAllRequests(Object tag) {
        getRequestQueue().cancelAll(tag);
    }

    private SharedPreferences getPreferences() {
        return getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public String getConfig(String key) {
        // A missing key gives "", the same result as a stored empty value.
        return getPreferences().getString(key, "");
    }

    public void setConfig(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public void removeConfig(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
