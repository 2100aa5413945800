/*
 * Covers the phone step of registration against canned backend answers for four paths. Each test
 * starts the screen and waits until its loading view is hidden, meaning the startup requests have
 * answered. It then types a number, ticks the privacy box and clicks next. The send-code answer
 * decides the outcome: ret 0 leads to the code-fill screen carrying the phone, while ret 705 shows
 * a BindPhoneDialog offering the login screen instead.
 */
package com.pelmevex.app146337.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendRule;
import backend.BackendServer;

/** Registration by phone: once the base settings are here it asks for the image-code session, then sends the SMS code in it and moves on. */
@RunWith(RobolectricTestRunner.class)
public class RegistIdentifyPhoneActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void sendsTheSmsCodeInTheImageCodeSessionAndOpensTheCodePage() throws Exception {
        // The sessKey given here, s-1, is what the send-code request must carry later, which ties
        // the image-code and SMS requests into one session.
        backend.answer("user/image-verify-code", "{\"ret\":0,\"data\":{\"sessKey\":\"s-1\",\"open\":0,\"captcha\":\"\"}}");
        backend.answer("init/login", "{\"ret\":0,\"data\":{\"login_tip\":\"\"}}");
        backend.answer("user/send-verify-code", "{\"ret\":0,\"data\":\"\"}");
        backend.answer("init/base-setting", "{\"ret\":0,\"data\":{\"phone_input_mode\":0}}");

        RegistIdentifyPhoneActivity screen = Robolectric.buildActivity(RegistIdentifyPhoneActivity.class).setup().get();
        // Waits for the startup requests to finish, shown by the loading view being hidden, before
        // any input is typed.
        BackendRule.idleUntil(() -> !screen.mLoadingView.isShowing());

        screen.<EditText>findViewById(R.id.et_phone).setText("13800000000");
        screen.findViewById(R.id.iv_isselect_privacy_register).performClick();
        // Idling the main looper runs any work the privacy click posted, so the box is ticked
        // before next is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.next).performClick();
        // Either outcome ends the wait, a started screen or this screen finishing, so the wait
        // also ends if the screen closes itself instead of opening the next one.
        BackendRule.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null || screen.isFinishing());

        java.util.Map<String, Object> sent = JSON.parseObject(BackendServer.lastRequest("user/send-verify-code").body);
        assertEquals("13800000000", sent.get("phone"));
        assertEquals("s-1", sent.get("sessKey"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegistFillCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000000", next.getStringExtra("regist_phone"));
    }

    @Test
    public void aRegisteredNumberOffersTheLoginInstead() throws Exception {
        backend.answer("user/image-verify-code", "{\"ret\":0,\"data\":{\"sessKey\":\"s-2\",\"open\":0,\"captcha\":\"\"}}");
        backend.answer("init/login", "{\"ret\":0,\"data\":{\"login_tip\":\"\"}}");
        // Ret 705 with a text is the answer this test uses for a number that is already taken.
        // That text is what the dialog must show.
        backend.answer("user/send-verify-code", "{\"ret\":705,\"text\":\"该手机号已注册\"}");
        backend.answer("init/base-setting", "{\"ret\":0,\"data\":{\"phone_input_mode\":0}}");
        RegistIdentifyPhoneActivity screen = Robolectric.buildActivity(RegistIdentifyPhoneActivity.class).setup().get();
        BackendRule.idleUntil(() -> !screen.mLoadingView.isShowing());

        screen.<EditText>findViewById(R.id.et_phone).setText("13800000000");
        screen.findViewById(R.id.iv_isselect_privacy_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.next).performClick();
        BackendRule.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.pelmevex.app146337.wedgit.BindPhoneDialog);

        com.pelmevex.app146337.wedgit.BindPhoneDialog offer = (com.pelmevex.app146337.wedgit.BindPhoneDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("该手机号已注册", offer.contentView.getText().toString());
        // Confirming the offer both opens the login screen and finishes this screen, as the two
        // assertions below check.
        offer.getOkButton().performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.pelmevex.app146337.activity.LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, screen.isFinishing());
    }
}
