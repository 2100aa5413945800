/*
 * Robolectric tests for MyDraftActivity, whose three ViewPager tabs are waiting, uploading and
 * failed drafts. Drafts are written straight into NewDraftDbHelper before the screen is built. The
 * @Before hook resets the helper's static instance and clears UploadTaskManager's task list, so
 * that each test sees only its own data. rowTitle lays out a tab's list to read one row. Other
 * tests drive publishing of a paid draft through PayActivity and PaySdk.answerPaid, and the
 * cancelling of a background upload. @After clears the user and resets PaySdk to unpaid, because
 * both are static state shared across tests.
 */
package com.pelmevex.app146337.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.ForumPlateActivity;
import com.pelmevex.app146337.activity.My.wallet.PayActivity;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.activity.My.fragment.PublishFailDraftFragment;
import com.pelmevex.app146337.activity.My.fragment.PublishUploadingFragment;
import com.pelmevex.app146337.activity.My.fragment.WaitForPublishDraftFragment;
import com.pelmevex.app146337.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;
import dbhelper.NewDraftDbHelper;
import pay.PaySdk;
import upload.ForumUploadTask;
import upload.UploadTask;
import upload.UploadTaskManager;

/** The draft box: its three tabs, the drafts saved on this device and the posts the server failed to publish. */
@RunWith(RobolectricTestRunner.class)
public class MyDraftActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The draft box starts empty: the database helper and the upload list an earlier test used still hold that test's drafts and posts. */
    @Before
    public void freshDraftDatabase() throws Exception {
        // The singleton is reset by reflection because the class exposes no reset. Setting the
        // static field to null makes the next call build a fresh helper.
        java.lang.reflect.Field instance = NewDraftDbHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        UploadTaskManager.getInstance().taskList.clear();
    }

    @After
    public void logout() {
        UserManager.getInstance().clearUser();
        // answerPaid(false) brings back the unpaid answer that
        // aPaidDraftIsPublishedOnlyOnceItsOrderIsPaid relies on at its start.
        PaySdk.answerPaid(false);
    }

    private static void login() {
        UserDataEntity user = new UserDataEntity();
        user.setUid(7);
        UserManager.getInstance().setUser(user);
    }

    private static String rowTitle(Fragment page, int row) {
        RecyclerView list = page.getView().<PullRefreshRecycleView>findViewById(R.id.pull_recyclerView).getRecycleView();
        // measure(0, 0) passes UNSPECIFIED for both sides. The fixed layout then gives the list
        // room to bind the first rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Throws a NullPointerException when the row has not been laid out, so a missing row fails
        // the test here.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void showsThreeTabsWithTheSavedDraftAndTheFailedPost() throws Exception {
        login();
        backend.answer("forum/fail-list", "{\"ret\":0,\"data\":{\"list\":[{\"id\":3,\"title\":\"没发出去的帖子\"}]}}");
        // The draft is saved before the activity is built, so the waiting tab loads it on
        // creation. Its title comes from the JSON content.
        NewDraftDbHelper.saveDraft(-1L, 1, "{\"title\":\"周末去爬山\"}", 0);

        MyDraftActivity screen = Robolectric.buildActivity(MyDraftActivity.class).setup().get();

        PagerSlidingTabStrip tabs = screen.findViewById(R.id.tabLayout);
        assertEquals("待发布", tabs.getTitleView(0).getText().toString());
        assertEquals("上传中", tabs.getTitleView(1).getText().toString());
        assertEquals("发布失败", tabs.getTitleView(2).getText().toString());
        // Without a TABINDEX extra the pager opens on tab 0. The uploading test passes 1.
        assertEquals(0, screen.<ViewPager>findViewById(R.id.view_page).getCurrentItem());

        WaitForPublishDraftFragment waiting = (WaitForPublishDraftFragment) screen.fragments.get(0);
        assertEquals(1, waiting.adapter.getItemCount());
        assertEquals("周末去爬山", rowTitle(waiting, 0));

        PublishFailDraftFragment failed = (PublishFailDraftFragment) screen.fragments.get(2);
        // The failed tab fills from "forum/fail-list" asynchronously, unlike the waiting tab that
        // reads the local database.
        BackendRule.idleUntil(() -> failed.adapter.getItemCount() > 0);
        assertEquals(1, failed.adapter.getItemCount());
        assertEquals("没发出去的帖子", rowTitle(failed, 0));
    }

    @Test
    public void aPaidDraftIsPublishedOnlyOnceItsOrderIsPaid() throws Exception {
        login();
        backend.answer("forum/fail-list", "{\"ret\":0,\"data\":{\"list\":[]}}");
        backend.answer("forum/add-forum", "{\"ret\":0,\"data\":{\"id\":90,\"order_id\":31}}");
        // The content carries target_fid 12, which later becomes the "fid" extra of the board that
        // opens once the order is paid.
        long draftId = NewDraftDbHelper.saveDraft(-1L, 1, "{\"title\":\"收费帖\",\"target_fid\":12,\"forum_name\":\"户外\"}", 0).getDraftId();
        MyDraftActivity screen = Robolectric.buildActivity(MyDraftActivity.class).setup().get();
        WaitForPublishDraftFragment waiting = (WaitForPublishDraftFragment) screen.fragments.get(0);
        // The call is made only for its measure and layout, so that row 0's view holder exists for
        // the publish click.
        rowTitle(waiting, 0);
        RecyclerView list = waiting.getView().<PullRefreshRecycleView>findViewById(R.id.pull_recyclerView).getRecycleView();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_publish).performClick();

        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity below
        // still returns it.
        BackendRule.idleUntil(() -> app.peekNextStartedActivity() != null);
        assertTrue(BackendServer.lastRequest("forum/add-forum").body.contains("收费帖"));
        Intent pay = app.getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // pay_info is 31, the order_id from the add-forum answer, so the pay screen is tied to
        // this post's order.
        assertEquals(31, pay.getIntExtra("pay_info", 0));

        // The pay stand-in answers unpaid: the post stays a draft and the board does not open.
        Robolectric.buildActivity(PayActivity.class, pay).setup().get().findViewById(R.id.btn_pay).performClick();
        assertNull(app.getNextStartedActivity());
        // The draft is still in the database after the failed payment, so only a paid result
        // removes it.
        assertNotNull(NewDraftDbHelper.getDraft(draftId));
        // Another payment (a red packet) paid does not finish this post either.
        MyApplication.getBus().post(new PayResultEvent(PaySdk.PAID, "", 5, "", null));
        assertNull(app.getNextStartedActivity());

        // From here PayActivity reports paid, and the second pay click completes the post's flow.
        PaySdk.answerPaid(true);
        Robolectric.buildActivity(PayActivity.class, pay).setup().get().findViewById(R.id.btn_pay).performClick();
        Intent board = app.getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("12", board.getStringExtra("fid"));
        assertNull(NewDraftDbHelper.getDraft(draftId));
        // Once paid, the draft leaves both the database and the waiting tab's adapter.
        assertEquals(0, waiting.adapter.getItemCount());
    }

    @Test
    public void theUploadingTabListsAPostBeingSentThatCanBeOpenedAndCancelled() throws Exception {
        login();
        backend.answer("forum/fail-list", "{\"ret\":0,\"data\":{\"list\":[]}}");
        // TABINDEX 1 opens the pager on the uploading tab.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyDraftActivity.class).putExtra(MyDraftActivity.TABINDEX, 1);
        MyDraftActivity screen = Robolectric.buildActivity(MyDraftActivity.class, open).setup().get();
        assertEquals(1, screen.<ViewPager>findViewById(R.id.view_page).getCurrentItem());
        PublishUploadingFragment uploading = (PublishUploadingFragment) screen.fragments.get(1);

        // A post with a picture not sent yet is published in the background.
        PublishForumPageData page = new PublishForumPageData();
        page.title = "在路上的帖子";
        FileEntity photo = new FileEntity();
        photo.setPath("/sdcard/DCIM/hill.jpg");
        page.uploadFiles.add(photo);
        // The last argument is 1 here and 0 for the plain drafts above. After the cancel, the test
        // expects the state to read 0.
        long draftId = NewDraftDbHelper.saveDraft(-1L, 1, JSON.toJSONString(page), 1).getDraftId();
        ForumUploadTask task = new ForumUploadTask("t3");
        task.addEveryUploadFileTask(photo);
        // startPublish links the task to the saved draft id, which is how the cancel below can put
        // the draft back.
        task.startPublish(true, draftId, page);
        // Running refreshRunnable directly reads the current tasks at once instead of waiting for
        // its scheduled refresh.
        uploading.refreshRunnable.run();
        assertEquals(1, uploading.uploadingTasks.size());

        RecyclerView list = uploading.getView().<PullRefreshRecycleView>findViewById(R.id.pull_recyclerView).getRecycleView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The tip reads 0 of 1 files sent, because the upload's answer never arrives in this test.
        assertEquals("正在上传中（0/1)", ((TextView) row.findViewById(R.id.tv_progress_tip)).getText().toString());

        row.performClick();
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LinearLayout files = Robolectric.buildActivity(UploadFileDetailActivity.class, detail).create().get().findViewById(R.id.ll_files);
        // The detail activity only needs create() to fill ll_files. Each row shows the file name
        // and its percentage.
        assertEquals("hill.jpg  0%", ((TextView) files.getChildAt(0)).getText().toString());

        // past NoDoubleClickListener's one-second window, with the upload's answer still waiting
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        row.findViewById(R.id.cancel).performClick();
        Custom2btnDialog confirm = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定取消", confirm.getContentTextView().getText().toString());
        // The positive button confirms the cancel, which stops the task and removes it from the
        // uploading list.
        confirm.getPositiveButton().performClick();
        assertEquals(0, uploading.uploadingTasks.size());
        assertEquals(UploadTask.STATE_CANCELLED, task.getTaskState());
        // The cancelled post waits in the draft box again.
        assertEquals(0, NewDraftDbHelper.getDraft(draftId).getState());
    }
}
