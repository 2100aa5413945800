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
}
