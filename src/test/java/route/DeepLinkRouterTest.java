/*
 * Feeds links to ChannelUtils.handleUrl the same way the app's entry points do. For each link it
 * checks which activity the application was asked to start, plus any chosen extras or query
 * parameters. assertOpens walks a table of rows. startScreen then builds each started activity
 * from its intent, so a screen that cannot handle what it was sent fails the test. Three kinds of
 * state steer the routes, and tests change them in sequence: the user in UserManager, site
 * settings and API answers through BackendRule, and stored flags such as face_auth_passed.
 */
package route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.DatingRadarActivity;
import com.pelmevex.app146337.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app146337.util.ChannelUtils;
import com.qianfanyun.base.business.photo.PictureSelector;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityStackUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import account.UserManager;
import backend.BackendRule;
import cache.ChatCacheManager;
import ccb.CcbProviderFactory;
import prefs.PreferenceManager;

/** A user's link, handed to ChannelUtils as the app's entry points do, through DeepLinkRouter to its handler. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {
    /**
     * The package prefix of the app's activities. Each expected class name is P followed by the
     * subpackage and class.
     */
    private static final String P = "com.pelmevex.app146337.activity.";

    @Rule
    public BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app's own link scheme, built from the app_name_pinyin resource. scheme + "forum" is that
     * string followed by "://forum".
     */
    private final String scheme = app.getString(R.string.app_name_pinyin) + "://";

    @After
    public void resetSettings() {
        // Finishes every activity left on the ActivityStackUtils stack, including those
        // startScreen built, so no screen carries over into the next test.
        ActivityStackUtils.finishAllActivity();
    }

    private Intent open(String link) {
        // Idling after the call runs any work the handler posted to the main looper before the
        // started intent is read.
        ChannelUtils.handleUrl(app, link, true, null, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the link started no activity, for example when it only showed a toast
        // or a dialog. Several tests assert this.
        return shadowOf(app).getNextStartedActivity();
    }

    private void login() {
        UserDataEntity user = new UserDataEntity();
        user.setUid(9);
        UserManager.getInstance().setUser(user);
    }

    /** The screen comes up with what it was sent (a screen whose class is not in the build yet is skipped). */
    @SuppressWarnings("unchecked")
    private static void startScreen(Intent intent) {
        try {
            // A class missing from the build throws ClassNotFoundException, which skips this check
            // for that screen.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            // e.g. PersonHomeActivity, which belongs to another area
        }
    }

    /** Checks each {link, screen, key, value}: the screen opened, and key's extra (or query parameter) is value. */
    private void assertOpens(String[][] cases) {
        for (String[] c : cases) {
            Intent intent = open(c[0]);
            // The link is the assertion message, so a failing row names its link.
            assertEquals(c[0], c[1], intent.getComponent().getClassName());
            startScreen(intent);
            if (c.length > 2) {
                // Extras are checked first. String.valueOf lets an int extra of 7 match "7". When
                // the key is not an extra, the value is read from the query of the intent's data
                // Uri.
                Object extra = intent.getExtras() == null ? null : intent.getExtras().get(c[2]);
                String value = extra != null ? String.valueOf(extra) : intent.getData().getQueryParameter(c[2]);
                assertEquals(c[0], c[3], value);
            }
        }
    }

    @Test
    public void eachSchemeHandlerOpensItsScreen() {
        // Rows holding only a link and a class check only which screen opened.
        assertOpens(new String[][]{
                {"im://chat?uid=7", P + "Chat.ChatActivity", "uid", "7"},
                {"friend://list?uid=7", P + "Chat.ChatFriendActivity", "uid", "7"},
                {"chatlist://recent?uid=7", P + "Chat.ChatRecentlyActivity", "uid", "7"},
                {"notice://comment?uid=7", P + "Chat.MessageCommentNoticeActivity", "uid", "7"},
                {"group://apply?gid=3", P + "Chat.ApplyAddGroupActivity", "gid", "3"},
                {"profile://home?uid=7", P + "My.PersonHomeActivity", "uid", "7"},
                {"search://q?keyword=tea", "com.pelmevex.app146337.powerfusearch.activity.PowerfulSearchActivity", "keyword", "tea"},
                // the app's own scheme: ChatRouter hands the link to the LinkHandler of its host
                {scheme + "meetradar", P + "DatingRadarActivity"},
        });
    }

    @Test
    public void eachHostOpensWhatItsHandlerBuilds() {
        // Rows with a key check the value that host's handler put on the intent. For example, the
        // forum, localhome and usercenter hosts all open ChannelActivity but with cid 5, 1 and 4.
        assertOpens(new String[][]{
                {scheme + "blackList", P + "My.BlackListActivity"},
                {scheme + "forum", P + "ChannelActivity", "cid", "5"},
                {scheme + "localhome", P + "ChannelActivity", "cid", "1"},
                {scheme + "usercenter", P + "ChannelActivity", "cid", "4"},
                {scheme + "coupondetail?user_coupon_id=12", P + "coupon.CouponDesActivity", "coupon_id", "12"},
                {scheme + "create_live", P + "live.StartLiveActivity"},
                {scheme + "hot_games?type=2", P + "pangolin.CloudGameActivity", "show_type", "2"},
                {scheme + "hot_games?type=new", P + "pangolin.CloudGameActivity", "show_type", "0"},
                {scheme + "played_games", P + "pangolin.CloudGameActivity", "history", "1"},
                {scheme + "joinForum?uid=5", P + "My.JoinBoardActivity", "uid", "5"},
                {scheme + "live?id=3&live_id=4", P + "live.LookLiveActivity", "liveId", "4"},
                {scheme + "mini_video", P + "pangolin.PangolinFullVideoActivity"},
                {scheme + "novel", P + "pangolin.NovelActivity"},
                {scheme + "paimytopic?uid=5", P + "Pai.PaiMyTopicActivity", "uid", "5"},
                {scheme + "read_novels", P + "pangolin.NovelReadRecordActivity"},
                {scheme + "collect_video", P + "pangolin.UserCollectVideoActivity"},
                {scheme + "tabs_yun_info", P + "pangolin.ArticleActivity", "type", "MULTI_TAB"},
                {scheme + "yun_info", P + "pangolin.ArticleActivity", "type", "SINGLE_TAB"},
                {scheme + "tagFeed?tag_id=12&type=1", P + "TagDetailActivity", "tag_id", "012"},
                {scheme + "videoList", P + "PayVideoListActivity"},
                {scheme + "video_list", P + "pangolin.PangolinGridVideoActivity"},
        });
    }

    @Test
    public void loginGatesHoldUntilTheUserLogsIn() {
        String login = P + "LoginActivity";
        // Opened while logged out, each of these hosts must start LoginActivity instead of its own
        // screen.
        String[] gated = {"meet_visitor?type=2", "gold_recharge", "chatgrouplist", "chat?uid=3", "ccb",
                "user_face_authentication", "meetradar?need_login=1", "mycoupon", "myencounter?type=0", "clearallrecords",
                "echuzhou_ccb"};
        for (String host : gated) {
            assertOpens(new String[][]{{scheme + host, login}});
        }
        // Logs in as uid 9, which later assertions expect in extras and in the CCB provider.
        login();
        assertOpens(new String[][]{
                {scheme + "meet_visitor?type=2", P + "My.DatingFootprintActivity", "type", "2"},
                {scheme + "gold_recharge", P + "My.wallet.MyWalletPurchaseActivity"},
                {scheme + "chatgrouplist", P + "Chat.MyGroupActivity"},
                {scheme + "meetradar?need_login=1", P + "DatingRadarActivity"},
                {scheme + "mycoupon", P + "coupon.CouponActivity"},
                // myencounter is MyEncounterHandler's (registered before EncounterUrlHandler)
                {scheme + "myencounter?type=0", P + "My.MyMeetActivity", "type", "0"},
                // the chat link is left to the screen that declares it in the manifest
                {scheme + "chat?uid=3", P + "Chat.ChatActivity", "uid", "3"},
        });
        // echuzhou_ccb starts no activity. It hands the logged-in uid to the provider from
        // CcbProviderFactory, whose lastUserId becomes "9".
        assertNull(open(scheme + "echuzhou_ccb"));
        assertEquals("9", CcbProviderFactory.getProvider().lastUserId);
        // the chat records are cleared only once the user confirms
        ChatCacheManager.getConversations().add("7");
        // clearallrecords starts no activity and only shows an alert. The one stored conversation
        // remains until the positive button is pressed and the looper idles.
        assertNull(open(scheme + "clearallrecords"));
        assertEquals(1, ChatCacheManager.getConversations().size());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ChatCacheManager.getConversations().size());
    }

    @Test
    public void smallVideosOpenAtTheirTarget() {
        String video = scheme + "smallvideos?mode=2&target_type=1&target_id=55&relate_id=7&scenario=home";
        // One link is checked for three extras, target_id, relate_id and scenario, each under its
        // own key. A bare smallvideos link gets mode 3.
        assertOpens(new String[][]{
                {video, P + "Pai.VideoDetailActivity", "first_target_id", "55"},
                {video, P + "Pai.VideoDetailActivity", "first_relate_id", "7"},
                {video, P + "Pai.VideoDetailActivity", "SCENARIO", "home"},
                {scheme + "smallvideos", P + "Pai.VideoDetailActivity", "mode", "3"},
        });
    }

    @Test
    public void publishingNeedsLoginBoundPhoneAndFaceCheck() throws Exception {
        // Sets up the activity stack and starts a DatingRadarActivity, so a screen is on the stack
        // when the publish link is handled.
        ActivityStackUtils.init(app);
        Robolectric.setupActivity(DatingRadarActivity.class);
        String link = scheme + "paipublish?is_text_only=1&content=hi";
        assertOpens(new String[][]{{link, P + "LoginActivity"}});
        login();
        // With these settings and no phone on the user, the logged-in link opens
        // VerifyBindPhoneActivity.
        backend.settings("{\"bind_phone_mode\":2,\"face_auth_mode\":2}");
        assertOpens(new String[][]{{link, P + "My.VerifyBindPhoneActivity"}});
        // With a phone set, the bind-phone gate passes and the face check is the next gate.
        UserManager.getInstance().setPhone("13800000000");
        // the face check gate holds the post and opens its check screen instead
        assertEquals(P + "My.identification.VerifiedResultActivity", open(link).getComponent().getClassName());
        // Once face_auth_passed is stored, the link reaches PaiPublishActivity carrying its
        // content.
        PreferenceManager.getInstance().putBoolean("face_auth_passed", true);
        assertOpens(new String[][]{{link, P + "Pai.PaiPublishActivity", "content", "hi"}});
    }

    @Test
    public void publishLinksChooseTheEditorOrThePicker() throws Exception {
        String forum = scheme + "forumpublish?fid=3";
        assertOpens(new String[][]{{forum, P + "LoginActivity"}});
        login();
        // Adding is_sort=1 with a sortid opens type selection. A sid with no fid opens
        // Forum_AllActivity.
        assertOpens(new String[][]{
                {forum, P + "Forum.ForumPublishActivity", "fid", "3"},
                {forum + "&is_sort=1&sortid=2", P + "Forum.SelectTypeActivity", "sortid", "2"},
                {scheme + "forumpublish?sid=4", P + "Forum.Forum_AllActivity", "sid", "4"},
                {scheme + "paipublishvideo?type=0&images=%5B%22a.jpg%22%5D&content=hi", P + "Pai.PaiPublishActivity", "content", "hi"},
                {scheme + "videoDetail?videoId=5", "com.pelmevex.app146337.fragment.video.PayContentVideoDetailActivity", "videoId", "5"},
        });
        // With forum_publish_mode 1, the same link opens a screen whose pageParmer extra carries
        // fid 3.
        backend.settings("{\"forum_publish_mode\":1}");
        assertEquals(3, ((ForumPublishPageParmer) open(forum).getSerializableExtra("pageParmer")).fid);
        // without files in the link the picker opens; what it hands back goes to the editor of board fid
        assertEquals(P + "photo.refactor.NewPhotoActivity", open(scheme + "paipublishvideo?type=1&fid=6").getComponent().getClassName());
        // Hands an empty result back from the picker. The next screen started carries pageParmer
        // with the fid 6 taken from the link.
        PictureSelector.getInstance().deliver(new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, ((ForumPublishPageParmer) shadowOf(app).getNextStartedActivity().getSerializableExtra("pageParmer")).fid);
    }

    @Test
    public void datingLinksOpenTheirScreensBehindLogin() throws Exception {
        String login = P + "LoginActivity";
        // meetprofile opens without login. The other three hosts start LoginActivity while logged
        // out.
        assertOpens(new String[][]{
                {scheme + "meetprofile?uid=5", P + "DatingHomeActivity", "user_id", "5"},
                {scheme + "meetcharmrank", login},
                {scheme + "mymeetgift", login},
                {scheme + "meetmatchmaker", login},
        });
        // With matchmaker_type 1, meetmatchmaker opens MatchmakerActivity even with no user.
        backend.settings("{\"matchmaker_type\":1}");
        assertOpens(new String[][]{{scheme + "meetmatchmaker", P + "MatchmakerActivity"}});
        login();
        // Once logged in and with this matchmaker set, meetmatchmaker opens a chat with uid 12.
        // meetcharmrank carries the user's uid 9.
        backend.settings("{\"matchmaker_uid\":12,\"matchmaker_nickname\":\"红娘\"}");
        assertOpens(new String[][]{
                {scheme + "meetcharmrank", P + "DatingCharmListActivity", "uid", "9"},
                {scheme + "mymeetgift", P + "DatingGiftActivity"},
                {scheme + "meetmatchmaker", P + "Chat.ChatActivity", "uid", "12"},
        });
        // the charm ranking reads its uid as a String
        assertEquals("9", open(scheme + "meetcharmrank").getStringExtra("uid"));
    }

    @Test
    public void siteSettingsChooseSearchAndEnterpriseRoutes() throws Exception {
        // Each search_type setting changes the route. With no setting, forumsearch opens
        // ForumSearchActivity. Type 2 sends it to PowerfulSearchActivity, and type 1 sends
        // powerfulsearch to ForumSearchActivity. Type 3 opens search_url in SystemWebviewActivity.
        assertOpens(new String[][]{{scheme + "forumsearch", P + "Forum.ForumSearchActivity"}});
        backend.settings("{\"search_type\":2}");
        assertOpens(new String[][]{{scheme + "forumsearch?keyword=tea", "com.pelmevex.app146337.powerfusearch.activity.PowerfulSearchActivity", "keyword", "tea"}});
        backend.settings("{\"search_type\":1}");
        assertOpens(new String[][]{{scheme + "powerfulsearch", P + "Forum.ForumSearchActivity"}});
        backend.settings("{\"search_type\":3,\"search_url\":\"https://s.example/find\"}");
        assertOpens(new String[][]{{scheme + "forumsearch", "com.pelmevex.app146337.webviewlibrary.SystemWebviewActivity", "url", "https://s.example/find"}});
        // With is_enterprise 1, encounter starts nothing and shows the is_enterprise_message
        // toast. ccb_route with type 2 also starts nothing and shows its own toast.
        backend.settings("{\"is_enterprise\":1}");
        assertNull(open(scheme + "encounter"));
        assertEquals(app.getString(R.string.is_enterprise_message), ShadowToast.getTextOfLatestToast());
        assertNull(open(scheme + "ccb_route?type=2"));
        assertEquals("暂不支持在此处跳转", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personLinksOpenTheUsersPages() throws Exception {
        backend.answer("user/pay-list", "{\"ret\":0,\"data\":{\"ext\":{\"username\":\"小红\"}}}");
        // The gender query parameter comes out in an extra named genear. With no avatar in the
        // link, the avatar extra reads as the text null.
        assertOpens(new String[][]{
                {scheme + "contentWorks?uid=5", P + "My.PersonArticleActivity", "uid", "5"},
                {scheme + "privacyuser?username=Li&avatar=a.png&gender=2", P + "My.AnonymousPersonHomeActivity", "genear", "2"},
                {scheme + "privacyuser?username=Li", P + "My.AnonymousPersonHomeActivity", "avatar", "null"},
        });
        // contentWorks with no uid starts no activity.
        assertNull(open(scheme + "contentWorks"));
    }

    @Test
    public void serverAnswersChooseTheScreen() throws Exception {
        // newgroup waits for the can-create answer before choosing a screen. The test therefore
        // idles until an activity starts instead of calling open.
        backend.answer("chatgroup/can-create", "{\"ret\":0,\"data\":{\"limit\":3,\"max\":200,\"now\":1}}");
        ChannelUtils.handleUrl(app, scheme + "newgroup", true, null, false);
        Intent[] started = new Intent[1];
        // A one-slot array lets the lambda keep the intent it read, since getNextStartedActivity
        // removes it from the queue.
        BackendRule.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(P + "Chat.NewGroupActivity", started[0].getComponent().getClassName());
        // The max extra comes from data.max in the answer, here 200.
        assertEquals(200, started[0].getIntExtra("max", 0));

        login();
        // A face-result status of -1 sends user_face_authentication to IdentificationInfoActivity.
        backend.answer("user/face-result", "{\"ret\":0,\"data\":{\"status\":-1}}");
        ChannelUtils.handleUrl(app, scheme + "user_face_authentication", true, null, false);
        BackendRule.idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(P + "My.identification.IdentificationInfoActivity", started[0].getComponent().getClassName());
    }
}
