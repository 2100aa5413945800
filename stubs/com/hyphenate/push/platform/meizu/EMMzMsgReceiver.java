// Stand-in for the IM SDK's Meizu push receiver (com.hyphenate.push.platform.meizu.EMMzMsgReceiver); the Meizu push service does not run here.
package com.hyphenate.push.platform.meizu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Keeps the push id that the push service's registration answer hands over; other push messages are dropped. */
public class EMMzMsgReceiver extends BroadcastReceiver {
    public static final String REGISTER_FEEDBACK = "com.meizu.flyme.push.intent.REGISTER.FEEDBACK";
    public static String pushId;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (REGISTER_FEEDBACK.equals(intent.getAction()) && intent.getStringExtra("registerPushId") != null) {
            pushId = intent.getStringExtra("registerPushId");
        }
    }
}
