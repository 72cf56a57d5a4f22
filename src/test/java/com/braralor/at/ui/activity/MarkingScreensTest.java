/*
 * Robolectric tests for the marking screens: marking, exception papers, custom score keys,
 * re-marking from history, the progress list and the task tab, all run against the local test
 * server. task() fetches teacher T1's task list from the server and builds the same intent the
 * task tab would, so each screen opens with real task fields. key() looks a key label up in the
 * key grid's adapter data and taps that row through row(), which forces a measure and layout so
 * the row exists. later() lets the one-second delayed submission run, and mark() then reads the
 * stored score back from server.data. Tests change server.data or register replacement handlers
 * before a screen opens, so the order of those steps matters.
 */
package com.braralor.at.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braralor.at.R;
import com.braralor.at.ServerTest;
import com.braralor.at.application.App;
import com.braralor.at.model.KeyboardBean;
import com.braralor.at.model.NumberInfo;
import com.braralor.at.model.QuestionForMarking;
import com.braralor.at.ui.fragment.ExamTaskFragment;
import com.braralor.at.ui.fragment.PaperInspectionFragment;
import com.braralor.at.util.GreenDaoManager;
import com.braralor.at.widget.CustomProgressView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import stubserver.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MarkingScreensTest extends ServerTest {

    /** The intent ExamTaskFragment builds from teacher T1's task for this block (teacherTaskForMark/queryAllQuestionTask). */
    private Intent task(String projectId, String checkScoreNo) throws Exception {
        // Posts the task query for T1 to the single-function endpoint and reads back the raw JSON
        // text.
        String reply = post("/middle-teacher-server/api/PaperServer/single",
                "{\"id\":\"teacherTaskForMark/queryAllQuestionTask\",\"functionName\":\"teacherTaskForMark/queryAllQuestionTask\",\"parameters\":{\"teacherId\":[\"T1\"]}}");
        // Walks each project's questionTaskList and returns the first task whose project id and
        // block number both match.
        for (JsonElement p : JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("teacherTask")) {
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray("questionTaskList")) {
                JsonObject t = e.getAsJsonObject();
                if (!projectId.equals(p.getAsJsonObject().get("projectId").getAsString()) || !checkScoreNo.equals(t.get("checkScoreNo").getAsString())) continue;
                // Each extra copies a field of the task; questionNo gets the block number itself,
                // for example "14-15".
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
        // The requested task is absent from T1's list.
        throw new AssertionError("no task " + checkScoreNo);
    }

    /** The score teacher T1 has stored at the server for this student and sub-question, or null. */
    private Double mark(String student, String questionNo) {
        // Scans the stored marks in order and returns the first score matching teacher T1, the
        // student and the sub-question.
        for (JsonElement e : server.data.getAsJsonObject("marking").getAsJsonArray("marks")) {
            JsonObject m = e.getAsJsonObject();
            if ("T1".equals(m.get("teacherId").getAsString()) && student.equals(m.get("studentId").getAsString())
                    && questionNo.equals(m.get("questionNo").getAsString())) return m.get("score").getAsDouble();
        }
        return null;
    }

    /** Lets delayed work (the screens submit one second after the last mark) run. */
    private void later() {
        // 1100 ms on the looper clock is just past the one-second delay, so the pending submission
        // is due and runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Row {@code position} of a list as shown now (after a layout pass). */
    private View row(RecyclerView list, int position) {
        // Runs pending posts first; the root is then measured exactly at its present size and laid
        // out, so the RecyclerView binds the rows in view.
        shadowOf(Looper.getMainLooper()).idle();
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        // Only rows laid out on screen are found, so callers scroll a position into view before
        // asking for it.
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " is not shown", row);
        return row;
    }

    private String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Taps row {@code position} of a list as a finger would (the lists take taps through item touch listeners). */
    private void tap(RecyclerView list, int position) {
        View row = row(list, position);
        // getX and getY are relative to the list, and the events go to the list itself: a row at
        // y=120 with height 60 is tapped at y=150.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 20 ms after the down event, short enough to count as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the tap posted, such as a click handler or a change in the shown score.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the key with this label on a marking screen's key grid. */
    private void key(Activity screen, String label) {
        RecyclerView keys = screen.findViewById(R.id.keyboard_recycler_view);
        // The index in the adapter's data is used as the adapter position, so this relies on the
        // grid having no header row.
        List<KeyboardBean> data = ((BaseQuickAdapter) keys.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // The first key whose value equals the label is tapped; the search ends there.
            if (label.equals(data.get(i).getValue())) {
                tap(keys, i);
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    /** Waits for question 14 on the screen, scores it 3 and checks that the screen moved on to 15. */
    private void scoreThreeOnQuestion14(Activity screen) {
        // The paper loads asynchronously, so the check waits for question 14 to show.
        waitFor(() -> "14题".equals(text(screen, R.id.tv_tinum)));
        key(screen, "3");
        key(screen, "确定");
        // Block 14-15 has two sub-questions, so confirming 14 moves on to 15 on the same paper.
        assertEquals("15题", text(screen, R.id.tv_tinum));
    }


    /** The texts of the dialog shown last, joined. */
    private String dialogText() {
        StringBuilder out = new StringBuilder();
        // Starts at the decor view, so the dialog's title, message and button texts are all
        // gathered.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    private void collect(View view, StringBuilder out) {
        // Texts are taken depth-first in child order, each followed by '|', so contains() checks
        // stay independent of layout.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The labels on a marking screen's key grid, as drawn (drawing a custom grid puts ⊕ on its first free key). */
    private List<String> keys(Activity screen) {
        RecyclerView grid = screen.findViewById(R.id.keyboard_recycler_view);
        // Laying the grid out first matters, because drawing a custom grid is what inserts the ⊕
        // key into its data.
        row(grid, 0);
        List<String> out = new ArrayList<>();
        for (Object k : ((BaseQuickAdapter) grid.getAdapter()).getData()) {
            out.add(((KeyboardBean) k).getValue());
        }
        return out;
    }

    /** Taps the custom-keyboard key; the first time the editor opens: adds these scores there, saves, and hands the result back. */
    private void addCustomScores(Activity screen, String... scores) {
        key(screen, "自定义");
        // The custom key starts the editor for a result; this takes the queued intent the screen
        // started.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The editor is opened as a real activity from that intent, so it receives the same
        // extras.
        CustomsScoreActivity editor = open(CustomsScoreActivity.class, started);
        for (String score : scores) {
            type(editor, R.id.edit_text_sroce, score);
            click(editor.findViewById(R.id.add_tv));
        }
        click(editor.findViewById(R.id.save_tv));
        assertTrue(editor.isFinishing());
        // Hands the editor's result code and intent back to the marking screen, as the platform
        // does when a started screen finishes.
        shadowOf(screen).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPaperIsMarkedAndTheNextOneComes() throws Exception {
        login("13800138000", "123456");
        GoOverExaminationPapersActivity screen = open(GoOverExaminationPapersActivity.class, task("P2", "13"));
        // The wait ends only when question 13 and the progress 3/4 show, that is, when the paper
        // and the task counts have both arrived.
        waitFor(() -> "13题".equals(text(screen, R.id.tv_tinum)) && "3/4".equals(text(screen, R.id.tv_num)));
        assertEquals("数学:13题", text(screen, R.id.tv_1));
        assertEquals("个人任务：", text(screen, R.id.progress));
        ImageView image = screen.findViewById(R.id.imageView);
        // The paper image loads on its own, after the text fields.
        waitFor(() -> image.getDrawable() != null);

        key(screen, "4");
        // "4" followed by ".5" builds the score 4.5 in the score field.
        key(screen, ".5");
        assertEquals("4.5", text(screen, R.id.tv_score));
        key(screen, "确定");
        later();
        // The next paper, student S4's, comes in after the delayed submission; its arrival shows
        // that the submission has finished.
        waitFor(() -> "S4".equals(screen.vUrlsBeanList.get(0).getStudentId()));
        // S3's paper was the one shown, so its score is stored as 4.5, and the progress below
        // moves from 3/4 to 4/4.
        assertEquals(4.5, mark("S3", "13"), 0);
        assertEquals("4/4", text(screen, R.id.tv_num));
        assertEquals("", text(screen, R.id.tv_score));
    }

    @Test
    public void theAbnormalKeyMovesThePaperToTheAbnormalList() throws Exception {
        login("13800138000", "123456");
        GoOverExaminationPapersActivity screen = open(GoOverExaminationPapersActivity.class, task("P2", "13"));
        waitFor(() -> "13题".equals(text(screen, R.id.tv_tinum)));
        // The exception key puts its label in the score field instead of a number.
        key(screen, "异常卷");
        assertEquals("异常卷", text(screen, R.id.tv_score));
        key(screen, "确定");
        later();
        waitFor(() -> "S4".equals(screen.vUrlsBeanList.get(0).getStudentId()));
        // Confirming files S3's paper for block 13 in the exceptions list and stores no score for
        // it.
        assertTrue(server.data.getAsJsonObject("marking").getAsJsonArray("exceptions").toString().contains("\"checkScoreNo\":\"13\",\"studentId\":\"S3\""));
        assertNull(mark("S3", "13"));
    }

    @Test
    public void whenNoPaperIsLeftTheScreenSaysSoAndCloses() throws Exception {
        login("13800138000", "123456");
        // Block 21 of P1 has no paper left, so the screen shows its toast and finishes without a
        // paper.
        GoOverExaminationPapersActivity screen = open(GoOverExaminationPapersActivity.class, task("P1", "21"));
        waitFor(screen::isFinishing);
        assertEquals("当前任务已完成！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOverFullAndOffPlateScoresAreRefusedAndNothingIsSent() throws Exception {
        login("13800138000", "123456");
        GoOverExaminationPapersActivity screen = open(GoOverExaminationPapersActivity.class, task("P2", "14-15"));
        waitFor(() -> "14题".equals(text(screen, R.id.tv_tinum)));
        // When it opens, the screen shows a dialog that lists the allowed scores 0 to 4 for
        // question 14.
        assertTrue(dialogText().contains("请在0,1,2,3,4分中进行给分"));

        // Confirming with nothing typed is refused by the toast.
        key(screen, "确定");
        assertEquals("分数不能为空", ShadowToast.getTextOfLatestToast());
        // 2.5 and 9 become custom keys, though neither is among the allowed scores.
        addCustomScores(screen, "2.5", "9");
        key(screen, "2.5");
        key(screen, "确定");
        // 2.5 is not in the allowed list, so a reminder dialog appears and row 0 keeps "-" as its
        // score.
        assertTrue(dialogText().contains("固定分值提醒"));
        assertEquals("-", rowText(screen.findViewById(R.id.recycler_view), 0, R.id.score));

        // Tapping row 1 of the sub-question list jumps straight to question 15.
        tap(screen.findViewById(R.id.recycler_view), 1);
        assertEquals("15题", text(screen, R.id.tv_tinum));
        ImageView image = screen.findViewById(R.id.imageView);
        // The image for 15 is known by its bitmap height of 800; waiting for it ensures question
        // 15's data has loaded.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight() == 800);
        key(screen, "9");
        key(screen, "确定");
        // 9 is above 15's full score, so the score is refused.
        assertEquals("该分数超过最大分值，请重新输入", ShadowToast.getTextOfLatestToast());
        // Even after the delay, no score for S2 on 14 or 15 was sent.
        later();
        assertNull(mark("S2", "14"));
        assertNull(mark("S2", "15"));
    }

    @Test
    public void customScoreKeysAreKeptPerTeacherAndShownOnBothMarkingScreens() throws Exception {
        login("13800138000", "123456");
        GoOverExaminationPapersActivity screen = open(GoOverExaminationPapersActivity.class, task("P2", "14-15"));
        waitFor(() -> "14题".equals(text(screen, R.id.tv_tinum)));
        addCustomScores(screen, "2", "3.5");
        // The grid now has both custom keys, the ⊕ add key and the switch back to the regular
        // keys.
        assertTrue(keys(screen).containsAll(Arrays.asList("3.5", "2", "⊕", "常规键盘")));
        // The custom scores are kept in one NumberInfo row per teacher, project and block;
        // unique() fails if there are more.
        NumberInfo saved = GreenDaoManager.getInstance().getSession().getNumberInfoDao().queryBuilder().unique();
        assertEquals(Arrays.asList("T1", "P2", "14-15"), Arrays.asList(saved.getTeacherId(), saved.getProjectId(), saved.getQuestionNo()));
        key(screen, "2");
        assertEquals("2", text(screen, R.id.tv_score));

        // The exception screen for the same task starts on its regular grid, which has the
        // paper-front key, and shows the same saved custom keys once switched.
        ExceptionActivity exception = open(ExceptionActivity.class, task("P2", "14-15"));
        waitFor(() -> "14题".equals(text(exception, R.id.tv_tinum)));
        assertTrue(keys(exception).contains("试卷正面"));
        key(exception, "自定义");
        assertTrue(keys(exception).containsAll(Arrays.asList("3.5", "2", "⊕")));
    }

    @Test
    public void customScoreEditorChecksEachScoreAndTheCount() {
        // fullSroce lists both full scores of block 14-15, 4 and 8; the non list of existing keys
        // is null.
        CustomsScoreActivity editor = open(CustomsScoreActivity.class, new Intent()
                .putExtra("fullSroce", "4,8").putExtra("displayQuestionNo", "14-15").putExtra("non", (ArrayList<KeyboardBean>) null));
        assertEquals("试题任务14-15题", text(editor, R.id.topic_tv));
        assertEquals("试题满分4,8分", text(editor, R.id.full_tv));
        // Saving an empty list is refused.
        click(editor.findViewById(R.id.save_tv));
        assertEquals("请输入自定义分数", ShadowToast.getTextOfLatestToast());
        // 7.3 is refused when added.
        type(editor, R.id.edit_text_sroce, "7.3");
        click(editor.findViewById(R.id.add_tv));
        assertEquals("请输入正确分数", ShadowToast.getTextOfLatestToast());
        // Eleven valid scores are added in a row; only the eleventh is refused.
        for (int i = 1; i <= 11; i++) {
            type(editor, R.id.edit_text_sroce, i + "");
            click(editor.findViewById(R.id.add_tv));
        }
        assertEquals("自定义分数，数量最多10个", ShadowToast.getTextOfLatestToast());
        // The refused score stays in the field, and the list keeps ten entries.
        assertEquals("11", text(editor, R.id.edit_text_sroce));
        assertEquals(10, ((RecyclerView) editor.findViewById(R.id.score_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void abnormalPapersAreMarkedOneAfterAnother() throws Exception {
        login("13800138000", "123456");
        ExceptionActivity screen = open(ExceptionActivity.class, task("P2", "14-15"));
        waitFor(() -> "14题".equals(text(screen, R.id.tv_tinum)));
        // The task had two exception papers at the start.
        assertEquals("剩余异常数:2", text(screen, R.id.exceptionTotal));
        ImageView image = screen.findViewById(R.id.imageView);
        waitFor(() -> image.getDrawable() != null);

        // 3 goes to question 14, then 7 to question 15, which completes S8's exception paper.
        key(screen, "3");
        key(screen, "确定");
        assertEquals("15题", text(screen, R.id.tv_tinum));
        key(screen, "7");
        key(screen, "确定");
        // After both sub-questions the paper is sent, the count drops to 1 and the next exception
        // paper starts again at 14.
        waitFor(() -> "剩余异常数:1".equals(text(screen, R.id.exceptionTotal)) && "14题".equals(text(screen, R.id.tv_tinum)));
        assertEquals(3, mark("S8", "14"), 0);
        assertEquals(7, mark("S8", "15"), 0);
        // One exception is left at the server after S8's was marked.
        assertEquals(1, server.data.getAsJsonObject("marking").getAsJsonArray("exceptions").size());
    }

    @Test
    public void abnormalPapersNeedTheRightAndCloseWhenNoneIsLeft() throws Exception {
        login("13800138000", "123456");
        // Task 13 has no exception right, so the exception screen shows the toast and finishes.
        ExceptionActivity refused = open(ExceptionActivity.class, task("P2", "13"));
        waitFor(refused::isFinishing);
        assertEquals("您未获取异常卷权限", ShadowToast.getTextOfLatestToast());

        // Both exceptions are removed from the server, so the screen for 14-15 finds nothing left
        // and finishes.
        server.data.getAsJsonObject("marking").getAsJsonArray("exceptions").remove(0);
        server.data.getAsJsonObject("marking").getAsJsonArray("exceptions").remove(0);
        ExceptionActivity done = open(ExceptionActivity.class, task("P2", "14-15"));
        waitFor(done::isFinishing);
        assertEquals("异常卷，已经评完拉", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMarkedPaperIsReMarkedFromTheHistoryList() throws Exception {
        login("13800138000", "123456");
        // The history screen is opened with a hand-built intent carrying just the fields it reads.
        Intent intent = new Intent().putExtra("projectId", "P2").putExtra("subjectId", "MATH").putExtra("allowOtherScore", "")
                .putExtra("questionNo", "13").putExtra("subjectName", "数学").putExtra("hasExceptionRight", false)
                .putExtra("alarmScore", (Double) 2.0).putExtra("displayQuestionNo", "13");
        // 14 marked papers: a page of 10, then a page of 4 through load-more; S2's is the newest.
        JsonArray marks = server.data.getAsJsonObject("marking").getAsJsonArray("marks");
        // Twelve copies of the first mark, for students S3 to S14, each with a newer
        // lastUpdateTime than the one before.
        for (int k = 3; k <= 14; k++) {
            JsonObject m = marks.get(0).getAsJsonObject().deepCopy();
            m.addProperty("studentId", "S" + k);
            m.addProperty("lastUpdateTime", 1783000000000L + k);
            marks.add(m);
        }
        ActivityController<ReturnCommentActivity> history = Robolectric.buildActivity(ReturnCommentActivity.class, intent).setup();
        RecyclerView list = history.get().findViewById(R.id.recyclerView);
        // Each poll scrolls to the last row so the load-more footer is bound and asks for the next
        // page; the first poll may find an empty list.
        waitFor(() -> {
            int last = list.getAdapter().getItemCount() - 1;
            if (last >= 0) { // the user scrolls down to the footer, which asks for the next page
                list.scrollToPosition(last);
                row(list, last);
            }
            return ((BaseQuickAdapter) list.getAdapter()).getData().size() >= 14;
        });
        // Fourteen distinct students prove that the second page repeated none of the first.
        Set<String> students = new HashSet<>();
        for (QuestionForMarking.DataBean.ListBean row : (List<QuestionForMarking.DataBean.ListBean>) ((BaseQuickAdapter) list.getAdapter()).getData()) {
            students.add(row.getmChildData().get(0).getStudentId());
        }
        assertEquals(14, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertEquals(14, students.size());
        list.scrollToPosition(0);
        // Row 0 is the newest mark, S2's, which shows 3.0.
        assertEquals("评分：3.0", rowText(list, 0, R.id.tv_score));
        tap(list, 0);

        // The tap started the re-mark screen for a result; it is opened from that intent.
        GoOverExaminationPapersActivity review = open(GoOverExaminationPapersActivity.class, shadowOf(history.get()).getNextStartedActivityForResult().intent);
        assertEquals("回评", text(review, R.id.tv_1));
        assertEquals("3.0", text(review, R.id.tv_score));
        // The score field starts with the old 3.0, so it is cleared before 4 is typed.
        key(review, "清除");
        key(review, "4");
        key(review, "确定");
        later();
        waitFor(() -> "回评成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, mark("S2", "13"), 0);
        click(review.findViewById(R.id.iv_back));

        // Pausing and resuming the history screen reloads it, so row 0 shows the new 4.0.
        history.pause().resume();
        waitFor(() -> ((QuestionForMarking.DataBean.ListBean) ((BaseQuickAdapter) list.getAdapter()).getItem(0)).getScoreText().equals("4.0"));
        assertEquals("评分：4.0", rowText(list, 0, R.id.tv_score));
    }

    @Test
    public void theOrphanReScoreScreenStoresTheNewScore() throws Exception {
        login("13800138000", "123456");
        // The w and h query values set the served image's size; fullScore 6 makes 7 too high.
        ReturnCommentInfoActivity screen = open(ReturnCommentInfoActivity.class, new Intent()
                .putStringArrayListExtra("url", new ArrayList<>(Arrays.asList(server.getBaseUrl() + "/files/P2_MATH_13_S1.png?w=900&h=300")))
                .putExtra("fullScore", "6").putExtra("projectId", "P2").putExtra("allowOtherScore", "true").putExtra("scores", "")
                .putExtra("subjectId", "MATH").putExtra("questionNo", "13").putExtra("displayQuestionNo", "13")
                .putExtra("studentId", "S1").putExtra("isFinal", "false").putExtra("alarmScore", 2.0));
        // 7 is above the full score of 6, so submitting it is refused.
        click(screen.findViewById(R.id.tv_num7));
        click(screen.findViewById(R.id.tv_submit));
        assertEquals("评分异常 请重新输入", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.tv_clear));
        click(screen.findViewById(R.id.tv_num2));
        // 2, the point key, then 5 builds 2.5.
        click(screen.findViewById(R.id.tv_point));
        click(screen.findViewById(R.id.tv_num5));
        click(screen.findViewById(R.id.tv_submit));
        later();
        // A successful re-mark shows its toast and closes the screen.
        waitFor(screen::isFinishing);
        assertEquals("回评成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2.5, mark("S1", "13"), 0);
    }

    @Test
    public void progressAndMergeScreensOpen() {
        ExamScheduleActivity schedule = open(ExamScheduleActivity.class, new Intent().putExtra("projectId", "430100-b28c7eac1bdd4958a69a33787bbd7e96"));
        RecyclerView list = schedule.findViewById(R.id.recyclerView);
        // The progress list shows three subject rows for this project.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("数", rowText(list, 1, R.id.tv_kemu));
        assertEquals("3/4", rowText(list, 1, R.id.tv_total));
        assertEquals("1/2", rowText(list, 2, R.id.tv_total));

        GoOverMergeExaminationPapersActivity merge = open(GoOverMergeExaminationPapersActivity.class, new Intent());
        // The merge screen opens with a single view in its content area.
        assertTrue(((ViewGroup) merge.findViewById(R.id.viewContent)).getChildCount() == 1);
    }
    @Test
    public void theKeyGridsFollowTheScreenTurnWithTheCustomScoresInTheirSlots() throws Exception {
        login("13800138000", "123456");
        // The controller is kept, because a screen turn needs configurationChange on it.
        ActivityController<GoOverExaminationPapersActivity> controller = Robolectric.buildActivity(GoOverExaminationPapersActivity.class, task("P2", "14-15")).setup();
        GoOverExaminationPapersActivity screen = controller.get();
        waitFor(() -> "14题".equals(text(screen, R.id.tv_tinum)));
        addCustomScores(screen, "2", "3.5");
        // The portrait custom grid keeps fixed slots; the custom scores come right after 满分, then
        // ⊕, with empty slots in between.
        assertEquals(Arrays.asList("满分", "3.5", "2", "⊕", "", "清除", "异常卷", "", "", "", "", "横屏", "常规键盘", "", "", "", "收起键盘", "确定"), keys(screen));

        key(screen, "横屏");
        // The new qualifiers and configurationChange together stand for turning the device after
        // the turn key was pressed.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // The landscape grid puts the same keys in other slots, the custom scores still right
        // after 满分.
        assertEquals(Arrays.asList("异常卷", "满分", "3.5", "2", "⊕", "", "", "", "", "", "", "", "", "清除", "竖屏", "常规键盘", "收起键盘", "确定"), keys(screen));
        key(screen, "常规键盘");
        // The regular grid in landscape has the digit keys and .5 in place of the custom ones.
        assertEquals(Arrays.asList("异常卷", "满分", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", ".5", "清除", "竖屏", "自定义键盘", "收起键盘", "确定"), keys(screen));
        key(screen, "3");
        assertEquals("3", text(screen, R.id.tv_score));
    }

    /** Sub-question {@code index} of block {@code checkScoreNo} in the stand-in's data. */
    private JsonObject question(String checkScoreNo, int index) {
        // Finds the block by checkScoreNo and returns the sub-question object itself, so changes
        // to it show in later server replies.
        for (JsonElement b : server.data.getAsJsonObject("marking").getAsJsonArray("blocks")) {
            if (checkScoreNo.equals(b.getAsJsonObject().get("checkScoreNo").getAsString())) {
                return b.getAsJsonObject().getAsJsonArray("questions").get(index).getAsJsonObject();
            }
        }
        throw new AssertionError("no block " + checkScoreNo);
    }

    /** Runs the main looper for this long while replies come in. */
    private void idleFor(long millis) throws InterruptedException {
        // Polls on the wall clock, not the looper clock, idling every 10 ms, so replies that come
        // in late from other threads still get handled.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps a view where it is drawn, as a finger would. */
    private void touch(View view) {
        // Leaves 400 ms on the looper clock since the previous tap, so the lists do not take this
        // one as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sending the events through the root lets hit testing find the view at that point, as a
        // finger would.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void progressShowsTheProjectItIsOpenedForInACommaLocale() {
        Locale before = Locale.getDefault();
        // The German locale writes decimals with a comma, which the progress screen must still
        // handle; the finally block restores the default for other tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            ExamScheduleActivity schedule = open(ExamScheduleActivity.class, new Intent().putExtra("projectId", "P2"));
            RecyclerView list = schedule.findViewById(R.id.recyclerView);
            waitFor(() -> list.getAdapter().getItemCount() == 3);
            assertEquals("3/18", rowText(list, 1, R.id.tv_total));
            // 3 out of 18 is 16.67 percent, which matches 16.7 within the 0.01 tolerance.
            assertEquals(16.7f, ((CustomProgressView) row(list, 1).findViewById(R.id.progressView)).getProgress(), 0.01f);
            assertEquals("英", rowText(list, 2, R.id.tv_kemu));
            assertEquals("0/9", rowText(list, 2, R.id.tv_total));
            // 0 out of 9 gives a progress of exactly 0.
            assertEquals(0f, ((CustomProgressView) row(list, 2).findViewById(R.id.progressView)).getProgress(), 0f);
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void aSingleAllowedScoreIsTakenOnBothMarkingScreens() throws Exception {
        login("13800138000", "123456");
        // With only "3" allowed for question 14, a score of 3 must be taken on both screens.
        question("14-15", 0).addProperty("scores", "3");
        GoOverExaminationPapersActivity screen = open(GoOverExaminationPapersActivity.class, task("P2", "14-15"));
        scoreThreeOnQuestion14(screen);

        ExceptionActivity exception = open(ExceptionActivity.class, task("P2", "14-15"));
        scoreThreeOnQuestion14(exception);
    }

    @Test
    public void theAbnormalScreenTakesATurnBeforeThePaperAndWorksWithoutScorePlates() throws Exception {
        login("13800138000", "123456");
        // Fetches the real reply first, so the replacement handler can return it unchanged, only
        // later.
        String paper = post("/middle-teacher-server/api/PaperServer/single", "{\"id\":\"exceptionPaper/queryNext\",\"functionName\":\"exceptionPaper/queryNext\","
                + "\"parameters\":{\"teacherId\":[\"T1\"],\"projectId\":[\"P2\"],\"subjectCode\":[\"MATH\"],\"questionNos\":[\"14-15\"]}}");
        server.register("exceptionPaper/queryNext", c -> {
            // The 500 ms delay makes sure the turn happens before the paper arrives.
            Thread.sleep(500); // the screen turns before the paper comes
            return JsonParser.parseString(paper);
        });
        ActivityController<ExceptionActivity> turned = Robolectric.buildActivity(ExceptionActivity.class, task("P2", "14-15")).setup();
        RuntimeEnvironment.setQualifiers("+land");
        // The screen is recreated in landscape while its request is still open.
        turned.configurationChange();
        waitFor(() -> "14题".equals(text(turned.get(), R.id.tv_tinum)));

        // Back in portrait, a failing score-plate query checks that the screen still takes a score
        // without plates.
        RuntimeEnvironment.setQualifiers("+port");
        server.register("scorePlate/query", c -> Reply.fail(-1, "没有找到该题"));
        ExceptionActivity screen = open(ExceptionActivity.class, task("P2", "14-15"));
        scoreThreeOnQuestion14(screen);
    }

    @Test
    public void aHalfPointStaysOpenBelowATwoDigitFullScoreWithTheSameOnesDigit() throws Exception {
        login("13800138000", "123456");
        // A full score of 25.5: 15 ends in the same digit, 5, and 15.5 is still allowed, so the .5
        // key must stay active.
        question("13", 0).addProperty("fullScore", 25.5);
        GoOverExaminationPapersActivity screen = open(GoOverExaminationPapersActivity.class, task("P2", "13"));
        waitFor(() -> "13题".equals(text(screen, R.id.tv_tinum)));
        key(screen, "1");
        key(screen, "5");
        key(screen, ".5");
        assertEquals("15.5", text(screen, R.id.tv_score));

        // Sub-question index 1 is question 15, reached by scoring 3 on 14 first.
        question("14-15", 1).addProperty("fullScore", 25.5);
        ExceptionActivity exception = open(ExceptionActivity.class, task("P2", "14-15"));
        waitFor(() -> "14题".equals(text(exception, R.id.tv_tinum)));
        key(exception, "3");
        key(exception, "确定");
        key(exception, "1");
        key(exception, "5");
        key(exception, ".5");
        assertEquals("15.5", text(exception, R.id.tv_score));

        ReturnCommentInfoActivity review = open(ReturnCommentInfoActivity.class, new Intent()
                .putStringArrayListExtra("url", new ArrayList<>(Arrays.asList(server.getBaseUrl() + "/files/P2_MATH_13_S1.png?w=900&h=300")))
                .putExtra("fullScore", "25.5").putExtra("allowOtherScore", "true").putExtra("scores", ""));
        click(review.findViewById(R.id.tv_num1));
        click(review.findViewById(R.id.tv_num5));
        // After 1 and 5 with a full score of 25.5, the point key is still clickable.
        assertTrue(review.findViewById(R.id.tv_point).isClickable());
    }

    @Test
    public void aFinalPaperShowsOnlyTheEarlierScoresItHas() throws Exception {
        login("13800138000", "123456");
        String reply = post("/middle-teacher-server/api/PaperServer/single", "{\"id\":\"task/queryForMarking\",\"functionName\":\"task/queryForMarking\","
                + "\"parameters\":{\"teacherId\":[\"T1\"],\"projectId\":[\"P2\"],\"subjectCode\":[\"MATH\"],\"questionNo\":[\"13\"]}}");
        // A one-element array lets the handler lambda count its calls.
        int[] calls = {0};
        server.register("task/queryForMarking", c -> {
            JsonObject r = JsonParser.parseString(reply).getAsJsonObject();
            JsonObject item = r.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonArray().get(0).getAsJsonObject();
            item.addProperty("isFinal", true);
            // The first paper comes with two earlier scores, 3 and 5; each later paper comes with
            // one, 4.
            item.add("scores", JsonParser.parseString(calls[0]++ == 0 ? "[{\"score\":3},{\"score\":5}]" : "[{\"score\":4}]"));
            return r;
        });
        GoOverExaminationPapersActivity screen = open(GoOverExaminationPapersActivity.class, task("P2", "13"));
        // The second earlier score shows on the first paper.
        waitFor(() -> "评分二：5.0分".equals(text(screen, R.id.tv_score_2)));
        key(screen, "4");
        key(screen, "确定");
        later();
        // On the next paper, which has only one earlier score, the second line is hidden.
        waitFor(() -> "评分一：4.0分".equals(text(screen, R.id.tv_score_1)));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_score_2).getVisibility());
    }

    @Test
    public void aFailedHistoryPageStopsTheSpinnerAndIsAskedForAgain() throws Exception {
        login("13800138000", "123456");
        JsonArray marks = server.data.getAsJsonObject("marking").getAsJsonArray("marks");
        // Twelve more marks make fourteen for block 13, more than the first page of ten.
        for (int k = 3; k <= 14; k++) {
            JsonObject m = marks.get(0).getAsJsonObject().deepCopy();
            m.addProperty("studentId", "S" + k);
            marks.add(m);
        }
        ActivityController<ReturnCommentActivity> history = Robolectric.buildActivity(ReturnCommentActivity.class, new Intent()
                .putExtra("projectId", "P2").putExtra("subjectId", "MATH").putExtra("questionNo", "13").putExtra("displayQuestionNo", "13")).setup();
        RecyclerView list = history.get().findViewById(R.id.recyclerView);
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 10);

        JsonArray blocks = server.data.getAsJsonObject("marking").getAsJsonArray("blocks");
        // With block 13 removed, the history query for 13 fails at the server.
        JsonElement block = blocks.remove(0); // the history of 13 now fails at the server
        SwipeRefreshLayout swipe = history.get().findViewById(R.id.swipeRefreshLayout);
        // The spinner is started by hand before the refresh, so the wait shows that the failing
        // refresh stops it.
        swipe.setRefreshing(true);
        history.get().onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        // Counting the toasts first lets the wait see the failed page-2 request by its added
        // toast.
        int toasts = ShadowToast.shownToastCount();
        list.scrollToPosition(10);
        row(list, 10); // the footer asks for page 2, which fails
        waitFor(() -> ShadowToast.shownToastCount() > toasts);

        // With the block restored, a tap on the failed footer asks for the page again and the list
        // reaches 14.
        blocks.add(block);
        row(list, 10).performClick(); // a tap on the failed footer asks again
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            row(list, list.getAdapter().getItemCount() - 1);
            return ((BaseQuickAdapter) list.getAdapter()).getData().size() >= 14;
        });
        assertEquals(14, ((BaseQuickAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void theReScoreKeypadTakesAFullScoreOfAHundredAndFollowsATurnAndAFailedPieceIsLeftOut() throws Exception {
        // Two image URLs, the second one failing to load; the screen must still show the first
        // piece.
        ActivityController<ReturnCommentInfoActivity> controller = Robolectric.buildActivity(ReturnCommentInfoActivity.class, new Intent()
                .putStringArrayListExtra("url", new ArrayList<>(Arrays.asList(server.getBaseUrl() + "/files/P2_MATH_13_S1.png?w=900&h=300",
                        server.getBaseUrl() + "/files/missing.gif")))
                .putExtra("fullScore", "100").putExtra("allowOtherScore", "true").putExtra("scores", "")).setup();
        ReturnCommentInfoActivity screen = controller.get();
        ImageView image = screen.findViewById(R.id.imageView);
        // The first piece is known by its height of 300, taken from its h value.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight() == 300);

        // 1, 0, 0 builds 100; the keys stay clickable along the way, since 100 is within the full
        // score.
        click(screen.findViewById(R.id.tv_num1));
        assertTrue(screen.findViewById(R.id.tv_num5).isClickable());
        click(screen.findViewById(R.id.tv_num0));
        assertTrue(screen.findViewById(R.id.tv_num0).isClickable());
        click(screen.findViewById(R.id.tv_num0));
        assertEquals("100", text(screen, R.id.tv_score));

        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // After the turn, with 100 already at the full score, the point key is disabled.
        assertTrue(!screen.findViewById(R.id.tv_point).isClickable());
    }

    @Test
    public void theTaskListForwardsATapOnceHidesItsErrorOnSuccessAndTakesAReplyAfterItsViewIsGone() throws Exception {
        login("13800138000", "123456");
        String reply = post("/middle-teacher-server/api/PaperServer/single",
                "{\"id\":\"teacherTaskForMark/queryAllQuestionTask\",\"functionName\":\"teacherTaskForMark/queryAllQuestionTask\",\"parameters\":{\"teacherId\":[\"T1\"]}}");
        boolean[] fail = {true};
        // The handler refuses while fail[0] is true and otherwise returns the real task list taken
        // above.
        server.register("teacherTaskForMark/queryAllQuestionTask", c -> fail[0] ? Reply.fail(-1, "出错了") : JsonParser.parseString(reply));
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = open(MainActivity.class, new Intent());
        click(main.findViewById(R.id.btn_yuejuan));
        ExamTaskFragment tasks = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExamTaskFragment) tasks = (ExamTaskFragment) f;
        }
        View error = tasks.getView().findViewById(R.id.error_view);
        RecyclerView projects = tasks.getView().findViewById(R.id.expandableListview);
        // The first, failing load shows the error view.
        waitFor(() -> error.getVisibility() == View.VISIBLE);

        fail[0] = false;
        // The wait checks for a new data list, which means that load's reply was applied.
        for (int load = 0; load < 2; load++) { // two loads bind each row twice
            List<?> before = ((BaseQuickAdapter) projects.getAdapter()).getData();
            tasks.onRefresh();
            waitFor(() -> ((BaseQuickAdapter) projects.getAdapter()).getData() != before);
        }
        assertEquals(View.GONE, error.getVisibility());
        RecyclerView first = row(projects, 0).findViewById(R.id.child_recycler_view);
        View exceptionTotal = row(first, 0).findViewById(R.id.exceptionTotal);
        int toasts = ShadowToast.shownToastCount();
        // A single touch gives exactly one toast, so the tap listener was not attached twice by
        // the two binds.
        touch(exceptionTotal);
        assertEquals("您未获取异常卷权限", ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        List<?> before = ((BaseQuickAdapter) projects.getAdapter()).getData();
        tasks.onRefresh();
        // The fragment is detached right after it asks for data; the reply must still be handled
        // without breaking the test.
        main.getSupportFragmentManager().beginTransaction().detach(tasks).commitNow();
        waitFor(() -> ((BaseQuickAdapter) projects.getAdapter()).getData() != before);
    }

    @Test
    public void theMarkingTabsLeaveWithTheirParent() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // PaperInspectionFragment is added to a bare host, then replaced by a plain Fragment.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PaperInspectionFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        host.get().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment()).commitNow();
        // After the host is recreated, only plain Fragments may be restored, so the marking tabs
        // were not left behind at the top level.
        host.recreate();
        for (Fragment f : host.get().getSupportFragmentManager().getFragments()) {
            assertTrue(f.getClass().getName(), f.getClass() == Fragment.class);
        }
    }

    @Test
    public void aClosedMarkingScreenTakesNoLateReply() throws Exception {
        login("13800138000", "123456");
        // The real reply for P1 block 21 is fetched first; that block has no paper left, so its
        // reply would close the screen with a toast.
        String reply = post("/middle-teacher-server/api/PaperServer/single", "{\"id\":\"task/queryForMarking\",\"functionName\":\"task/queryForMarking\","
                + "\"parameters\":{\"teacherId\":[\"T1\"],\"projectId\":[\"P1\"],\"subjectCode\":[\"ENGLISH\"],\"questionNo\":[\"21\"]}}");
        server.register("task/queryForMarking", c -> {
            Thread.sleep(500); // the paper comes after the screen is closed
            return JsonParser.parseString(reply);
        });
        // Another screen stays open meanwhile, and it must not be finished by the late reply.
        ExamScheduleActivity other = open(ExamScheduleActivity.class, new Intent().putExtra("projectId", "P2"));
        ActivityController<GoOverExaminationPapersActivity> closed = Robolectric.buildActivity(GoOverExaminationPapersActivity.class, task("P1", "21")).setup();
        // The marking screen is destroyed before its 500 ms reply arrives.
        closed.pause().stop().destroy();
        // 1500 ms of wall-clock idling is enough for the delayed reply to arrive and be handled.
        idleFor(1500);
        assertTrue(!"当前任务已完成！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!other.isFinishing());
    }
}
