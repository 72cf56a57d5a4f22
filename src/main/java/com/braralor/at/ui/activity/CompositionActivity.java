/*
 * Shows one composition item with a list under it. initView reads infoId from the intent, builds a
 * list whose header holds an image, a source label and a WebView, and calls netWork. netWork sends
 * two requests for that id: code 1 fills the header from the item's icon, source and question
 * HTML, and code 2 replaces the list rows. Pull-to-refresh sends both requests again. Tapping a
 * row opens SpecialInfoActivity with that row's id.
 */
package com.braralor.at.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.CompositionAsyncTask;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.model.CompositionInfo;
import com.braralor.at.model.SupportStudent;
import com.braralor.at.ui.adapter.CompositionsAdapter;
import com.braralor.at.util.IntentUtil;
import com.braralor.at.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class CompositionActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.iv_back)
    ImageView ivBack;

    /**
     * Starts empty so the adapter has a list at first; afterBLExecuted later points it at the list
     * from each response.
     */
    private List<SupportStudent.DataBean.ListBean> supportList = new ArrayList<>();
    private String infoId;
    private CompositionAsyncTask compositionAsyncTask;
    private CompositionsAdapter compositionAdapter;
    /**
     * These header views are assigned in getHeaderView during initView, and afterBLExecuted writes
     * into them when the code 1 result arrives.
     */
    private ImageView iv_bg;
    private TextView tv_from;
    private WebView webView;
    /**
     * Put in front of the HTML body so all text in the WebView is 13px grey with 20px line height.
     */
    public static final String CSS_STYLE = "<style>* {font-size:13px;line-height:20px;color:#888888;}</style>";

    @Override
    protected int getContentView() {
        return R.layout.activity_composition;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        infoId = getIntent().getStringExtra("infoId");
        compositionAsyncTask = new CompositionAsyncTask(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The refresh spinner cycles through these four colours while it is shown.
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        compositionAdapter = new CompositionsAdapter(R.layout.layout_composition_item, supportList);
        compositionAdapter.setOnLoadMoreListener(this);
        compositionAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        compositionAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The header is added before the adapter is attached, so it appears above the first row.
        compositionAdapter.addHeaderView(getHeaderView());
        recyclerView.setAdapter(compositionAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the id of the row's data item, taken from the
                // adapter's current data.
                IntentUtil.startActivity(SpecialInfoActivity.class, new Intent().putExtra("infoId", compositionAdapter.getData().get(position).getId()));
            }
        });
        // The first load happens right away, without waiting for a pull.
        netWork();

    }

    private void netWork() {
        // The two requests run under different codes, so afterBLExecuted can handle them in either
        // order.
        compositionAsyncTask.doInBackground(this, 1, CompositionInfo.class, infoId);
        compositionAsyncTask.doInBackground(this, 2, SupportStudent.class, infoId);
    }

    private View getHeaderView() {
        // Inflated with no parent because the adapter adds the header to the list itself.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_composition_header, null);
        iv_bg = (ImageView) headerView.findViewById(R.id.iv_bg);
        tv_from = (TextView) headerView.findViewById(R.id.tv_from);
        webView = (WebView) headerView.findViewById(R.id.webView);
        return headerView;
    }


    /**
     * JavaScript stays off; zoom works by pinch because the built-in controls are on but not
     * displayed.
     */
    private void initWebView(String data) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // With a null base URL the HTML is loaded as a string, with the CSS style block in front.
        webView.loadDataWithBaseURL(null, CSS_STYLE + data, "text/html", "utf-8", null);
        webSettings.setDisplayZoomControls(false);
        webView.setWebViewClient(new MyWebViewClient());

    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void afterBLExecuted(int requestCode, Object result) {
        switch (requestCode) {
            case 1:
                CompositionInfo info = (CompositionInfo) result;
                // Only a non-null result with code 0 updates the header and stops the spinner.
                if (info != null && info.getCode() == 0) {
                    // The null check covers results that arrive after the views have been unbound.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    Glide.with(App.getContext())
                            .load(info.getData().getItem().getIcon())
                            .centerCrop()
                            .crossFade()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(iv_bg);
                    tv_from.setText(info.getData().getItem().getSource());
                    initWebView(info.getData().getItem().getQuestion());
                }
                break;
            case 2:
                SupportStudent student = (SupportStudent) result;
                if (student != null && student.getCode() == 0) {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // The list field is pointed at the list from the response, replacing the
                    // earlier rows instead of adding to them.
                    supportList = student.getData().getList();
                    if (supportList.size() > 0) {
                        compositionAdapter.setNewData(supportList);
                        // Both branches end load-more, so the list never asks for another page.
                        compositionAdapter.loadMoreEnd();
                    } else {
                        compositionAdapter.loadMoreEnd();
                    }
                    // Redraws the list even when the response was empty.
                    compositionAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        App.getInstance().finishActivity();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {
        // A refresh sends both requests again; the spinner stops once a successful result arrives.
        netWork();
    }
}
