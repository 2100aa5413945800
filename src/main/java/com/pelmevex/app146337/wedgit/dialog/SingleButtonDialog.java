/*
 * Shows a centered dialog with one message text and one button, set up through chainable setters
 * that each return the same instance. initView sets the layout, looks up both views and fixes the
 * window width at 268 dp with height fitted to content. The setters write straight into the views
 * found there.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.wangjing.utilslibrary.DensityUtil;

public class SingleButtonDialog extends Dialog {

    public TextView contentText;
    public TextView okButton;

    public SingleButtonDialog(Context context) {
        this(context, R.style.DialogTheme);
        initView();
    }

    public SingleButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * Shortcut that gets the default DialogTheme through the one-argument constructor.
     */
    public static SingleButtonDialog create(Context context) {
        return new SingleButtonDialog(context);
    }

    public final void initView(){
        setContentView(R.layout.dialog_niming_one_button);
        contentText = findViewById(R.id.tv_content);
        okButton = findViewById(R.id.ok);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // 268 dp is converted to pixels for the current screen: at density 3 that is 804 px wide.
        window.setLayout(DensityUtil.dp2px(getContext(), 268), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The listener replaces the button's previous one and nothing here dismisses on tap, so the
     * listener must close the dialog itself if needed.
     */
    public SingleButtonDialog setOkListener(View.OnClickListener listener){
        okButton.setOnClickListener(listener);
        return this;
    }

    public SingleButtonDialog setOkTextColor(int color){
        okButton.setTextColor(color);
        return this;
    }

    public SingleButtonDialog setOkText(String text){
        okButton.setText(text);
        return this;
    }

    public SingleButtonDialog setContentText(String text){
        contentText.setText(text);
        return this;
    }

    public SingleButtonDialog setContentTextColor(int color){
        contentText.setTextColor(color);
        return this;
    }
}
