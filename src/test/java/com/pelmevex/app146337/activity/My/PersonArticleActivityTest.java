/*
 * Robolectric tests for PersonArticleActivity, which lists a user's works from "user/pay-list".
 * The uid comes from the "uid" extra. The tests wait until the answer's cursor 20 is stored before
 * checking the page requested, the title built from ext.username and the adapter count. The
 * refresh test calls the SwipeRefreshLayout listener directly, then checks that page 1 is
 * requested again and that the list is replaced rather than appended to.
 */
package com.pelmevex.app146337.activity.My;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app146337.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PersonArticleActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void loadsTheUsersWorksAndShowsThem() throws Exception {
        backend.answer("user/pay-list", "{\"ret\":0,\"data\":{\"cursor\":20,\"ext\":{\"icon\":\"\",\"username\":\"小红\"},"
                + "\"feed\":[{\"type\":1,\"data\":{\"title\":\"第一篇\"}},{\"type\":1,\"data\":{\"title\":\"第二篇\"}}]}}");
        // the extra ContentWorksRouteHandler puts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonArticleActivity.class).putExtra("uid", "5");
        PersonArticleActivity screen = Robolectric.buildActivity(PersonArticleActivity.class, intent).setup().get();
        // The cursor turns 20 only when the answer is parsed, so the wait ends after the list has
        // been filled.
        BackendRule.idleUntil(() -> screen.cursor == 20);

        assertEquals("5", BackendServer.lastRequest("user/pay-list").query.get("uid"));
        // The first load asks for page 1.
        assertEquals("1", BackendServer.lastRequest("user/pay-list").query.get("page"));
        // The title is the answer's ext.username followed by the fixed text "的内容作品".
        assertEquals("小红的内容作品", ((TextView) screen.findViewById(R.id.username_article)).getText().toString());
        // two works and the footer
        assertEquals(3, screen.adapter.getItemCount());
        // hasMore stays true after this answer. The cursor is non-zero and the feed is not empty.
        assertEquals(true, screen.hasMore);
    }

    @Test
    public void pullToRefreshReplacesTheFirstPageInsteadOfAddingItAgain() throws Exception {
        backend.answer("user/pay-list", "{\"ret\":0,\"data\":{\"cursor\":20,\"ext\":{\"icon\":\"\",\"username\":\"小红\"},"
                + "\"feed\":[{\"type\":1,\"data\":{\"title\":\"第一篇\"}}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonArticleActivity.class).putExtra("uid", "5");
        PersonArticleActivity screen = Robolectric.buildActivity(PersonArticleActivity.class, intent).setup().get();
        BackendRule.idleUntil(() -> screen.cursor == 20);
        assertEquals(2, screen.adapter.getItemCount());

        int before = BackendServer.requests().size();
        // The listener is read from SwipeRefreshLayout's private "mListener" field and called
        // directly, so no swipe gesture is needed.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(screen.swipeRefreshLayout, "mListener");
        refresh.onRefresh();
        // The wait needs a new request and the spinner to stop, because the answer has only been
        // applied once isRefreshing is false.
        BackendRule.idleUntil(() -> BackendServer.requests().size() > before && !screen.swipeRefreshLayout.isRefreshing());
        // One more idle runs the adapter updates posted after the refresh stops.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", BackendServer.lastRequest("user/pay-list").query.get("page"));
        // The count stays at 2 (one work plus the footer), which shows the refreshed page replaced
        // the old rows.
        assertEquals(2, screen.adapter.getItemCount());
    }
}
