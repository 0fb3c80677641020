/*
 * Checks what MainActivity's launch leads to: the login screen when logged out or when started
 * with the "exit" extra, and the tab bar when logged in. Each case builds the activity from the
 * given intent and reads the intent it started next, whether it is finishing, and its tabs and
 * fragments.
 */
package com.velrolio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrolio.AppTestBase;
import com.velrolio.activity.login.LoginActivity;
import com.velrolio.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestBase {

    /**
     * A null intent stands for a plain launch from the launcher.
     */
    private MainActivity launch(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void launcherOpensLoginWhenLoggedOutOrOnExit() {
        MainActivity activity = launch(null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Even with the login flag set, an intent with "exit" set to true sends the user to login
        // and finishes.
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        Intent exit = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("exit", true);
        activity = launch(exit);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launcherShowsTabBarWhenLoggedIn() {
        login("1");
        MainActivity activity = launch(null);
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.ll_tabs);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // The first tab, 地图, is selected at launch and hosts the only fragment, a
        // MainPowerHomeFragment.
        assertEquals("地图", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof MainPowerHomeFragment);
        // No other screen is started while logged in.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
