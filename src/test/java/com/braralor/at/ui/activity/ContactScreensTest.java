/*
 * Tests the teacher's contact screens under Robolectric against the test server: the list of sent
 * notices, sending a notice, letter-sorted contacts with a letter bar and a search, calling a
 * parent, sharing the invite link, and the tabbed address book. Lists are measured and laid out by
 * hand at 1080 pixels wide so their rows exist as child views to read and tap. RecyclerView rows
 * get real touch events, and ListView rows get performItemClick. notices() reads what the server
 * stored, so a test can check a sent notice apart from what the screen shows. Where a test changes
 * server.data, it does so under its lock before the screen asks for that data.
 */
package com.braralor.at.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braralor.at.R;
import com.braralor.at.ServerTest;
import com.braralor.at.application.App;
import com.braralor.at.model.AddressBookModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactScreensTest extends ServerTest {

    private JsonArray notices(String teacherId) throws Exception {
        // The server is asked directly for one teacher's notices, with teacherId given as an
        // array. The result is the "listNotification" array under "data".
        String reply = post("/middle-teacher-server/api/TeacherServer/single", "{\"id\":\"ListTeacherNotification\",\"functionName\":\"ListTeacherNotification\",\"parameters\":{\"teacherId\":[\""
                + teacherId + "\"]}}");
        return new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("listNotification");
    }

    private void layout(View list, int height) {
        // Without a measure and layout pass the lists have no child views. Both specs are EXACTLY,
        // so the list is sized to exactly 1080 × height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    private String rowText(RecyclerView list, int row, int id) {
        // At 1920 high every row used here is a child. getChildAt counts visible children, which
        // match adapter positions only while the list is scrolled to the top.
        layout(list, 1920);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Taps the middle of a list row with a finger down and up. */
    private void tapRow(RecyclerView list, int row) {
        layout(list, 1920);
        View child = list.getChildAt(row);
        // getLeft/getTop are in the list's coordinates, so the events hit the row's centre.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same spot, which counts as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void tapRow(ListView list, int row) {
        // The row view comes from the adapter, so no layout is needed. The position is passed as
        // the id too.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    private String openedStudent(ContactsActivity screen) {
        // This reads the next started intent, which uses it up, so each call sees the screen the
        // most recent tap opened.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhoneInfoActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("studentId");
    }

    @Test
    public void sentNoticesAreListedNewestFirstWithTheirClasses() throws Exception {
        login("13800138000", "123456");
        PublishMessageActivity screen = open(PublishMessageActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("家长会通知", rowText(list, 0, R.id.tv_title));
        // A row shows its class names joined by a comma, with "班级" before them and "班" after.
        assertEquals("班级高一1,高一2班", rowText(list, 0, R.id.tv_class));
        // The newer notice is the first row.
        assertEquals("2026-05-08 16:00", rowText(list, 0, R.id.tv_time));
        assertEquals("期中考试安排", rowText(list, 1, R.id.tv_title));
    }

    @Test
    public void aNoticeSentToATickedClassAppearsOnTopOfTheList() throws Exception {
        loginWithClasses("13800138000", "123456");
        // The screen is built through a controller so it can be paused while the send screen is
        // open and resumed afterwards.
        ActivityController<PublishMessageActivity> published = Robolectric.buildActivity(PublishMessageActivity.class, new Intent()).setup();
        RecyclerView list = published.get().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(published.get().findViewById(R.id.tv_send_message));
        Intent next = shadowOf(published.get()).getNextStartedActivity();
        assertEquals(SendMessageActivity.class.getName(), next.getComponent().getClassName());
        published.pause();

        SendMessageActivity send = open(SendMessageActivity.class, next);
        RecyclerView classes = send.findViewById(R.id.recyclerView);
        // Row 0 is the select-all row, so row 2 is the second class, 高一2班.
        assertEquals("高一2班", rowText(classes, 2, R.id.tv_class));
        tapRow(classes, 2);
        type(send, R.id.editTitle, "运动会");
        type(send, R.id.editText, "周五举行运动会");
        click(send.findViewById(R.id.tv_send));
        // The send screen finishes itself only after the server accepts the notice.
        waitFor(send::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

        // Resuming the list screen reloads it, adding the new notice on top: 2 + 1 = 3.
        published.resume();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("运动会", rowText(list, 0, R.id.tv_title));
        assertEquals("班级高一2班", rowText(list, 0, R.id.tv_class));
        // Only the title is shown in the list, so the stored content is checked on the server.
        JsonObject stored = notices("T1").get(0).getAsJsonObject();
        assertEquals("周五举行运动会", stored.get("content").getAsString());
    }

    @Test
    public void aNoticeWithoutTitleContentOrClassIsNotSent() throws Exception {
        loginWithClasses("13800138000", "123456");
        SendMessageActivity send = open(SendMessageActivity.class, new Intent());
        RecyclerView classes = send.findViewById(R.id.recyclerView);
        click(send.findViewById(R.id.tv_send));
        // The checks come in order: title, then content, then class. Each missing field stops the
        // send with its own toast.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        type(send, R.id.editTitle, "运动会");
        click(send.findViewById(R.id.tv_send));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        type(send, R.id.editText, "周五举行运动会");
        click(send.findViewById(R.id.tv_send));
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());

        // select all, then the same row deselects all again
        tapRow(classes, 0);
        // Row 0 toggles all classes, and its text switches between 全选 and 反选.
        assertEquals("反选", rowText(classes, 0, R.id.tv_class));
        tapRow(classes, 0);
        assertEquals("全选", rowText(classes, 0, R.id.tv_class));
        click(send.findViewById(R.id.tv_send));
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        // After the queued work has run, the screen is still open and the server still holds only
        // its 2 notices, so nothing was sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!send.isFinishing());
        assertEquals(2, notices("T1").size());
    }

    @Test
    public void contactsAreSortedByLetterAndASearchedRowOpensThatStudent() throws Exception {
        login("13800138000", "123456");
        ContactsActivity screen = open(ContactsActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.listView);
        // The adapter is set only once the contacts arrive, hence the null check.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 7);
        // 李四 (L), 孙七 (S), 王五 吴九 (W), 张三 赵六 周八 (Z)
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            names.append(((AddressBookModel) list.getAdapter().getItem(i)).getStudentName());
        }
        assertEquals("李四孙七王五吴九张三赵六周八", names.toString());
        tapRow(list, 0);
        // Row 0 is 李四, whose student id is S2.
        assertEquals("S2", openedStudent(screen));

        // touching W on the 27-letter bar brings 王五 to the top
        View bar = screen.findViewById(R.id.sidebar);
        // The bar is 270 high for 27 letters, so each letter is 10 pixels. y=225 falls in slot 22,
        // which is W when A is slot 0.
        bar.layout(0, 0, 30, 270);
        layout(list, 150);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 15, 225, 0));
        layout(list, 150);
        // 王五 is the first W contact, at index 2 after 李四 and 孙七.
        assertEquals(2, list.getFirstVisiblePosition());
        assertEquals("W", text(screen, R.id.dialog));

        type(screen, R.id.filter_edit, "zl");
        // A search typed in letters leaves a single contact.
        assertEquals(1, list.getAdapter().getCount());
        tapRow(list, 0);
        assertEquals("S4", openedStudent(screen));

        type(screen, R.id.filter_edit, "周");
        tapRow(list, 0);
        assertEquals("S6", openedStudent(screen));
    }

    @Test
    public void aSearchWithoutMatchSaysSoAndClearingItShowsAll() throws Exception {
        login("13800138000", "123456");
        ContactsActivity screen = open(ContactsActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 7);
        type(screen, R.id.filter_edit, "陈");
        // With no match, the list is empty and the no-match notice shows. Clearing the search
        // brings back all 7 contacts and hides the notice.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.title_layout_no_friends).getVisibility());
        type(screen, R.id.filter_edit, "");
        assertEquals(7, list.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.title_layout_no_friends).getVisibility());
    }

    @Test
    public void contactsOfAnUnknownTeacherAreRefused() {
        // No login comes first, so the request is refused with a toast and the list stays empty.
        ContactsActivity screen = open(ContactsActivity.class, new Intent());
        waitFor(() -> "网络异常  请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) screen.findViewById(R.id.listView)).getCount());
    }

    @Test
    public void theTappedParentIsCalledOnceTheCallIsGranted() throws Exception {
        login("13800138000", "123456");
        PhoneInfoActivity screen = open(PhoneInfoActivity.class, new Intent().putExtra("studentId", "S1"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("张三", text(screen, R.id.tv_name));
        assertEquals("13700000002", rowText(list, 1, R.id.tv_phone));
        assertEquals("母亲", rowText(list, 1, R.id.tv_identity));

        tapRow(list, 1);
        // The first tap only asks for CALL_PHONE and does not start a call yet.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(!Intent.ACTION_CALL.equals(shadowOf(screen).getNextStartedActivity().getAction()));
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant is delivered with request code 0, and the screen then calls the number of the
        // row tapped before the prompt.
        screen.onRequestPermissionsResult(0, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000002", call.getDataString());

        tapRow(list, 0);
        // With the permission already held, a tap calls at once.
        assertEquals("tel:13700000001", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void theInviteLinkIsSharedForThePickedClass() throws Exception {
        loginWithClasses("13800138000", "123456");
        // The storage permissions are granted up front, so the share is not held up by a
        // permission request.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        InvitePatriarchActivity screen = open(InvitePatriarchActivity.class, new Intent());
        // The first class is picked when the screen opens.
        assertEquals("高一1", text(screen, R.id.tv_class));
        click(screen.findViewById(R.id.rl_select_class));
        PopupWindow pop = shadowOf(App.getInstance()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        tapRow((ListView) pop.getContentView(), 1);
        assertEquals("高一2", text(screen, R.id.tv_class));

        click(screen.findViewById(R.id.btn_goto_invite));
        // Idling lets the dialog fragment's transaction commit, so it can be found by its
        // "BottomDialog" tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("BottomDialog");
        click(dialog.getView().findViewById(R.id.rl_wx));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser, and the text to share is in the wrapped EXTRA_INTENT.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://share.example/app/download/channel/home.html"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // After the share, the dialog is removed.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("BottomDialog"));
    }

    @Test
    public void addressBookAndScoreComplainOpenWithStudentAndTeacherTabs() {
        for (Class<? extends Activity> type : Arrays.asList(AddressBookActivity.class, ScoreComplainActivity.class)) {
            Activity screen = open(type, new Intent());
            ViewPager pager = screen.findViewById(R.id.pager);
            // Both screens have the same two tabs, and the student tab's search box is inside the
            // pager.
            assertEquals(2, pager.getAdapter().getCount());
            assertEquals("学生", pager.getAdapter().getPageTitle(0));
            assertEquals("老师", pager.getAdapter().getPageTitle(1));
            assertNotNull(pager.findViewById(R.id.filter_edit));
        }
    }

    @Test
    public void aNoticeWithoutClassesShowsNoClassNames() throws Exception {
        login("13800138000", "123456");
        ActivityController<PublishMessageActivity> published = Robolectric.buildActivity(PublishMessageActivity.class, new Intent()).setup();
        RecyclerView list = published.get().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("班级高一1,高一2班", rowText(list, 0, R.id.tv_class));
        synchronized (server.data) {
            // The added notice has an empty classIds list and a later createDate, so after the
            // reload it is row 0.
            server.data.getAsJsonArray("notifications").add(new JsonParser().parse("{\"id\":\"N9\",\"teacherId\":\"T1\",\"classIds\":[],"
                    + "\"title\":\"放假通知\",\"content\":\"端午节放假三天。\",\"summary\":\"端午节放假三天。\",\"type\":\"CLAZZ_NOTIFICATION\",\"createDate\":\"2026-05-30 10:00\"}"));
        }
        published.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("放假通知", rowText(list, 0, R.id.tv_title));
        // With no classes, the row shows an empty class line, with no "班级" or "班" around it.
        assertEquals("", rowText(list, 0, R.id.tv_class));
        assertEquals("班级高一1,高一2班", rowText(list, 1, R.id.tv_class));
    }

    @Test
    public void contactsOfOneLetterKeepTheServersOrder() throws Exception {
        login("13800138000", "123456");
        synchronized (server.data) {
            // 亓 is no first-level character, so both sort under "#", after the letters.
            for (String student : new String[]{"亓一", "亓二"}) {
                server.data.getAsJsonArray("students").add(new JsonParser().parse("{\"studentId\":\"" + student + "\",\"studentName\":\""
                        + student + "\",\"classId\":\"C1\",\"phones\":[]}"));
            }
        }
        ContactsActivity screen = open(ContactsActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 9);
        // The seven lettered contacts take indexes 0–6. The two "#" contacts follow in the order
        // the server sent them.
        assertEquals("亓一", ((AddressBookModel) list.getAdapter().getItem(7)).getStudentName());
        assertEquals("亓二", ((AddressBookModel) list.getAdapter().getItem(8)).getStudentName());
    }

    @Test
    public void theAddressBookStudentTabTakesTheLetterBarAndTheSearch() {
        AddressBookActivity screen = open(AddressBookActivity.class, new Intent());
        // The student tab is page 0 of the pager, found by its FragmentPagerAdapter tag.
        View page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
        View bar = page.findViewById(R.id.sidebar);
        bar.layout(0, 0, 30, 270);
        long t = SystemClock.uptimeMillis();
        // The bar geometry is the same as in the contacts test, so y=225 again selects W.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 15, 225, 0));
        assertEquals("W", ((TextView) page.findViewById(R.id.dialog)).getText().toString());
        ((EditText) page.findViewById(R.id.filter_edit)).setText("张");
        // On this page the search finds no match, so the no-match notice shows.
        assertEquals(View.VISIBLE, page.findViewById(R.id.title_layout_no_friends).getVisibility());
    }
}
