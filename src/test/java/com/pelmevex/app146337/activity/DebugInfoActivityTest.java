/*
 * Checks the debug menu and its detail pages under Robolectric. The first test clicks the
 * basic-info entry and reads the started intent. It then builds the detail activity from that same
 * intent and lays out its list so the row titles can be read. Last, it checks that the X5 entry
 * opens its own settings page. The second test gives the location service a last GPS fix before it
 * opens the location page (type 4), so the first row shows that fix's coordinates.
 */
package com.pelmevex.app146337.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Setting.help.X5SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DebugInfoActivityTest {

    @Test
    public void basicInfoEntryOpensTheDetailPageThatListsVersionChannelAndHost() {
        // setup() runs the activity through create, start and resume, so its views exist and
        // accept clicks.
        DebugInfoActivity menu = Robolectric.buildActivity(DebugInfoActivity.class).setup().get();
        menu.findViewById(R.id.rl_base_debuginfo).performClick();
        Intent started = Shadows.shadowOf(menu).getNextStartedActivity();
        assertEquals(DebugDetailInfoActivity.class.getName(), started.getComponent().getClassName());
        // The extra defaults to 0 when it is missing, so a result of 1 proves that the click set
        // it.
        assertEquals(1, started.getIntExtra("type", 0));

        // Reusing the captured intent means the detail page gets exactly the extras the menu sent.
        DebugDetailInfoActivity detail = Robolectric.buildActivity(DebugDetailInfoActivity.class, started).setup().get();
        assertEquals("基础信息", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // A RecyclerView attaches no rows until it is measured and laid out, and getChildCount
        // would return 0 without this. The 4000-pixel height leaves room for every row to be
        // attached.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        // Passing the collected titles as the message shows what the list really held if the check
        // fails.
        assertTrue(titles.toString(), titles.contains("渠道号:"));
        assertTrue(titles.toString(), titles.contains("当前host地址:"));

        // getNextStartedActivity takes each intent off the queue, and the detail intent was
        // already taken at the first click. So the intent read here is the one this click started.
        menu.findViewById(R.id.rl_x5_setting).performClick();
        assertEquals(X5SettingActivity.class.getName(),
                Shadows.shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void locationPageShowsTheDevicesLastFix() {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // The permission is granted before the activity is built, so its location read in setup is
        // allowed.
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.4);
        fix.setLatitude(39.9);
        fix.setTime(1000);
        // The provider is enabled and its last fix is stored before setup, because the page reads
        // the fix while it is being created.
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugDetailInfoActivity.class).putExtra("type", 4);
        DebugDetailInfoActivity detail = Robolectric.buildActivity(DebugDetailInfoActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Only the first row is read: on this page it is expected to carry the coordinates.
        String value = ((TextView) list.getChildAt(0).findViewById(R.id.tv_value)).getText().toString();
        assertTrue(value, value.contains("116.4") && value.contains("39.9"));
    }
}
