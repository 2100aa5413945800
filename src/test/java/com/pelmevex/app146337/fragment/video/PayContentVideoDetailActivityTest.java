/*
 * Robolectric tests for the paid video detail screen, run against a local backend that the
 * BackendRule field controls. Each test first queues canned JSON answers for endpoints such as
 * video/view, video/ping and video/reply. It then opens the screen the way the video list does,
 * taps views, and checks two things: the requests BackendServer recorded, and what the screen's
 * fields show. page() builds the video/view answer so that the paid and bought flags can vary
 * between tests. Between taps the main looper is idled for two seconds, because the screen's click
 * listeners drop repeats that come within a second.
 */
package com.pelmevex.app146337.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.wangjing.dbhelper.model.UserDataEntity;

@RunWith(RobolectricTestRunner.class)
public class PayContentVideoDetailActivityTest {
    /**
     * Answers registered on this rule are what the screen's network calls receive, so each test
     * registers them before it opens the screen.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Builds the first-page answer. It has one head block of type 121 holding video 5, priced
     * 9.90, with like_num "0". It has one feed block of type 3 holding comment 71, plus share data
     * and the cursor "c2". needPay and isBuy are spliced in unquoted as JSON numbers. For example,
     * page(1, 0) gives a paid video that is not yet bought, and page(1, 1) gives the same video
     * already bought.
     */
    private static String page(int needPay, int isBuy) {
        return "{\"ret\":0,\"text\":\"\",\"data\":{"
                + "\"head\":[{\"type\":121,\"line\":0,\"data\":{\"items\":[{\"id\":5,\"title\":\"付费课程第一讲\",\"description\":\"课程简介\","
                + "\"view_num\":\"12\",\"reply_num\":\"3\",\"like_num\":\"0\",\"is_like\":false,\"url\":\"\","
                + "\"video_url\":\"https://video.invalid/5.mp4\",\"need_pay\":" + needPay + ",\"is_buy\":" + isBuy + ",\"price\":\"9.90\"}]}}],"
                + "\"feed\":[{\"type\":3,\"line\":0,\"data\":{\"id\":71,\"username\":\"小王\",\"content\":\"讲得很清楚\",\"reply_num\":\"0\",\"items\":[]}}],"
                + "\"ext\":{\"share\":{\"title\":\"付费课程第一讲\",\"url\":\"https://site.invalid/v/5\",\"desc\":\"课程简介\"}},"
                + "\"cursors\":\"c2\"}}";
    }

    /** Opens the screen the way the video list does and waits for the first page. */
    private PayContentVideoDetailActivity open() throws Exception {
        // A plain Activity plays the list's part, so the Intent that naveToActivity builds is
        // exactly the one the screen is created from.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        PayContentVideoDetailActivity.naveToActivity(list, "5");
        // The started Intent is only recorded by Robolectric, not run, so the screen is built from
        // it by hand and keeps its extras, such as the id "5".
        Intent started = Shadows.shadowOf(list).getNextStartedActivity();
        PayContentVideoDetailActivity screen = Robolectric.buildActivity(PayContentVideoDetailActivity.class, started).setup().get();
        // videoInfo stays null until a video/view answer has been applied, so this waits for the
        // first page and not just for setup.
        BackendRule.idleUntil(() -> screen.videoInfo != null);
        // past NoDoubleClickListener's one-second window
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return screen;
    }

    @Test
    public void showsTheVideoAndItsCommentsFromTheServer() throws Exception {
        // The answer must be queued before open(), because the first request goes out while the
        // screen is being set up.
        backend.answer("video/view", page(0, 0));
        PayContentVideoDetailActivity screen = open();

        BackendServer.Request request = BackendServer.lastRequest("video/view");
        // The first page asks with the id taken from the Intent and cursors "0"; the "c2" from the
        // answer is kept in screen.cursors for the next page.
        assertEquals("5", request.query.get("id"));
        assertEquals("0", request.query.get("cursors"));
        assertEquals("付费课程第一讲", screen.titleView.getText().toString());
        assertEquals("12", screen.viewCountView.getText().toString());
        assertEquals("3", screen.commentCountView.getText().toString());
        // A like count of "0" is shown as the word 点赞 instead of the number.
        assertEquals("点赞", screen.praiseCountView.getText().toString());
        assertEquals(View.VISIBLE, screen.playView.getVisibility());
        assertEquals("c2", screen.cursors);
        // The single feed entry becomes exactly one comment adapter, and that adapter carries the
        // entry's content.
        assertEquals(1, screen.adapter.findAdaptersByType(com.pelmevex.app146337.wedgit.video.VideoCommentAdapter.class).size());
        assertEquals("讲得很清楚", screen.adapter.findAdaptersByType(com.pelmevex.app146337.wedgit.video.VideoCommentAdapter.class).get(0).getReplyEntity().getContent());
        assertNotNull(screen.shareInfo);
    }

    @Test
    public void likingSendsTheVideoAndShowsTheNewCount() throws Exception {
        backend.answer("video/view", page(0, 0));
        // The like answer returns the new count, which the screen copies into praiseCountView.
        backend.answer("video/ping", "{\"ret\":0,\"data\":{\"like_num\":\"1\"}}");
        PayContentVideoDetailActivity screen = open();

        screen.praiseBar.performClick();
        // Waits until is_like has flipped to true, which happens only once the ping answer has
        // been handled.
        BackendRule.idleUntil(() -> screen.videoInfo.getIs_like());

        // The video id goes to video/ping as a form field, not in the query.
        assertEquals("5", BackendServer.lastRequest("video/ping").form().get("id"));
        assertEquals("1", screen.praiseCountView.getText().toString());

        // A second answer, with the count back at "0", is queued for the unlike tap; the
        // two-second idle lets the tap past the double-click guard.
        backend.answer("video/ping", "{\"ret\":0,\"data\":{\"like_num\":\"0\"}}");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.praiseBar.performClick();
        BackendRule.idleUntil(() -> !screen.videoInfo.getIs_like());
        // Back at zero likes, the label word returns in place of a count.
        assertEquals("点赞", screen.praiseCountView.getText().toString());
    }

    @Test
    public void aFailedFirstPageShowsTheFailedStateAndATapLoadsItAgain() throws Exception {
        // A ret of 1 is an error answer, so the first page fails and the loading view shows its
        // failed state.
        backend.answer("video/view", "{\"ret\":1,\"text\":\"服务繁忙\"}");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        PayContentVideoDetailActivity.naveToActivity(list, "5");
        // The screen is built by hand rather than through open(), because open() waits for
        // videoInfo, which this failing page never sets.
        PayContentVideoDetailActivity screen = Robolectric.buildActivity(PayContentVideoDetailActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        BackendRule.idleUntil(() -> screen.mLoadingView.isFailedShowing());

        // The good answer replaces the error before the retry tap, so the retried request receives
        // a full page.
        backend.answer("video/view", page(0, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Child 1 of the loading view is the view that starts the reload when tapped.
        screen.mLoadingView.getChildAt(1).performClick();
        BackendRule.idleUntil(() -> screen.videoInfo != null);
        assertEquals("付费课程第一讲", screen.titleView.getText().toString());
    }

    @Test
    public void anUnboughtPaidVideoDoesNotPlayAndItsBuyButtonAsksForLoginFirst() throws Exception {
        // need_pay 1 with is_buy 0 locks playback behind the price.
        backend.answer("video/view", page(1, 0));
        PayContentVideoDetailActivity locked = open();

        assertEquals(View.VISIBLE, locked.playView.payTipView.getVisibility());
        assertTrue(locked.playView.payTipView.getText().toString().contains("9.90"));
        // With the video locked, a tap on the cover does not start playback, so the video view
        // stays gone.
        locked.playView.coverView.performClick();
        assertEquals(View.GONE, locked.playView.videoView.getVisibility());
        locked.playView.buyView.performClick();
        // No user is logged in, so the buy button opens LoginActivity instead of a payment.
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(locked).getNextStartedActivity().getComponent().getClassName());

        // Opening again with is_buy 1 hides the pay tip, and a tap on the cover then shows the
        // video view.
        backend.answer("video/view", page(1, 1));
        PayContentVideoDetailActivity bought = open();
        assertEquals(View.GONE, bought.playView.payTipView.getVisibility());
        bought.playView.coverView.performClick();
        assertEquals(View.VISIBLE, bought.playView.videoView.getVisibility());
    }

    @Test
    public void commentingAsksForLoginThenSendsTheCommentAndListsItFirst() throws Exception {
        backend.answer("video/view", page(0, 0));
        // The reply answer carries the new total reply_num "4" and the saved comment, which the
        // screen adds to its list.
        backend.answer("video/reply", "{\"ret\":0,\"data\":{\"id\":88,\"reply_num\":\"4\",\"reply\":"
                + "{\"id\":88,\"username\":\"我\",\"content\":\"我也来说两句\",\"reply_num\":\"0\"}}}");
        PayContentVideoDetailActivity screen = open();

        // With no user yet, tapping the comment bar opens LoginActivity instead of the comment
        // box.
        screen.commentLayout.performClick();
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A user with uid 9 set on UserManager makes the second tap count as logged in.
        UserDataEntity user = new UserDataEntity();
        user.setUid(9);
        UserManager.getInstance().setUser(user);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.commentLayout.performClick();
        // Lets the posted work that shows the comment box run before its views are used.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        VideoCommentView box = screen.commentView;
        box.editText.setText("我也来说两句");
        box.sendButton.performClick();
        // The comment count changes only once the reply answer has been applied, so this waits for
        // "4".
        BackendRule.idleUntil(() -> "4".equals(screen.commentCountView.getText().toString()));

        java.util.Map<String, String> form = BackendServer.lastRequest("video/reply").form();
        // side_id carries the video's id, and reply_id goes as "0" for a comment typed into the
        // bottom box.
        assertEquals("5", form.get("side_id"));
        assertEquals("0", form.get("reply_id"));
        assertEquals("我也来说两句", form.get("content"));
        java.util.List<com.pelmevex.app146337.wedgit.video.VideoCommentAdapter> comments =
                screen.adapter.findAdaptersByType(com.pelmevex.app146337.wedgit.video.VideoCommentAdapter.class);
        // The new comment is placed before the one from the first page, giving two adapters with
        // the new one at index 0.
        assertEquals(2, comments.size());
        assertEquals("我也来说两句", comments.get(0).getReplyEntity().getContent());
    }

    @Test
    public void theShareSheetOfAPaidVideoOffersNoThreadCollect() throws Exception {
        backend.answer("video/view", page(0, 0));
        PayContentVideoDetailActivity screen = open();
        // The share sheet built for this video holds exactly one action, whose id is 2.
        screen.playView.shareView.performClick();
        assertTrue(screen.shareDialog.dialog.isShowing());
        assertEquals(java.util.Collections.singletonList(2), screen.shareDialog.actions.actionIds);
        screen.shareDialog.dialog.dismiss();
    }
}
