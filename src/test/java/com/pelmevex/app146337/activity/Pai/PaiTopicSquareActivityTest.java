/*
 * Builds the topic-square screen through create, start and resume so its views exist, then checks
 * that the tab layout holds exactly two tabs with the expected labels in that order. It also
 * checks that clicking the back area puts the activity into finishing.
 */
package com.pelmevex.app146337.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app146337.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaiTopicSquareActivityTest {
    @Test
    public void showsTheTwoTopicTabsAndTheBackAreaCloses() {
        PaiTopicSquareActivity screen = Robolectric.buildActivity(PaiTopicSquareActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("话题排行榜", tabs.getTabAt(0).getText().toString());
        assertEquals("最新话题", tabs.getTabAt(1).getText().toString());
        screen.findViewById(R.id.rl_finish).performClick();
        assertTrue(screen.isFinishing());
    }
}
