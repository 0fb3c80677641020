/*
 * Exercises the personal tab of MainActivity after a login as user 1: its profile, the screens its
 * rows open and the logout dialog. The profile name is waited for before each test, since it fills
 * after the tab shows. Row clicks are judged by the class of the intent main started next, and
 * logout by the isLogin preference and the exit intent it leaves behind.
 */
package com.velrolio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.velrolio.AppTestBase;
import com.velrolio.activity.login.LoginActivity;
import com.velrolio.activity.my.FeedbackActivity;
import com.velrolio.activity.my.MyInfoActivity;
import com.velrolio.activity.my.MyNoticeActivity;
import com.velrolio.activity.my.MyUpdatePwdActivity;
import com.velrolio.activity.my.VersionActivity;
import com.velrolio.common.EventCustom;
import com.velrolio.standin.StandInServer;
import com.velrolio.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

public class MainPersonalFragmentTest extends AppTestBase {
    private MainActivity main;

    @Before
    public void open() throws Exception {
        login("1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        chooseTab(main, "我的");
        // The profile name fills only after the tab shows, so it is waited for before any test
        // reads the tab.
        waitFor(() -> "张伟".equals(name()));
    }

    private String name() {
        return ((TextView) main.findViewById(R.id.mRemarkName)).getText().toString();
    }

    /**
     * Returns the class name of the screen the click started, or null when nothing started.
     */
    private String opened(int rowId) {
        click(main.findViewById(rowId));
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsProfileAndReloadsItOnUpdatePhoto() throws Exception {
        // no avatar: the placeholder shows apart from the blue header and the white rows
        View portrait = main.findViewById(R.id.mPortrait);
        // Draws the portrait into a bitmap the view's size and samples its centre pixel.
        Bitmap shot = Bitmap.createBitmap(portrait.getWidth(), portrait.getHeight(), Bitmap.Config.ARGB_8888);
        portrait.draw(new Canvas(shot));
        int centre = shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2);
        assertNotEquals(main.getResources().getColor(R.color.blue), centre);
        assertNotEquals(main.getResources().getColor(R.color.white), centre);

        // The nickname is changed in StandInServer's users table first, so the reload that follows
        // can show the new name.
        StandInServer.find("users", "id", "1").addProperty("user_nicename", "张伟伟");
        // An EventCustom tagged "UpdatePhoto" on the default EventBus makes the tab reload the
        // profile.
        EventCustom event = new EventCustom();
        event.setTag("UpdatePhoto");
        EventBus.getDefault().post(event);
        waitFor(() -> "张伟伟".equals(name()));
    }

    @Test
    public void eachRowOpensItsScreen() {
        assertEquals(MyInfoActivity.class.getName(), opened(R.id.ll_info));
        assertEquals(MyNoticeActivity.class.getName(), opened(R.id.ll_msg));
        assertEquals(MyUpdatePwdActivity.class.getName(), opened(R.id.ll_update_pwd));
        assertEquals(FeedbackActivity.class.getName(), opened(R.id.ll_feedback));
        assertEquals(VersionActivity.class.getName(), opened(R.id.ll_support));
        // The key row opens nothing and toasts 正在开发中 instead.
        assertNull(opened(R.id.ll_key));
        assertEquals("正在开发中", ShadowToast.getTextOfLatestToast());
        // Clicking the head portrait starts no screen either.
        assertNull(opened(R.id.MyHeadPortrait));
    }

    @Test
    public void logoutAsksThenEndsAtLogin() {
        click(main.findViewById(R.id.tv_exit));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出登录吗?", shadowOf(dialog).getMessage().toString());
        // The negative button keeps the login flag set and starts nothing.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(PreferencesUtils.getBoolean(main, "isLogin"));
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main.findViewById(R.id.tv_exit));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button clears the login flag and starts MainActivity with "exit" set to
        // true.
        assertFalse(PreferencesUtils.getBoolean(main, "isLogin"));
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertTrue(exit.getBooleanExtra("exit", false));
        // Building MainActivity from that exit intent sends it to the login screen.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, exit).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
