/*
 * Robolectric tests drive the older post editor through the screens it opens and check that each
 * screen's result lands back in the editor's page data. The open helper clears the cached
 * publish-init config, registers a canned publish-init answer, launches the editor from a plain
 * host activity, and waits until the config arrives. It then lays out the editor's list and
 * advances the clock one second. Each test builds the next screen from the intent the editor last
 * fired. It then acts on that screen and reads the editor's private PublishForumPageData by
 * reflection. Canned answers must be registered before the request that fetches them is sent.
 */
package com.pelmevex.app146337.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.ForumPlateActivity;
import com.pelmevex.app146337.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.utilslibrary.ActivityStackUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Consumer;

import android.content.Context;

import backend.BackendRule;
import backend.BackendServer;
import dbhelper.NewDraftDbHelper;

/** The older editor (NewForumPublishActivity) and the screens it opens, which hand their results back to it. */
@RunWith(RobolectricTestRunner.class)
public class NewForumPublishActivityTest {
    /**
     * Holds the canned backend answers; each test registers its answers here before triggering the
     * matching request.
     */
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Gives the song test a real file on disk that the fake media library can point at.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // Taps on ButterKnife-bound views call the handler they bind: ButterKnife's debouncer stays shut
    // after a click in an earlier test (its re-enable post is dropped with that test's looper).
    private NewForumPublishActivity open(Consumer<Context> nav) throws Exception {
        // The activity stack tracker is initialised before any activity is built, since every test
        // opens its screens through this helper.
        ActivityStackUtils.init(RuntimeEnvironment.getApplication());
        // The config lives on a process-wide singleton, so a value left by an earlier test would
        // let the wait below return before this test's answer arrives.
        ForumPublishDataManager.getInstance().publishInitConfig = null;
        // The board name, the upload prefix, the paid anonymous range (type 3 with need_cash) and
        // the single forum type with typeid 3 are the values the tests assert on later.
        backend.answer("forum/publish-init", "{\"ret\":0,\"data\":{\"allow_publish\":1,\"forum_name\":\"本地生活\",\"qiniu_prefix\":\"https://m.example/\","
                + "\"show_range\":[{\"type\":\"0\",\"name\":\"公开\"},{\"type\":\"3\",\"name\":\"匿名\",\"need_cash\":\"2元\"}],"
                + "\"forum_type\":{\"types\":[{\"typeid\":3,\"typename\":\"求助\"}]}}}");
        // A bare host activity gives the navigation helpers a Context to start from, and its
        // shadow records the intent they fire.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        nav.accept(host);
        NewForumPublishActivity activity = start(NewForumPublishActivity.class, shadowOf(host).getNextStartedActivity());
        // The init request finishes asynchronously, so the helper polls until the singleton has
        // been filled.
        BackendRule.idleUntil(() -> ForumPublishDataManager.getInstance().publishInitConfig != null);
        // The editor's list creates its children only after measure and layout; the preview test
        // reads its child at index 1 as the body field.
        layout(activity.recyclerView);
        // Clicks of this test come more than a second after the screen opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Checks the intent's target class before building, so a wrong navigation fails showing both
     * class names.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void layout(View view) {
        // Both dimensions are EXACTLY specs, so the view gets a fixed 720 by 1280 size.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        // Runs whatever the layout pass posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the live object held in the editor's private field; tests keep this reference across
     * later clicks and therefore expect the editor to change that object, not replace it.
     */
    private static PublishForumPageData page(NewForumPublishActivity activity) throws Exception {
        Field field = NewForumPublishActivity.class.getDeclaredField("publishForumPageData");
        field.setAccessible(true);
        return (PublishForumPageData) field.get(activity);
    }

    private static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given string, ignoring case,
        // so the first match is the one clicked.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Uses the searched text as the failure message, so a miss names what was not found.
        assertTrue(text, !found.isEmpty());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBoardsTypesAndThePaidAnonymousRangeAreChosen() throws Exception {
        // Opens the editor for board 12.
        NewForumPublishActivity activity = open(host -> NewForumPublishActivity.navToActivityWithFid(host, 12));
        PublishForumPageData page = page(activity);
        // The title shows the forum_name from the publish-init answer.
        assertEquals("本地生活", activity.publishForumTitle.getText().toString());

        RecyclerView types = activity.findViewById(R.id.rv_biao_qian);
        layout(types);
        // The first chip is the only forum type in the answer, and clicking it stores that type's
        // typeid 3.
        types.getChildAt(0).performClick();
        assertEquals(3, page.target_sid);

        activity.onViewClicked(activity.tv_choose_watch_limit);
        ChooseWatchLimitsActivity ranges = start(ChooseWatchLimitsActivity.class, shadowOf(activity).getNextStartedActivity());
        // The option label joins the range name with its need_cash value in full-width brackets.
        tap(ranges.findViewById(android.R.id.content), "匿名（2元）");
        // Choosing that option copies its type "3" into the page, shows its name in the editor,
        // and fills the payment tip from the same need_cash value.
        assertEquals("3", page.show_range);
        assertEquals("匿名", activity.tv_choose_watch_limit.getText().toString());
        assertEquals("匿名发帖需支付2元", ((TextView) activity.findViewById(R.id.zhifu_tip_message)).getText().toString());
    }

    @Test
    public void leavingAPostWithOnlyAVoteOffersToSaveItAsADraft() throws Exception {
        // The draft JSON holds a type-7 item and a type-3 item carrying only a vote title, aimed
        // at board 12.
        NewDraftEntity saved = NewDraftDbHelper.saveDraft(-1L, 1, "{\"target_fid\":12,\"items_data\":[{\"type\":7},{\"type\":3,\"vote_title\":\"去哪玩\"}]}", 0);
        NewForumPublishActivity activity = open(host -> NewForumPublishActivity.navToActivityFromDraft(host, saved));

        // Leaving with unsaved content raises a dialog instead of finishing at once; confirming it
        // saves the draft.
        activity.onBackPressed();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        assertTrue(activity.isFinishing());
        // The opened draft's row is replaced by the one saved on leaving.
        assertEquals(null, NewDraftDbHelper.getDraft(saved.getDraftId()));
        // Exactly one stored draft carries the vote title, so saving on leave does not also keep
        // the old copy.
        assertEquals(1, NewDraftDbHelper.getDrafts(0).stream().filter(d -> d.getPublishJson().contains("去哪玩")).count());
    }

    @Test
    public void theSummaryComesBackToThePost() throws Exception {
        NewForumPublishActivity activity = open(host -> NewForumPublishActivity.navToActivityWithFid(host, 12));

        // The summary icon opens SummaryActivity.
        activity.onViewClicked(activity.ivZaiyao);
        SummaryActivity summary = start(SummaryActivity.class, shadowOf(activity).getNextStartedActivity());
        ((EditText) summary.findViewById(R.id.et_summary)).setText("周末去公园野餐，天气很好，人也不多");
        // Confirming writes the typed text into the editor's page data and closes the summary
        // screen.
        summary.findViewById(R.id.btn_confirm).performClick();

        assertEquals("周末去公园野餐，天气很好，人也不多", page(activity).summary);
        assertTrue(summary.isFinishing());
    }

    /** The phone's media library with one song. */
    public static class Songs extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider itself; the test sets the file path
         * before registering it.
         */
        static String path;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"晴天", "歌手", path, 1000L});
            return cursor;
        }

        /**
         * The media library is only read, so the write operations do nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aSongFromThePhoneIsUploadedWithAnAudioTokenAndBecomesThePostsMusic() throws Exception {
        // The upload first fetches a token, then posts the file; the upload answer's name is
        // joined to qiniu_prefix.
        backend.answer("upload/qiniu-token", "{\"ret\":0,\"data\":{\"token\":\"t1\"}}");
        backend.answer("qiniu/upload", "{\"name\":\"song.mp3\"}");
        File song = tmp.newFile("qingtian.mp3");
        // Three bytes give the song a non-empty file to upload.
        java.nio.file.Files.write(song.toPath(), new byte[]{7, 7, 7});
        Songs.path = song.getPath();
        // Registering under the MediaStore authority sends the music screen's media queries to
        // Songs.
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        // The local music list reads the media library only once this permission is held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        NewForumPublishActivity activity = open(host -> NewForumPublishActivity.navToActivityWithFid(host, 12));

        activity.onViewClicked(activity.ivYingyue);
        ChooseMusicActivity choose = start(ChooseMusicActivity.class, shadowOf(activity).getNextStartedActivity());
        tap(choose.findViewById(android.R.id.content), "本地音乐");
        LocalMusicsActivity local = start(LocalMusicsActivity.class, shadowOf(choose).getNextStartedActivity());
        RecyclerView list = local.findViewById(R.id.recyclerView);
        layout(list);
        // Each list row shows the title and artist joined by " - ".
        tap(list, "晴天 - 歌手");

        // The upload runs asynchronously, so the test polls until the post's music URL has been
        // filled.
        BackendRule.idleUntil(() -> !page(activity).music.url.isEmpty());
        // The token request asks for an audio token through its types query parameter.
        assertEquals("AUDIO", BackendServer.lastRequest("upload/qiniu-token").query.get("types"));
        // The stored URL is the publish-init prefix followed by the uploaded name.
        assertEquals("https://m.example/song.mp3", page(activity).music.url);
        assertTrue(local.isFinishing());
    }

    @Test
    public void thePreviewShowsThePostAndPublishesItToTheBoard() throws Exception {
        // Registered before the editor opens, so the publish request sent later from the preview
        // screen is already answered.
        backend.answer("forum/add-forum", "{\"ret\":0,\"data\":{\"id\":5}}");
        NewForumPublishActivity activity = open(host -> NewForumPublishActivity.navToActivityWithFid(host, 12));
        // share_url points back at the test server, so the page the preview loads can be compared
        // with it.
        backend.answer("forum/preview", "{\"ret\":0,\"data\":{\"id\":\"5\",\"share_url\":\"" + BackendServer.url() + "thread/5.html\"}}");
        // The body text field sits at index 1 of the laid-out list.
        EditText body = (EditText) ((ViewGroup) activity.recyclerView).getChildAt(1);
        body.setText("周末去公园");

        // Previewing sends the post to forum/preview and opens ForumPreviewActivity.
        activity.onViewClicked(activity.tv_forum_preview);
        ForumPreviewActivity preview = start(ForumPreviewActivity.class, shadowOf(activity).getNextStartedActivity());
        // The web view loads the share_url only after the preview answer arrives.
        BackendRule.idleUntil(() -> shadowOf(preview.webView).getLastLoadedUrl() != null);
        assertEquals(BackendServer.url() + "thread/5.html", shadowOf(preview.webView).getLastLoadedUrl());
        assertTrue(BackendServer.lastRequest("forum/preview").body.contains("周末去公园"));

        // Moves the clock a second past the preview screen's opening before its button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        preview.onViewClicked(preview.tvComplete);
        // Completing first opens the board screen, then sends the post to forum/add-forum
        // asynchronously, which the test waits for.
        assertEquals(ForumPlateActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        BackendRule.idleUntil(() -> BackendServer.lastRequest("forum/add-forum") != null);
        assertTrue(BackendServer.lastRequest("forum/add-forum").body.contains("周末去公园"));
    }
}
