// Stand-in for the maker's com.qianfanyun.base.wedgit.dialog.Custom2btnDialog (a dialog with a message, an OK and a cancel button).
package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The buttons do nothing until the caller sets their listeners (or an OperationLisenter). The
 * setContent/showInfo/showContent calls fill the texts and show the dialog.
 */
public class Custom2btnDialog extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final Button okButton;
    private final Button cancelButton;

    public interface OperationLisenter {
        void onConfirm();

        void onCancel();
    }

    public Custom2btnDialog(Context context) {
        this(context, 0);
    }

    public Custom2btnDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setVisibility(View.GONE);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        okButton = new Button(context);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttons);
        setContentView(root);
    }

    public Button getOkButton() { return okButton; }
    public Button getConfirmButton() { return okButton; }
    public Button getPositiveButton() { return okButton; }
    public Button getCancelButton() { return cancelButton; }
    public Button getNegativeButton() { return cancelButton; }
    public TextView getContentTextView() { return contentView; }
    public TextView getMessageTextView() { return contentView; }
    public TextView getContentText() { return contentView; }
    public TextView getTitleTextView() { return titleView; }

    /** Shows content with the two button texts. */
    public void setContent(String content, String ok, String cancel) {
        showInfo(content, ok, cancel);
    }

    public void showInfo(String content, String ok, String cancel) {
        showInfo(null, content, ok, cancel);
    }

    /** One button only: cancel is hidden. */
    public void showInfo(String content, String ok) {
        showInfo(null, content, ok, null);
    }

    /** title may be null (no title); cancel null hides the cancel button. */
    public void showInfo(String title, String content, String ok, String cancel) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        okButton.setText(ok);
        cancelButton.setText(cancel);
        cancelButton.setVisibility(cancel == null ? View.GONE : View.VISIBLE);
        show();
    }

    /** Both buttons dismiss the dialog, then tell the listener. */
    public void setOperationListener(final OperationLisenter listener) {
        okButton.setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
        cancelButton.setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
    }
}
