/*
 * Checks the summary editor opened through navToActivity with a callback that collects the
 * results. Text under sixteen characters is refused: a toast is shown, the callback gets nothing
 * and the screen stays open. Longer text is handed to the callback exactly once, and the screen
 * finishes.
 */
package com.pelmevex.app146337.newforum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.newforum.activity.SummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SummaryActivityTest {

    @Test
    public void rejectsASummaryUnderSixteenCharactersAndHandsBackALongerOne() {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> summaries = new ArrayList<>();
        // summaries::add receives each confirmed summary; false and an empty string are passed as
        // the remaining arguments.
        SummaryActivity.navToActivity(editor, false, "", summaries::add);
        Intent started = Shadows.shadowOf(editor).getNextStartedActivity();
        SummaryActivity screen = Robolectric.buildActivity(SummaryActivity.class, started).setup().get();

        // This text has five characters, well under the sixteen the screen requires.
        screen.<android.widget.EditText>findViewById(R.id.et_summary).setText("太短的摘要");
        screen.findViewById(R.id.btn_confirm).performClick();
        assertEquals("摘要不得少于16个字", ShadowToast.getTextOfLatestToast());
        assertTrue(summaries.isEmpty());
        assertFalse(screen.isFinishing());

        // About two dozen characters, comfortably over the sixteen-character minimum, so the
        // confirm is accepted.
        String summary = "这是一段足够长的帖子摘要，用来说明帖子的主要内容";
        screen.<android.widget.EditText>findViewById(R.id.et_summary).setText(summary);
        screen.findViewById(R.id.btn_confirm).performClick();
        assertEquals(1, summaries.size());
        assertEquals(summary, summaries.get(0));
        assertTrue(screen.isFinishing());
    }
}
