/*
 * Lays a translucent black view over the layout's children on demand. The mask is created hidden
 * in the constructor but is only added as a child the first time showMask runs, so children
 * inflated from XML are already in place beneath it. On later shows it is moved back to the top of
 * the child order.
 */
package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A layout that can dim its content with a translucent mask, e.g. while a popup is open over it. */
public class AlphaMaskLayout extends FrameLayout {
    private final View mask;

    public AlphaMaskLayout(Context context) {
        this(context, null);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask = new View(context);
        mask.setBackgroundColor(Color.parseColor("#66000000"));
        mask.setVisibility(GONE);
    }

    private void ensureMaskOnTop() {
        // On later shows, bringToFront lifts the mask above any children added after it.
        if (mask.getParent() == null) {
            addView(mask, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mask.bringToFront();
        }
    }

    public void showMask() {
        ensureMaskOnTop();
        mask.setVisibility(VISIBLE);
    }

    public void hideMask() {
        // The mask is only hidden here; it stays a child of the layout.
        mask.setVisibility(GONE);
    }

    public boolean isMaskShowing() {
        return mask.getVisibility() == VISIBLE;
    }
}
