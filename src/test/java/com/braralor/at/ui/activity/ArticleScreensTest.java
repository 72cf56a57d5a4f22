package com.braralor.at.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braralor.at.R;
import com.braralor.at.ServerTest;
import com.braralor.at.application.App;
import com.braralor.at.model.MiddleRecommendQuestionModel;
import com.braralor.at.model.SupportStudentFragmentModel;
import com.braralor.at.ui.fragment.SupportStudentFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ArticleScreensTest extends ServerTest {

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** Scrolls to the last row (the load-more footer), so that it is bound as on a phone. */
    private void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at an adapter position with a finger's down and up, and returns the screen it starts. */
    private Intent tapRow(android.app.Activity screen, RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        return shadowOf(screen).getNextStartedActivity();
    }

    /** A view of the load-more footer row as it is shown now. */
    private static View footer(RecyclerView list, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return holder == null ? new View(list.getContext()) : holder.itemView.findViewById(id);
    }

    private static String loadedHtml(WebView web) {
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void hotQuestionsPageToTheEndAndOpenOne() throws Exception {
        login("13800138000", "123456");
        HotTimuActivity hot = open(HotTimuActivity.class, new Intent());
        RecyclerView list = hot.findViewById(R.id.recyclerView);
        waitFor(() -> adapter(list).getData().size() == 10);
        scrollToEnd(list);
        waitFor(() -> adapter(list).getData().size() == 13);
        scrollToEnd(list);
        waitFor(() -> footer(list, R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE);
        assertEquals(13, adapter(list).getData().size());
        assertEquals("现代文阅读概括题", ((MiddleRecommendQuestionModel.ResultBean.DataBean.ListBean) adapter(list).getData().get(0)).getName());

        hot.onRefresh();
        waitFor(() -> adapter(list).getData().size() == 10);
        list.scrollToPosition(0);
        Intent next = tapRow(hot, list, 1);
        assertEquals(TimuInfoActivity.class.getName(), next.getComponent().getClassName());
        TimuInfoActivity info = open(TimuInfoActivity.class, next);
        waitFor(() -> text(info, R.id.tv_title).length() > 0);
        assertEquals("定语从句易错点", text(info, R.id.tv_title));
        assertTrue(loadedHtml(info.findViewById(R.id.webView)).contains("定语从句易错点</b>"));
    }
}
