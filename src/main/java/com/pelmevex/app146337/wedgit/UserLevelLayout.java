/*
 * A horizontal LinearLayout that rebuilds its row of white-on-blue text labels, one per string,
 * each time setTags is called.
 */
package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A user's tags (sex, age, level ...) in a row, one label each. */
public class UserLevelLayout extends LinearLayout {
    public UserLevelLayout(Context context) {
        this(context, null);
    }

    public UserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTags(List<String> tags) {
        // Old labels are removed first, so each call replaces the whole row; a null list leaves
        // the row empty.
        removeAllViews();
        if (tags == null) return;
        // 4dp in pixels, truncated by the cast, used both as side padding and as the gap after
        // each label; for example, density 3 gives 12 px.
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        for (String tag : tags) {
            TextView label = new TextView(getContext());
            label.setText(tag);
            // The one-argument setTextSize takes sp units.
            label.setTextSize(11);
            label.setTextColor(0xFFFFFFFF);
            label.setBackgroundColor(0xFF64B5F6);
            label.setPadding(pad, 0, pad, 0);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(pad);
            addView(label, params);
        }
    }
}
