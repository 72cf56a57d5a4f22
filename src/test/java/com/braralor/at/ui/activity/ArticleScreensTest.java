/*
 * Drives the article and web-page screens under Robolectric against the test server, whose replies
 * come from the JSON in server.data. Each test logs in, opens a screen, then waits for the
 * adapter's row count to change as pages arrive, are refreshed or fail. scrollToEnd, tapRow and
 * footer stand in for a user's scroll and tap, and read the load-more footer row to see whether
 * the list has more, has ended or has failed. Tests that change server.data do it under its lock
 * and before the request they target. refuse must be paired with putBack so later requests are
 * answered again.
 */
package com.braralor.at.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.braralor.at.R;
import com.braralor.at.ServerTest;
import com.braralor.at.application.App;
import com.braralor.at.model.MiddleRecommendQuestionModel;
import com.braralor.at.model.SupportStudentFragmentModel;
import com.braralor.at.ui.fragment.SupportStudentFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;


import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ArticleScreensTest extends ServerTest {

    /**
     * Every list here is a BaseQuickAdapter, whose getData() holds only the loaded rows. It
     * excludes the footer and empty views, so the row counts below are counts of server rows.
     */
    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** Scrolls to the last row (the load-more footer), so that it is bound as on a phone. */
    private void scrollToEnd(RecyclerView list) {
        // getItemCount includes the footer, so the last index is the footer row. The tests then
        // wait for the next page, so binding that row on idle is what asks for it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at an adapter position with a finger's down and up, and returns the screen it starts. */
    private Intent tapRow(android.app.Activity screen, RecyclerView list, int position) {
        // The looper is idled first so rows from a data change are laid out. A row that is not
        // laid out has no view holder, and reading its itemView would throw.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // getX/getY are relative to the list, so the event lands in the row's centre in the list's
        // own coordinates. For example, a row at y=200 and 100 high is tapped at y=250.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up come at the same spot with no move in between, so the list treats them as a
        // tap and not a scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // This is null if the tap started nothing, and the callers would then fail on
        // getComponent().
        return shadowOf(screen).getNextStartedActivity();
    }

    /** A view of the load-more footer row as it is shown now. */
    private static View footer(RecyclerView list, int id) {
        // The footer is the last adapter position. If it has no holder yet, a new View that is not
        // in the list is returned instead of null.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return holder == null ? new View(list.getContext()) : holder.itemView.findViewById(id);
    }

    private static String loadedHtml(WebView web) {
        // This is the HTML of the last loadDataWithBaseURL call on this WebView, as recorded by
        // Robolectric.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void hotQuestionsPageToTheEndAndOpenOne() throws Exception {
        login("13800138000", "123456");
        HotTimuActivity hot = open(HotTimuActivity.class, new Intent());
        RecyclerView list = hot.findViewById(R.id.recyclerView);
        // The first page has 10 questions and the next brings 3 more, for 13. A third scroll finds
        // no more, so the footer shows its end view.
        waitFor(() -> adapter(list).getData().size() == 10);
        scrollToEnd(list);
        waitFor(() -> adapter(list).getData().size() == 13);
        scrollToEnd(list);
        waitFor(() -> footer(list, R.id.load_more_load_end_view).getVisibility() == View.VISIBLE);
        assertEquals(13, adapter(list).getData().size());
        assertEquals("现代文阅读概括题", ((MiddleRecommendQuestionModel.ResultBean.DataBean.ListBean) adapter(list).getData().get(0)).getName());

        // The list goes back to the top so the footer is not bound again during the refresh. The
        // only request is then the refresh, which replaces the 13 rows with the first 10.
        list.scrollToPosition(0);
        hot.onRefresh();
        waitFor(() -> adapter(list).getData().size() == 10);
        Intent next = tapRow(hot, list, 1);
        assertEquals(TimuInfoActivity.class.getName(), next.getComponent().getClassName());
        TimuInfoActivity info = open(TimuInfoActivity.class, next);
        waitFor(() -> text(info, R.id.tv_title).length() > 0);
        assertEquals("定语从句易错点", text(info, R.id.tv_title));
        // The detail screen puts the question name in bold in the HTML it builds for the WebView.
        assertTrue(loadedHtml(info.findViewById(R.id.webView)).contains("定语从句易错点</b>"));
    }

    private static SupportStudentFragment pageOf(SpecialActivity special, int page) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". The result
        // is null until the pager has created that page.
        return (SupportStudentFragment) special.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
    }

    private static RecyclerView listOf(SpecialActivity special, int page) {
        SupportStudentFragment f = pageOf(special, page);
        // This returns null while the fragment or its view does not exist yet, so wait conditions
        // can poll it before the page is built.
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView);
    }

    private static String firstId(RecyclerView list) {
        return ((SupportStudentFragmentModel.DataBean.ListBean) adapter(list).getData().get(0)).getId();
    }

    @Test
    public void writingTipsFollowTheirTabAndStage() throws Exception {
        login("13800138000", "123456");
        SpecialActivity special = open(SpecialActivity.class, new Intent());
        // This list object is kept until the stage switch, so the checks on 语文 after the tab
        // switches are made on the same page view.
        RecyclerView chinese = listOf(special, 0);
        // The waits also cover page 1, which the pager builds next to the shown page, because the
        // tab clicks below need it.
        waitFor(() -> adapter(chinese).getData().size() == 10 && listOf(special, 1) != null);
        assertEquals("tip-cn3-01", firstId(chinese));

        scrollToEnd(chinese);
        // The second 语文 page has 2 tips, so 10 + 2 = 12, and the next scroll reaches the end.
        waitFor(() -> adapter(chinese).getData().size() == 12);
        scrollToEnd(chinese);
        waitFor(() -> footer(chinese, R.id.load_more_load_end_view).getVisibility() == View.VISIBLE);

        // The swipe layout is looked up from this list's parent, so it is this page's and not
        // another page's with the same id.
        SwipeRefreshLayout swipe = ((View) chinese.getParent()).findViewById(R.id.swipeRefreshLayout);
        chinese.scrollToPosition(0);
        // Calling onRefresh directly does not turn the spinner on. It is set first, and its
        // stopping then shows the reply was handled.
        swipe.setRefreshing(true);
        pageOf(special, 0).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(10, adapter(chinese).getData().size());
        assertEquals("tip-cn3-01", firstId(chinese));

        // After a load-more, a switch to 英语 and back lists 语文's first page again, and a stage switch 初中's.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) special.findViewById(R.id.tabs)).getChildAt(0);
        // Loading page two before the tab switch lets the later count of 10 show that returning to
        // the tab reloads only the first page.
        scrollToEnd(chinese);
        waitFor(() -> adapter(chinese).getData().size() == 12);
        chinese.scrollToPosition(0);
        click(tabs.getChildAt(1));
        // The 英语 page lists 4 tips.
        waitFor(() -> listOf(special, 1) != null && adapter(listOf(special, 1)).getData().size() == 4);
        click(tabs.getChildAt(0));
        waitFor(() -> adapter(chinese).getData().size() == 10);
        assertEquals("tip-cn3-01", firstId(chinese));
        scrollToEnd(chinese);
        waitFor(() -> adapter(chinese).getData().size() == 12);

        click(special.findViewById(R.id.rl_change));
        PopupWindow stages = shadowOf(App.getInstance()).getLatestPopupWindow();
        ListView choices = (ListView) stages.getContentView();
        // The popup's list is not laid out, so the row view for position 1, the second stage, is
        // built from its adapter and passed to performItemClick.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        // The list is read again because the stage switch may rebuild the pages. 初中 has 3 语文 tips.
        waitFor(() -> listOf(special, 0) != null && adapter(listOf(special, 0)).getData().size() == 3);
        RecyclerView junior = listOf(special, 0);
        assertEquals("tip-cn2-01", firstId(junior));
        assertEquals("初中", text(special, R.id.tv_grad_name));

        Intent next = tapRow(special, junior, 0);
        assertEquals(CompositionActivity.class.getName(), next.getComponent().getClassName());
        // The tip's id travels to the topic screen as the "infoId" extra.
        assertEquals("tip-cn2-01", next.getStringExtra("infoId"));

        click(tabs.getChildAt(1));
        waitFor(() -> listOf(special, 1) != null && listOf(special, 1).getAdapter().getItemCount() == 1);
        // A single row of type EMPTY_VIEW means the adapter shows only its empty view: 初中 has no
        // 英语 tips.
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, listOf(special, 1).getAdapter().getItemViewType(0));
    }

    @Test
    public void aTopicShowsItsArticlesAndAnArticleItsText() throws Exception {
        login("13800138000", "123456");
        CompositionActivity topic = open(CompositionActivity.class, new Intent().putExtra("infoId", "tip-cn3-02"));
        RecyclerView list = topic.findViewById(R.id.recyclerView);
        // The article list and the topic header are waited for together, since they may arrive in
        // separate replies.
        waitFor(() -> adapter(list).getData().size() == 3 && text(topic, R.id.tv_from).length() > 0);
        assertEquals("2025年高考模拟卷", text(topic, R.id.tv_from));
        assertTrue(loadedHtml(topic.findViewById(R.id.webView)).contains("材料作文：科技与人文"));
        scrollToEnd(list);
        // The 3 articles fit in one page, so the end view shows on the first scroll without
        // waiting for another request.
        assertEquals(View.VISIBLE, footer(list, R.id.load_more_load_end_view).getVisibility());

        list.scrollToPosition(0);
        Intent next = tapRow(topic, list, 2);
        assertEquals(SpecialInfoActivity.class.getName(), next.getComponent().getClassName());
        SpecialInfoActivity article = open(SpecialInfoActivity.class, next);
        waitFor(() -> text(article, R.id.tv_name).length() > 0);
        assertEquals("材料作文：科技与人文名师点评", text(article, R.id.tv_name));
        assertTrue(loadedHtml(article.findViewById(R.id.webview)).contains("<h3>材料作文：科技与人文名师点评</h3>"));
    }

    private static JSONObject userInfo(WebView view) throws Exception {
        // The JavaScript interface registered as "JSBridge" is read through Robolectric, and its
        // "userInfo" string is parsed as a JSON object.
        return new JSONObject(((WebViewActivity.JavaScriptInterface) shadowOf(view).getJavascriptInterface("JSBridge")).getData("userInfo"));
    }

    @Test
    public void webPagesGetTheirTitleAndTheUserInfo() throws Exception {
        login("13800138000", "123456");
        String page = server.getBaseUrl() + "/files/paperExplain.html";
        WebViewActivity explain = open(WebViewActivity.class, new Intent().putExtra("url", page)
                .putExtra("projectId", "P1").putExtra("subjectId", "S1").putExtra("classId", "C1"));
        WebView view = explain.findViewById(R.id.webView);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        // Robolectric does not run the page, so the page title is delivered by calling the chrome
        // client directly.
        view.getWebChromeClient().onReceivedTitle(view, "试卷讲解");
        assertEquals("试卷讲解", text(explain, R.id.tv_title));
        JSONObject user = userInfo(view);
        // The token sent to the page is the one the login stored in the app config.
        assertEquals(App.getInstance().getConfig("token"), user.getString("token"));
        assertEquals("P1", user.getString("projectId"));
        assertEquals("S1", user.getString("subjectId"));
        assertEquals("C1", user.getString("classId"));

        WebViewActivity news = open(WebViewActivity.class, new Intent().putExtra("url", page).putExtra("title", "资讯"));
        WebView newsView = news.findViewById(R.id.webView);
        // A "title" extra keeps its own title even when the page reports another.
        newsView.getWebChromeClient().onReceivedTitle(newsView, "试卷讲解");
        assertEquals("资讯", text(news, R.id.tv_title));

        MessageActivity messages = open(MessageActivity.class, new Intent());
        // The first message opens a share page in WebViewActivity. That intent carries no
        // projectId, so userInfo has none.
        Intent next = tapRow(messages, messages.findViewById(R.id.recyclerView), 0);
        WebView shared = open(WebViewActivity.class, next).findViewById(R.id.webView);
        assertTrue(shadowOf(shared).getLastLoadedUrl().contains("share_page.html?id="));
        assertEquals(App.getInstance().getConfig("token"), userInfo(shared).getString("token"));
        assertTrue(userInfo(shared).isNull("projectId"));
    }

    @Test
    public void anEmptyListShowsNoRowsAndAFailedOneTheRetryMessage() throws Exception {
        login("13800138000", "123456");
        synchronized (server.data) {
            // An empty array makes the hot-question reply empty, not failed.
            server.data.add("recommendQuestions", new JsonArray());
        }
        HotTimuActivity hot = open(HotTimuActivity.class, new Intent());
        SwipeRefreshLayout swipe = hot.findViewById(R.id.swipeRefreshLayout);
        swipe.setRefreshing(true);
        hot.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(0, ((RecyclerView) hot.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // An empty reply raises no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        synchronized (server.data) {
            // A non-array value makes the server refuse the tips list, which the screen reports
            // with a toast.
            server.data.add("scholarTips", new JsonPrimitive("unreadable"));
        }
        SpecialActivity special = open(SpecialActivity.class, new Intent());
        waitFor(() -> special.getString(R.string.please_try_again_later).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, listOf(special, 0).getAdapter().getItemCount());
    }

    @Test
    public void onlyTheAppsPagesGetTheTokenAndALoadErrorHidesOnlyItsPage() throws Exception {
        login("13800138000", "123456");
        String page = server.getBaseUrl() + "/files/paperExplain.html", other = "https://www.example.org/news.html";
        WebViewActivity explain = open(WebViewActivity.class, new Intent().putExtra("url", page).putExtra("projectId", "P1"));
        WebView view = explain.findViewById(R.id.webView);
        // The web view never loads http content inside an https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());

        // a link on the page leads to another site, which gets the page's data but no token
        view.loadUrl(other);
        // userInfo is read again after each load. The token is left out for the outside host,
        // while the intent's projectId is still given.
        assertTrue(userInfo(view).isNull("token"));
        assertEquals("P1", userInfo(view).getString("projectId"));
        view.loadUrl(page);
        assertEquals(App.getInstance().getConfig("token"), userInfo(view).getString("token"));

        WebViewClient client = shadowOf(view).getWebViewClient();
        View error = explain.findViewById(R.id.error_view);
        client.onPageStarted(view, page, null);
        // An error for an image of the page leaves the web view shown.
        client.onReceivedError(view, request(server.getBaseUrl() + "/files/picture.png", false), FAILED);
        client.onPageFinished(view, page);
        assertEquals(View.VISIBLE, view.getVisibility());
        client.onPageStarted(view, other, null);
        client.onReceivedError(view, request(other, true), FAILED);
        client.onPageFinished(view, other);
        // A failing load of the page itself brings up the error view.
        assertEquals(View.VISIBLE, error.getVisibility());
        // back to the page, which loads
        client.onPageStarted(view, page, null);
        client.onPageFinished(view, page);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }

    /** Makes the stand-in server refuse a list (code -1, as for any error) and returns its rows. */
    private JsonElement refuse(String list) {
        // server.data is changed under its lock, as in the other tests. The old rows are returned
        // so putBack can restore them.
        synchronized (server.data) {
            JsonElement rows = server.data.get(list);
            server.data.add(list, new JsonPrimitive("unreadable"));
            return rows;
        }
    }

    private void putBack(String list, JsonElement rows) {
        synchronized (server.data) {
            // Until this runs with the rows that refuse returned, every request for that list
            // keeps failing.
            server.data.add(list, rows);
        }
    }

    @Test
    public void aRefusedHotQuestionPageStopsTheSpinnerAndIsAskedForAgain() throws Exception {
        login("13800138000", "123456");
        HotTimuActivity hot = open(HotTimuActivity.class, new Intent());
        RecyclerView list = hot.findViewById(R.id.recyclerView);
        SwipeRefreshLayout swipe = hot.findViewById(R.id.swipeRefreshLayout);
        waitFor(() -> adapter(list).getData().size() == 10);
        // The list is refused only after the first page has arrived, so the failures below hit a
        // refresh and a load-more.
        JsonElement rows = refuse("recommendQuestions");
        swipe.setRefreshing(true);
        hot.onRefresh();
        // Even a failed refresh must stop the spinner, or this wait never ends.
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(hot.getString(R.string.please_try_again_later), ShadowToast.getTextOfLatestToast());

        scrollToEnd(list);
        // The footer asks for the next page while the list is still refused, so it shows its fail
        // view.
        waitFor(() -> footer(list, R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE);
        putBack("recommendQuestions", rows);
        // The rows are put back before the retry. Clicking the footer row that holds the fail view
        // asks again, and 10 + 3 = 13.
        click((View) footer(list, R.id.load_more_load_fail_view).getParent());
        waitFor(() -> adapter(list).getData().size() == 13);
    }

    @Test
    public void writingTipsPageOnToTheEndAndAskAgainForARefusedPage() throws Exception {
        login("13800138000", "123456");
        SpecialActivity special = open(SpecialActivity.class, new Intent());
        RecyclerView chinese = listOf(special, 0);
        waitFor(() -> adapter(chinese).getData().size() == 10 && listOf(special, 1) != null);
        SwipeRefreshLayout swipe = ((View) chinese.getParent()).findViewById(R.id.swipeRefreshLayout);

        // The first page leaves the footer ready, so scrolling to it loads the next page and then finds the end.
        scrollToEnd(chinese);
        waitFor(() -> adapter(chinese).getData().size() == 12);
        scrollToEnd(chinese);
        waitFor(() -> footer(chinese, R.id.load_more_load_end_view).getVisibility() == View.VISIBLE);

        JsonElement rows = refuse("scholarTips");
        chinese.scrollToPosition(0);
        swipe.setRefreshing(true);
        pageOf(special, 0).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        // The refused refresh left the list as it was. A second refresh after putBack reloads the
        // first 10.
        putBack("scholarTips", rows);
        pageOf(special, 0).onRefresh();
        waitFor(() -> adapter(chinese).getData().size() == 10);

        rows = refuse("scholarTips");
        scrollToEnd(chinese);
        waitFor(() -> footer(chinese, R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE);
        putBack("scholarTips", rows);
        click((View) footer(chinese, R.id.load_more_load_fail_view).getParent());
        waitFor(() -> adapter(chinese).getData().size() == 12);
        // Index 10 is the first tip of the second page, which the retried request appended.
        assertEquals("tip-cn3-11", ((SupportStudentFragmentModel.DataBean.ListBean) adapter(chinese).getData().get(10)).getId());
    }
}
