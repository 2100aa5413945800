package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch as the settings rows lay it out.
 */
public class ToggleButton extends View {
    public ToggleButton(Context context) {
        super(context);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
