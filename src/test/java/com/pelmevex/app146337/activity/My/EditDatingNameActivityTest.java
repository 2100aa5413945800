/*
 * Opens the dating nickname screen with a too-short current name and two suggestions, picks a
 * suggestion, and checks that saving sends it to the server and closes the screen.
 */
package com.pelmevex.app146337.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendRule;
import backend.BackendServer;

/** The dating nickname screen, as the nickname prompt (NameChangeCallback) opens it. */
@RunWith(RobolectricTestRunner.class)
public class EditDatingNameActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aSuggestedNameIsSavedToTheServer() throws Exception {
        backend.answer("dating/update-nickname", "{\"ret\":0,\"data\":{}}");
        // The current name is a single character, which leaves the save button disabled; the list
        // extra supplies the suggestions shown as chips.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDatingNameActivity.class)
                .putExtra("name", "小")
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("晴天", "微风")));
        EditDatingNameActivity screen = Robolectric.buildActivity(EditDatingNameActivity.class, intent).setup().get();
        RecyclerView names = screen.findViewById(R.id.nickname_recycler);
        // The suggestion list gets a fixed 1080 by 600 layout so both suggestions exist as child
        // views.
        names.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        names.layout(0, 0, 1080, 600);
        assertEquals(2, names.getChildCount());
        // too short a name cannot be saved; a suggested one can
        assertTrue(!screen.findViewById(R.id.save_button).isEnabled());
        // Clicking the second suggestion copies its text into the name field, and that name can be
        // saved.
        names.getChildAt(1).performClick();
        assertEquals("微风", ((EditText) screen.findViewById(R.id.nickname_text)).getText().toString());

        screen.findViewById(R.id.save_button).performClick();
        // The screen closes only after the server's answer, so waiting on isFinishing covers the
        // request.
        BackendRule.idleUntil(screen::isFinishing);
        // The body is form-encoded, so the chosen name appears as its UTF-8 bytes in
        // percent-encoding under the nickname key.
        assertEquals("nickname=%E5%BE%AE%E9%A3%8E", BackendServer.lastRequest("dating/update-nickname").body);
    }
}
