/*
 * Collects texts and click listeners per view id in a Builder; create then inflates the layout,
 * applies each of them by id and returns a new CommonDialog holding that view. The builder only
 * records values, so a layout must be set before create, and each create inflates a fresh view
 * tree.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * A dialog built from a layout: its texts and buttons are set by view id.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private boolean cancelable = true;
        /**
         * Kept in insertion order; setting the same id again replaces its earlier text or
         * listener.
         */
        private final java.util.Map<Integer, CharSequence> texts = new java.util.LinkedHashMap<>();
        private final java.util.Map<Integer, View.OnClickListener> listeners = new java.util.LinkedHashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            texts.put(viewId, text);
            return this;
        }

        public Builder setButton(int viewId, CharSequence text, View.OnClickListener listener) {
            texts.put(viewId, text);
            listeners.put(viewId, listener);
            return this;
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(context);
            // No parent is passed, so layout_ attributes on the layout's root are not applied.
            View root = LayoutInflater.from(context).inflate(layoutId, null);
            // Every id given to setText or setButton must name a TextView or a subclass of it in
            // this layout, or the cast or the lookup fails.
            for (java.util.Map.Entry<Integer, CharSequence> e : texts.entrySet()) {
                ((TextView) root.findViewById(e.getKey())).setText(e.getValue());
            }
            for (java.util.Map.Entry<Integer, View.OnClickListener> e : listeners.entrySet()) {
                root.findViewById(e.getKey()).setOnClickListener(e.getValue());
            }
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
