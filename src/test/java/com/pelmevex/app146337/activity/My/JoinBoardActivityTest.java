/*
 * Opens the joined-boards list for user 5 against a one-board answer, checks the request and the
 * row's texts, then collects the board with its button and opens it with a row tap. The adapter's
 * entities list is shared state: the collect answer flips the entity's is_collect in place, which
 * the test polls, and a row tap then opens the board's direct link in the web view.
 */
package com.pelmevex.app146337.activity.My;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.webviewlibrary.SystemWebviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class JoinBoardActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * One board, id 7, with 3 collects, 9 members, not yet collected, and a direct link that a tap
     * opens.
     */
    private static final String PAGE = "{\"ret\":0,\"data\":{\"list\":[{\"id\":7,\"name\":\"摄影\",\"icon\":\"\",\"collect_num\":3,\"join_num\":9,\"is_collect\":0,"
            + "\"direct\":\"http://site/forum/7\"}]}}";

    @Test
    public void listsTheJoinedBoardsAndCollectsOneWithItsButton() throws Exception {
        backend.answer("forum/join-forum-list", PAGE);
        backend.answer("forum/favor-forum", "{\"ret\":0}");
        Intent link = new Intent(RuntimeEnvironment.getApplication(), JoinBoardActivity.class).putExtra("uid", "5");
        JoinBoardActivity screen = Robolectric.buildActivity(JoinBoardActivity.class, link).setup().get();
        // Waits until the adapter holds the single board from the answer.
        BackendRule.idleUntil(() -> screen.adapter.entities.size() == 1);
        assertEquals("5", BackendServer.lastRequest("forum/join-forum-list").query.get("uid"));
        // The list is requested for the uid from the extra, starting at page 1.
        assertEquals("1", BackendServer.lastRequest("forum/join-forum-list").query.get("page"));

        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = screen.findViewById(R.id.rv_joinboard);
        // Requesting layout before the fixed 1080 by 1920 pass lets rows bound after the data
        // arrived be created.
        rv.requestLayout();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("摄影", ((TextView) row.findViewById(R.id.title_item_join_board)).getText().toString());
        // The collect and member counts are joined into one line with a middle dot.
        assertEquals("3人收藏 · 9人参与", ((TextView) row.findViewById(R.id.des_item_join_board)).getText().toString());

        row.findViewById(R.id.bt_item_join_board).performClick();
        // The collect answer only reports success; the entity's is_collect is set to 1 on the
        // app's side, and the test waits on that.
        BackendRule.idleUntil(() -> screen.adapter.entities.get(0).getIs_collect() == 1);
        // The favour request is sent as a form with the board id and is_favor set to 1, collecting
        // rather than removing.
        assertEquals("7", BackendServer.lastRequest("forum/favor-forum").form().get("fid"));
        assertEquals("1", BackendServer.lastRequest("forum/favor-forum").form().get("is_favor"));

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), opened.getComponent().getClassName());
        // A row tap opens the board's direct link in the in-app web view as its url.
        assertEquals("http://site/forum/7", opened.getStringExtra("url"));
    }
}
