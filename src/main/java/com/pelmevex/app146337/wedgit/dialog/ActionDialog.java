/*
 * Builds a plain vertical dialog in code: a hint text, a number box and a right-aligned row with
 * cancel, then confirm. Neither button gets a listener here, so callers set the hint and wire both
 * buttons, closing the dialog included, through the getters.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A small input dialog (the thread page's "jump to page"): a hint, a number box, confirm and cancel. */
public class ActionDialog extends Dialog {
    private final TextView hintView;
    private final EditText editText;
    private final Button confirmView;
    private final Button cancelView;

    public ActionDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels: at density 2.0 this is 32 px on every side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        hintView = new TextView(context);
        editText = new EditText(context);
        // A plain number class without signed or decimal flags, so only digits are accepted.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        cancelView = new Button(context);
        cancelView.setText("取消");
        confirmView = new Button(context);
        confirmView.setText("确定");
        buttons.addView(cancelView);
        buttons.addView(confirmView);
        root.addView(hintView);
        root.addView(editText);
        root.addView(buttons);
        setContentView(root);
    }

    public TextView getHintView() {
        return hintView;
    }

    public EditText getEditText() {
        return editText;
    }

    public Button getConfirmView() {
        return confirmView;
    }

    public Button getCancelView() {
        return cancelView;
    }
}
