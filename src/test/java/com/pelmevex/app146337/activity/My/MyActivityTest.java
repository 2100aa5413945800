/*
 * Robolectric test that opens MyActivity from a deep-link Uri and checks the channel page it
 * hosts. The BackendRule answers "home/channel" with a one-item feed. The test finds the
 * MyFragment in fl_container and idles the looper until the request is recorded and the adapter
 * holds more than one item. It then checks the query sent and the title shown.
 */
package com.pelmevex.app146337.activity.My;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.fragment.my.MyFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheMyChannelUnderTheLinksTitle() throws Exception {
        backend.answer("home/channel", "{\"ret\":0,\"data\":{\"feed\":[{\"type\":1,\"data\":{\"title\":\"我的动态\"}}]}}");
        // The title expected on tv_channel_title is the Uri's "pagettitle" query value, which is
        // spelled exactly as here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyActivity.class).setData(Uri.parse("app146337://my?pagettitle=个人中心"));
        ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class, intent).setup();
        MyFragment page = (MyFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Both conditions are needed: the request alone can be recorded before its answer reaches
        // the adapter.
        BackendRule.idleUntil(() -> BackendServer.lastRequest("home/channel") != null && page.adapter.getItemCount() > 1);
        // The cid is read from the recorded request, so it checks what the activity asked for, not
        // what the answer held.
        assertEquals("4", BackendServer.lastRequest("home/channel").query.get("cid"));
        assertEquals("个人中心", ((TextView) page.getView().findViewById(R.id.tv_channel_title)).getText().toString());
        // Taking the controller through pause, stop and destroy lets the activity release the
        // fragment before the next test starts.
        controller.pause().stop().destroy();
    }
}
