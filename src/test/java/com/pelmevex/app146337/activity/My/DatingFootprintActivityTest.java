/*
 * Opens the dating visitors list as a logged-in user against canned answers for the visitor list,
 * the greeting choices and the send-greeting call, then follows a greeting from the row's button
 * to the server request and on to an outgoing chat message. The activity controller is kept in a
 * field so the teardown can destroy the screen before clearing the user.
 */
package com.pelmevex.app146337.activity.My;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.dialog.HiDialog;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ClickUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;

/** The dating visitors, as the meet_visitor link opens them. */
@RunWith(RobolectricTestRunner.class)
public class DatingFootprintActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Held so the teardown can destroy this test's screen; it stays null if setup fails.
     */
    private org.robolectric.android.controller.ActivityController<DatingFootprintActivity> opened;

    @After
    public void logout() {
        // off the app's bus, so no later screen's greeting reaches it
        if (opened != null) opened.destroy();
        UserManager.getInstance().clearUser();
    }

    @Test
    public void theVisitorsAreListedWithTheirVisitsAndCanBeGreeted() throws Exception {
        UserDataEntity me = new UserDataEntity();
        me.setUid(9);
        // A user with uid 9 is set so the screen runs as logged in.
        UserManager.getInstance().setUser(me);
        // One visitor, uid 8, with visit-count and last-visit descriptions that the row joins into
        // one line.
        backend.answer("meet/visitor-list", "{\"ret\":0,\"data\":[{\"user\":{\"data\":{\"user_id\":\"8\",\"username\":\"小王\",\"age\":\"26\",\"gender\":1}},"
                + "\"times_desc\":\"来访3次\",\"last_access_desc\":\"1小时前\"}]}");
        backend.answer("meet/hi-list", "{\"ret\":0,\"data\":[{\"id\":4,\"text\":\"嗨\"}]}");
        backend.answer("meet/say-hi", "{\"ret\":0,\"data\":{\"uid\":8,\"username\":\"小王\",\"message\":\"嗨\"}}");
        // Emptied first so the message checked at the end can only come from this test's greeting.
        com.qianfan.qfim.core.ImCore.INSTANCE.outbox.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DatingFootprintActivity.class).putExtra("type", "1");
        opened = Robolectric.buildActivity(DatingFootprintActivity.class, intent).setup();
        DatingFootprintActivity screen = opened.get();
        // Waits for two adapter items although the answer holds one visitor.
        BackendRule.idleUntil(() -> screen.adapter.getItemCount() == 2);
        // The first page is asked for, with the type taken from the extra.
        assertEquals("type=1&page=1", BackendServer.lastRequest("meet/visitor-list").rawQuery);

        RecyclerView list = screen.findViewById(R.id.rv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Rows exist only after measure and layout, so the list gets a fixed 1080 by 1920 pass.
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小王", ((TextView) row.findViewById(R.id.name_item_dating_footprint)).getText().toString());
        // The visit count and the last-visit time are joined with a middle dot.
        assertEquals("来访3次 · 1小时前", ((TextView) row.findViewById(R.id.num_item_dating_footprint)).getText().toString());

        // a tap after the double-tap guard's interval (ClickUtil keeps the last tap of an earlier test)
        ClickUtil.isFastClick(0);
        // The clock moves one second past the tap recorded just above, so this tap is not treated
        // as a double tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        row.findViewById(R.id.tv_option_dating_footprint).performClick();
        // Waits until the greeting dialog has been created and is showing, since the greeting list
        // is fetched first.
        BackendRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof HiDialog && ShadowDialog.getLatestDialog().isShowing());
        ArrayList<View> greetings = new ArrayList<>();
        // The greeting choices are found by their text anywhere in the dialog's view tree.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(greetings, "嗨", View.FIND_VIEWS_WITH_TEXT);
        greetings.get(0).performClick();
        BackendRule.idleUntil(() -> BackendServer.lastRequest("meet/say-hi") != null);
        // The request carries the visitor's uid and the id of the chosen greeting, both as query
        // parameters.
        assertEquals("8", BackendServer.lastRequest("meet/say-hi").query.get("uid"));
        assertEquals("4", BackendServer.lastRequest("meet/say-hi").query.get("notifytext_id"));
        // the server's greeting goes to the greeted user as a chat message
        BackendRule.idleUntil(() -> !com.qianfan.qfim.core.ImCore.INSTANCE.outbox.isEmpty());
        // The outgoing message is addressed to uid 8 and carries the message text from the
        // server's answer.
        assertEquals("8", com.qianfan.qfim.core.ImCore.INSTANCE.outbox.get(0).getTo());
        assertEquals("嗨", com.qianfan.qfim.core.ImCore.INSTANCE.outbox.get(0).getContent());
    }
}
