/*
 * Shows a web page whose address, title and student and class identifiers arrive as intent extras,
 * with a progress dialog and an error view around each load. initView reads the extras, configures
 * the WebView and loads the url. MyWebViewClient switches between the WebView, the error view and
 * the dialog through the isError flag its callbacks share. Pages call into the activity through
 * the object exposed as JSBridge; its getData returns the identifiers as JSON and includes the
 * token only when isAppPage matches the shown address. Back steps through web history before
 * closing the screen.
 */
package com.braralor.at.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.util.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.webView)
    WebView webview;

    private View error_view;
    private String url;
    private boolean isError = false;
    private String projectId;
    private String classId;
    private String subjectId;
    private String studentId;
    private String studentName;
    private String titles;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // error_view is used by the web client callbacks, so it must be set before loadUrl below
        // starts a load.
        error_view = findViewById(R.id.error_view);
        Intent intent = getIntent();
        projectId = intent.getStringExtra("projectId");
        subjectId = intent.getStringExtra("subjectId");
        classId = intent.getStringExtra("classId");
        studentId = intent.getStringExtra("studentId");
        studentName = intent.getStringExtra("studentName");
        titles = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        loadDialog = new ProgressDialog(this);
        loadDialog.setCanceledOnTouchOutside(false);
        loadDialog.setMessage("正在加载中，请稍候。。。");
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存模式
        webview.getSettings().setJavaScriptEnabled(true);// 设置支持 Javascript
        webview.getSettings().setSupportZoom(false);// 关闭缩放

        // A non-empty title extra wins over the page's own title; an empty or absent extra falls
        // back to the title the page reports.
        webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (StringUtil.isNotEmpty(titles))
                    tvTitle.setText(titles);
                else
                    tvTitle.setText(title);
            }
        };

        myWebViewClient = new MyWebViewClient();
        javaScriptInterface = new JavaScriptInterface();
        webview.setWebViewClient(myWebViewClient);
        webview.setWebChromeClient(webChromeClient);

        // Pages reach this object's @JavascriptInterface methods under the name JSBridge.
        webview.addJavascriptInterface(javaScriptInterface, "JSBridge");
        webview.clearCache(true);
        android.webkit.WebSettings webSettings = webview.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 仅在可调试构建中开启 WebView 远程调试
            if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        // A text zoom of 100 keeps page text at its own size instead of scaling with the system
        // font setting.
        if (android.os.Build.VERSION.SDK_INT > 14) {
            webSettings.setTextZoom(100);
        }
        webview.loadUrl(url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

    }

    private WebChromeClient webChromeClient;
    private JavaScriptInterface javaScriptInterface;
    public ProgressDialog loadDialog;
    /**
     * Shared across getData calls. Values put for userInfo stay in it, so a later call with any
     * other type returns the last userInfo values, or {} before the first such call.
     */
    private Map<String, String> map = new HashMap<>();
    private MyWebViewClient myWebViewClient;
    /** The app's own web pages, the only ones given the token; with the "server" setting, its pages too. */
    private static final String[] APP_PAGES = {"https://app.example/", "https://app.school.example/", "https://app.school-portal.example/"};

    /** True when the page shown is one of the app's own: only these get the token. */
    private boolean isAppPage() {
        // The bridge runs on its own thread; the WebView is read on the main thread.
        FutureTask<String> shown = new FutureTask<>(() -> webview.getUrl());
        // get below blocks the bridge thread until the main thread has run the task and read the
        // url.
        runOnUiThread(shown);
        String page;
        try {
            // String.valueOf turns a null url into "null", which matches no prefix, so no loaded
            // page yields false; any exception from get also yields false.
            page = String.valueOf(shown.get());
        } catch (Exception e) {
            return false;
        }
        String server = System.getProperty("server");
        // When server is set, pages under that base followed by a slash match; when it is unset,
        // only the fixed prefixes count.
        boolean app = server != null && page.startsWith(server + "/");
        for (String prefix : APP_PAGES) {
            app |= page.startsWith(prefix);
        }
        return app;
    }

    class JavaScriptInterface {

        @JavascriptInterface
        public String getData(String type) {

            // type must not be null, since equals is called on it.
            if (type.equals("userInfo")) {
                // On any other page the token is put as null, which replaces a token left in the
                // shared map by an earlier call.
                map.put("token", isAppPage() ? App.getInstance().getConfig("token") : null);
                map.put("projectId", projectId);
                map.put("subjectId", subjectId);
                map.put("classId", classId);
                map.put("studentId", studentId);
                map.put("studentName", studentName);
            }
            return new JSONObject(map).toString();
        }

        @JavascriptInterface
        public void action(String action, String data) {
        }

        @JavascriptInterface
        public void closeWindow() {

        }
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new load clears the error flag and hides both views until onPageFinished
            // decides which one to show.
            isError = false;
            webview.setVisibility(View.GONE);
            error_view.setVisibility(View.GONE);
            // A second onPageStarted while the dialog is still up keeps the dialog already showing
            // instead of calling show again.
            if (loadDialog.isShowing()) return;
            loadDialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // isError stays set from onReceivedError until the next onPageStarted, so a failed
            // main-frame load ends with the error view shown.
            if (!isError) {
                webview.setVisibility(View.VISIBLE);
                error_view.setVisibility(View.GONE);
            } else {
                webview.setVisibility(View.GONE);
                error_view.setVisibility(View.VISIBLE);
            }
            if (loadDialog != null) {
                loadDialog.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // A picture or script that fails leaves the page itself shown.
            if (!request.isForMainFrame()) {
                return;
            }
            // Only a main-frame failure reaches here, and it marks the whole load as failed for
            // onPageFinished.
            isError = true;
            webview.setVisibility(View.GONE);
            error_view.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键时如果webview可以返回，就让webview返回。否则就关闭此界面
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is stopped and destroyed, and the dialog dismissed, after the base teardown
        // has run.
        webview.stopLoading();
        loadDialog.dismiss();
        //动态销毁webview
        webview.destroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        App.getInstance().finishActivity();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_web_view;
    }
}
