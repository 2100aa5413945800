/*
 * Checks how the app handles the incoming-call broadcast. incomingCall sends the INCOMING_CALL
 * action, limited to the app's own package, with the caller id and call type. With user 9 set and
 * a user-info answer ready, a video call must send a lookup for the caller and start
 * VideoCallActivity carrying the caller's uid, nickname and avatar. With no user set, a voice call
 * must send no lookup and start nothing.
 */
package com.pelmevex.app146337.easemob.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.pelmevex.app146337.activity.Chat.VideoCallActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CallReceiverTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private static void incomingCall(Application app, String from, String type) {
        // setPackage limits delivery to receivers inside this app.
        app.sendBroadcast(new Intent("com.pelmevex.app146337.action.INCOMING_CALL").setPackage(app.getPackageName())
                .putExtra("from", from).putExtra("type", type));
    }

    @Test
    public void aVideoCallOpensTheVideoScreenWithTheCallersProfile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserDataEntity me = new UserDataEntity();
        me.setUid(9);
        UserManager.getInstance().setUser(me);
        backend.answer("user/user-info", "{\"ret\":0,\"data\":{\"uid\":7,\"username\":\"小明\",\"avatar\":\"http://site/a.png\"}}");

        incomingCall(app, "7", "video");
        // A one-slot array because the lambda can only capture effectively final locals. Assigning
        // inside the condition keeps the intent that ended the wait, since the queue read also
        // removes it.
        Intent[] started = new Intent[1];
        BackendRule.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);

        // The caller id travels as the string "7" in the JSON body, not as a number.
        assertTrue(BackendServer.lastRequest("user/user-info").body.contains("\"uid\":\"7\""));
        assertEquals(VideoCallActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("7", started[0].getStringExtra("uid"));
        assertTrue(started[0].getBooleanExtra("isComingCall", false));
        assertEquals("小明", started[0].getStringExtra("nickname"));
        assertEquals("http://site/a.png", started[0].getStringExtra("headimagename"));
    }

    @Test
    public void aCallWhileLoggedOutIsDropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        incomingCall(app, "7", "voice");
        shadowOf(Looper.getMainLooper()).idle();
        // Sleeping between two idles gives work off the main thread time to post back, so the
        // nulls below mean nothing happened, not that it had not happened yet.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        // Null means no user-info request reached the server at all.
        assertNull(BackendServer.lastRequest("user/user-info"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
