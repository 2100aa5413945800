/*
 * Checks that the identification-finished screen shows a countdown and is still open at 1.5 s. It
 * must finish by 6.5 s, after posting exactly one StatusHolder with status 0 on the application
 * bus.
 */
package com.pelmevex.app146337.activity.My.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelmevex.app146337.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import status.StatusHolder;

@RunWith(RobolectricTestRunner.class)
public class IdentificationFinishActivityTest {
    /**
     * Bus subscriber that keeps every status it receives in order, so the test can check that a
     * single event with status 0 arrived.
     */
    public static class BusListener {
        public final List<Integer> statuses = new ArrayList<>();

        public void onEvent(StatusHolder holder) {
            statuses.add(holder.status);
        }
    }

    @Test
    public void countsDownAndReturnsAfterSixSecondsPostingItsStatus() {
        BusListener listener = new BusListener();
        MyApplication.getBus().register(listener);
        IdentificationFinishActivity screen = Robolectric.buildActivity(IdentificationFinishActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(screen.getBinding().tvCountdown.getText().toString(), screen.getBinding().tvCountdown.getText().toString().endsWith("s后自动返回"));
        assertFalse(screen.isFinishing());

        // Five more seconds brings the clock to 6.5 s, past the six-second countdown. The listener
        // is unregistered before the asserts, so a failing assert does not leave it on the shared
        // bus.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        MyApplication.getBus().unregister(listener);
        assertTrue(screen.isFinishing());
        assertEquals(Collections.singletonList(0), listener.statuses);
    }
}
