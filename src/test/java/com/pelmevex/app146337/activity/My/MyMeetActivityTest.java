/*
 * Robolectric tests for MyMeetActivity, a pager of meet-record lists chosen by the "type" extra.
 * openLikesMe logs in as uid 9, answers "meet/record-list" with one record for user 8, opens type
 * "0", and waits until the third page's adapter holds that record. firstRow lays the page's list
 * out so its first row view exists. asked scans every recorded request for a path and a query
 * fragment. The tests check the row's contents, saying hi through HiDialog, deleting a record
 * after a long press, and the guest redirect. @After clears the user.
 */
package com.pelmevex.app146337.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.fragment.my.MyMeetFragment;
import com.pelmevex.app146337.wedgit.dialog.HiDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyMeetActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void logout() {
        UserManager.getInstance().clearUser();
    }

    private static MyMeetActivity open(String type) {
        // the extra MyEncounterHandler puts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMeetActivity.class).putExtra("type", type);
        // setup() runs the activity through create, start and resume, so any redirect to login has
        // already happened when it returns.
        return Robolectric.buildActivity(MyMeetActivity.class, intent).setup().get();
    }

    /** The "likes me" page of a logged-in user's screen, once its one record (小王) has loaded. */
    private MyMeetFragment openLikesMe() throws Exception {
        UserDataEntity user = new UserDataEntity();
        user.setUid(9);
        UserManager.getInstance().setUser(user);
        backend.answer("meet/record-list", "{\"ret\":0,\"data\":[{\"data\":{\"user_id\":\"8\",\"username\":\"小王\"}}]}");
        MyMeetActivity screen = open("0");
        // type 0 (likes me) is the third page
        assertEquals(2, screen.viewPager.getCurrentItem());
        MyMeetFragment likesMe = (MyMeetFragment) screen.pagerAdapter.fragments.get(2);
        // The page loads asynchronously, so the wait ends once dataList holds the one record.
        BackendRule.idleUntil(() -> likesMe.adapter.dataList.size() == 1);
        // without the meet switch the like-time filter stays hidden
        assertEquals(View.GONE, screen.findViewById(R.id.ll_status_my_meet).getVisibility());
        return likesMe;
    }

    /** The first row of a page's list, after a layout pass. */
    private static View firstRow(MyMeetFragment page) {
        // An exact 1080×1920 measure makes the list bind row 0. Otherwise
        // findViewHolderForAdapterPosition returns null.
        page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.recyclerView.layout(0, 0, 1080, 1920);
        return page.recyclerView.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * The match is a substring test on the raw query, so "type=0" would also match a query such as
     * "type=01".
     */
    private static boolean asked(String path, String query) {
        for (BackendServer.Request r : BackendServer.requests()) {
            if (r.path.equals(path) && r.rawQuery.contains(query)) return true;
        }
        return false;
    }

    @Test
    public void opensTheAskedListAndShowsItsRecords() throws Exception {
        View row = firstRow(openLikesMe());
        assertEquals("小王", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("打招呼", ((TextView) row.findViewById(R.id.tv_option_item_meet)).getText().toString());
        // The request list is the failure message, so a failing check shows every request the
        // backend saw.
        assertTrue(BackendServer.requests().toString(), asked("meet/record-list", "type=0"));
    }

    @Test
    public void sayingHiToARecordSendsTheGreetingPicked() throws Exception {
        // Both answers are registered first: the row tap fetches the greetings, and picking one
        // sends say-hi.
        backend.answer("meet/hi-list", "{\"ret\":0,\"data\":[{\"id\":5,\"text\":\"你好呀\"}]}");
        backend.answer("meet/say-hi", "{\"ret\":0,\"data\":{}}");
        firstRow(openLikesMe()).findViewById(R.id.tv_option_item_meet).performClick();
        // The wait needs the latest dialog to be a HiDialog that is showing, since the greetings
        // arrive asynchronously.
        BackendRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof HiDialog && ShadowDialog.getLatestDialog().isShowing());

        ArrayList<View> greetings = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(greetings, "你好呀", View.FIND_VIEWS_WITH_TEXT);
        greetings.get(0).performClick();
        // The say-hi query must carry the record's user_id 8 and the picked greeting's id 5, in
        // that order.
        BackendRule.idleUntil(() -> asked("meet/say-hi", "uid=8&notifytext_id=5"));
    }

    @Test
    public void aGuestIsSentToLogin() {
        // Type "2" with no user set: the screen finishes and starts LoginActivity.
        MyMeetActivity screen = open("2");
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLongPressDeletesTheRecordOnceConfirmed() throws Exception {
        backend.answer("meet/delete-record", "{\"ret\":0,\"data\":null}");
        MyMeetFragment likesMe = openLikesMe();
        firstRow(likesMe).performLongClick();
        com.qianfanyun.base.wedgit.dialog.Custom2btnDialog ask = (com.qianfanyun.base.wedgit.dialog.Custom2btnDialog) ShadowDialog.getLatestDialog();
        // The OK button confirms the delete. The record leaves the adapter only after the answer
        // is handled.
        ask.getOkButton().performClick();
        BackendRule.idleUntil(() -> likesMe.adapter.dataList.isEmpty());
        // The delete is sent as a request body holding exactly the record's uid.
        assertEquals("uid=8", BackendServer.lastRequest("meet/delete-record").body);
    }
}
