/*
 * Shows a text folded to two lines under a toggle label that switches between folded and expanded.
 * setContent sets the text, its maximum width and whether expanding is allowed. setExpanded is the
 * only place that changes the line limit and the toggle text, and it never leaves the view
 * expanded unless canShrink is true. Each toggle tap reports the requested state to the listener.
 */
package com.pelmevex.app146337.wedgit.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A video's text that folds to a few lines and expands on request.
 */
public class ExpandTextView extends LinearLayout {
    private static final int FOLDED_LINES = 2;

    public interface OnExpandListener {
        void onShrink(ExpandTextView view);

        void onExpand(ExpandTextView view);
    }

    private TextView textView;
    private TextView toggleView;
    private OnExpandListener expandListener;
    private boolean expanded;

    public ExpandTextView(Context context) {
        super(context);
        init();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        textView = new TextView(getContext());
        textView.setTextColor(0xffffffff);
        addView(textView);
        toggleView = new TextView(getContext());
        toggleView.setTextColor(0xffcccccc);
        addView(toggleView);
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the requested state even when canShrink blocks it: with
                // canShrink false, every tap stays folded yet still calls onExpand.
                boolean expand = !expanded;
                setExpanded(expand);
                if (expandListener != null) {
                    if (expand) {
                        expandListener.onExpand(ExpandTextView.this);
                    } else {
                        expandListener.onShrink(ExpandTextView.this);
                    }
                }
            }
        });
    }

    /**
     * text laid out in width px; expand: shown expanded; canShrink: an expanded text offers to fold
     * again (otherwise expanding is handed to the listener and the text stays folded).
     */
    public void setContent(CharSequence text, int width, boolean expand, boolean canShrink) {
        textView.setText(text);
        textView.setMaxWidth(width);
        this.canShrink = canShrink;
        setExpanded(expand && canShrink);
    }

    /**
     * False until setContent runs, so before that the view cannot expand.
     */
    private boolean canShrink;

    private void setExpanded(boolean value) {
        // Example: setContent(text, 500, true, false) leaves expanded false and the text at two
        // lines.
        expanded = value && canShrink;
        textView.setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        toggleView.setText(expanded ? "收起" : "展开");
    }

    public void setExpandListener(OnExpandListener listener) {
        this.expandListener = listener;
    }

    public CharSequence getText() {
        return textView.getText();
    }
}
