/*
 * Checks the older quick-login screen. Its SMS button stays unusable until the number has 11
 * digits, the code request sends that number, and the login with the code logs the user in and
 * finishes the screen. A second case answers the login with HTML and checks that the locked form
 * is unlocked again. Both tests turn off the image check, and the user is cleared after each one.
 */
package com.pelmevex.app146337.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;

/** The older quick-login screen: an SMS code to an 11-digit number, then the login with it. */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void logout() {
        // Clears the user set by a successful login, so later tests start logged out.
        UserManager.getInstance().clearUser();
    }

    @Test
    public void sendsTheCodeToTheNumberAndLogsInWithIt() throws Exception {
        // open 0 turns off the image check, so the code request needs no image code.
        backend.answer("user/image-verify-code", "{\"ret\":0,\"data\":{\"open\":0}}");
        backend.answer("user/send-verify-code", "{\"ret\":0,\"data\":\"\"}");
        backend.answer("user/verifycode-login", "{\"ret\":0,\"data\":{\"uid\":21,\"username\":\"carol\"}}");
        QuickLoginActivity screen = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        Button sms = screen.findViewById(R.id.btn_sms);

        // Ten digits leave the SMS button unclickable; the eleven digits set on the next lines
        // make it usable.
        screen.<EditText>findViewById(R.id.et_phone).setText("1380000000");
        assertTrue(!sms.isClickable());
        screen.<EditText>findViewById(R.id.et_phone).setText("13800000000");
        sms.performClick();
        // The button text ends with the resend suffix once the code has been sent.
        BackendRule.idleUntil(() -> sms.getText().toString().endsWith("重新发送"));
        Map<String, Object> sent = JSON.parseObject(BackendServer.lastRequest("user/send-verify-code").body);
        assertEquals("13800000000", sent.get("phone"));

        screen.<EditText>findViewById(R.id.et_verify_code).setText("1357");
        screen.findViewById(R.id.btn_login).performClick();
        // The login answer arrives asynchronously. The loop idles the main looper in 200 ms steps
        // with short real sleeps, for up to ten real seconds, until the screen finishes.
        long end = System.currentTimeMillis() + 10_000;
        while (!screen.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(5);
        }
        assertEquals("1357", JSON.parseObject(BackendServer.lastRequest("user/verifycode-login").body).get("verifyCode"));
        assertEquals(21, UserManager.getInstance().getUid());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLoginAnswerThatIsNoJsonUnlocksTheForm() throws Exception {
        backend.answer("user/image-verify-code", "{\"ret\":0,\"data\":{\"open\":0}}");
        // The login answer is an HTML error page, not JSON.
        backend.answer("user/verifycode-login", "<html>502 Bad Gateway</html>");
        QuickLoginActivity screen = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        EditText phone = screen.findViewById(R.id.et_phone);
        phone.setText("13800000000");
        screen.<EditText>findViewById(R.id.et_verify_code).setText("1357");
        screen.findViewById(R.id.btn_login).performClick();
        // The form is locked right after the tap, before any answer has arrived.
        assertTrue(!phone.isEnabled());
        // Handling the answer that cannot be parsed has to enable the phone field again.
        BackendRule.idleUntil(phone::isEnabled);
    }
}
