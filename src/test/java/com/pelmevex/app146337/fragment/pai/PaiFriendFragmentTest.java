/*
 * Exercises the making-friends tab that the main screen opens for a make_friend module. Before
 * each test, makeFriendTab writes a config holding only that module and has meet/home answer HOME:
 * a closable notice in the top list and one card in the feed. openTab builds MainTabActivity and
 * records its controller in opened. It then finds the PaiFriendFragment in fl_tab_content, waits
 * for the first page and lays out both lists so rows can be found. reset destroys every recorded
 * screen, deletes and reloads the config and clears the user, since both the config and the user
 * are process-wide. One further test drives JiaoyouFragmentAdapter alone to check where a second
 * page is inserted.
 */
package com.pelmevex.app146337.fragment.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.MainTabActivity;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.EditDatingNameActivity;
import com.pelmevex.app146337.fragment.adapter.JiaoyouFragmentAdapter;
import com.pelmevex.app146337.fragment.adapter.JiaoyouFragmentNoticeAdapter;
import com.pelmevex.app146337.wedgit.dialog.HiDialog;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.resource.SkinApkManager;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ClickUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;
import prefs.PreferenceManager;

/** The main screen's making-friends tab, as the site config's make_friend module opens it. */
@RunWith(RobolectricTestRunner.class)
public class PaiFriendFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The card's height is empty, so the info line expected later is "25岁·教师": only age and job
     * are joined by a dot. show_close 1 gives the notice the close button the first test taps.
     */
    private static final String HOME = "{\"ret\":0,\"data\":{"
            + "\"top\":[{\"type\":2108,\"data\":{\"content\":\"文明交友\",\"show_close\":1}}],"
            + "\"feed\":[{\"type\":1,\"data\":{\"user_id\":\"5\",\"username\":\"小美\",\"age\":\"25岁\",\"height\":\"\",\"job\":\"教师\",\"is_vip\":1}}]}}";

    @Before
    public void makeFriendTab() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File skin = new File(SkinApkManager.getApkPath(context));
        skin.getParentFile().mkdirs();
        Files.write(skin.toPath(), "{\"layout_setting\":{\"modules\":[{\"type\":\"make_friend\",\"tab_name\":\"交友\"}]}}".getBytes(StandardCharsets.UTF_8));
        ConfigProvider.getInstance(context).reload();
        backend.answer("meet/home", HOME);
    }

    /** The main screens a test opened: destroyed after it, so no tab stays on the app's bus. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    @After
    public void reset() throws Exception {
        for (org.robolectric.android.controller.ActivityController<?> screen : opened) screen.destroy();
        opened.clear();
        // Deleting the file and reloading leaves the config empty for whatever test runs next, not
        // just for this class.
        new File(SkinApkManager.getApkPath(RuntimeEnvironment.getApplication())).delete();
        ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).reload();
        // login stores its user in the shared UserManager, so it is cleared here or the next test
        // would start logged in.
        UserManager.getInstance().clearUser();
    }

    /**
     * Only the uid (9) is filled; the tests need no other user field.
     */
    private static void login() {
        UserDataEntity me = new UserDataEntity();
        me.setUid(9);
        UserManager.getInstance().setUser(me);
    }

    /** The tab, once its first page has come. */
    private static PaiFriendFragment openTab() throws Exception {
        // setup() takes the activity through create, start and resume. The controller is kept so
        // reset can destroy the screen.
        org.robolectric.android.controller.ActivityController<MainTabActivity> screen = Robolectric.buildActivity(MainTabActivity.class).setup();
        opened.add(screen);
        MainTabActivity main = screen.get();
        PaiFriendFragment tab = (PaiFriendFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_tab_content);
        // The first page comes through the backend asynchronously, so the looper runs until the
        // adapter reports two items.
        BackendRule.idleUntil(() -> tab.adapter.getItemCount() == 2);
        layout(tab.topList);
        layout(tab.cardList);
        return tab;
    }

    private static void layout(View v) {
        // Width is exact and height AT_MOST 1920, so each list takes its content height. The
        // layout pass makes findViewHolderForAdapterPosition and findViewById find the rows.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** A tap after the double-tap guard's interval (ClickUtil keeps the last tap of an earlier test). */
    private static void tap(View v) {
        // The guard is called once first and the clock then moves a second ahead, so the real
        // click falls outside the guard's interval from that call.
        ClickUtil.isFastClick(0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
    }

    @Test
    public void theTabShowsTheNoticeAndTheCardsAndClosingTheNoticeRemovesItForGood() throws Exception {
        PaiFriendFragment tab = openTab();
        // The first load asks for exactly page 1 and sends no other query parameter.
        assertEquals("page=1", BackendServer.lastRequest("meet/home").rawQuery);
        View card = tab.cardList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小美", ((TextView) card.findViewById(R.id.tv_name_item_jiaoyou)).getText().toString());
        assertEquals("25岁·教师", ((TextView) card.findViewById(R.id.tv_info_item_jiaoyou)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_vip_item_jiaoyou).getVisibility());
        TextView notice = tab.topList.findViewById(R.id.tv_tip_jiaoyou);
        assertEquals("文明交友", notice.getText().toString());

        // a card opens the user's dating page
        tap(card);
        // getNextStartedActivity removes the intent it returns, so each later check sees only what
        // was started after it; the card passes its user_id 5.
        Intent page = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals("5", page.getStringExtra("user_id"));

        tap(tab.topList.findViewById(R.id.iv_close_tip_jiaoyou));
        // The default passed is true, so the assertion fails unless a false was actually stored
        // under show_meet_notice.
        assertFalse(PreferenceManager.getInstance().getBoolean("show_meet_notice", true));
        assertTrue(tab.topAdapter.getAdaptersOfType(JiaoyouFragmentNoticeAdapter.class).isEmpty());
        // and it stays away when the tab opens again
        PaiFriendFragment again = openTab();
        assertTrue(again.topAdapter.getAdaptersOfType(JiaoyouFragmentNoticeAdapter.class).isEmpty());
    }

    @Test
    public void sayingHiFromACardSendsTheGreetingPickedAndAGuestIsSentToLogin() throws Exception {
        PaiFriendFragment tab = openTab();
        // No user is logged in yet, so the hi button sends the guest to LoginActivity instead of
        // loading greetings.
        tap(tab.cardList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_hi_item_jiaoyou));
        assertEquals(com.pelmevex.app146337.activity.LoginActivity.class.getName(),
                shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());

        login();
        // Both answers are registered after login and before the tap, so the hi-list fetch and the
        // later say-hi post are served.
        backend.answer("meet/hi-list", "{\"ret\":0,\"data\":[{\"id\":2,\"text\":\"你好呀\"}]}");
        backend.answer("meet/say-hi", "{\"ret\":0,\"data\":{}}");
        tap(tab.cardList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_hi_item_jiaoyou));
        // The HiDialog appears only after hi-list answers, so the looper runs until the latest
        // dialog is a showing HiDialog.
        BackendRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof HiDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("5", BackendServer.lastRequest("meet/hi-list").query.get("uid"));
        ArrayList<View> greetings = new ArrayList<>();
        // The greeting is found by its text in the dialog's decor view. Clicking it sends say-hi
        // with the card's uid 5 and the greeting's id 2 as notifytext_id.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(greetings, "你好呀", View.FIND_VIEWS_WITH_TEXT);
        greetings.get(0).performClick();
        BackendRule.idleUntil(() -> BackendServer.lastRequest("meet/say-hi") != null);
        assertEquals("5", BackendServer.lastRequest("meet/say-hi").query.get("uid"));
        assertEquals("2", BackendServer.lastRequest("meet/say-hi").query.get("notifytext_id"));
    }

    @Test
    public void inDatingModeOneAUserIsAskedToChangeTheDatingNickname() throws Exception {
        // Dating mode 1 plus a logged-in user makes opening the tab query dating/name-info.
        // Because need_change is 1 there, a Custom2btnDialog prompt appears.
        backend.settings("{\"dating_mode\":1}");
        login();
        backend.answer("dating/name-info", "{\"ret\":0,\"data\":{\"need_change\":1,\"nickname\":\"小美\",\"list\":[\"晴天\"]}}");
        PaiFriendFragment tab = openTab();
        BackendRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof Custom2btnDialog);
        Custom2btnDialog prompt = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        // OK opens EditDatingNameActivity with the current nickname 小美 and stores false under
        // needChangeMeetName, so the prompt is not raised again.
        prompt.getOkButton().performClick();
        Intent edit = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(EditDatingNameActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("小美", edit.getStringExtra("name"));
        assertFalse(PreferenceManager.getInstance().getBoolean("needChangeMeetName", true));
    }

    @Test
    public void aNextPageOfCardsIsInsertedAfterTheCardsAlreadyShown() {
        // The adapter is built on the application context alone, with no screen or backend
        // involved.
        JiaoyouFragmentAdapter adapter = new JiaoyouFragmentAdapter(RuntimeEnvironment.getApplication());
        ModuleDataEntity.DataEntity first = JSON.parseObject("{\"feed\":[{\"data\":{\"user_id\":\"1\"}},{\"data\":{\"user_id\":\"2\"}}]}", ModuleDataEntity.DataEntity.class);
        adapter.setData(first);
        // One-element-per-value array so the anonymous observer can record the last insertion's
        // start and count.
        int[] inserted = new int[2];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        adapter.addData(JSON.parseObject("{\"feed\":[{\"data\":{\"user_id\":\"3\"}}]}", ModuleDataEntity.DataEntity.class));
        // The first page held two cards at positions 0 and 1, so the next page's single card is
        // reported as one item inserted at position 2.
        assertEquals(2, inserted[0]);
        assertEquals(1, inserted[1]);
    }
}
