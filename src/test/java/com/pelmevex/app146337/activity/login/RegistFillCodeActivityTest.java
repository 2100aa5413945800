/*
 * Drives the code step of registration under Robolectric. The screen is started with a phone
 * extra, a code is typed and the next button clicked, and the test then reads what the local
 * backend received and which screen was started. BackendRule serves a canned answer for each path
 * and BackendServer keeps the last request for each path, so the assertions need the click to have
 * reached the server before idleUntil returns.
 */
package com.pelmevex.app146337.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.BackendRule;
import backend.BackendServer;

/** Registration's code step: the typed SMS code is checked, then the user-data step opens with the number. */
@RunWith(RobolectricTestRunner.class)
public class RegistFillCodeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aCheckedCodeOpensTheUserDataStepWithThePhone() throws Exception {
        backend.answer("user/check-verify-code", "{\"ret\":0,\"data\":\"\"}");
        RegistFillCodeActivity screen = Robolectric.buildActivity(RegistFillCodeActivity.class,
                new Intent().putExtra("regist_phone", "13800000000")).setup().get();
        screen.<EditText>findViewById(R.id.et_check_sms).setText("2468");
        screen.findViewById(R.id.btn_next).performClick();
        // The request runs off the main thread, so the test idles until a started activity is
        // queued. peek leaves it in place for getNextStartedActivity below.
        BackendRule.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Map<String, Object> sent = JSON.parseObject(BackendServer.lastRequest("user/check-verify-code").body);
        assertEquals("13800000000", sent.get("phone"));
        assertEquals("2468", sent.get("verifyCode"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegistUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000000", next.getStringExtra("regist_key_phone_number"));
    }
}
