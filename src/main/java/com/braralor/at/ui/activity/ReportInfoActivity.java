/*
 * Shows a class report page in a WebView for one class, project and subject taken from the
 * launching intent, with a popup grid for switching subjects. initView reads the ids, starts a
 * request whose result (code 1) fills the grid through afterBLExecuted, and loads the page;
 * picking a grid item updates subjectId and loads the page again. The page reads the ids through
 * the JSBridge object and asks for other screens through its action method. MyWebViewClient swaps
 * between the page, an error view and a progress dialog as each load runs, and onDestroy clears
 * cookies and tears the WebView down.
 */
package com.braralor.at.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.KemuAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.ReporInfoTop;
import com.braralor.at.ui.adapter.ReporInfoTopAdapter;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReportInfoActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_kemu)
    TextView tvKemu;
    @Bind(R.id.iv_sanjiao)
    ImageView ivSanjiao;
    @Bind(R.id.tv_pk)
    TextView tvPk;
    @Bind(R.id.rl_bar)
    RelativeLayout rl_bar;
    @Bind(R.id.rl_pop)
    RelativeLayout rl_pop;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.view)
    View views;
    @Bind(R.id.webView)
    WebView webView;
    /**
     * True while the subject popup is shown; the tv_kemu click toggles it, and the grid click and
     * the dimmed view reset it to false.
     */
    private boolean isShow = false;
    /**
     * Backs the grid adapter and is replaced by the server's list in afterBLExecuted; its indexes
     * are the grid positions the item click reads.
     */
    private List<ReporInfoTop.DataBean.ListAuthSubjectBean> list = new ArrayList<>();
    private ReporInfoTopAdapter adapter;
    private String teacherId;
    private String classId;
    private String kemuName;
    private String projectId;
    private String subjectId;
    private String gradName;
    private String className;
    /**
     * Filled by the bridge's getData and returned as JSON; it is kept between calls rather than
     * rebuilt.
     */
    Map<String, String> map = new HashMap<>();

    public ProgressDialog loadDialog;

    /**
     * Shown in place of the WebView when the main page fails to load.
     */
    private View error_view;

    @Override
    protected int getContentView() {
        return R.layout.activity_report_info;
    }


    @Override
    protected void initView() {
        // Looked up before the page is loaded because MyWebViewClient toggles it from the first
        // load on.
        error_view = findViewById(R.id.error_view);
        Intent intent = getIntent();
        teacherId = intent.getStringExtra("teacherId");
        classId = intent.getStringExtra("classId");
        kemuName = intent.getStringExtra("kemuName");
        projectId = intent.getStringExtra("projectId");
        subjectId = intent.getStringExtra("subjectId");
        gradName = intent.getStringExtra("gradName");
        className = intent.getStringExtra("className");

        // The dialog must exist before initWebView runs, since onPageStarted calls isShowing on
        // it.
        loadDialog = new ProgressDialog(this);
        loadDialog.setCanceledOnTouchOutside(false);
        loadDialog.setMessage("正在加载中，请稍候。。。");

        tvKemu.setText(kemuName);

        netWork();
        initWebView();

        adapter = new ReporInfoTopAdapter(this);
        adapter.setList(list);
        gridView.setAdapter(adapter);
        // Picking a subject updates the title, closes the popup, marks only the chosen item
        // selected and loads the page again with the new subjectId. For example, tapping position
        // 2 in a list of four sets select to true on index 2 and to false on 0, 1 and 3.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            tvKemu.setText(list.get(position).getSubjectName());
            isShow = false;
            rl_pop.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).setSelect(true);
                } else {
                    list.get(i).setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
            subjectId = list.get(position).getSubjectId();

            // The page is loaded afresh, so later getData calls, which read subjectId, report the
            // new choice.
            initWebView();

        });
    }

    private void netWork() {
        // The 1 here matches the request code that afterBLExecuted checks before casting the
        // result to ReporInfoTop.
        new KemuAsyncTask(this).doInBackground(this, 1, ReporInfoTop.class, classId, teacherId, projectId);
    }


    /**
     * Enables JavaScript, loads the report page and exposes a fresh bridge named JSBridge; it runs
     * at start and again after each subject change.
     */
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        javaScriptInterface = new JavaScriptInterface();
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webView.loadUrl("https://app.school-portal.example/middle-res/teacher/html/app.html#/report");

        webView.setWebViewClient(new MyWebViewClient());
        webView.addJavascriptInterface(javaScriptInterface, "JSBridge");
        // clearCache(true) also removes the cached files on disk, so each call fetches the page's
        // resources again.
        webView.clearCache(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of the page is turned on only when the app carries the debuggable
            // flag, and only on KitKat or later.
            if (0 != (this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets the page load some insecure resources on Lollipop and later.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page's own history first and leaves the screen only when the page has
        // nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void afterBLExecuted(int requestCode, Object result) {
        // Only the subject-list result is handled here; results with any other code are ignored.
        if (requestCode == 1) {
            ReporInfoTop info = (ReporInfoTop) result;
            if (info != null) {
                // A non-zero code counts as failure: a retry message is shown and the grid keeps
                // its current items.
                if (info.getCode() != 0) {
                    ToastUtil.show(getString(R.string.please_try_again_later));
                    return;
                }
                list = info.getData().getListAuthSubject();
                // The field has already been replaced at this point, but a null or empty list
                // leaves the adapter on its earlier items.
                if (list != null && list.size() > 0) {
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();

                }

            }
        }
    }


    private void showPopup() {
        rl_pop.setVisibility(View.VISIBLE);
    }


    private JavaScriptInterface javaScriptInterface;

    // Bridge exposed to the report page as "JSBridge"
    class JavaScriptInterface {
        @JavascriptInterface
        public String getData(String key) {
            if (key.equals("userInfo")) {
                map.put("token", App.getInstance().getConfig("token"));
                map.put("projectId", projectId);
                map.put("subjectId", subjectId);
                map.put("classId", classId);
                map.put("teacherId", teacherId);
            }
            return new JSONObject(map).toString();
        }

        @JavascriptInterface
        public void action(String action) {
            if (action.equals("addFlowStudents")) {
                IntentUtil.startActivity(AttionStudentActivity.class, new Intent().putExtra("classId", classId).putExtra("projectId", projectId).putExtra("subjectId", subjectId));
            }
            if (action.equals("paperAnalysis")) {
                IntentUtil.startActivity(WebViewActivity.class, new Intent().putExtra("url", "https://app.school-portal.example/middle-res/teacher/html/app.html#/paperExplain").putExtra("projectId", projectId).putExtra("subjectId", subjectId).putExtra("classId", classId));
            }
            if (action.equals("paperReport")) {
                IntentUtil.startActivity(ReportCardActivity.class, new Intent().putExtra("classId", classId).putExtra("projectId", projectId).putExtra("subjectId", subjectId));

            }
        }
    }

    /**
     * Set by onReceivedError when the main page fails, read in onPageFinished to choose which view
     * to show, and reset by onPageStarted.
     */
    private boolean isError = false;


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the page every time the screen becomes active again, for example on return from
        // a screen the bridge opened.
        webView.reload();
    }

    public class MyWebViewClient extends WebViewClient {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
            // Each load starts clean, so an error on an earlier load no longer hides this one.
            isError = false;
            // The WebView stays hidden while the page loads; onPageFinished decides whether the
            // page or the error view appears.
            webView.setVisibility(View.GONE);
            error_view.setVisibility(View.GONE);
            // A dialog that is already on screen is left as it is rather than shown again.
            if (loadDialog.isShowing()) {

                return;
            }

            loadDialog.show();


        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The error flag set during this load chooses the view: the page on success, the error
            // view after a main-frame failure.
            if (!isError) {
                webView.setVisibility(View.VISIBLE);
                error_view.setVisibility(View.GONE);
            } else {
                webView.setVisibility(View.GONE);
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
            isError = true;
            // Hiding the page here keeps it out of sight even before onPageFinished runs.
            webView.setVisibility(View.GONE);
            error_view.setVisibility(View.VISIBLE);

        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_kemu, R.id.view, R.id.tv_pk})
    public void onViewClicked(View view) {
        // One handler serves all four clickable views and tells them apart by id. Back closes the
        // screen, the title toggles the subject popup, the dimmed view closes it, and the pk text
        // opens ClassPkActivity with the current ids and the class and grade names.
        switch (view.getId()) {
            case R.id.iv_back:
                App.getInstance().finishActivity();
                break;
            case R.id.tv_kemu:
                if (!isShow) {
                    isShow = true;
                    showPopup();
                    // The dimming view is set to 60% opacity when the popup opens.
                    views.setAlpha(0.6F);
                } else {
                    isShow = false;
                    rl_pop.setVisibility(View.GONE);
                }
                break;
            case R.id.view:
                isShow = false;
                rl_pop.setVisibility(View.GONE);
                break;
            case R.id.tv_pk:
                IntentUtil.startActivity(ClassPkActivity.class, new Intent().putExtra("subjectId", subjectId).putExtra("projectId", projectId).putExtra("classId", classId).putExtra("className", className).putExtra("gradName", gradName));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every cookie, detaches both clients, turns JavaScript off, empties the cache and
        // destroys the WebView; after this the WebView must not be used.
        CookieSyncManager.createInstance(App.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        webView.destroy();
    }


}
