package com.braralor.at.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.braralor.at.R;
import com.braralor.at.ServerTest;
import com.braralor.at.application.App;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountScreensTest extends ServerTest {

    private static final String PHONE = "13800138000";

    private int loginCode(String password) throws Exception {
        String reply = post("/middle-teacher-server/api/TeacherServer/single", "{\"id\":\"TeacherLogin\",\"functionName\":\"TeacherLogin\",\"parameters\":{\"phone\":[\""
                + PHONE + "\"],\"password\":[\"" + password + "\"]}}");
        // Returns only the reply's "code" field; these tests expect 0 for an accepted password and
        // -1 for a refused one.
        return new com.google.gson.JsonParser().parse(reply).getAsJsonObject().get("code").getAsInt();
    }

    @Test
    public void forgottenPasswordIsResetWithTheIssuedCode() throws Exception {
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, new Intent().putExtra("phone", PHONE));
        click(forget.findViewById(R.id.btn_code));
        // The dialog shown during the code request is dismissed once the reply has been handled,
        // so waiting for it to close means the request has finished.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // the code goes to the phone by SMS, not to the screen: the user types what the server issued
        assertEquals("", text(forget, R.id.etCode));
        String code;
        // Reads the code stored under this phone in the server's "authcodes" object; the test
        // types it in just as a user would type it from the SMS.
        synchronized (server.data) {
            code = server.data.getAsJsonObject("authcodes").get(PHONE).getAsString();
        }
        type(forget, R.id.etCode, code);

        click(forget.findViewById(R.id.btn_next));
        // btn_next only starts the reset screen, so the test opens ResetPasswordActivity itself
        // with that same intent and the extras it carries.
        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, next);
        type(reset, R.id.etPassword, "abc12345");
        click(reset.findViewById(R.id.btn_submit));
        waitFor(reset::isFinishing);

        // After the reset, the new password logs in and the seed password "123456" is refused.
        assertEquals(0, loginCode("abc12345"));
        assertEquals(-1, loginCode("123456"));
        assertEquals(6, code.length());
    }

    @Test
    public void codeRequestsAreCheckedBeforeAndAtTheServer() {
        // With an empty phone, the check happens in the app: a toast appears and no dialog is
        // shown, so no request was sent.
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, new Intent().putExtra("phone", ""));
        click(forget.findViewById(R.id.btn_code));
        assertEquals("手机号码不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        type(forget, R.id.etPhone, "13700000000");
        click(forget.findViewById(R.id.btn_code));
        waitFor(() -> "手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(forget, R.id.etCode));
    }

    @Test
    public void resetWithACodeNotIssuedIsRefused() throws Exception {
        // "000000" was never issued, so the server must refuse the reset; the screen stays open
        // and the seed password still works.
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, new Intent().putExtra("phone", PHONE).putExtra("code", "000000"));
        type(reset, R.id.etPassword, "abc12345");
        click(reset.findViewById(R.id.btn_submit));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(!reset.isFinishing());
        assertEquals(0, loginCode("123456"));
    }

    @Test
    public void passwordChangeChecksInputAndOldPassword() throws Exception {
        login(PHONE, "123456");
        UpdatePasswordActivity update = open(UpdatePasswordActivity.class, new Intent());
        type(update, R.id.edit_oldpassword, "123456");
        // The app rejects this input locally, so the toast is asserted right away without waiting;
        // "654321x" then passes that check.
        type(update, R.id.edit_newpassword, "12345");
        click(update.findViewById(R.id.btn_submit));
        assertEquals("新密码格式错误", ShadowToast.getTextOfLatestToast());

        type(update, R.id.edit_newpassword, "654321x");
        type(update, R.id.edit_submitpassword, "654321y");
        click(update.findViewById(R.id.btn_submit));
        assertEquals("新密码跟确认密码不一致", ShadowToast.getTextOfLatestToast());

        // The input now passes the app's checks, so the server decides. The refusal of the wrong
        // old password arrives asynchronously, which is why this uses waitFor instead of a direct
        // assert.
        type(update, R.id.edit_oldpassword, "999999");
        type(update, R.id.edit_submitpassword, "654321x");
        click(update.findViewById(R.id.btn_submit));
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(update, R.id.edit_oldpassword, "123456");
        click(update.findViewById(R.id.btn_submit));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, loginCode("654321x"));
    }

    @Test
    public void myClassesListTheirStudentCounts() throws Exception {
        login(PHONE, "123456");
        MyClassActivity screen = open(MyClassActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out the list makes it create its rows; without this, getChildAt(0)
        // would have no row to read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView people = list.getChildAt(0).findViewById(R.id.tv_people_num);
        assertEquals("高一1班", ((TextView) list.getChildAt(0).findViewById(R.id.tv_class)).getText().toString());
        assertEquals("班级人数4人", people.getText().toString());
    }

    @Test
    public void aboutUsShowsTheVersionAndCallsTheHotline() {
        // The permission is granted first so that the tap on rl_call starts an ACTION_CALL intent.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        AboutUsActivity about = open(AboutUsActivity.class, new Intent());
        assertEquals("Android 1.0.0版", text(about, R.id.version));
        click(about.findViewById(R.id.rl_call));
        // Only the action and the tel scheme are checked, not the number that is dialled.
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
    }
}
