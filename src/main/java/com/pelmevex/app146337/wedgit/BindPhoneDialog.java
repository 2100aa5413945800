/*
 * Shows a themed dialog with a scrollable message and OK and cancel buttons. initViews inflates
 * the layout and binds the three views, and each show method fills the texts, decides which
 * buttons appear and then displays the dialog. Callers attach their click handlers through the
 * button getters.
 */
package com.pelmevex.app146337.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app146337.R;

public class BindPhoneDialog extends Dialog {

    public TextView contentView;
    public Button okButton;
    public Button cancelButton;

    public BindPhoneDialog(Context context) {
        // Delegates to the two-argument constructor with the DialogTheme style.
        this(context, R.style.DialogTheme);
        initViews();
    }

    public BindPhoneDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getOkButton() {
        return okButton;
    }

    public final void initViews() {
        setContentView(R.layout.dialog_regist_bind_phone);
        contentView = (TextView) findViewById(R.id.content);
        okButton = (Button) findViewById(R.id.ok);
        cancelButton = (Button) findViewById(R.id.cancel);
    }

    public void showContentWithButtons(String content, String okBtnText, String cancelBtnText) {
        contentView.setText(content);
        // Lets a message taller than the text view scroll inside it instead of being cut off.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okBtnText);
        cancelButton.setText(cancelBtnText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }

    public void showContentWithOkButton(String content, String okBtnText) {
        contentView.setText(content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okBtnText);
        okButton.setVisibility(View.VISIBLE);
        // GONE removes the cancel button from the layout; a later showContentWithButtons makes it
        // visible again.
        cancelButton.setVisibility(View.GONE);
        show();
    }
}
