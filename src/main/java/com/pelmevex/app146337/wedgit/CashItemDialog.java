/*
 * Shows a dialog of up to three tappable text rows. initViews inflates the layout and binds the
 * rows, the set*Texts methods choose which rows are shown and fill them, and callers add a click
 * handler per row. Tapping outside cancels the dialog. None of these methods shows it, so the
 * caller must call show.
 */
package com.pelmevex.app146337.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.wangjing.utilslibrary.LogUtil;

public class CashItemDialog extends Dialog {

    /**
     * The three rows, bound once by initViews and then reached through the getters and the set
     * methods.
     */
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;

    public CashItemDialog(Context context) {
        super(context, R.style.DialogTheme);
        initViews();
    }

    public CashItemDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }


    public TextView getFirstText() {
        return firstText;
    }

    public TextView getSecondText() {
        return secondText;
    }

    public TextView getThirdText() {
        return thirdText;
    }

    public final void initViews() {
        setContentView(R.layout.dialog_custom_cash_item);
        firstText = (TextView) findViewById(R.id.text_1);
        secondText = (TextView) findViewById(R.id.text_2);
        thirdText = (TextView) findViewById(R.id.text_3);
        this.setCanceledOnTouchOutside(true);
    }

    public void setFirstClickListener(View.OnClickListener onClickListener){
        firstText.setOnClickListener(onClickListener);
    }

    public void setSecondClickListener(View.OnClickListener onClickListener){
        secondText.setOnClickListener(onClickListener);
    }

    public void setThirdClickListener(View.OnClickListener onClickListener){
        thirdText.setOnClickListener(onClickListener);
    }

    /**
     * Hides only the third row; the second keeps its current visibility, so it stays hidden if
     * setFirstTextOnly ran before.
     */
    public void setTwoTexts(String first,String second){
        firstText.setText(first);
        secondText.setText(second);
        thirdText.setVisibility(View.GONE);
    }

    public void setFirstTextOnly(String first){
        firstText.setText(first);
        secondText.setVisibility(View.GONE);
        thirdText.setVisibility(View.GONE);
    }

    /**
     * Logs the first string and the first row view, then fills all three rows. The third row is
     * made visible again, but the second row's visibility is left unchanged.
     */
    public void setAllTexts(String first,String second,String third){
        LogUtil.e("morton_test","first: " + first);
        LogUtil.e("morton_test","item1: " + firstText);
        firstText.setText(first);
        secondText.setText(second);
        thirdText.setText(third);
        thirdText.setVisibility(View.VISIBLE);
    }
}
