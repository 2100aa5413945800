/*
 * Runs the third-party sign-in paths across several screens. Each screen is built by hand from the
 * intent the previous one started, because Robolectric only records started activities. The first
 * test follows a sign-in answered with 1008 through the bind-phone, fill-in and register steps to
 * the avatar step. The second binds a sign-in to an existing account through a password login. The
 * third checks that an expired code on register closes the fill-in screen and clears the code
 * typed on the bind-phone screen. UserManager is a shared singleton, so the user is cleared after
 * each test.
 */
package com.pelmevex.app146337.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;

/** A new WeChat sign-in (answer 1008): bind a phone, fill in the user's data, register, then the avatar step. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginSignUpTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void logout() {
        UserManager.getInstance().clearUser();
    }

    @Test
    public void aNewSignInBindsAPhoneFillsInTheNameAndRegisters() throws Exception {
        // third_login_bind_phone set to 1 is the setting under which this test expects an unknown
        // sign-in to be sent to the bind-phone screen.
        backend.settings("{\"third_login_bind_phone\":1}");
        // Ret 1008 marks the sign-in as new. The nickname in data is later expected as the
        // prefilled user name.
        backend.answer("user/third-login", "{\"ret\":1008,\"text\":\"请先绑定手机号\",\"data\":{\"nickname\":\"WxName\"}}");
        backend.answer("user/image-verify-code", "{\"ret\":0,\"data\":{\"sessKey\":\"k\",\"open\":0,\"captcha\":\"\"}}");
        backend.answer("user/check-verify-code", "{\"ret\":0,\"data\":\"\"}");
        backend.answer("user/register", "{\"ret\":0,\"data\":{\"uid\":31,\"username\":\"WxName\"}}");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("isPwd", true)).setup().get();
        // the platform's authorisation, as the sign-in SDK hands it to the login screen
        MyApplication.getBus().post(new Webview_ThirdWebLoginEvent("from_login", "wechat", "open-1", "union-1", "WxName"));
        // The third-login request runs in the background, and the wait ends when the login screen
        // has queued the bind-phone screen.
        BackendRule.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Map<String, Object> sent = JSON.parseObject(BackendServer.lastRequest("user/third-login").body);
        assertEquals("wechat", sent.get("thirdPartyType"));
        assertEquals("open-1", sent.get("openId"));
        Intent bindIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(ThirdLoginBindPhoneActivity.class.getName(), bindIntent.getComponent().getClassName());

        // The bind screen is built from the recorded intent, so it receives whatever extras the
        // login screen passed on.
        ThirdLoginBindPhoneActivity bind = Robolectric.buildActivity(ThirdLoginBindPhoneActivity.class, bindIntent).setup().get();
        BackendRule.idleUntil(() -> "k".equals(bind.sessKey));
        // The privacy box is ticked and its posted work run before the form is filled and next is
        // clicked, the same order the registration phone step uses.
        bind.findViewById(R.id.iv_select_privacy_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        bind.<EditText>findViewById(R.id.et_phone).setText("13900000000");
        bind.<EditText>findViewById(R.id.et_check_sms).setText("5566");
        bind.findViewById(R.id.btn_next).performClick();
        BackendRule.idleUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        // The code sent for checking is the one typed here, which shows that the bind screen made
        // the check-verify-code call.
        assertEquals("5566", JSON.parseObject(BackendServer.lastRequest("user/check-verify-code").body).get("verifyCode"));
        Intent fillIntent = shadowOf(bind).getNextStartedActivity();
        assertEquals(ThirdLoginFillUserInfoActivity.class.getName(), fillIntent.getComponent().getClassName());

        ThirdLoginFillUserInfoActivity fill = Robolectric.buildActivity(ThirdLoginFillUserInfoActivity.class, fillIntent).setup().get();
        assertEquals("WxName", fill.<EditText>findViewById(R.id.et_username).getText().toString());
        // the phone is bound already: no bind-account offer and no terms row
        assertEquals(View.GONE, fill.findViewById(R.id.tv_bind_account).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        fill.findViewById(R.id.btn_next).performClick();
        BackendRule.idleUntil(() -> shadowOf(fill).peekNextStartedActivity() != null);

        // The register body must combine the phone from the bind screen with the platform type and
        // unionId from the original sign-in, so both were carried through two intents.
        sent = JSON.parseObject(BackendServer.lastRequest("user/register").body);
        assertEquals("13900000000", sent.get("phone"));
        assertEquals("wechat", sent.get("thirdPartyType"));
        assertEquals("union-1", sent.get("unionId"));
        // uid 31 comes from the register answer, so the fill-in screen stored the new user in
        // UserManager.
        assertEquals(31, UserManager.getInstance().getUid());
        Intent avatar = shadowOf(fill).getNextStartedActivity();
        assertEquals(RegistUploadAvatarActivity.class.getName(), avatar.getComponent().getClassName());
        // The avatar step is told the registration came from a third-party sign-in and is given a
        // gender extra.
        assertEquals("third", avatar.getStringExtra("type"));
        assertTrue(avatar.hasExtra("regist_key_gender"));
    }

    @Test
    public void aSignInCanBeBoundToAnAccountTheUserHas() throws Exception {
        backend.answer("user/login", "{\"ret\":0,\"data\":{\"uid\":8,\"username\":\"dave\"}}");
        backend.answer("user/bind-platform-account", "{\"ret\":0,\"data\":\"\"}");
        // These extras carry the platform identity that bind-platform-account must send after the
        // password login succeeds.
        Intent intent = new Intent().putExtra("third_login_type", "qq").putExtra("third_login_open_id", "open-2")
                .putExtra("third_login_unionId", "union-2").putExtra("third_login_username", "QqName");
        BindAccountActivity screen = Robolectric.buildActivity(BindAccountActivity.class, intent).setup().get();
        screen.<EditText>findViewById(R.id.username).setText("dave");
        screen.<EditText>findViewById(R.id.password).setText("pw8");
        screen.findViewById(R.id.btn_next).performClick();
        BackendRule.idleUntil(screen::isFinishing);

        assertEquals("dave", JSON.parseObject(BackendServer.lastRequest("user/login").body).get("username"));
        Map<String, Object> sent = JSON.parseObject(BackendServer.lastRequest("user/bind-platform-account").body);
        assertEquals("qq", sent.get("thirdPartyType"));
        assertEquals("open-2", sent.get("openId"));
        assertEquals(8, UserManager.getInstance().getUid());
    }

    @Test
    public void anExpiredCodeClosesTheFillInAndResetsTheBindPhoneCodes() throws Exception {
        // With empty settings, this test starts the bind and fill-in screens directly from one
        // intent rather than going through the login screen.
        backend.settings("{}");
        backend.answer("user/image-verify-code", "{\"ret\":0,\"data\":{\"sessKey\":\"k\",\"open\":0,\"captcha\":\"\"}}");
        // Ret 10004 is the register failure under which a TipDialog is expected.
        backend.answer("user/register", "{\"ret\":10004,\"text\":\"验证码已失效\"}");
        Intent third = new Intent().putExtra("third_login_type", "wechat").putExtra("third_login_open_id", "o")
                .putExtra("third_login_username", "WxName").putExtra("phone", "13900000000");
        ThirdLoginBindPhoneActivity bind = Robolectric.buildActivity(ThirdLoginBindPhoneActivity.class, third).setup().get();
        BackendRule.idleUntil(() -> "k".equals(bind.sessKey));
        bind.<EditText>findViewById(R.id.et_check_sms).setText("5566");

        // Both screens are alive at once, so the fill-in screen's failure can reach the bind
        // screen's code field, which the final assertion checks is emptied.
        ThirdLoginFillUserInfoActivity fill = Robolectric.buildActivity(ThirdLoginFillUserInfoActivity.class, third).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fill.findViewById(R.id.btn_next).performClick();
        BackendRule.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof dialog.TipDialog);
        ((dialog.TipDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getOkButton().performClick();

        assertTrue(fill.isFinishing());
        assertEquals("", bind.<EditText>findViewById(R.id.et_check_sms).getText().toString());
    }
}
