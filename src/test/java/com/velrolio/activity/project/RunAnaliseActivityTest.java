/*
 * Checks that RunAnaliseActivity for station 1 shows the station's run status, and lists each
 * device with its status and readings.
 */
package com.velrolio.activity.project;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velrolio.AppTestBase;
import com.velrolio.activity.R;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RunAnaliseActivityTest extends AppTestBase {

    @Test
    public void showsEachDeviceWithItsReadings() throws Exception {
        login("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RunAnaliseActivity.class).putExtra("id", "1");
        RunAnaliseActivity activity = Robolectric.buildActivity(RunAnaliseActivity.class, intent).setup().get();
        // The pull-refresh widget wraps a plain ListView whose adapter also counts the header and
        // the footer.
        ListView list = ((PullRefreshListView) activity.findViewById(R.id.list_analyse)).getListView();
        // header, three devices, footer
        waitFor(() -> list.getAdapter().getCount() == 5);
        assertEquals("良好", ((TextView) activity.findViewById(R.id.run_status)).getText().toString());
        // Position 0 is the header, so positions 1 and 3 are the first and third devices. The
        // readings are one "label：value" line each, joined by a line break.
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("1号循环泵", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("运行", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("频率：42.5Hz\n出口压力：0.62MPa", ((TextView) first.findViewById(R.id.tv_params)).getText().toString());
        View third = list.getAdapter().getView(3, null, list);
        assertEquals("停止", ((TextView) third.findViewById(R.id.tv_status)).getText().toString());
    }
}
