// Stand-in for the picture editor's view SDK (the editing engine the app carries as editpic.core): the pen colour choice.
package com.pelmevex.app146337.activity.photo.editpic.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * A row of radio buttons, each carrying its colour as its tag ("#RRGGBB").
 */
public class IMGColorGroup extends RadioGroup {
    public IMGColorGroup(Context context) {
        super(context);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour of the checked button; white while none is checked. */
    public int getCheckColor() {
        View checked = findViewById(getCheckedRadioButtonId());
        if (checked != null && checked.getTag() != null) {
            try {
                return Color.parseColor(checked.getTag().toString());
            } catch (IllegalArgumentException ignored) {
            }
        }
        return Color.WHITE;
    }
}
