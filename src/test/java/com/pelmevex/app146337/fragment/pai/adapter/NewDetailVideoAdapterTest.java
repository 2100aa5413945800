/*
 * Drives the rows of the short-video feed in VideoDetailActivity, opened through
 * VideoDetailActivityTest.openFeed with the example feed. Row 0 is a pai video (id 55, author 7);
 * threadRow reaches the thread video at position 1 (id 56, author 12). Tests act on a row with
 * synthetic touches or performClick. They then check PlayMedia3Util's playing and speed state, the
 * request BackendServer last recorded, or the next started activity. Several tests idle the main
 * looper, which moves Robolectric's clock, to step past the quick-click guard between clicks.
 * logout clears the user, lets 2 s of delayed main-looper work run and finishes every activity
 * listed in VideoDetailActivityTest.opened.
 */
package com.pelmevex.app146337.fragment.pai.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.DatingHomeActivity;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.TagDetailActivity;
import com.pelmevex.app146337.activity.Pai.RewardActivity;
import com.pelmevex.app146337.activity.Pai.VideoDetailActivity;
import com.pelmevex.app146337.activity.Pai.VideoDetailActivityTest;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.playvideo.PlayMedia3Util;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;

/** The short-video feed's row jobs, as VideoDetailActivity shows the example feed. */
@RunWith(RobolectricTestRunner.class)
public class NewDetailVideoAdapterTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void logout() {
        UserManager.getInstance().clearUser();
        // Delayed work posted by the last test gets up to 2 s to run before the screens are
        // finished.
        idle(2000);
        for (android.app.Activity activity : VideoDetailActivityTest.opened) {
            activity.finish();
        }
    }

    private static void login() {
        UserDataEntity user = new UserDataEntity();
        user.setUid(9);
        UserManager.getInstance().setUser(user);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void touch(View view, int action, long downTime) {
        // Arguments are down time, event time (now), action, x 100, y 100 and meta state 0. A
        // shared down time ties a gesture's down and up together.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 100, 100, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Down and up come at the same clock time, so this is a quick tap, not a press.
     */
    private static void tap(View view) {
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, down);
        touch(view, MotionEvent.ACTION_UP, down);
    }

    /** The thread video: the ad row before it leaves the feed, as the ad stand-in loads no ad. */
    private static NewDetailVideoAdapter.VideoViewHolder threadRow(VideoDetailActivity screen) throws Exception {
        RecyclerView feed = screen.findViewById(R.id.rv_video);
        // The first scroll brings row 1 into play. After the adapter settles at two items the
        // positions have shifted, so a second scroll makes sure row 1 is bound before it is
        // fetched.
        feed.scrollToPosition(1);
        BackendRule.idleUntil(() -> feed.getAdapter().getItemCount() == 2);
        feed.scrollToPosition(1);
        return VideoDetailActivityTest.row(screen, 1);
    }

    @Test
    public void aTapPausesAndResumesAndAPressHoldsDoubleSpeed() throws Exception {
        NewDetailVideoAdapter.VideoViewHolder row = VideoDetailActivityTest.row(VideoDetailActivityTest.openFeed(backend), 0);
        // Each tap here is followed by 500 ms of idling, unlike the 100 ms gap of the double-tap
        // test, so each acts alone: the first pauses and shows playImage, the second resumes.
        tap(row.videoView);
        idle(500);
        assertFalse(PlayMedia3Util.INSTANCE.playing);
        assertEquals(View.VISIBLE, row.playImage.getVisibility());
        tap(row.videoView);
        idle(500);
        assertTrue(PlayMedia3Util.INSTANCE.playing);

        long down = SystemClock.uptimeMillis();
        // A down with no up, held 1000 ms, counts as a long press. The speed goes to 2 and the
        // label reads "2.0X" until the up restores speed 1.
        touch(row.videoView, MotionEvent.ACTION_DOWN, down);
        idle(1000);
        assertEquals(2f, PlayMedia3Util.INSTANCE.speed, 0f);
        assertEquals("2.0X", row.speedText.getText().toString());
        touch(row.videoView, MotionEvent.ACTION_UP, down);
        assertEquals(1f, PlayMedia3Util.INSTANCE.speed, 0f);
    }

    @Test
    public void aDoubleTapLikesThePai() throws Exception {
        backend.answer("pai/like", "{\"ret\":0,\"data\":null}");
        login();
        NewDetailVideoAdapter.VideoViewHolder row = VideoDetailActivityTest.row(VideoDetailActivityTest.openFeed(backend), 0);
        // Two taps only 100 ms apart are a double tap, which posts pai/like with is_like 1 for pai
        // 55 and raises the row's count to 13.
        tap(row.videoView);
        idle(100);
        tap(row.videoView);
        BackendRule.idleUntil(() -> BackendServer.lastRequest("pai/like") != null);
        assertEquals("1", BackendServer.lastRequest("pai/like").form().get("is_like"));
        assertEquals("55", BackendServer.lastRequest("pai/like").form().get("id"));
        assertEquals("13", row.likeCountText.getText().toString());
    }

    @Test
    public void theLikeButtonLikesAPaiAndUnlikesAThread() throws Exception {
        backend.answer("pai/like", "{\"ret\":0,\"data\":null}");
        backend.answer("forum/ping", "{\"ret\":0,\"data\":{}}");
        VideoDetailActivity screen = VideoDetailActivityTest.openFeed(backend);
        NewDetailVideoAdapter.VideoViewHolder pai = VideoDetailActivityTest.row(screen, 0);
        // Without a user the like button starts LoginActivity and sends no request.
        pai.likeImage.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        login();
        com.wangjing.utilslibrary.ClickUtil.isFastClick(); // the quick-tap guard's clock starts anew with each test
        // After the guard call, a second of idling moves the clock past the guard's interval so
        // the next click counts.
        idle(1000);
        pai.likeImage.performClick();
        BackendRule.idleUntil(() -> BackendServer.lastRequest("pai/like") != null);
        assertEquals("1", BackendServer.lastRequest("pai/like").form().get("is_like"));

        // The thread row's tap goes to forum/ping instead of pai/like: type 0 with target_id 56.
        // Its count falls to 4, the unlike the test name describes.
        NewDetailVideoAdapter.VideoViewHolder thread = threadRow(screen);
        idle(1000);
        thread.likeImage.performClick();
        BackendRule.idleUntil(() -> BackendServer.lastRequest("forum/ping") != null);
        assertEquals("0", BackendServer.lastRequest("forum/ping").form().get("type"));
        assertEquals("56", BackendServer.lastRequest("forum/ping").form().get("target_id"));
        assertEquals("4", thread.likeCountText.getText().toString());
    }

    @Test
    public void followAsksForLoginThenFollowsTheAuthor() throws Exception {
        backend.answer("user/follow", "{\"ret\":0,\"data\":\"\"}");
        VideoDetailActivity screen = VideoDetailActivityTest.openFeed(backend);
        NewDetailVideoAdapter.VideoViewHolder row = VideoDetailActivityTest.row(screen, 0);
        row.followButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        login();
        row.followButton.performClick();
        // Waiting for the button to be enabled as well as for the request means the row has
        // handled the answer before its text is read as 已关注.
        BackendRule.idleUntil(() -> BackendServer.lastRequest("user/follow") != null && row.followButton.isEnabled());
        assertEquals("7", BackendServer.lastRequest("user/follow").form().get("uid"));
        assertEquals("1", BackendServer.lastRequest("user/follow").form().get("type"));
        assertEquals("已关注", row.followButton.getText().toString());
    }

    @Test
    public void aPaiTakesGiftsAndAThreadTakesRewards() throws Exception {
        login();
        VideoDetailActivity screen = VideoDetailActivityTest.openFeed(backend);
        // A pai's gift button opens a GiftDialog in the feed fragment's child manager, aimed at
        // author 7 and target 55.
        VideoDetailActivityTest.row(screen, 0).giftImage.performClick();
        idle(100);
        Fragment feed = screen.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        GiftDialog gift = (GiftDialog) feed.getChildFragmentManager().findFragmentByTag(GiftDialog.TAG);
        assertEquals(7, gift.getSource().getToUid());
        assertEquals(55, gift.getSource().getTargetId());

        // A thread's gift button instead starts RewardActivity, whose serialized RewardDataEntity
        // names author 12, thread 56 and target type 1.
        threadRow(screen).giftImage.performClick();
        Intent reward = shadowOf(screen).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), reward.getComponent().getClassName());
        RewardDataEntity data = (RewardDataEntity) reward.getSerializableExtra("data");
        assertEquals(12, data.getToUid());
        assertEquals(56, data.getTargetTid());
        assertEquals(1, data.getTargetType());
    }

    @Test
    public void aCommentSentFromTheListCountsOnTheRow() throws Exception {
        backend.answer("video/reply", "{\"ret\":0,\"data\":{\"id\":1}}");
        login();
        VideoDetailActivity screen = VideoDetailActivityTest.openFeed(backend);
        NewDetailVideoAdapter.VideoViewHolder row = VideoDetailActivityTest.row(screen, 0);
        row.replyImage.performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // The reply button opens an AlertDialog; its positive button brings up the
        // VideoCommentView fragment, found by that tag in the feed's child manager.
        list.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        Fragment feed = screen.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        VideoCommentView box = (VideoCommentView) feed.getChildFragmentManager().findFragmentByTag("VideoCommentView");
        box.editText.setText("真好看");
        box.sendButton.performClick();
        // Sending posts video/reply with side_id 55 and the typed text; the looper runs until the
        // row's reply count reads 4.
        BackendRule.idleUntil(() -> "4".equals(row.replyCountText.getText().toString()));
        assertEquals("55", BackendServer.lastRequest("video/reply").form().get("side_id"));
        assertEquals("真好看", BackendServer.lastRequest("video/reply").form().get("content"));
    }

    @Test
    public void theTopicTheAuthorAndThePlaceOpenTheirLinks() throws Exception {
        VideoDetailActivity screen = VideoDetailActivityTest.openFeed(backend);
        NewDetailVideoAdapter.VideoViewHolder row = VideoDetailActivityTest.row(screen, 0);
        assertEquals("日落", row.topicText.getText().toString());
        row.topicLayout.performClick();
        Intent topic = shadowOf(screen).getNextStartedActivity();
        assertEquals(TagDetailActivity.class.getName(), topic.getComponent().getClassName());
        // The tag id is passed as the string "03", so its leading zero is kept.
        assertEquals("03", topic.getStringExtra("tag_id"));
        row.usernameText.performClick();
        Intent author = shadowOf(screen).getNextStartedActivity();
        assertEquals(DatingHomeActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("7", author.getStringExtra("user_id"));

        String place = "geo:30.25,120.16?q=%E6%B1%9F%E8%BE%B9%E5%85%AC%E5%9B%AD";
        Intent geo = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(place));
        android.content.pm.ResolveInfo mapApp = new android.content.pm.ResolveInfo();
        mapApp.activityInfo = new android.content.pm.ActivityInfo();
        mapApp.activityInfo.packageName = "maps.example";
        mapApp.activityInfo.name = "maps.example.Map";
        // An activity is registered to resolve the geo intent so starting it succeeds. The started
        // intent's data must equal the place URI exactly as built.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(geo, mapApp);
        row.locationText.performClick();
        assertEquals(place, shadowOf(screen).getNextStartedActivity().getData().toString());
    }

    @Test
    public void aVideoWithoutAttachmentsIsShownWithoutTheFullScreenButton() throws Exception {
        // the thread video (56) comes without its attaches
        backend.answer("pai/video-detail-list", VideoDetailActivityTest.exampleFeed().replaceFirst("\"attaches\":\\[[^\\]]*56\\.mp4[^\\]]*\\],", ""));
        // The regex drops the one attaches array holding 56.mp4, with its trailing comma, so the
        // JSON stays valid and thread 56 has no attachments. This screen is built by hand with the
        // same feed request extras instead of through openFeed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("mode", 2).putExtra("first_target_type", 2).putExtra("first_target_id", "55").putExtra("mCursor", "0");
        VideoDetailActivity screen = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        // Recorded so logout finishes this screen too.
        VideoDetailActivityTest.opened.add(screen);
        // The looper runs until row 0 exists, meaning the feed answer has been shown.
        BackendRule.idleUntil(() -> VideoDetailActivityTest.row(screen, 0) != null);
        assertEquals(View.GONE, threadRow(screen).fullLookImage.getVisibility());
    }

    @Test
    public void fullScreenMovesTheVideoOverTheScreenAndBack() throws Exception {
        VideoDetailActivity screen = VideoDetailActivityTest.openFeed(backend);
        NewDetailVideoAdapter.VideoViewHolder row = VideoDetailActivityTest.row(screen, 0);
        assertEquals(View.VISIBLE, row.fullLookImage.getVisibility());
        idle(1000); // the no-double-click guard passes a first click only 1 s after the clock's start
        row.fullLookImage.performClick();
        // Full screen requests landscape, reparents bodyLayout into the window's content view and
        // hides bottomLayout.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        assertSame(screen.findViewById(android.R.id.content), row.bodyLayout.getParent());
        assertEquals(View.GONE, row.bottomLayout.getVisibility());
        // tinyImage undoes each step: portrait again, bodyLayout back in outerLayout and
        // bottomLayout visible.
        row.tinyImage.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertSame(row.outerLayout, row.bodyLayout.getParent());
        assertEquals(View.VISIBLE, row.bottomLayout.getVisibility());
    }
}
