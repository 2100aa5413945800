/*
 * Exercises the coupon screens against the BackendRule stub. It covers the list screen and its
 * first AllCouponFragment page, batch delete, switching the order, the merchant scan-and-redeem
 * path, a coupon detail link, and the usage history with paging. Most tests wait for firstPage
 * before acting, because the fragment and its rows arrive asynchronously. tap gets each click past
 * ClickUtil's repeat-tap guard. names reads the tv_name text of whatever rows a list has laid out.
 */
package com.pelmevex.app146337.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.photo.CaptureActivity;
import com.pelmevex.app146337.fragment.coupon.AllCouponFragment;
import com.pelmevex.app146337.util.ChannelUtils;
import com.wangjing.utilslibrary.ClickUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;
import backend.BackendServer;
import scan.QrScanner;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The shared user-list answer has two groups, two orders and two coupons. Tab titles come out
     * as type_name followed by num in parentheses, for example type_name 全部 with num "2" becomes
     * 全部(2).
     */
    private static final String COUPONS = "{\"ret\":0,\"data\":{\"confirm_status\":1,"
            + "\"group\":[{\"type\":0,\"type_name\":\"全部\",\"num\":\"2\"},{\"type\":1,\"type_name\":\"未使用\",\"num\":\"1\"}],"
            + "\"order\":[{\"type\":0,\"name\":\"默认\"},{\"type\":1,\"name\":\"即将过期\"}],"
            + "\"list\":[{\"user_coupon_id\":11,\"name\":\"满50减10\"},{\"user_coupon_id\":12,\"name\":\"奶茶券\"}]}}";

    /**
     * Lays the list out at an exact 1080 by 4000 pixels so its rows attach. Rows without a tv_name
     * view are skipped rather than failing.
     */
    private static List<String> names(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    private AllCouponFragment firstPage(CouponActivity screen) throws Exception {
        // More than one item is required because the body adapter holds one item even with no
        // coupons, as the empty-order test shows. A count above one therefore means coupon rows
        // have been bound.
        BackendRule.idleUntil(() -> screen.getSupportFragmentManager().getFragments().size() > 0
                && ((AllCouponFragment) screen.getSupportFragmentManager().getFragments().get(0)).bodyAdapter.getItemCount() > 1);
        Fragment page = screen.getSupportFragmentManager().getFragments().get(0);
        return (AllCouponFragment) page;
    }

    /** A tap after the double-tap guard's interval (ClickUtil keeps the last tap of an earlier test). */
    private static void tap(View root, int id) {
        ClickUtil.isFastClick(0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        root.findViewById(id).performClick();
    }

    @Test
    public void showsATabPerGroupAndTheGroupsCoupons() throws Exception {
        backend.answer("coupon/user-list", COUPONS);
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        AllCouponFragment page = firstPage(screen);

        assertEquals("全部(2)", screen.getMBinding().tabLayout.getTitleView(0).getText().toString());
        assertEquals("未使用(1)", screen.getMBinding().tabLayout.getTitleView(1).getText().toString());
        assertEquals(View.VISIBLE, screen.getMBinding().scan.getVisibility());
        // the screen's own count request and the first tab's page (type 0, page 1)
        boolean firstTabAsked = false;
        // Every recorded request is scanned because both the screen's count request and the page
        // request go to coupon/user-list, and either could be the last one.
        for (BackendServer.Request request : BackendServer.requests()) {
            firstTabAsked |= request.path.endsWith("coupon/user-list") && "0".equals(request.query.get("type"))
                    && "1".equals(request.query.get("page"));
        }
        assertTrue(firstTabAsked);
        List<String> rows = names(page.getView().findViewById(R.id.rv_coupon));
        assertTrue(rows.toString(), rows.contains("满50减10") && rows.contains("奶茶券"));
    }

    @Test
    public void deletingSelectedCouponsSendsTheirIdsAndRefreshesTheTabCounts() throws Exception {
        backend.answer("coupon/user-list", COUPONS);
        backend.answer("coupon/delete", "{\"ret\":0,\"data\":\"\"}");
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        AllCouponFragment page = firstPage(screen);
        View root = page.getView();
        // Manage mode followed by select-all selects both coupons, so the delete label counts 2.
        tap(root, R.id.tv_manage);
        root.findViewById(R.id.ll_select_all).performClick();
        assertEquals("删除(2)", ((TextView) root.findViewById(R.id.tv_delete)).getText().toString());

        // The request count is recorded before the delete, so the final check can count the
        // requests that follow it.
        int listCalls = BackendServer.requests().size();
        // From here on, user-list answers report num 0 for the first group, and the first tab
        // title should switch to 全部(0) once the screen reloads.
        backend.answer("coupon/user-list", COUPONS.replace("\"num\":\"2\"", "\"num\":\"0\""));
        tap(root, R.id.tv_delete);
        BackendRule.idleUntil(() -> "全部(0)".contentEquals(screen.getMBinding().tabLayout.getTitleView(0).getText()));
        // The selected ids are joined with commas in list order.
        assertEquals("11,12", BackendServer.lastRequest("coupon/delete").form().get("user_coupon_ids"));
        // Only the one non-coupon item remains, and the edit bar is hidden again.
        assertEquals(1, page.bodyAdapter.getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.ll_edit).getVisibility());
        // At least two requests follow the delete tap: the delete itself and at least one reload.
        assertTrue(BackendServer.requests().size() > listCalls + 1);
    }

    @Test
    public void anotherOrderWhoseFirstPageIsEmptyClearsTheCouponsShown() throws Exception {
        backend.answer("coupon/user-list", COUPONS);
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        AllCouponFragment page = firstPage(screen);
        // Every user-list request after the first page now gets an empty list.
        backend.answer("coupon/user-list", "{\"ret\":0,\"data\":{\"list\":[]}}");
        RecyclerView menu = page.getView().findViewById(R.id.rv_menu);
        // The order menu rows also use tv_name, so names lists the order names in answer order.
        assertEquals("[默认, 即将过期]", names(menu).toString());
        // Row 1 is the second order, whose type 1 is sent as order_type.
        menu.getChildAt(1).performClick();
        BackendRule.idleUntil(() -> !page.getLoading());
        assertEquals("1", BackendServer.lastRequest("coupon/user-list").query.get("order_type"));
        assertEquals(1, page.bodyAdapter.getItemCount());
        // An empty first page replaces the coupons shown instead of keeping the old rows.
        assertTrue(names(page.getView().findViewById(R.id.rv_coupon)).isEmpty());
    }

    @Test
    public void aMerchantScansACouponsCodeAndRedeemsIt() throws Exception {
        backend.answer("coupon/user-list", COUPONS);
        backend.answer("coupon/confirm-info", "{\"ret\":0,\"data\":{\"user_coupon_id\":11,\"name\":\"满50减10\",\"user_get_status\":1,\"user\":{\"username\":\"小李\"}}}");
        backend.answer("coupon/confirm", "{\"ret\":0,\"data\":\"\"}");
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        firstPage(screen);
        // The scan button is in the activity's layout, not the fragment's, so the decor view is
        // searched.
        tap(screen.getWindow().getDecorView(), R.id.scan);
        Intent scan = Shadows.shadowOf(screen).getNextStartedActivity();
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();

        // Once the capture screen receives this code, it finishes and starts the confirm screen
        // with the code.
        QrScanner.give("qr-7788");
        assertTrue(camera.isFinishing());
        Intent confirm = Shadows.shadowOf(camera).getNextStartedActivity();
        ConfirmCouponActivity redeem = Robolectric.buildActivity(ConfirmCouponActivity.class, confirm).setup().get();
        BackendRule.idleUntil(() -> "满50减10".contentEquals(redeem.getMBinding().tvCouponName.getText()));
        // The scanned code is sent as the qr_key form field to fetch the coupon, and
        // user_get_status 1 shows the not-yet-redeemed label.
        assertEquals("qr-7788", BackendServer.lastRequest("coupon/confirm-info").form().get("qr_key"));
        assertEquals("小李", redeem.getMBinding().tvUserName.getText().toString());
        assertEquals("未核销", redeem.getMBinding().tvCouponStatus.getText().toString());

        redeem.getMBinding().btConfirmCoupon.performClick();
        BackendRule.idleUntil(redeem::isFinishing);
        // Redeeming sends the coupon id from the info answer together with the same qr_key, then
        // finishes the screen and toasts success.
        assertEquals("11", BackendServer.lastRequest("coupon/confirm").form().get("user_coupon_id"));
        assertEquals("qr-7788", BackendServer.lastRequest("coupon/confirm").form().get("qr_key"));
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCouponDetailLinkShowsTheUsersCoupon() throws Exception {
        backend.answer("coupon/user-view", "{\"ret\":0,\"data\":{\"user_coupon_id\":12,\"name\":\"奶茶券\",\"user_get_status\":2}}");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The link's scheme is the app_name_pinyin string resource, and user_coupon_id travels as
        // a query parameter to coupon/user-view.
        ChannelUtils.handleUrl(app, app.getString(R.string.app_name_pinyin) + "://coupondetail?user_coupon_id=12", true, null, false);
        Intent link = Shadows.shadowOf(app).getNextStartedActivity();
        CouponDesActivity screen = Robolectric.buildActivity(CouponDesActivity.class, link).setup().get();
        BackendRule.idleUntil(() -> "奶茶券".contentEquals(screen.<TextView>findViewById(R.id.tv_coupon_name).getText()));
        assertEquals("12", BackendServer.lastRequest("coupon/user-view").query.get("user_coupon_id"));
        // user_get_status 2 in the answer shows the redeemed label.
        assertEquals("已核销", screen.<TextView>findViewById(R.id.tv_coupon_status).getText().toString());
    }

    @Test
    public void theHistoryOpensOnTheUsedCoupons() throws Exception {
        backend.answer("coupon/user-list", COUPONS);
        backend.answer("coupon/user-record", "{\"ret\":0,\"data\":[{\"user_coupon_id\":9,\"name\":\"已用的券\"}]}");
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        tap(firstPage(screen).getView(), R.id.tv_history);
        Intent history = Shadows.shadowOf(screen).getNextStartedActivity();
        CouponHistoryActivity records = Robolectric.buildActivity(CouponHistoryActivity.class, history).setup().get();
        // Waits for three things: the record request, the attached first fragment, and the record
        // row bound into that fragment's list.
        BackendRule.idleUntil(() -> BackendServer.lastRequest("coupon/user-record") != null && !records.getSupportFragmentManager().getFragments().isEmpty()
                && names(records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_coupon)).contains("已用的券"));
        // the first tab (used coupons) asks for status 2
        boolean usedAsked = false;
        for (BackendServer.Request request : BackendServer.requests()) {
            usedAsked |= request.path.endsWith("coupon/user-record") && "2".equals(request.query.get("status"));
        }
        assertTrue(usedAsked);

        // the list stopped at its end asks for the next page, as the coupon list does
        backend.answer("coupon/user-record", "{\"ret\":0,\"data\":[{\"user_coupon_id\":8,\"name\":\"第二页的券\"}]}");
        RecyclerView used = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_coupon);
        // A small scroll, then a second of looper time, lets the scroll settle at the list's end
        // so the next-page request fires.
        used.smoothScrollBy(0, 10);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BackendRule.idleUntil(() -> names(used).contains("第二页的券"));
        // The second page is requested as page 2. The first page's row is still shown, so pages
        // are appended rather than replaced.
        assertEquals("2", BackendServer.lastRequest("coupon/user-record").query.get("page"));
        assertTrue(names(used).contains("已用的券"));
    }
}
