/*
 * Tests the screen that lists recorded videos from the video service's folder. An empty file is
 * created there, and the activity is built with a "content" extra. The test checks that tapping a
 * row in normal mode starts the publish screen with the file path and the text. It also checks
 * that the publish screen shows that path, and that after the toolbar's edit toggle the same tap
 * deletes the file instead.
 */
package com.pelmevex.app146337.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.service.VideoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TempVideoActivityTest {
    @Test
    public void aRecordedVideoIsPublishedWithTheTextOrDeletedInEditMode() throws Exception {
        // The file only has to exist in the folder the screen lists; its name is what the first
        // grid row shows.
        File video = new File(VideoService.getFolder(RuntimeEnvironment.getApplication()), "v1.mp4");
        video.createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TempVideoActivity.class).putExtra("content", "周末去爬山");
        TempVideoActivity screen = Robolectric.buildActivity(TempVideoActivity.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // Measure and layout at 1080x1920 make the grid create its child rows, so getChildAt(0) is
        // not null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertEquals("v1.mp4", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        grid.getChildAt(0).performClick();
        // getNextStartedActivity takes the intent the screen started, which carries the path as
        // "origin_path" and the forwarded "content" text.
        Intent publish = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(PaiPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(video.getPath(), publish.getStringExtra("origin_path"));
        assertEquals("周末去爬山", publish.getStringExtra("content"));
        // The publish screen is built from the captured intent, so the path reaches filesView
        // through the same extras a real launch uses.
        PaiPublishActivity publishScreen = Robolectric.buildActivity(PaiPublishActivity.class, publish).setup().get();
        assertEquals(video.getPath(), publishScreen.filesView.getText().toString());

        TextView edit = screen.findViewById(R.id.tool_right);
        // In edit mode the toggle's label switches to the done text, and the next row tap deletes
        // the file rather than starting a publish.
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        grid.getChildAt(0).performClick();
        assertFalse(video.exists());
    }
}
