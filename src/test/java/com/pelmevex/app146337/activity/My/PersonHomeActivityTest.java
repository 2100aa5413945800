/*
 * Robolectric tests for PersonHomeActivity, the profile page of the user given by the "uid" extra.
 * PROFILE answers "user/userinfo" with one header card, one tab and the ext block. Most tests swap
 * parts of it with String.replace. headerTexts idles the looper, lays out rv_header and collects
 * every TextView's text by depth-first recursion in texts, so the checks can assert on what is
 * shown. Tests that need a viewer set uid 9 on UserManager and clear it in finally. They also
 * drive the share sheet through ShareSheet.tap and its action ids, and through option, which looks
 * up a sheet row by its text.
 */
package com.pelmevex.app146337.activity.My;

import com.pelmevex.app146337.wedgit.share.adapter.ShareSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.photo.PhotoSeeAndSaveChatActivity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;
import events.FollowEvent;

@RunWith(RobolectricTestRunner.class)
public class PersonHomeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The header card holds fans "12" and follows "3", which appear as "粉丝 12  关注 3" with two
     * spaces. ext.tabs has one tab of type 1. The replace calls below match these exact
     * substrings, so editing PROFILE can silently stop a replace from changing anything.
     */
    private static final String PROFILE = "{\"ret\":0,\"data\":{"
            + "\"top\":[{\"type\":1,\"data\":{\"user\":{\"uid\":5,\"username\":\"小红\",\"gender\":2},\"fans\":\"12\",\"follows\":\"3\"}}],"
            + "\"head\":[],"
            + "\"ext\":{\"is_user\":1,\"is_follow\":0,\"user\":{\"user_id\":5,\"username\":\"小红\",\"avatar\":\"\"},"
            + "\"tabs\":[{\"type\":1,\"text\":\"动态\"}],\"share\":{\"url\":\"http://site/u/5\"},"
            + "\"home_page_privacy\":{\"user_list_who\":1,\"user_list_how_long\":7}}}}";

    private static PersonHomeActivity open(String uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class).putExtra("uid", uid);
        return Robolectric.buildActivity(PersonHomeActivity.class, intent).setup().get();
    }

    /**
     * Depth-first walk that collects the text of every TextView under view in layout order. A
     * TextView that is also a ViewGroup would be added and then walked.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static List<String> headerTexts(PersonHomeActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView header = screen.findViewById(R.id.rv_header);
        // The height is AT_MOST 4000 so the header can measure its full content. The layout then
        // binds all of its rows.
        header.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        header.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        texts(header, out);
        return out;
    }

    @Test
    public void loadsTheUsersProfileAndShowsItsHeaderAndTabs() throws Exception {
        backend.answer("user/userinfo", PROFILE);
        PersonHomeActivity screen = open("5");
        // dataEntity is set once the profile answer is parsed, so the checks after this wait see a
        // filled page.
        BackendRule.idleUntil(() -> screen.dataEntity != null);

        assertEquals("5", BackendServer.lastRequest("user/userinfo").query.get("uid"));
        // The uid extra arrives as the string "5" and is kept as the int 5.
        assertEquals(5, screen.uid);
        assertEquals("小红", ((TextView) screen.findViewById(R.id.tv_title_username)).getText().toString());
        List<String> header = headerTexts(screen);
        assertTrue(header.toString(), header.contains("小红"));
        assertTrue(header.toString(), header.contains("粉丝 12  关注 3"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tabs).getVisibility());
        // One tab in the answer gives exactly one pager page.
        assertEquals(1, screen.pagerAdapter.getCount());
        assertEquals("动态", screen.pagerAdapter.getPageTitle(0).toString());
    }

    @Test
    public void aTabOfATypeThisBuildDoesNotKnowIsLeftOut() throws Exception {
        // A type 7 tab is put before the known type 1 tab. Only the type 1 tab must reach the
        // pager.
        backend.answer("user/userinfo", PROFILE.replace("{\"type\":1,\"text\":\"动态\"}", "{\"type\":7,\"text\":\"商品\"},{\"type\":1,\"text\":\"动态\"}"));
        PersonHomeActivity screen = open("5");
        BackendRule.idleUntil(() -> screen.dataEntity != null);
        // An extra idle lets the pager adapter apply the tabs posted after dataEntity is set.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, screen.pagerAdapter.getCount());
        assertEquals("动态", screen.pagerAdapter.getPageTitle(0).toString());
    }

    @Test
    public void theDataTabLoadsTheUsersDatingProfile() throws Exception {
        backend.answer("user/userinfo", PROFILE.replace("{\"type\":1,\"text\":\"动态\"}", "{\"type\":3,\"text\":\"资料\"}"));
        // A type 3 tab makes the page request "user/jiaoyou-info" for the same uid.
        backend.answer("user/jiaoyou-info", "{\"ret\":0,\"data\":{\"join_status\":1,\"join_status_me\":1,\"privacy_status\":0,\"declaration\":\"爱好旅行\"}}");
        PersonHomeActivity screen = open("5");
        BackendRule.idleUntil(() -> BackendServer.lastRequest("user/jiaoyou-info") != null);
        assertEquals("5", BackendServer.lastRequest("user/jiaoyou-info").query.get("uid"));
        // dataListIndex is 0 because the data tab is the only tab, so its index is 0.
        assertEquals(0, screen.dataListIndex);

        TextView declaration = screen.findViewById(R.id.tv_declaration);
        BackendRule.idleUntil(() -> "爱好旅行".equals(declaration.getText().toString()));
        assertEquals(View.VISIBLE, declaration.getVisibility());
    }

    @Test
    public void aTapOnTheFirstPhotoOfTheDataTabShowsItsBigPictureInThePictureViewer() throws Exception {
        // The big URL points at the test backend, so loading it in the viewer shows up as a
        // recorded request.
        String big = BackendServer.url() + "photo/5-big.jpg";
        backend.answer("user/userinfo", PROFILE.replace("{\"type\":1,\"text\":\"动态\"}", "{\"type\":3,\"text\":\"资料\"}"));
        backend.answer("user/jiaoyou-info", "{\"ret\":0,\"data\":{\"join_status\":1,\"join_status_me\":1,\"privacy_status\":0,"
                + "\"photos_num\":1,\"photos\":[{\"url\":\"" + BackendServer.url() + "photo/5.jpg\",\"big_url\":\"" + big + "\"}]}}");
        PersonHomeActivity screen = open("5");
        // the data tab, and its photo list, come with the profile's answer
        BackendRule.idleUntil(() -> screen.findViewById(R.id.rv_jiaoyou_photo) != null);
        RecyclerView photos = screen.findViewById(R.id.rv_jiaoyou_photo);
        // The wait also needs row 0's holder, because the click below needs its itemView.
        BackendRule.idleUntil(() -> photos.getAdapter().getItemCount() == 1 && photos.findViewHolderForAdapterPosition(0) != null);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveChatActivity.class.getName(), viewer.getComponent().getClassName());
        Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, viewer).setup();
        // The viewer activity is built from the recorded intent. The test passes once the viewer
        // fetches big_url rather than url.
        BackendRule.idleUntil(() -> BackendServer.lastRequest("photo/5-big.jpg") != null);
    }

    @Test
    public void aMissingUidShowsTheEmptyViewAndAsksNothing() {
        PersonHomeActivity screen = open(null);
        // A null uid extra becomes the text "0". No profile request is sent and the loading view
        // stays up.
        assertEquals("0", screen.uidText);
        assertNull(BackendServer.lastRequest("user/userinfo"));
        assertTrue(screen.mLoadingView.isShowing());
    }

    @Test
    public void aFollowChangeAboutAnotherUserLeavesThisPageAsItWas() throws Exception {
        backend.answer("user/userinfo", PROFILE);
        PersonHomeActivity screen = open("5");
        BackendRule.idleUntil(() -> screen.dataEntity != null);

        // The event is for user "7", not the shown user 5, so isFollow and the fans count stay
        // unchanged.
        MyApplication.getBus().post(new FollowEvent("7", 1, true));
        assertEquals(0, screen.isFollow);
        assertTrue(headerTexts(screen).toString(), headerTexts(screen).contains("粉丝 12  关注 3"));
        // The same event for uid "5" sets isFollow to 1.
        MyApplication.getBus().post(new FollowEvent("5", 1, true));
        assertEquals(1, screen.isFollow);
    }

    @Test
    public void followingWhileLoggedOutOpensLoginAndSendsNoRequest() throws Exception {
        backend.answer("user/userinfo", PROFILE);
        PersonHomeActivity screen = open("5");
        BackendRule.idleUntil(() -> screen.dataEntity != null);

        // follow() is called directly. With no user set it opens LoginActivity and sends no
        // "user/follow" request.
        screen.follow();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(BackendServer.lastRequest("user/follow"));
    }

    @Test
    public void aBlacklistedAnswerShowsTheServersNotice() throws Exception {
        // ret 10006 with a text is handled as a blocked answer. The server's text is shown in the
        // loading view instead of the profile.
        backend.answer("user/userinfo", "{\"ret\":10006,\"text\":\"对方已将你拉黑\",\"data\":{\"user_id\":5,\"username\":\"小红\",\"is_follow\":0,\"in_blacklist\":0}}");
        PersonHomeActivity screen = open("5");
        // nickname is set from the data of the blocked answer, so it marks that the answer has
        // been handled.
        BackendRule.idleUntil(() -> screen.nickname != null);

        assertEquals(5, screen.uid);
        assertTrue(screen.mLoadingView.isShowing());
        List<String> shown = new ArrayList<>();
        texts(screen.mLoadingView, shown);
        assertTrue(shown.toString(), shown.contains("对方已将你拉黑"));
        // The share icon in the loading view stays visible even on the blocked page.
        assertEquals(View.VISIBLE, screen.mLoadingView.getShareIv().getVisibility());
    }

    @Test
    public void hiddenDataSendsAViewerWithoutVipToThePurchaseScreenOnly() throws Exception {
        UserDataEntity me = new UserDataEntity();
        me.setUid(9);
        UserManager.getInstance().setUser(me);
        // The try/finally clears the user even when an assertion fails, because UserManager is
        // shared with later tests.
        try {
            backend.answer("user/userinfo", PROFILE.replace("{\"type\":1,\"text\":\"动态\"}", "{\"type\":3,\"text\":\"资料\"}"));
            backend.answer("user/jiaoyou-info", "{\"ret\":0,\"data\":{\"join_status\":1,\"join_status_me\":1,\"privacy_status\":0,"
                    + "\"admin_need_vip\":1,\"is_meet_vip\":0,\"declaration\":\"爱好旅行\"}}");
            PersonHomeActivity screen = open("5");
            TextView more = screen.findViewById(R.id.tv_more);
            // the site asks for VIP and the viewer has none: the declaration (shown by the layout) is hidden
            BackendRule.idleUntil(() -> screen.findViewById(R.id.tv_declaration).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, more.getVisibility());

            more.performClick();
            Custom2btnDialog ask = (Custom2btnDialog) ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing());
            // Confirming the dialog opens PayMakeFriendsActivity. The final idle runs what the
            // dialog posted after its dismissal.
            ask.getConfirmButton().performClick();
            assertEquals(PayMakeFriendsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            UserManager.getInstance().clearUser();
        }
    }

    @Test
    public void theShareSheetOfAnotherUsersProfileBlacklistsRenamesRemovesTheFanAndReports() throws Exception {
        UserDataEntity me = new UserDataEntity();
        me.setUid(9);
        UserManager.getInstance().setUser(me);
        try {
            // is_be_followed 1 makes the profile user a follower of the viewer, and the test below
            // removes that follower with action 20.
            backend.answer("user/userinfo", PROFILE.replace("\"is_follow\":0", "\"is_follow\":0,\"is_be_followed\":1"));
            backend.answer("user/set-blacklist", "{\"ret\":0}");
            backend.answer("user/follow", "{\"ret\":0,\"data\":\"\"}");
            PersonHomeActivity screen = open("5");
            BackendRule.idleUntil(() -> screen.dataEntity != null);
            screen.findViewById(R.id.rl_share).performClick();
            // For another user's profile the sheet offers actions 10, 8, 20 and 9 in this order.
            // The test drives them as blacklist, rename, remove fan and report.
            assertEquals(java.util.Arrays.asList(10, 8, 20, 9), screen.shareDialog.actions.actionIds);

            ShareSheet.tap(screen.shareDialog.actions, 10);
            // Adding to the blacklist asks for confirmation first. inBlacklist turns 1 only after
            // the answer.
            assertTrue(screen.confirmDialog.isShowing());
            screen.confirmDialog.getConfirmButton().performClick();
            BackendRule.idleUntil(() -> screen.inBlacklist == 1);
            // Adding sends type "0" and the profile's uid "5". Removing, below, sends type "1".
            assertEquals("0", BackendServer.lastRequest("user/set-blacklist").form().get("type"));
            assertEquals("5", BackendServer.lastRequest("user/set-blacklist").form().get("uid"));

            screen.findViewById(R.id.rl_share).performClick();
            // While inBlacklist is 1, action 10 removes from the blacklist straight away, and
            // inBlacklist turns back to 0.
            ShareSheet.tap(screen.shareDialog.actions, 10); // now offers removal: no confirmation
            BackendRule.idleUntil(() -> screen.inBlacklist == 0);
            assertEquals("1", BackendServer.lastRequest("user/set-blacklist").form().get("type"));

            screen.findViewById(R.id.rl_share).performClick();
            ShareSheet.tap(screen.shareDialog.actions, 8);
            Intent rename = shadowOf(screen).getNextStartedActivity();
            assertEquals(SetBakNameActivity.class.getName(), rename.getComponent().getClassName());
            // The rename intent carries the uid as an int and the current username as the
            // prefilled name.
            assertEquals(5, rename.getIntExtra("user_id", 0));
            assertEquals("小红", rename.getStringExtra("user_name"));

            screen.findViewById(R.id.rl_share).performClick();
            ShareSheet.tap(screen.shareDialog.actions, 20);
            BackendRule.idleUntil(() -> BackendServer.lastRequest("user/follow") != null);
            // Removing a fan posts "user/follow" with type "2" and user_id "9", which is the
            // viewer's uid, not the profile's.
            assertEquals("2", BackendServer.lastRequest("user/follow").form().get("type"));
            assertEquals("9", BackendServer.lastRequest("user/follow").form().get("user_id"));

            screen.findViewById(R.id.rl_share).performClick();
            ShareSheet.tap(screen.shareDialog.actions, 9);
            // Report opens a page whose "url" extra ends with the content report path for id 5.
            // Tapping an action closes the sheet.
            assertTrue(shadowOf(screen).getNextStartedActivity().getStringExtra("url").endsWith("wap/report?type=content&id=5"));
            assertTrue(!screen.shareDialog.isShowing());
        } finally {
            UserManager.getInstance().clearUser();
        }
    }

    /**
     * Finds the sheet row whose text equals text by scanning the direct children of the content
     * view's first child. Returns null when no row matches.
     */
    private static TextView option(PersonHomeActivity screen, String text) {
        ViewGroup options = (ViewGroup) screen.shareDialog.findViewById(android.R.id.content);
        options = (ViewGroup) options.getChildAt(0);
        for (int i = 0; i < options.getChildCount(); i++) {
            View child = options.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) return (TextView) child;
        }
        return null;
    }

    @Test
    public void theShareSheetsUnfollowUnfollowsAndTheHeaderAndTheNextSheetShowIt() throws Exception {
        UserDataEntity me = new UserDataEntity();
        me.setUid(9);
        UserManager.getInstance().setUser(me);
        try {
            // is_follow 1 and is_followed 1 make the header show "已关注" and the sheet offer "取消关注".
            backend.answer("user/userinfo", PROFILE.replace("\"is_follow\":0", "\"is_follow\":1").replace("\"gender\":2}", "\"gender\":2,\"is_followed\":1}"));
            backend.answer("user/follow", "{\"ret\":0,\"data\":\"\"}");
            PersonHomeActivity screen = open("5");
            BackendRule.idleUntil(() -> screen.dataEntity != null);
            assertTrue(headerTexts(screen).contains("已关注"));

            screen.findViewById(R.id.rl_share).performClick();
            option(screen, "取消关注").performClick();
            // The header is read again on each check until it shows "未关注".
            BackendRule.idleUntil(() -> headerTexts(screen).contains("未关注"));
            // The unfollow posts type "0" with the profile's uid "5".
            assertEquals("0", BackendServer.lastRequest("user/follow").form().get("type"));
            assertEquals("5", BackendServer.lastRequest("user/follow").form().get("uid"));
            // The fans count drops by one, from 12 to 11, without reloading the profile.
            assertTrue(headerTexts(screen).toString(), headerTexts(screen).contains("粉丝 11  关注 3"));

            screen.findViewById(R.id.rl_share).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's tap guard open again
            // After the unfollow, the next sheet no longer has a "取消关注" row.
            assertNull(option(screen, "取消关注"));
        } finally {
            UserManager.getInstance().clearUser();
        }
    }

    @Test
    public void theSheetsRemarkNameIsSentAndShownInTheHeaderAndStaysAfterAnUnfollow() throws Exception {
        UserDataEntity me = new UserDataEntity();
        me.setUid(9);
        UserManager.getInstance().setUser(me);
        try {
            backend.answer("user/userinfo", PROFILE.replace("\"is_follow\":0", "\"is_follow\":1").replace("\"gender\":2}", "\"gender\":2,\"is_followed\":1}"));
            backend.answer("user/follow", "{\"ret\":0,\"data\":\"\"}");
            backend.answer("user/set-remark-name", "{\"ret\":0,\"data\":\"\"}");
            PersonHomeActivity screen = open("5");
            BackendRule.idleUntil(() -> screen.dataEntity != null);
            screen.findViewById(R.id.rl_share).performClick();
            ShareSheet.tap(screen.shareDialog.actions, 8);
            // The rename screen is built from the intent action 8 started, so its prefilled name
            // and save flow can be checked.
            SetBakNameActivity rename = Robolectric.buildActivity(SetBakNameActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
            TextView name = rename.findViewById(R.id.et_bak_name);
            assertEquals("小红", name.getText().toString());

            name.setText("阿红");
            rename.findViewById(R.id.btn_save).performClick();
            // The wait ends when the rename screen finishes after the server has answered the
            // save.
            BackendRule.idleUntil(rename::isFinishing);
            assertEquals("5", BackendServer.lastRequest("user/set-remark-name").form().get("user_id"));
            assertEquals("阿红", BackendServer.lastRequest("user/set-remark-name").form().get("remark_name"));
            // The header shows the username followed by the remark in full-width parentheses.
            assertTrue(headerTexts(screen).toString(), headerTexts(screen).contains("小红（阿红）"));

            screen.findViewById(R.id.rl_share).performClick();
            option(screen, "取消关注").performClick();
            BackendRule.idleUntil(() -> headerTexts(screen).contains("未关注"));
            // The remark is still shown after the unfollow has updated the header.
            assertTrue(headerTexts(screen).toString(), headerTexts(screen).contains("小红（阿红）"));
        } finally {
            UserManager.getInstance().clearUser();
        }
    }
}
