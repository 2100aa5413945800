/*
 * Opens the dating screens under Robolectric against a fake backend that each test fills with
 * canned JSON answers per path. A test opens a screen with the extras its link handler would send,
 * then waits with BackendRule.idleUntil until the expected text is rendered. It then checks what
 * is shown and which requests BackendServer recorded. Both open overloads add each controller to
 * the static opened list, and reset() destroys those after every test, logs the user out and sets
 * the pay stub back to unpaid, so nothing carries over to the next test. texts() lays out the
 * window and collect() flattens its visible text into a list that assertions search.
 */
package com.pelmevex.app146337.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;

/** The dating screens that the links meetcharmrank, mymeetgift, meetprofile and meetmatchmaker open, started with what their handlers send. */
@RunWith(RobolectricTestRunner.class)
public class DatingScreensTest {
    /**
     * Tests register answers with answer(), drop them with remove() and set site settings with
     * settings(); the requests it received are read back through BackendServer.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** The screens a test opened: destroyed after it, so none stays on the app's bus. */
    private static final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    @After
    public void reset() {
        // Each screen opened through either open overload is destroyed here; screens built
        // directly with Robolectric, as in the early-close test, are not in this list.
        for (org.robolectric.android.controller.ActivityController<?> screen : opened) screen.destroy();
        opened.clear();
        UserManager.getInstance().clearUser();
        // The VIP test switches the pay stub to paid, so it is set back here before the next test
        // opens a purchase.
        pay.PaySdk.answerPaid(false);
    }

    /**
     * A null key opens the screen with no extra; values can only be Strings here, so the pairing
     * test uses the Intent overload further down to pass an int uid.
     */
    private static <T extends Activity> T open(Class<T> cls, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (key != null) intent.putExtra(key, value);
        // setup() drives the activity through create, start and resume, so the request a screen
        // sends when it opens has already been issued on return.
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    private static void collect(View view, List<String> out) {
        // An invisible or GONE view is skipped together with its whole subtree, so text inside a
        // hidden container never appears in the list.
        if (view.getVisibility() != View.VISIBLE) return;
        // Any TextView subclass, such as a Button, is collected too, in depth-first order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The texts the screen shows, after a layout pass. */
    private static List<String> texts(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // A fixed 1080x1920 measure and layout makes lists such as RecyclerView create and bind
        // their rows; without a layout pass the rows' text would not be in the tree.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** Whether path was asked for with this query (each tab asks for its own list). */
    private static boolean asked(String path, String query) {
        for (BackendServer.Request r : BackendServer.requests()) {
            // The raw query is compared as a whole string, so parameter order matters:
            // "type=0&uid=9" does not match "uid=9&type=0".
            if (r.path.equals(path) && r.rawQuery.equals(query)) return true;
        }
        return false;
    }

    @Test
    public void charmRankingAsksForTheWeekRankOfTheUserItWasSent() throws Exception {
        // The answer is registered before opening, because the screen asks for its ranking as soon
        // as it is set up.
        backend.answer("meet/charm-rank", "{\"ret\":0,\"data\":[{\"user_id\":\"3\",\"username\":\"小美\",\"charm\":\"520\"}]}");
        DatingCharmListActivity screen = open(DatingCharmListActivity.class, "uid", "9");
        BackendRule.idleUntil(() -> texts(screen).contains("魅力值 520"));

        assertTrue(asked("meet/charm-rank", "type=0&uid=9"));
        List<String> shown = texts(screen);
        // Besides the name, the rank text "1" is expected for the only row.
        assertTrue(shown.toString(), shown.contains("小美") && shown.contains("1"));
    }

    @Test
    public void aRankingLeftBeforeItsEmptyAnswerArrivesIsLeftQuietly() throws Exception {
        backend.answer("meet/charm-rank", "{\"ret\":0,\"data\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DatingCharmListActivity.class).putExtra("uid", "9");
        // Built directly and taken through pause, stop and destroy at once, so the screen is
        // closed before the answer arrives and is never added to opened.
        Robolectric.buildActivity(DatingCharmListActivity.class, intent).setup().pause().stop().destroy();
        // the answer comes back to the closed screen (an exception here fails the test)
        long until = System.currentTimeMillis() + 500;
        // The deadline is wall-clock time, so the looper is kept running for about half a second
        // of real time while the late answer is delivered.
        BackendRule.idleUntil(() -> System.currentTimeMillis() > until);
        // The request still went out before the screen closed.
        assertTrue(asked("meet/charm-rank", "type=0&uid=9"));
    }

    @Test
    public void giftRecordsShowTheReceivedGiftsAndOfferARetryWhenTheServerFails() throws Exception {
        backend.answer("meet/gift-list", "{\"ret\":0,\"data\":[{\"user_id\":\"4\",\"username\":\"阿强\",\"gift_name\":\"玫瑰\",\"gift_num\":3}]}");
        DatingGiftActivity screen = open(DatingGiftActivity.class, null, null);
        BackendRule.idleUntil(() -> texts(screen).contains("玫瑰 x3"));
        // Opened with no extras, the gift records ask for type=0 only.
        assertTrue(asked("meet/gift-list", "type=0"));

        // With the path's answer removed, the next gift-list request fails and the screen must
        // show its retry message.
        backend.remove("meet/gift-list");
        DatingGiftActivity failed = open(DatingGiftActivity.class, null, null);
        BackendRule.idleUntil(() -> texts(failed).contains("加载失败，点击重试"));
        // Any new request counts after the click; the path is not checked, only that the retry
        // sent something.
        int before = BackendServer.requests().size();
        failed.findViewById(R.id.tv_message).performClick();
        BackendRule.idleUntil(() -> BackendServer.requests().size() > before);
    }

    /**
     * The single %d fills chat_unlock, so String.format(HOME, 0) gives a locked chat and
     * String.format(HOME, 1) an unlocked one.
     */
    private static final String HOME = "{\"ret\":0,\"data\":{"
            + "\"top\":[{\"type\":154,\"data\":{\"user_id\":\"5\",\"username\":\"小美\",\"avatar\":\"\",\"age\":\"25岁\",\"job\":\"教师\",\"is_vip\":1}}],"
            + "\"ext\":{\"chat_info\":{\"user_id\":\"5\",\"username\":\"小美\",\"avatar\":\"\"},\"login_vip\":0,\"chat_unlock\":%d,\"chat_unlock_card\":0,"
            + "\"base_info\":[{\"text\":\"身高 165cm\"}]}}}";

    @Test
    public void datingHomeShowsTheUsersCardAndInfoAndChatWaitsForLoginAndVip() throws Exception {
        backend.answer("dating/home", String.format(HOME, 0));
        DatingHomeActivity screen = open(DatingHomeActivity.class, "user_id", "5");
        BackendRule.idleUntil(() -> texts(screen).contains("身高 165cm"));

        // The user_id extra is sent to the server as the uid query parameter.
        assertEquals("5", BackendServer.lastRequest("dating/home").query.get("uid"));
        assertEquals("小美", ((TextView) screen.findViewById(R.id.tv_head_title)).getText().toString());
        List<String> shown = texts(screen);
        // The card joins age and job with " | ", and is_vip 1 adds a "VIP" label.
        assertTrue(shown.toString(), shown.contains("小美") && shown.contains("25岁 | 教师") && shown.contains("VIP"));

        // chat: a guest goes to login; a user without VIP or unlock is not let through to the chat
        screen.findViewById(R.id.iv_home).performClick();
        // Pressing chat as a guest starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        UserDataEntity me = new UserDataEntity();
        me.setUid(9);
        UserManager.getInstance().setUser(me);
        screen.findViewById(R.id.iv_home).performClick();
        // getNextStartedActivity removes the intent it returns, so null here means the second
        // click, made as user 9 while the chat is still locked, started nothing.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        // A second page is opened from an answer where chat_unlock is 1.
        backend.answer("dating/home", String.format(HOME, 1));
        DatingHomeActivity unlocked = open(DatingHomeActivity.class, "user_id", "5");
        BackendRule.idleUntil(() -> texts(unlocked).contains("身高 165cm"));
        assertEquals(View.VISIBLE, unlocked.findViewById(R.id.chat_bottom_tip).getVisibility());
        unlocked.findViewById(R.id.iv_home).performClick();
        Intent chat = shadowOf(unlocked).getNextStartedActivity();
        assertEquals(com.pelmevex.app146337.activity.Chat.ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the uid as the String extra "uid".
        assertEquals("5", chat.getStringExtra("uid"));
    }

    @Test
    public void sayingHiOffersTheSitesGreetingsAndSendsTheChosenOne() throws Exception {
        UserDataEntity me = new UserDataEntity();
        me.setUid(9);
        UserManager.getInstance().setUser(me);
        backend.answer("dating/home", String.format(HOME, 1));
        backend.answer("meet/hi-list", "{\"ret\":0,\"data\":[{\"id\":2,\"text\":\"你好呀\"}]}");
        // All three answers are registered before opening, since the hi list is fetched only when
        // the button is pressed and the greeting is sent only when one is chosen.
        backend.answer("meet/say-hi", "{\"ret\":0,\"data\":{\"uid\":5,\"message\":\"你好呀\"}}");
        DatingHomeActivity screen = open(DatingHomeActivity.class, "user_id", "5");
        BackendRule.idleUntil(() -> texts(screen).contains("身高 165cm"));

        screen.findViewById(R.id.iv_hi).performClick();
        // The greetings dialog appears only after meet/hi-list has answered, so the test waits for
        // it.
        BackendRule.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("5", BackendServer.lastRequest("meet/hi-list").query.get("uid"));
        List<String> offered = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), offered);
        assertTrue(offered.toString(), offered.contains("你好呀"));

        View greeting = null;
        // Only touchable views are searched, so the match is the clickable greeting option; if
        // none matched, greeting stays null and the click below fails the test.
        for (View v : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "你好呀".contentEquals(((TextView) v).getText())) greeting = v;
        }
        greeting.performClick();
        BackendRule.idleUntil(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        BackendServer.Request sent = BackendServer.lastRequest("meet/say-hi");
        assertEquals("5", sent.query.get("uid"));
        // The chosen greeting is sent by its id from the hi list (2) as notifytext_id, with the
        // target uid.
        assertEquals("2", sent.query.get("notifytext_id"));
    }

    @Test
    public void matchmakerShowsTheSitesWeChatAccountAndALongPressSavesItsQrCode() throws Exception {
        java.io.File qr = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        // The qrcode url setting is a path in the cache dir, and the file is written before the
        // screen opens so the save has bytes to copy.
        java.nio.file.Files.write(qr.toPath(), new byte[]{1, 2, 3});
        backend.settings("{\"wx_account\":\"hn520\",\"wx_qrcode_url\":\"" + qr.getPath() + "\"}");
        MatchmakerActivity screen = open(MatchmakerActivity.class, null, null);
        // The account from the settings is shown after the "微信号：" prefix.
        assertEquals("微信号：hn520", ((TextView) screen.findViewById(R.id.tv_wx_account)).getText().toString());
        // A long press on the code opens a dialog, and a long press on the dialog's first content
        // child saves the image.
        screen.findViewById(R.id.iv_code_matchmaker).performLongClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performLongClick();
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.btn_finish).performClick();
        assertTrue(screen.isFinishing());
    }

    private static <T extends Activity> T open(Intent intent, Class<T> cls) {
        // setClass fills in the component, so the caller's intent only needs its extras; note that
        // the argument order is the reverse of the other overload.
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup();
        opened.add(screen);
        return screen.get();
    }

    private static void login(int uid) {
        // A fresh entity with only a uid is enough for the screens to treat the user as logged in.
        UserDataEntity me = new UserDataEntity();
        me.setUid(uid);
        UserManager.getInstance().setUser(me);
    }

    @Test
    public void giftPopularityShowsTheSendersAndTheViewersOwnPlace() throws Exception {
        login(9);
        backend.answer("meet/popularity-rank", "{\"ret\":0,\"data\":[{\"user_id\":\"3\",\"username\":\"阿强\",\"popularity\":\"99\"},{\"user_id\":\"9\",\"username\":\"我\",\"popularity\":\"10\"}]}");
        // the router map's PopularityListActivity is this ranking
        DatingGiftPopularityActivity screen = (DatingGiftPopularityActivity) open(router.QfRouter.getClass(com.qianfanyun.base.router.QfRouterClass.PopularityListActivity), "uid", "5");
        // The ranking opened through the router map is for user 5, while the viewer logged in as
        // 9.
        BackendRule.idleUntil(() -> texts(screen).contains("人气 99"));
        assertTrue(asked("meet/popularity-rank", "type=0&uid=5"));
        // The viewer's own row at the bottom: user 9 is second in the answer, so it shows rank "2"
        // and name "我".
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_rank_bottom_datingpopu)).getText().toString());
        assertEquals("我", ((TextView) screen.findViewById(R.id.tv_name_bottom_datingpopu)).getText().toString());
        // a user goes back to the dating page to send a gift; a guest is sent to login
        screen.findViewById(R.id.btn_bottom).performClick();
        // A logged-in user pressing the bottom button only finishes this screen.
        assertTrue(screen.isFinishing());
        UserManager.getInstance().clearUser();
        // A second instance is opened after logout, so the same button is pressed as a guest.
        DatingGiftPopularityActivity guest = open(DatingGiftPopularityActivity.class, "uid", "5");
        guest.findViewById(R.id.btn_bottom).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        // For a guest the screen stays open under the login page.
        assertTrue(!guest.isFinishing());
    }

    @Test
    public void theBlacklistShowsItsUsersAndAsksForTheNextPageWhileAPageIsFull() throws Exception {
        StringBuilder page = new StringBuilder("{\"ret\":0,\"data\":{\"list\":[");
        // Builds users 1 to 7 as one JSON array, with a comma before every entry but the first.
        for (int i = 1; i <= 7; i++) page.append(i > 1 ? "," : "").append("{\"user_id\":\"").append(i).append("\",\"username\":\"用户").append(i).append("\"}");
        backend.answer("dating/black-list", page.append("]}}").toString());
        MeetBlackListActivity screen = open(MeetBlackListActivity.class, null, null);
        BackendRule.idleUntil(() -> texts(screen).contains("用户1"));
        // The first page is asked for as page=1.
        assertTrue(asked("dating/black-list", "page=1"));
        // seven rows mean there may be more: the footer offers the next page
        assertTrue(texts(screen).toString(), texts(screen).contains(screen.getString(R.string.footer_load_more)));
        // The next page's answer replaces the first before the footer is clicked, so page 2
        // returns only user 8.
        backend.answer("dating/black-list", "{\"ret\":0,\"data\":{\"list\":[{\"user_id\":\"8\",\"username\":\"用户8\"}]}}");
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Position 7 is the one after the seven rows; scrolling there and running a layout pass
        // through texts() binds the footer, so tv_footer_loadmore can be found.
        list.scrollToPosition(7);
        texts(screen);
        screen.findViewById(R.id.tv_footer_loadmore).performClick();
        BackendRule.idleUntil(() -> asked("dating/black-list", "page=2"));
        // Nine items is the seven first-page rows, the one row from page 2 and the footer.
        BackendRule.idleUntil(() -> list.getAdapter().getItemCount() == 9);
    }

    @Test
    public void aPairMadeOpensTheChatOrSaysHiAsTheSiteChats() throws Exception {
        // Here uid is an int extra, while the chat intent checked later carries it as the String
        // "5".
        Intent pair = new Intent().putExtra("uid", 5).putExtra("name", "小美").putExtra("avatar", "");
        PairSuccessActivity screen = open(pair, PairSuccessActivity.class);
        assertEquals("你和 小美 互相喜欢了", ((TextView) screen.findViewById(R.id.tv_double_like)).getText().toString());
        com.wangjing.utilslibrary.ClickUtil.isFastClick(0);
        // The system clock is moved a second forward before each click, so no two presses of
        // btn_chat fall within a second of each other.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        screen.findViewById(R.id.btn_chat).performClick();
        // As a guest, chat leads to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        login(9);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        screen.findViewById(R.id.btn_chat).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        // Logged in with the default chat mode, the button opens the chat with this user.
        assertEquals(com.pelmevex.app146337.activity.Chat.ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("5", chat.getStringExtra("uid"));

        // With the chat_mode setting at 1, the same button instead posts dating/say-hi with the
        // form body uid=5 and shows a success toast.
        backend.settings("{\"chat_mode\":1}");
        backend.answer("dating/say-hi", "{\"ret\":0,\"data\":{}}");
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        screen.findViewById(R.id.btn_chat).performClick();
        BackendRule.idleUntil(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("uid=5", BackendServer.lastRequest("dating/say-hi").body);
        screen.findViewById(R.id.btn_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePrivilegePagesPageThroughTheFourPrivileges() {
        PrivilegeDescripActivity screen = open(PrivilegeDescripActivity.class, null, null);
        androidx.viewpager.widget.ViewPager pages = screen.findViewById(R.id.view_pager);
        // The pager has four pages, the first showing the chat privilege text.
        assertEquals(4, pages.getAdapter().getCount());
        assertTrue(texts(screen).contains(screen.getString(R.string.privilege_chat)));
        // Jumping to the last page without smooth scrolling lets the next layout pass show its
        // text at once.
        pages.setCurrentItem(3, false);
        assertTrue(texts(screen).contains(screen.getString(R.string.privilege_online)));
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theDatingPageReloadsAfterASuccessfulGiftOrAReward() throws Exception {
        backend.answer("dating/home", String.format(HOME, 0));
        // user 7: no page of another test asks for this one
        DatingHomeActivity screen = open(DatingHomeActivity.class, "user_id", "7");
        // Using user 7 keeps homeRequests() counting only this screen's loads, since requests from
        // other tests' screens for user 5 are also in the log.
        BackendRule.idleUntil(() -> texts(screen).contains("身高 165cm"));
        com.pelmevex.app146337.MyApplication.getBus().post(new com.qianfanyun.base.entity.event.gift.GiftResultEvent(0));
        // Right after a GiftResultEvent with 0 there is still only the first load.
        assertEquals(1, homeRequests());
        com.pelmevex.app146337.MyApplication.getBus().post(new com.qianfanyun.base.entity.event.gift.GiftResultEvent(1));
        // A GiftResultEvent with 1 makes the page load again, and so does the RewardSuccessEvent
        // after it, bringing the count to 3.
        BackendRule.idleUntil(() -> homeRequests() == 2);
        com.pelmevex.app146337.MyApplication.getBus().post(new com.qianfanyun.base.entity.event.pai.RewardSuccessEvent());
        BackendRule.idleUntil(() -> homeRequests() == 3);
    }

    /** How often user 7's dating page was asked for. */
    private static long homeRequests() {
        // Counts every recorded request to dating/home whose uid query is "7", across the whole
        // log.
        return BackendServer.requests().stream().filter(r -> r.path.equals("dating/home") && "7".equals(r.query.get("uid"))).count();
    }

    @Test
    public void chatWithoutVipGoesThroughTheUnlockCardOrTheChargeDialogAndNeverStraightToTheChat() throws Exception {
        login(9);
        // Chat stays locked, but the answer gives the user two unlock cards.
        backend.answer("dating/home", String.format(HOME, 0).replace("\"chat_unlock_card\":0", "\"chat_unlock_card\":2"));
        backend.answer("dating/unlock-chat", "{\"ret\":0,\"data\":{}}");
        DatingHomeActivity withCard = open(DatingHomeActivity.class, "user_id", "5");
        BackendRule.idleUntil(() -> texts(withCard).contains("身高 165cm"));
        withCard.findViewById(R.id.iv_home).performClick();
        com.qianfanyun.base.wedgit.dialog.Custom2btnDialog unlock = (com.qianfanyun.base.wedgit.dialog.Custom2btnDialog) ShadowDialog.getLatestDialog();
        // With cards left, the chat button shows a two-button dialog, and confirming posts
        // dating/unlock-chat with the form body uid=5.
        unlock.getConfirmButton().performClick();
        BackendRule.idleUntil(() -> BackendServer.lastRequest("dating/unlock-chat") != null);
        assertEquals("uid=5", BackendServer.lastRequest("dating/unlock-chat").body);

        backend.answer("dating/home", String.format(HOME, 0));
        DatingHomeActivity noCard = open(DatingHomeActivity.class, "user_id", "5");
        BackendRule.idleUntil(() -> texts(noCard).contains("身高 165cm"));
        noCard.findViewById(R.id.iv_home).performClick();
        // With no card, the chat button shows the charge dialog instead.
        com.pelmevex.app146337.wedgit.dialog.ChargeDialog charge = (com.pelmevex.app146337.wedgit.dialog.ChargeDialog) ShadowDialog.getLatestDialog();
        charge.getChargeButton().performClick();
        assertEquals(com.pelmevex.app146337.activity.My.PayMakeFriendsActivity.class.getName(), shadowOf(noCard).getNextStartedActivity().getComponent().getClassName());
        // Only the purchase screen was started, so no chat was opened.
        assertEquals(null, shadowOf(noCard).getNextStartedActivity());
    }

    /**
     * %d fills is_vip and %s fills expire_text; the month, year and 5-unlock cards carry ids 1, 3
     * and 5.
     */
    private static final String VIP = "{\"ret\":0,\"data\":{\"is_vip\":%d,\"expire_text\":\"%s\",\"unlock_card_num\":2,"
            + "\"month_card\":{\"id\":1,\"name\":\"月卡\",\"price\":\"30\",\"average_price\":\"30元/月\"},"
            + "\"year_card\":{\"id\":3,\"name\":\"年卡\",\"price\":\"198\",\"average_price\":\"16.5元/月\"},"
            + "\"time5_card\":{\"id\":5,\"name\":\"5次\",\"price\":\"20\",\"average_price\":\"4元/次\"}}}";

    @Test
    public void theVipPurchaseNeedsTheAgreementAndMarksNothingUntilThePaySdkAnswersPaid() throws Exception {
        login(9);
        backend.answer("meet/vip-info", String.format(VIP, 0, ""));
        com.pelmevex.app146337.activity.My.PayMakeFriendsActivity screen = open(com.pelmevex.app146337.activity.My.PayMakeFriendsActivity.class, null, null);
        BackendRule.idleUntil(() -> texts(screen).contains("月卡"));
        List<String> shown = texts(screen);
        // The default tab shows the not-VIP status and the year price with a ¥ sign, but not the
        // 5-unlock card.
        assertTrue(shown.toString(), shown.contains("未开通会员") && shown.contains("¥198") && !shown.contains("5次"));
        // There is no quarter card in the answer, so its row is GONE.
        assertEquals(View.GONE, screen.binding.rlQuarterCard.getVisibility());

        screen.binding.ivOpenpayDating.performClick();
        // Buying before ticking the agreement only shows a toast.
        assertEquals("请先阅读并同意会员服务协议", ShadowToast.getTextOfLatestToast());
        screen.binding.tvAgreementVip.performClick();
        screen.binding.ivOpenpayDating.performClick();
        // Once the agreement is ticked, the pay stub answers unpaid by default, which gives the
        // "支付未完成" toast.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the main looper has run everything pending, no purchase was recorded, because
        // nothing was paid.
        assertEquals(null, BackendServer.lastRequest("meet/buy-vip"));

        // paid: the unlock cards' tab, the 5-unlock card; the purchase is recorded and the state read again
        pay.PaySdk.answerPaid(true);
        // The purchase answer and a VIP answer with is_vip 1 are registered before paying, so the
        // screen can record the purchase and read the state again.
        backend.answer("meet/buy-vip", "{\"ret\":0,\"data\":{}}");
        backend.answer("meet/vip-info", String.format(VIP, 1, "2027-01-16到期"));
        // The unlock-cards tab brings the 5-unlock card into view.
        screen.binding.llTimevipPayDating.performClick();
        assertTrue(texts(screen).contains("5次"));
        screen.binding.rlTime5Card.performClick();
        screen.binding.ivOpenpayDating.performClick();
        BackendRule.idleUntil(() -> texts(screen).contains("2027-01-16到期"));
        // The purchase sends the chosen card's id from the VIP answer, 5, as card_id.
        assertEquals("card_id=5", BackendServer.lastRequest("meet/buy-vip").body);
    }

    @Test
    public void theRadarListsTheDatingUsersNearTheUserOnceItsLocationIsKnown() throws Exception {
        DatingRadarActivity nowhere = open(DatingRadarActivity.class, null, null);
        // With no location available, the radar shows its message and sends no request.
        assertTrue(texts(nowhere).contains("无法获取你的位置，请打开定位后再试"));
        assertEquals(null, BackendServer.lastRequest("meet/near-list"));

        android.location.LocationManager manager = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(31.5);
        here.setLongitude(120.25);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // GPS is enabled and a fix is simulated before the second radar is opened, so it starts
        // with a known location.
        shadowOf(manager).simulateLocation(here);
        backend.answer("meet/near-list", "{\"ret\":0,\"data\":{\"list\":[{\"user\":{\"data\":{\"user_id\":\"8\",\"username\":\"小王\",\"age\":\"26\",\"gender\":1}}}]}}");
        DatingRadarActivity radar = open(DatingRadarActivity.class, null, null);
        // The answer holds one user, and the test waits for the list adapter to reach two items.
        BackendRule.idleUntil(() -> radar.adapter.getItemCount() == 2);
        // form() reads the request body as fields: the coordinates are sent as the decimals of the
        // simulated fix, with page 1.
        java.util.Map<String, String> asked = BackendServer.lastRequest("meet/near-list").form();
        assertEquals("120.25", asked.get("longitude"));
        assertEquals("31.5", asked.get("latitude"));
        assertEquals("1", asked.get("page"));
        assertTrue(texts(radar).contains("小王"));
    }
}
