/*
 * Drives the login screen under Robolectric against a stub backend: each test primes BackendRule
 * with canned JSON per endpoint, acts on the views, then reads what was sent through
 * BackendServer.lastRequest. The isPwd extra opens the password page; without it the WeChat page
 * comes up. Tests that wait on delayed answers spin the main looper with runUntil, while the rest
 * click and idle directly. Before each test the settings answer is set to an empty object, and
 * after each the logged-in user and per-user settings are cleared so one test's login does not
 * carry into the next.
 */
package com.pelmevex.app146337.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.MyDraftActivity;
import com.pelmevex.app146337.fragment.LoginFragment;
import com.pelmevex.app146337.fragment.LoginWxFragment;
import com.pelmevex.app146337.util.AccountUtils;
import com.pelmevex.app146337.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app146337.wedgit.BindPhoneDialog;
import com.pelmevex.app146337.wedgit.dialog.ConfirmDialog2;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;
import im.ImConnector;

/** The login screen: its WeChat page, the password page (a login gate's way in and back), its errors and saved accounts. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void settingsHere() throws Exception {
        // Every test starts from the same empty settings, so no feature switches left by a
        // previous answer change how the screens behave.
        backend.settings("{}");
    }

    @After
    public void logout() {
        // Tests that log in or save accounts leave a user behind; clearing here keeps the first
        // test's gate check and the uid 0 assertion valid whatever order JUnit picks.
        UserManager.getInstance().clearUser();
        BaseSettingUtils.getInstance().clearUserSettings();
    }

    /** Runs the main looper, its clock too (the login screens answer after a delay), until done. */
    private static void runUntil(Callable<Boolean> done) throws Exception {
        // The limit is real wall time while the looper's clock is advanced by hand, so a condition
        // that never holds fails after ten seconds instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each round moves the paused looper's clock 200 ms and runs what falls due, which is
            // how a delayed answer reaches the screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // A short real pause gives other threads time to deliver before done is checked again.
            Thread.sleep(5);
        }
    }

    private static LoginActivity openPasswordLogin(Intent intent) {
        // Adding isPwd to the given intent reuses a gate's intent as is while forcing the password
        // page instead of the WeChat page.
        return Robolectric.buildActivity(LoginActivity.class, intent.putExtra("isPwd", true)).setup().get();
    }

    private static void type(Activity screen, String name, String password) {
        screen.<EditText>findViewById(R.id.username).setText(name);
        screen.<EditText>findViewById(R.id.password).setText(password);
    }

    @Test
    public void aLoginGateOpensTheLoginAndThePasswordLoginReturnsLoggedIn() throws Exception {
        // The stub answers a successful login for uid 9, which the assertions below check in the
        // user manager and the saved accounts.
        backend.answer("user/login", "{\"ret\":0,\"data\":{\"uid\":9,\"username\":\"alice\"}}");
        MyDraftActivity gated = Robolectric.buildActivity(MyDraftActivity.class).setup().get();
        // The gated screen starts the login instead of showing itself; that started intent is then
        // used to open the login screen, as the gate sent it.
        Intent gate = shadowOf(gated).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
        // Recorded before login so the check below proves that exactly one new IM connection
        // follows a successful login.
        int connects = ImConnector.INSTANCE.connectCount;

        LoginActivity screen = openPasswordLogin(gate);
        type(screen, "alice", "secret1");
        screen.findViewById(R.id.btn_login).performClick();
        // the privacy tick is not set: nothing is sent until the terms are accepted
        ConfirmDialog2 terms = (ConfirmDialog2) ShadowDialog.getLatestDialog();
        // No login request has reached the stub while the terms dialog is open.
        assertNull(BackendServer.lastRequest("user/login"));
        terms.getConfirmButton().performClick();
        // The screen finishes only after the delayed login answer is handled, so waiting on
        // isFinishing covers the whole round trip.
        runUntil(screen::isFinishing);

        java.util.Map<String, Object> sent = JSON.parseObject(BackendServer.lastRequest("user/login").body);
        assertEquals("alice", sent.get("username"));
        // The password is not sent as typed: the request carries this fixed encoded string,
        // trimmed before comparing, together with encode set to 1.
        assertEquals("c2VjcmV0MQ==", sent.get("password").toString().trim());
        assertEquals(1, sent.get("encode"));
        assertEquals(9, UserManager.getInstance().getUid());
        // The saved account keeps the password in the form the user typed, which is what lets the
        // saved-accounts list refill the form.
        assertEquals("secret1", AccountUtils.getLoginUser(9).getDecodeUserPassword());
        assertEquals(connects + 1, ImConnector.INSTANCE.connectCount);
        // RESULT_OK tells the gate that started the login that the user is now logged in.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // back at the gate, the screen now opens
        assertFalse(Robolectric.buildActivity(MyDraftActivity.class).setup().get().isFinishing());
    }

    @Test
    public void aWrongPasswordIsShownThenTheSecondFailureOffersSmsLogin() throws Exception {
        backend.answer("user/login", "{\"ret\":1,\"text\":\"密码错误\"}");
        // With canStPrivacy set to false the click sends the login straight away; no terms dialog
        // comes up first, as it does in the first test.
        LoginActivity screen = openPasswordLogin(new Intent().putExtra("canStPrivacy", false));
        type(screen, "alice", "bad");

        screen.findViewById(R.id.btn_login).performClick();
        // The server's error text appears in a snackbar, found once its text view exists.
        runUntil(() -> screen.findViewById(R.id.snackbar_text) != null);
        assertEquals("密码错误", screen.<TextView>findViewById(R.id.snackbar_text).getText().toString());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.btn_login).performClick();
        // The same failed answer a second time brings up the SMS login offer instead of another
        // snackbar.
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof BindPhoneDialog);
        BindPhoneDialog offer = (BindPhoneDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.contentView.getText().toString().startsWith("登录失败，尝试短信快捷登录"));
        offer.getOkButton().performClick();
        assertEquals(com.pelmevex.app146337.activity.login.LoginSmsActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Neither failure logs anyone in, so the uid stays at 0.
        assertEquals(0, UserManager.getInstance().getUid());
    }

    @Test
    public void savedAccountsFillTheFormAndCanBePickedOrDeleted() {
        // Saves two accounts, uid 1 and uid 2, each with its own password, so the drop-down has
        // two rows.
        for (int uid = 1; uid <= 2; uid++) {
            UserDataEntity user = new UserDataEntity();
            user.setUid(uid);
            user.setUsername("user" + uid);
            AccountUtils.saveUser(user, "pw" + uid);
        }
        // Saving leaves a user set; clearing it makes the screen open logged out while the saved
        // accounts remain.
        UserManager.getInstance().clearUser();

        LoginActivity screen = openPasswordLogin(new Intent());
        // The form opens filled with the first saved account and its password.
        assertEquals("user1", screen.<EditText>findViewById(R.id.username).getText().toString());
        assertEquals("pw1", screen.<EditText>findViewById(R.id.password).getText().toString());
        LoginFragment page = (LoginFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_login);
        screen.findViewById(R.id.rl_drop).performClick();
        assertTrue(page.dropDownPopup.isShowing());

        ListView list = page.dropDownPopup.getContentView().findViewById(R.id.id_list_dir);
        // Asks the adapter for row 1's view and clicks its body, which puts the second account and
        // its password into the form.
        list.getAdapter().getView(1, null, list).findViewById(R.id.linear_phone).performClick();
        assertEquals("user2", screen.<EditText>findViewById(R.id.username).getText().toString());
        assertEquals("pw2", screen.<EditText>findViewById(R.id.password).getText().toString());

        // Deleting row 1 first asks for confirmation; only the dialog's OK removes the account.
        list.getAdapter().getView(1, null, list).findViewById(R.id.delete).performClick();
        Custom2btnDialog confirm = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        confirm.getOkButton().performClick();
        // After confirming, account 2 is gone from storage, the username field is emptied and one
        // row is left in the list.
        assertNull(AccountUtils.getLoginUser(2));
        assertEquals("", screen.<EditText>findViewById(R.id.username).getText().toString());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void withoutWechatTheWechatPageOffersTheAccountLoginAndItsTermsLinks() {
        // With no extras and no WeChat package, the screen opens on the WeChat page, whose main
        // button offers the account login and whose more-options row is hidden.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fl_login) instanceof LoginWxFragment);
        TextView button = screen.findViewById(R.id.btn_login);
        assertEquals("账号密码登录", button.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_login_more).getVisibility());

        screen.findViewById(R.id.tv_privacy).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), page.getComponent().getClassName());
        // The privacy link opens the in-app web view, passing the privacy_policy string resource
        // as its url.
        assertEquals(screen.getString(R.string.privacy_policy), page.getStringExtra("url"));

        button.performClick();
        // The page swap is a fragment transaction, so the looper must run before the password page
        // is attached and its fields shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fl_login) instanceof LoginFragment);
        assertTrue(screen.findViewById(R.id.username).isShown());
    }

    @Test
    public void withWechatInstalledItsSignInAsksForTheTermsThenReportsTheSdkMissing() {
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package under WeChat's name makes the app treat WeChat as installed, which
        // changes the main button's label.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView button = screen.findViewById(R.id.btn_login);
        assertEquals("微信登录", button.getText().toString());

        button.performClick();
        ConfirmDialog2 terms = (ConfirmDialog2) ShadowDialog.getLatestDialog();
        // Before the terms are accepted nothing has been attempted, so no toast exists yet.
        assertNull(org.robolectric.shadows.ShadowToast.getLatestToast());
        terms.getConfirmButton().performClick();
        // Once the terms are accepted the WeChat sign-in is attempted and fails with a toast,
        // leaving the screen open.
        assertEquals("授权失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
