/*
 * Checks how the place-search list adapter colours the search keyword inside a place name. A
 * helper loads one place into the adapter with a keyword, then builds and binds a single row under
 * Robolectric. It returns the row's name text as styled text, so the test can count the
 * ForegroundColorSpan objects put on the matches.
 */
package com.pelmevex.app146337.activity.Chat.adapter;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.PoisEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The place search's rows (no screen hosts it): each match of the keyword is coloured, and an empty keyword ends. */
@RunWith(RobolectricTestRunner.class)
public class MapSeachAdapterTest {
    private static Spanned bind(MapSeachAdapter adapter, String keyword) {
        PoisEntity poi = new PoisEntity();
        poi.setName("aaaa");
        poi.setAddr("Main Street");
        // Clearing first means each call leaves exactly one row at position 0, so one adapter can
        // be bound again with a different keyword.
        adapter.clearPois();
        adapter.addPois(Collections.singletonList(poi), keyword);
        // A bare FrameLayout parent and view type 0 are enough here, because only the row's views
        // are read.
        MapSeachAdapter.BaiduMapViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        return (Spanned) ((TextView) holder.location_name).getText();
    }

    @Test
    public void eachMatchIsColouredAndAnEmptyKeywordColoursNothing() {
        MapSeachAdapter adapter = new MapSeachAdapter(RuntimeEnvironment.getApplication());
        Spanned name = bind(adapter, "aa");
        ForegroundColorSpan[] spans = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        // The name "aaaa" with keyword "aa" must give two spans, at 0 and 2, so matches are found
        // without overlap; an overlapping search would also match at 1 and give three.
        assertEquals(2, spans.length);
        assertEquals(2, name.getSpanStart(spans[1]));
        // Rebinding the same place with an empty keyword must give back the plain name with no
        // spans.
        name = bind(adapter, "");
        assertEquals("aaaa", name.toString());
        assertEquals(0, name.getSpans(0, name.length(), ForegroundColorSpan.class).length);
    }
}
