/*
 * Shows a dialog of up to three tappable text rows. initViews inflates the layout, binds the rows
 * and the divider, and lets a tap outside cancel the dialog. The set*Texts methods choose which
 * rows appear, setInfo turns it into a two-row notice, and showStyledTexts restyles all three rows
 * with one color and size and blocks cancelling by an outside tap. Callers attach a handler per
 * row and must call show themselves.
 */
package com.pelmevex.app146337.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;

public class CustomItemDialog extends Dialog {

    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    /**
     * Kept so showStyledTexts can convert dp to pixels.
     */
    public Context context;
    /**
     * Only showStyledTexts changes this view; it makes it visible.
     */
    public View divider;

    public CustomItemDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initViews();
    }

    public CustomItemDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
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
        setContentView(R.layout.dialog_custom_item);
        firstText = (TextView) findViewById(R.id.text_1);
        secondText = (TextView) findViewById(R.id.text_2);
        thirdText = (TextView) findViewById(R.id.text_3);
        divider = findViewById(R.id.divider_2);
        this.setCanceledOnTouchOutside(true);
    }

    /** A notice: text in the first item, the button's text in the second. */
    public void setInfo(String text, String buttonText) {
        // setTwoTexts hides the third row. The second row is then made visible, because an earlier
        // setFirstTextOnly may have hidden it.
        setTwoTexts(text, buttonText);
        secondText.setVisibility(View.VISIBLE);
    }

    /** The notice's button (the second item). */
    public void setOnConfirmClickListener(View.OnClickListener onClickListener) {
        // Forwards to the same listener slot as setSecondClickListener, so setting either one
        // replaces the other's handler.
        setSecondClickListener(onClickListener);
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
     * Hides only the third row; the second row keeps whatever visibility it had.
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
     * Logs the first string and the first row view before filling the rows. The third row is made
     * visible again, but not the second.
     */
    public void setAllTexts(String first,String second,String third){
        LogUtil.e("morton_test","first: " + first);
        LogUtil.e("morton_test","item1: " + firstText);
        firstText.setText(first);
        secondText.setText(second);
        thirdText.setText(third);
        thirdText.setVisibility(View.VISIBLE);
    }

    /**
     * Fixes the first row at 48 dp tall with no padding and centered text. It gives all three rows
     * the same color and size (setTextSize reads the float as sp), shows the divider and the third
     * row, and undoes the outside-tap cancelling that initViews turned on. The second row's
     * visibility is left as it was.
     */
    public void showStyledTexts(String first,String second,String third,int textColor,float textSize){
        firstText.setHeight(DensityUtil.dp2px(context,48));
        firstText.setPadding(0,0,0,0);
        firstText.setGravity(Gravity.CENTER);
        firstText.setText(first);
        secondText.setText(second);
        thirdText.setText(third);
        firstText.setTextColor(textColor);
        secondText.setTextColor(textColor);
        thirdText.setTextColor(textColor);
        firstText.setTextSize(textSize);
        secondText.setTextSize(textSize);
        thirdText.setTextSize(textSize);
        divider.setVisibility(View.VISIBLE);
        thirdText.setVisibility(View.VISIBLE);
        this.setCanceledOnTouchOutside(false);
    }
}
