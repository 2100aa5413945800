/*
 * Checks the withdrawal screen against a fake backend. open logs a user in, answers the
 * withdrawal-info request and waits until the screen has stored that data. A valid amount then
 * opens the pay-password dialog when the info says a password is set, or a wallet-not-activated
 * tip when it is not. Six digits submit the withdrawal form and close the screen. Amounts below
 * the minimum or above the balance are refused with toasts. A WeChat account held by another user
 * is moved through the bind-exception screen. The logged-in user is global and is cleared after
 * each test.
 */
package com.pelmevex.app146337.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.login.BindExceptionActivity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;

/** Withdrawing the balance to the bound WeChat account, behind the pay password. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletWithdrawalActivityTest {

    /**
     * Holds canned answers per endpoint. Each test registers them before opening the screen that
     * sends the request.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void logout() {
        UserManager.getInstance().clearUser();
    }

    /**
     * pwdSet becomes the pwd field of the info answer: 1 means a pay password exists and 0 means
     * none. The balance of 100.00, min of 1 and max of 500 are the limits the amount checks run
     * against.
     */
    private MyWalletWithdrawalActivity open(int pwdSet) throws Exception {
        UserDataEntity user = new UserDataEntity();
        user.setUid(7);
        UserManager.getInstance().setUser(user);
        backend.answer("wallet/withdrawal-info", "{\"ret\":0,\"data\":{\"balance\":\"100.00\",\"max\":\"500\",\"min\":1,\"fee\":0,"
                + "\"pwd\":" + pwdSet + ",\"phone\":1,\"is_wx\":1,\"is_ali\":0,\"nickname\":\"小王\",\"tips\":\"1个工作日内到账\"}}");
        MyWalletWithdrawalActivity screen = Robolectric.buildActivity(MyWalletWithdrawalActivity.class).setup().get();
        // The info loads asynchronously, so the test waits for withdrawalData instead of reading
        // the screen right after setup.
        BackendRule.idleUntil(() -> screen.withdrawalData != null);
        return screen;
    }

    @Test
    public void theAmountGoesOutWithTheEncodedPayPasswordToTheBoundWechat() throws Exception {
        backend.answer("wallet/withdrawal", "{\"ret\":0,\"data\":\"ok\"}");
        MyWalletWithdrawalActivity screen = open(1);

        screen.<EditText>findViewById(R.id.et_money).setText("50");
        screen.findViewById(R.id.btn_purchase).performClick();
        // With pwd 1, and 50 lying between min 1 and the 100.00 balance, the click opens the
        // password dialog and sends nothing yet.
        assertTrue(screen.payPwdDialog.isShowing());
        for (int digit : new int[]{1, 2, 3, 4, 5, 6}) {
            screen.payPwdDialog.inputDigit(digit);
        }
        // Entering the sixth digit submits the form, and the screen finishes once the canned "ok"
        // answer arrives.
        BackendRule.idleUntil(screen::isFinishing);

        Map<String, String> form = BackendServer.lastRequest("wallet/withdrawal").form();
        // The amount goes out as float text, so a typed "50" becomes "50.0". The password is sent
        // encoded, not as the typed digits.
        assertEquals("50.0", form.get("amount"));
        assertEquals("MTIzNDU2", form.get("pwd"));
        assertEquals("4", form.get("type"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAPayPasswordTheWalletAsksToBeActivatedAndSendsNothing() throws Exception {
        MyWalletWithdrawalActivity screen = open(0);

        screen.<EditText>findViewById(R.id.et_money).setText("50");
        screen.findViewById(R.id.btn_purchase).performClick();

        // With pwd 0 the click shows the not-activated tip instead of asking for a password.
        assertTrue(screen.tipDialog.isShowing());
        assertEquals("钱包尚未激活", screen.tipDialog.getContentView().getText().toString());
        // No password dialog is ever created and no withdrawal request is recorded.
        assertNull(screen.payPwdDialog);
        assertNull(BackendServer.lastRequest("wallet/withdrawal"));
    }

    @Test
    public void anAmountBeforeTheInfoOrOutsideTheLimitsOpensNoPasswordDialog() throws Exception {
        UserDataEntity user = new UserDataEntity();
        user.setUid(7);
        UserManager.getInstance().setUser(user);
        // This screen opens with no info answer registered, so withdrawalData stays null and the
        // button stays disabled even for 50.
        MyWalletWithdrawalActivity early = Robolectric.buildActivity(MyWalletWithdrawalActivity.class).setup().get();
        early.<EditText>findViewById(R.id.et_money).setText("50");
        assertFalse(early.submitButton.isEnabled());

        MyWalletWithdrawalActivity screen = open(1);
        // 0.5 is below min 1. The button is disabled, yet a click still reaches the check and
        // shows the 'amount too low' toast.
        screen.<EditText>findViewById(R.id.et_money).setText("0.5");
        assertFalse(screen.submitButton.isEnabled());
        screen.findViewById(R.id.btn_purchase).performClick();
        assertEquals("提现金额过低哦~", ShadowToast.getTextOfLatestToast());
        // 150 is under max 500 but above the 100.00 balance, so the click shows the balance toast.
        screen.<EditText>findViewById(R.id.et_money).setText("150");
        screen.findViewById(R.id.btn_purchase).performClick();
        assertEquals("余额不足哦~", ShadowToast.getTextOfLatestToast());
        assertNull(screen.payPwdDialog);
    }

    @Test
    public void aWechatAccountThatAnotherUserHoldsIsMovedToThisOne() throws Exception {
        // The pre-check reports user 3 as the account's holder, which leads to the confirm dialog.
        // Unbinding and binding then both succeed.
        backend.answer("user/change-platform-pre", "{\"ret\":0,\"data\":{\"user_id\":3}}");
        backend.answer("user/change-platform-unbind-user", "{\"ret\":0,\"data\":\"\"}");
        backend.answer("user/bind-platform-account", "{\"ret\":0,\"data\":\"\"}");
        MyWalletWithdrawalActivity screen = open(1);
        // what the WeChat authorization hands on (its SDK does not run here)
        screen.checkThirdAccountBinding(screen, "wechat", "o-1", "u-1", "小李");
        // The pre-check is asynchronous, so the test waits for the two-button dialog before
        // confirming it.
        BackendRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof Custom2btnDialog);
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        // Confirming starts the bind-exception screen, which names the holding user taken from the
        // pre-check answer.
        BindExceptionActivity moving = Robolectric.buildActivity(BindExceptionActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("该三方账号已绑定了用户 3", moving.<TextView>findViewById(R.id.tv_content).getText().toString());

        moving.findViewById(R.id.btn_confirm).performClick();
        BackendRule.idleUntil(moving::isFinishing);
        // Moving the account unbinds by the openId. It then binds with type 2 and the unionId, and
        // the wallet screen shows the nickname that was passed in.
        assertEquals("o-1", JSON.parseObject(BackendServer.lastRequest("user/change-platform-unbind-user").body).get("openId"));
        Map<String, Object> bind = JSON.parseObject(BackendServer.lastRequest("user/bind-platform-account").body);
        assertEquals(2, bind.get("type"));
        assertEquals("u-1", bind.get("unionId"));
        assertEquals("小李", screen.wxAccountText.getText().toString());
    }
}
