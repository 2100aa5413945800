/*
 * Checks the viewer's end-of-live screen. It shows the host's name, view count and replay heading
 * from intent extras, follows the host through the user/follow call, and opens the host's page. A
 * uid-9 user is logged in before the screen is built, and is logged out after each test so later
 * tests start with no user.
 */
package com.pelmevex.app146337.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.PersonHomeActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LiveLookFinishActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void logout() {
        // Logs out the user set in the test, since UserManager keeps it across tests.
        UserManager.getInstance().clearUser();
    }

    @Test
    public void theViewerSeesTheHostFollowsAndOpensTheHostsPage() throws Exception {
        UserDataEntity me = new UserDataEntity();
        me.setUid(9);
        UserManager.getInstance().setUser(me);
        // The canned follow answer is registered before the screen is built and the button is
        // tapped.
        backend.answer("user/follow", "{\"ret\":0,\"data\":\"\"}");
        Intent intent = new Intent().putExtra("username", "小王").putExtra("avatar", "https://img.example/w.png")
                .putExtra("looknum", "35").putExtra("isfollow", 0).putExtra("uid", 5);
        LiveLookFinishActivity screen = Robolectric.buildActivity(LiveLookFinishActivity.class, intent).setup().get();

        assertEquals("小王", ((TextView) screen.findViewById(R.id.tv_username)).getText().toString());
        // The looknum extra of "35" is shown with a suffix appended to it.
        assertEquals("35人看过", ((TextView) screen.findViewById(R.id.tv_look_num)).getText().toString());
        assertEquals("小王的回放列表", ((TextView) screen.findViewById(R.id.tv_replay_list)).getText().toString());
        View follow = screen.findViewById(R.id.btn_follow_livelookfinish);
        // With isfollow 0 the follow button is visible.
        assertEquals(View.VISIBLE, follow.getVisibility());

        follow.performClick();
        // The button hides once the follow answer has been handled, so waiting for GONE also means
        // the request has been recorded for the checks below.
        BackendRule.idleUntil(() -> follow.getVisibility() == View.GONE);
        assertEquals("5", BackendServer.lastRequest("user/follow").form().get("uid"));
        // The form carries the host's uid 5 and a type of 1.
        assertEquals("1", BackendServer.lastRequest("user/follow").form().get("type"));

        screen.findViewById(R.id.btn_user_livelookfinish).performClick();
        Intent host = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), host.getComponent().getClassName());
        // The host uid went in as int 5 and arrives on the host page as the string "5".
        assertEquals("5", host.getStringExtra("uid"));

        // The main looper is drained before the back tap; per the comment below, ButterKnife
        // accepts clicks again only after it has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(R.id.iv_back_livelookfinish).performClick();
        assertTrue(screen.isFinishing());
        // ButterKnife takes clicks again (for every screen) once the main looper has run
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
