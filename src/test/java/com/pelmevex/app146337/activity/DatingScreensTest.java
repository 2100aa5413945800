package com.pelmevex.app146337.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.R;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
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
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void reset() {
        UserManager.getInstance().clearUser();
        BaseSettingUtils.getInstance().setBaseSetting(new com.alibaba.fastjson.JSONObject(), false);
    }

    private static <T extends Activity> T open(Class<T> cls, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (key != null) intent.putExtra(key, value);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The texts the screen shows, after a layout pass. */
    private static List<String> texts(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** Whether path was asked for with this query (each tab asks for its own list). */
    private static boolean asked(String path, String query) {
        for (BackendServer.Request r : BackendServer.requests()) {
            if (r.path.equals(path) && r.rawQuery.equals(query)) return true;
        }
        return false;
    }

    @Test
    public void charmRankingAsksForTheWeekRankOfTheUserItWasSent() throws Exception {
        backend.answer("meet/charm-rank", "{\"ret\":0,\"data\":[{\"user_id\":\"3\",\"username\":\"小美\",\"charm\":\"520\"}]}");
        DatingCharmListActivity screen = open(DatingCharmListActivity.class, "uid", "9");
        BackendRule.idleUntil(() -> texts(screen).contains("魅力值 520"));

        assertTrue(asked("meet/charm-rank", "type=0&uid=9"));
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("小美") && shown.contains("1"));
    }

    @Test
    public void giftRecordsShowTheReceivedGiftsAndOfferARetryWhenTheServerFails() throws Exception {
        backend.answer("meet/gift-list", "{\"ret\":0,\"data\":[{\"user_id\":\"4\",\"username\":\"阿强\",\"gift_name\":\"玫瑰\",\"gift_num\":3}]}");
        DatingGiftActivity screen = open(DatingGiftActivity.class, null, null);
        BackendRule.idleUntil(() -> texts(screen).contains("玫瑰 x3"));
        assertTrue(asked("meet/gift-list", "type=0"));

        backend.remove("meet/gift-list");
        DatingGiftActivity failed = open(DatingGiftActivity.class, null, null);
        BackendRule.idleUntil(() -> texts(failed).contains("加载失败，点击重试"));
        int before = BackendServer.requests().size();
        failed.findViewById(R.id.tv_message).performClick();
        BackendRule.idleUntil(() -> BackendServer.requests().size() > before);
    }

    private static final String HOME = "{\"ret\":0,\"data\":{"
            + "\"top\":[{\"type\":154,\"data\":{\"user_id\":\"5\",\"username\":\"小美\",\"avatar\":\"\",\"age\":\"25岁\",\"job\":\"教师\",\"is_vip\":1}}],"
            + "\"ext\":{\"chat_info\":{\"user_id\":\"5\",\"username\":\"小美\",\"avatar\":\"\"},\"login_vip\":0,\"chat_unlock\":%d,\"chat_unlock_card\":0,"
            + "\"base_info\":[{\"text\":\"身高 165cm\"}]}}}";

    @Test
    public void datingHomeShowsTheUsersCardAndInfoAndChatWaitsForLoginAndVip() throws Exception {
        backend.answer("dating/home", String.format(HOME, 0));
        DatingHomeActivity screen = open(DatingHomeActivity.class, "user_id", "5");
        BackendRule.idleUntil(() -> texts(screen).contains("身高 165cm"));

        assertEquals("5", BackendServer.lastRequest("dating/home").query.get("uid"));
        assertEquals("小美", ((TextView) screen.findViewById(R.id.tv_head_title)).getText().toString());
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("小美") && shown.contains("25岁 | 教师") && shown.contains("VIP"));

        // chat: a guest goes to login; a user without VIP or unlock is not let through to the chat
        screen.findViewById(R.id.iv_home).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        UserDataEntity me = new UserDataEntity();
        me.setUid(9);
        UserManager.getInstance().setUser(me);
        screen.findViewById(R.id.iv_home).performClick();
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        backend.answer("dating/home", String.format(HOME, 1));
        DatingHomeActivity unlocked = open(DatingHomeActivity.class, "user_id", "5");
        BackendRule.idleUntil(() -> texts(unlocked).contains("身高 165cm"));
        assertEquals(View.VISIBLE, unlocked.findViewById(R.id.chat_bottom_tip).getVisibility());
        unlocked.findViewById(R.id.iv_home).performClick();
        Intent chat = shadowOf(unlocked).getNextStartedActivity();
        assertEquals(com.pelmevex.app146337.activity.Chat.ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("5", chat.getStringExtra("uid"));
    }

    @Test
    public void sayingHiOffersTheSitesGreetingsAndSendsTheChosenOne() throws Exception {
        UserDataEntity me = new UserDataEntity();
        me.setUid(9);
        UserManager.getInstance().setUser(me);
        backend.answer("dating/home", String.format(HOME, 1));
        backend.answer("meet/hi-list", "{\"ret\":0,\"data\":[{\"id\":2,\"text\":\"你好呀\"}]}");
        backend.answer("meet/say-hi", "{\"ret\":0,\"data\":{\"uid\":5,\"message\":\"你好呀\"}}");
        DatingHomeActivity screen = open(DatingHomeActivity.class, "user_id", "5");
        BackendRule.idleUntil(() -> texts(screen).contains("身高 165cm"));

        screen.findViewById(R.id.iv_hi).performClick();
        BackendRule.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("5", BackendServer.lastRequest("meet/hi-list").query.get("uid"));
        List<String> offered = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), offered);
        assertTrue(offered.toString(), offered.contains("你好呀"));

        View greeting = null;
        for (View v : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "你好呀".contentEquals(((TextView) v).getText())) greeting = v;
        }
        greeting.performClick();
        BackendRule.idleUntil(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        BackendServer.Request sent = BackendServer.lastRequest("meet/say-hi");
        assertEquals("5", sent.query.get("uid"));
        assertEquals("2", sent.query.get("notifytext_id"));
    }

    @Test
    public void matchmakerShowsTheSitesWeChatAccount() {
        BaseSettingUtils.getInstance().setBaseSetting(JSON.parseObject("{\"wx_account\":\"hn520\",\"wx_qrcode_url\":\"http://127.0.0.1/qr.png\"}"), true);
        MatchmakerActivity screen = open(MatchmakerActivity.class, null, null);
        assertEquals("微信号：hn520", ((TextView) screen.findViewById(R.id.tv_wx_account)).getText().toString());
        screen.findViewById(R.id.btn_finish).performClick();
        assertTrue(screen.isFinishing());
    }
}
