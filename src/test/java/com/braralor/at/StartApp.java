package com.braralor.at;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.braralor.at.application.App;
import com.braralor.at.ui.activity.GuideActivity;
import com.braralor.at.ui.activity.LoginActivity;
import com.braralor.at.widget.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the stand-in server on a loopback port, points the app's
 * "server" setting at it and starts the app from its launcher activity under Robolectric. It goes
 * where the app sends a new user (guide, log in as the seed's teacher, the main screen), prints the
 * texts each screen shows and saves a PNG of it under target/screens/. Not part of the test run:
 * surefire runs only *Test classes unless asked for this one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty("server", server.getBaseUrl());
        System.out.println("Stand-in server: " + server.getBaseUrl());
        // the storage permission a user grants when the app asks for it (the update check needs it)
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(App.getInstance().getPackageName());
            ResolveInfo info = App.getInstance().getPackageManager().queryIntentActivities(launcher, 0).get(0);
            Intent next = launcher.setClassName(App.getInstance(), info.activityInfo.name);
            for (int n = 1; next != null && n <= 6; n++) {
                Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                settle();
                show(screen, n);
                next = shadowOf(screen).getNextStartedActivity();
                if (next == null) {
                    next = act(screen);
                }
            }
        } finally {
            App.getInstance().getRequestQueue().stop();
            server.stop();
        }
    }

    /** What a new user does on a screen that does not move on by itself. */
    private Intent act(Activity screen) throws InterruptedException {
        if (screen instanceof GuideActivity) {
            ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
            screen.findViewById(R.id.btnIn).performClick();
        } else if (screen instanceof LoginActivity) {
            String phone = System.getProperty("phone", "13800138000"), password = System.getProperty("password", "123456");
            System.out.println("-- logging in as " + phone);
            ((EditText) screen.findViewById(R.id.editTextPhone)).setText(phone);
            ((EditText) screen.findViewById(R.id.editTextPassword)).setText(password);
            screen.findViewById(R.id.btn_login).performClick();
            settle();
        } else {
            return null;
        }
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Lets replies arrive (at most ten seconds) and the screen lay itself out. */
    private void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean loading = false;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                loading |= d instanceof LoadingDialog && d.isShowing();
            }
            if (!loading) {
                break;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void show(Activity screen, int n) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("   " + (texts.isEmpty() ? "(no text: pictures only)" : String.join(" | ", texts)));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && !(d instanceof LoadingDialog)) {
                texts.clear();
                texts(d.getWindow().getDecorView(), texts);
                System.out.println("   over it, a dialog: " + String.join(" | ", texts));
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", n + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getAbsolutePath());
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
