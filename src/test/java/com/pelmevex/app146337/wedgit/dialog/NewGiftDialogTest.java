/*
 * Shows the new-user gift dialog built through NewGiftDialog.Factory on a FragmentActivity, and
 * follows both ways a user can claim it. Logged out, the button shows the login label and starts
 * LoginActivity. The claimed-gift fragment, tagged newGiftGet, appears only once the host resumes
 * with a user set. Logged in, the button shows the gift at once and starts no activity. After each
 * test, tearDown clears the user and the MyApplication judge-new data, because both sit in static
 * holders shared by every test.
 */
package com.pelmevex.app146337.wedgit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import account.UserManager;

@RunWith(RobolectricTestRunner.class)
public class NewGiftDialogTest {
    /**
     * The test keeps the controller, not just the activity, so it can later drive pause and
     * resume.
     */
    private final ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();

    @After
    public void tearDown() {
        UserManager.getInstance().clearUser();
        MyApplication.setJudgeNewData(null);
    }

    private Fragment showGift() {
        NewGiftDialog.Factory.create().withGiftBackStr("88金币").withMallUrl("app146337://mall").withTitle("新人礼包")
                .showGift(host.get().getSupportFragmentManager());
        // Runs the pending main-looper work so the fragment that showGift added is attached before
        // it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return host.get().getSupportFragmentManager().findFragmentByTag("newGift");
    }

    private String shownGold() {
        // The claimed gift is a second fragment, tagged newGiftGet. Its tx_gold_num shows the gift
        // text passed to withGiftBackStr.
        Fragment get = host.get().getSupportFragmentManager().findFragmentByTag("newGiftGet");
        return ((TextView) get.getView().findViewById(R.id.tx_gold_num)).getText().toString();
    }

    @Test
    public void loggedOutUserLogsInFirstThenGetsTheGift() {
        Fragment gift = showGift();
        TextView button = gift.getView().findViewById(R.id.btn_login_get);
        assertEquals("登录领取", button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Before the login, no gift has been claimed.
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("newGiftGet"));

        // the login is done and its screen closes: the screen below comes back with the gift
        UserDataEntity user = new UserDataEntity();
        user.setUid(7);
        UserManager.getInstance().setUser(user);
        // Pausing and resuming the host is how the test returns from the login screen. Resuming
        // with a user set must show the gift.
        host.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("88金币", shownGold());
        // Once the gift is shown, the judge-new data has been cleared.
        assertNull(MyApplication.getJudgeNewData());
    }

    @Test
    public void loggedInUserGetsTheGiftAtOnce() {
        UserDataEntity user = new UserDataEntity();
        user.setUid(7);
        UserManager.getInstance().setUser(user);
        Fragment gift = showGift();
        TextView button = gift.getView().findViewById(R.id.btn_login_get);
        assertEquals("立即领取", button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("88金币", shownGold());
        // An already logged-in user is never sent to the login screen.
        assertNull(shadowOf(host.get()).getNextStartedActivity());
    }
}
