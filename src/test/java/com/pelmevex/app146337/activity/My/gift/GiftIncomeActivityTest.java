/*
 * Covers the gift-income screens against the test backend. The balance page shows only the income
 * kinds that are open. Converting cash posts cash_type 1, shows the server's message in a dialog
 * and reads the balances again. The records link passes the cash kind on to CashDetailActivity,
 * which queries by that kind and lists the records. MyGiftActivity sends a guest to login but
 * stays open for a logged-in user.
 */
package com.pelmevex.app146337.activity.My.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ClickUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;

/** Gift income: the balances, converting one, and its conversion records; my gifts' login gate. */
@RunWith(RobolectricTestRunner.class)
public class GiftIncomeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Builds the balance reply: cash is open with the given amount, while gold has is_open 0,
     * which is why the gold row is expected to be hidden.
     */
    private static String income(String cash) {
        return "{\"ret\":0,\"data\":{\"cash\":{\"is_open\":1,\"num\":\"" + cash + "\",\"text\":\"礼物收益可兑换为余额\"},"
                + "\"gold\":{\"is_open\":0,\"num\":\"3\"}}}";
    }

    @Test
    public void convertingTheCashIncomeShowsTheResultAndReadsTheBalancesAgain() throws Exception {
        backend.answer("user/gift-convert-index", income("12.00"));
        backend.answer("user/gift-convert", "{\"ret\":0,\"data\":{\"title\":\"兑换成功\",\"msg\":\"12.00元已转入钱包\"}}");
        GiftIncomeActivity screen = Robolectric.buildActivity(GiftIncomeActivity.class).setup().get();
        // The first read is asynchronous. Waiting until the amount shows 12.00 ensures the reply
        // has been applied before visibility is checked.
        BackendRule.idleUntil(() -> "12.00".contentEquals(screen.<TextView>findViewById(R.id.tv_money).getText()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_money).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_gold).getVisibility());
        assertTrue(screen.findViewById(R.id.tv_cash_money).isEnabled());

        // The index answer is swapped before the tap, so the re-read after conversion returns
        // 0.00. The test takes the convert button turning disabled as the sign that this second
        // reply has been shown.
        backend.answer("user/gift-convert-index", income("0.00"));
        screen.findViewById(R.id.tv_cash_money).performClick();
        BackendRule.idleUntil(() -> !screen.findViewById(R.id.tv_cash_money).isEnabled());
        assertEquals("1", BackendServer.lastRequest("user/gift-convert").form().get("cash_type"));
        assertTrue(screen.resultDialog.isShowing());
        assertEquals("12.00元已转入钱包", screen.resultDialog.getMessageView().getText().toString());
        assertEquals("0.00", screen.<TextView>findViewById(R.id.tv_money).getText().toString());
    }

    @Test
    public void theRecordsLinkListsTheConversionsOfItsKind() throws Exception {
        backend.answer("user/gift-convert-index", income("12.00"));
        backend.answer("user/gift-convert-list", "{\"ret\":0,\"data\":{\"total\":\"30.00\",\"list\":["
                + "{\"title\":\"礼物收益兑换\",\"num\":\"+20.00\",\"date\":\"2026-12-01\"},{\"title\":\"礼物收益兑换\",\"num\":\"+10.00\",\"date\":\"2026-11-02\"}]}}");
        GiftIncomeActivity screen = Robolectric.buildActivity(GiftIncomeActivity.class).setup().get();
        // ClickUtil keeps the time of the last tap in a static field. Calling it and then moving
        // the shadow clock one second ahead keeps the records tap from being treated as a fast
        // repeat and dropped.
        ClickUtil.isFastClick(0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        screen.findViewById(R.id.tv_money_cash_detail).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GiftIncomeActivity.CASH_TYPE_MONEY, next.getIntExtra(GiftIncomeActivity.CASH_TYPE, -1));

        CashDetailActivity records = Robolectric.buildActivity(CashDetailActivity.class, next).setup().get();
        // The reply carries two records, yet the wait is for 3 adapter items, so the adapter holds
        // one item beyond the records.
        BackendRule.idleUntil(() -> records.adapter.getItemCount() == 3);
        assertEquals("1", BackendServer.lastRequest("user/gift-convert-list").query.get("cash_type"));
        assertEquals("30.00", records.<TextView>findViewById(R.id.tv_total_num).getText().toString());
        assertEquals("元", records.<TextView>findViewById(R.id.tv_unit).getText().toString());
        RecyclerView list = records.findViewById(R.id.rv_content);
        // The list is measured and laid out by hand so that its first child exists; that child is
        // the first record, +20.00.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals("+20.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        assertFalse(records.mLoadingView.isShowing());
    }

    @Test
    public void myGiftsAreShownOnlyToALoggedInUser() {
        // With no user set, the screen finishes during setup and starts LoginActivity.
        MyGiftActivity out = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        assertTrue(out.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        // Setting a user with uid 7 logs in. clearUser in finally keeps the login from leaking
        // into other tests through the UserManager singleton.
        UserDataEntity user = new UserDataEntity();
        user.setUid(7);
        UserManager.getInstance().setUser(user);
        try {
            MyGiftActivity in = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
            assertFalse(in.isFinishing());
            assertTrue(in.vp_content.getAdapter() == in.pagerAdapter);
        } finally {
            UserManager.getInstance().clearUser();
        }
    }
}
