/*
 * Sends the push service's register-feedback broadcast to this package with a registerPushId
 * extra, then checks that EMMzMsgReceiver keeps that id in its static pushId.
 */
package com.pelmevex.app146337;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.hyphenate.push.platform.meizu.EMMzMsgReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeizuPushReceiverTest {

    @Test
    public void thePushServicesRegistrationReachesTheReceiverAndItsPushIdIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.meizu.flyme.push.intent.REGISTER.FEEDBACK").setPackage(app.getPackageName())
                .putExtra("registerPushId", "mz-1"));
        // The broadcast waits on the main looper; until it idles the receiver has not run and
        // pushId is not set yet.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("mz-1", EMMzMsgReceiver.pushId);
    }
}
