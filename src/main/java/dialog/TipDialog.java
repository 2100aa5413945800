package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A notice with a title, a text and one button (OK); the button does nothing until the caller sets
 * its listener. setContent/showTip fill the texts and show the dialog.
 */
public class TipDialog extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final Button okButton;
    private final Button cancelButton;

    public TipDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        contentView = new TextView(context);
        okButton = new Button(context);
        root.addView(titleView);
        root.addView(contentView);
        root.addView(okButton);
        cancelButton = new Button(context);
        cancelButton.setVisibility(View.GONE);
        root.addView(cancelButton);
        setContentView(root);
    }

    public Button getOkButton() {
        return okButton;
    }

    public Button getConfirmButton() {
        return okButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    /** Shows the texts with an OK and a Cancel button. */
    public void showInfo(CharSequence title, CharSequence content, CharSequence ok, CharSequence cancel) {
        cancelButton.setText(cancel);
        cancelButton.setVisibility(View.VISIBLE);
        setContent(title, content, ok);
    }

    /** Shows the texts with one button. */
    public void showInfo(CharSequence title, CharSequence content, CharSequence ok) {
        setContent(title, content, ok);
    }

    public TextView getMessageView() {
        return contentView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public void setContent(CharSequence title, CharSequence content, CharSequence ok) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        okButton.setText(ok);
        show();
    }

    /** Shows message with one button, no title. */
    public void setMessageAndButton(CharSequence message, CharSequence ok) {
        setContent(null, message, ok);
    }

    public void showTip(CharSequence title, CharSequence content, CharSequence ok) {
        setContent(title, content, ok);
    }
}
