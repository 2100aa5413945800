/*
 * Runs SendRedPacketActivity under Robolectric against BackendRule. start answers the base-setting
 * request and opens the screen with a SendPacketEntity. form waits until the fragment for that
 * target is in fl_container. The tests then fill the form, tap send and follow the PayActivity
 * intent. A packet counts as sent only after a paid answer: the sending screen finishes and one
 * RedPacketChangedEvent carrying the target type and id reaches the application bus, where Changes
 * records it. PaySdk.answerPaid is set back to false in a finally block, so later code sees the
 * unpaid answer again.
 */
package com.pelmevex.app146337.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.wallet.PayActivity;
import com.pelmevex.app146337.entity.packet.SendPacketEntity;
import com.pelmevex.app146337.fragment.chat.sendGroupRedPacketFragment;
import com.pelmevex.app146337.fragment.chat.sendPersonRedPacketFragment;
import com.qianfanyun.base.entity.event.my.PayResultEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;
import pay.PaySdk;
import event.RedPacketChangedEvent;

@RunWith(RobolectricTestRunner.class)
public class SendRedPacketActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Opens the screen for a packet to (type, id), with the settings the server answers. */
    private ActivityController<SendRedPacketActivity> start(SendPacketEntity.RedPacketTargetType type, int id) throws Exception {
        // The answer is registered before the activity is built, so it is already there if the
        // screen asks for settings while it is created.
        backend.answer("init/base-setting", "{\"ret\":0,\"data\":{}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendRedPacketActivity.class)
                .putExtra("red_packet_entity", new SendPacketEntity(type, id));
        return Robolectric.buildActivity(SendRedPacketActivity.class, intent).setup();
    }

    private static Fragment form(SendRedPacketActivity screen) throws Exception {
        // The form is not checked straight after setup; this polls until the fragment is attached,
        // then returns that same fragment.
        BackendRule.idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
        return screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** Collects the RedPacketChangedEvents posted on the app's bus. */
    public static class Changes {
        public final List<RedPacketChangedEvent> events = new ArrayList<>();

        /**
         * Keeps every delivered event in arrival order; the test reads the count and the first
         * element.
         */
        public void onEvent(RedPacketChangedEvent event) {
            events.add(event);
        }
    }

    @Test
    public void aPostGetsTheShareFormAfterTheSettingsAndIsSentOnlyOnceItIsPaid() throws Exception {
        ActivityController<SendRedPacketActivity> controller = start(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, 42);
        SendRedPacketActivity screen = controller.get();
        assertEquals("发分享红包", ((TextView) screen.findViewById(R.id.tv_toolbar_title)).getText().toString());
        Fragment form = form(screen);
        assertTrue(form instanceof sendGroupRedPacketFragment);

        ((EditText) form.getView().findViewById(R.id.et_money)).setText("5");
        ((EditText) form.getView().findViewById(R.id.et_num)).setText("3");
        // 5 entered as the money and 3 as the count. The pay intent carries num 3, and the pay
        // screen shows "5.0元": the entered 5 with one decimal, not 5 times 3.
        form.getView().findViewById(R.id.tv_send).performClick();
        Intent pay = Shadows.shadowOf(screen).getNextStartedActivity();
        assertNotNull(pay);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(3, pay.getIntExtra("num", 0));
        PayActivity payScreen = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        assertEquals("5.0元", ((TextView) payScreen.findViewById(R.id.tv_money)).getText().toString());
        // The pay stand-in answers unpaid: the pay screen closes, nothing is sent and the form stays.
        payScreen.findViewById(R.id.btn_pay).performClick();
        assertTrue(payScreen.isFinishing());
        // After the unpaid attempt only the pay screen closes; the form screen stays open for
        // another try.
        assertFalse(screen.isFinishing());

        Changes changes = new Changes();
        // Registered only now, so the expected count of one event covers the paid attempt alone.
        MyApplication.getBus().register(changes);
        PaySdk.answerPaid(true);
        try {
            // A second pay screen from the same intent, this time with the paid answer switched
            // on.
            Robolectric.buildActivity(PayActivity.class, pay).setup().get().findViewById(R.id.btn_pay).performClick();
        } finally {
            PaySdk.answerPaid(false);
            MyApplication.getBus().unregister(changes);
        }
        assertTrue(screen.isFinishing());
        // Exactly one event, so a single payment reports the change once.
        assertEquals(1, changes.events.size());
        assertEquals(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, changes.events.get(0).getType());
        assertEquals(42, changes.events.get(0).getId());
        controller.destroy();
    }

    @Test
    public void aChatGetsThePersonFormAndAFailedOrEmptyFormGoesNowhere() throws Exception {
        ActivityController<SendRedPacketActivity> controller = start(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, 7);
        SendRedPacketActivity screen = controller.get();
        assertEquals("发红包", ((TextView) screen.findViewById(R.id.tv_toolbar_title)).getText().toString());
        Fragment form = form(screen);
        assertEquals(sendPersonRedPacketFragment.class, form.getClass());

        // Send on an untouched form starts no pay screen.
        form.getView().findViewById(R.id.tv_send).performClick();
        assertEquals(null, Shadows.shadowOf(screen).getNextStartedActivity());

        // A PayResultEvent with code 6001 is posted straight to the bus; the screen must stay open
        // on that result.
        MyApplication.getBus().post(new PayResultEvent(6001, "", 0, "", null));
        assertFalse(screen.isFinishing());
        controller.destroy();
    }

    @Test
    public void withoutAPacketTheScreenCloses() {
        // Built with no packet extra, the screen closes itself during setup.
        SendRedPacketActivity screen = Robolectric.buildActivity(SendRedPacketActivity.class).setup().get();
        assertTrue(screen.isFinishing());
    }
}
