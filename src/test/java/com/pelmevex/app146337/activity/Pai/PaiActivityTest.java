/*
 * Opens the local-circle screen against a fake backend with no module config, and checks that the
 * title falls back to its default text.
 */
package com.pelmevex.app146337.activity.Pai;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.pelmevex.app146337.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class PaiActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void withNoLocalCircleModuleInTheConfigTheDefaultTitleShows() {
        PaiActivity screen = Robolectric.buildActivity(PaiActivity.class).setup().get();
        // Runs posted main-thread work before the title is read.
        ShadowLooper.idleMainLooper();
        assertEquals("本地圈", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }
}
