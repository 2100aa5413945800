/*
 * Drives the streamer's live screen, opened through the create_live deep link, with the fake
 * LiveController pushing the stream and MusicManager playing background music. Every test starts
 * from openFromTheLink, which registers the live-info and end-live answers, opens the link, and
 * waits until the start button is enabled. The tests then tap start, let three seconds of looper
 * time cover the countdown, and end the live either through the close button or through a back
 * press. After each test, the stream and the music are stopped so their static state does not
 * reach the next one.
 */
package com.pelmevex.app146337.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.util.ChannelUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendRule;
import backend.BackendServer;
import streaming.LiveController;
import streaming.MusicManager;

/** The create_live link opens the streamer's screen; it counts down, pushes, and ends with the summary. */
@RunWith(RobolectricTestRunner.class)
public class StartLiveActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * The controller is kept so tests can run pause, stop and destroy themselves and check what
     * happens after the activity is gone.
     */
    private ActivityController<StartLiveActivity> controller;
    private StartLiveActivity screen;

    @Before
    public void openFromTheLink() throws Exception {
        // The answers are registered before the link opens. live-info gives push_url, hot "120"
        // and look_num 3; end-live gives gift_num "4" and live_num 2, which reappear in the
        // summary.
        backend.answer("live/live-info", "{\"ret\":0,\"data\":{\"data\":{\"live_id\":\"7\",\"push_url\":\"rtmp://push.example/7\","
                + "\"hot\":\"120\",\"look_num\":3,\"user\":{\"uid\":9,\"avatar\":\"https://img.example/a.png\"}}}}");
        backend.answer("live/end-live", "{\"ret\":0,\"data\":{\"gift_num\":\"4\",\"live_num\":2}}");
        Application app = RuntimeEnvironment.getApplication();
        ChannelUtils.handleUrl(app, app.getString(R.string.app_name_pinyin) + "://create_live", true, null, false);
        // The activity is started from the application, so the looper is drained before its intent
        // is read from the application's shadow.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(StartLiveActivity.class, intent).setup();
        screen = controller.get();
        // The start button is enabled only once the live-info answer has been handled.
        BackendRule.idleUntil(() -> screen.binding.bottomPanel.btnStart.isEnabled());
        assertEquals("3观看", screen.binding.liveInfo.tvLook.getText().toString());
        assertEquals("120", screen.binding.liveInfo.hotLayout.tvHot.getText().toString());
    }

    @After
    public void stop() {
        LiveController.stopStreaming();
        MusicManager.stop();
    }

    /**
     * Three seconds of looper time cover the countdown that runs before pushing begins.
     */
    private void startAndCountDown() {
        screen.binding.bottomPanel.btnStart.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void theStreamerGoesLiveAndClosingShowsTheSummary() throws Exception {
        startAndCountDown();
        // Pushing goes to the push_url from the live-info answer.
        assertTrue(LiveController.isStreaming("rtmp://push.example/7"));
        assertEquals(View.GONE, screen.binding.bottomPanel.btnStart.getVisibility());

        screen.binding.bottomPanel.btnClose.performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        // The screen finishes after the end-live answer has been handled, so the request checks
        // below come after it.
        BackendRule.idleUntil(screen::isFinishing);
        assertEquals("7", BackendServer.lastRequest("live/end-live").form().get("live_id"));
        assertFalse(LiveController.isStreaming("rtmp://push.example/7"));
        Intent summary = shadowOf(screen).getNextStartedActivity();
        assertEquals(LiveFinishActivity.class.getName(), summary.getComponent().getClassName());
        // gift and num come from the end-live answer, while look and hot come from live-info; the
        // int look_num 3 arrives as the string "3".
        assertEquals("4", summary.getStringExtra("gift"));
        assertEquals("2", summary.getStringExtra("num"));
        assertEquals("3", summary.getStringExtra("look"));
        assertEquals("120", summary.getStringExtra("hot"));
    }

    @Test
    public void leavingDuringTheCountDownStartsNothing() {
        // Start is tapped but back is pressed before any looper time passes, so the countdown has
        // not finished.
        screen.binding.bottomPanel.btnStart.performClick();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // The activity is destroyed before the countdown's three seconds run, and the idle below
        // shows that the countdown left behind starts no push.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(LiveController.isStreaming("rtmp://push.example/7"));
    }

    @Test
    public void leavingWhileLiveEndsItWithoutASummary() throws Exception {
        startAndCountDown();
        // Back while live asks through a Custom2btnDialog instead of closing at once.
        screen.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((Custom2btnDialog) ask).getOkButton().performClick();
        assertFalse(ask.isShowing());
        assertTrue(screen.isFinishing());
        // By the time the activity is destroyed, pushing has stopped.
        controller.pause().stop().destroy();
        assertFalse(LiveController.isStreaming("rtmp://push.example/7"));
        // end-live is still sent even though no summary follows.
        BackendRule.idleUntil(() -> BackendServer.lastRequest("live/end-live") != null);
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving by back press starts no LiveFinishActivity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theMusicPlayingCanBeClosed() throws Exception {
        // The music is playing before the screen is built, so the screen finds it at creation.
        MusicManager.play("/music/song.mp3");
        // Running openFromTheLink again builds a second screen and stores it in the same fields;
        // this is the screen that starts with the music playing.
        openFromTheLink();
        assertEquals(View.VISIBLE, screen.binding.musicLayout.getVisibility());
        // Only the file name of the playing path is shown.
        assertEquals("song.mp3", screen.binding.tvMusicName.getText().toString());

        screen.binding.musicControl.performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        assertFalse(MusicManager.isPlaying());
        assertEquals(View.GONE, screen.binding.musicLayout.getVisibility());
        assertEquals(View.GONE, screen.binding.musicControl.getVisibility());
        // Closing the music clears musicPath and sets isMusicClosed as well as hiding the views.
        assertNull(screen.musicPath);
        assertTrue(screen.isMusicClosed);
    }
}
