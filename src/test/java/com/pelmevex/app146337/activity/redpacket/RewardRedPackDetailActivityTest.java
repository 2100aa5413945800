/*
 * Checks RewardRedPackDetailActivity opened from the intent its own navToActivity builds. open
 * calls navToActivity with a callback that appends to a list, takes the started intent and builds
 * the activity through setup, so each test sees the screen after it has resumed. The tests cover
 * three layouts. The first is the normal award layout, with its link to the packet records and the
 * callback fired on destroy. The second is the layout for status 7, whose share tap leads to
 * LoginActivity because no user is set in this class. The third is a story of two images shown on
 * a banner inside MoveGroupView, which starts opened and is toggled shut.
 */
package com.pelmevex.app146337.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.My.RedPacketListActivity;
import com.qfui.banner.indicator.NormalIndicator;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.wangjing.utilslibrary.ActivityStackUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardRedPackDetailActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityStackUtils.init(app);
    }

    /** Opens the screen the way navToActivity does and returns it with the detail filled in. */
    private ActivityController<RewardRedPackDetailActivity> open(EnvelopeDetail detail, List<String> reported) {
        // reported::add is the listener, so anything the screen reports is appended to the
        // caller's list in order.
        RewardRedPackDetailActivity.navToActivity(app, detail, reported::add);
        Intent sent = Shadows.shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(RewardRedPackDetailActivity.class, sent).setup();
    }

    /**
     * Only the url is set; the rest of the image stays at defaults.
     */
    private static EnvelopeDetail.MyImage image(String url) {
        EnvelopeDetail.MyImage image = new EnvelopeDetail.MyImage();
        image.url = url;
        return image;
    }

    @Test
    public void showsTheMoneyWonLeadsToTheRecordsAndReportsWhenClosed() {
        EnvelopeDetail detail = new EnvelopeDetail();
        detail.setAward_name("8.88");
        detail.setAward_name_unit("元");
        detail.setBrand_name("街角小店");
        detail.setPacketName("开业红包");
        List<String> reported = new ArrayList<>();
        ActivityController<RewardRedPackDetailActivity> controller = open(detail, reported);
        RewardRedPackDetailActivity screen = controller.get();

        // Amount and unit are joined with no space: "8.88" plus "元".
        assertEquals("8.88元", ((TextView) screen.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("街角小店", ((TextView) screen.findViewById(R.id.tv_brand_name)).getText().toString());
        assertEquals("开业红包", ((TextView) screen.findViewById(R.id.tv_brand_desc)).getText().toString());
        // In the normal status both the history row and the expiry notice are hidden; only status
        // 7 below shows the notice.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_history).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_expire).getVisibility());

        screen.findViewById(R.id.tv_go_to_account).performClick();
        Intent records = Shadows.shadowOf(screen).getNextStartedActivity();
        assertNotNull(records);
        assertEquals(RedPacketListActivity.class.getName(), records.getComponent().getClassName());
        // -1 as the default makes a missing extra fail, so the records screen must get an explicit
        // type 0.
        assertEquals(0, records.getIntExtra("type", -1));

        controller.destroy();
        // A list of exactly one empty string proves the callback fired once on destroy and passed
        // an empty string.
        assertEquals(Arrays.asList(""), reported);
    }

    @Test
    public void anExpiredPacketShowsOnlyTheNoticeAndTheWalletNeedsALogin() {
        EnvelopeDetail detail = new EnvelopeDetail();
        detail.setStatus(7);
        detail.setAward_name("1.00");
        RewardRedPackDetailActivity screen = open(detail, new ArrayList<>()).get();

        assertEquals(View.GONE, screen.findViewById(R.id.tv_money).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_go_to_account).getVisibility());
        TextView expire = screen.findViewById(R.id.tv_expire);
        assertEquals(View.VISIBLE, expire.getVisibility());
        // The actual text is the failure message, so a mismatch shows what the notice said.
        assertTrue(expire.getText().toString(), expire.getText().toString().contains("红包记录"));

        screen.findViewById(R.id.iv_share).performClick();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aStoryOpensOnItsBannerAndTheBrandBarClosesItOverTheCover() {
        EnvelopeDetail detail = new EnvelopeDetail();
        detail.setStory_type(2);
        detail.setStory_items(Arrays.asList(image("http://127.0.0.1/a.png"), image("http://127.0.0.1/b.png")));
        detail.setStory_title("我们的故事");
        RewardRedPackDetailActivity screen = open(detail, new ArrayList<>()).get();

        NormalIndicator indicator = screen.findViewById(R.id.indicator_item_headline);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(2, indicator.getCount());
        // A story makes the screen open with the mover opened and the brand bar hidden, before any
        // touch.
        assertTrue(screen.moveGroupView.isOpened());
        assertEquals(View.GONE, screen.rlBrandName.getVisibility());

        screen.moveGroupView.toggle();
        // Runs the main looper 50 ms past the slide time, so the closing animation ends and its
        // end state is in place.
        ShadowLooper.idleMainLooper(MoveGroupView.SLIDE_MILLIS + 50, TimeUnit.MILLISECONDS);
        assertTrue(!screen.moveGroupView.isOpened());
        assertEquals(View.VISIBLE, screen.rlBrandName.getVisibility());
        // Closing restores the background picture and the bottom body to full opacity.
        assertEquals(1f, screen.ivPicBg.getAlpha(), 0.01f);
        assertEquals(1f, screen.llBottomBody.getAlpha(), 0.01f);
    }
}
