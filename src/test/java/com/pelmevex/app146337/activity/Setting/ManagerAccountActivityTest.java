/*
 * Tests the saved-accounts screen, whose list rows have a swipe-out right menu. setUp initialises
 * the database, stores a saved login for uid 5 ("other"), and sets uid 9 as the logged-in user
 * without saving it. The tests cover four cases: the screen adds the missing logged-in account,
 * swiping deletes another saved account, tapping one opens the login with its name, and deleting
 * the logged-in account logs out and restarts the main tabs. layOut and openRightMenuButton give
 * the list real rows so holders and menu buttons can be found by position.
 */
package com.pelmevex.app146337.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pelmevex.app146337.MainTabActivity;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.util.AccountUtils;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import account.UserManager;
import database.DbConfig;
import database.DbManager;

@RunWith(RobolectricTestRunner.class)
public class ManagerAccountActivityTest {

    @Before
    public void setUp() {
        DbConfig.init(RuntimeEnvironment.getApplication());
        UserLoginEntity other = new UserLoginEntity();
        other.setUid(5);
        other.setUserName("other");
        DbManager.getUserLoginDao().insertOrReplace(other);
        UserDataEntity me = new UserDataEntity();
        me.setUid(9);
        me.setUsername("me");
        UserManager.getInstance().setUser(me);
    }

    /**
     * Measure and layout at 1080x2000 make the list create its rows; before that,
     * findViewHolderForAdapterPosition returns null.
     */
    private static void layOut(SwipeMenuRecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
    }

    /**
     * The returned button is the first child of the row's second child. This relies on each row
     * putting its content at index 0 and the swipe menu at index 1.
     */
    private static View openRightMenuButton(SwipeMenuRecyclerView list, int position) {
        layOut(list);
        list.smoothOpenRightMenu(position);
        ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
        return ((ViewGroup) row.getChildAt(1)).getChildAt(0);
    }

    @Test
    public void savesTheLoggedInAccountAndDeletesAnotherSavedOneBySwipe() {
        ManagerAccountActivity screen = Robolectric.buildActivity(ManagerAccountActivity.class).setup().get();
        // the logged-in account was missing from the saved list, so it was saved
        assertNotNull(AccountUtils.getLoginUser(9));
        // Two entries means the uid 5 row plus the uid 9 account the screen added.
        assertEquals(2, screen.adapter.getData().size());
        assertEquals(2, screen.adapter.getCurrentPosition());

        SwipeMenuRecyclerView list = screen.findViewById(R.id.recyclerView);
        View delete = openRightMenuButton(list, 1);
        // The opened menu's container is visible, so the click goes to a shown button.
        assertEquals(View.VISIBLE, ((View) delete.getParent()).getVisibility());
        delete.performClick();

        // Only uid 5 is removed. The logged-in uid stays 9 and the screen stays open, unlike
        // deleting the current account in the last test.
        assertNull(AccountUtils.getLoginUser(5));
        assertEquals(1, screen.adapter.getData().size());
        assertEquals(9, UserManager.getInstance().getUid());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void tappingAnotherSavedAccountOpensTheLoginWithItsName() {
        ManagerAccountActivity screen = Robolectric.buildActivity(ManagerAccountActivity.class).setup().get();
        SwipeMenuRecyclerView list = screen.findViewById(R.id.recyclerView);
        layOut(list);
        ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(0).performClick();
        Intent login = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("other", login.getStringExtra("username"));
    }

    @Test
    public void deletingTheLoggedInAccountLogsOutAndRestartsTheMainTabs() {
        // Both saved rows are deleted, uid 9 through an entity keyed by uid and uid 5 by loading
        // it. Only the logged-in user is then saved, so the screen lists a single account.
        UserLoginEntity first = new UserLoginEntity();
        first.setUid(9);
        first.setUserName("me");
        DbManager.getUserLoginDao().delete(first);
        DbManager.getUserLoginDao().delete(DbManager.getUserLoginDao().load(5));
        AccountUtils.saveLoginUser(UserManager.getInstance().getUserData());
        ManagerAccountActivity screen = Robolectric.buildActivity(ManagerAccountActivity.class).setup().get();
        assertEquals(1, screen.adapter.getCurrentPosition());

        // Deleting the logged-in account's row logs out, removes uid 9 from the saved logins, and
        // starts the main tabs with restart true.
        openRightMenuButton((SwipeMenuRecyclerView) screen.findViewById(R.id.recyclerView), 1).performClick();

        assertFalse(UserManager.getInstance().isLogin());
        assertNull(AccountUtils.getLoginUser(9));
        Intent started = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("restart", false));
    }
}
