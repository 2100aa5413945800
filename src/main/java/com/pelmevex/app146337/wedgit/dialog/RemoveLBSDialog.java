/*
 * Shows a dialog built from dialog_remove_lbs and hands its btn_sure button to callers through
 * getBtnSure. Both constructors store the context and run initView, which inflates the layout,
 * sets it as content and lets ButterKnife fill btnSure from it.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.R;

public class RemoveLBSDialog extends Dialog {

    public Context context;

    @BindView(R.id.btn_sure)
    Button btnSure;

    public RemoveLBSDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public RemoveLBSDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    /**
     * 初始化布局
     */
    public final void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_remove_lbs, null, false);
        setContentView(rootView);
        // Binding must follow inflation because it searches rootView for btn_sure; after this
        // btnSure is set.
        ButterKnife.bind(this, rootView);
    }

    /**
     * The dialog sets no listener on this button, so the caller decides what a tap does.
     */
    public Button getBtnSure() {
        return btnSure;
    }
}
