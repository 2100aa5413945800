/*
 * Builds a dialog entirely in code: a white vertical panel centered in a frame, holding a hidden
 * close mark, a centered title, the content text and a row where cancel and confirm share the
 * width equally. Both buttons start with one listener that dismisses only while autoDismiss is
 * true, while the close mark always dismisses. Callers fill the texts and show the dialog with
 * showInfo, and may swap the button actions and reach the views through the getters.
 */
package basedialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a text and two buttons (confirm, cancel). With auto-dismiss on (the
 * default) either button closes it. The imports basedialog.CustomDialog and common.CommonDialog
 * name this class.
 */
public class CustomDialog extends Dialog {
    private final LinearLayout containerView;
    private final TextView titleView;
    private final TextView contentTextView;
    private final TextView confirmView;
    private final TextView cancelView;
    private final TextView closeView;
    /**
     * Read at click time, so changing it after the listeners are set still takes effect.
     */
    private boolean autoDismiss = true;

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        FrameLayout root = new FrameLayout(context);
        containerView = new LinearLayout(context);
        containerView.setOrientation(LinearLayout.VERTICAL);
        containerView.setBackgroundColor(0xFFFFFFFF);
        closeView = new TextView(context);
        closeView.setText("×");
        closeView.setGravity(Gravity.END);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        contentTextView = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        cancelView = new TextView(context);
        confirmView = new TextView(context);
        // Cancel is added first, so it sits left of confirm; width 0 with weight 1 gives each
        // button half of the row.
        for (TextView b : new TextView[]{cancelView, confirmView}) {
            b.setGravity(Gravity.CENTER);
            b.setPadding(0, 30, 0, 30);
            buttons.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Hidden until setShowClose(true).
        closeView.setVisibility(View.GONE);
        containerView.addView(closeView);
        containerView.addView(titleView);
        containerView.addView(contentTextView);
        containerView.addView(buttons);
        root.addView(containerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        View.OnClickListener dismissing = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoDismiss) dismiss();
            }
        };
        confirmView.setOnClickListener(dismissing);
        cancelView.setOnClickListener(dismissing);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** The confirm button's action (it does not close the dialog). */
    public void setConfirmListener(View.OnClickListener listener) {
        // Replaces the shared dismissing listener, so autoDismiss no longer applies to confirm
        // after this call.
        confirmView.setOnClickListener(listener);
    }

    public void setCancelListener(final View.OnClickListener listener) {
        // Wraps the caller's listener so cancel keeps its auto-dismiss behaviour; with a null
        // listener the button only dismisses.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(v);
                if (autoDismiss) dismiss();
            }
        });
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setShowClose(boolean show) {
        closeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public TextView getContentTextView() { return contentTextView; }
    public View getContainerView() { return containerView; }
    public TextView getConfirmView() { return confirmView; }
    public TextView getCancelView() { return cancelView; }

    /**
     * Sets all four texts before show, so the dialog opens with these texts.
     */
    public void showInfo(CharSequence title, CharSequence content, CharSequence confirm, CharSequence cancel) {
        titleView.setText(title);
        contentTextView.setText(content);
        confirmView.setText(confirm);
        cancelView.setText(cancel);
        show();
    }
}
