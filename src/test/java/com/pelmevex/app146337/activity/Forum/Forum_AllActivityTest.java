/*
 * Checks the all-boards screen against a scripted forum/all-forum answer with two parent boards,
 * the first with one sub-board and the second with two. The test waits for the parent list's
 * adapter and taps the second parent, which swaps the child list. It then taps that parent's
 * second child and expects ForumPlateActivity with fid 22. Finally it taps publish with no user
 * logged in and expects the login screen.
 */
package com.pelmevex.app146337.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendRule;

/** The allforum link's screen lists the boards from the server; a sub-board opens its board. */
@RunWith(RobolectricTestRunner.class)
public class Forum_AllActivityTest {
    /**
     * Each test registers the server's answer for an endpoint path through this rule.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void listsTheBoardsAndOpensTheSubBoardTapped() throws Exception {
        backend.answer("forum/all-forum", "{\"ret\":0,\"data\":{\"forums\":[{\"fid\":\"1\",\"name\":\"生活\",\"subforum\":"
                + "[{\"fid\":\"11\",\"name\":\"美食\"}]},{\"fid\":\"2\",\"name\":\"工作\",\"subforum\":[{\"fid\":\"21\",\"name\":\"招聘\"},"
                + "{\"fid\":\"22\",\"name\":\"求职\"}]}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Forum_AllActivity.class).putExtra("pagettitle", "版块");
        Forum_AllActivity screen = Robolectric.buildActivity(Forum_AllActivity.class, intent).setup().get();
        BackendRule.idleUntil(() -> screen.parent_forum_recyclerview.getAdapter() != null);
        // Before any tap the child list shows the first parent's single sub-board.
        assertEquals(2, screen.parent_forum_recyclerview.getAdapter().getItemCount());
        assertEquals(1, screen.child_forum_recyclerview.getAdapter().getItemCount());

        // measure(0, 0) passes UNSPECIFIED specs, and together with the layout pass it makes the
        // recycler create rows, so getChildAt(1) exists.
        screen.parent_forum_recyclerview.measure(0, 0);
        screen.parent_forum_recyclerview.layout(0, 0, 200, 800);
        screen.parent_forum_recyclerview.getChildAt(1).performClick();
        // The second parent has two sub-boards, so the child list now counts 2.
        assertEquals(2, screen.child_forum_recyclerview.getAdapter().getItemCount());
        screen.child_forum_recyclerview.measure(0, 0);
        screen.child_forum_recyclerview.layout(0, 0, 600, 800);
        // Row 1 of the child list is the second sub-board, whose fid is 22.
        screen.child_forum_recyclerview.getChildAt(1).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("22", opened.getStringExtra("fid"));

        screen.findViewById(R.id.iv_publish).performClick();
        // Idles so that the click's posted work runs. No user is logged in, so the login screen is
        // expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
