/*
 * Shows one information item fetched by the id passed in the starting intent. initView reads the
 * id and issues request type 1 through TimuInfoAsyncTask. afterBLExecuted then fills the title and
 * formatted time, rewrites the item's HTML with Jsoup so images fit the width, and loads it into
 * the WebView. Links tapped in the page open in the same WebView through MyWebViewClient.
 */
package com.braralor.at.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.TimuInfoAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.TimuInfo;
import com.braralor.at.util.StringUtil;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 题目资讯详情
 */

public class TimuInfoActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.webView)
    WebView webview;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    private Document doc;
    private String infoId;
    private TimuInfoAsyncTask timuInfoAsyncTask;

    @Override
    protected int getContentView() {
        return R.layout.activity_timu_info;
    }

    @Override
    protected void initView() {
        infoId = getIntent().getStringExtra("id");
        timuInfoAsyncTask = new TimuInfoAsyncTask(this);
        netWork();
    }

    private void netWork() {
        timuInfoAsyncTask.doInBackground(this, 1, TimuInfo.class, infoId);
    }

    @Override
    protected void initData() {

    }




    private void initWebView(String content) {
        // JavaScript stays off; built-in pinch zoom is on, but the on-screen zoom buttons are
        // hidden further down.
        webview.getSettings().setJavaScriptEnabled(false);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        // With a null base URL the page defaults to about:blank, so only absolute image and link
        // URLs in the HTML can load.
        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        webview.getSettings().setDisplayZoomControls(false);
        webview.setWebViewClient(new MyWebViewClient());

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        App.getInstance().finishActivity();
    }



    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    }

    @Override
    public void afterBLExecuted(int requestType, Object resultObj) {
        if (requestType == 1) {
            TimuInfo timuInfo = (TimuInfo) resultObj;
            if (timuInfo != null) {
                // A nonzero code returns without touching any view, and a null result is skipped
                // too, so the screen stays empty in both cases.
                if (timuInfo.getCode() != 0) return;
                tvTitle.setText(timuInfo.getData().getItem().getName());
                // createTime is turned into a string before formatting. "HH" gives a 24-hour
                // clock.
                tvTime.setText(StringUtil.timeStamp2Date(timuInfo.getData().getItem().getCreateTime() + "", "yyyy-MM-dd HH:mm"));

                String html = timuInfo.getData().getItem().getContent();
                // Empty or missing content skips parsing and leaves the WebView unloaded.
                if(StringUtil.isNotEmpty(html)) {
                    doc = Jsoup.parse(html);
                    for (Element element : doc.getElementsByTag("img")) {
                        // Every img is stretched to the view's width with auto height, so images
                        // scale down instead of overflowing; e.g. a 1200-wide picture fits a
                        // narrower screen.
                        element.attr("width", "100%").attr("height", "auto");
                        element.attr("text-align", "center");

                    }
                    // doc.toString() serializes the edited document, so the WebView gets the
                    // rewritten HTML rather than the server's string.
                    initWebView(doc.toString());
                }
            }
        }

    }
}
