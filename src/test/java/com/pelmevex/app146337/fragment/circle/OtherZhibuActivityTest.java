/*
 * Tests OtherZhibuActivity's branch list against stubbed tribe/zhibu-list answers. The first test
 * checks the first request, page 1 with page_size 30, the rows shown and the back button. The
 * second checks that typing in the search field asks again from page 1 with the keyword, and that
 * an empty answer clears the rows. It then checks that cancel asks once more with an empty keyword
 * and shows the search bar again. names lays out the inner RecyclerView and reads each row's
 * tv_name.
 */
package com.pelmevex.app146337.fragment.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OtherZhibuActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private static List<String> names(RecyclerView list) {
        // The 4000 pixel height gives every row in these short answers room to be laid out as a
        // child, so no row is left out of the names read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            out.add(name.getText().toString());
        }
        return out;
    }

    @Test
    public void listsTheBranchesTheServerSendsAndBackClosesTheScreen() throws Exception {
        backend.answer("tribe/zhibu-list", "{\"ret\":0,\"data\":{\"list\":[{\"name\":\"第一支部\"},{\"name\":\"第二支部\"}]}}");
        OtherZhibuActivity screen = Robolectric.buildActivity(OtherZhibuActivity.class).setup().get();
        PullRefreshRecycleView list = screen.findViewById(R.id.recyclerView);
        // The adapter belongs to the RecyclerView inside PullRefreshRecycleView, not to the
        // wrapper itself.
        BackendRule.idleUntil(() -> list.getRecycleView().getAdapter().getItemCount() == 2);

        BackendServer.Request request = BackendServer.lastRequest("tribe/zhibu-list");
        assertNotNull(request);
        assertEquals("1", request.query.get("page"));
        assertEquals("30", request.query.get("page_size"));
        assertEquals("[第一支部, 第二支部]", names(list.getRecycleView()).toString());

        View back = screen.findViewById(R.id.rl_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSearchAsksForPageOneWithTheKeywordAndCancelAsksAgainWithout() throws Exception {
        backend.answer("tribe/zhibu-list", "{\"ret\":0,\"data\":{\"list\":[{\"name\":\"第一支部\"}]}}");
        OtherZhibuActivity screen = Robolectric.buildActivity(OtherZhibuActivity.class).setup().get();
        PullRefreshRecycleView list = screen.findViewById(R.id.recyclerView);
        BackendRule.idleUntil(() -> list.getRecycleView().getAdapter().getItemCount() == 1);
        // After the first page has loaded, the wrapper's page counter holds 2, the page to ask for
        // next.
        assertEquals(2, list.getmPage());

        // The answer is changed before the search, so the row 第二支部 can only come from a new
        // request.
        backend.answer("tribe/zhibu-list", "{\"ret\":0,\"data\":{\"list\":[{\"name\":\"第二支部\"}]}}");
        screen.findViewById(R.id.rl_search_bar).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_real_search).getVisibility());
        ((EditText) screen.findViewById(R.id.edit_contacts_name)).setText("二");
        // names lays the list out again on each call, so rows that arrive after the new answer are
        // found.
        BackendRule.idleUntil(() -> names(list.getRecycleView()).contains("第二支部"));
        BackendServer.Request search = BackendServer.lastRequest("tribe/zhibu-list");
        assertEquals("二", search.query.get("keyword"));
        assertEquals("1", search.query.get("page"));

        // a search that finds nothing leaves no old rows
        backend.answer("tribe/zhibu-list", "{\"ret\":0,\"data\":{\"list\":[]}}");
        ((EditText) screen.findViewById(R.id.edit_contacts_name)).setText("三");
        // The answer is an empty list, and this passes only once the rows from the earlier search
        // are gone.
        BackendRule.idleUntil(() -> names(list.getRecycleView()).isEmpty());

        // Every request goes to the same path, so the test counts all requests and waits for that
        // count to grow after cancel.
        int before = BackendServer.requests().size();
        screen.findViewById(R.id.cancel).performClick();
        BackendRule.idleUntil(() -> BackendServer.requests().size() > before);
        BackendServer.Request cleared = BackendServer.lastRequest("tribe/zhibu-list");
        // Cancel asks again with an empty keyword from page 1, and the search bar is visible
        // again.
        assertEquals("", cleared.query.get("keyword"));
        assertEquals("1", cleared.query.get("page"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_search_bar).getVisibility());
    }
}
