/*
 * Shows a dialog with a text field and two buttons. initViews binds the views, showTwoButtons
 * labels both buttons, makes them visible and displays the dialog, and getInputText reads what the
 * user typed.
 */
package com.pelmevex.app146337.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelmevex.app146337.R;

public class InputDialog extends Dialog {

    public EditText inputView;
    public Button okButton;
    public Button cancelButton;

    public InputDialog(Context context) {
        // Delegates to the two-argument constructor with the DialogTheme style.
        this(context, R.style.DialogTheme);
        initViews();
    }

    public InputDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    /**
     * Returns null only when inputView is null; an empty field gives an empty string.
     */
    public String getInputText() {
        if (inputView != null) {
            return inputView.getText().toString();
        } else {
            return null;
        }
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getOkButton() {
        return okButton;
    }

    public final void initViews() {
        setContentView(R.layout.dialog_input_custom);
        inputView = (EditText) findViewById(R.id.content);
        okButton = (Button) findViewById(R.id.ok);
        cancelButton = (Button) findViewById(R.id.cancel);
    }


    public void showTwoButtons(String okBtnText, String cancelBtnText) {
        okButton.setText(okBtnText);
        cancelButton.setText(cancelBtnText);
        // Both buttons are made visible, even if a caller hid one through the getters.
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }
}
