package com.velrolio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.velrolio.standin.StandInServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Every test runs against the stand-in backend with fresh seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startBackend() throws Exception {
        StandInServer.start();
    }

    /**
     * Runs the main looper until the condition holds (replies come back on other threads).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A tap as a person makes it; the looper runs so the next tap isn't debounced.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String string(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }
}
