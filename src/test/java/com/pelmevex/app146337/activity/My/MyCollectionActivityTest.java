/*
 * Robolectric tests for the collection screen, a logged-in user's collected posts on one tab and
 * their folders on the other. openLoggedIn sets a user with uid 9, answers the collection and
 * folder requests, and waits until the collect fragment has read post 41. Only after that does
 * openFolders switch tabs and lay out the folder list at 1080×1920, so that view holders exist for
 * each row. Each test then drives one flow from the shown views: opening a folder, creating one,
 * or deleting one through its menu. The @After logout clears the shared UserManager so the next
 * test starts as a guest.
 */
package com.pelmevex.app146337.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.qianfanyun.base.wedgit.dialog.collect.NewCollectorFolderDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Two folders: id 3 with is_default 1 and id 7 with is_default 0. The tests expect the default
     * marker only on row 0, and they click row 1 (id 7) to open or delete it.
     */
    private static final String FOLDERS = "{\"ret\":0,\"data\":[{\"id\":3,\"name\":\"默认收藏夹\",\"total\":2,\"is_default\":1},"
            + "{\"id\":7,\"name\":\"旅行\",\"total\":5,\"is_default\":0}]}";

    @After
    public void logout() {
        UserManager.getInstance().clearUser();
        // Idling after clearUser runs whatever the logout posted to the main looper before the
        // next test's activity is built.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The user must be set before the activity is built, or it takes the guest path that
     * aGuestIsSentToLogin covers.
     */
    private MyCollectionActivity openLoggedIn() throws Exception {
        UserDataEntity user = new UserDataEntity();
        user.setUid(9);
        UserManager.getInstance().setUser(user);
        backend.answer("user/my-collections", "{\"ret\":0,\"data\":{\"feed\":[{\"type\":1,\"data\":{\"id\":41,\"side_id\":12,\"title\":\"收藏的帖子\"}}]}}");
        backend.answer("favorite/index", FOLDERS);
        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // lastPostId equal to 41 shows the first page's answer was parsed, since 41 is the id of
        // the only collected post.
        BackendRule.idleUntil(() -> screen.collectFragment.lastPostId == 41);
        return screen;
    }

    /** The folders tab, once its two folders are listed. */
    private static RecyclerView openFolders(MyCollectionActivity screen) throws Exception {
        screen.tvFolder.performClick();
        // The tab click only posts its work, so the looper is idled before the folder fragment is
        // waited on.
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter can be null until the folder fragment has its first answer, so it is
        // null-checked before its count is read.
        BackendRule.idleUntil(() -> screen.folderFragment.getAdapter() != null && screen.folderFragment.getAdapter().getItemCount() == 2);
        RecyclerView list = screen.folderFragment.getBinding().recyclerView;
        // Without an exact measure and layout, the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Returns the first view under root whose text matches. found.get(0) throws when nothing
     * matches, which fails the test at that step.
     */
    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void aGuestIsSentToLogin() {
        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // A guest build with no user set starts LoginActivity and finishes the collection screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void listsAllCollectionsThenTheFoldersAndOpensOne() throws Exception {
        MyCollectionActivity screen = openLoggedIn();
        assertEquals("我的收藏", screen.collTitle.getText().toString());
        // first page: from the start; the collected post and the footer
        assertEquals("0", BackendServer.lastRequest("user/my-collections").query.get("last_post_id"));
        // The count is 2, made of the one collected post and the footer row the adapter adds.
        assertEquals(2, screen.collectFragment.adapter.getItemCount());

        RecyclerView folders = openFolders(screen);
        View travel = folders.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("旅行", ((TextView) travel.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("5", ((TextView) travel.findViewById(R.id.tv_num)).getText().toString());
        // Row 0 is folder id 3, the only one with is_default 1, so only its imv_default is
        // visible.
        assertEquals(View.VISIBLE, folders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imv_default).getVisibility());
        assertEquals(View.GONE, travel.findViewById(R.id.imv_default).getVisibility());

        travel.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        // The folder's activity is only recorded as an intent, so the test builds it from that
        // intent itself.
        assertEquals(CollectFolderItemsActivity.class.getName(), open.getComponent().getClassName());
        // This answer must be registered before the folder activity is built, because setup sends
        // the request.
        backend.answer("favorite/post-list", "{\"ret\":0,\"data\":{\"cursors\":\"\",\"feed\":[{\"type\":1,\"data\":{\"title\":\"故宫\"}}]}}");
        CollectFolderItemsActivity folder = Robolectric.buildActivity(CollectFolderItemsActivity.class, open).setup().get();
        // Two items is the single post "故宫" plus the footer. An empty cursors value is what the
        // answer carries.
        BackendRule.idleUntil(() -> folder.itemsFragment.adapter != null && folder.itemsFragment.adapter.getItemCount() == 2);
        assertEquals("旅行", ((TextView) folder.findViewById(R.id.tv_title)).getText().toString());
        // favorite_id 7 is the id of the tapped row 1, so the intent carried the folder's id and
        // its name "旅行".
        assertEquals("7", BackendServer.lastRequest("favorite/post-list").query.get("favorite_id"));
    }

    @Test
    public void aNewFolderIsMadeAndTheFolderListReloads() throws Exception {
        MyCollectionActivity screen = openLoggedIn();
        openFolders(screen);
        backend.answer("favorite/create", "{\"ret\":0,\"data\":{\"id\":8,\"name\":\"美食\"}}");
        screen.tvNewCollect.performClick();
        // tvNewCollect opens the dialog synchronously, so the latest dialog is the new-folder one.
        NewCollectorFolderDialog dialog = (NewCollectorFolderDialog) ShadowDialog.getLatestDialog();
        dialog.getNameEdit().setText("美食");
        // The request count is taken before the tap: the create call adds one request, and the
        // folder reload must add at least one more.
        int before = BackendServer.requests().size();
        withText(dialog.getWindow().getDecorView(), "创建").performClick();
        BackendRule.idleUntil(() -> !dialog.isShowing());
        assertEquals("美食", BackendServer.lastRequest("favorite/create").form().get("name"));
        // EditCollectFolderEvent: the folders are asked for again
        BackendRule.idleUntil(() -> BackendServer.requests().size() > before + 1 && !screen.folderFragment.getBinding().swipeRefreshLayout.isRefreshing());
        // The last recorded request must be the folder list, showing that the reload came after
        // the create call.
        assertEquals("favorite/index", BackendServer.requests().get(BackendServer.requests().size() - 1).path);
    }

    @Test
    public void aFolderIsDeletedFromItsMenu() throws Exception {
        MyCollectionActivity screen = openLoggedIn();
        RecyclerView folders = openFolders(screen);
        backend.answer("favorite/delete", "{\"ret\":0}");
        // fl_collect_menu on row 1 opens the menu for folder id 7. Idling lets the DialogFragment
        // be added.
        folders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fl_collect_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu is the first child fragment of the folder fragment, because no other child
        // fragment has been added by then.
        DialogFragment menu = (DialogFragment) screen.folderFragment.getChildFragmentManager().getFragments().get(0);
        withText(menu.getView(), "删除收藏夹").performClick();
        // The count drops from 2 to 1 only after the delete answer is handled. The remaining row
        // must then be the default folder.
        BackendRule.idleUntil(() -> screen.folderFragment.getAdapter().getItemCount() == 1);
        assertEquals("7", BackendServer.lastRequest("favorite/delete").form().get("favorite_id"));
        assertEquals("默认收藏夹", screen.folderFragment.getAdapter().getData().get(0).getName());
    }
}
