package com.pelmevex.app146337.activity.Pai;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void asksForTheFeedFromTheLinkedVideoAndShowsIt() throws Exception {
        backend.answer("pai/video-detail-list", "{\"ret\":0,\"data\":[{\"target_id\":55,\"target_type\":1,\"content\":\"江边的日落\"},"
                + "{\"target_id\":56,\"target_type\":1,\"content\":\"老街小吃\"}]}");
        // the extras SmallVideosUrlHandler puts for smallvideos?mode=2&target_type=1&target_id=55&relate_id=7&scenario=home
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("mode", 2).putExtra("first_target_type", 1).putExtra("first_target_id", "55")
                .putExtra("first_relate_id", 7).putExtra("mCursor", "0").putExtra("SCENARIO", "home");
        VideoDetailActivity screen = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        BackendRule.idleUntil(() -> !screen.mLoadingView.isShowing());

        BackendServer.Request request = BackendServer.lastRequest("pai/video-detail-list");
        assertEquals("2", request.query.get("mode"));
        assertEquals("1", request.query.get("target_type"));
        assertEquals("55", request.query.get("target_id"));
        assertEquals("7", request.query.get("relate_id"));
        assertEquals("home", request.query.get("scenario"));
        RecyclerView feed = screen.findViewById(R.id.rv_video);
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 1920);
        assertEquals(2, feed.getAdapter().getItemCount());
        assertEquals("江边的日落", ((TextView) feed.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aViewLinkKeepsItsScenario() throws Exception {
        backend.answer("pai/video-detail-list", "{\"ret\":0,\"data\":[]}");
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("app146337://smallvideos?scenario=share"))
                .setClass(RuntimeEnvironment.getApplication(), VideoDetailActivity.class);
        Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        BackendRule.idleUntil(() -> BackendServer.lastRequest("pai/video-detail-list") != null);
        assertEquals("share", BackendServer.lastRequest("pai/video-detail-list").query.get("scenario"));
    }
}
