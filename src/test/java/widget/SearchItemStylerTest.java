/*
 * Checks under Robolectric that SearchItemStyler.applyStyle shows a top-search item's mark on a
 * TextView. An item with subscript 1 gets its subscript text, becomes visible, and gets a
 * GradientDrawable background in its own colour. The view of an item with subscript 0 is hidden.
 */
package widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.qianfanyun.base.entity.TopSearchItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchItemStylerTest {

    @Test
    public void marksAHotItemInItsColourAndHidesTheMarkOfAPlainOne() {
        Context context = RuntimeEnvironment.getApplication();
        TextView hot = new TextView(context);
        TextView plain = new TextView(context);
        TopSearchItemEntity hotItem = new TopSearchItemEntity();
        hotItem.subscript_text = "热";
        // The colour is given without "#", and the check below expects it to be read as #ff5a5a.
        hotItem.subscript_bg_color = "ff5a5a";
        hotItem.subscript = 1;
        TopSearchItemEntity plainItem = new TopSearchItemEntity();
        plainItem.subscript = 0;

        SearchItemStyler.applyStyle(hot, hotItem);
        SearchItemStyler.applyStyle(plain, plainItem);

        assertEquals("热", hot.getText().toString());
        assertEquals(View.VISIBLE, hot.getVisibility());
        // getColor() returns a ColorStateList, and its default colour is what gets compared.
        assertEquals(Color.parseColor("#ff5a5a"), ((GradientDrawable) hot.getBackground()).getColor().getDefaultColor());
        // INVISIBLE rather than GONE, so the plain row's mark still takes up its space.
        assertEquals(View.INVISIBLE, plain.getVisibility());
        // The plain item keeps the grey default, whatever colour an earlier item was given.
        assertEquals(0xFFCCCCCC, ((GradientDrawable) plain.getBackground()).getColor().getDefaultColor());
    }
}
