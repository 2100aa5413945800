/*
 * Robolectric tests check where NineGridImageView puts its children for a given number of
 * pictures. Each test builds the view on the application context and passes a list of URLs to
 * setImagesData. It then measures the view with exact specs and calls layout, which gives the
 * children their bounds. The assertions read only those bounds: whether cells stay inside the grid
 * and don't overlap for six and seven pictures, and how the rows are ordered for five pictures in
 * a grid wider than it is tall.
 */
package com.pelmevex.app146337.easemob.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NineGridImageViewTest {

    @Test
    public void sixAndSevenPicturesEachGetTheirOwnPlaceInsideTheGrid() {
        // Each count gets a new view, so no child from the six-picture run can remain when the
        // seven-picture run is checked.
        for (int count : new int[]{6, 7}) {
            NineGridImageView grid = new NineGridImageView(RuntimeEnvironment.getApplication(), null);
            List<String> urls = new ArrayList<>();
            // The test reads only child positions, so these URLs serve just to set how many
            // pictures there are.
            for (int i = 0; i < count; i++) urls.add("file:///none/" + i + ".png");
            grid.setImagesData(urls);
            // Children have no left, top, right or bottom until measure and then layout have run
            // with these exact 200 by 200 specs.
            grid.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 200, 200);

            List<Rect> cells = new ArrayList<>();
            for (int i = 0; i < grid.getChildCount(); i++) {
                View child = grid.getChildAt(i);
                Rect cell = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                // A cell passes only if it has a positive width and lies wholly within the 200 by
                // 200 bounds of the grid.
                assertTrue(count + " pictures: " + cell, cell.width() > 0 && new Rect(0, 0, 200, 200).contains(cell));
                // Rect.intersects needs a real overlap, so cells that only share an edge pass this
                // check. Comparing each cell with every earlier one covers each pair once.
                for (Rect other : cells) assertFalse(count + " pictures: " + cell + " over " + other, Rect.intersects(cell, other));
                cells.add(cell);
            }
            // This catches any extra or missing child, since the loop ran once per child and not
            // once per picture.
            assertTrue(cells.size() == count);
        }
    }

    @Test
    public void fivePicturesInAWideGridKeepTheTopPairAboveTheBottomRow() {
        NineGridImageView grid = new NineGridImageView(RuntimeEnvironment.getApplication(), null);
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < 5; i++) urls.add("file:///none/" + i + ".png");
        grid.setImagesData(urls);
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 300, 200);

        // Children 0 and 1 form the top pair, and both must end at or above the top of child 2 in
        // the 300 by 200 layout.
        for (int top = 0; top < 2; top++) {
            assertTrue(grid.getChildAt(top).getBottom() <= grid.getChildAt(2).getTop());
        }
    }
}
