/*
 * Shows a centered, screen-wide success panel inflated from dialog_pay_success; the constructor
 * does all the setup, so callers only construct and show it.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelmevex.app146337.R;
import com.wangjing.utilslibrary.ScreenUtils;

public class PaySuccessDialog extends Dialog {

    public RelativeLayout rootView;
    public LinearLayout extraLayout;
    public Context context;

    public PaySuccessDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        rootView = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_pay_success, null);
        setContentView(rootView);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);

        int width = ScreenUtils.getScreenWidth(this.context);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        // Outside taps don't close it, while cancelability stays at the Dialog default, so the
        // back key or an explicit dismiss call closes it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Adds nothing to the base dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
