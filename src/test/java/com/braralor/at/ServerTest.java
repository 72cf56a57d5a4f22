package com.braralor.at;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.braralor.at.application.App;
import com.braralor.at.model.ClassesInfo;
import com.braralor.at.model.LoginModel;
import com.braralor.at.util.GreenDaoManager;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubserver.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stand-in server on a free loopback port, with the app's requests
 * pointed at it through the "server" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("server", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        // Runs what the test left queued: ButterKnife turns taps back on through a posted task.
        shadowOf(Looper.getMainLooper()).idle();
        App.getInstance().getRequestQueue().stop();
        server.stop();
        System.clearProperty("server");
    }

    /** Starts a screen as the app starts it, with the given intent. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Taps a view as a person would, after the taps before it have settled. */
    protected void click(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Posts one call to the stand-in server, as the app would, and returns the reply text. */
    protected String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** Logs in at the server and stores the config as LoginActivity does after a login. */
    protected LoginModel login(String phone, String password) throws Exception {
        String reply = post("/middle-teacher-server/api/TeacherServer/single", "{\"id\":\"TeacherLogin\",\"functionName\":\"TeacherLogin\",\"parameters\":{\"phone\":[\""
                + phone + "\"],\"password\":[\"" + password + "\"]}}");
        LoginModel model = new Gson().fromJson(reply, LoginModel.class);
        LoginModel.DataBean data = model.getData();
        App app = App.getInstance();
        app.setConfig("token", data.getToken());
        app.setConfig("teacherId", data.getTeacherId());
        app.setConfig("role", data.getRole());
        app.setConfig("teacherName", data.getTeacherName());
        app.setConfig("schoolName", data.getSchoolName());
        app.setConfig("subjectName", data.getSubjectName());
        app.setConfig("loginInfo", new Gson().toJson(model));
        app.setConfig("loginPhone", phone);
        return model;
    }

    /** Logs in and stores the login's classes as MainActivity does after a login. */
    protected LoginModel loginWithClasses(String phone, String password) throws Exception {
        LoginModel model = login(phone, password);
        GreenDaoManager.getInstance().getSession().getClassesInfoDao().deleteAll();
        for (LoginModel.DataBean.ClassesBean c : model.getData().getClasses()) {
            ClassesInfo info = new ClassesInfo();
            info.setClassName(c.getClassName());
            info.setGradeName(c.getGradeName());
            info.setClassId(c.getClassId());
            info.setUserId(model.getData().getTeacherId());
            GreenDaoManager.getInstance().getSession().getClassesInfoDao().insert(info);
        }
        return model;
    }

    /** What a web page asked for: the page itself or a picture in it. */
    protected static WebResourceRequest request(String url, boolean page) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return page; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    /** A load that failed as an unreachable host does. */
    protected static final WebResourceError FAILED = new WebResourceError() {
        public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
        public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
    };
}
