/*
 * Checks that a touch down and up at the same instant on RecordVideoActivity takes a photo rather
 * than a video. Camera and audio permissions are granted first, the screen gets a second of
 * main-looper time to start, and after the tap the preview image is shown. Tapping choose starts
 * PaiPublishActivity with the content extra passed through, adds the photo path to MyApplication's
 * selected-image list, and closes the recorder.
 */
package com.pelmevex.app146337.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Pai.PaiPublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RecordVideoActivityTest {
    @Test
    public void aShortTapTakesAPhotoThatChooseHandsToThePublishScreen() {
        // Granted before the activity is built, so permission checks made while it is created
        // already pass.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordVideoActivity.class).putExtra("content", "海边");
        RecordVideoActivity screen = Robolectric.buildActivity(RecordVideoActivity.class, intent).setup().get();
        // One second of looper time lets delayed startup work run before the first touch.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View record = screen.findViewById(R.id.rl_record);
        long now = SystemClock.uptimeMillis();
        // Down and up share the same timestamp, so the press lasts zero milliseconds.
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imv_display).getVisibility());

        screen.findViewById(R.id.imv_choose).performClick();
        Intent publish = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(PaiPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("海边", publish.getStringExtra("content"));
        // The list is application-wide and may hold earlier entries, so only its last element is
        // checked.
        assertTrue(MyApplication.getmSeletedImg().get(MyApplication.getmSeletedImg().size() - 1).endsWith("IMG.jpg"));
        assertTrue(screen.isFinishing());
    }
}
