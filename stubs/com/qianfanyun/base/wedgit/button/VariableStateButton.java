// Stand-in for the maker's com.qianfanyun.base.wedgit.button.VariableStateButton (a text button whose look follows its state).
package com.qianfanyun.base.wedgit.button;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class VariableStateButton extends AppCompatTextView {
    public VariableStateButton(Context context) {
        super(context);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VariableStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Fills the button's rounded background with color. */
    public void setBgColor(int color) {
        android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(getResources().getDisplayMetrics().density * 14);
        setBackground(bg);
    }
}
