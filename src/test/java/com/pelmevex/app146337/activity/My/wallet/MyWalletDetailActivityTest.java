package com.pelmevex.app146337.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.My.BindPhoneActivity;
import com.pelmevex.app146337.activity.My.RedPacketListActivity;
import com.pelmevex.app146337.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ClickUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;

/** The wallet page: it waits for the base settings, then reads the wallet for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletDetailActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** Each test starts without base settings (the process-wide holder is made anew) and logged out. */
    @Before
    @After
    public void reset() throws Exception {
        java.lang.reflect.Field instance = BaseSettingUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The clock starts again in each test, while ClickUtil keeps the last tap of an earlier one.
        java.lang.reflect.Field lastClick = ClickUtil.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        UserManager.getInstance().clearUser();
    }

    private static void login() {
        UserDataEntity user = new UserDataEntity();
        user.setUid(7);
        UserManager.getInstance().setUser(user);
    }

    private static String wallet(String tips, int tipsType) {
        return "{\"ret\":0,\"data\":{\"balance\":\"12.50\",\"gold\":\"30\",\"encourage_coin\":\"0.00\",\"gold_name\":\"金豆\",\"buy_gold\":0,\"cash\":1,"
                + "\"charge\":1,\"show_store_entry\":1,\"tips\":\"" + tips + "\",\"tips_type\":" + tipsType + "}}";
    }

    private MyWalletDetailActivity open() throws Exception {
        MyWalletDetailActivity screen = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        BackendRule.idleUntil(() -> screen.walletData != null || screen.isFinishing() || screen.mLoadingView.isFailedShowing());
        return screen;
    }

    @Test
    public void showsTheBalanceAndGoldTheServerSendsAfterTheBaseSettings() throws Exception {
        login();
        backend.answer("init/base-setting", "{\"ret\":0,\"data\":{\"gold_name\":\"金豆\"}}");
        backend.answer("wallet/detail", wallet("", 3));

        MyWalletDetailActivity screen = open();

        assertEquals("12.50元", screen.<TextView>findViewById(R.id.tv_balance).getText().toString());
        assertEquals("30个", screen.<TextView>findViewById(R.id.tv_gold).getText().toString());
        assertEquals("金豆", screen.<TextView>findViewById(R.id.tv_gold_title).getText().toString());
        // buy_gold 0 hides the purchase button; withdrawal stays
        assertEquals(View.GONE, screen.findViewById(R.id.btn_purchase).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_withdrawal).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_tips).getVisibility());

        screen.findViewById(R.id.btn_withdrawal).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyWalletWithdrawalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12.50", next.getStringExtra("withdrawal_number"));
    }

    @Test
    public void aUserWhoIsNotLoggedInIsSentToLoginAndTheWalletIsNotAsked() throws Exception {
        backend.answer("init/base-setting", "{\"ret\":0,\"data\":{}}");
        backend.answer("wallet/detail", wallet("", 3));

        MyWalletDetailActivity screen = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();

        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(BackendServer.lastRequest("wallet/detail"));
    }

    @Test
    public void failedBaseSettingsShowTheFailureAndARetryAsksForThemAgain() throws Exception {
        login();
        MyWalletDetailActivity screen = open();
        assertTrue(screen.mLoadingView.isFailedShowing());
        assertNull(BackendServer.lastRequest("wallet/detail"));

        backend.answer("init/base-setting", "{\"ret\":0,\"data\":{}}");
        backend.answer("wallet/detail", wallet("", 3));
        ((View) screen.mLoadingView.getChildAt(1)).performClick();
        BackendRule.idleUntil(() -> screen.walletData != null);
        assertEquals("12.50元", screen.<TextView>findViewById(R.id.tv_balance).getText().toString());
    }

    @Test
    public void theBindPhoneTipOpensPhoneBindingWhenOneClickCheckCannotRun() throws Exception {
        login();
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        backend.answer("init/base-setting", "{\"ret\":0,\"data\":{}}");
        backend.answer("wallet/detail", wallet("提现前请先绑定手机号", 1));

        MyWalletDetailActivity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_tips).getVisibility());

        screen.findViewById(R.id.ll_tips).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theRedPacketRecordOpensTheListOnItsCashTab() throws Exception {
        login();
        backend.answer("init/base-setting", "{\"ret\":0,\"data\":{}}");
        backend.answer("wallet/detail", wallet("", 3));
        MyWalletDetailActivity screen = open();

        screen.findViewById(R.id.cl_red_packet_record).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        RedPacketListActivity list = Robolectric.buildActivity(RedPacketListActivity.class, next).setup().get();

        ViewPager pager = list.findViewById(R.id.vp_content);
        assertEquals(1, pager.getCurrentItem());
        PagerSlidingTabStrip tabs = list.findViewById(R.id.tabLayout);
        assertEquals("活动红包", tabs.getTitleView(0).getText().toString());
        assertEquals("现金红包", tabs.getTitleView(1).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.rl_tip).getVisibility());
    }
}
