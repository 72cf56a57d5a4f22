/*
 * Robolectric tests that drive the teacher app's report, score, follow, paper-explanation and
 * comment screens against the stub server that ServerTest exposes as server. Each test logs in,
 * opens an activity with intent extras, waits for its list to fill, then acts through clicks,
 * taps, JS bridge calls or dialog picks and checks texts, toasts, started intents, and data read
 * back from the server with call. The helpers layout, row, rowText and tap force a measure and
 * layout pass so RecyclerView rows exist before they are read or touched. Some tests swap a server
 * handler with server.register to make replies empty or refused, and answered waits for those
 * replies.
 */
package com.braralor.at.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braralor.at.R;
import com.braralor.at.ServerTest;
import com.braralor.at.application.App;
import com.braralor.at.eventbus.StudentScoreEvent;
import com.braralor.at.model.StudentScoreModel;
import com.braralor.at.ui.adapter.PaperExplainAdapter;
import com.braralor.at.ui.adapter.StudentScoreAdapter1;
import com.braralor.at.ui.fragment.ReportFragment;
import com.braralor.at.ui.fragment.StudentScoreTypeFragment;
import com.braralor.at.util.GreenDaoManager;
import com.braralor.at.widget.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wx.wheelview.widget.WheelView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportScreensTest extends ServerTest {

    /**
     * Every call goes to this one path; the server function to run travels in the request body as
     * functionName.
     */
    private static final String SINGLE = "/middle-teacher-server/api/TeacherServer/single";

    /** The class or grade picker: the latest MaterialDialog shown (request spinners are dialogs too). */
    private MaterialDialog picker() {
        // Walks the dialogs in the order they were shown and keeps the last MaterialDialog, so a
        // picker opened later replaces an earlier one; returns null when no MaterialDialog was
        // shown, which classPickersOpenOnlyWithStoredClasses relies on.
        MaterialDialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MaterialDialog) {
                found = (MaterialDialog) d;
            }
        }
        return found;
    }

    private JsonArray call(String function, String params) throws Exception {
        // params must be a bare list of "key":[values] pairs with no braces, since it is wrapped
        // in the parameters object here; id and functionName both get the function name.
        String reply = post(SINGLE, "{\"id\":\"" + function + "\",\"functionName\":\"" + function + "\",\"parameters\":{" + params + "}}");
        JsonObject data = new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data");
        // Returns the items array when data has one and otherwise the listComment array, so one
        // helper reads both the score list and the comment list.
        return data.getAsJsonArray(data.has("items") ? "items" : "listComment");
    }

    private void layout(View list) {
        // Exact specs make the size independent of any parent; without this pass a RecyclerView
        // has no child views, so getChildAt and view positions would be empty or zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 3000, 1920);
    }

    private View row(RecyclerView list, int row) {
        // Lays out again on each call, so the row reflects the adapter's latest data; with no
        // scrolling the child index equals the adapter position.
        layout(list);
        return list.getChildAt(row);
    }

    private static int left(View view) {
        int[] xy = new int[2];
        // Window x coordinate, used to check that a heading starts at the same x as the row column
        // beneath it.
        view.getLocationInWindow(xy);
        return xy[0];
    }

    private String rowText(RecyclerView list, int row, int id) {
        // Throws if the id is missing from the row or is not a TextView.
        return ((TextView) row(list, row).findViewById(id)).getText().toString();
    }

    /** Taps the middle of a view in a list row (or of the row itself) with a finger down and up. */
    private void tap(RecyclerView list, int row, int id) {
        // An id of 0 means the whole row is tapped, for rows whose item view itself handles
        // clicks.
        View view = id == 0 ? row(list, row) : row(list, row).findViewById(id);
        android.graphics.Rect r = new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight());
        // Turns the view's own bounds into list coordinates, so the centre point lands on the view
        // when the events are dispatched to the list rather than to the view.
        list.offsetDescendantRectToMyCoords(view, r);
        long t = SystemClock.uptimeMillis();
        // Down and up share the down time t and are 50 ms apart, which reads as a tap rather than
        // a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
    }

    private Intent started(Activity screen, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls read launches
        // in the order they happened; it gives null, and this line throws, when nothing was
        // started.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private void toast(String text) {
        // Polls through waitFor because toasts often follow an asynchronous server reply.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Intent report(String teacherId, String subjectId) {
        // Extras for ReportInfoActivity: class C1, project P1, grade 高一, class 1, maths as the
        // subject name; teacher and subject ids vary per test.
        return new Intent().putExtra("classId", "C1").putExtra("teacherId", teacherId).putExtra("kemuName", "数学")
                .putExtra("projectId", "P1").putExtra("subjectId", subjectId).putExtra("gradName", "高一").putExtra("className", "1");
    }

    @Test
    public void examReportSwitchesSubjectAndOpensItsPages() throws Exception {
        loginWithClasses("13800138000", "123456");
        ReportInfoActivity screen = open(ReportInfoActivity.class, report("T1", "MATH"));
        WebView web = screen.findViewById(R.id.webView);
        // The report page loads the #/report route of the web app into the WebView.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("#/report"));
        GridView grid = screen.findViewById(R.id.gridView);
        // The subject grid is filled from the server, so its count is awaited: three subjects for
        // this teacher and class.
        waitFor(() -> grid.getAdapter().getCount() == 3);

        click(screen.findViewById(R.id.tv_kemu));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_pop).getVisibility());
        // Picking position 1 selects the second subject; the label changes to 英语 and the popup
        // closes.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertEquals("英语", text(screen, R.id.tv_kemu));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_pop).getVisibility());
        // The activity registers its bridge on the WebView under the name JSBridge;
        // getData("userInfo") returns JSON carrying the currently chosen subject and class.
        ReportInfoActivity.JavaScriptInterface bridge = (ReportInfoActivity.JavaScriptInterface) shadowOf(web).getJavascriptInterface("JSBridge");
        JSONObject user = new JSONObject(bridge.getData("userInfo"));
        assertEquals("ENGLISH", user.getString("subjectId"));
        assertEquals("C1", user.getString("classId"));

        // Each bridge action starts a different activity, and started pops them one at a time, so
        // the order of actions and checks must match.
        bridge.action("paperReport");
        assertEquals("ENGLISH", started(screen, ReportCardActivity.class).getStringExtra("subjectId"));
        bridge.action("addFlowStudents");
        assertEquals("P1", started(screen, AttionStudentActivity.class).getStringExtra("projectId"));
        bridge.action("paperAnalysis");
        assertTrue(started(screen, WebViewActivity.class).getStringExtra("url").endsWith("#/paperExplain"));
        // The PK button hands grade and class names on to the comparison screen.
        click(screen.findViewById(R.id.tv_pk));
        Intent pk = started(screen, ClassPkActivity.class);
        assertEquals("高一", pk.getStringExtra("gradName"));
        assertEquals("1", pk.getStringExtra("className"));
    }

    @Test
    public void classPkComparesWithAClassOfTheSameGrade() throws Exception {
        loginWithClasses("13800138000", "123456");
        ClassPkActivity screen = open(ClassPkActivity.class, new Intent().putExtra("subjectId", "MATH").putExtra("projectId", "P1")
                .putExtra("classId", "C1").putExtra("className", "1").putExtra("gradName", "高一"));
        waitFor(() -> !text(screen, R.id.pjf_1).isEmpty());
        // C1 maths: 80.5, 87, 67.5, 98; C2: 105, 76, 83.
        assertEquals("1班", text(screen, R.id.tv_class_name));
        // Mean of C1: (80.5 + 87 + 67.5 + 98) / 4 = 333 / 4 = 83.25, shown to one decimal as 83.3.
        assertEquals("83.3分", text(screen, R.id.pjf_1));
        assertEquals("98.0分", text(screen, R.id.zgf_1));
        // C2 averages (105 + 76 + 83) / 3 = 88.0, above C1's 83.25, so C1 ranks second and C2
        // first.
        assertEquals("第2名", text(screen, R.id.njpm_1));
        // One score of C1's four counts, so the rate is 1 / 4 = 25%.
        assertEquals("25%", text(screen, R.id.jgl_1));

        click(screen.findViewById(R.id.rl_pull));
        // The class list opens as a PopupWindow whose content view is a ListView of the grade's
        // classes, here two.
        PopupWindow pop = shadowOf(App.getInstance()).getLatestPopupWindow();
        ListView classes = (ListView) pop.getContentView();
        assertEquals(2, classes.getAdapter().getCount());
        // Position 1 is the second class, C2, whose figures fill the fields ending in _2.
        classes.performItemClick(classes.getAdapter().getView(1, null, classes), 1, 1);
        waitFor(() -> !text(screen, R.id.pjf_2).isEmpty());
        assertEquals("2班", text(screen, R.id.tv_pk_class));
        assertEquals("88.0分", text(screen, R.id.pjf_2));
        assertEquals("第1名", text(screen, R.id.njpm_2));
        // One of C2's three scores counts, so 1 / 3 is shown as 33.3%.
        assertEquals("33.3%", text(screen, R.id.lhl_2));
    }

    @Test
    public void reportCardListsScoresAndOpensPaperAndPersonalReport() throws Exception {
        loginWithClasses("13800138000", "123456");
        ReportCardActivity screen = open(ReportCardActivity.class, new Intent().putExtra("classId", "C1").putExtra("projectId", "P1").putExtra("subjectId", "MATH"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Row 0 holds the top score of the four: 赵六 with 98.0 and rank 1.
        assertEquals("赵六", rowText(list, 0, R.id.tv_name));
        assertEquals("98.0", rowText(list, 0, R.id.tv_score));
        assertEquals("1", rowText(list, 0, R.id.tv_rank));

        // The check button opens the original paper only after a server reply, so the launch is
        // awaited with peek, which leaves the intent in place for started to pop.
        tap(list, 0, R.id.tv_check);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent paper = started(screen, CheckOriginalActivity.class);
        // The PDF path is built from the server's base URL plus the file path the reply carries.
        assertEquals(server.getBaseUrl() + "/files/paper.pdf", paper.getStringExtra("pdfFilePath"));
        CheckOriginalActivity original = open(CheckOriginalActivity.class, paper);
        TextView pdf = original.findViewById(R.id.pdfView);
        // The PDF view is a TextView that becomes visible once the file is fetched and then shows
        // the file name.
        waitFor(() -> pdf.getVisibility() == View.VISIBLE);
        assertEquals("paper.pdf", pdf.getText().toString());

        // Tapping a student's name in row 1 opens that student's personal report page, passing the
        // id S2.
        tap(list, 1, R.id.tv_name);
        Intent personal = started(screen, WebViewActivity.class);
        assertTrue(personal.getStringExtra("url").endsWith("#/personalReport"));
        assertEquals("S2", personal.getStringExtra("studentId"));
    }

    @Test
    public void scoreGridSwitchesClassAndFollowsStudents() throws Exception {
        loginWithClasses("13800138000", "123456");
        StudentScoreActivity screen = open(StudentScoreActivity.class, new Intent());
        RecyclerView rows = screen.findViewById(R.id.rv_room);
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        LinearLayout header = screen.findViewById(R.id.column_layout);
        // Headings at indices 3, 4 and 7 show that three fixed headings come first, three subject
        // headings fill indices 4 to 6, and the operation heading ends the row.
        assertEquals("排名升降", ((TextView) header.getChildAt(3)).getText().toString());
        assertEquals("数学", ((TextView) header.getChildAt(4)).getText().toString());
        assertEquals("操作", ((TextView) header.getChildAt(7)).getText().toString());
        // Each heading stands over its column: the trend arrows, the first subject, the 关注 buttons.
        assertEquals(left(header.getChildAt(3)), left(row(rows, 0).findViewById(R.id.up_down_layout)));
        assertEquals(left(header.getChildAt(4)), left(row(rows, 0).findViewById(R.id.score_layout)));
        assertEquals(left(header.getChildAt(7)), left(row(rows, 0).findViewById(R.id.tv_focus)));
        // P2, the latest exam of C1: 张三 first with 93 + 131 + 111, not followed; 李四 next, followed.
        ViewGroup scores = row(rows, 0).findViewById(R.id.score_layout);
        assertEquals(3, scores.getChildCount());
        assertEquals("131", ((TextView) scores.getChildAt(1)).getText().toString());
        // The total 93 + 131 + 111 = 335 is shown with one decimal.
        assertEquals("335.0", rowText(rows, 0, R.id.tv_score));
        assertEquals("关注", rowText(rows, 0, R.id.tv_focus));
        assertEquals("已关注", rowText(rows, 1, R.id.tv_focus));

        // A tap on 关注 follows the student; the toast confirms it and the row label switches to
        // 已关注.
        tap(rows, 0, R.id.tv_focus);
        toast("关注成功");
        assertEquals("已关注", rowText(rows, 0, R.id.tv_focus));
        tap(rows, 1, R.id.tv_focus);
        toast("取消关注成功");
        // Reads the stored list back for C1 and T1 to check both toggles reached the server: row 0
        // is now followed and 李四 is not.
        JsonArray stored = call("ListStudentScoreByClassId", "\"classId\":[\"C1\"],\"teacherId\":[\"T1\"],\"projectId\":[\"\"],\"subjectId\":[\"\"]");
        assertTrue(stored.get(0).getAsJsonObject().get("isFocus").getAsBoolean());
        assertEquals("李四", stored.get(1).getAsJsonObject().get("studentName").getAsString());
        assertTrue(!stored.get(1).getAsJsonObject().get("isFocus").getAsBoolean());

        click(screen.findViewById(R.id.tv_class));
        MaterialDialog dialog = picker();
        // The class picker here is a ListView somewhere inside the dialog's decor view, found by
        // depth-first search.
        ListView classes = (ListView) findList(dialog.getWindow().getDecorView());
        // Checking position 1 selects the second class; accepting reloads the grid with that
        // class's three rows.
        classes.setItemChecked(1, true);
        click(dialog.getButtonAccept());
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("高一2", text(screen, R.id.tv_class));
    }

    private View findList(View view) {
        // Depth-first search that returns the first ListView in child order, or null when the tree
        // holds none.
        if (view instanceof ListView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void followedStudentsAreMarkedAndToggled() throws Exception {
        loginWithClasses("13800138000", "123456");
        Intent intent = new Intent().putExtra("classId", "C1").putExtra("projectId", "P1").putExtra("subjectId", "MATH");
        AttionStudentActivity screen = open(AttionStudentActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // P1 maths: 赵六 98, 李四 87 (followed), 张三 80.5, 王五 67.5.
        assertEquals("李四", rowText(list, 1, R.id.tv_name));
        assertEquals("已关注", rowText(list, 1, R.id.tv_focus));
        assertEquals("关注", rowText(list, 2, R.id.tv_focus));

        // Taps the row's attention area: row 2 (张三) is followed, then row 1 (李四) is unfollowed.
        tap(list, 2, R.id.rl_attention);
        toast("关注成功");
        tap(list, 1, R.id.rl_attention);
        toast("取消关注成功");
        // A fresh activity reloads from the server, so the swapped labels show the changes were
        // stored; rows keep their score order, so indices 1 and 2 still mean 李四 and 张三.
        AttionStudentActivity again = open(AttionStudentActivity.class, intent);
        RecyclerView list2 = again.findViewById(R.id.recyclerView);
        waitFor(() -> list2.getAdapter().getItemCount() == 4);
        assertEquals("已关注", rowText(list2, 2, R.id.tv_focus));
        assertEquals("关注", rowText(list2, 1, R.id.tv_focus));
    }

    @Test
    public void paperExplanationListsSubjectsOfThePickedClass() throws Exception {
        loginWithClasses("13800138000", "123456");
        PaperExplainActivity screen = open(PaperExplainActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Six subject entries of the default class, 高一1班.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("高一1班", text(screen, R.id.tv_class));
        assertEquals("期末考试", rowText(list, 0, R.id.tv_title));
        assertEquals("考试时间:2026-07-01", rowText(list, 0, R.id.tv_time));

        click(screen.findViewById(R.id.tv_class));
        MaterialDialog dialog = picker();
        // This picker is a wheel view inside the dialog; wheelview2 holds the classes and item 1
        // is the second class.
        WheelView classes = dialog.findViewById(R.id.wheelview2);
        classes.performItemClick(classes.getAdapter().getView(1, null, classes), 1, 1);
        click(dialog.getButtonAccept());
        assertEquals("高一2班", text(screen, R.id.tv_class));

        // Tapping the whole row at position 4 opens that entry's explanation page with the picked
        // class C2 and the row's project and subject.
        tap(list, 4, 0);
        Intent page = started(screen, WebViewActivity.class);
        assertTrue(page.getStringExtra("url").endsWith("#/paperExplain"));
        assertEquals("C2", page.getStringExtra("classId"));
        assertEquals("P1", page.getStringExtra("projectId"));
        assertEquals("ENGLISH", page.getStringExtra("subjectId"));
    }

    @Test
    public void commentIsSentToChosenStudentsAndListed() throws Exception {
        loginWithClasses("13800138000", "123456");
        SchoolWorkCommentsActivity subjects = open(SchoolWorkCommentsActivity.class, new Intent());
        RecyclerView subjectList = subjects.findViewById(R.id.recyclerView);
        // Row 3 of the six entries is project P1 in maths, which the intent checks confirm.
        waitFor(() -> subjectList.getAdapter().getItemCount() == 6);
        tap(subjectList, 3, 0);
        Intent info = started(subjects, SchoolWorkCommentsInfoActivity.class);
        assertEquals("P1", info.getStringExtra("projectId"));
        assertEquals("MATH", info.getStringExtra("subjectId"));

        SchoolWorkCommentsInfoActivity screen = open(SchoolWorkCommentsInfoActivity.class, info);
        RecyclerView comments = screen.findViewById(R.id.recyclerView);
        // A header row and the first page of three, newest first.
        waitFor(() -> comments.getAdapter().getItemCount() >= 4);
        assertEquals("选择题后三题失分较多，下周安排专项训练。", rowText(comments, 1, R.id.tv_content));
        // The row's count text gives how many students the comment was sent to.
        assertEquals("点评了3人", rowText(comments, 1, R.id.tv_num));

        click(screen.findViewById(R.id.rl_select_class));
        Intent choose = started(screen, StudentListActivity.class);
        StudentListActivity students = open(StudentListActivity.class, choose);
        RecyclerView studentList = students.findViewById(R.id.recyclerView);
        waitFor(() -> studentList.getAdapter().getItemCount() == 4);
        // Taps on rows 0 and 2 choose 赵六 and 张三; submit returns their names joined with a comma
        // after each.
        tap(studentList, 0, 0);
        tap(studentList, 2, 0);
        click(students.findViewById(R.id.tv_submit));
        Intent result = shadowOf(students).getResultIntent();
        assertEquals("赵六,张三,", result.getStringExtra("submitContent"));
        // Robolectric does not send results between activities on its own, so the result is handed
        // to the comment screen by hand.
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, result);
        assertEquals("赵六,张三,", text(screen, R.id.tv_name));

        // Laying the rows out reaches the load-more row, which fetches the next page.
        waitFor(() -> comments.getAdapter().getItemCount() == 6);
        // Row 0 is a header and rows 1 to 3 hold the first page, so row 4 is the first comment of
        // the next page.
        assertEquals("函数部分掌握扎实，解答题步骤要写完整。", rowText(comments, 4, R.id.tv_content));

        type(screen, R.id.editText, "本次数学进步很大");
        click(screen.findViewById(R.id.btn_send));
        toast("评论成功!");
        // Page 0 lists newest first, so its first entry is the comment just sent, to the two
        // chosen students.
        JsonArray stored = call("ListTeacherComment", "\"teacherId\":[\"T1\"],\"projectId\":[\"P1\"],\"subjectId\":[\"MATH\"],\"classId\":[\"C1\"],\"pageIndex\":[\"0\"],\"pageSize\":[\"3\"]");
        assertEquals("本次数学进步很大", stored.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(2, stored.get(0).getAsJsonObject().get("studentCount").getAsInt());
        SchoolWorkCommentsInfoActivity again = open(SchoolWorkCommentsInfoActivity.class, info);
        RecyclerView list2 = again.findViewById(R.id.recyclerView);
        waitFor(() -> list2.getAdapter().getItemCount() >= 4);
        // A new screen shows the new comment at row 1, right under the header.
        assertEquals("本次数学进步很大", rowText(list2, 1, R.id.tv_content));
    }

    @Test
    public void screensShowRefusalsAndFailures() throws Exception {
        // 李老师 teaches English in class C3 only.
        loginWithClasses("13900139000", "654321");
        // T2 has no maths report in C1 settings, so the subject request fails with a toast and the
        // grid stays empty.
        ReportInfoActivity report = open(ReportInfoActivity.class, report("T2", "ENGLISH"));
        toast("请稍后重试");
        assertEquals(0, ((GridView) report.findViewById(R.id.gridView)).getAdapter().getCount());

        // No exam project exists for C3, so the report card shows its toast and no rows.
        ReportCardActivity card = open(ReportCardActivity.class, new Intent().putExtra("classId", "C3").putExtra("projectId", "P1").putExtra("subjectId", "MATH"));
        toast("未找到考试项目");
        assertEquals(0, ((RecyclerView) card.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        StudentScoreActivity grid = open(StudentScoreActivity.class, new Intent());
        RecyclerView rows = grid.findViewById(R.id.rv_room);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        LinearLayout header = grid.findViewById(R.id.column_layout);
        // Headings are five fixed ones plus one per subject: one subject here gives 6, three
        // subjects before gave 8.
        assertEquals(6, header.getChildCount());
        assertEquals("英语", ((TextView) header.getChildAt(4)).getText().toString());
        assertEquals(1, ((ViewGroup) row(rows, 0).findViewById(R.id.score_layout)).getChildCount());

        // A PDF path the server cannot serve gives the cache-failure toast and the PDF view stays
        // hidden.
        CheckOriginalActivity missing = open(CheckOriginalActivity.class, new Intent().putExtra("pdfFilePath", server.getBaseUrl() + "/files/none.pdf"));
        toast("文件缓存失败,请检查网络");
        assertEquals(View.GONE, missing.findViewById(R.id.pdfView).getVisibility());
    }

    @Test
    public void commentNeedsStudentsAndTextAndIsStoredOnce() throws Exception {
        loginWithClasses("13800138000", "123456");
        Intent info = new Intent().putExtra("projectName", "期中考试").putExtra("classId", "C1").putExtra("projectId", "P1").putExtra("subjectId", "MATH");
        SchoolWorkCommentsInfoActivity screen = open(SchoolWorkCommentsInfoActivity.class, info);
        type(screen, R.id.editText, "继续努力");
        click(screen.findViewById(R.id.btn_send));
        // Checked without waiting: the missing-student check happens before any request is sent.
        assertEquals("请选择学生！", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.rl_select_class));
        Intent choose = started(screen, StudentListActivity.class);
        StudentListActivity students = open(StudentListActivity.class, choose);
        waitFor(() -> ((RecyclerView) students.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 4);
        // tv_all selects all four students of the class.
        click(students.findViewById(R.id.tv_all));
        click(students.findViewById(R.id.tv_submit));
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, shadowOf(students).getResultIntent());
        type(screen, R.id.editText, "");
        click(screen.findViewById(R.id.btn_send));
        // Empty text is refused even when students are chosen.
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.editText, "继续努力");
        click(screen.findViewById(R.id.btn_send));
        toast("评论成功!");
        // The chosen students are spent: a second send asks for a new choice and sends nothing.
        type(screen, R.id.editText, "再接再厉");
        click(screen.findViewById(R.id.btn_send));
        assertEquals("请选择学生！", ShadowToast.getTextOfLatestToast());
        // Page size 10 fetches every stored comment, so the count shows exactly one comment was
        // added.
        JsonArray stored = call("ListTeacherComment", "\"teacherId\":[\"T1\"],\"projectId\":[\"P1\"],\"subjectId\":[\"MATH\"],\"classId\":[\"C1\"],\"pageIndex\":[\"0\"],\"pageSize\":[\"10\"]");
        assertEquals(5, stored.size());
        assertEquals("继续努力", stored.get(0).getAsJsonObject().get("content").getAsString());
        // All four students selected by tv_all are stored with the new comment.
        assertEquals(4, stored.get(0).getAsJsonObject().get("studentCount").getAsInt());
    }

    /** Waits until the server has answered n calls and the screen has taken the last reply. */
    private void answered(AtomicInteger calls, int n) {
        // The latest dialog is the request spinner; at least one dialog must have been shown, or
        // getLatestDialog returns null and this check throws.
        waitFor(() -> calls.get() >= n && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedFollowLeavesTheRowAsItWas() throws Exception {
        loginWithClasses("13800138000", "123456");
        AttionStudentActivity followed = open(AttionStudentActivity.class, new Intent().putExtra("classId", "C1").putExtra("projectId", "P1").putExtra("subjectId", "MATH"));
        RecyclerView list = followed.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Both screens stay open, so the follow failure is tested on the list screen and on the
        // score grid.
        StudentScoreActivity grid = open(StudentScoreActivity.class, new Intent());
        RecyclerView rows = grid.findViewById(R.id.rv_room);
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        // The follow requests fail: the reply reads as nothing, as after a network error.
        AtomicInteger calls = new AtomicInteger();
        // From here on every follow request is counted and answered with JSON null.
        server.register("TeacherUpdateStudentFollow", c -> {
            calls.incrementAndGet();
            return JsonNull.INSTANCE;
        });
        // Each tap waits for its own reply before the next, so the replies cannot overlap.
        tap(list, 2, R.id.rl_attention);
        answered(calls, 1);
        tap(list, 1, R.id.rl_attention);
        answered(calls, 2);
        // After the failed replies both rows still show their labels from before the taps.
        assertEquals("关注", rowText(list, 2, R.id.tv_focus));
        assertEquals("已关注", rowText(list, 1, R.id.tv_focus));
        tap(rows, 0, R.id.tv_focus);
        answered(calls, 3);
        tap(rows, 1, R.id.tv_focus);
        answered(calls, 4);
        assertEquals("关注", rowText(rows, 0, R.id.tv_focus));
        assertEquals("已关注", rowText(rows, 1, R.id.tv_focus));
    }

    /** Collects what subscribers threw while the default EventBus delivered an event. */
    public static class Failures {
        /**
         * Filled in the order the exceptions were reported.
         */
        final List<Throwable> seen = new ArrayList<>();

        @Subscribe
        public void onFailure(SubscriberExceptionEvent event) {
            seen.add(event.throwable);
        }
    }

    @Test
    public void scoreRowsMakeAScoreTableWithOneSetOfHeadings() throws Exception {
        loginWithClasses("13800138000", "123456");
        StudentScoreActivity grid = open(StudentScoreActivity.class, new Intent());
        RecyclerView rows = grid.findViewById(R.id.rv_room);
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        // A copy of the adapter's rows, so the event and the new fragment get the same data the
        // grid showed.
        ArrayList<StudentScoreModel.DataBean.ItemsBean> scores = new ArrayList<>(((StudentScoreAdapter1) rows.getAdapter()).getData());
        Failures failures = new Failures();
        // Registered only around the post, so just failures caused by this event are collected.
        EventBus.getDefault().register(failures);
        EventBus.getDefault().post(new StudentScoreEvent(StudentScoreEvent.Message.studentScore, scores));
        EventBus.getDefault().unregister(failures);
        // An empty list means no subscriber threw while handling the score event.
        assertEquals(new ArrayList<Throwable>(), failures.seen);

        // The table's view is made again when it comes back, with the same headings.
        StudentScoreTypeFragment table = StudentScoreTypeFragment.newInstance("C1", scores);
        grid.getSupportFragmentManager().beginTransaction().add(android.R.id.content, table).commitNow();
        int headings = ((LinearLayout) table.getView().findViewById(R.id.column_layout)).getChildCount();
        // Detaching and attaching destroys and rebuilds the fragment's view; the heading count
        // must come back the same, not doubled.
        grid.getSupportFragmentManager().beginTransaction().detach(table).commitNow();
        grid.getSupportFragmentManager().beginTransaction().attach(table).commitNow();
        assertEquals(headings, ((LinearLayout) table.getView().findViewById(R.id.column_layout)).getChildCount());
    }

    @Test
    public void reportPageShowsAgainAfterAnEarlierLoadError() throws Exception {
        loginWithClasses("13800138000", "123456");
        ReportInfoActivity screen = open(ReportInfoActivity.class, report("T1", "MATH"));
        WebView web = screen.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String url = shadowOf(web).getLastLoadedUrl();
        // The WebViewClient callbacks are driven by hand to replay a page load.
        client.onPageStarted(web, url, null);
        client.onReceivedError(web, request(url + "/picture.png", false), FAILED);
        client.onPageFinished(web, url);
        // a picture that fails leaves the page shown; the page failing shows the error view
        assertEquals(View.VISIBLE, web.getVisibility());
        // This cycle fails the page URL itself, flagged true, which shows the error view.
        client.onPageStarted(web, url, null);
        client.onReceivedError(web, request(url, true), FAILED);
        client.onPageFinished(web, url);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.error_view).getVisibility());
        // The reload on coming back, or on a subject change, goes through.
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.error_view).getVisibility());
    }

    @Test
    public void classPickersOpenOnlyWithStoredClasses() throws Exception {
        // Logs in without classes and then empties the stored class table, so no picker has
        // classes to show.
        login("13800138000", "123456");
        GreenDaoManager.getInstance().getSession().getClassesInfoDao().deleteAll();
        PaperExplainActivity paper = open(PaperExplainActivity.class, new Intent());
        click(paper.findViewById(R.id.tv_class));
        SchoolWorkCommentsActivity comments = open(SchoolWorkCommentsActivity.class, new Intent());
        click(comments.findViewById(R.id.tv_class));
        // ReportFragment is hosted in the comments activity only to reach its rl_bar picker
        // button.
        ReportFragment reports = new ReportFragment();
        comments.getSupportFragmentManager().beginTransaction().add(android.R.id.content, reports).commitNow();
        click(reports.getView().findViewById(R.id.rl_bar));
        // None of the three clicks may open a MaterialDialog.
        assertNull(picker());
    }

    @Test
    public void paperExplanationEmptiesForAClassWithoutSubjects() throws Exception {
        loginWithClasses("13800138000", "123456");
        PaperExplainActivity screen = open(PaperExplainActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // The other class has no exam yet: its reply holds no subject list. Then the server refuses.
        AtomicInteger calls = new AtomicInteger();
        // The first subject request gets an ok reply with an empty object, so no subject list;
        // every later one is refused with code -2.
        server.register("ListExamSubjectByTeacherIdAndClassId", c -> calls.incrementAndGet() == 1 ? Reply.ok(new JsonObject()) : Reply.fail(-2, "busy"));
        click(screen.findViewById(R.id.tv_class));
        MaterialDialog dialog = picker();
        WheelView classes = dialog.findViewById(R.id.wheelview2);
        classes.performItemClick(classes.getAdapter().getView(1, null, classes), 1, 1);
        click(dialog.getButtonAccept());
        answered(calls, 1);
        assertEquals("高一2班", text(screen, R.id.tv_class));
        // The adapter must drop the six old entries, not keep them, when the reply has no list.
        assertEquals(0, ((PaperExplainAdapter) list.getAdapter()).getData().size());
        // a refused class after it leaves the list empty too
        click(screen.findViewById(R.id.tv_class));
        MaterialDialog again = picker();
        WheelView first = again.findViewById(R.id.wheelview2);
        // Position 0 picks the first class again; its refused reply must leave the list empty
        // rather than restore old data.
        first.performItemClick(first.getAdapter().getView(0, null, first), 0, 0);
        click(again.getButtonAccept());
        answered(calls, 2);
        assertEquals(0, ((PaperExplainAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void commentListRecoversFromARefusedPage() throws Exception {
        loginWithClasses("13800138000", "123456");
        SchoolWorkCommentsInfoActivity screen = open(SchoolWorkCommentsInfoActivity.class, new Intent().putExtra("projectName", "期中考试")
                .putExtra("classId", "C1").putExtra("projectId", "P1").putExtra("subjectId", "MATH"));
        RecyclerView comments = screen.findViewById(R.id.recyclerView);
        waitFor(() -> comments.getAdapter().getItemCount() >= 4);
        // A thread-safe list, since the handler may run off the test thread while the test reads
        // it.
        List<String> pages = new CopyOnWriteArrayList<>();
        server.register("ListTeacherComment", c -> {
            pages.add(c.str("pageIndex"));
            // Every comment page is refused from here on, and its pageIndex recorded.
            return Reply.fail(-1, "服务繁忙");
        });
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefreshLayout);
        swipe.setRefreshing(true);
        // onRefresh is called directly with the spinner already on; after the refusal the spinner
        // must be turned off.
        screen.onRefresh();
        toast("请稍后重试");
        assertFalse(swipe.isRefreshing());

        // Laying the rows out reaches the load-more row; its page is refused, and a tap on the
        // failure row asks for that same page again.
        layout(comments);
        // Two requests by now: the refresh for page 0 and the load-more for page 1.
        waitFor(() -> pages.size() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        layout(comments);
        // The last adapter position is the load-more footer, which shows its failure view after
        // the refusal.
        View footer = comments.findViewHolderForAdapterPosition(comments.getAdapter().getItemCount() - 1).itemView;
        assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_fail_view).getVisibility());
        click(footer);
        layout(comments);
        waitFor(() -> pages.size() == 3);
        // The retry asks for page 1 again rather than moving on to page 2.
        assertEquals(Arrays.asList("0", "1", "1"), pages);
    }
}
