/*
 * Builds a module list by hand inside a bare Robolectric activity and checks the topic card that
 * InfoFlowSearchTopicAdapter draws: its title, the page a tap on it opens, and what its follow
 * button does. The single test runs in a fixed order. It registers a canned follow answer, adds
 * the adapter to ChannelChildDelegateAdapter's module list and lays the list out, then taps follow
 * first with no user logged in and then as a logged-in user. The logged-in user is set on the
 * shared UserManager instance.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.Pai.PaiTagActivity;
import com.pelmevex.app146337.entity.pai.InfoFlowTopicEntity;
import com.pelmevex.app146337.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;

/** A module that no registry names (the topic card) in a module list: its tap and its follow button. */
@RunWith(RobolectricTestRunner.class)
public class InfoFlowTopicAdaptersTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aTopicCardOpensItsTopicAndItsFollowButtonAsksTheServer() throws Exception {
        // The follow request goes out only after later taps, but its answer has to be registered
        // first so the rule can serve it.
        backend.answer("pai/follow-topic", "{\"ret\":0}");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        VirtualLayoutManager manager = new VirtualLayoutManager(screen);
        list.setLayoutManager(manager);
        ChannelChildDelegateAdapter adapter = new ChannelChildDelegateAdapter(screen, list.getRecycledViewPool(), manager);
        InfoFlowTopicEntity topic = new InfoFlowTopicEntity();
        topic.setId(8);
        topic.setTitle("周末去哪儿");
        // The module list is changed before update() and before the adapter is set on the
        // RecyclerView, so the first layout already holds the topic card.
        adapter.getModuleAdapters().add(new InfoFlowSearchTopicAdapter(screen, topic));
        adapter.update();
        list.setAdapter(adapter);
        screen.setContentView(list);
        // RecyclerView creates and binds its child views only during layout, so the list is
        // measured and laid out at 1080x2000 by hand; without this, findViewById finds no tv_name.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals("周末去哪儿", ((TextView) list.findViewById(R.id.tv_name)).getText().toString());

        // the card opens its topic's page
        list.findViewById(R.id.rel_item_topic).performClick();
        Intent topicPage = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaiTagActivity.class.getName(), topicPage.getComponent().getClassName());
        // The numeric id 8 set on the entity arrives on the topic page as the string extra
        // "tag_id".
        assertEquals("8", topicPage.getStringExtra("tag_id"));

        // following asks a logged-out user to log in, and sends a logged-in user's follow
        TextView follow = list.findViewById(R.id.tv_follow);
        // the fast-tap guard counts from the last tap, which an earlier test may have left ahead
        com.wangjing.utilslibrary.ClickUtil.isFastClick(0);
        // Moving the clock one second ahead before each tap keeps the guard from dropping that tap
        // as a fast repeat.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        follow.performClick();
        // With no user logged in, the tap starts LoginActivity and sends no follow request.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        UserDataEntity user = new UserDataEntity();
        user.setUid(9);
        // Logging in a uid-9 user makes the next tap send the follow request instead of asking for
        // a login.
        UserManager.getInstance().setUser(user);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        follow.performClick();
        // Waits for both the request and the entity's follow flag, because the flag changes only
        // once the answer has been handled.
        BackendRule.idleUntil(() -> BackendServer.lastRequest("pai/follow-topic") != null && topic.getIs_follow() == 1);
        assertEquals("8", BackendServer.lastRequest("pai/follow-topic").form().get("tag_id"));
        // Lays the list out again so the bound follow view reflects the updated entity before its
        // text is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals("已关注", ((TextView) list.findViewById(R.id.tv_follow)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
