/*
 * Robolectric tests that drive the teacher app's entry, login, main-tab, version-update and
 * profile screens against a local HTTP server, whose JSON data in server.data each test edits
 * before it opens a screen. Every screen is opened through start, which keeps its controller in
 * opened so that closeScreens can take it down after the test. The settle helper moves the paused
 * main looper's clock so that posted work and layout run. nextScreen settles first and then takes
 * the next intent the screen started, so the order of clicks and nextScreen calls matters.
 * openMain grants the storage permission and waits until no LoadingDialog is showing, which means
 * the first replies have arrived.
 */
package com.braralor.at.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braralor.at.R;
import com.braralor.at.ServerTest;
import com.braralor.at.application.App;
import com.braralor.at.eventbus.CustomScoreEvent;
import com.braralor.at.greendao.LoginAccountDao;
import com.braralor.at.model.ClassesInfo;
import com.braralor.at.model.LoginAccount;
import com.braralor.at.ui.fragment.IndexFragment;
import com.braralor.at.ui.fragment.ReportFragment;
import com.braralor.at.ui.fragment.UserFragment;
import com.braralor.at.util.GreenDaoManager;
import com.braralor.at.widget.LoadingDialog;
import com.braralor.at.widget.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A fixed 400x900 dp screen gives each run the same layout, so child views looked up by index,
 * such as getChildAt(1) in a list, are laid out in the same places every time.
 */
@Config(qualifiers = "w400dp-h900dp")
public class MainScreensTest extends ServerTest {

    /**
     * The login phone used throughout; its login reply carries teacher id T1, which later
     * assertions and stored class rows check.
     */
    private static final String PHONE = "13800138000";
    /**
     * Controllers of every activity opened through start, in opening order; closeScreens reads
     * this list after each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // EventBus keeps its subscribers in a static field: let the screens leave the bus.
        for (ActivityController<?> c : opened) {
            // A screen the test already destroyed gets no second pause, stop and destroy.
            if (!c.get().isDestroyed()) {
                // setup left the screen resumed, so it is taken down in lifecycle order: pause,
                // then stop, then destroy.
                c.pause().stop().destroy();
            }
        }
    }

    @Test
    public void startRoutesFirstRunToGuideThenToLoginOrMain() throws Exception {
        // Before isFirstIn is set in the config, the welcome screen routes to the guide.
        WelcomeActivity first = start(WelcomeActivity.class, new Intent());
        assertEquals(GuideActivity.class.getName(), nextScreen(first).getComponent().getClassName());

        GuideActivity guide = start(GuideActivity.class, new Intent());
        View in = guide.findViewById(R.id.btnIn);
        // The enter button stays hidden until the pager reaches the page that shows it.
        assertEquals(View.GONE, in.getVisibility());
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(2);
        click(in);
        assertEquals(LoginActivity.class.getName(), nextScreen(guide).getComponent().getClassName());

        // Marks the guide as already seen, so the next welcome screen skips it and checks for a
        // login instead.
        App.getInstance().setConfig("isFirstIn", "isFirstIn");
        WelcomeActivity loggedOut = start(WelcomeActivity.class, new Intent());
        assertEquals(LoginActivity.class.getName(), nextScreen(loggedOut).getComponent().getClassName());
        // The inherited login helper leaves a logged-in state behind, so the next welcome screen
        // goes straight to MainActivity.
        login(PHONE, "123456");
        WelcomeActivity loggedIn = start(WelcomeActivity.class, new Intent());
        assertEquals(MainActivity.class.getName(), nextScreen(loggedIn).getComponent().getClassName());
    }

    @Test
    public void loginStoresTheTeacherAndOffersThePhoneNextTime() {
        LoginActivity screen = start(LoginActivity.class, new Intent());
        type(screen, R.id.editTextPhone, PHONE);
        type(screen, R.id.editTextPassword, "123456");
        click(screen.findViewById(R.id.btn_login));
        // The login reply is handled asynchronously, so this polls until a start is queued; peek
        // leaves the intent in the queue for nextScreen to take.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
        // The teacher's id, name and role from the login reply are kept in the app config, where
        // later screens read them.
        assertEquals("T1", App.getInstance().getConfig("teacherId"));
        assertEquals("王老师", App.getInstance().getConfig("teacherName"));
        assertEquals("CLASS_TEACHER", App.getInstance().getConfig("role"));

        // Without a token the login screen is opened again, and the phone remembered by the first
        // login can now be offered.
        App.getInstance().removeConfig("token");
        LoginActivity again = start(LoginActivity.class, new Intent());
        // The field is emptied first, so the final assertion can only pass if choosing the
        // remembered row fills it in.
        type(again, R.id.editTextPhone, "");
        click(again.findViewById(R.id.iv_open));
        // The arrow icon opens a popup whose content is a ListView of remembered phones; it is
        // read through the app's shadow.
        ListView phones = (ListView) shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
        assertEquals(1, phones.getAdapter().getCount());
        // Selects row 0 through the list's item listener; no row view is needed for this.
        phones.performItemClick(null, 0, 0);
        assertEquals(PHONE, text(again, R.id.editTextPhone));
    }

    @Test
    public void atMostThreePhonesAreRemembered() {
        // Three phones are already stored before this login, which uses a fourth phone.
        LoginAccountDao accounts = GreenDaoManager.getInstance().getSession().getLoginAccountDao();
        for (String phone : new String[]{"13500000001", "13500000002", "13500000003"}) {
            LoginAccount account = new LoginAccount();
            account.setLoginPhone(phone);
            accounts.insert(account);
        }
        LoginActivity screen = start(LoginActivity.class, new Intent());
        type(screen, R.id.editTextPhone, PHONE);
        type(screen, R.id.editTextPassword, "123456");
        click(screen.findViewById(R.id.btn_login));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // After a fourth phone logs in, the table still holds exactly three rows, so one entry is
        // dropped or replaced rather than added.
        assertEquals(3, accounts.loadAll().size());
    }

    @Test
    public void loginChecksItsInputAndShowsTheServersRefusal() {
        LoginActivity screen = start(LoginActivity.class, new Intent());
        // Each case is {phone, password, expected toast}: an empty phone, a seven-digit phone, an
        // empty password and a five-character password.
        String[][] cases = {{"", "123456", "账号不能为空"}, {"1380013", "123456", "电话格式错误"},
                {PHONE, "", "密码不能为空"}, {PHONE, "12345", "密码格式错误"}};
        for (String[] c : cases) {
            type(screen, R.id.editTextPhone, c[0]);
            type(screen, R.id.editTextPassword, c[1]);
            click(screen.findViewById(R.id.btn_login));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // No dialog at all was shown, so none of the four rejected inputs started a request with
        // its loading dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // The phone field still holds PHONE from the last case; only the password changes, to one
        // the server refuses.
        type(screen, R.id.editTextPassword, "000000");
        click(screen.findViewById(R.id.btn_login));
        // The refusal toast comes after a network round trip, so the test waits for it instead of
        // asserting at once.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A refused login leaves the token as an empty string and starts no screen.
        assertEquals("", App.getInstance().getConfig("token"));

        // The forgot-password link passes the phone typed so far on to the next screen as an
        // extra.
        click(screen.findViewById(R.id.tv_forget));
        Intent forget = nextScreen(screen);
        assertEquals(ForgetPasswordActivity.class.getName(), forget.getComponent().getClassName());
        assertEquals(PHONE, forget.getStringExtra("phone"));
    }

    @Test
    public void mainStoresTheClassesAndSwitchesTabsOnTapsAndMessages() throws Exception {
        login(PHONE, "123456");
        MainActivity main = openMain();
        // The classes from the main screen's load are stored locally in server order; the first
        // one belongs to teacher T1.
        List<ClassesInfo> classes = GreenDaoManager.getInstance().getSession().getClassesInfoDao().loadAll();
        assertEquals(2, classes.size());
        assertEquals("C1", classes.get(0).getClassId());
        assertEquals("T1", classes.get(0).getUserId());
        // Tabs are shown and hidden rather than replaced, so shown() checks isHidden on fragments
        // that stay added.
        assertTrue(shown(main, IndexFragment.class));

        // The user tab replaces the home tab as the visible one; settle lets the fragment
        // transaction run.
        click(main.findViewById(R.id.btn_geren));
        settle();
        assertTrue(shown(main, UserFragment.class) && !shown(main, IndexFragment.class));
        click(main.findViewById(R.id.btn_index));
        // Posting this plain String on the default EventBus switches the main screen to the report
        // tab and selects its button.
        EventBus.getDefault().post("openReportFragment");
        settle();
        assertTrue(shown(main, ReportFragment.class) && main.findViewById(R.id.btn_baogao).isSelected());

        // The first back press only warns with a toast; the second one, sent at once and so inside
        // any waiting window, finishes the screen.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerVersionIsOfferedAndItsDownloadRefusedByTheSignatureCheck() throws Exception {
        login(PHONE, "123456");
        openMain();
        // With no newer version on the server, the version check shows no MaterialDialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof MaterialDialog && d.isShowing());
        }

        // This entry is added to appVersions so that the next main screen's version check offers
        // it, with its release note.
        JsonObject newer = new JsonObject();
        newer.addProperty("latestVersion", "1.1.0");
        newer.addProperty("downloadUrl", "/files/teacher-1.1.0.apk");
        newer.addProperty("releaseNote", "1. 新增班级对比分析");
        synchronized (server.data) {
            server.data.getAsJsonArray("appVersions").add(newer);
        }
        // A second main screen runs the version check again and now gets the newer version.
        MainActivity main = openMain();
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("1. 新增班级对比分析", ((TextView) offer.findViewById(R.id.newupdate_description)).getText().toString());
        // Accepting the offer starts the download, which shows its own progress dialog on top of
        // the offer.
        click(offer.getButtonAccept());
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download != offer && download.isShowing());
        // The download dialog closes when the download ends, whatever its outcome.
        waitFor(() -> !download.isShowing());
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        // Neither a saved APK in Downloads nor an ACTION_VIEW install intent may follow; the test
        // name ties this to the signature check refusing the file.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ajiaAt.apk").exists());
        // Takes every queued start, because each call to getNextStartedActivity removes one
        // intent.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_VIEW.equals(started.getAction()));
        }
    }

    @Test
    public void homeShowsTheNewsRefreshesAndItsTilesOpenTheirScreens() throws Exception {
        login(PHONE, "123456");
        MainActivity main = openMain();
        // The news marquee shows the title of the message the server returns.
        TextView news = main.findViewById(R.id.marqueeView);
        assertEquals("期末考试阅卷工作即将开始", news.getText().toString());

        JsonObject msg = new JsonObject();
        msg.addProperty("title", "阅卷进度通报");
        msg.addProperty("content", "");
        msg.addProperty("link", "");
        msg.addProperty("createTime", 1783000000000L);
        // The new message is added to the server's list so that the refresh below returns its
        // title.
        server.data.getAsJsonArray("appMsgs").add(msg);
        // Calls the refresh callback directly, as a pull on the list would.
        fragment(main, IndexFragment.class).onRefresh();
        waitFor(() -> "阅卷进度通报".equals(news.getText().toString()));

        click(main.findViewById(R.id.rl_publish));
        assertEquals(PublishMessageActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        click(main.findViewById(R.id.rl_jiangjie));
        assertEquals(PaperExplainActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // List tiles react to real touches, so the second tile's image gets a tap through the
        // window and not a click.
        tap(list.getChildAt(1).findViewById(R.id.imageView));
        assertEquals(HotTimuActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        // The report tile switches tabs inside the main screen instead of starting an activity, so
        // a fragment is checked and no intent.
        click(main.findViewById(R.id.rl_baogao));
        settle();
        assertTrue(shown(main, ReportFragment.class));
    }

    @Test
    public void aTeacherWithoutClassesGetsTheScreensMessages() throws Exception {
        // The first teacher's class list is emptied before login, so the main screen has no class
        // to work with.
        server.data.getAsJsonArray("teachers").get(0).getAsJsonObject().add("classIds", new JsonArray());
        login(PHONE, "123456");
        MainActivity main = openMain();
        // This toast appears as soon as the main screen opens without any class.
        assertEquals("请先选择班级", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.rl_jiangjie));
        assertEquals("暂无试卷讲解", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.rl_chengji));
        assertEquals("暂无学生成绩", ShadowToast.getTextOfLatestToast());
        // Both tiles only showed toasts, so no screen was started.
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main.findViewById(R.id.btn_baogao));
        settle();
        // The report tab hides the class label and shows its empty text when there is no class.
        assertEquals(View.GONE, main.findViewById(R.id.tv_class).getVisibility());
        assertEquals("暂无考试报告", ((TextView) main.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void reportsListTheChosenClassesSubjectsAndOpenOne() throws Exception {
        login(PHONE, "123456");
        MainActivity main = openMain();
        click(main.findViewById(R.id.btn_baogao));
        settle();
        // The first class is chosen by default when the report tab opens.
        assertEquals("高一1班", text(main, R.id.tv_class));
        RecyclerView list = fragment(main, ReportFragment.class).getView().findViewById(R.id.recyclerView);
        // Six report rows for the first class come from the server's data.
        assertEquals(6, list.getAdapter().getItemCount());
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("期末考试", title.getText().toString());

        // Row 0 carries the class, project and subject of the first report to the report screen.
        tap(list.getChildAt(0));
        Intent report = nextScreen(main);
        assertEquals(ReportInfoActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("C1", report.getStringExtra("classId"));
        assertEquals("P2", report.getStringExtra("projectId"));
        assertEquals("数学", report.getStringExtra("kemuName"));

        // class 2 has no scores at the server: the picker reloads and the empty view shows
        server.data.add("scores", new JsonArray());
        click(main.findViewById(R.id.rl_bar));
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView classes = picker.findViewById(R.id.wheelview2);
        // Chooses the second class in the picker's class wheel; the accept button then reloads the
        // list for that class.
        classes.performItemClick(null, 1, 1);
        click(((MaterialDialog) picker).getButtonAccept());
        // With scores emptied, the reloaded list holds one row, the empty view.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Settles so that the empty row and the class label are laid out before they are read.
        settle();
        assertEquals("高一2班", text(main, R.id.tv_class));
        assertEquals("暂无考试报告", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void markingTasksShowProgressOpenTheMarkingScreensAndReload() throws Exception {
        login(PHONE, "123456");
        MainActivity main = openMain();
        click(main.findViewById(R.id.btn_yuejuan));
        RecyclerView projects = main.findViewById(R.id.expandableListview);
        // The marking tab loads its projects asynchronously; two projects are expected.
        waitFor(() -> projects.getAdapter().getItemCount() == 2);
        settle();
        View project = projects.getChildAt(0);
        assertEquals("期末考试", ((TextView) project.findViewById(R.id.projectName)).getText().toString());
        RecyclerView tasks = project.findViewById(R.id.child_recycler_view);
        assertEquals(3, tasks.getAdapter().getItemCount());
        View task = tasks.getChildAt(0);
        // The first task of the first project shows its personal progress as finished count /
        // total.
        assertEquals("2/4", ((TextView) task.findViewById(R.id.personFinishTotal)).getText().toString());

        // The first task has no exception right, so tapping its counter only shows a toast.
        tap(task.findViewById(R.id.exceptionTotal));
        assertEquals("您未获取异常卷权限", ShadowToast.getTextOfLatestToast());
        tap(task.findViewById(R.id.btn_paper));
        Intent marking = nextScreen(main);
        assertEquals(GoOverExaminationPapersActivity.class.getName(), marking.getComponent().getClassName());
        assertEquals("P2", marking.getStringExtra("projectId"));
        assertEquals("MATH", marking.getStringExtra("subjectId"));
        assertEquals("13", marking.getStringExtra("questionNo"));
        // Main is paused and resumed as if returning from the marking screen, before the next tap.
        comeBackTo(main);
        tap(tasks.getChildAt(1).findViewById(R.id.exceptionTotal));
        Intent exception = nextScreen(main);
        assertEquals(ExceptionActivity.class.getName(), exception.getComponent().getClassName());
        // The second task opens the exception screen and passes its exception count of 2.
        assertEquals(2, exception.getIntExtra("exceptionTotal", 0));

        JsonArray assignments = server.data.getAsJsonObject("marking").getAsJsonArray("assignments");
        // Removing the last assignment and posting updateRead on the event bus makes the tab
        // reload; the project count drops from 2 to 1.
        assignments.remove(assignments.size() - 1);
        CustomScoreEvent.postNoData(CustomScoreEvent.Message.updateRead);
        waitFor(() -> projects.getAdapter().getItemCount() == 1);
    }

    @Test
    public void profileShowsTheTeacherClearsTheCacheOpensItsRowsAndLogsOut() throws Exception {
        login(PHONE, "123456");
        // A 2048-byte file in the cache dir makes the cache non-empty before cleaning, so the 0MB
        // result below means real work.
        File junk = new File(App.getInstance().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        MainActivity main = openMain();
        click(main.findViewById(R.id.btn_geren));
        assertEquals("王老师", text(main, R.id.tv_name));
        assertEquals("第一中学", text(main, R.id.tv_school));
        assertEquals("班主任", text(main, R.id.tv_lable));

        click(main.findViewById(R.id.rl_clean));
        waitFor(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        // After cleaning, the size label reads 0MB and the file is gone.
        assertEquals("0MB", text(main, R.id.txt_cache_size));
        assertFalse(junk.exists());

        // Rows and expected screens are paired by index, so both arrays must keep the same length
        // and order.
        int[] rows = {R.id.rl_about, R.id.rl_my_class, R.id.rl_txl, R.id.rl_tongzhi, R.id.rl_update, R.id.rl_yaoqing};
        Class<?>[] screens = {AboutUsActivity.class, MyClassActivity.class, ContactsActivity.class,
                PublishMessageActivity.class, UpdatePasswordActivity.class, InvitePatriarchActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            assertEquals(screens[i].getName(), nextScreen(main).getComponent().getClassName());
        }

        // Logging out empties the token, opens the login screen and finishes main.
        click(main.findViewById(R.id.btn_exlogin));
        assertEquals(LoginActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        assertEquals("", App.getInstance().getConfig("token"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aLoginKeepsNoPasswordAndTheNextStartGoesStraightToMain() {
        App.getInstance().setConfig("isFirstIn", "isFirstIn");
        LoginActivity screen = start(LoginActivity.class, new Intent());
        type(screen, R.id.editTextPhone, PHONE);
        type(screen, R.id.editTextPassword, "123456");
        click(screen.findViewById(R.id.btn_login));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Every value kept in the "config" shared preferences is checked for the password text,
        // whatever its type.
        for (Object kept : App.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE).getAll().values()) {
            assertFalse(String.valueOf(kept).contains("123456"));
        }
        // The stored token alone is enough for the next start to skip login.
        WelcomeActivity next = start(WelcomeActivity.class, new Intent());
        assertEquals(MainActivity.class.getName(), nextScreen(next).getComponent().getClassName());
    }

    @Test
    public void aDownloadThatFailsOrTellsNoSizeEndsWithANotice() throws Exception {
        login(PHONE, "123456");
        int closed;
        // Binds a free loopback port and closes it again at once, so a connection to that port is
        // refused while nothing else takes it.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        // A length of 0 in sendResponseHeaders makes HttpServer send a chunked body, so the reply
        // carries no Content-Length.
        HttpServer chunked = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        chunked.createContext("/", ex -> {
            ex.sendResponseHeaders(200, 0);
            // Three bytes of body, then the exchange is closed.
            ex.getResponseBody().write("apk".getBytes());
            ex.close();
        });
        chunked.start();
        JsonObject newer = new JsonObject();
        newer.addProperty("latestVersion", "1.1.0");
        newer.addProperty("releaseNote", "1. 新增班级对比分析");
        synchronized (server.data) {
            server.data.getAsJsonArray("appVersions").add(newer);
        }
        try {
            // the network is down, then a server that sends the file without its size
            for (int port : new int[]{closed, chunked.getAddress().getPort()}) {
                synchronized (server.data) {
                    // An absolute URL sends the download to this port instead of the test server.
                    newer.addProperty("downloadUrl", "http://127.0.0.1:" + port + "/teacher-1.1.0.apk");
                }
                // Each new main screen repeats the version check and so shows a fresh offer.
                openMain();
                MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
                click(offer.getButtonAccept());
                Dialog download = ShadowDialog.getLatestDialog();
                assertTrue(download != offer && download.isShowing());
                waitFor(() -> !download.isShowing());
                assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
            }
        } finally {
            // Stops the chunked server without waiting for open exchanges, even if an assertion
            // failed.
            chunked.stop(0);
        }
    }

    // ---- helpers

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        // Lets work posted during startup run before the test reads the screen.
        settle();
        return controller.get();
    }

    /** The main screen once the home page and the version check have their replies. */
    private MainActivity openMain() {
        // Granting the permission first lets the main screen carry on without asking for it.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class, new Intent());
        // The wait ends only when no LoadingDialog is showing, that is, when the home page and the
        // version check have both been answered.
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof LoadingDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
        settle();
        return main;
    }

    /** Runs the main looper with the clock moving, so posted frames lay the screen out. */
    private void settle() {
        // Moves the paused looper's clock ahead 200 ms and runs every task due by then, including
        // delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The user returns from the screen that was opened. */
    private void comeBackTo(Activity activity) {
        // Finds the controller of this activity among the opened screens.
        for (ActivityController<?> c : opened) {
            if (c.get() == activity) {
                // A pause followed by a resume is what the activity sees when a screen it started
                // closes again.
                c.pause().resume();
            }
        }
    }

    private Intent nextScreen(Activity activity) {
        // Settles first so that a start posted by the click is already recorded when the intent is
        // taken.
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Returns the first added fragment of the type; the assertion error makes a missing tab
        // fail the test clearly.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    private boolean shown(MainActivity main, Class<? extends Fragment> type) {
        return !fragment(main, type).isHidden();
    }

    /** A finger tap on the middle of a view, through the window, as list rows need. */
    private void tap(View view) {
        // more than the double-tap time after the last tap, or the lists take it for a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Window coordinates are used because the event goes to the root view.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Aims at the view's centre: a view at window (100, 200) sized 80x40 is tapped at (140,
        // 220).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        // Both events use the uptime clock the looper shadow advances; the up event follows 50 ms
        // after the down event.
        long t = SystemClock.uptimeMillis();
        // Sending the events through the root lets hit testing reach the row's own touch
        // listeners, which a performClick would skip.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
