/*
 * Checks FilterContentAdapter, which shows one row per SortData group with a nested RecyclerView
 * of that group's options. After the first layout, the group's first option is selected. Tapping
 * another option posts a FilterEvent on the application bus carrying that option, stamped with the
 * group's sortid and kindid, and the earlier option loses its selection. Filters is a plain
 * subscriber registered only around the tap, so it records just that one post.
 */
package com.pelmevex.app146337.activity.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.qianfanyun.base.entity.forum.SortData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import event.FilterEvent;

@RunWith(RobolectricTestRunner.class)
public class FilterContentAdapterTest {
    /**
     * Public and static with a public onEvent so the bus can reach it. It appends each event it
     * receives, in order.
     */
    public static class Filters {
        public final List<FilterEvent> got = new ArrayList<>();

        public void onEvent(FilterEvent event) {
            got.add(event);
        }
    }

    private static SortData.DataEntity option(String text) {
        SortData.DataEntity option = new SortData.DataEntity();
        option.setContent(text);
        return option;
    }

    @Test
    public void aGroupStartsOnItsFirstOptionAndTappingAnotherPostsThatOptionWithItsGroup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SortData group = new SortData();
        group.setSortid(3);
        group.setKindid(8);
        group.setName("区域");
        SortData.DataEntity all = option("全部");
        SortData.DataEntity east = option("城东");
        group.setSelect(new ArrayList<>(Arrays.asList(all, east)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new FilterContentAdapter(activity, Collections.singletonList(group)));
        activity.setContentView(list);
        // Advancing the main looper by 100 ms lets the nested option list lay out and apply the
        // default selection before it is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(all.isSelect());

        Filters filters = new Filters();
        MyApplication.getBus().register(filters);
        RecyclerView options = list.getChildAt(0).findViewById(R.id.rv_select);
        // Child 1 of the nested list is the second option, and the click goes to its ltv_theme
        // view.
        options.getChildAt(1).findViewById(R.id.ltv_theme).performClick();
        // The assertions below run after unregistering, so the event must already have been
        // delivered during performClick.
        MyApplication.getBus().unregister(filters);

        assertEquals(1, filters.got.size());
        // The event is tagged with this exact string.
        assertEquals("fliter_select", filters.got.get(0).getTag());
        assertSame(east, filters.got.get(0).getData());
        // The group's sortid 3 and kindid 8 are copied onto the tapped option, so the receiver can
        // tell which group the option came from.
        assertEquals(3, east.getSortid());
        assertEquals(8, east.getKindid());
        assertFalse(all.isSelect());
    }
}
