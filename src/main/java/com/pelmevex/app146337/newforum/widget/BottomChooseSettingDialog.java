/*
 * The constructor makes an empty vertical container docked at the bottom of the window. setData
 * fills it with three rows built in code. The two choice rows report true or false to the listener
 * and close the dialog, while the cancel row only closes it. A check mark follows the row matching
 * the current setting.
 */
package com.pelmevex.app146337.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom sheet with two choices, everyone (true) or no one (false); the choice goes to the
 * listener.
 */
public class BottomChooseSettingDialog extends Dialog {

    public interface OnChooseListener {
        void onChoose(boolean allow);
    }

    private final LinearLayout root;

    public BottomChooseSettingDialog(Context context) {
        super(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        if (getWindow() != null) getWindow().setGravity(Gravity.BOTTOM);
    }

    /** allow: the current choice, shown checked. */
    public void setData(boolean allow, final OnChooseListener listener) {
        // Cleared first, so calling setData again replaces the rows instead of adding a second
        // set.
        root.removeAllViews();
        addRow("所有人", allow, true, listener);
        addRow("禁止任何人", !allow, false, listener);
        // A null value and listener: the cancel row only dismisses.
        addRow("取消", false, null, null);
    }

    private void addRow(String text, boolean checked, final Boolean value, final OnChooseListener listener) {
        TextView row = new TextView(getContext());
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER);
        row.setText(checked ? text + "  ✓" : text);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // value is a boxed Boolean so the cancel row can hold null; choice rows report
                // before the dialog closes.
                if (value != null && listener != null) listener.onChoose(value);
                dismiss();
            }
        });
        root.addView(row);
    }
}
