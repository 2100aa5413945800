/*
 * Drives the forum board screen against a local fake backend. Each test first registers canned
 * JSON for the board index and list paths. It then launches ForumPlateActivity with a fid extra
 * and waits with idleUntil until plateFragment has stopped loading and built its pager. The
 * assertions read the views, the requests that BackendServer recorded, and the activities that
 * were started. Two singletons, UserManager and FakeDataManager, carry state between launches and
 * tests, so tests that set them restore them in finally blocks.
 */
package com.pelmevex.app146337.activity.Forum;

import com.pelmevex.app146337.wedgit.share.adapter.ShareSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.newforum.utils.FakeDataManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.pelmevex.app146337.activity.LoginActivity;
import com.wangjing.dbhelper.model.UserDataEntity;
import account.UserManager;
import static org.robolectric.Shadows.shadowOf;

import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ForumPlateActivityTest {
    /**
     * The rule supplies the fake server that answer() and settings() configure for each test.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void loadsTheBoardNamedByFidAndShowsItsNameAndTabs() throws Exception {
        // The index answers with tabid 2 and two tabs. That is why the pager is later expected to
        // hold 2 pages, with tab 2 current.
        backend.answer("forum/forum-plate-index", "{\"ret\":0,\"data\":{\"head\":[],\"ext\":{"
                + "\"tabid\":2,\"tabs\":[{\"tab_id\":1,\"tab_name\":\"最新\"},{\"tab_id\":2,\"tab_name\":\"精华\"}],"
                + "\"forum\":{\"name\":\"本地生活\",\"is_sort\":0}}}}");
        backend.answer("forum/forum-plate-list", "{\"ret\":0,\"data\":{\"feed\":[]}}");
        // With is_from_publish true the screen shows a toast during setup, so the toast can be
        // read right after setup().
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class)
                .putExtra("fid", "31").putExtra("FNAME", "").putExtra("is_from_publish", true);
        ActivityController<ForumPlateActivity> controller = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup();
        ForumPlateActivity screen = controller.get();
        assertEquals("发布成功，正在后台上传", ShadowToast.getTextOfLatestToast());
        // The fragment loads the board in the background, so the checks must wait until loading
        // has ended and the pager exists.
        BackendRule.idleUntil(() -> !screen.plateFragment.loading && screen.plateFragment.pagerReady);

        // lastRequest returns the most recent call to that path. Its query must carry the fid
        // extra, "31".
        BackendServer.Request request = BackendServer.lastRequest("forum/forum-plate-index");
        assertNotNull(request);
        assertEquals("31", request.query.get("fid"));
        assertEquals("本地生活", ((TextView) screen.findViewById(R.id.tv_forum_name)).getText().toString());
        assertEquals(2, screen.plateFragment.pagerAdapter.getCount());
        assertEquals(2, screen.plateFragment.currentTabId);

        // tid is set to a nonzero value so the check after the back press shows that leaving the
        // board resets it to 0.
        FakeDataManager.getInstance().tid = 5;
        screen.onBackPressed();
        assertEquals(0, FakeDataManager.getInstance().tid);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aBoardAnsweredWithoutItsForumInfoStillShowsItsTabs() throws Exception {
        // The ext object has no forum entry here, and the tabs must still be built from the tabs
        // array, giving one page.
        backend.answer("forum/forum-plate-index", "{\"ret\":0,\"data\":{\"head\":[],\"ext\":{"
                + "\"tabid\":1,\"tabs\":[{\"tab_id\":1,\"tab_name\":\"最新\"}]}}}");
        backend.answer("forum/forum-plate-list", "{\"ret\":0,\"data\":{\"feed\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class).putExtra("fid", "31").putExtra("FNAME", "");
        ForumPlateActivity screen = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get();
        BackendRule.idleUntil(() -> !screen.plateFragment.loading && screen.plateFragment.pagerReady);
        assertEquals(1, screen.plateFragment.pagerAdapter.getCount());
    }

    @Test
    public void aBoardWhoseTabIsNotListedOpensAtItsFirstTabAndPublishingAsksForLoginFirst() throws Exception {
        // tabid 9 is not among tab_ids 1 and 2, so the board is expected to fall back to its first
        // tab, id 1.
        backend.answer("forum/forum-plate-index", "{\"ret\":0,\"data\":{\"head\":[],\"ext\":{"
                + "\"tabid\":9,\"tabs\":[{\"tab_id\":1,\"tab_name\":\"最新\"},{\"tab_id\":2,\"tab_name\":\"精华\"}],"
                + "\"forum\":{\"name\":\"本地生活\",\"is_sort\":0}}}}");
        backend.answer("forum/forum-plate-list", "{\"ret\":0,\"data\":{\"feed\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class).putExtra("fid", "31").putExtra("FNAME", "");
        ForumPlateActivity screen = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get();
        BackendRule.idleUntil(() -> !screen.plateFragment.loading && screen.plateFragment.pagerReady);
        assertEquals(1, screen.plateFragment.currentTabId);

        // The first click comes before this test sets a user, and it must open login instead of
        // the publish page.
        screen.findViewById(R.id.iv_publish).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        UserDataEntity user = new UserDataEntity();
        user.setUid(9);
        UserManager.getInstance().setUser(user);
        // The same click, now with uid 9 set, opens ForumPublishActivity and passes the board's
        // fid on.
        screen.findViewById(R.id.iv_publish).performClick();
        Intent publish = shadowOf(screen).getNextStartedActivity();
        assertEquals(ForumPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("31", publish.getStringExtra("fid"));
    }

    @Test
    public void anOrderPickedInTheSortPopupReloadsTheTabInIt() throws Exception {
        // The forum object lists two sort orders, sortid 1 and sortid 2, for the filter popup.
        backend.answer("forum/forum-plate-index", "{\"ret\":0,\"data\":{\"head\":[],\"ext\":{"
                + "\"tabid\":1,\"tabs\":[{\"tab_id\":1,\"tab_name\":\"最新\"}],"
                + "\"forum\":{\"name\":\"本地生活\",\"is_sort\":0,\"sort\":[{\"sortid\":1,\"name\":\"最新发表\"},{\"sortid\":2,\"name\":\"最新回复\"}]}}}}");
        backend.answer("forum/forum-plate-list", "{\"ret\":0,\"data\":{\"feed\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class).putExtra("fid", "31").putExtra("FNAME", "");
        ForumPlateActivity screen = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get();
        // The list request is also awaited, because the pager can be ready before the first page
        // has been requested.
        BackendRule.idleUntil(() -> !screen.plateFragment.loading && screen.plateFragment.pagerReady
                && BackendServer.lastRequest("forum/forum-plate-list") != null);
        // Before any choice is made, the list is requested with sort_id "0".
        assertEquals("0", BackendServer.lastRequest("forum/forum-plate-list").query.get("sort_id"));

        screen.findViewById(R.id.imv_filter).performClick();
        ((android.view.ViewGroup) screen.plateFragment.filterPopup.getContentView()).getChildAt(1).performClick();
        // The wait ends only when a newer list request carries sort_id 2. The check that follows
        // proves that this reload kept tab 1.
        BackendRule.idleUntil(() -> "2".equals(BackendServer.lastRequest("forum/forum-plate-list").query.get("sort_id")));
        assertEquals("1", BackendServer.lastRequest("forum/forum-plate-list").query.get("tab_id"));
    }

    /**
     * Every settings payload puts site_url first, pointing at the fake server, and appends the
     * given fields. For example, settings("\"bind_phone_mode\":1") sends {"site_url":"<server
     * url>","bind_phone_mode":1}.
     */
    private void settings(String json) throws Exception {
        backend.settings("{\"site_url\":\"" + BackendServer.url() + "\"," + json + "}");
    }

    @Test
    public void publishingOnABoardPassesTheBoundPhoneAndFaceChecksFirst() throws Exception {
        backend.answer("forum/forum-plate-index", "{\"ret\":0,\"data\":{\"head\":[],\"ext\":{"
                + "\"tabid\":1,\"tabs\":[{\"tab_id\":1,\"tab_name\":\"最新\"}],"
                + "\"forum\":{\"name\":\"本地生活\",\"is_sort\":1}}}}");
        backend.answer("forum/forum-plate-list", "{\"ret\":0,\"data\":{\"feed\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class).putExtra("fid", "31").putExtra("FNAME", "");
        ForumPlateActivity screen = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get();
        BackendRule.idleUntil(() -> !screen.plateFragment.loading && screen.plateFragment.pagerReady);
        UserDataEntity user = new UserDataEntity();
        user.setUid(9);
        UserManager.getInstance().setUser(user);

        // With bind_phone_mode 1 the click must open the phone-binding check, and it is started
        // from the application context. The null check that follows proves no publish page was
        // started as well.
        settings("\"bind_phone_mode\":1");
        screen.findViewById(R.id.iv_publish).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName().endsWith("VerifyBindPhoneActivity"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With phone binding off, the same click on this is_sort 1 board opens SelectTypeActivity
        // from the screen itself.
        settings("\"bind_phone_mode\":0");
        screen.findViewById(R.id.iv_publish).performClick();
        assertEquals(SelectTypeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // publishMode is forced to 0 so the following clicks run the face-auth and publish-page
        // branches under that mode.
        screen.plateFragment.publishMode = 0;
        // face_auth_mode 3 must divert to the verification result page and start nothing else.
        settings("\"face_auth_mode\":3");
        screen.findViewById(R.id.iv_publish).performClick();
        assertEquals(com.pelmevex.app146337.activity.My.identification.VerifiedResultActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With face auth off and publish_page_type 1, the click goes straight to
        // NewForumPublish2Activity.
        settings("\"face_auth_mode\":0,\"publish_page_type\":1");
        screen.findViewById(R.id.iv_publish).performClick();
        assertEquals(com.pelmevex.app146337.newforum.activity.NewForumPublish2Activity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBoardsShareSheetCollectsTheBoard() throws Exception {
        // The index carries share data and isfavor 0, so collecting from the share sheet should
        // send is_favor 1.
        backend.answer("forum/forum-plate-index", "{\"ret\":0,\"data\":{\"head\":[],\"ext\":{"
                + "\"tabid\":1,\"tabs\":[{\"tab_id\":1,\"tab_name\":\"最新\"}],\"share\":{\"title\":\"本地生活\",\"url\":\"http://site/f/31\"},"
                + "\"forum\":{\"fid\":31,\"name\":\"本地生活\",\"is_sort\":0,\"isfavor\":0}}}}");
        backend.answer("forum/forum-plate-list", "{\"ret\":0,\"data\":{\"feed\":[]}}");
        backend.answer("forum/favor-forum", "{\"ret\":0}");
        UserDataEntity user = new UserDataEntity();
        user.setUid(9);
        // The collect action needs a signed-in user, and the finally block clears that user so
        // later tests start signed out.
        UserManager.getInstance().setUser(user);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class).putExtra("fid", "31").putExtra("FNAME", "");
            ForumPlateActivity screen = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get();
            BackendRule.idleUntil(() -> !screen.plateFragment.loading && screen.plateFragment.pagerReady);
            screen.findViewById(R.id.icon_share).performClick();
            // Tapping action 7 of the dialog's actions is expected to send the favor-forum request
            // that the next lines check.
            ShareSheet.tap(screen.plateFragment.shareDialog.actions, 7);
            // The request runs in the background, and the success toast marks its end.
            BackendRule.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("31", BackendServer.lastRequest("forum/favor-forum").form().get("fid"));
            assertEquals("1", BackendServer.lastRequest("forum/favor-forum").form().get("is_favor"));
            // Running the remaining main-looper tasks before the finally block lets queued
            // callbacks finish while the user is still set.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            UserManager.getInstance().clearUser();
        }
    }

    @Test
    public void thePostJustSentShowsOnlyOnTheFirstBoardOpenedAfterThePublish() throws Exception {
        backend.answer("forum/forum-plate-index", "{\"ret\":0,\"data\":{\"head\":[],\"ext\":{"
                + "\"tabid\":1,\"tabs\":[{\"tab_id\":1,\"tab_name\":\"最新\"}],\"forum\":{\"name\":\"本地生活\",\"is_sort\":0}}}}");
        backend.answer("forum/forum-plate-list", "{\"ret\":0,\"data\":{\"feed\":[{\"type\":111,\"data\":{\"id\":7,\"title\":\"早先的帖子\"}}]}}");
        // A just-sent post is staged in FakeDataManager with publishEnter 1. No target_fid is set
        // here, unlike the next test.
        com.qianfanyun.base.entity.forum.newforum.PublishForumPageData sent = new com.qianfanyun.base.entity.forum.newforum.PublishForumPageData();
        sent.title = "刚发的帖子";
        FakeDataManager.getInstance().fakeData = sent;
        FakeDataManager.getInstance().publishEnter = 1;
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class).putExtra("fid", "31").putExtra("FNAME", "");
            androidx.recyclerview.widget.RecyclerView first = openBoardList(Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get());
            // The first board opened after staging shows the staged post as row 0.
            assertEquals("刚发的帖子", ((TextView) first.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
            // the board left without the back key, then opened again: the server's rows only
            androidx.recyclerview.widget.RecyclerView again = openBoardList(Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get());
            // The second open shows the server's row first, so the staged post is used up by the
            // first open.
            assertEquals("早先的帖子", ((TextView) again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        } finally {
            // Resetting the singleton keeps the staged post from leaking into other tests.
            FakeDataManager.getInstance().resetData();
        }
    }

    /** The board's current tab page's list, once its first page has loaded. */
    private static androidx.recyclerview.widget.RecyclerView openBoardList(ForumPlateActivity screen) throws Exception {
        BackendRule.idleUntil(() -> screen.plateFragment.pagerReady && !screen.plateFragment.loading);
        // A one-element array holds the result, because the lambda below can only capture
        // effectively final locals.
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        BackendRule.idleUntil(() -> {
            // Page fragments are searched in both the activity's and plateFragment's child
            // fragment managers, since a page may be attached to either one.
            java.util.List<androidx.fragment.app.Fragment> pages = new java.util.ArrayList<>(screen.getSupportFragmentManager().getFragments());
            pages.addAll(screen.plateFragment.getChildFragmentManager().getFragments());
            for (androidx.fragment.app.Fragment f : pages) {
                // The page is matched by its tab_id argument against currentTabId. It must also
                // have a view, or there is no list inside it yet.
                if (f.getArguments() != null && f.getArguments().containsKey("tab_id")
                        && f.getArguments().getInt("tab_id") == screen.plateFragment.currentTabId && f.getView() != null) {
                    list[0] = ((com.pelmevex.app146337.wedgit.QfPullRefreshRecycleView) f.getView()).getRecycleView();
                }
            }
            // The wait needs more than one adapter item. In the plain case at the end of the last
            // test, one server row already gives a count of 2.
            return list[0] != null && list[0].getAdapter().getItemCount() > 1;
        });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Exact 1080×1920 specs lay the rows out, because findViewHolderForAdapterPosition returns
        // null for positions that are not laid out.
        list[0].measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 1080, 1920);
        return list[0];
    }

    @Test
    public void aBoardEnteredFromAPublishShowsThePostJustSentAsItsFirstRow() throws Exception {
        backend.answer("forum/forum-plate-index", "{\"ret\":0,\"data\":{\"head\":[],\"ext\":{"
                + "\"tabid\":2,\"tabs\":[{\"tab_id\":1,\"tab_name\":\"最新\"},{\"tab_id\":2,\"tab_name\":\"精华\"}],"
                + "\"forum\":{\"name\":\"本地生活\",\"is_sort\":0}}}}");
        backend.answer("forum/forum-plate-list", "{\"ret\":0,\"data\":{\"feed\":[{\"type\":111,\"data\":{\"id\":7,\"title\":\"早先的帖子\"}}]}}");
        // as NewForumPublish2Activity leaves it after a free publish
        com.qianfanyun.base.entity.forum.newforum.PublishForumPageData sent = new com.qianfanyun.base.entity.forum.newforum.PublishForumPageData();
        sent.title = "刚发的帖子";
        // target_fid 31 matches the fid extra, which ties the staged post to this board.
        sent.target_fid = 31;
        FakeDataManager.getInstance().fakeData = sent;
        FakeDataManager.getInstance().publishEnter = 1;
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class).putExtra("fid", "31").putExtra("FNAME", "");
            ForumPlateActivity screen = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get();
            androidx.recyclerview.widget.RecyclerView list = openBoardList(screen);
            // The index's tabid 2 makes tab 2 current, and openBoardList reads that tab's list.
            assertEquals(2, screen.plateFragment.currentTabId);
            // The staged post comes first and the server's row follows it at position 1.
            assertEquals("刚发的帖子", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("早先的帖子", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());
        } finally {
            FakeDataManager.getInstance().resetData();
        }

        // entered not from a publish: the server's rows only
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class).putExtra("fid", "31").putExtra("FNAME", "");
        // This launch comes after resetData, so nothing is staged and the list holds only what the
        // server sent.
        ForumPlateActivity plain = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = openBoardList(plain);
        assertEquals("早先的帖子", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
