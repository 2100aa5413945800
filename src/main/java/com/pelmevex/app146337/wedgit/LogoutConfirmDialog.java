/*
 * Shows a confirmation dialog with a title, a scrollable message and one or two buttons. initViews
 * binds the four views. showOneButton and showTwoButtons fill them, choose which buttons appear
 * and display the dialog. Callers attach click handlers through the getters.
 */
package com.pelmevex.app146337.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app146337.R;

public class LogoutConfirmDialog extends Dialog {

    public TextView titleView;
    public TextView contentView;
    public Button okButton;
    public Button cancelButton;

    public LogoutConfirmDialog(Context context) {
        // Delegates to the two-argument constructor with the DialogTheme style.
        this(context, R.style.DialogTheme);
        initViews();
    }

    public LogoutConfirmDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public TextView getContentView() {
        return contentView;
    }

    public Button getOkButton() {
        return okButton;
    }

    public final void initViews() {
        setContentView(R.layout.dialog_logout);
        titleView = (TextView) findViewById(R.id.title_dialog);
        contentView = (TextView) findViewById(R.id.content_dialog);
        okButton = (Button) findViewById(R.id.ok_dialog);
        cancelButton = (Button) findViewById(R.id.cancel_dialog);
    }

    /**
     * Does not set the title, so it keeps the layout's text or whatever an earlier showTwoButtons
     * put there.
     */
    public void showOneButton(String content, String okBtnText) {
        contentView.setText(content);
        // Lets a long message scroll inside the content view.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okBtnText);
        okButton.setVisibility(View.VISIBLE);
        // GONE takes the cancel button out of the layout; showTwoButtons makes it visible again.
        cancelButton.setVisibility(View.GONE);
        show();
    }

    public void showTwoButtons(String title, String content, String okBtnText, String cancelBtnText) {
        titleView.setText(title);
        contentView.setText(content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okBtnText);
        cancelButton.setText(cancelBtnText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }
}
