/*
 * Tests the goods picker opened through navToActivity with a callback that collects results. The
 * screen loads forum/goods-list, first with no keyword and then again with each typed keyword
 * starting from page 1, and shows one row per goods item. Tapping a row selects it and updates a
 * count against a limit of ten. Confirming hands the callback a list of ForumItemEntity built from
 * the choice and finishes the screen.
 */
package com.pelmevex.app146337.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AddGoodsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void searchesPicksAGoodsAndHandsItBackAsAGoodsItem() throws Exception {
        // Two goods, ids "31" and "32", come back for any goods-list request in this test.
        backend.answer("forum/goods-list", "{\"ret\":0,\"data\":[{\"id\":\"31\",\"title\":\"茶杯\"},{\"id\":\"32\",\"title\":\"茶壶\"}]}");
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        List<List<ForumItemEntity>> results = new ArrayList<>();
        // The second argument is passed as null; results::add receives the chosen items when the
        // screen is confirmed.
        AddGoodsActivity.navToActivity(editor, null, results::add);
        Intent started = Shadows.shadowOf(editor).getNextStartedActivity();
        AddGoodsActivity screen = Robolectric.buildActivity(AddGoodsActivity.class, started).setup().get();

        screen.<EditText>findViewById(R.id.et_search).setText("茶");
        RecyclerView list = screen.<PullRefreshRecycleView>findViewById(R.id.recycler_view).getRecycleView();
        // lastRequest is null before any request, so it is checked first. The wait also requires
        // the request to carry the typed keyword and the adapter to hold both goods.
        BackendRule.idleUntil(() -> BackendServer.lastRequest("forum/goods-list") != null
                && "茶".equals(BackendServer.lastRequest("forum/goods-list").query.get("keyword"))
                && list.getAdapter().getItemCount() == 2);
        // The RecyclerView creates its row views only after measure and layout, so it is sized
        // like a phone screen before getChildAt is used.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals("茶杯", ((TextView) list.getChildAt(0).findViewById(R.id.tv_goods_title)).getText().toString());

        // Child 1 is the second row, the goods with id "32".
        list.getChildAt(1).performClick();
        // One goods selected out of the ten allowed shows as "1/10".
        assertEquals("1/10", screen.<TextView>findViewById(R.id.tv_selected_count).getText().toString());
        screen.findViewById(R.id.tv_confirm).performClick();

        assertEquals(1, results.size());
        ForumItemEntity goods = results.get(0).get(0);
        // The chosen goods comes back as an item of type 4, with the goods id in target_id and "0"
        // as its own id.
        assertEquals(4, goods.type);
        assertEquals("32", goods.target_id);
        assertEquals("0", goods.id);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aNewSearchWordAsksForItsFirstPage() throws Exception {
        // No keyword is typed at first, so the list loads once on opening; the later keyword must
        // start again from page 1.
        backend.answer("forum/goods-list", "{\"ret\":0,\"data\":[{\"id\":\"31\",\"title\":\"茶杯\"},{\"id\":\"32\",\"title\":\"茶壶\"}]}");
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        // Both the second argument and the callback are null here, since only the requests are
        // checked.
        AddGoodsActivity.navToActivity(editor, null, null);
        AddGoodsActivity screen = Robolectric.buildActivity(AddGoodsActivity.class, Shadows.shadowOf(editor).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.<PullRefreshRecycleView>findViewById(R.id.recycler_view).getRecycleView();
        BackendRule.idleUntil(() -> list.getAdapter().getItemCount() == 2);

        screen.<EditText>findViewById(R.id.et_search).setText("茶");
        BackendRule.idleUntil(() -> "茶".equals(BackendServer.lastRequest("forum/goods-list").query.get("keyword")));
        // The request for the new keyword asks for page "1", not for a page after the ones already
        // loaded.
        assertEquals("1", BackendServer.lastRequest("forum/goods-list").query.get("page"));
    }
}
