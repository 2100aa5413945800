/*
 * Robolectric tests check the full-screen start ad overlay that the app places over the
 * special-topic page. The helper caches start-ad JSON in preferences and enables re-opening ads
 * through the backend settings. It then builds the page and calls the application's showStartAd on
 * it. The tests find the overlay among the window decor's direct children and advance the main
 * looper clock. That shows whether the overlay is removed after its time runs out, or at once when
 * no ad can be shown.
 */
package com.pelmevex.app146337.newforum.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.HomeSpecialTopicActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.BackendRule;

import prefs.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class FullAdWeightTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Searches only the decor's direct children; null means no overlay is attached.
     */
    private static FullAdWeight adOn(HomeSpecialTopicActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof FullAdWeight) return (FullAdWeight) decor.getChildAt(i);
        }
        return null;
    }

    /** Opens the special-topic page with these start ads cached, and brings the app back to the front. */
    private ActivityController<HomeSpecialTopicActivity> returnToSpecialTopicWith(String startAds) throws Exception {
        // Start ads are read from this cached JSON list rather than fetched.
        PreferenceManager.getInstance().putString("start_ad", startAds);
        // Setting again_open_ad to 1 lets showStartAd show an ad when the app returns to the
        // front.
        backend.settings("{\"again_open_ad\":1}");
        ActivityController<HomeSpecialTopicActivity> controller = Robolectric.buildActivity(HomeSpecialTopicActivity.class).setup();
        ((MyApplication) controller.get().getApplication()).showStartAd(controller.get());
        return controller;
    }

    @Test
    public void theStartAdDueOnTheSpecialTopicPageShowsOverItAndGoesWhenItsTimeIsUp() throws Exception {
        // The ad's time is 3000 ms and it has one type-1 attachment whose file does not exist.
        ActivityController<HomeSpecialTopicActivity> controller = returnToSpecialTopicWith("[{\"type\":500,\"data\":{\"time\":3000,"
                + "\"show_ad\":1,\"expire_at\":0,\"attach\":[{\"type\":1,\"url\":\"file:///none/ad.png\"}]}}]");
        HomeSpecialTopicActivity activity = controller.get();
        FullAdWeight ad = adOn(activity);
        assertNotNull(ad);
        assertEquals("广告", ((TextView) ad.findViewById(R.id.tv_ad_tag)).getText().toString());
        // The skip button is visible while the ad counts down.
        assertEquals(View.VISIBLE, ad.findViewById(R.id.btn_pass).getVisibility());

        // Four seconds passes the 3000 ms ad time, after which the overlay must be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(adOn(activity));
        // Destroying the activity ends its lifecycle before the next test starts.
        controller.destroy();
    }

    @Test
    public void aStartAdLeftWhileTheAppIsAwayStillGoesWhenItComesBack() throws Exception {
        ActivityController<HomeSpecialTopicActivity> controller = returnToSpecialTopicWith("[{\"type\":500,\"data\":{\"time\":3000,"
                + "\"show_ad\":1,\"expire_at\":0,\"attach\":[{\"type\":1,\"url\":\"file:///none/ad.png\"}]}}]");
        HomeSpecialTopicActivity activity = controller.get();
        assertNotNull(adOn(activity));
        // Stopping and restarting the page while the ad is up must not stop its countdown from
        // removing the overlay.
        controller.pause().stop();
        controller.restart().resume();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(adOn(activity));
        controller.destroy();
    }

    @Test
    public void withNoAdToShowTheViewMovesOnAtOnce() throws Exception {
        // Only the GDT fallback is cached, and this build has GDT off.
        ActivityController<HomeSpecialTopicActivity> controller = returnToSpecialTopicWith(
                "[{\"type\":501,\"data\":{\"android_ad_id\":\"a\",\"android_media_id\":\"m\"}}]");
        // Runs pending tasks without moving the clock, so any overlay that remains would not be a
        // timed one.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(adOn(controller.get()));
        controller.destroy();
    }
}
