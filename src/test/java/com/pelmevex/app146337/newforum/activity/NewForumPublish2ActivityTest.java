/*
 * Robolectric tests for the forum post editor, driven against the local backend from BackendRule.
 * open() clears the cached publish settings and queues a forum/publish-init answer built from the
 * given tips and extra fields. It then starts the editor through one of its nav entries (board id,
 * draft, thread id, publish id or album) and waits until the settings arrive. After that it
 * reports the editor's WebView page as finished. Tests set the title, put the body straight into
 * the page data with typeBody, and press publish through onViewClicked. They then check requests
 * to forum/add-forum, upload/file and forum/publish-info, drafts in NewDraftDbHelper, dialogs,
 * toasts and started screens. Click debouncers are static and outlive a test, so ClickUtil is
 * reset and the looper idled before taps.
 */
package com.pelmevex.app146337.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;
import android.view.ViewGroup;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.pelmevex.app146337.activity.My.wallet.PayActivity;
import com.pelmevex.app146337.activity.Pai.ChoosePraiseAndReplySettingActivity;
import com.pelmevex.app146337.entity.ChoosePraiseAndReplyEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.ForumPlateActivity;
import com.pelmevex.app146337.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app146337.newforum.utils.ForumPublishDataManager;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.ClickUtil;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Consumer;

import android.content.Context;

import backend.BackendRule;
import backend.BackendServer;
import dbhelper.NewDraftDbHelper;

@RunWith(RobolectricTestRunner.class)
public class NewForumPublish2ActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Gives each test real files to pick from the album, removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Opens the screen for board 12 as ForumPlateFragment's publish button does, with the server's publish settings. */
    private NewForumPublish2Activity open(String tips) throws Exception {
        // The plain case: board 12, no extra settings fields, opened the way the board's publish
        // button does.
        return open(tips, "", host -> NewForumPublish2Activity.navToActivityWithFid(host, 12));
    }

    /** The server's publish settings (tips, and more fields), then the editor as nav starts it, until its page has loaded. */
    private NewForumPublish2Activity open(String tips, String more, Consumer<Context> nav) throws Exception {
        // The app's activity stack helper is given the test application before any screen is
        // started.
        ActivityStackUtils.init(RuntimeEnvironment.getApplication());
        // The config is held in a singleton, so it is cleared here. Otherwise the wait below could
        // end on a value left by an earlier test instead of this test's answer.
        ForumPublishDataManager.getInstance().publishInitConfig = null;
        // more is spliced in before forum_name and must end with a comma, for example
        // "\"allow_reply_like_ban\":1,". tips goes in as a raw JSON object.
        backend.answer("forum/publish-init", "{\"ret\":0,\"text\":\"\",\"data\":{\"allow_publish\":1," + more
                + "\"forum_name\":\"本地生活\",\"edit_url\":\"forum/editor.html\",\"tips\":" + tips + ","
                + "\"forum_type\":{\"types\":[{\"typeid\":3,\"typename\":\"求助\"}]}}}");
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        nav.accept(host);
        NewForumPublish2Activity activity = start(NewForumPublish2Activity.class, next(host));
        BackendRule.idleUntil(() -> ForumPublishDataManager.getInstance().publishInitConfig != null);
        // The editor page has loaded.
        shadowOf(activity.mEditor).getWebViewClient().onPageFinished(activity.mEditor, shadowOf(activity.mEditor).getLastLoadedUrl());
        return activity;
    }

    /**
     * Takes the next Intent the activity started and removes it from Robolectric's record; it is
     * null when nothing was started.
     */
    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The screen started by intent, built and shown. */
    private static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        // Fails at once if the Intent targets a different screen, so a wrong navigation is not
        // built and tested by mistake.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void typeBody(NewForumPublish2Activity activity, String text) {
        // The body goes straight into the first item's contentWithOutHtml, the field the publish
        // checks read, instead of through the WebView editor.
        NewForumPublish2Activity.getPublishForumPageData(activity).items_data.get(0).contentWithOutHtml = text;
        // The clock starts again in each test, while ClickUtil keeps the last click of an earlier one.
        ClickUtil.isFastClick(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void loadsBoardSettingsShowsThemAndSavesTitleAsDraft() throws Exception {
        // A non-empty publish tip is shown in zhifuTipMessage as it arrives.
        NewForumPublish2Activity activity = open("{\"publish\":\"发帖需支付1金币\"}");

        // The board id from the nav entry goes to publish-init as the fid query.
        assertEquals("12", BackendServer.lastRequest("forum/publish-init").query.get("fid"));
        // The editor page is the site's, on the backend's host.
        assertEquals(BackendServer.url() + "forum/editor.html", shadowOf(activity.mEditor).getLastLoadedUrl());
        assertEquals("本地生活", activity.publishForumTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.zhifuTipMessage.getVisibility());
        assertEquals("发帖需支付1金币", activity.zhifuTipMessage.getText().toString());
        // A new post starts with a single item in the editor's list.
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());

        // Typing a title saves a draft at once, so a draft row with a positive id exists and its
        // JSON holds the title.
        activity.etTitle.setText("周末去哪玩");
        assertTrue(activity.draftId > 0);
        NewDraftEntity draft = NewDraftDbHelper.getDraft(activity.draftId);
        assertNotNull(draft);
        assertTrue(draft.getPublishJson(), draft.getPublishJson().contains("周末去哪玩"));
    }

    @Test
    public void paidPublishIsRefusedWhenTheUserMayNotPay() throws Exception {
        // publish_can 0 with publish_need_pay 1 means the user must pay but cannot. Publishing
        // then shows the tip with 无法发布帖子 appended in a dialog, sends nothing and opens nothing.
        NewForumPublish2Activity activity = open("{\"publish\":\"发帖需支付1金币\",\"publish_can\":0,\"publish_need_pay\":1}");
        typeBody(activity, "周末去哪玩");

        // ButterKnife's debouncer stays shut after a click in an earlier test (its re-enable post is
        // dropped with that test's looper), so the tap goes to the handler it binds.
        activity.onViewClicked(activity.findViewById(R.id.tv_forum_publish));

        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("发帖需支付1金币,无法发布帖子", content.getText().toString());
        assertNull(BackendServer.lastRequest("forum/add-forum"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void freePublishSendsThePostAndOpensTheBoard() throws Exception {
        // An empty publish tip means the post is free.
        NewForumPublish2Activity activity = open("{\"publish\":\"\"}");
        activity.etTitle.setText("周末去哪玩");
        typeBody(activity, "去公园");

        // ButterKnife's debouncer stays shut after a click in an earlier test (its re-enable post is
        // dropped with that test's looper), so the tap goes to the handler it binds.
        activity.onViewClicked(activity.findViewById(R.id.tv_forum_publish));

        // The editor opens the board with fid "12" and finishes without waiting for the upload.
        // The add-forum request is therefore awaited only afterwards, and its body carries the
        // title.
        Intent board = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("12", board.getStringExtra("fid"));
        assertTrue(activity.isFinishing());
        BackendRule.idleUntil(() -> BackendServer.lastRequest("forum/add-forum") != null);
        assertTrue(BackendServer.lastRequest("forum/add-forum").body.contains("周末去哪玩"));
    }

    /** Taps the view under root that shows text. */
    private static void tap(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, !found.isEmpty());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The same path serves as the file and its cover image; type 0 is used for a picture and 2 for
     * a video.
     */
    private static FileEntity picked(File file, int type) {
        FileEntity entity = new FileEntity();
        entity.setPath(file.getPath());
        entity.setCoverImage(file.getPath());
        entity.setType(type);
        return entity;
    }

    @Test
    public void aDraftOpensWithItsTitleAndKeepsSavingIntoItsRow() throws Exception {
        ActivityStackUtils.init(RuntimeEnvironment.getApplication());
        // Passing -1 creates a new draft row, whose JSON has a title, board 12 and one type-7 body
        // item.
        NewDraftEntity saved = NewDraftDbHelper.saveDraft(-1L, 1, "{\"title\":\"旧标题\",\"target_fid\":12,\"items_data\":[{\"type\":7,\"content\":\"<p>正文</p>\"}]}", 0);
        NewForumPublish2Activity activity = open("{\"publish\":\"\"}", "", host -> NewForumPublish2Activity.navToActivityFromDraft(host, saved));

        assertEquals("旧标题", activity.etTitle.getText().toString());
        activity.etTitle.setText("新标题");
        // Editing an opened draft keeps its id and rewrites that row, so exactly one saved draft
        // holds the new title.
        assertEquals(saved.getDraftId(), activity.draftId);
        assertTrue(NewDraftDbHelper.getDraft(saved.getDraftId()).getPublishJson().contains("新标题"));
        assertEquals(1, NewDraftDbHelper.getDrafts(0).stream().filter(d -> d.getPublishJson().contains("新标题")).count());
    }

    @Test
    public void editingAThreadLoadsItsPostAndAttachmentsAndSavesNoDraft() throws Exception {
        // Thread 88 comes back with one body item and one attachment named a.pdf.
        backend.answer("forum/publish-info", "{\"ret\":0,\"data\":{\"title\":\"原帖\",\"target_id\":88,\"target_fid\":12,"
                + "\"items_data\":[{\"type\":7,\"content\":\"<p>原文</p>\"}],\"attach_files\":[{\"name\":\"a.pdf\",\"origin_url\":\"https://f.example/a.pdf\"}]}}");
        NewForumPublish2Activity activity = open("{\"publish\":\"\"}", "", host -> NewForumPublish2Activity.navToActivityWithTid(host, 88));

        // The thread id goes to publish-info as the tid query.
        assertEquals("88", BackendServer.lastRequest("forum/publish-info").query.get("tid"));
        assertEquals("原帖", activity.etTitle.getText().toString());
        // When a thread is edited, the draft entry is hidden and typing saves nothing, so draftId
        // stays -1.
        assertEquals(View.GONE, activity.tvDraft.getVisibility());
        assertEquals("a.pdf", NewForumPublish2Activity.getPublishForumPageData(activity).fujianFiles.get(0).getFileName());
        activity.etTitle.setText("改过的标题");
        assertEquals(-1L, (long) activity.draftId);
    }

    @Test
    public void editingAThreadWithNoAttachmentListLoadsItsPost() throws Exception {
        // attach_files is null here, and the attachment list then comes back empty instead of
        // failing.
        backend.answer("forum/publish-info", "{\"ret\":0,\"data\":{\"title\":\"原帖\",\"target_id\":88,\"target_fid\":12,"
                + "\"items_data\":[{\"type\":7,\"content\":\"<p>原文</p>\"}],\"attach_files\":null}}");
        NewForumPublish2Activity activity = open("{\"publish\":\"\"}", "", host -> NewForumPublish2Activity.navToActivityWithTid(host, 88));

        assertEquals("原帖", activity.etTitle.getText().toString());
        assertEquals(0, NewForumPublish2Activity.getPublishForumPageData(activity).fujianFiles.size());
    }

    @Test
    public void aPublishIdOpensItsPostWithoutThePayTip() throws Exception {
        backend.answer("forum/publish-info", "{\"ret\":0,\"data\":{\"title\":\"待发\",\"target_fid\":12,\"items_data\":[{\"type\":7}]}}");
        // A publish id asks publish-info with publish_id 9 and keeps 9 in the page data. The pay
        // tip stays hidden even though publish-init sent one.
        NewForumPublish2Activity activity = open("{\"publish\":\"发帖需支付1金币\"}", "", host -> NewForumPublish2Activity.navToActivityWithPublishId(host, 9));

        assertEquals("9", BackendServer.lastRequest("forum/publish-info").query.get("publish_id"));
        assertEquals(9, NewForumPublish2Activity.getPublishForumPageData(activity).publish_id);
        assertEquals("待发", activity.etTitle.getText().toString());
        assertEquals(View.GONE, activity.zhifuTipMessage.getVisibility());
    }

    @Test
    public void picturesFromTheAlbumGoIntoTheBodyAndUpload() throws Exception {
        backend.answer("upload/file", "{\"ret\":0,\"data\":{\"url\":\"https://img.example/1.jpg\"}}");
        File picture = tmp.newFile("a.jpg");
        // Three bytes give the upload request a file body to carry.
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        NewForumPublish2Activity activity = open("{\"publish\":\"\"}", "",
                host -> NewForumPublish2Activity.navToActivityWithFidFromAlbum(host, 12, java.util.Collections.singletonList(picked(picture, 0))));

        FileEntity file = NewForumPublish2Activity.getPublishForumPageData(activity).uploadFiles.get(0);
        // Upload state 2 is reached once the upload answer has been applied, and its url is then
        // copied onto the file entity.
        BackendRule.idleUntil(() -> file.getUploadState() == 2);
        assertEquals("https://img.example/1.jpg", file.url);
        assertTrue(BackendServer.lastRequest("upload/file").body.contains("a.jpg"));
    }

    @Test
    public void aVoteIsAddedFromTheBarAndDeletedFromItsButton() throws Exception {
        NewForumPublish2Activity activity = open("{\"publish\":\"\"}");
        PublishForumPageData page = NewForumPublish2Activity.getPublishForumPageData(activity);

        // The bar's 投票 entry opens AddVotingActivity. Its EditTexts, in layout order, are the
        // title and then the two options.
        tap(activity.bottomNav, "投票");
        AddVotingActivity voting = start(AddVotingActivity.class, next(activity));
        View form = voting.findViewById(android.R.id.content);
        java.util.List<EditText> fields = editTexts(form);
        fields.get(0).setText("去哪玩");
        fields.get(1).setText("公园");
        fields.get(2).setText("商场");
        // 完成 adds the vote as the second item of items_data and shows the vote row in the editor.
        tap(form, "完成");
        assertEquals("去哪玩", page.items_data.get(1).vote_title);
        assertEquals(View.VISIBLE, activity.rl_tou_piao.getVisibility());

        // Idles a second so the tap on the vote row is not taken as a double click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.rl_tou_piao.performClick();
        AddVotingActivity editing = start(AddVotingActivity.class, next(activity));
        // 删除投票 on the reopened vote screen removes the vote item, leaving one item, and hides the
        // vote row.
        tap(editing.findViewById(android.R.id.content), "删除投票");
        assertEquals(1, page.items_data.size());
        assertEquals(View.GONE, activity.rl_tou_piao.getVisibility());
    }

    /** The phone's files, as a file picker hands them out (one file, of size bytes). */
    public static class PickedFiles extends ContentProvider {
        /**
         * Read on every query, so a test can change the reported size between two picks of the
         * same file.
         */
        static long size;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Every query answers with one row: the name a.pdf, a PDF mime type and the current
            // size.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, "mime_type", "_size"});
            cursor.addRow(new Object[]{"a.pdf", "application/pdf", size});
            return cursor;
        }

        @Override public String getType(Uri uri) { return "application/pdf"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void anAttachmentOver20MbIsRefusedAndASmallerOneUploads() throws Exception {
        backend.answer("upload/file", "{\"ret\":0,\"data\":{\"url\":\"https://f.example/a.pdf\"}}");
        // The provider is registered under the authority in the uri below, so the editor's queries
        // for that uri reach it.
        Robolectric.setupContentProvider(PickedFiles.class, "picked.files");
        Uri uri = Uri.parse("content://picked.files/a.pdf");
        // The file's contents, two bytes, are what the editor reads when it opens the picked uri.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(new byte[]{4, 5}));
        NewForumPublish2Activity activity = open("{\"publish\":\"\"}");
        PublishForumPageData page = NewForumPublish2Activity.getPublishForumPageData(activity);
        Intent picked = new Intent().setData(uri);

        // 20 MiB plus one byte, that is 20,971,521, is one byte over the limit, so the pick is
        // refused with a toast and no attachment is added.
        PickedFiles.size = 20 * 1024 * 1024 + 1;
        // Request code 1111 is the one under which the editor handles a picked file.
        activity.onActivityResult(1111, android.app.Activity.RESULT_OK, picked);
        assertEquals("文件大小大于20m无法选择", ShadowToast.getTextOfLatestToast());
        assertEquals(0, page.fujianFiles.size());

        // Two bytes is under the limit, so the file is added under its display name and uploaded.
        PickedFiles.size = 2;
        activity.onActivityResult(1111, android.app.Activity.RESULT_OK, picked);
        FileEntity file = page.fujianFiles.get(0);
        assertEquals("a.pdf", file.getFileName());
        BackendRule.idleUntil(() -> file.getUploadState() == 2);
        assertEquals("https://f.example/a.pdf", file.url);
    }

    @Test
    public void whoMayReplyAndLikeIsChosenOnItsScreen() throws Exception {
        // allow_reply_like_ban 1 makes the advanced settings row visible.
        NewForumPublish2Activity activity = open("{\"publish\":\"\"}", "\"allow_reply_like_ban\":1,", host -> NewForumPublish2Activity.navToActivityWithFid(host, 12));
        PublishForumPageData page = NewForumPublish2Activity.getPublishForumPageData(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.VISIBLE, activity.rl_advance_setting.getVisibility());
        activity.rl_advance_setting.performClick();
        ChoosePraiseAndReplySettingActivity settings = start(ChoosePraiseAndReplySettingActivity.class, next(activity));
        settings.findViewById(R.id.rl_like_setting).performClick();
        // The dialog's 禁止任何人 option sets likes to nobody, and the settings screen shows that
        // choice.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "禁止任何人");
        assertEquals("禁止任何人", ((TextView) settings.findViewById(R.id.tv_like_setting)).getText().toString());
        // Idles a second so the tap on tv_finish is not taken as a double click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settings.findViewById(R.id.tv_finish).performClick();

        // After finish, allow_like comes back as 0 and allow_reply stays 1, since only the like
        // setting was changed.
        assertEquals(0, page.allow_like);
        assertEquals(1, page.allow_reply);
    }

    @Test
    public void theReplyAndLikeScreenOpenedWithNoSettingsStartsFromEveryone() throws Exception {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        java.util.List<ChoosePraiseAndReplyEntity> results = new java.util.ArrayList<>();
        // With null settings, both rows start at 所有人, and finishing hands back allow_like 1.
        ChoosePraiseAndReplySettingActivity.naveToActivity(host, null, results::add);
        ChoosePraiseAndReplySettingActivity settings = start(ChoosePraiseAndReplySettingActivity.class, next(host));
        assertEquals("所有人", ((TextView) settings.findViewById(R.id.tv_reply_setting)).getText().toString());
        assertEquals("所有人", ((TextView) settings.findViewById(R.id.tv_like_setting)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settings.findViewById(R.id.tv_finish).performClick();
        assertEquals(1, results.get(0).allow_like);
    }

    @Test
    public void aVideoNeedsADeclarationBeforeItIsPublished() throws Exception {
        // must_select_video_mark 1 requires a declaration for a video; the only one offered is
        // mark 5.
        backend.answer("tool/ai-declaration-list", "{\"ret\":0,\"data\":{\"must_select_video_mark\":1,\"list\":[{\"mark_id\":5,\"mark\":\"转载\"}]}}");
        backend.answer("upload/file", "{\"ret\":0,\"data\":{\"url\":\"https://v.example/1.mp4\"}}");
        File video = tmp.newFile("v.mp4");
        NewForumPublish2Activity activity = open("{\"publish\":\"\"}", "",
                host -> NewForumPublish2Activity.navToActivityWithFidFromAlbum(host, 12, java.util.Collections.singletonList(picked(video, 2))));
        // The bar has the site's declarations.
        BackendRule.idleUntil(() -> activity.declarationBarView.isClickable());
        typeBody(activity, "视频");

        // Without a chosen declaration, publishing stops on the editor and opens nothing.
        activity.onViewClicked(activity.findViewById(R.id.tv_forum_publish));
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.declarationBarView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Picking 转载 and confirming stores mark 5 as the first entry of mark_set.
        tap(sheet, "转载");
        tap(sheet, "确定");
        assertEquals(5, NewForumPublish2Activity.getPublishForumPageData(activity).mark_set.get(0).mark_id);
        // The guard is reset and the looper idled, so the second publish tap is not dropped as a
        // double click.
        ClickUtil.isFastClick(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.onViewClicked(activity.findViewById(R.id.tv_forum_publish));
        assertEquals(ForumPlateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBoardThatAllowsNoPublishingSendsNothing() throws Exception {
        // open() would queue an answer that allows publishing, so this board is opened by hand.
        // Its allow_publish 0 answer shows the error text as a toast.
        backend.answer("forum/publish-init", "{\"ret\":0,\"data\":{\"allow_publish\":0,\"allow_publish_err\":\"本版块禁止发帖\",\"edit_url\":\"forum/editor.html\"}}");
        ActivityStackUtils.init(RuntimeEnvironment.getApplication());
        ForumPublishDataManager.getInstance().publishInitConfig = null;
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        NewForumPublish2Activity.navToActivityWithFid(host, 12);
        NewForumPublish2Activity activity = start(NewForumPublish2Activity.class, next(host));
        BackendRule.idleUntil(() -> ForumPublishDataManager.getInstance().publishInitConfig != null);
        assertEquals("本版块禁止发帖", ShadowToast.getTextOfLatestToast());
        typeBody(activity, "内容");

        // On this board, publishing opens nothing and sends no add-forum request.
        activity.onViewClicked(activity.findViewById(R.id.tv_forum_publish));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(BackendServer.lastRequest("forum/add-forum"));
    }

    @Test
    public void theFaceCheckStopsTheEditorFromOpening() throws Exception {
        // face_auth_mode 3 in the site settings starts the face check in place of the editor.
        // Exactly one screen is started.
        backend.settings("{\"face_auth_mode\":3}");
        ActivityStackUtils.init(RuntimeEnvironment.getApplication());
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        NewForumPublish2Activity.navToActivityWithFid(host, 12);
        // The face check opens instead of the editor.
        Intent check = shadowOf(host).getNextStartedActivity();
        assertTrue(check.getComponent().getClassName().endsWith("VerifiedResultActivity"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aPaidPublishAsksForPaymentAndStaysOnTheEditor() throws Exception {
        // The add-forum answer carries order 31, which is handed to the payment screen.
        backend.answer("forum/add-forum", "{\"ret\":0,\"data\":{\"id\":0,\"order_id\":31}}");
        NewForumPublish2Activity activity = open("{\"publish\":\"发帖需支付1金币\",\"publish_can\":1,\"publish_need_pay\":1}");
        typeBody(activity, "付费帖");

        activity.onViewClicked(activity.findViewById(R.id.tv_forum_publish));

        // The background publish task is marked as needing payment, and the editor stays open.
        assertTrue(activity.backgroundPublishTask.isNeedPay());
        assertTrue(!activity.isFinishing());
        BackendRule.idleUntil(() -> BackendServer.lastRequest("forum/add-forum") != null);
        // PayActivity is started from the application context. The wait peeks without removing, so
        // the next line can still take that Intent and read its pay_info of 31.
        BackendRule.idleUntil(() -> {
            Intent pay = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return pay != null && pay.getComponent().getClassName().equals(PayActivity.class.getName());
        });
        assertEquals(31, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("pay_info", 0));
    }

    @Test
    public void freeAnonymityThatTheBoardRefusesIsSwitchedBackWithATip() throws Exception {
        // anonymity_free_can 0 refuses free anonymous posts, with the given text as the reason.
        NewForumPublish2Activity activity = open("{\"publish\":\"\",\"anonymity\":\"\",\"anonymity_free_can\":0,\"anonymity_free_text\":\"本版块不可免费匿名\"}");
        typeBody(activity, "匿名帖");
        tap(activity.bottomNav, "匿名");
        assertTrue(activity.bottomNav.isAnonymity());

        // Publishing shows the reason in a dialog, turns anonymity back off and opens nothing.
        activity.onViewClicked(activity.findViewById(R.id.tv_forum_publish));

        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("本版块不可免费匿名"));
        assertTrue(!activity.bottomNav.isAnonymity());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Depth-first, so EditTexts come out in layout order; the vote form relies on this to tell the
     * title field from the options.
     */
    private static java.util.List<EditText> editTexts(View root) {
        java.util.List<EditText> out = new java.util.ArrayList<>();
        if (root instanceof EditText) out.add((EditText) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(editTexts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /**
     * Collects the text of every TextView under root, buttons included, so a dialog's message can
     * be found whatever its view id.
     */
    private static java.util.List<String> texts(View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }
}
