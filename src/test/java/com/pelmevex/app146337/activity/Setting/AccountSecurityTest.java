/*
 * Tests the account security screens against the test backend: the bindings page, password change,
 * account deletion, the login check for deletion, and changing the bound phone. Before each test,
 * logIn initialises the database and sets a logged-in user with uid 9. It also saves that user
 * with password "abc123", which the password test sends as the old password. Each test registers
 * its endpoint answers before building a screen. It then drives views and waits with
 * BackendRule.idleUntil for a request or a state change before asserting. tap resets the
 * double-tap guard and moves the clock on so consecutive taps in one test all register.
 */
package com.pelmevex.app146337.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelmevex.app146337.MainTabActivity;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.activity.My.BindPhoneActivity;
import com.pelmevex.app146337.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app146337.util.AccountUtils;
import com.pelmevex.app146337.wedgit.dialog.LogoutReasonDialog;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ClickUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;
import database.DbConfig;
import database.DbManager;
import dialog.TipDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        // The database must be initialised before saveUser, which writes the user row that later
        // tests load by uid 9.
        DbConfig.init(RuntimeEnvironment.getApplication());
        UserDataEntity me = new UserDataEntity();
        me.setUid(9);
        me.setUsername("me");
        UserManager.getInstance().setUser(me);
        // This stored password is the row the password test reads back after the change.
        AccountUtils.saveUser(me, "abc123");
    }

    /**
     * Returns the intent the screen started, taking it off the shadow's queue, so a second call
     * sees only later starts.
     */
    private static Intent nextStarted(Activity screen) {
        return Shadows.shadowOf(screen).getNextStartedActivity();
    }

    /** A tap after the double-tap guard's interval. */
    private static void tap(Activity screen, int id) {
        ClickUtil.isFastClick(0);
        // The one-second advance puts the following click outside the guard's interval; without
        // it, the second tap in a test can be ignored.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        screen.findViewById(id).performClick();
    }

    @Test
    public void accountPageShowsTheBindingsAndSendsAPhonelessUserToBindAPhone() throws Exception {
        // An empty phone means no phone is bound. In bind-third-info, QQ 1 and WeChat 0 make the
        // QQ row read as bound and the WeChat row read as unbound.
        backend.answer("user/is-bind-phone", "{\"ret\":0,\"data\":{\"phone\":\"\"}}");
        backend.answer("user/bind-third-info", "{\"ret\":0,\"data\":{\"qq\":1,\"wechat\":0,\"weibo\":0}}");
        backend.answer("user/institution-auth-info", "{\"ret\":0,\"data\":{\"direct\":\"\"}}");
        SettingAccountActivity screen = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        // The institution request is the last of the three the page sends, so waiting for it, then
        // for the QQ label, avoids asserting on a half-loaded page.
        BackendRule.idleUntil(() -> BackendServer.lastRequest("user/institution-auth-info") != null);
        BackendRule.idleUntil(() -> "已绑".contentEquals(screen.bindQqText.getText()));
        assertEquals("绑定", screen.bindWxText.getText().toString());
        assertEquals(View.VISIBLE, screen.bindMobileText.getVisibility());

        // the pay password needs a bound phone
        tap(screen, R.id.ll_setting_pay);
        // With no bound phone, the pay-password row opens a two-button dialog, and its OK starts
        // the phone binding screen.
        Custom2btnDialog bind = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        bind.getOkButton().performClick();
        assertEquals(BindPhoneActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        // QQ is the only login and no phone is bound: unbinding it asks for a phone first
        tap(screen, R.id.ll_bind_qq);
        // QQ is the only bound login and there is no phone, so the dialog asks for a phone. OK
        // goes to binding, and no unbind request is recorded.
        TipDialog unbind = (TipDialog) ShadowDialog.getLatestDialog();
        assertTrue(unbind.getContentView().getText().toString().contains("请先绑定手机号"));
        unbind.getOkButton().performClick();
        assertEquals(BindPhoneActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals(null, BackendServer.lastRequest("user/unbind-third"));

        // binding WeChat needs its SDK, which does not run here
        tap(screen, R.id.ll_bind_wx);
        // The label stays unbound because the WeChat SDK flow never completes in the test.
        assertEquals("绑定", screen.bindWxText.getText().toString());

        tap(screen, R.id.ll_change_password);
        assertEquals(ChangePasswordActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void changedPasswordFollowsTheRulesThenLogsOutAndAsksForALogin() throws Exception {
        backend.answer("user/change-password", "{\"ret\":0,\"data\":\"\"}");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        EditText old = screen.findViewById(R.id.et_password_old);
        EditText fresh = screen.findViewById(R.id.et_password_new);
        EditText again = screen.findViewById(R.id.et_password_again);
        TextView warning = screen.findViewById(R.id.warningview);

        // The first attempt uses "123456" and gets the style warning, while "abc456" passes that
        // check. The second attempt fails on the mismatch. Neither sends a request, which the
        // assertion below confirms.
        old.setText("abc123");
        fresh.setText("123456");
        again.setText("123456");
        screen.findViewById(R.id.btn_next).performClick();
        assertEquals(screen.getString(R.string.password_style_msg), warning.getText().toString());
        fresh.setText("abc456");
        again.setText("abc457");
        screen.findViewById(R.id.btn_next).performClick();
        assertEquals("两次密码输入不一致", warning.getText().toString());
        assertEquals(null, BackendServer.lastRequest("user/change-password"));

        again.setText("abc456");
        screen.findViewById(R.id.btn_next).performClick();
        // A successful change logs the user out, so waiting for isLogin to turn false also means
        // the response has been handled.
        BackendRule.idleUntil(() -> !UserManager.getInstance().isLogin());
        Map<String, String> sent = BackendServer.lastRequest("user/change-password").form();
        assertEquals("abc123", sent.get("old_password"));
        assertEquals("abc456", sent.get("new_password"));
        // The local saved-login row for uid 9 now holds the new password.
        assertEquals("abc456", DbManager.getUserLoginDao().load(9).getUserPassword());

        ((TipDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        // Confirming the tip dialog starts the main tabs with should_login true. The main screen
        // built from that intent then starts the login screen.
        Intent main = nextStarted(screen);
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("should_login", false));
        MainTabActivity home = Robolectric.buildActivity(MainTabActivity.class, main).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void deletingTheAccountNeedsTheTickAndAReasonAndEndsLoggedOut() throws Exception {
        backend.answer("user/account-del", "{\"ret\":0,\"data\":\"\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountLogoutActivity.class)
                .putExtra("delete_user_agreement", "<p>注销须知</p>");
        AccountLogoutActivity screen = Robolectric.buildActivity(AccountLogoutActivity.class, intent).setup().get();
        // The agreement extra is HTML, so the shown text is the paragraph without tags; trim drops
        // surrounding whitespace.
        assertEquals("注销须知", screen.conTv.getText().toString().trim());
        // The delete button stays disabled until the tick box is tapped.
        assertFalse(screen.btn_logout.isEnabled());

        screen.checkIv.performClick();
        assertTrue(screen.btn_logout.isEnabled());
        screen.btn_logout.performClick();
        // The reason dialog is a fragment, so its pending transaction must run before
        // findFragmentByTag can return it.
        screen.getSupportFragmentManager().executePendingTransactions();
        LogoutReasonDialog reasons = (LogoutReasonDialog) screen.getSupportFragmentManager().findFragmentByTag("logout_reason");
        ((EditText) reasons.getView().findViewById(R.id.et_reason)).setText("不再使用");
        reasons.getView().findViewById(R.id.tv_confirm).performClick();

        // The tip dialog appears only after the deletion response, so waiting for both avoids
        // reading an older dialog.
        BackendRule.idleUntil(() -> BackendServer.lastRequest("user/account-del") != null && ShadowDialog.getLatestDialog() instanceof TipDialog);
        assertEquals("不再使用", BackendServer.lastRequest("user/account-del").form().get("reason"));
        // The user stays logged in until the tip is confirmed, and only then is logged out while
        // the screen finishes.
        assertTrue(UserManager.getInstance().isLogin());
        ((TipDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deletingNeedsALogin() {
        // With no user, the deletion screen finishes at once and shows the login-required toast.
        UserManager.getInstance().clearUser();
        AccountLogoutActivity screen = Robolectric.buildActivity(AccountLogoutActivity.class).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals("未登录用户不可注销,请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changingTheBoundPhoneVerifiesItThenSendsTheNewOne() throws Exception {
        // The masked form keeps the first three and last four digits: "13800000001" is shown as
        // "138****0001".
        UserManager.getInstance().setPhone("13800000001");
        backend.answer("user/is-bind-phone", "{\"ret\":0,\"data\":{\"phone\":\"13800000001\"}}");
        backend.answer("user/send-verify-code", "{\"ret\":0,\"data\":\"\"}");
        backend.answer("user/check-verify-code", "{\"ret\":0,\"data\":\"\"}");
        backend.answer("user/change-mobile", "{\"ret\":0,\"data\":\"\"}");
        SettingAccountActivity account = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        BackendRule.idleUntil(() -> BackendServer.lastRequest("user/is-bind-phone") != null);
        tap(account, R.id.ll_bind_mobile);
        // The mobile row started the verify screen, so building it from that intent gives it the
        // same extras a real tap would.
        VerifyBindPhoneActivity screen = Robolectric.buildActivity(VerifyBindPhoneActivity.class, nextStarted(account)).setup().get();
        assertEquals("138****0001", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());

        screen.findViewById(R.id.tv_send_code).performClick();
        BackendRule.idleUntil(() -> BackendServer.lastRequest("user/send-verify-code") != null);
        // These endpoints take a JSON body rather than a form, so the body is parsed to read
        // "phone" and, below, "verifyCode".
        assertEquals("13800000001", JSON.parseObject(BackendServer.lastRequest("user/send-verify-code").body).get("phone"));
        ((EditText) screen.findViewById(R.id.et_check_sms)).setText("1234");
        screen.findViewById(R.id.btn_next).performClick();
        // The first next-tap only checks code 1234 and sets verified. The second, after the new
        // number and code are entered, sends change-mobile.
        BackendRule.idleUntil(() -> screen.verified);
        assertEquals("1234", JSON.parseObject(BackendServer.lastRequest("user/check-verify-code").body).get("verifyCode"));

        ((EditText) screen.findViewById(R.id.et_phone)).setText("13900000002");
        ((EditText) screen.findViewById(R.id.et_check_sms)).setText("5678");
        // The answer is swapped before the second tap, so the account page's re-read sees the new
        // number.
        backend.answer("user/is-bind-phone", "{\"ret\":0,\"data\":{\"phone\":\"13900000002\"}}");
        screen.findViewById(R.id.btn_next).performClick();
        BackendRule.idleUntil(screen::isFinishing);
        Map<String, Object> sent = JSON.parseObject(BackendServer.lastRequest("user/change-mobile").body);
        assertEquals("13900000002", sent.get("phone"));
        assertEquals("5678", sent.get("verifyCode"));
        assertEquals("13900000002", UserManager.getInstance().getPhone());
        // the account page reads the bound phone again and shows it
        BackendRule.idleUntil(() -> "139****0002".equals(((TextView) account.findViewById(R.id.tv_mobile)).getText().toString()));
    }
}
