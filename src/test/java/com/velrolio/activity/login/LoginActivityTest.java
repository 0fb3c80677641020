/*
 * Tests LoginActivity in its two modes, account with password and phone with SMS code, which
 * tv_way switches between. A fresh activity is built before each test. Input checks show their
 * toasts synchronously, while server replies arrive later and are awaited. A successful login is
 * detected by MainActivity being started, after which the stored login id, user name and login
 * flag are read through PreferencesUtils.
 */
package com.velrolio.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velrolio.AppTestBase;
import com.velrolio.activity.MainActivity;
import com.velrolio.activity.R;
import com.velrolio.standin.StandInServer;
import com.velrolio.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {
    private LoginActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private TextView view(int id) {
        return (TextView) activity.findViewById(id);
    }

    /**
     * peekNextStartedActivity leaves the intent queued, so the condition can be polled repeatedly;
     * getNextStartedActivity would consume it. Only a started MainActivity counts as success.
     */
    private void waitForMain() throws InterruptedException {
        waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void passwordLoginOpensMainAndStoresLoginId() throws Exception {
        view(R.id.tv_phone).setText("admin");
        view(R.id.tv_password).setText("123456");
        click(view(R.id.tv_submit));
        waitForMain();
        // The account admin stores login id 1.
        assertEquals("1", PreferencesUtils.getString(activity, "loginID"));
        assertEquals("admin", PreferencesUtils.getString(activity, "username"));
        assertTrue(PreferencesUtils.getBoolean(activity, "isLogin"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        view(R.id.tv_phone).setText("admin");
        view(R.id.tv_password).setText("wrong");
        click(view(R.id.tv_submit));
        waitForToast("账号或密码错误");
        // A refused login starts no activity at all.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyCall() {
        // Each click shows only the first failing check. In password mode the order is: empty
        // phone or account, then empty password. In SMS mode it is: badly formed phone, then empty
        // code.
        click(view(R.id.tv_submit));
        assertEquals("请输入手机号/账号", ShadowToast.getTextOfLatestToast());
        view(R.id.tv_phone).setText("admin");
        click(view(R.id.tv_submit));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        click(view(R.id.tv_way));
        // Five digits are refused as a phone number, while the eleven-digit number gets past that
        // check and reaches the code check.
        view(R.id.tv_phone).setText("12345");
        click(view(R.id.tv_submit));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        view(R.id.tv_phone).setText("13800000001");
        click(view(R.id.tv_submit));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchesToSmsModeAndBack() {
        // SMS mode hides the password row, shows the code row, and changes both the button label
        // and the phone hint. A second click restores all four.
        click(view(R.id.tv_way));
        assertEquals("使用密码登录", view(R.id.tv_way).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_code).getVisibility());
        assertEquals("请输入手机号", view(R.id.tv_phone).getHint().toString());

        click(view(R.id.tv_way));
        assertEquals("使用验证码登录", view(R.id.tv_way).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_code).getVisibility());
        assertEquals("请输入手机号/账号", view(R.id.tv_phone).getHint().toString());
    }

    @Test
    public void sendingSmsCodeStartsCountdown() throws Exception {
        click(view(R.id.tv_way));
        // Three digits fail the phone check, so no code is sent.
        view(R.id.tv_phone).setText("138");
        click(view(R.id.tv_send_code));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        view(R.id.tv_phone).setText("13800000001");
        click(view(R.id.tv_send_code));
        // The countdown starts at 60 and the button is disabled as soon as it is clicked, before
        // the server reply that brings the sent toast.
        assertEquals("(60)重新发送", view(R.id.tv_send_code).getText().toString());
        assertFalse(view(R.id.tv_send_code).isEnabled());
        waitForToast("验证码已发送到您的手机请注意查收！");
        assertNotNull(StandInServer.smsCode("13800000001"));
    }

    @Test
    public void unknownPhoneResetsCountdown() throws Exception {
        click(view(R.id.tv_way));
        view(R.id.tv_phone).setText("13700000000");
        // For an unregistered number the countdown is cancelled: the button is re-enabled and its
        // label loses the count.
        click(view(R.id.tv_send_code));
        waitForToast("该手机号未注册");
        waitFor(() -> view(R.id.tv_send_code).isEnabled());
        assertEquals("重新发送", view(R.id.tv_send_code).getText().toString());
    }

    @Test
    public void smsLoginWithTheSentCode() throws Exception {
        click(view(R.id.tv_way));
        view(R.id.tv_phone).setText("13900000002");
        click(view(R.id.tv_send_code));
        waitFor(() -> StandInServer.smsCode("13900000002") != null);

        // Picks a code that is sure to differ from the sent one: 111111 if the sent code is
        // 000000, and 000000 otherwise.
        view(R.id.tv_code).setText("000000".equals(StandInServer.smsCode("13900000002")) ? "111111" : "000000");
        click(view(R.id.tv_submit));
        waitForToast("验证码错误");

        view(R.id.tv_code).setText(StandInServer.smsCode("13900000002"));
        click(view(R.id.tv_submit));
        waitForMain();
        assertEquals("2", PreferencesUtils.getString(activity, "loginID"));
        // This number logs in as id 2. Afterwards no code is held for the phone, so the code
        // cannot be used again.
        assertEquals(null, StandInServer.smsCode("13900000002"));
    }
}
