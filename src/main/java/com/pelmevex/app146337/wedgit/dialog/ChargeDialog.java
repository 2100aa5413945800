package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tells the user that a dating action needs a recharge (type 1: meeting, 3: saying hi). The charge
 * button closes the dialog and hands the type to onCharge, which opens the pay screen; the other
 * button only closes it.
 */
public class ChargeDialog extends Dialog {
    private final Button chargeButton;
    private final Button cancelButton;

    public ChargeDialog(Context context, int type, Function1<Integer, Unit> onCharge) {
        this(context, type, "", onCharge);
    }

    public ChargeDialog(Context context, final int type, String msg, final Function1<Integer, Unit> onCharge) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView content = new TextView(context);
        content.setText(TextUtils.isEmpty(msg) ? "今日次数已用完，充值后可继续" : msg);
        chargeButton = new Button(context);
        chargeButton.setText("去充值");
        cancelButton = new Button(context);
        cancelButton.setText("取消");
        root.addView(content);
        root.addView(chargeButton);
        root.addView(cancelButton);
        setContentView(root);
        chargeButton.setOnClickListener(v -> {
            dismiss();
            onCharge.invoke(type);
        });
        cancelButton.setOnClickListener(v -> dismiss());
    }

    public Button getChargeButton() {
        return chargeButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }
}
