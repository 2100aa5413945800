/*
 * Opens the community screen through a custom-scheme view link that has a forumname query
 * parameter. It checks that the first view in the screen's container shows that name.
 */
package com.pelmevex.app146337.activity.Forum;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.pelmevex.app146337.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A link to the community page shows the tab name it names. */
@RunWith(RobolectricTestRunner.class)
public class ForumCustomActivityTest {
    @Test
    public void theLinksForumNameIsTheCommunityPagesTitle() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("app146337://forumcustom?forumname=本地社区"));
        ForumCustomActivity screen = Robolectric.buildActivity(ForumCustomActivity.class, intent).setup().get();
        // Running the main looper's queued tasks lets any title work posted during setup finish
        // before the view is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The title is expected as the first child of fl_container, so the cast to TextView
        // depends on that layout order.
        TextView title = (TextView) ((android.view.ViewGroup) screen.findViewById(R.id.fl_container)).getChildAt(0);
        assertEquals("本地社区", title.getText().toString());
    }
}
