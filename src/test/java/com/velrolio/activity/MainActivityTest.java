package com.velrolio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.velrolio.AppTestBase;
import com.velrolio.activity.login.LoginActivity;
import com.velrolio.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestBase {

    private MainActivity launch(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void launcherOpensLoginWhenLoggedOutOrOnExit() {
        MainActivity activity = launch(null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        Intent exit = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("exit", true);
        activity = launch(exit);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launcherShowsTabBarWhenLoggedIn() {
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        MainActivity activity = launch(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_tabs).getVisibility());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
