/*
 * Tests the forum-square screen's first page. The backend rule answers the square endpoint with
 * two posts, and the test builds the activity and waits until the list adapter holds its rows. It
 * then checks the request, forces a layout pass, and collects every visible text in the list. The
 * check is that both posts' nickname and content and the end-of-list footer text are on screen.
 * collect is a recursive helper that only this test uses.
 */
package com.pelmevex.app146337.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;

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
public class Pai_NewForumSquareActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Depth-first walk of the view tree. A view that is not VISIBLE prunes its whole subtree, so a
     * hidden footer or hidden child adds nothing. A TextView's text is added before any children
     * are visited.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void showsTheSquaresFirstPage() throws Exception {
        backend.answer("pai/square", "{\"ret\":0,\"data\":["
                + "{\"id\":81,\"nickname\":\"小鹿\",\"content\":\"周末去爬山了\"},"
                + "{\"id\":80,\"nickname\":\"老周\",\"content\":\"新开的面馆不错\"}]}");
        Pai_NewForumSquareActivity screen = Robolectric.buildActivity(Pai_NewForumSquareActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Three items means the two posts answered above plus one footer row, so the wait ends
        // once the page has been bound.
        BackendRule.idleUntil(() -> list.getAdapter().getItemCount() == 3);

        // The first page is asked for with last_id "0"; later pages would carry another value.
        assertEquals("0", BackendServer.lastRequest("pai/square").query.get("last_id"));
        // A RecyclerView only creates and binds child rows during measure and layout, so without
        // this pass the adapter counts items but collect finds no row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        collect(list, rows);
        // The collected list is the failure message, so a failing run prints every text that was
        // actually visible.
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("小鹿", "周末去爬山了", "老周", "新开的面馆不错", "没有更多了")));
    }
}
