/*
 * Checks AiDeclarationAdapter's marking by hosting it in a RecyclerView inside a bare Robolectric
 * activity. The test reads back which drawable resource each row's select icon was built from.
 * toggleSelection is called with a mark_id, not a row position, and icon lays the list out before
 * every read, so the rows reflect the latest toggle.
 */
package com.pelmevex.app146337.activity.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.entity.AiDeclarationItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AiDeclarationAdapterTest {

    /**
     * Measuring and laying out the list before each read rebinds the rows after a toggle.
     * Robolectric's drawable shadow then reports the resource id that the row's ImageView drawable
     * was created from.
     */
    private static int icon(RecyclerView list, int row) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        ImageView select = list.getChildAt(row).findViewById(R.id.iv_select);
        return Shadows.shadowOf(select.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void marksOnlyTheChosenDeclarationAndUnmarksItOnASecondTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        List<AiDeclarationItem> items = new ArrayList<>();
        for (int id = 1; id <= 2; id++) {
            AiDeclarationItem item = new AiDeclarationItem();
            item.mark_id = id;
            item.mark = "声明" + id;
            items.add(item);
        }
        AiDeclarationAdapter adapter = new AiDeclarationAdapter();
        adapter.setData(items);
        list.setAdapter(adapter);

        // The argument 2 matches the second item's mark_id. Row 1 therefore gets the selected icon
        // and row 0 keeps the unselected one.
        adapter.toggleSelection(2);
        assertEquals(R.mipmap.ic_ai_unselect, icon(list, 0));
        assertEquals(R.mipmap.ic_ai_select, icon(list, 1));
        assertEquals("声明2", ((TextView) list.getChildAt(1).findViewById(R.id.tv_mark)).getText().toString());
        // The second row, the last of the two, hides its divider line.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.line).getVisibility());

        // Toggling the same id a second time clears the mark instead of keeping it selected.
        adapter.toggleSelection(2);
        assertEquals(R.mipmap.ic_ai_unselect, icon(list, 1));
    }
}
