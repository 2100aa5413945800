/*
 * Drives the recharge screen through payment. An empty amount is refused with a toast. A valid
 * amount starts the pay screen with the amount as a float extra. The recharge closes only when the
 * fake SDK answers paid to the pay screen's button.
 */
package com.pelmevex.app146337.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.pelmevex.app146337.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pay.PaySdk;

/** Topping up: the amount goes to the pay screen, and only a paid answer closes the recharge. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletRechargeActivityTest {

    /**
     * The paid answer is static state on PaySdk, so it is set back to unpaid after each test.
     */
    @After
    public void unpaid() {
        PaySdk.answerPaid(false);
    }

    @Test
    public void theAmountIsPaidThroughThePayScreenAndAPaidAnswerClosesTheRecharge() {
        MyWalletRechargeActivity screen = Robolectric.buildActivity(MyWalletRechargeActivity.class).setup().get();
        screen.findViewById(R.id.btn_pay).performClick();
        // With no amount typed, the click only shows the 'enter a correct amount' toast and starts
        // nothing.
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.<EditText>findViewById(R.id.et_money).setText("20");
        screen.findViewById(R.id.btn_pay).performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        // The typed text is sent as the float extra "money", so "20" arrives as 20.0.
        assertEquals(20f, pay.getFloatExtra("money", 0), 0.001f);

        // The pay screen is built twice from the same intent, once for each SDK answer. The unpaid
        // click shows the 'payment not completed' toast and leaves the recharge open.
        Robolectric.buildActivity(PayActivity.class, pay).setup().get().findViewById(R.id.btn_pay).performClick();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        PaySdk.answerPaid(true);
        Robolectric.buildActivity(PayActivity.class, pay).setup().get().findViewById(R.id.btn_pay).performClick();
        assertTrue(screen.isFinishing());
    }
}
