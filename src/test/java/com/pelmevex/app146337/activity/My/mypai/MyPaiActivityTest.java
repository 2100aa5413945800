/*
 * Tests the my-pai screen. A guest is sent to login. A logged-in user gets two tabs whose
 * fragments both query user/publish-forum, with type 0 for my posts and type 1 for my replies. The
 * replies tab renders a feed containing a type-121 entry through the pai module adapter. A pull to
 * refresh reloads page 1 and replaces the rows instead of appending them.
 */
package com.pelmevex.app146337.activity.My.mypai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.My.myforums.MyReplyForumListFragment;
import com.qianfan.module.adapter.pai.InfoFlowPaiAdapter;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyPaiActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The user lives in a singleton shared across tests. Logging out after each test keeps the
     * guest test independent of run order.
     */
    @After
    public void logout() {
        UserManager.getInstance().clearUser();
    }

    /**
     * Scans every recorded request for a user/publish-forum call whose type query equals the
     * argument. It is used to wait until both tabs have loaded.
     */
    private static boolean asked(String type) {
        for (BackendServer.Request r : BackendServer.requests()) {
            if (r.path.equals("user/publish-forum") && type.equals(r.query.get("type"))) return true;
        }
        return false;
    }

    @Test
    public void aGuestIsSentToLogin() {
        MyPaiActivity screen = Robolectric.buildActivity(MyPaiActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void showsMyPaiAndMyRepliesTabsAndRefreshesWithoutRepeatingRows() throws Exception {
        UserDataEntity user = new UserDataEntity();
        user.setUid(9);
        UserManager.getInstance().setUser(user);
        backend.answer("user/publish-forum", "{\"ret\":0,\"data\":{\"feed\":[{\"type\":1,\"data\":{\"title\":\"我的一条\"}},"
                + "{\"type\":121,\"data\":{\"username\":\"林夏\",\"content\":\"拍一条\"}}]}}");
        MyPaiActivity screen = Robolectric.buildActivity(MyPaiActivity.class).setup().get();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pai_name), screen.pagerAdapter.getPageTitle(0).toString());
        assertEquals("我回复的", screen.pagerAdapter.getPageTitle(1).toString());
        // both pages are kept (offscreen limit 2): mine (type 0) and my replies (type 1)
        BackendRule.idleUntil(() -> asked("0") && asked("1"));
        shadowOf(Looper.getMainLooper()).idle();

        screen.viewpager.setCurrentItem(1);
        MyReplyForumListFragment replies = (MyReplyForumListFragment) screen.getSupportFragmentManager().getFragments().get(1);
        BackendRule.idleUntil(() -> !replies.isLoading);
        // the pai row (module 121) is shown by the pai module
        assertEquals(3, replies.adapter.getItemCount());
        assertTrue(replies.adapter.getModuleAdapters().get(1) instanceof InfoFlowPaiAdapter);
        // The refresh listener is a private field of SwipeRefreshLayout, so it is read by
        // reflection and called directly, as a swipe would call it. The request count taken
        // beforehand lets the wait tell the new load apart from the first.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(replies.getView().findViewById(R.id.swiperefreshlayout), "mListener");
        int before = BackendServer.requests().size();
        refresh.onRefresh();
        BackendRule.idleUntil(() -> BackendServer.requests().size() > before && !replies.isLoading);
        // After the refresh, the last request asks for page 1 and the count stays at 3, so the old
        // rows were replaced, not repeated.
        assertEquals("1", BackendServer.lastRequest("user/publish-forum").query.get("page"));
        assertEquals(3, replies.adapter.getItemCount());
    }
}
