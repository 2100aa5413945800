// Stand-in for android-process-button's com.dd.processbutton.iml.ActionProcessButton (served only built on the old support library, which cannot link with androidx): a button that is busy while its progress is above 0.
package com.dd.processbutton.iml;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ActionProcessButton extends AppCompatButton {
    public enum Mode {
        PROGRESS, ENDLESS
    }

    private Mode mode = Mode.ENDLESS;
    private int progress;

    public ActionProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** 0: ready; above 0: busy (it takes no taps). */
    public void setProgress(int progress) {
        this.progress = progress;
        setEnabled(progress == 0);
    }

    public int getProgress() {
        return progress;
    }
}
