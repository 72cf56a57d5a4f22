/*
 * Screen that shows one item's title and HTML body. initView reads the infoId extra and starts
 * SpecialInfoAsyncTask with request type 1. afterBLExecuted receives the SpecialInfo result, sets
 * the title, rewrites the body's img tags with Jsoup and passes the HTML to initWebView, which
 * configures the WebView and loads it.
 */
package com.braralor.at.ui.activity;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.SpecialInfoAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.SpecialInfo;
import com.braralor.at.util.StringUtil;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SpecialInfoActivity extends BaseActivity {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    private String infoId;
    /**
     * Holds the parsed body from the latest result; only afterBLExecuted sets it.
     */
    private Document doc;
    private SpecialInfoAsyncTask specialInfoAsyncTask;

    @Override
    protected int getContentView() {
        return R.layout.activity_special_info;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        // If the intent carries no infoId, this is null and is passed to the task as is.
        infoId = getIntent().getStringExtra("infoId");
        netWork();
    }

    private void netWork() {
        specialInfoAsyncTask = new SpecialInfoAsyncTask(this);
        specialInfoAsyncTask.doInBackground(this, 1, SpecialInfo.class, infoId);
    }

    private void initWebView(String html) {
        //禁用javascript脚本
        webview.getSettings().setJavaScriptEnabled(false);
        //设置可以支持缩放
        WebSettings webSettings = webview.getSettings();
        webSettings.setBuiltInZoomControls(true);
        //设置默认编码
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        //加载出数据
        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        //隐藏缩放工具
        webview.getSettings().setDisplayZoomControls(false);
        // The client below keeps link taps inside this view; it is set after loading has already
        // been requested.
        webview.setWebViewClient(new MyWebViewClient());
        // setMixedContentMode exists only from Lollipop onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    public void afterBLExecuted(int requestType, Object data) {
        switch (requestType) {
            case 1:
                SpecialInfo specialInfo = (SpecialInfo) data;
                if (specialInfo != null) {
                    // Only code 0 updates the screen; another code or a null result leaves it
                    // unchanged. An empty body still sets the title but loads nothing into the web
                    // view.
                    if (specialInfo.getCode() == 0) {
                        tvName.setText(specialInfo.getData().getItem().getTitle());
                        String content = specialInfo.getData().getItem().getContent();
                        if (StringUtil.isNotEmpty(content)) {
                            doc = Jsoup.parse(content);
                            Elements elements = doc.getElementsByTag("img");
                            for (Element element : elements) {
                                // Each image is stretched to the full view width, with its height
                                // following, so wide pictures fit the screen.
                                element.attr("width", "100%").attr("height", "auto");
                                element.attr("text-align", "center");
                            }
                            initWebView(doc.toString());
                        }
                    }

                }
                break;
        }
    }


    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        App.getInstance().finishActivity();
    }
}
