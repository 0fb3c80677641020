/*
 * Tests the password-reset screen in two ways: a local check that refuses mismatched passwords,
 * and the full round trip. In the round trip, LoginActivity starts the reset for a result, and the
 * reset finishes with the new credentials. LoginActivity then fills its form from that result and
 * logs in with them.
 */
package com.velrolio.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.velrolio.AppTestBase;
import com.velrolio.activity.MainActivity;
import com.velrolio.activity.R;
import com.velrolio.standin.StandInServer;
import com.velrolio.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class FindPwdActivityTest extends AppTestBase {

    private static TextView view(Activity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    @Test
    public void mismatchedPasswordsAreRefused() {
        FindPwdActivity activity = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        view(activity, R.id.tv_phone).setText("13800000001");
        view(activity, R.id.tv_password).setText("abc123");
        view(activity, R.id.tv_password_done).setText("abc124");
        view(activity, R.id.tv_code).setText("123456");
        click(view(activity, R.id.tv_submit));
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetFillsLoginFormAndNewPasswordLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(view(login, R.id.tv_find_pwd));
        // Login starts the reset with request code 1000. The reset is built from that same intent
        // so it runs as if login had launched it.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1000, request.requestCode);

        FindPwdActivity reset = Robolectric.buildActivity(FindPwdActivity.class, request.intent).setup().get();
        view(reset, R.id.tv_phone).setText("13800000001");
        click(view(reset, R.id.tv_send_code));
        // The code for this phone can be read back from StandInServer only once the send request
        // has been handled.
        waitFor(() -> StandInServer.smsCode("13800000001") != null);
        view(reset, R.id.tv_password).setText("new-pass");
        view(reset, R.id.tv_password_done).setText("new-pass");
        view(reset, R.id.tv_code).setText(StandInServer.smsCode("13800000001"));
        click(view(reset, R.id.tv_submit));
        waitFor(reset::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());

        // Feeding the reset's result intent back to login, as the framework does on return, is
        // what fills login's phone and password fields.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(reset).getResultIntent());
        assertEquals("13800000001", view(login, R.id.tv_phone).getText().toString());
        assertEquals("new-pass", view(login, R.id.tv_password).getText().toString());
        click(view(login, R.id.tv_submit));
        waitFor(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Logging in with this phone number stores login id 1 and sets the login flag.
        assertEquals("1", PreferencesUtils.getString(login, "loginID"));
        assertTrue(PreferencesUtils.getBoolean(login, "isLogin"));
    }
}
