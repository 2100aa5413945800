/*
 * Exercises the like list screen against a fake backend. The side_id extra and the page number go
 * into the query, and the feed's usernames appear as rows. The list type extra switches the
 * endpoint from pai likes to forum likes. Rows are read by laying the RecyclerView out at a fixed
 * size and gathering the text of every visible TextView. A failed later page keeps the page
 * counter and shows a retry footer.
 */
package com.pelmevex.app146337.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.QfPullRefreshRecycleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PaiLikeListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Measures and lays the list out at 1080 by 4000 so the RecyclerView binds its rows. Without a
     * layout pass it has no child views to read.
     */
    private static List<String> texts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        collect(list, out);
        return out;
    }

    /** The texts that the rows show (the footer's is inside its layout). */
    private static void collect(View view, List<String> out) {
        // A hidden view is skipped together with its whole subtree, so an invisible footer adds no
        // text.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void showsTheUsersWhoLikedAPaiItem() throws Exception {
        backend.answer("pai/like-participate-list", "{\"ret\":0,\"data\":{\"feed\":["
                + "{\"type\":1,\"data\":{\"username\":\"小明\"}},{\"type\":1,\"data\":{\"username\":\"阿花\"}}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiLikeListActivity.class)
                .putExtra("side_id", "88");
        PaiLikeListActivity screen = Robolectric.buildActivity(PaiLikeListActivity.class, intent).setup().get();
        RecyclerView list = ((QfPullRefreshRecycleView) screen.findViewById(R.id.recyclerView_participate_list)).getRecycleView();
        // The test waits until isFirstLoad clears, which marks the first page as handled, before
        // checking the query and rows.
        BackendRule.idleUntil(() -> !screen.isFirstLoad);

        BackendServer.Request request = BackendServer.lastRequest("pai/like-participate-list");
        assertNotNull(request);
        assertEquals("88", request.query.get("side_id"));
        // The first request asks for page 1.
        assertEquals("1", request.query.get("page"));
        List<String> rows = texts(list);
        assertTrue(rows.toString(), rows.contains("小明"));
        assertTrue(rows.toString(), rows.contains("阿花"));
    }

    @Test
    public void forumListAsksForTheForumLikesAndOffersToRetryAFailedLaterPage() throws Exception {
        backend.answer("forum/like-list", "{\"ret\":0,\"data\":{\"feed\":[{\"type\":1,\"data\":{\"username\":\"老王\"}}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiLikeListActivity.class)
                .putExtra(PaiLikeListActivity.LIST_TYPE, PaiLikeListActivity.TYPE_FORUM)
                .putExtra("side_id", "7");
        PaiLikeListActivity screen = Robolectric.buildActivity(PaiLikeListActivity.class, intent).setup().get();
        QfPullRefreshRecycleView view = screen.findViewById(R.id.recyclerView_participate_list);
        BackendRule.idleUntil(() -> !screen.isFirstLoad);
        assertEquals("7", BackendServer.lastRequest("forum/like-list").query.get("side_id"));
        // After one successful page the counter has moved on to 2.
        assertEquals(2, view.getmPage());

        // With the answer removed, the next request fails. Calling refrishOrLoadMore with the
        // current page triggers the later-page load directly.
        backend.remove("forum/like-list");
        int before = BackendServer.requests().size();
        screen.refrishOrLoadMore(view.getmPage());
        // The wait ends when the footer shows its retry text.
        BackendRule.idleUntil(() -> texts(view.getRecycleView()).contains("加载失败，点击重新加载"));
        assertEquals("2", BackendServer.lastRequest("forum/like-list").query.get("page"));
        // The failed request asked for page 2 and the counter still reads 2, so a retry asks for
        // the same page again.
        assertEquals(2, view.getmPage());
        assertTrue(BackendServer.requests().size() > before);
    }
}
