/*
 * Tests the wallet screen. It first loads init/base-setting, then reads wallet/detail for a
 * logged-in user and fills the balance, gold, buttons and tip from the reply. A guest is sent to
 * login with no wallet request. A failed settings load shows a failure view whose retry runs both
 * steps again. The other tests follow links out of the wallet: the bind-phone and pay-password
 * tips, red packets, balance and reward records, asset detail and the gold centre. One more checks
 * that a pay-result event triggers another read.
 */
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

import com.pelmevex.app146337.AppRunner;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.SystemPostActivity;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.My.BindPhoneActivity;
import com.pelmevex.app146337.activity.My.RedPacketListActivity;
import com.pelmevex.app146337.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app146337.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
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
import org.robolectric.shadows.ShadowToast;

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
        // The settings holder is a static singleton kept in a private field. Nulling that field by
        // reflection makes each test fetch base settings afresh, which the failure test needs
        // because it registers no settings answer.
        java.lang.reflect.Field instance = BaseSettingUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The clock starts again in each test, while ClickUtil keeps the last tap of an earlier one.
        java.lang.reflect.Field lastClick = ClickUtil.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        // Logging out here too means no test inherits a user from an earlier one.
        UserManager.getInstance().clearUser();
    }

    /**
     * Sets a user with uid 7; the tests treat this as being logged in.
     */
    private static void login() {
        UserDataEntity user = new UserDataEntity();
        user.setUid(7);
        UserManager.getInstance().setUser(user);
    }

    /**
     * Builds a wallet reply with balance 12.50, gold 30 and buy_gold 0, plus the given tip text
     * and tips_type. The tests use type 3 with empty text for no tip, type 1 for the bind-phone
     * tip and type 2 for the pay-password tip.
     */
    private static String wallet(String tips, int tipsType) {
        return "{\"ret\":0,\"data\":{\"balance\":\"12.50\",\"gold\":\"30\",\"encourage_coin\":\"0.00\",\"gold_name\":\"金豆\",\"buy_gold\":0,\"cash\":1,"
                + "\"charge\":1,\"show_store_entry\":1,\"tips\":\"" + tips + "\",\"tips_type\":" + tipsType + "}}";
    }

    /**
     * Waits for any of three outcomes: the wallet data is loaded, the screen is finishing, or the
     * failure view is shown. This lets one helper serve both the success and the failure tests.
     */
    private MyWalletDetailActivity open() throws Exception {
        MyWalletDetailActivity screen = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        BackendRule.idleUntil(() -> screen.walletData != null || screen.isFinishing() || screen.mLoadingView.isFailedShowing());
        return screen;
    }

    /** A logged-in user's wallet with no tips. */
    private MyWalletDetailActivity openPlain() throws Exception {
        login();
        backend.answer("init/base-setting", "{\"ret\":0,\"data\":{}}");
        backend.answer("wallet/detail", wallet("", 3));
        return open();
    }

    @Test
    public void showsTheBalanceAndGoldTheServerSendsAfterTheBaseSettings() throws Exception {
        login();
        backend.answer("init/base-setting", "{\"ret\":0,\"data\":{\"gold_name\":\"金豆\"}}");
        backend.answer("wallet/detail", wallet("", 3));

        MyWalletDetailActivity screen = open();

        // The balance and gold are shown with unit suffixes appended to the reply's 12.50 and 30.
        // The gold title comes from gold_name.
        assertEquals("12.50元", screen.<TextView>findViewById(R.id.tv_balance).getText().toString());
        assertEquals("30个", screen.<TextView>findViewById(R.id.tv_gold).getText().toString());
        assertEquals("金豆", screen.<TextView>findViewById(R.id.tv_gold_title).getText().toString());
        // buy_gold 0 hides the purchase button; withdrawal stays
        assertEquals(View.GONE, screen.findViewById(R.id.btn_purchase).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_withdrawal).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_tips).getVisibility());

        // Withdrawal passes the balance string unchanged as the withdrawal_number extra.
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
        // A null here means the screen never asked for the wallet.
        assertNull(BackendServer.lastRequest("wallet/detail"));
    }

    @Test
    public void failedBaseSettingsShowTheFailureAndARetryAsksForThemAgain() throws Exception {
        // No base-setting answer is registered yet, so that request fails and the wallet is not
        // asked.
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
    public void theBindPhoneTipOpensPhoneBindingWithOrWithoutTheOneClickCheck() throws Exception {
        login();
        backend.answer("init/base-setting", "{\"ret\":0,\"data\":{}}");
        backend.answer("wallet/detail", wallet("提现前请先绑定手机号", 1));

        MyWalletDetailActivity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_tips).getVisibility());

        // with a SIM card the one-click check opens; its SDK is not here, so the SMS binding answers the wallet
        screen.findViewById(R.id.ll_tips).performClick();
        // The bind-phone tip starts the one-click screen with comeType bind_newphone. That screen
        // hands over to BindPhoneActivity with FLAG_ACTIVITY_FORWARD_RESULT, so any result goes
        // back to the wallet, and then finishes itself.
        Intent check = shadowOf(screen).getNextStartedActivity();
        assertEquals("bind_newphone", check.getStringExtra("comeType"));
        OneClickVerifyPhoneActivity oneClick = Robolectric.buildActivity(OneClickVerifyPhoneActivity.class, check).setup().get();
        Intent bind = shadowOf(oneClick).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue((bind.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(oneClick.isFinishing());

        // With the SIM marked absent, the same tip skips the one-click screen and opens
        // BindPhoneActivity directly.
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        screen.findViewById(R.id.ll_tips).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aTapOnTheTipsTextRunsTheTipsListener() throws Exception {
        login();
        backend.answer("init/base-setting", "{\"ret\":0,\"data\":{}}");
        backend.answer("wallet/detail", wallet("钱包尚未设置支付密码，去设置", 2));
        MyWalletDetailActivity screen = open();

        TextView tip = screen.findViewById(R.id.tv_tips);
        assertEquals("钱包尚未设置支付密码，去设置", tip.getText().toString());
        AppRunner.touchTarget(tip).performClick();
        // The pay-password tip opens the one-click screen with comeType verify_phone_setpaypwd.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OneClickVerifyPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("verify_phone_setpaypwd", next.getStringExtra("comeType"));
    }

    @Test
    public void theRedPacketRecordOpensTheListOnItsCashTab() throws Exception {
        MyWalletDetailActivity screen = openPlain();

        screen.findViewById(R.id.cl_red_packet_record).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        RedPacketListActivity list = Robolectric.buildActivity(RedPacketListActivity.class, next).setup().get();

        ViewPager pager = list.findViewById(R.id.vp_content);
        // The red-packet record link lands on the second tab, index 1, which is the cash red
        // packets, and the tip row stays hidden.
        assertEquals(1, pager.getCurrentItem());
        PagerSlidingTabStrip tabs = list.findViewById(R.id.tabLayout);
        assertEquals("活动红包", tabs.getTitleView(0).getText().toString());
        assertEquals("现金红包", tabs.getTitleView(1).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.rl_tip).getVisibility());
    }

    @Test
    public void theAssetDetailOfAWalletAnsweredWithoutDataOpensNothing() throws Exception {
        login();
        backend.answer("init/base-setting", "{\"ret\":0,\"data\":{}}");
        // This reply has ret 0 but no data field. The wait therefore checks that the request was
        // made and the loading view has gone, not that walletData is set.
        backend.answer("wallet/detail", "{\"ret\":0}");
        MyWalletDetailActivity screen = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        BackendRule.idleUntil(() -> BackendServer.lastRequest("wallet/detail") != null && !screen.mLoadingView.isShowing());

        screen.findViewById(R.id.tv_asset_detail).performClick();
        // With no wallet data, tapping asset detail starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Counts wallet/detail requests by path suffix so that re-reads can be awaited.
     */
    private static int walletReads() {
        int n = 0;
        for (BackendServer.Request request : BackendServer.requests()) {
            if (request.path.endsWith("wallet/detail")) n++;
        }
        return n;
    }

    @Test
    public void aPayResultReadsTheWalletAgainAndAGoldCentreWithoutAddressIsNotOpened() throws Exception {
        MyWalletDetailActivity screen = openPlain();
        // read once for the settings asked in init and once for those asked again on resume
        BackendRule.idleUntil(() -> walletReads() == 2);

        // A PayResultEvent posted on the application bus must cause a third wallet read.
        MyApplication.getBus().post(new PayResultEvent(9000, "", 0, "", null));
        BackendRule.idleUntil(() -> walletReads() == 3);

        // The wallet reply carries no gold-centre address, so the tap shows a network-error toast
        // and starts no activity.
        screen.findViewById(R.id.ll_gold_center).performClick();
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theBalanceOpensItsRecords() throws Exception {
        MyWalletDetailActivity screen = openPlain();
        screen.findViewById(R.id.tv_balance).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Balance records are opened with type 0. The records screen sends the same type to
        // wallet/asset-detail and titles itself as balance details.
        assertEquals(0, next.getIntExtra("type", -1));

        backend.answer("wallet/asset-detail", "{\"ret\":0,\"data\":[{\"id\":3,\"title\":\"提现\",\"amount\":\"-5.00\",\"date\":\"12-01\",\"balance\":\"12.50\"},"
                + "{\"id\":0,\"title\":\"红包收入\",\"amount\":\"+1.50\",\"date\":\"11-30\",\"balance\":\"17.50\"}]}");
        MyAssetDetailActivity records = Robolectric.buildActivity(MyAssetDetailActivity.class, next).setup().get();
        // Two records produce at least 3 adapter items, one more than the rows.
        BackendRule.idleUntil(() -> records.adapter.getItemCount() >= 3);
        assertEquals("余额明细", records.<TextView>findViewById(R.id.tv_title).getText().toString());
        assertEquals("0", BackendServer.lastRequest("wallet/asset-detail").query.get("type"));

        androidx.recyclerview.widget.RecyclerView list = records.findViewById(R.id.rv_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // The first laid-out child is the first record: the withdrawal of -5.00.
        assertEquals("提现", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("-5.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void theRewardRecordsNameTheOtherUserAndARowOpensTheThreadItWasGivenOn() throws Exception {
        MyWalletDetailActivity screen = openPlain();
        screen.findViewById(R.id.tv_reward_detail).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();

        backend.answer("wallet/reward-detail", "{\"ret\":0,\"data\":[{\"user\":{\"username\":\"老张\",\"is_vip\":1},"
                + "\"date\":\"12-02\",\"desc\":\"打赏了你的帖子\",\"amount\":\"+2.00\",\"sourcetype\":1,\"sourceid\":88}]}");
        MyRewardDetailActivity records = Robolectric.buildActivity(MyRewardDetailActivity.class, next).setup().get();
        // One reward record produces at least 2 adapter items.
        BackendRule.idleUntil(() -> records.adapter.getItemCount() >= 2);
        androidx.recyclerview.widget.RecyclerView list = records.findViewById(R.id.rv_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        View row = list.getChildAt(0);
        assertEquals("老张", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // is_vip 1 in the reply shows the VIP badge on the row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.imv_vip).getVisibility());

        // The row's sourcetype 1 and sourceid 88 open SystemPostActivity with tid "88" passed as a
        // string.
        row.performClick();
        Intent thread = shadowOf(records).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("88", thread.getStringExtra("tid"));
    }
}
