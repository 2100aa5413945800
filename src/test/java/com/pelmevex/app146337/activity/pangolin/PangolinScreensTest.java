/*
 * Starts each content screen with no extras and reads what it lists from the VideoManager and
 * NovelManager singletons, which the test fills beforehand. The rows helper finds the RecyclerView
 * either directly in the container or as the root view of the fragment placed there. It lays the
 * list out at a fixed size so its row views exist, then reads one TextView per row. Empty data
 * leaves the screen's loading view showing instead of rows.
 */
package com.pelmevex.app146337.activity.pangolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import novel.NovelManager;
import novel.NovelRecord;
import video.VideoManager;

/** The Pangolin content screens, started as their link handlers start them (no extras), show the SDK's content. */
@RunWith(RobolectricTestRunner.class)
public class PangolinScreensTest {

    /**
     * Builds the smallest video maps the screens read, each holding only a title key, in the order
     * given.
     */
    private static List<Map<String, Object>> videos(String... titles) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String title : titles) {
            Map<String, Object> video = new HashMap<>();
            video.put("title", title);
            list.add(video);
        }
        return list;
    }

    /** The rows of the list the screen shows in its container. */
    private static List<String> rows(AppCompatActivity activity, int container) {
        // Idling first lets any fragment transaction or adapter update posted during setup finish
        // before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View found = activity.findViewById(container);
        // Some screens put the list in the container view itself and others in a fragment added to
        // it; both cases are handled.
        RecyclerView list = found instanceof RecyclerView ? (RecyclerView) found
                : (RecyclerView) activity.getSupportFragmentManager().findFragmentById(container).getView();
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind its child rows. Only
        // rows that fit in that size are read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row is either a plain TextView or a layout holding tv_novel_name, as the novel
            // record list uses.
            TextView text = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.tv_novel_name);
            rows.add(String.valueOf(text.getText()));
        }
        return rows;
    }

    @Test
    public void gridVideosShowOrTheEmptyView() {
        // The data is set on the singleton before the screen is built, since the screen reads it
        // at startup.
        VideoManager.getInstance().setVideos(Collections.<Map<String, Object>>emptyList());
        PangolinGridVideoActivity empty = Robolectric.buildActivity(PangolinGridVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(empty.mLoadingView.isShowing());

        VideoManager.getInstance().setVideos(videos("Falls", "Harbour"));
        PangolinGridVideoActivity activity = Robolectric.buildActivity(PangolinGridVideoActivity.class).setup().get();
        assertEquals(Arrays.asList("Falls", "Harbour"), rows(activity, R.id.grid_frame));
        assertFalse(activity.mLoadingView.isShowing());
    }

    @Test
    public void fullScreenVideosShow() {
        VideoManager.getInstance().setVideos(videos("Falls"));
        PangolinFullVideoActivity activity = Robolectric.buildActivity(PangolinFullVideoActivity.class).setup().get();
        assertEquals(Collections.singletonList("Falls"), rows(activity, R.id.draw_style1_frame));
    }

    @Test
    public void collectedVideosShow() {
        VideoManager.getInstance().setCollectedVideos(videos("Kept"));
        UserCollectVideoActivity activity = Robolectric.buildActivity(UserCollectVideoActivity.class).setup().get();
        assertEquals(Collections.singletonList("Kept"), rows(activity, R.id.layout2));
    }

    @Test
    public void readRecordShowsTheBooksReadOrTheEmptyView() {
        // No read record has been added at this point in the test, so the list is empty.
        NovelReadRecordActivity empty = Robolectric.buildActivity(NovelReadRecordActivity.class).setup().get();
        assertTrue(empty.mLoadingView.isShowing());

        NovelManager.getInstance().addReadRecord(new NovelRecord("b1", "River Town", "https://img.example/b1.jpg"));
        NovelReadRecordActivity activity = Robolectric.buildActivity(NovelReadRecordActivity.class).setup().get();
        assertEquals(Collections.singletonList("River Town"), rows(activity, R.id.rv_novel_record));
        assertFalse(activity.mLoadingView.isShowing());
    }
}
