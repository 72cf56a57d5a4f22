package com.braralor.at.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.braralor.at.R;
import com.braralor.at.ServerTest;
import com.braralor.at.model.KeyboardBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MarkingScreensTest extends ServerTest {

    /** The intent ExamTaskFragment builds from teacher T1's task for this block (teacherTaskForMark/queryAllQuestionTask). */
    private Intent task(String projectId, String checkScoreNo) throws Exception {
        String reply = post("/middle-teacher-server/api/PaperServer/single",
                "{\"id\":\"teacherTaskForMark/queryAllQuestionTask\",\"functionName\":\"teacherTaskForMark/queryAllQuestionTask\",\"parameters\":{\"teacherId\":[\"T1\"]}}");
        for (JsonElement p : JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("teacherTask")) {
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray("questionTaskList")) {
                JsonObject t = e.getAsJsonObject();
                if (!projectId.equals(p.getAsJsonObject().get("projectId").getAsString()) || !checkScoreNo.equals(t.get("checkScoreNo").getAsString())) continue;
                return new Intent().putExtra("projectId", projectId)
                        .putExtra("subjectId", t.get("subjectCode").getAsString())
                        .putExtra("teacherFinishTotal", t.get("personFinishTotal").getAsInt())
                        .putExtra("teacherMinTaskTotal", t.get("personMinTaskTotal").getAsInt())
                        .putExtra("displayQuestionNo", t.get("displayQuestionNo").getAsString())
                        .putExtra("questionNo", checkScoreNo)
                        .putExtra("exceptionTotal", t.get("exceptionTotal").getAsInt())
                        .putExtra("hasExceptionRight", t.get("hasExceptionRight").getAsBoolean())
                        .putExtra("subjectName", t.get("subjectName").getAsString());
            }
        }
        throw new AssertionError("no task " + checkScoreNo);
    }

    /** The score teacher T1 has stored at the server for this student and sub-question, or null. */
    private Double mark(String student, String questionNo) {
        for (JsonElement e : server.data.getAsJsonObject("marking").getAsJsonArray("marks")) {
            JsonObject m = e.getAsJsonObject();
            if ("T1".equals(m.get("teacherId").getAsString()) && student.equals(m.get("studentId").getAsString())
                    && questionNo.equals(m.get("questionNo").getAsString())) return m.get("score").getAsDouble();
        }
        return null;
    }

    /** Lets delayed work (the screens submit one second after the last mark) run. */
    private void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Taps row {@code position} of a list as a finger would (the lists take taps through item touch listeners). */
    private void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " is not shown", row);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the key with this label on a marking screen's key grid. */
    private void key(Activity screen, String label) {
        RecyclerView keys = screen.findViewById(R.id.keyboard_recycler_view);
        List<KeyboardBean> data = ((BaseQuickAdapter) keys.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (label.equals(data.get(i).getValue())) {
                tap(keys, i);
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    @Test
    public void aPaperIsMarkedAndTheNextOneComes() throws Exception {
        login("13800138000", "123456");
        GoOverExaminationPapersActivity screen = open(GoOverExaminationPapersActivity.class, task("P2", "13"));
        waitFor(() -> "13题".equals(text(screen, R.id.tv_tinum)) && "3/4".equals(text(screen, R.id.tv_num)));
        assertEquals("数学:13题", text(screen, R.id.tv_1));
        assertEquals("个人任务：", text(screen, R.id.progress));
        ImageView image = screen.findViewById(R.id.imageView);
        waitFor(() -> image.getDrawable() != null);

        key(screen, "4");
        key(screen, ".5");
        assertEquals("4.5", text(screen, R.id.tv_score));
        key(screen, "确定");
        later();
        waitFor(() -> "S4".equals(screen.vUrlsBeanList.get(0).getStudentId()));
        assertEquals(4.5, mark("S3", "13"), 0);
        assertEquals("4/4", text(screen, R.id.tv_num));
        assertEquals("", text(screen, R.id.tv_score));
    }
}
