package com.pelmevex.app146337.wedgit.previewredpacket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The ring of the reading task over a thread page (shown by TaskProgressManager). */
public class CircleTaskProgress extends View {
    public CircleTaskProgress(Context context) {
        super(context);
    }

    public CircleTaskProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
