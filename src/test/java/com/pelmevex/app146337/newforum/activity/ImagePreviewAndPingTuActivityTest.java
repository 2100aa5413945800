/*
 * Tests the picture preview screen and its collage mode through the screen's own onViewClicked and
 * view fields. open() builds attachments with local paths and chosen types, and starts the screen
 * through navToActivity with a callback. The callback stores the returned list in result and the
 * layout code in resultType. Tapping tvPingtu toggles the collage candidates. Tapping tvFinish
 * fires the callback and finishes the screen, so every test ends with it before reading the
 * fields.
 */
package com.pelmevex.app146337.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The pictures' preview and collage: the chosen layout and the pictures in its order go back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewAndPingTuActivityTest {
    /**
     * Both fields stay null until tvFinish makes the screen call back.
     */
    private List<CommonAttachEntity> result;
    private String resultType;

    /**
     * An empty attachType means the post has no saved collage layout.
     */
    private ImagePreviewAndPingTuActivity open(int... types) {
        return open("", pictures(types));
    }

    /**
     * Item i gets the path /sdcard/p{i}.jpg and the type given at position i; in these tests type
     * 0 is a picture and type 2 a video.
     */
    private static List<CommonAttachEntity> pictures(int... types) {
        List<CommonAttachEntity> pictures = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            CommonAttachEntity attach = new CommonAttachEntity();
            attach.url = "/sdcard/p" + i + ".jpg";
            attach.type = types[i];
            pictures.add(attach);
        }
        return pictures;
    }

    /** The pictures, with the post's saved collage layout attachType. */
    private ImagePreviewAndPingTuActivity open(String attachType, List<CommonAttachEntity> pictures) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePreviewAndPingTuActivity.navToActivity(host, pictures, 0, attachType, (list, type) -> {
            result = list;
            resultType = type;
        });
        ImagePreviewAndPingTuActivity activity = Robolectric.buildActivity(ImagePreviewAndPingTuActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Idles a second so work posted during setup has run before the first click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void aCollageLayoutIsChosenAndItsPicturesGoBack() {
        ImagePreviewAndPingTuActivity activity = open(0, 0, 0);

        // With three pictures, the collage widget shows three children and layout "1" is picked in
        // advance.
        activity.onViewClicked(activity.tvPingtu);
        assertEquals(View.VISIBLE, activity.pingtu_widget.getVisibility());
        assertEquals(3, activity.pingtu_widget.getChildCount());
        assertEquals("1", activity.attach_type);
        // The candidate list is laid out at exactly 720 by 200 so its item views exist; child 2 is
        // the third candidate.
        activity.pingtu_model_recycle.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        activity.pingtu_model_recycle.layout(0, 0, 720, 200);
        activity.pingtu_model_recycle.getChildAt(2).findViewById(com.pelmevex.app146337.R.id.item_image).performClick();
        activity.onViewClicked(activity.tvFinish);

        // Picking the third candidate returns layout "3", with the three pictures still in their
        // original order.
        assertEquals("3", resultType);
        assertEquals(3, result.size());
        assertEquals("/sdcard/p0.jpg", result.get(0).url);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSavedLayoutThatNoCandidateHasFallsBackToTheFirst() {
        // Layout "4" is not among the candidates offered for three pictures, so the first
        // candidate, "1", is used.
        ImagePreviewAndPingTuActivity activity = open("4", pictures(0, 0, 0));

        activity.onViewClicked(activity.tvPingtu);
        assertEquals(3, activity.pingtu_widget.getChildCount());
        activity.onViewClicked(activity.tvFinish);

        assertEquals("1", resultType);
        assertEquals(3, result.size());
    }

    @Test
    public void leavingTheCollageReturnsThePicturesAsTheyAre() {
        // The same picture twice, as two attachments.
        List<CommonAttachEntity> pictures = pictures(0, 0);
        // The two attachments share a path but differ by name, so the check on the name shows that
        // the second one keeps its own entry.
        pictures.get(1).url = pictures.get(0).url;
        pictures.get(1).name = "b";
        ImagePreviewAndPingTuActivity activity = open("", pictures);
        // Tapping tvPingtu twice turns the collage on and off again, so the result has layout "0"
        // and the pictures unchanged.
        activity.onViewClicked(activity.tvPingtu);
        activity.onViewClicked(activity.tvPingtu);
        activity.onViewClicked(activity.tvFinish);

        assertEquals("0", resultType);
        assertEquals(2, result.size());
        assertEquals("b", result.get(1).name);
    }

    @Test
    public void aVideoMakesNoCollageAndDeleteRemovesThePicture() {
        // A picture followed by a video; the type-2 item blocks the collage with a toast, and the
        // widget stays gone.
        ImagePreviewAndPingTuActivity activity = open(0, 2);
        activity.onViewClicked(activity.tvPingtu);
        assertEquals("拼图不允许存在视频", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.pingtu_widget.getVisibility());

        // Delete removes the picture shown first, so only the type-2 item goes back.
        activity.onViewClicked(activity.ivDelete);
        activity.onViewClicked(activity.tvFinish);
        assertEquals(1, result.size());
        assertEquals(2, result.get(0).type);
    }
}
