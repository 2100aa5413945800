/*
 * Opens a live room through the app's own deep link while a fake stream runs, and checks what the
 * viewer sees and where the viewer is sent when the stream stops. The test starts the fake stream
 * on the URL the canned live-info answer names as play_url, lets handleUrl start the room activity
 * from the application, and builds that activity from the recorded intent. It then stops the
 * stream and checks the intent that opens LiveLookFinishActivity with the room's data.
 */
package com.pelmevex.app146337.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.util.ChannelUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendRule;
import backend.BackendServer;
import streaming.LiveController;

/** A live link opens the room; while its host streams it plays, and when the stream stops the viewer sees "live ended". */
@RunWith(RobolectricTestRunner.class)
public class LookLiveActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void stop() {
        // Stops the fake stream after every test, so its static state does not carry over even
        // when a test fails midway.
        LiveController.stopStreaming();
    }

    @Test
    public void theViewerWatchesUntilTheHostStopsThenSeesTheLiveEnded() throws Exception {
        // The canned room gives live_id 4, a play URL, look_num 35, is_follow 1 and host uid 5;
        // the later checks trace back to these values.
        backend.answer("live/live-info", "{\"ret\":0,\"data\":{\"data\":{\"live_id\":\"4\",\"play_url\":\"rtmp://live.example/4\","
                + "\"look_num\":35,\"is_follow\":1,\"user\":{\"uid\":5,\"username\":\"小王\",\"avatar\":\"https://img.example/w.png\"}}}}");
        // The stream is started on the same URL as play_url before the room opens, so the room
        // finds it live.
        LiveController.startStreaming("rtmp://live.example/4");
        Application app = RuntimeEnvironment.getApplication();
        // The link carries id=3 and live_id=4 under the scheme from app_name_pinyin; handleUrl
        // starts the room from the application context, so the intent is read from the
        // application's shadow.
        ChannelUtils.handleUrl(app, app.getString(R.string.app_name_pinyin) + "://live?id=3&live_id=4", true, null, false);
        // Draining the looper records the started activity before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        LookLiveActivity screen = Robolectric.buildActivity(LookLiveActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView name = screen.findViewById(R.id.tv_username);
        // The host name appears only after the live-info answer has been handled.
        BackendRule.idleUntil(() -> "小王".equals(name.getText().toString()));
        assertEquals("35观看", ((TextView) screen.findViewById(R.id.tv_look)).getText().toString());
        assertEquals("4", BackendServer.lastRequest("live/live-info").query.get("live_id"));
        // The link's id of 3 goes out as the room_id query parameter, and live_id keeps its name.
        assertEquals("3", BackendServer.lastRequest("live/live-info").query.get("room_id"));
        // Five seconds of looper time with the stream still running must start no other screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Stopping the stream should bring the viewer to the end screen within one second of
        // looper time.
        LiveController.stopStreaming();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent ended = shadowOf(screen).getNextStartedActivity();
        assertEquals(LiveLookFinishActivity.class.getName(), ended.getComponent().getClassName());
        assertEquals("小王", ended.getStringExtra("username"));
        // look_num 35 arrives as the string "35", while uid and is_follow arrive as int extras.
        assertEquals(5, ended.getIntExtra("uid", 0));
        assertEquals("35", ended.getStringExtra("looknum"));
        assertEquals(1, ended.getIntExtra("isfollow", 0));
        assertTrue(screen.isFinishing());
    }
}
