/*
 * Wraps the dialog_confirm layout in the DialogTheme style and exposes its title, content, confirm
 * and cancel views both as public fields and through getters. The chained setters fill the views
 * before show. showInfo instead fills the content and both buttons, makes cancel visible and shows
 * the dialog at once, leaving the title as it is.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app146337.R;

/** A notice with a title, a text and one confirm button. */
public class ConfirmDialog extends Dialog {
    public TextView titleView;
    public TextView contentView;
    public Button confirmButton;

    public static ConfirmDialog create(Context context) {
        return new ConfirmDialog(context);
    }

    public ConfirmDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_confirm);
        titleView = (TextView) findViewById(R.id.tv_confirm_title);
        contentView = (TextView) findViewById(R.id.tv_confirm_content);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        // Found in the same lookup as the others; the field is declared below but has no
        // initializer, so this assignment stands.
        cancelButton = (Button) findViewById(R.id.btn_cancel);
    }

    public Button cancelButton;

    /** Shows content with a confirm and a cancel button. */
    public void showInfo(String content, String confirmText, String cancelText) {
        contentView.setText(content);
        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);
        // Made visible here so the two-button form always shows cancel, whatever the layout gives
        // it.
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public ConfirmDialog setTitleText(String title) {
        titleView.setText(title);
        return this;
    }

    public ConfirmDialog setContentText(String content) {
        contentView.setText(content);
        return this;
    }

    public ConfirmDialog setContentTextColor(int color) {
        contentView.setTextColor(color);
        return this;
    }

    public ConfirmDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public ConfirmDialog setConfirmTextColor(int color) {
        confirmButton.setTextColor(color);
        return this;
    }

    /**
     * Only confirm gets a listener here; callers wire the cancel button through getCancelButton.
     */
    public ConfirmDialog setOnConfirmClickListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
        return this;
    }
}
