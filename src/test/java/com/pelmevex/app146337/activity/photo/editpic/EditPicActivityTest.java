/*
 * Exercises the picture editor on real pixels. A generated bitmap is written as PNG to a temporary
 * folder and passed in the path extra. drag sends a four-event touch gesture given in view
 * fractions, and getResultBitmap is sampled at fixed pixels after doodle, crop, rotate and mosaic
 * steps. Saving reports the written file's path through the PicEditBridge listener.
 */
package com.pelmevex.app146337.activity.photo.editpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.photo.editpic.core.IMGMode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import bridge.PicEditBridge;

/**
 * NATIVE graphics mode makes Bitmap, Canvas and BitmapFactory run real drawing code, which the
 * pixel assertions depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPicActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A red 800x400 picture, opened in the editor as the router's callers open it (extra "path"). */
    private EditPicActivity open() throws Exception {
        Bitmap red = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        return open(red);
    }

    private EditPicActivity open(Bitmap red) throws Exception {
        // newFile fails if the name already exists in the folder, so each test can open only one
        // picture.
        File file = folder.newFile("red.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the colours read back match the bitmap as built.
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPicActivity.class).putExtra("path", file.getAbsolutePath());
        // visible() attaches the window so the image view gets a size, which drag needs to scale
        // its fractions.
        return Robolectric.buildActivity(EditPicActivity.class, intent).setup().visible().get();
    }

    /** A finger drag on the picture from (x1, y1) to (x2, y2), as fractions of the view. */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        float w = view.getWidth(), h = view.getHeight();
        // All events share down time t and are 10 ms apart: a down, a move to the midpoint, a move
        // to the end, and an up.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1 * w, y1 * h, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2 * w, (y1 + y2) / 2 * h, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x2 * w, y2 * h, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x2 * w, y2 * h, 0));
    }

    @Test
    public void doodlesUndoesAndSavesThePictureForItsOpener() throws Exception {
        EditPicActivity screen = open();
        List<String> saved = new ArrayList<>();
        PicEditBridge.Default.setListener(saved::add);

        screen.findViewById(R.id.tuya).performClick();
        assertEquals(IMGMode.DOODLE, screen.getBinding().imgView.getMode());
        assertEquals(View.VISIBLE, screen.getBinding().doodleLayout.getVisibility());
        drag(screen.getBinding().imgView, 0.1f, 0.5f, 0.9f, 0.5f);
        // Pixel (400, 200) is the centre of the 800x400 picture and lies on the stroke from 10% to
        // 90% of the width at mid-height, so it shows the default white doodle.
        assertEquals(Color.WHITE, screen.getBinding().imgView.getResultBitmap().getPixel(400, 200));
        screen.findViewById(R.id.btn_undo).performClick();
        assertEquals(Color.RED, screen.getBinding().imgView.getResultBitmap().getPixel(400, 200));
        drag(screen.getBinding().imgView, 0.1f, 0.5f, 0.9f, 0.5f);

        screen.findViewById(R.id.tv_last_finish).performClick();

        assertEquals(1, saved.size());
        assertTrue(screen.isFinishing());
        Bitmap written;
        try (java.io.InputStream in = new java.io.FileInputStream(saved.get(0))) {
            written = BitmapFactory.decodeStream(in);
        }
        assertNotNull(written);
        assertEquals(800, written.getWidth());
        int middle = written.getPixel(400, 200), corner = written.getPixel(20, 20);
        // Bounds rather than exact colours allow for blending at the stroke. The middle must be
        // high in green and blue, while the corner at (20, 20), off the stroke, stays red.
        assertTrue(Color.green(middle) > 200 && Color.blue(middle) > 200);
        assertTrue(Color.red(corner) > 200 && Color.green(corner) < 60);
    }

    @Test
    public void cropsRotatesAndGoesBackToTheOriginal() throws Exception {
        EditPicActivity screen = open();

        screen.findViewById(R.id.tv_club).performClick();
        assertEquals(IMGMode.CLIP, screen.getBinding().imgView.getMode());
        assertEquals(View.VISIBLE, screen.getBinding().clipLayout.getVisibility());
        assertEquals(View.GONE, screen.getBinding().bottomLayout.getVisibility());
        // The drag from the top-left corner to the middle of the bottom edge changes the crop
        // frame. The result is only checked to be narrower than 800 and not empty.
        drag(screen.getBinding().imgView, 0f, 0f, 0.5f, 1f);
        screen.findViewById(R.id.iv_club_finish).performClick();
        Bitmap cropped = screen.getBinding().imgView.getResultBitmap();
        assertTrue(cropped.getWidth() < 800 && cropped.getWidth() > 0);
        assertEquals(View.VISIBLE, screen.getBinding().bottomLayout.getVisibility());
        assertEquals(IMGMode.NONE, screen.getBinding().imgView.getMode());

        screen.findViewById(R.id.tv_club).performClick();
        screen.findViewById(R.id.iv_rotate).performClick();
        Bitmap turned = screen.getBinding().imgView.getResultBitmap();
        // A quarter turn swaps the width and height of the cropped result.
        assertEquals(cropped.getWidth(), turned.getHeight());
        assertEquals(cropped.getHeight(), turned.getWidth());

        screen.findViewById(R.id.tv_original).performClick();
        // Width 800 after the original button shows that both the crop and the rotation were
        // dropped.
        assertEquals(800, screen.getBinding().imgView.getResultBitmap().getWidth());
    }

    @Test
    public void doodlesInTheCheckedColourAndBlursWithAMosaicThatGoesBack() throws Exception {
        Bitmap halves = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.RED);
        // The right half, from x = 400 on, is painted blue, giving a red-blue edge at x = 400 for
        // the mosaic check.
        for (int x = 400; x < 800; x++) for (int y = 0; y < 400; y++) halves.setPixel(x, y, Color.BLUE);
        EditPicActivity screen = open(halves);

        screen.findViewById(R.id.tuya).performClick();
        screen.findViewById(R.id.rb_color_black).performClick();
        drag(screen.getBinding().imgView, 0.1f, 0.5f, 0.4f, 0.5f);
        // The black stroke spans 10% to 40% of the width at mid-height, and (200, 200) lies within
        // that span of the 800x400 picture.
        assertEquals(Color.BLACK, screen.getBinding().imgView.getResultBitmap().getPixel(200, 200));

        screen.findViewById(R.id.tv_mask).performClick();
        assertEquals(IMGMode.MOSAIC, screen.getBinding().imgView.getMode());
        screen.findViewById(R.id.tv_msk_style_two).performClick();
        assertTrue(screen.getBinding().tvMskStyleTwo.isSelected());
        drag(screen.getBinding().imgView, 0.45f, 0.5f, 0.7f, 0.5f);
        // x = 397 is three pixels left of the red-blue edge and inside the mosaic stroke, so a
        // blurred pixel mixes both colours and has red and blue above 30.
        int blurred = screen.getBinding().imgView.getResultBitmap().getPixel(397, 200);
        assertTrue(Color.red(blurred) > 30 && Color.blue(blurred) > 30);
        screen.findViewById(R.id.tv_msk_back).performClick();
        // Mosaic undo removes only the mosaic stroke: the edge pixel is red again, while the
        // earlier black doodle stays.
        assertEquals(Color.RED, screen.getBinding().imgView.getResultBitmap().getPixel(397, 200));
        assertEquals(Color.BLACK, screen.getBinding().imgView.getResultBitmap().getPixel(200, 200));
    }
}
