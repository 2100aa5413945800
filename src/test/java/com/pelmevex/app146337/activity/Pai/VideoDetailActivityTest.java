/*
 * Tests the video detail feed. openFeed answers the feed endpoint with the example JSON from test
 * resources and launches the screen with link-style extras. It records the screen in the static
 * opened list and waits until the loading view is hidden and row 0 is bound. row idles the main
 * looper before asking the RecyclerView for a holder at a position. The tests check which query
 * parameters the extras, a VIEW link and a side link produce, what the first row shows, and that
 * the shared player singleton received the first video's URL and is playing. The helpers are
 * public and static, so other test classes can call them.
 */
package com.pelmevex.app146337.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app146337.wedgit.video.ExpandTextView;
import com.qianfanyun.base.wedgit.playvideo.PlayMedia3Util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** The screens openFeed opened (a test finishes them, so the next test's screen is the top one). */
    public static final java.util.List<VideoDetailActivity> opened = new java.util.ArrayList<>();

    /** The example backend's feed: a pai video, an ad row and a thread video. */
    public static String exampleFeed() throws Exception {
        // The path is relative to the process working directory; if tests run from elsewhere,
        // readAllBytes throws an IOException.
        return new String(Files.readAllBytes(Paths.get("src/test/resources/example-backend/pai/video-detail-list.json")), StandardCharsets.UTF_8);
    }

    /** Opens the feed from a link's extras (as SmallVideosUrlHandler puts them) and waits for it. */
    public static VideoDetailActivity openFeed(BackendRule backend) throws Exception {
        backend.answer("pai/video-detail-list", exampleFeed());
        // These extras map to the query the first test checks: mode 2 gives "2", first_target_id
        // "55" gives target_id "55", first_relate_id 7 gives relate_id "7", and SCENARIO "home"
        // gives scenario "home".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("mode", 2).putExtra("first_target_type", 2).putExtra("first_target_id", "55")
                .putExtra("first_relate_id", 7).putExtra("mCursor", "0").putExtra("SCENARIO", "home");
        VideoDetailActivity screen = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        // The screen is recorded before waiting. Nothing shown clears this list, so it grows with
        // each call in the same JVM.
        opened.add(screen);
        // Both conditions are needed: the loading view can hide before the adapter has bound row
        // 0. Each poll of row() idles the main looper again.
        BackendRule.idleUntil(() -> !screen.mLoadingView.isShowing() && row(screen, 0) != null);
        return screen;
    }

    public static NewDetailVideoAdapter.VideoViewHolder row(VideoDetailActivity screen, int position) {
        // Idling runs pending adapter updates and layout first. Without it,
        // findViewHolderForAdapterPosition can return null for a row that is about to be bound.
        // The cast throws if the holder at that position is of another type.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView feed = screen.findViewById(R.id.rv_video);
        return (NewDetailVideoAdapter.VideoViewHolder) feed.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void showsTheFeedThroughTheVideoAdapterAndPlaysTheFirstVideo() throws Exception {
        VideoDetailActivity screen = openFeed(backend);

        BackendServer.Request request = BackendServer.lastRequest("pai/video-detail-list");
        assertEquals("2", request.query.get("mode"));
        assertEquals("55", request.query.get("target_id"));
        assertEquals("7", request.query.get("relate_id"));
        assertEquals("home", request.query.get("scenario"));
        // Row 0 comes from the feed's first entry, the pai video.
        NewDetailVideoAdapter.VideoViewHolder first = row(screen, 0);
        assertTrue(((ExpandTextView) first.contentText).getText().toString().startsWith("江边的日落"));
        assertEquals("@小林", first.usernameText.getText().toString());
        assertEquals("12", first.likeCountText.getText().toString());
        assertEquals("江边公园", first.locationText.getText().toString());
        // PlayMedia3Util.INSTANCE is a single shared object, so its url and playing fields show
        // what the screen last asked it to play.
        assertEquals("https://video.example/55.mp4", PlayMedia3Util.INSTANCE.url);
        assertTrue(PlayMedia3Util.INSTANCE.playing);
    }

    @Test
    public void aViewLinkKeepsItsScenario() throws Exception {
        // An empty data array is enough here, because only the outgoing request is checked.
        backend.answer("pai/video-detail-list", "{\"ret\":0,\"data\":[]}");
        // A VIEW intent with no extras: the scenario can only come from the URI's query, so
        // "share" proves the link is read.
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("app146337://smallvideos?scenario=share"))
                .setClass(RuntimeEnvironment.getApplication(), VideoDetailActivity.class);
        Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        BackendRule.idleUntil(() -> BackendServer.lastRequest("pai/video-detail-list") != null);
        assertEquals("share", BackendServer.lastRequest("pai/video-detail-list").query.get("scenario"));
    }

    @Test
    public void aSideLinkShowsThePaiAtTheHeadOfTheFeed() throws Exception {
        backend.answer("pai/video-detail-list", exampleFeed());
        // The side link goes through ChannelUtils.handleUrl. The started intent is read from the
        // application's shadow because no activity starts it.
        com.pelmevex.app146337.util.ChannelUtils.handleUrl(RuntimeEnvironment.getApplication(), "app146337://side?sid=55&scenario=share", true, null, false);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaiDetailActivity.class.getName(), intent.getComponent().getClassName());
        PaiDetailActivity screen = Robolectric.buildActivity(PaiDetailActivity.class, intent).setup().get();
        // opened holds VideoDetailActivity, so adding this screen compiles only if
        // PaiDetailActivity is a subclass of it.
        opened.add(screen);
        BackendRule.idleUntil(() -> row(screen, 0) != null);

        BackendServer.Request request = BackendServer.lastRequest("pai/video-detail-list");
        // The link's sid=55 becomes target_id "55" with target_type "2".
        assertEquals("2", request.query.get("target_type"));
        assertEquals("55", request.query.get("target_id"));
        assertEquals("share", request.query.get("scenario"));
        assertTrue(((ExpandTextView) row(screen, 0).contentText).getText().toString().startsWith("江边的日落"));
    }
}
