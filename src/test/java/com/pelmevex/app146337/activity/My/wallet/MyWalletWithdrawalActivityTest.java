package com.pelmevex.app146337.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pelmevex.app146337.R;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;

/** Withdrawing the balance to the bound WeChat account, behind the pay password. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletWithdrawalActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void logout() {
        UserManager.getInstance().clearUser();
    }

    private MyWalletWithdrawalActivity open(int pwdSet) throws Exception {
        UserDataEntity user = new UserDataEntity();
        user.setUid(7);
        UserManager.getInstance().setUser(user);
        backend.answer("wallet/withdrawal-info", "{\"ret\":0,\"data\":{\"balance\":\"100.00\",\"max\":\"500\",\"min\":1,\"fee\":0,"
                + "\"pwd\":" + pwdSet + ",\"phone\":1,\"is_wx\":1,\"is_ali\":0,\"nickname\":\"小王\",\"tips\":\"1个工作日内到账\"}}");
        MyWalletWithdrawalActivity screen = Robolectric.buildActivity(MyWalletWithdrawalActivity.class).setup().get();
        BackendRule.idleUntil(() -> screen.withdrawalData != null);
        return screen;
    }

    @Test
    public void theAmountGoesOutWithTheEncodedPayPasswordToTheBoundWechat() throws Exception {
        backend.answer("wallet/withdrawal", "{\"ret\":0,\"data\":\"ok\"}");
        MyWalletWithdrawalActivity screen = open(1);

        screen.<EditText>findViewById(R.id.et_money).setText("50");
        screen.findViewById(R.id.btn_purchase).performClick();
        assertTrue(screen.payPwdDialog.isShowing());
        for (int digit : new int[]{1, 2, 3, 4, 5, 6}) {
            screen.payPwdDialog.inputDigit(digit);
        }
        BackendRule.idleUntil(screen::isFinishing);

        Map<String, String> form = BackendServer.lastRequest("wallet/withdrawal").form();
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

        assertTrue(screen.tipDialog.isShowing());
        assertEquals("钱包尚未激活", screen.tipDialog.getContentView().getText().toString());
        assertNull(screen.payPwdDialog);
        assertNull(BackendServer.lastRequest("wallet/withdrawal"));
    }

    @Test
    public void anAmountBeforeTheInfoOrOutsideTheLimitsOpensNoPasswordDialog() throws Exception {
        UserDataEntity user = new UserDataEntity();
        user.setUid(7);
        UserManager.getInstance().setUser(user);
        MyWalletWithdrawalActivity early = Robolectric.buildActivity(MyWalletWithdrawalActivity.class).setup().get();
        early.<EditText>findViewById(R.id.et_money).setText("50");
        assertFalse(early.submitButton.isEnabled());

        MyWalletWithdrawalActivity screen = open(1);
        screen.<EditText>findViewById(R.id.et_money).setText("0.5");
        assertFalse(screen.submitButton.isEnabled());
        screen.findViewById(R.id.btn_purchase).performClick();
        assertEquals("提现金额过低哦~", ShadowToast.getTextOfLatestToast());
        screen.<EditText>findViewById(R.id.et_money).setText("150");
        screen.findViewById(R.id.btn_purchase).performClick();
        assertEquals("余额不足哦~", ShadowToast.getTextOfLatestToast());
        assertNull(screen.payPwdDialog);
    }
}
