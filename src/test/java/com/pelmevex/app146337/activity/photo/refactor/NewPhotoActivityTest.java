/*
 * Drives the media picker end to end under Robolectric. A publish link goes through
 * ChannelUtils.handleUrl, and the intent that starts is used to build NewPhotoActivity. The test
 * then taps rows of the picker list and the finish button, and checks which publish screen starts
 * and with which FileEntity list. Before each test, the Media provider is registered under the
 * authority "media" and answers every query with the same two rows, a JPEG then an MP4, so the
 * list holds two entries in that order. login sets user 9 and reset clears it. BackendRule
 * supplies server settings such as the picking maximum.
 */
package com.pelmevex.app146337.activity.photo.refactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.ForumPublishActivity;
import com.pelmevex.app146337.activity.Pai.PaiPublishActivity;
import com.pelmevex.app146337.util.ChannelUtils;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import account.UserManager;
import backend.BackendRule;

/** The picker's screen, opened by the publish links: the phone's pictures and videos, picked and handed back. */
@RunWith(RobolectricTestRunner.class)
public class NewPhotoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public BackendRule backend = new BackendRule();

    /** The phone's media store, with a picture and a video. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, selection, arguments and sort order, so every query gets both rows. The
         * cursor takes the caller's own column names and fills them by position. The asserted
         * video width of 30 can therefore only come out if the picker asks for the width as its
         * fourth column, since 30 sits only at that position in the MP4 row.
         */
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{"/sdcard/DCIM/hill.jpg", "image/jpeg", 100, 10, 20});
            cursor.addRow(new Object[]{"/sdcard/DCIM/sea.mp4", "video/mp4", 900, 30, 40});
            return cursor;
        }
        /**
         * Writes change nothing and report null or zero rows, so the store holds the same two rows
         * for every query in a test.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void login() {
        UserDataEntity user = new UserDataEntity();
        user.setUid(9);
        UserManager.getInstance().setUser(user);
        // "media" is the platform media store authority, so queries the picker sends to the media
        // store resolve to this provider.
        Robolectric.setupContentProvider(Media.class, "media");
        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup(); // the screen the user is on
    }

    @After
    public void reset() {
        UserManager.getInstance().clearUser();
    }

    /** Opens link, which opens the picker; the picker's screen. */
    private NewPhotoActivity picker(String link) {
        // The link starts the picker through a post on the main looper. Idling the looper runs it
        // before the started intent is read.
        ChannelUtils.handleUrl(app, link, true, null, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Builds the picker from the exact intent the link produced, so its extras are the ones
        // the link handler chose. setup runs create, start and resume.
        return Robolectric.buildActivity(NewPhotoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aPaiLinkPublishesTheVideoTheUserPicks() {
        NewPhotoActivity screen = picker("app146337://paipublish?content=hi");
        ViewGroup list = screen.findViewById(R.id.ll_photo_list);
        // Two children match the two provider rows, so index 1 is the MP4.
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        screen.findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        Intent publish = shadowOf(app).getNextStartedActivity();
        assertEquals(PaiPublishActivity.class.getName(), publish.getComponent().getClassName());
        FileEntity video = ((List<FileEntity>) publish.getSerializableExtra("BEFORESELECTLIST")).get(0);
        assertEquals("/sdcard/DCIM/sea.mp4", video.getPath());
        assertEquals(2, video.getType());
        // 30 is the fourth value of the sea.mp4 row.
        assertEquals(30, video.getWidth());
    }

    @Test
    public void thePickerKeepsToItsMaximumAndBackPicksNothing() throws Exception {
        // With a maximum of 1, the first tap selects the JPEG and the second tap is refused with
        // the limit toast. That leaves one file, checked below.
        backend.settings("{\"max_image_count\":1}");
        NewPhotoActivity screen = picker("app146337://paipublishvideo?type=1&fid=6");
        ViewGroup list = screen.findViewById(R.id.ll_photo_list);
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        assertEquals("最多选择1个", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent publish = shadowOf(app).getNextStartedActivity();
        assertEquals(ForumPublishActivity.class.getName(), publish.getComponent().getClassName());
        // This publish screen reads its list under a lowercase key, while the Pai screen above
        // uses the uppercase one. Extra keys are case-sensitive, so each test reads the key its
        // target uses.
        List<FileEntity> files = (List<FileEntity>) publish.getSerializableExtra("beforeselectlist");
        assertEquals(1, files.size());
        assertEquals("/sdcard/DCIM/hill.jpg", files.get(0).getPath());

        // The earlier publish intent was already taken from the queue, so a null here means the
        // back press started nothing new.
        picker("app146337://paipublish").onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
