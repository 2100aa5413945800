/*
 * Opens the content SDK screens the way a deep link does. ChannelUtils.handleUrl resolves a scheme
 * URL built from the app's pinyin name, and the started intent is turned into a running activity.
 * Here the SDK supplies no content, so the tests expect each screen's fragment view to be a
 * TextView with the empty text, and some screens show a toast notice. Cloud games need a user in
 * UserManager. Without one, no fragment is added and the loading view offers login.
 */
package com.pelmevex.app146337.activity.pangolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.util.ChannelUtils;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import account.UserManager;
import backend.BackendRule;

/** The content SDK's screens from their links: novels, articles, cloud games (behind login); the SDK has nothing to show here and says so. */
@RunWith(RobolectricTestRunner.class)
public class ContentSdkScreensTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void logout() {
        UserManager.getInstance().clearUser();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(String host) throws Exception {
        // The scheme is the app_name_pinyin string, so hosts such as novel or played_games resolve
        // to this app's screens.
        ChannelUtils.handleUrl(app, app.getString(R.string.app_name_pinyin) + "://" + host, true, null, false);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The activity class is loaded by name from the recorded intent, so open works for any
        // screen a link starts. If the caller expects the wrong type, it fails with
        // ClassCastException at the assignment.
        T screen = (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String content(AppCompatActivity screen) {
        // The cast relies on the fragment's root being a TextView, as it is for the empty-content
        // view these tests see.
        View page = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        return ((TextView) page).getText().toString();
    }

    @Test
    public void theNovelLinkShowsTheStoreWithItsNotice() throws Exception {
        NovelActivity screen = open("novel");
        assertEquals("小说内容由第三方提供", ShadowToast.getTextOfLatestToast());
        assertEquals("暂无内容", content(screen));
    }

    @Test
    public void theArticleLinksShowTheNewsInOneOrSeveralTabs() throws Exception {
        ArticleActivity single = open("yun_info");
        assertEquals(ArticleActivity.TabType.SINGLE_TAB, single.type);
        assertEquals("暂无内容", content(single));
        ArticleActivity tabs = open("tabs_yun_info");
        assertEquals(ArticleActivity.TabType.MULTI_TAB, tabs.type);
        assertEquals("暂无内容", content(tabs));
    }

    @Test
    public void cloudGamesAskAGuestToLogInAndShowTheUsersPlayedGames() throws Exception {
        // The type query value is expected to become show_type, here 2.
        CloudGameActivity guest = open("hot_games?type=2");
        assertEquals(2, guest.show_type);
        // With no user set, no fragment is placed in the container.
        assertNull(guest.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        ArrayList<View> prompt = new ArrayList<>();
        guest.mLoadingView.findViewsWithText(prompt, "登录后查看", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(prompt.get(0).isShown());
        prompt.get(0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        UserDataEntity me = new UserDataEntity();
        me.setUid(9);
        // Setting a user in the shared UserManager lets the next screen pass the login check.
        // logout clears it after the test.
        UserManager.getInstance().setUser(me);
        CloudGameActivity played = open("played_games");
        // The played_games host is expected to set history to 1.
        assertEquals(1, played.history);
        assertEquals("本页内容由第三方提供", ShadowToast.getTextOfLatestToast());
        assertEquals("暂无内容", content(played));
    }
}
