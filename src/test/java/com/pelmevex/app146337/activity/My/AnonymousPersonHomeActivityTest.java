/*
 * Opens the anonymous person home page with only a name, an avatar and a gender in its extras, and
 * checks that the name shows in the header list while a privacy notice replaces the content pager.
 * The recursive texts helper collects the text of every TextView under a view, so the header can
 * be searched after it has been laid out.
 */
package com.pelmevex.app146337.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnonymousPersonHomeActivityTest {

    /**
     * Walks the view tree depth first, adding each TextView's text in layout order; non-text
     * leaves add nothing.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void showsTheLinkedNameAndThePrivacyNotice() {
        // the extras PrivacyUserUrlHandler puts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnonymousPersonHomeActivity.class)
                .putExtra("username", "小明").putExtra("avatar", "http://img/a.png").putExtra("genear", 2);
        AnonymousPersonHomeActivity screen = Robolectric.buildActivity(AnonymousPersonHomeActivity.class, intent).setup().get();
        // Idling lets posted work run so the header rows are bound before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The gender extra goes in under the key genear and comes out in the gender field as 2.
        assertEquals(2, screen.gender);
        RecyclerView header = screen.findViewById(R.id.rv_header);
        // A RecyclerView creates no rows until it is measured and laid out, so it gets a
        // 1080-wide, at most 4000-high pass before its texts are collected.
        header.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        header.layout(0, 0, 1080, 4000);
        List<String> shown = new ArrayList<>();
        texts(header, shown);
        // On failure the message lists every text that was found.
        assertTrue(shown.toString(), shown.contains("小明"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_blacklist).getVisibility());
        assertEquals("对方设置了隐私保护，\n您无法查看他的信息", ((TextView) screen.findViewById(R.id.tv_black_msg)).getText().toString());
        // The content pager is hidden, so nothing beyond the header and the notice is shown.
        assertEquals(View.GONE, screen.findViewById(R.id.viewpager).getVisibility());
    }
}
