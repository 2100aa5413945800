/*
 * Drives the thread screen against a scripted local backend. openThread answers
 * forum/view-thread-html with thread 42 in board 7 and answers init/base-setting with site_url
 * pointing at the local server. It then builds the screen with tid 42 and waits until forumId is
 * set from the answer's params. Tests call the page's JavaScript bridge, post events on the app
 * bus, or tap share-sheet actions, and check the server's requests, the started intents and the
 * last script sent to the WebView. The controller field keeps the latest screen's lifecycle, and
 * every screen is finished after each test.
 */
package com.pelmevex.app146337.activity.Forum;

import com.pelmevex.app146337.wedgit.share.adapter.ShareSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.activity.DatingHomeActivity;
import com.pelmevex.app146337.activity.LoginActivity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.wangjing.dbhelper.model.UserDataEntity;
import account.UserManager;
import com.tencent.mmkv.MMKV;
import com.wangjing.utilslibrary.ActivityStackUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendRule;
import backend.BackendServer;

/** A thread opened with its id ("tid", as NavigationUtils and the lists send it) is loaded from the server and shown. */
@RunWith(RobolectricTestRunner.class)
public class SystemPostActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Finishes every screen on the activity stack so that screens opened by one test are gone
     * before the next test starts.
     */
    @After
    public void finishScreens() {
        ActivityStackUtils.finishAllActivity();
    }

    /**
     * Set by each openThread call. Tests that pause, stop or destroy the screen drive its
     * lifecycle through this controller.
     */
    private org.robolectric.android.controller.ActivityController<SystemPostActivity> controller;

    /** Opens thread 42 as the app does (storage, then the site's settings) and waits for it to load. */
    private SystemPostActivity openThread() throws Exception {
        return openThread("");
    }

    private SystemPostActivity openThread(String moreParams) throws Exception {
        // Empty strings add nothing to either JSON answer.
        return openThread(moreParams, "");
    }

    /** moreSettings: more of the site's base settings, which the page asks the server for. */
    private SystemPostActivity openThread(String moreParams, String moreSettings) throws Exception {
        // moreParams is spliced in right after ifcheck, so it must start with a comma, for example
        // ,"is_can_del":1. pingnum 3 becomes the like count, totalReplies 2 the reply count, and
        // totalpages 4 the pager's total.
        backend.answer("forum/view-thread-html", "{\"ret\":0,\"data\":{\"data\":\"<p>first floor</p>\",\"params\":"
                + "{\"tid\":42,\"fid\":7,\"touid\":5,\"threadTitle\":\"Hello\",\"pingnum\":3,\"totalReplies\":2,"
                + "\"totalpages\":4,\"allow_like\":1,\"allow_reply\":1,\"ifcheck\":1" + moreParams + "}}}");
        // MMKV has to be initialised before the screen reads its stored values.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        backend.answer("init/base-setting", "{\"ret\":0,\"data\":{\"site_url\":\"" + BackendServer.url()
                + "\",\"site_domain\":\"127.0.0.1\",\"cookie_allow_domains\":\"127.0.0.1\"" + moreSettings + "}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemPostActivity.class).putExtra("tid", "42");
        controller = Robolectric.buildActivity(SystemPostActivity.class, intent).setup();
        final SystemPostActivity activity = controller.get();
        // forumId stays 0 until the thread answer arrives, so a non-zero value marks the load as
        // done; here it becomes 7.
        BackendRule.idleUntil(() -> activity.forumId != 0);
        return activity;
    }

    @Test
    public void loadsTheThreadByItsIdAndShowsIt() throws Exception {
        SystemPostActivity activity = openThread();
        BackendServer.Request request = BackendServer.lastRequest("forum/view-thread-html");
        // The intent's tid extra is sent as the tid query parameter.
        assertEquals("42", request.query.get("tid"));
        // The WebView is expected as the container's first child.
        WebView page = activity.webContainer.getChildAt(0) instanceof WebView ? (WebView) activity.webContainer.getChildAt(0) : null;
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("first floor"));
        assertEquals(7, activity.forumId);
        assertEquals("Hello", activity.pageTitle);
        // pingnum 3 shows as the like count and totalReplies 2 as the visible reply count.
        assertEquals("3", activity.post_zan_num.getText().toString());
        assertEquals(View.VISIBLE, activity.tv_reply_num.getVisibility());
        assertEquals("2", activity.tv_reply_num.getText().toString());
    }

    @Test
    public void withoutTheSiteSettingsThePageFailsAndItsRetryAsksAgain() throws Exception {
        // No init/base-setting answer is registered, so the settings request fails, the loading
        // view shows its failed state, and the thread is never asked for.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemPostActivity.class).putExtra("tid", "42");
        SystemPostActivity activity = Robolectric.buildActivity(SystemPostActivity.class, intent).setup().get();
        BackendRule.idleUntil(() -> activity.mLoadingView.isFailedShowing());
        assertEquals(null, BackendServer.lastRequest("forum/view-thread-html"));

        backend.answer("init/base-setting", "{\"ret\":0,\"data\":{}}");
        backend.answer("forum/view-thread-html", "{\"ret\":0,\"data\":{\"data\":\"<p>first floor</p>\",\"params\":{\"tid\":42,\"fid\":7}}}");
        // Child 1 of the loading view is used as its retry control. Tapping it asks for the
        // settings again and then for the thread, now that both have answers.
        activity.mLoadingView.getChildAt(1).performClick();
        BackendRule.idleUntil(() -> activity.forumId != 0);
        assertEquals("42", BackendServer.lastRequest("forum/view-thread-html").query.get("tid"));
    }

    @Test
    public void anAppLinkOnTheThreadPageOpensItsScreen() throws Exception {
        SystemPostActivity activity = openThread();
        // An app link passed through the bridge opens the matching screen, and uid 5 arrives as
        // the user_id extra.
        activity.wapInterface.openUrl("app146337://meetprofile?uid=5");
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DatingHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5", opened.getStringExtra("user_id"));
    }

    /**
     * Logs in uid 9, which later appears as the first argument of the page's liked callback.
     */
    private static void login() {
        UserDataEntity user = new UserDataEntity();
        user.setUid(9);
        UserManager.getInstance().setUser(user);
    }

    private static String lastScript(SystemPostActivity activity) {
        // Scripts reach the page through loadUrl as javascript: URLs, so the last loaded URL is
        // the last script sent.
        return shadowOf((WebView) activity.webContainer.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void theLikeOfThePageAsksForLoginThenLikesAndCountsIt() throws Exception {
        SystemPostActivity activity = openThread();
        // With no user, the like only opens the login screen.
        activity.wapInterface.client_ping_thread("liked");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        login();
        backend.answer("forum/ping", "{\"ret\":0,\"data\":{}}");
        activity.wapInterface.client_ping_thread("liked");
        // likeStatus becomes 1 once the ping answer is handled. The request carries type 1 and
        // target 42, the count goes from 3 to 4, and the liked callback gets uid 9.
        BackendRule.idleUntil(() -> activity.likeStatus == 1);
        assertEquals("1", BackendServer.lastRequest("forum/ping").form().get("type"));
        assertEquals("42", BackendServer.lastRequest("forum/ping").form().get("target_id"));
        assertEquals("4", activity.post_zan_num.getText().toString());
        assertEquals("javascript:liked(9,\"\",\"\");", lastScript(activity));
    }

    @Test
    public void followingTheAuthorFromThePageAnswersThePage() throws Exception {
        SystemPostActivity activity = openThread();
        login();
        backend.answer("user/follow", "{\"ret\":0,\"data\":\"\"}");
        // With status 0 the screen asks to follow (type 1) the thread's touid 5. followInProgress
        // drops once the answer is handled, and the followed callback gets 1.
        activity.wapInterface.client_follow_user(0, "followed");
        BackendRule.idleUntil(() -> !activity.followInProgress);
        assertEquals("5", BackendServer.lastRequest("user/follow").form().get("uid"));
        assertEquals("1", BackendServer.lastRequest("user/follow").form().get("type"));
        assertEquals("javascript:followed(1);", lastScript(activity));
    }

    @Test
    public void theRewardListOfThePageOpensTheThreadsRanking() throws Exception {
        SystemPostActivity activity = openThread();
        // The ranking opens for the current thread, with tid 42 as an int extra, whatever
        // arguments the page passes.
        activity.wapInterface.rewardTopList(3, "rich", "face.png");
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(RankListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(42, opened.getIntExtra("tid", 0));
    }

    @Test
    public void theCurrentPageOfThePageShowsInThePager() throws Exception {
        SystemPostActivity activity = openThread();
        // Page 3 out of totalpages 4 shows as 3/4.
        activity.wapInterface.updatePage(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/4", activity.tvPage.getText().toString());
    }

    @Test
    public void anUnpaidRewardIsToldToThePageAsFailed() throws Exception {
        SystemPostActivity activity = openThread();
        // The event is tagged with this screen's baseUrl. Code 6001 and its message reach the
        // callback named paid as an error object.
        MyApplication.getBus().post(new PayResultEvent(6001, "cancelled", 7, "paid", activity.baseUrl));
        assertEquals("javascript:paid(6001,{\"error\":\"cancelled\"});", lastScript(activity));
    }

    @Test
    public void backInFullScreenVideoLeavesItAndASecondVideoShows() throws Exception {
        SystemPostActivity activity = openThread();
        // The top padding of 24 set before fullscreen must be restored after leaving it, and the
        // bottom padding must be 0.
        activity.rel_root.setPadding(0, 24, 0, 0);
        activity.enterFullscreenVideo(new View(activity));
        // Back leaves fullscreen instead of finishing the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.frame_full_video.getVisibility());
        assertEquals(24, activity.rel_root.getPaddingTop());
        assertEquals(0, activity.rel_root.getPaddingBottom());
        // Entering again leaves exactly one child in the fullscreen container, so the earlier
        // video view is not kept.
        activity.enterFullscreenVideo(new View(activity));
        assertEquals(1, activity.frameFullVideoContent.getChildCount());
        assertEquals(View.VISIBLE, activity.frame_full_video.getVisibility());
    }

    @Test
    public void aPageWhoseCertificateFailsIsNotLoadedWhenItsDialogIsConfirmed() throws Exception {
        SystemPostActivity activity = openThread();
        WebView web = (WebView) activity.webContainer.getChildAt(0);
        final boolean[] proceeded = {false};
        // Calls the client's SSL error handling with a handler that records whether proceed ran;
        // the error argument is null.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, new android.webkit.SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }
        }, null);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the certificate dialog must not call proceed.
        assertFalse(proceeded[0]);
    }

    @Test
    public void aThreadLinkWithoutItsIdOpensWithoutLoading() {
        // A thread link with no tid still opens the screen and keeps it open, but forumId stays 0
        // because nothing is loaded.
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("app146337://thread"));
        SystemPostActivity activity = Robolectric.buildActivity(SystemPostActivity.class, intent).setup().get();
        assertEquals(0, activity.forumId);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theShareSheetDeletesAThreadTheServerLetsTheUserDeleteAndClosesThePage() throws Exception {
        // is_can_del 1 lets the sheet offer deletion as action 4. Confirming sends tid 42 and fid
        // 7, and the screen finishes.
        SystemPostActivity activity = openThread(",\"is_can_del\":1");
        backend.answer("forum/delete-my-thread", "{\"ret\":0}");
        activity.icon_share.performClick();
        // Taps the sheet's action whose id is 4.
        ShareSheet.tap(activity.shareDialog.actions, 4);
        com.qianfanyun.base.wedgit.dialog.Custom2btnDialog confirm =
                (com.qianfanyun.base.wedgit.dialog.Custom2btnDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getOkButton().performClick();
        BackendRule.idleUntil(activity::isFinishing);
        assertEquals("42", BackendServer.lastRequest("forum/delete-my-thread").form().get("tid"));
        assertEquals("7", BackendServer.lastRequest("forum/delete-my-thread").form().get("fid"));
    }

    @Test
    public void aRewardShowsOnThePageOnlyOnceItsPaymentIsPaid() throws Exception {
        SystemPostActivity activity = openThread();
        login();
        // the reward's order for this page (type 3 waits for its payment), then its payment
        MyApplication.getBus().post(new rewardevent.RewardResultEvent(1, 1, 3, null, 5f, 7, "http://x/r", null, "rewarded", activity.baseUrl));
        // The payment screen is built directly, tagged with the page's baseUrl so that its result
        // goes back to this page.
        Intent payment = new Intent(activity, com.pelmevex.app146337.activity.My.wallet.PayActivity.class)
                .putExtra("pay_info", 7).putExtra("tag", activity.baseUrl);
        Robolectric.buildActivity(com.pelmevex.app146337.activity.My.wallet.PayActivity.class, payment).setup().get()
                .findViewById(com.pelmevex.app146337.R.id.btn_pay).performClick();
        // While payment answers unpaid, the page gets only the 6001 failure and no success
        // callback.
        assertFalse(lastScript(activity), lastScript(activity).contains("client_reward_success"));
        assertTrue(lastScript(activity), lastScript(activity).contains("6001"));

        // answerPaid(true) makes the payment step succeed, and the finally block resets it so that
        // later tests see unpaid again.
        pay.PaySdk.answerPaid(true);
        try {
            Robolectric.buildActivity(com.pelmevex.app146337.activity.My.wallet.PayActivity.class, payment).setup().get()
                    .findViewById(com.pelmevex.app146337.R.id.btn_pay).performClick();
        } finally {
            pay.PaySdk.answerPaid(false);
        }
        // The success script starts with uid 9 and carries 2 and the amount 5.0.
        assertTrue(lastScript(activity), lastScript(activity).startsWith("javascript:client_reward_success(9,"));
        assertTrue(lastScript(activity), lastScript(activity).contains(",2,5.0,"));
    }

    /**
     * Searches the view tree depth-first and returns the first EditText, or null if there is none.
     */
    private static android.widget.EditText findInput(View view) {
        if (view instanceof android.widget.EditText) return (android.widget.EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = findInput(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aReplyToAFloorIsSentAndShownOnThePage() throws Exception {
        SystemPostActivity activity = openThread();
        login();
        // anonymous 1 with select_anonymous_btn 1 is expected to set replyConfig.hideUser to 2.
        backend.answer("forum/has-open-anonymous", "{\"ret\":0,\"data\":{\"anonymous\":1,\"select_anonymous_btn\":1}}");
        backend.answer("forum/reply", "{\"ret\":0}");
        // Replying to floor 77 first asks has-open-anonymous for tid 42, and only then does the
        // reply dialog appear.
        activity.wapInterface.client_comment_user("77", "6", "bob", "楼主", "");
        BackendRule.idleUntil(() -> activity.jsReplyView != null && activity.jsReplyView.dialog != null);
        assertEquals(2, activity.replyConfig.hideUser);
        assertEquals("42", BackendServer.lastRequest("forum/has-open-anonymous").form().get("tid"));
        findInput(activity.jsReplyView.dialog.getWindow().getDecorView()).setText("nice");
        // Sending posts reply_id 77 and content "nice", and the reply count moves from 2 to 3. The
        // page's client_comment_user is run through evaluateJavascript, so it is read from
        // getLastEvaluatedJavascript instead of lastScript.
        activity.jsReplyView.dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.idleUntil(() -> "3".equals(activity.tv_reply_num.getText().toString()));
        assertEquals("77", BackendServer.lastRequest("forum/reply").form().get("reply_id"));
        assertEquals("nice", BackendServer.lastRequest("forum/reply").form().get("content"));
        String script = shadowOf((WebView) activity.webContainer.getChildAt(0)).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("javascript:client_comment_user(\"77\","));
        assertTrue(script, script.contains(",\"nice\","));
    }

    @Test
    public void picturesThePagePicksAreUploadedAndTheirAddressesGoToThePage() throws Exception {
        SystemPostActivity activity = openThread();
        backend.answer("upload/file", "{\"ret\":0,\"data\":{\"url\":\"http://img.example/1.png\",\"width\":10,\"height\":20}}");
        com.pelmevex.app146337.js.WebAppInterface bridge = (com.pelmevex.app146337.js.WebAppInterface)
                shadowOf((WebView) activity.webContainer.getChildAt(0)).getJavascriptInterface("QFH5");
        // The page asks for one picture; the test then delivers the pick through PictureSelector
        // as though the user had chosen it.
        bridge.uploadImageOrVideo(1, "{\"uploadNum\":1}", "uploaded");
        shadowOf(Looper.getMainLooper()).idle();
        java.io.File picture = java.io.File.createTempFile("pick", ".png");
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        com.qianfanyun.base.entity.photo.FileEntity chosen = new com.qianfanyun.base.entity.photo.FileEntity();
        chosen.setPath(picture.getPath());
        com.qianfanyun.base.business.photo.PictureSelector.getInstance().deliver(java.util.Collections.singletonList(chosen));
        // String.valueOf turns a null URL into text, so the wait works before any script has been
        // loaded.
        BackendRule.idleUntil(() -> String.valueOf(lastScript(activity)).startsWith("javascript:uploaded("));
        assertTrue(lastScript(activity), lastScript(activity).startsWith("javascript:uploaded(1,[{"));
        assertTrue(lastScript(activity), lastScript(activity).contains("\"url\":\"http://img.example/1.png\""));
        // The upload request carries type 1 in its query.
        assertEquals("1", BackendServer.lastRequest("upload/file").query.get("type"));

        bridge.uploadImageOrVideo(1, "{}", "again");
        shadowOf(Looper.getMainLooper()).idle();
        // An empty delivery counts as the user backing out: the callback gets 0 and an error
        // object.
        com.qianfanyun.base.business.photo.PictureSelector.getInstance().deliver(java.util.Collections.emptyList());
        assertEquals("javascript:again(0,{\"error\":\"用户返回…\"});", lastScript(activity));
    }

    @Test
    public void theShareSheetCollectsTheThreadAndShowsTheAuthorsRepliesOnly() throws Exception {
        SystemPostActivity activity = openThread();
        login();
        backend.answer("forum/collect-thread", "{\"ret\":0,\"data\":{\"favorite\":0}}");
        activity.icon_share.performClick();
        assertTrue(activity.shareDialog.dialog.isShowing());
        // Without is_can_del the first six actions are 1, 14, 12, 13, 7 and 2, and deletion (4) is
        // absent.
        assertEquals(java.util.Arrays.asList(1, 14, 12, 13, 7, 2), activity.shareDialog.actions.actionIds.subList(0, 6));
        assertFalse(activity.shareDialog.actions.actionIds.contains(4));
        // The item at position 1 of the sheet's list opens the poster screen.
        activity.shareDialog.dialog.getListView().performItemClick(null, 1, 1);
        Intent poster = shadowOf(activity).getNextStartedActivity();
        assertEquals("分享海报", poster.getStringExtra(Intent.EXTRA_TITLE));
        activity.icon_share.performClick();

        ShareSheet.tap(activity.shareDialog.actions, 7);
        // Action 7 sends is_collect 1, and collectStatus becomes 1 once the answer is handled.
        BackendRule.idleUntil(() -> activity.collectStatus == 1);
        assertEquals("1", BackendServer.lastRequest("forum/collect-thread").form().get("is_collect"));

        ShareSheet.tap(activity.shareDialog.actions, 12);
        // Action 12 reloads the thread with see_master 1 and closes the sheet.
        BackendRule.idleUntil(() -> "1".equals(BackendServer.lastRequest("forum/view-thread-html").query.get("see_master")));
        assertFalse(activity.shareDialog.dialog.isShowing());
    }

    @Test
    public void theShareSheetOffersSharingToAChatToTheThreadsAuthorOnly() throws Exception {
        SystemPostActivity activity = openThread(",\"package_open\":1", ",\"allow_edit\":1");
        activity.icon_share.performClick();
        // For a viewer who is not the author, the neutral button stays hidden even with
        // package_open and allow_edit on.
        assertEquals(View.GONE, activity.shareDialog.dialog.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).getVisibility());

        UserDataEntity author = new UserDataEntity();
        author.setUid(5);
        // Logged in as uid 5, the thread's touid, a second screen shows the neutral share-to-chat
        // button.
        UserManager.getInstance().setUser(author);
        SystemPostActivity own = openThread(",\"package_open\":1", ",\"allow_edit\":1");
        own.icon_share.performClick();
        assertEquals("分享到聊天", own.shareDialog.dialog.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).getText().toString());
    }

    @Test
    public void managingACommentNeedsTheAdminPermissionAndAReplyLinkOpensItsThread() throws Exception {
        SystemPostActivity activity = openThread();
        // Without the permission setting, a toast refuses and no screen is started.
        activity.wapInterface.manageComment(8);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("只有管理员可以进行此操作哦~", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // the settings differ per user: a login asks for them again
        backend.settings("{\"site_url\":\"" + BackendServer.url() + "\",\"permission\":1}");
        // backend.settings replaces the base settings with permission 1, which this second call
        // picks up. The manage page is started from the application context with pid 8 at the end
        // of its url.
        activity.wapInterface.manageComment(8);
        shadowOf(Looper.getMainLooper()).idle();
        Intent manage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(manage.getStringExtra("url"), manage.getStringExtra("url").endsWith("manage-comment?pid=8"));

        // Reply 3 of thread 9 opens a new thread screen, with both ids as string extras.
        activity.wapInterface.jumpThreadTargetReply(9, 3);
        shadowOf(Looper.getMainLooper()).idle();
        Intent thread = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("9", thread.getStringExtra("tid"));
        assertEquals("3", thread.getStringExtra("reply_id"));
    }

    @Test
    public void whereTheUserLeftTheThreadIsKept() throws Exception {
        SystemPostActivity activity = openThread();
        activity.webContainer.getChildAt(0).scrollTo(0, 120);
        // Destroying the screen stores its scroll offset of 120 under tid 42.
        controller.pause().stop().destroy();
        assertEquals(120, db.ForumViewStateUtil.getForumViewState(42).getScrollY());
    }

    @Test
    public void aReplyWaitsForABoundPhoneWhereTheSiteAsksForOne() throws Exception {
        // bind_phone_mode 3 makes a reply open the phone-binding screen first. No reply view is
        // created, and has-open-anonymous is not asked.
        SystemPostActivity activity = openThread("", ",\"bind_phone_mode\":3");
        login();
        activity.wapInterface.client_comment_user("77", "6", "bob", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName().endsWith("VerifyBindPhoneActivity"));
        assertEquals(null, activity.jsReplyView);
        assertEquals(null, BackendServer.lastRequest("forum/has-open-anonymous"));
    }

    @Test
    public void aRedPacketSentToTheThreadReloadsItAndAGiftGoesToItsAuthor() throws Exception {
        SystemPostActivity activity = openThread();
        // Registers a different answer so the reload can be told apart from the first load.
        backend.answer("forum/view-thread-html", "{\"ret\":0,\"data\":{\"data\":\"<p>with red packet</p>\",\"params\":{\"tid\":42,\"fid\":7,\"touid\":5}}}");
        // A red-packet change for post 42 reloads the page with the new answer.
        MyApplication.getBus().post(new event.RedPacketChangedEvent(com.pelmevex.app146337.entity.packet.SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, 42));
        WebView page = (WebView) activity.webContainer.getChildAt(0);
        BackendRule.idleUntil(() -> String.valueOf(shadowOf(page).getLastLoadDataWithBaseURL().data).contains("with red packet"));

        // A RESULT_OK result for request code 564 opens the gift dialog for touid 5 with type 1.
        activity.onActivityResult(564, android.app.Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        com.qianfanyun.base.wedgit.dialog.gift.GiftDialog gift = (com.qianfanyun.base.wedgit.dialog.gift.GiftDialog)
                activity.getSupportFragmentManager().findFragmentByTag(com.qianfanyun.base.wedgit.dialog.gift.GiftDialog.TAG);
        assertEquals(5, gift.getSource().getToUid());
        assertEquals(1, gift.getSource().getType());
    }

    /** The device's pictures as the media store lists them, newest first. */
    public static class Pictures extends android.content.ContentProvider {
        /**
         * The only row the provider returns; null gives an empty cursor. It is static so that
         * takeScreenshot can set it before notifying.
         */
        static String newest;

        @Override public boolean onCreate() { return true; }
        /**
         * Returns a cursor with the caller's projection and at most one row holding newest,
         * whatever the uri or selection. The single value in that row only fits a one-column
         * projection.
         */
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            if (newest != null) cursor.addRow(new Object[]{newest});
            return cursor;
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    private static void takeScreenshot(String path) {
        // Sets the newest picture, notifies observers of the external images URI, and idles so the
        // screen's observer runs.
        Pictures.newest = path;
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aScreenshotTakenWhileReadingIsOfferedForSharingUntilTheUserLeaves() throws Exception {
        // Registers the provider under the authority "media", which the external images URI uses.
        Robolectric.setupContentProvider(Pictures.class, "media");
        SystemPostActivity activity = openThread();
        // While the screen is resumed, a new screenshot starts a share chooser.
        takeScreenshot(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Pictures/Screenshots/Screenshot_1.png").getPath());
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("分享截图", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // another app reads it through the app's file provider, with a read grant, not as a file:// link
        assertEquals("content://com.pelmevex.app146337.fileprovider/external/Pictures/Screenshots/Screenshot_1.png", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The shared text starts with the thread title Hello and a line break.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hello\n"));

        // After a pause, a second screenshot starts nothing.
        controller.pause();
        takeScreenshot("/sdcard/Pictures/Screenshots/Screenshot_2.png");
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aShareThePageAsksForTellsThePagesShareFunctionHowItWent() throws Exception {
        SystemPostActivity activity = openThread();
        WebView page = (WebView) activity.webContainer.getChildAt(0);
        // The page load is finished first. Then the share info (callback shared) is set and share
        // target 1 is asked for, and its error reaches the callback within a second.
        shadowOf(page).getWebViewClient().onPageFinished(page, BackendServer.url());
        shadowOf(Looper.getMainLooper()).idle();
        MyApplication.getBus().post(new com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent(
                "Hi", "http://x", "img", "desc", 0, "", true, "shared", activity.baseUrl));
        MyApplication.getBus().post(new com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent(1, activity.baseUrl));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("javascript:shared(0,{\"error\":\"未安装微信\"});", lastScript(activity));
    }

    /**
     * Searches the view tree depth-first for a TextView with exactly this text, or returns null.
     */
    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aFileInputOfThePageGetsThePictureTheUserPicks() throws Exception {
        SystemPostActivity activity = openThread();
        WebView page = (WebView) activity.webContainer.getChildAt(0);
        final android.net.Uri[][] answer = new android.net.Uri[1][];
        // onShowFileChooser must return true; the lambda stores the uris the screen hands back.
        assertTrue(shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> answer[0] = uris, null));
        // Tapping the choose-file option closes the photo dialog and starts NewPhotoActivity.
        findText(activity.photoDialog.getWindow().getDecorView(), "选择文件").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.photoDialog.isShowing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName().endsWith("NewPhotoActivity"));
        com.qianfanyun.base.entity.photo.FileEntity chosen = new com.qianfanyun.base.entity.photo.FileEntity();
        chosen.setPath("/sdcard/DCIM/a.png");
        com.qianfanyun.base.business.photo.PictureSelector.getInstance().deliver(java.util.Collections.singletonList(chosen));
        // The picked path comes back as a file uri.
        assertEquals(android.net.Uri.fromFile(new java.io.File("/sdcard/DCIM/a.png")), answer[0][0]);
    }

    @Test
    public void aLongPressOnAPictureOfTheThreadShowsItAndALongPressThereSavesIt() throws Exception {
        SystemPostActivity activity = openThread();
        java.io.File picture = java.io.File.createTempFile("pic", ".png");
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        WebView page = (WebView) activity.webContainer.getChildAt(0);
        shadowOf(page).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, picture.getPath()));
        // A long press on an image hit shows the picture in loadingDialog, and a long press on
        // that image saves it with a toast.
        shadowOf(page).getOnLongClickListener().onLongClick(page);
        assertTrue(activity.loadingDialog.isShowing());
        View image = ((android.view.ViewGroup) activity.loadingDialog.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        image.performLongClick();
        assertEquals("图片保存成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<com.wangjing.dbhelper.model.ViewHistoryItemEntity> history() throws Exception {
        // Reads ViewHistoryManager's private items list by reflection. The list itself is
        // returned, so clear empties the manager's history.
        java.lang.reflect.Field items = history.ViewHistoryManager.class.getDeclaredField("items");
        items.setAccessible(true);
        return (java.util.List<com.wangjing.dbhelper.model.ViewHistoryItemEntity>) items.get(history.ViewHistoryManager.getInstance());
    }

    @Test
    public void anOpenedThreadGoesIntoTheReadingHistoryUnlessTheUserTurnedItOff() throws Exception {
        history().clear();
        openThread();
        // Thread 42 with the title Hello becomes the first history entry.
        assertEquals(42, history().get(0).getSide_id());
        assertEquals("Hello", history().get(0).getContent());

        history().clear();
        // The not_save_read_history flag keeps the entry out of the history; the finally block
        // resets it in the shared default MMKV store.
        MMKV.defaultMMKV().putBoolean("not_save_read_history", true);
        try {
            openThread();
            assertTrue(history().isEmpty());
        } finally {
            MMKV.defaultMMKV().putBoolean("not_save_read_history", false);
        }
    }

    @Test
    public void theShareSheetJumpsToAPageAndTurnsTheOrder() throws Exception {
        SystemPostActivity activity = openThread();
        // The first load asks with order 0.
        assertEquals("0", BackendServer.lastRequest("forum/view-thread-html").query.get("order"));
        activity.icon_share.performClick();
        ShareSheet.tap(activity.shareDialog.actions, 14);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.actionDialog.isShowing());
        activity.actionDialog.getEditText().setText("7");
        activity.actionDialog.getConfirmView().performClick();
        // Page 7 is beyond totalpages 4 and is refused with a toast, while page 3 is accepted and
        // reloads with page 3.
        assertEquals("请输入正确的页数", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        activity.actionDialog.getEditText().setText("3");
        activity.actionDialog.getConfirmView().performClick();
        BackendRule.idleUntil(() -> "3".equals(BackendServer.lastRequest("forum/view-thread-html").query.get("page")));

        activity.icon_share.performClick();
        ShareSheet.tap(activity.shareDialog.actions, 13);
        // Action 13 reloads the thread with order 1.
        BackendRule.idleUntil(() -> "1".equals(BackendServer.lastRequest("forum/view-thread-html").query.get("order")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theShareSheetRefreshesTheThreadCopiesItsLinkAndReportsIt() throws Exception {
        // report_status 1 is added to the settings for the report action used at the end.
        SystemPostActivity activity = openThread("", ",\"report_status\":1");
        login();
        // The second answer adds a sharelink. Action 1 reloads the thread, and shareUrl takes that
        // link.
        backend.answer("forum/view-thread-html", "{\"ret\":0,\"data\":{\"data\":\"<p>first floor</p>\",\"params\":"
                + "{\"tid\":42,\"fid\":7,\"touid\":5,\"sharelink\":\"http://share.example/t/42\"}}}");
        activity.icon_share.performClick();
        ShareSheet.tap(activity.shareDialog.actions, 1);
        BackendRule.idleUntil(() -> "http://share.example/t/42".equals(activity.shareUrl));

        activity.icon_share.performClick();
        // Action 2 copies shareUrl to the clipboard and shows a toast.
        ShareSheet.tap(activity.shareDialog.actions, 2);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("http://share.example/t/42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("拷贝链接成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        activity.icon_share.performClick();
        ShareSheet.tap(activity.shareDialog.actions, 9);
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Action 9 opens the report page for thread 42 and author 5.
        assertTrue(report.getStringExtra("url"), report.getStringExtra("url").endsWith("wap/report?type=thread&id=42&uid=5"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
