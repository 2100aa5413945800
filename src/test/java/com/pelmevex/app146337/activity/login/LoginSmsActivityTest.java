/*
 * Checks SMS login on LoginSmsActivity. This covers the image check that must be passed before a
 * code is sent, the code request with its countdown, the login that logs the user in, the login
 * style taken from the shared config, and an unknown number being sent to registration. The open
 * helper does the shared setup: it applies the backend settings, answers the image-check request,
 * waits for its sessKey, and fills in the phone number and image code. Each test then adds the
 * answers it needs. Afterwards, the user and the user settings are cleared so nothing logged in or
 * configured carries into the next test.
 */
package com.pelmevex.app146337.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.dialog.ConfirmDialog2;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.skinlibrary.ConfigProvider;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;

/** SMS login: the image check, the code (with its countdown) and the login; an unknown number goes to registration. */
@RunWith(RobolectricTestRunner.class)
public class LoginSmsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void logout() {
        // Clears both the logged-in user and the per-user settings the screen may have stored.
        UserManager.getInstance().clearUser();
        BaseSettingUtils.getInstance().clearUserSettings();
    }

    private LoginSmsActivity open(String settings) throws Exception {
        // Settings have to be applied before the activity is built, because the screen reads them
        // while it sets up.
        backend.settings(settings);
        // open 1 turns on the image check, and sessKey "k1" is the key the code request has to
        // send back.
        backend.answer("user/image-verify-code", "{\"ret\":0,\"data\":{\"sessKey\":\"k1\",\"open\":1,\"captcha\":\"data:image/jpeg;base64,AAAA\"}}");
        LoginSmsActivity screen = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        // The image check is fetched after setup, so the helper waits until its sessKey has been
        // stored on the screen.
        BackendRule.idleUntil(() -> "k1".equals(screen.sessKey));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_check).getVisibility());
        screen.<EditText>findViewById(R.id.et_phone).setText("13800000000");
        screen.<EditText>findViewById(R.id.et_check).setText("ab12");
        return screen;
    }

    @Test
    public void sendsTheCodeWithTheImageCheckCountsDownAndLogsIn() throws Exception {
        backend.answer("user/send-verify-code", "{\"ret\":0,\"data\":\"\"}");
        backend.answer("user/verifycode-login", "{\"ret\":0,\"data\":{\"uid\":12,\"username\":\"bob\"}}");
        LoginSmsActivity screen = open("{}");

        // The tap first shows a ConfirmDialog2, and the code request goes out only after its
        // confirm button is pressed.
        screen.findViewById(R.id.tv_get_message).performClick();
        ((ConfirmDialog2) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        TextView getCode = screen.findViewById(R.id.tv_get_message);
        // The button text gains the countdown suffix once the send has succeeded.
        BackendRule.idleUntil(() -> getCode.getText().toString().endsWith("秒后重获"));
        Map<String, Object> sent = JSON.parseObject(BackendServer.lastRequest("user/send-verify-code").body);
        assertEquals("13800000000", sent.get("phone"));
        assertEquals("ab12", sent.get("code"));
        // The request body carries the phone number, the image code, the sessKey and a type of 2
        // sent as an int.
        assertEquals(2, sent.get("type"));
        assertEquals("k1", sent.get("sessKey"));
        // The seconds left are read from the text: for example, a reading of 58 must become 53
        // after five seconds of looper time.
        int left = Integer.parseInt(getCode.getText().toString().replace("秒后重获", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals((left - 5) + "秒后重获", getCode.getText().toString());

        screen.<EditText>findViewById(R.id.et_check_sms).setText("6688");
        screen.findViewById(R.id.btn_login).performClick();
        // The login answer is handled asynchronously. The loop idles the main looper in 200 ms
        // steps with short real sleeps, for up to ten real seconds, until the screen finishes.
        long end = System.currentTimeMillis() + 10_000;
        while (!screen.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(5);
        }
        sent = JSON.parseObject(BackendServer.lastRequest("user/verifycode-login").body);
        assertEquals("6688", sent.get("verifyCode"));
        assertEquals(12, UserManager.getInstance().getUid());
        // A successful login finishes the screen with result code 1001.
        assertEquals(1001, shadowOf(screen).getResultCode());
    }

    @Test
    public void aLoginConfigWithoutStyleOpensTheStandardPage() throws Exception {
        // A null style in the shared config still opens the page with loginStyle "2".
        ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getConfig().getBase_setting().getLogin().setStyle(null);
        assertEquals("2", open("{}").loginStyle);
    }

    @Test
    public void anUnknownNumberGoesToRegistrationWithIt() throws Exception {
        // The code request fails with ret 709, which sends the flow toward registration instead of
        // a code.
        backend.answer("user/send-verify-code", "{\"ret\":709,\"text\":\"该手机号未注册\"}");
        // no SIM card: the carrier's one-click registration cannot run
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // register_type 1 in the settings takes part in choosing the registration route for the
        // unknown number.
        LoginSmsActivity screen = open("{\"register_type\":1}");
        // The privacy box is ticked before the code is requested.
        screen.findViewById(R.id.iv_select_privacy_login).performClick();
        screen.findViewById(R.id.tv_get_message).performClick();
        // peek leaves the intent in place so that the next line can take it.
        BackendRule.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegistIdentifyPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000000", next.getStringExtra("phone"));
        // No login request is sent for an unknown number.
        assertNull(BackendServer.lastRequest("user/verifycode-login"));

        // with a SIM card the one-click registration opens: its SDK is not here, so it registers by phone
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        // navigateToRegister(true) is called directly to take the one-click branch now that a SIM
        // reports ready.
        screen.navigateToRegister(true);
        // The assignment compiles because OneClickRegisterActivity extends
        // RegistIdentifyPhoneActivity, and the phone field shows that the number was passed on.
        RegistIdentifyPhoneActivity oneClick = Robolectric.buildActivity(OneClickRegisterActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("13800000000", oneClick.<EditText>findViewById(R.id.et_phone).getText().toString());
    }
}
