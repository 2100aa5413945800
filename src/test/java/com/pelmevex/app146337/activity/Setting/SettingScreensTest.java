/*
 * Tests several settings screens: the video autoplay toggle, the dark-theme choice, elderly mode,
 * the reward prompt, and the about page with its licence images. BusListener records autoplay
 * events from the application bus. resetModes runs after each test and restores follow-system
 * night mode, font scale 1.0 and cleared user settings, so one test's global changes do not reach
 * the next. Tests that talk to the server register answers on the backend rule before building
 * their screen.
 */
package com.pelmevex.app146337.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.MainTabActivity;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app146337.base.retrofit.HostManager;
import com.pelmevex.app146337.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.entity.event.pai.AutoPlayVideoEvent;
import com.qianfanyun.base.util.DarkModeUtils;
import com.qianfanyun.base.util.FontScaleUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendRule;
import backend.BackendServer;
import prefs.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Once registered on the application bus, each AutoPlayVideoEvent delivered to onEvent appends
     * its flag, keeping delivery order.
     */
    public static class BusListener {
        public final List<Boolean> autoPlay = new ArrayList<>();

        public void onEvent(AutoPlayVideoEvent event) {
            autoPlay.add(event.isAutoPlay());
        }
    }

    @After
    public void resetModes() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        FontScaleUtils.setFontScale(1.0f);
        BaseSettingUtils.getInstance().clearUserSettings();
    }

    private static Intent nextStarted(android.app.Activity screen) {
        return Shadows.shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void videoAutoplayToggleIsSavedAndPostedOnTheBus() {
        BusListener listener = new BusListener();
        MyApplication.getBus().register(listener);
        SettingVideoActivity screen = Robolectric.buildActivity(SettingVideoActivity.class).setup().get();
        // The defaults in the reads below are the opposite of the expected values. A true result
        // with default false, or a false result with default true, can only come from a stored
        // key.
        assertFalse(screen.btn_video.isToggleOn());

        screen.btn_video.performClick();
        assertTrue(PreferenceManager.getInstance().getBoolean("wifi_video", false));
        screen.btn_video.performClick();
        assertFalse(PreferenceManager.getInstance().getBoolean("wifi_video", true));
        // Two clicks give exactly two events, true and then false; the listener is removed before
        // the check so later posts cannot add to it.
        MyApplication.getBus().unregister(listener);
        assertEquals(Arrays.asList(true, false), listener.autoPlay);
    }

    @Test
    public void darkThemeChoiceRestartsTheMainScreenInThatMode() {
        ActivityController<DarkThemeActivity> controller = Robolectric.buildActivity(DarkThemeActivity.class).setup();
        DarkThemeActivity screen = controller.get();
        // follow-system (the default) hides the light/dark rows
        assertTrue(screen.tlbFollowSystem.isToggleOn());
        assertEquals(View.GONE, screen.llChoose.getVisibility());

        // Turning follow-system off shows the light and dark rows. The night row plus sure opens a
        // two-button dialog, and its confirm restarts the main screen.
        screen.tlbFollowSystem.performClick();
        assertEquals(View.VISIBLE, screen.llChoose.getVisibility());
        screen.tvNight.performClick();
        screen.btnSure.performClick();
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        dialog.getConfirmButton().performClick();

        Intent restart = nextStarted(screen);
        assertEquals(MainTabActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("restart", false));
        // new_mode 2 is the same value DarkModeUtils.getNightMode reports after the restart intent
        // is handled below.
        assertEquals(2, restart.getIntExtra("new_mode", 0));
        assertTrue(screen.isFinishing());

        // The old screen is destroyed before the main screen is created from the restart intent.
        // That create call is what applies the mode to DarkModeUtils and AppCompat.
        controller.pause().stop().destroy();
        Robolectric.buildActivity(MainTabActivity.class, restart).create();
        assertEquals(2, DarkModeUtils.getNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // AppCompat has the main screen built again in the new mode: the night theme and colours show
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).create().get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        TypedValue background = new TypedValue();
        main.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        assertEquals(0xFF303030, background.data);
        assertEquals(0xFF2B2B2B, ((ColorDrawable) main.tabBar.getBackground()).getColor());
    }

    @Test
    public void elderlyModeIsSavedOnLeavingAndRestartsTheMainScreen() {
        SettingOlderModeActivity screen = Robolectric.buildActivity(SettingOlderModeActivity.class).setup().get();
        // The arrow marks the chosen mode, standard at first and the older row after its tap. The
        // choice is saved only when leaving through the back area.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ic_arrow_standard).getVisibility());

        screen.findViewById(R.id.rl_older).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ic_arrow_older).getVisibility());
        screen.findViewById(R.id.rl_finish).performClick();

        assertTrue(PreferenceManager.getInstance().getBoolean("is_old_mode", false));
        // Elderly mode sets font scale 1.48, compared with a 0.001 tolerance because it is a
        // float.
        assertEquals(1.48f, FontScaleUtils.getFontScale(), 0.001f);
        Intent restart = nextStarted(screen);
        assertEquals(MainTabActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("restart", false));
    }

    @Test
    public void rewardPromptIsSentAndKeptOnceTheServerTakesIt() throws Exception {
        backend.answer("user/setting-reward-title", "{\"ret\":0,\"data\":\"\"}");
        SettingRewardActivity screen = Robolectric.buildActivity(SettingRewardActivity.class).setup().get();

        // Text of spaces only sends nothing. Real text is sent as the form field "title", kept in
        // MyApplication's reward text, and the screen finishes.
        screen.reward_content.setText("   ");
        screen.btn_save.performClick();
        assertEquals(null, BackendServer.lastRequest("user/setting-reward-title"));

        screen.reward_content.setText("谢谢打赏");
        screen.btn_save.performClick();
        BackendRule.idleUntil(screen::isFinishing);
        assertEquals("谢谢打赏", BackendServer.lastRequest("user/setting-reward-title").form().get("title"));
        assertEquals("谢谢打赏", MyApplication.getRewardTxt());
    }

    @Test
    public void aboutPageOpensTheLegalPagesAndPreviewsTheLicences() throws Exception {
        // With no licence images in the settings, the credentials row is gone. backend.settings
        // adds two URLs, and a screen built afterwards shows the row.
        ExplainActivity noLicences = Robolectric.buildActivity(ExplainActivity.class).setup().get();
        assertEquals(View.GONE, noLicences.explainCredentials.getVisibility());

        backend.settings("{\"license_images\":[\"http://127.0.0.1/a.png\",\"http://127.0.0.1/b.png\"]}");
        ExplainActivity screen = Robolectric.buildActivity(ExplainActivity.class).setup().get();
        screen.explainYinsi.performClick();
        // The privacy link passes the string resource as its url. The app's collected-info list is
        // a bundled asset page, and the SDK list opens the web view screen at a path on
        // HostManager.HOST.
        assertEquals(screen.getString(R.string.privacy_policy), nextStarted(screen).getStringExtra("url"));
        screen.settingAppCollectInfo.performClick();
        assertEquals("file:///android_asset/appprivacylist.html", nextStarted(screen).getStringExtra("url"));
        screen.settingSdkCollectInfo.performClick();
        Intent sdk = nextStarted(screen);
        assertEquals(SystemWebviewActivity.class.getName(), sdk.getComponent().getClassName());
        assertEquals(HostManager.HOST + "wap/download/third-party-sdk-instruction", sdk.getStringExtra("url"));

        assertEquals(View.VISIBLE, screen.explainCredentials.getVisibility());
        screen.explainCredentials.performClick();
        Intent licences = nextStarted(screen);
        // The licence page is built from the started intent. Two image URLs give two laid-out
        // rows.
        CredentialsImageActivity page = Robolectric.buildActivity(CredentialsImageActivity.class, licences).setup().get();
        assertEquals("相关许可证", ((TextView) page.findViewById(R.id.tv_toolbar_title)).getText().toString());
        RecyclerView list = ((PullRefreshRecycleView) page.findViewById(R.id.recyclerView)).getRecycleView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals(2, list.getChildCount());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((ImageView) list.getChildAt(1).findViewById(R.id.iv_image)).performClick();
        Intent preview = nextStarted(page);
        assertEquals(PhotoSeeAndSaveChatActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("position", -1));
    }
}
