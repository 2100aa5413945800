/*
 * Checks that the person-info guide screen fills its guide text from a string resource picked by
 * the global site id, and that its back button finishes the activity.
 */
package com.pelmevex.app146337.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pelmevex.app146337.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import constants.PathConstants;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoGuideActivityTest {
    @Test
    public void showsTheGuideTextOfTheSiteAndBackClosesIt() {
        PersonInfoGuideActivity screen = Robolectric.buildActivity(PersonInfoGuideActivity.class).setup().get();
        assertEquals(screen.getString(R.string.person_info_guide), ((TextView) screen.findViewById(R.id.guide_text)).getText().toString());
        screen.findViewById(R.id.back_button).performClick();
        assertTrue(screen.isFinishing());

        // PathConstants.SITE_ID is a mutable static shared by every test in the process. The old
        // value is saved and put back in finally, so later tests do not see 1566 and get the
        // alternate guide text.
        int site = PathConstants.SITE_ID;
        PathConstants.SITE_ID = 1566;
        try {
            PersonInfoGuideActivity other = Robolectric.buildActivity(PersonInfoGuideActivity.class).setup().get();
            assertEquals(other.getString(R.string.person_info_guide_suqian), ((TextView) other.findViewById(R.id.guide_text)).getText().toString());
        } finally {
            PathConstants.SITE_ID = site;
        }
    }
}
