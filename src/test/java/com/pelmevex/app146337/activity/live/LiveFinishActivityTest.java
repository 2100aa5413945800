/*
 * Opens the streamer's end-of-live summary screen with intent extras and checks that each extra
 * lands in its text view and that the back button finishes the screen. The second case leaves out
 * the avatar, hot, look and gift extras, and the screen still builds and closes with only duration
 * and count.
 */
package com.pelmevex.app146337.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.pelmevex.app146337.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveFinishActivityTest {
    /**
     * Reads a view's text as a string; the cast assumes the id belongs to a TextView.
     */
    private static String text(LiveFinishActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theStreamerSeesTheSummaryOfTheLiveAndBackCloses() {
        // Every extra, counts included, is passed as a string.
        Intent intent = new Intent().putExtra("avatar", "https://img.example/a.png").putExtra("duration", "01:02:03")
                .putExtra("hot", "880").putExtra("look", "96").putExtra("gift", "12").putExtra("num", "7");
        LiveFinishActivity screen = Robolectric.buildActivity(LiveFinishActivity.class, intent).setup().get();

        assertEquals("01:02:03", text(screen, R.id.tv_duration));
        assertEquals("880", text(screen, R.id.tv_hot));
        assertEquals("96", text(screen, R.id.tv_look));
        assertEquals("12", text(screen, R.id.tv_gift));
        // The "num" extra of 7 appears inside a sentence in tv_tips rather than on its own.
        assertEquals("这是您的第7次直播", text(screen, R.id.tv_tips));

        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aStreamerWithoutAnAvatarStillSeesTheSummaryAndBackCloses() {
        // Only duration and the live count are given, so the avatar load and the other counts have
        // nothing to show.
        Intent intent = new Intent().putExtra("duration", "00:10:00").putExtra("num", "2");
        LiveFinishActivity screen = Robolectric.buildActivity(LiveFinishActivity.class, intent).setup().get();

        assertEquals("00:10:00", text(screen, R.id.tv_duration));
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
