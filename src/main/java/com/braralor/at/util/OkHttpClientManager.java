/*
 * Downloads a URL to disk through one lazily created OkHttp client: downloadAsyn builds a request,
 * enqueues it, streams the reply body to a file named after the URL's last path segment, and
 * reports either the file path or the error. Every outcome is posted through a Handler on the main
 * looper, so callbacks may touch views. The request built in download is reused inside onResponse
 * to name the file, and the finally block closes the input stream, the file stream and the
 * response body after every try.
 */
package com.braralor.at.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * OkHttp 下载文件。The request runs on OkHttp's own threads; the callback is always delivered on
 * the main thread.
 */
public class OkHttpClientManager {

    /**
     * Created on the first getInstance; that method is synchronized so two threads cannot each
     * build a client.
     */
    private static OkHttpClientManager mInstance;
    private OkHttpClient mOkHttpClient;
    private Handler mDelivery;

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        // Bound to the main looper, not the calling thread, so callbacks reach the main thread
        // even when a download starts elsewhere.
        mDelivery = new Handler(Looper.getMainLooper());
    }

    public static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    /**
     * 异步下载文件到 destFileDir，文件名取链接路径的最后一段（例如 .../a/paper.pdf 存为 paper.pdf，同名文件被覆盖）。
     * onResponse gets the saved file's absolute path. A malformed URL, a network failure, an HTTP
     * status outside 200-299 or a write failure gives onError; the request is null when the URL
     * could not even be turned into one.
     */
    public static void downloadAsyn(String url, String destFileDir, ResultCallback<String> callback) {
        getInstance().download(url, destFileDir, callback);
    }

    private void download(String url, final String destFileDir, final ResultCallback<String> callback) {
        final Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            sendFailedCallback(null, e, callback);
            return;
        }
        // enqueue returns at once; both callback methods below run on OkHttp's worker threads.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                sendFailedCallback(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // A non-2xx status becomes an IOException, so it shares the catch below and no
                    // file is opened.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Uses the encoded path, so escapes such as %20 stay in the name; no directory
                    // is created, so a missing destFileDir ends in onError.
                    File file = new File(destFileDir, getFileName(request.httpUrl().encodedPath()));
                    is = response.body().byteStream();
                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[2048];
                    int len;
                    // read returns -1 at the end of the body; only the bytes read are written each
                    // pass.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // Reported only after the whole body has been written and flushed.
                    sendSuccessResultCallback(file.getAbsolutePath(), callback);
                } catch (IOException e) {
                    // Rethrown on the worker thread as a posted call, so onError, like onResponse,
                    // runs on the main thread.
                    sendFailedCallback(request, e, callback);
                } finally {
                    // Each close has its own try so one failing close does not skip the others;
                    // close errors are dropped after the result is already posted.
                    try {
                        if (is != null) is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                    }
                    try {
                        response.body().close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * The last segment of the URL path, e.g. "/files/paper.pdf" gives "paper.pdf"; a path that
     * ends in "/" gives "download".
     */
    private String getFileName(String path) {
        // lastIndexOf gives -1 when there is no slash, so the whole path becomes the name;
        // "/files/paper.pdf" cuts after index 6, giving "paper.pdf".
        String name = path.substring(path.lastIndexOf("/") + 1);
        return name.length() == 0 ? "download" : name;
    }

    /**
     * Takes a raw ResultCallback so it serves callbacks of any result type.
     */
    private void sendFailedCallback(final Request request, final Exception e, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    /**
     * Generic so the result's type must match the callback's.
     */
    private <T> void sendSuccessResultCallback(final T result, final ResultCallback<T> callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result);
            }
        });
    }

    /**
     * 请求结果回调，在主线程调用
     */
    public static abstract class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
