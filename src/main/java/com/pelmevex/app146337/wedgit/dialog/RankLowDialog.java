/*
 * Shows a dimmed full-screen dialog with a description and two buttons. The left button just
 * closes it; the right one passes a caller-given action string to AgreementUtils.jumpToDirect and
 * then closes. The layout id, listeners, data and window settings come through the BaseDialog
 * hooks, and RankLowDialog_ViewBinding fills the three annotated views. Callers chain
 * setDescription and setRightAction once those views are bound.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.util.AgreementUtils;
import com.wangjing.utilslibrary.DensityUtil;

import base.BaseDialog;

public class RankLowDialog extends BaseDialog {

    @BindView(R.id.btn_left)
    Button btn_left;

    @BindView(R.id.btn_right)
    Button btn_right;

    @BindView(R.id.tv_des)
    TextView tv_des;

    /**
     * Filled in initData, not in the constructors; the right button's click handler reads it when
     * the click happens.
     */
    public Context context;
    public RankLowDialog(Context context) {
        super(context);
    }

    public RankLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * create uses the one-argument constructor and so passes no theme id.
     */
    public static class Creator {
        public static RankLowDialog create(Context context) {
            return new RankLowDialog(context);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_rank_low;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Only the left button is wired here; the right button has no listener until
        // setRightAction is called.
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
      context=getContext();
    }

    @Override
    public void setWindowParams(Dialog dialog) {
        // The window covers the whole screen with a transparent background (color 0), a 65% dim
        // behind it and the content centered.
        dialog.getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.65f;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }
    public RankLowDialog setDescription(String description){
        // Concatenating with "" turns a null description into the text "null" instead of throwing.
        tv_des.setText(""+description);
        return this;
    }

    /**
     * Replaces any earlier right-button listener; the captured action string goes to jumpToDirect
     * before the dialog closes.
     */
    public RankLowDialog setRightAction(final String action){
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementUtils.jumpToDirect(context,action,null);
                dismiss();
            }
        });
        return this;
    }
}
