/*
 * Robolectric tests that open the chat-group screens from app links and check what those screens
 * show and what they send. link() passes a URL built from the app's scheme to
 * ChannelUtils.handleUrl and returns the Intent it starts; each test then builds that Intent into
 * the real activity. BackendRule stubs one JSON reply per endpoint path through backend.answer,
 * and BackendServer.lastRequest lets a test check the form or query a screen sent. Tests log in
 * through ChatJobsTest.login, and the @After method clears that user again.
 */
package com.pelmevex.app146337.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.Chat.adapter.GroupsAdapter;
import com.pelmevex.app146337.util.ChannelUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;

/** Groups as their links open them: newgroup (can-create, then the new group), chatgrouplist and joining. */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupsTest {
    /**
     * Gives each test a local backend whose replies are set per endpoint path with answer(); the
     * tests read what the screens sent through BackendServer.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clears the logged-in user, then idles the main looper so any work that clearing posts runs
     * before the next test starts.
     */
    @After
    public void logout() {
        UserManager.getInstance().clearUser();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds "<app_name_pinyin>://<host>", e.g. ".../newgroup", and hands it to handleUrl. The
     * activity may be started later, so idleUntil polls until one is recorded. The lambda cannot
     * assign a local variable, so it stores the Intent in a one-element array.
     */
    private Intent link(String host) throws Exception {
        ChannelUtils.handleUrl(app, app.getString(R.string.app_name_pinyin) + "://" + host, true, null, false);
        Intent[] started = new Intent[1];
        BackendRule.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void aNewGroupIsCreatedWithItsNameAndTheAvatarKeptAfterTheCanCreateCheck() throws Exception {
        ChatJobsTest.login();
        // With limit 3, max 200 and now 1, the tip checked below is formatted with the arguments
        // in the order limit, now, max: (3, 1, 200).
        backend.answer("chatgroup/can-create", "{\"ret\":0,\"data\":{\"limit\":3,\"max\":200,\"now\":1}}");
        backend.answer("chatgroup/create", "{\"ret\":0,\"data\":null}");
        NewGroupActivity screen = Robolectric.buildActivity(NewGroupActivity.class, link("newgroup")).setup().get();
        assertEquals(app.getString(R.string.chat_group_limit_tips, 3, 1, 200), ((TextView) screen.findViewById(R.id.tv_tips)).getText().toString());

        // With the name still empty, commit only shows the name hint as a toast.
        screen.findViewById(R.id.btn_commit).performClick();
        assertEquals(app.getString(R.string.chat_group_name_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_name)).setText("Hikers");
        ((EditText) screen.findViewById(R.id.et_desc)).setText("Weekend walks");
        screen.findViewById(R.id.btn_commit).performClick();
        // The create call runs in the background; the screen finishes only after the stubbed
        // success reply arrives, so the test waits for that before reading the request.
        BackendRule.idleUntil(screen::isFinishing);
        assertEquals("Hikers", BackendServer.lastRequest("chatgroup/create").form().get("name"));
        assertEquals("Weekend walks", BackendServer.lastRequest("chatgroup/create").form().get("desc"));
        // No avatar was picked, so the form still carries a cover field, sent as an empty string.
        assertEquals("", BackendServer.lastRequest("chatgroup/create").form().get("cover"));
    }

    /**
     * A RecyclerView creates view holders only once it is measured and laid out, so the list is
     * sized to exactly 1080x1920 first. Without that, findViewHolderForAdapterPosition returns
     * null and itemView would throw.
     */
    private static View row(MyGroupActivity screen, int position) {
        RecyclerView list = screen.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private MyGroupActivity myGroups() throws Exception {
        // Two groups: gid 11 with room (is_max 0) and gid 12 that is full (is_max 1).
        backend.answer("chatgroup/list", "{\"ret\":0,\"data\":{\"list\":["
                + "{\"gid\":11,\"im_group_id\":\"g11\",\"name\":\"Hikers\",\"desc\":\"Weekend walks\",\"cover\":\"http://127.0.0.1:1/c.png\",\"is_max\":0},"
                + "{\"gid\":12,\"im_group_id\":\"g12\",\"name\":\"Runners\",\"desc\":\"Full\",\"cover\":\"http://127.0.0.1:1/c.png\",\"is_max\":1}]}}");
        MyGroupActivity screen = Robolectric.buildActivity(MyGroupActivity.class, link("chatgrouplist")).setup().get();
        // Two groups are returned, yet the test waits for an item count of 3: the adapter reports
        // one more item than the groups it holds.
        BackendRule.idleUntil(() -> screen.adapter.getItemCount() == 3);
        return screen;
    }

    @Test
    public void myGroupsListsTheGroupsAndJoiningOneGoesThroughItsConfirmationToTheApplication() throws Exception {
        ChatJobsTest.login();
        MyGroupActivity screen = myGroups();
        // Opening the list asks for the first page, sent as the raw query "page=1".
        assertEquals("page=1", BackendServer.lastRequest("chatgroup/list").rawQuery);
        View open = row(screen, 0);
        assertEquals("Hikers", ((TextView) open.findViewById(R.id.tv_name)).getText().toString());
        // The full group (row 1) shows the tv_fill mark and disables its join button; the open
        // group hides that mark.
        assertEquals(View.GONE, open.findViewById(R.id.tv_fill).getVisibility());
        View full = row(screen, 1);
        assertEquals(View.VISIBLE, full.findViewById(R.id.tv_fill).getVisibility());
        assertFalse(full.findViewById(R.id.imv_join_group).isEnabled());

        // is_max 0 in the can-add reply means the group still has room, so the join goes on to the
        // confirmation screen.
        backend.answer("chatgroup/can-add", "{\"ret\":0,\"data\":{\"is_max\":0}}");
        backend.answer("chatgroup/info-for-apply", "{\"ret\":0,\"data\":{\"name\":\"Hikers\",\"desc\":\"Weekend walks\"}}");
        open.findViewById(R.id.imv_join_group).performClick();
        Intent[] started = new Intent[1];
        BackendRule.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The join tap posts the group id as the form body "gid=11" and passes the same id to the
        // started screen as the int extra "gid".
        assertEquals("gid=11", BackendServer.lastRequest("chatgroup/can-add").body);
        assertEquals(11, started[0].getIntExtra("gid", 0));
        JoinGroupConfirmActivity confirm = Robolectric.buildActivity(JoinGroupConfirmActivity.class, started[0]).setup().get();
        // The confirmation screen fetches info-for-apply asynchronously, so the test waits until
        // the name from that reply appears.
        BackendRule.idleUntil(() -> "Hikers".contentEquals(((TextView) confirm.findViewById(R.id.tv_name)).getText()));
        assertEquals("gid=11", BackendServer.lastRequest("chatgroup/info-for-apply").body);
        confirm.findViewById(R.id.btn_commit).performClick();
        // Commit on the confirmation screen starts ApplyAddGroupActivity at once and carries the
        // same gid forward.
        Intent apply = shadowOf(confirm).getNextStartedActivity();
        assertEquals(ApplyAddGroupActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(11, apply.getIntExtra("gid", 0));
    }

    @Test
    public void aGuestIsSentToLoginAndAGroupThatFilledMeanwhileGreysItsJoinButton() throws Exception {
        ChatJobsTest.login();
        MyGroupActivity screen = myGroups();
        View join = row(screen, 0).findViewById(R.id.imv_join_group);
        // The user is cleared after the row is built, so the tap is made as a guest on a screen
        // that was loaded while logged in.
        UserManager.getInstance().clearUser();
        // The request count is taken before the tap; the equal count after it shows that a guest
        // is sent to login without any backend call.
        int asked = BackendServer.requests().size();
        join.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(asked, BackendServer.requests().size());

        ChatJobsTest.login();
        // is_max 1 now says the group filled up since the list loaded. The button greys out, a
        // toast is shown, and no screen is started.
        backend.answer("chatgroup/can-add", "{\"ret\":0,\"data\":{\"is_max\":1}}");
        join.performClick();
        BackendRule.idleUntil(() -> !join.isEnabled());
        assertEquals("啊哦~你来晚了一步，看看别的群吧！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
