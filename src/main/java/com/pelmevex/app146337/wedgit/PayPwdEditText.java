package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A row of boxes, one per password digit, over a hidden text field: each typed digit shows as a
 * dot, and the finish listener gets the password once every box is filled.
 */
public class PayPwdEditText extends LinearLayout {
    private EditText editText;
    private TextView[] cells = new TextView[0];
    private int pwdColor;
    private OnTextFinishListener onTextFinishListener;

    public interface OnTextFinishListener {
        void onFinish(String password);
    }

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    /**
     * Builds pwdLength boxes on the background bgResId, split by lines splitLineWidth dp wide in
     * splitLineColorRes; digits show as dots in pwdColorRes at pwdSize sp.
     */
    public void initStyle(int bgResId, int pwdLength, float splitLineWidth, int splitLineColorRes, int pwdColorRes, int pwdSize) {
        removeAllViews();
        setBackgroundColor(ContextCompat.getColor(getContext(), splitLineColorRes));
        pwdColor = ContextCompat.getColor(getContext(), pwdColorRes);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        cells = new TextView[pwdLength];
        int gap = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, splitLineWidth, getResources().getDisplayMetrics()));
        for (int i = 0; i < pwdLength; i++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(pwdColor);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdSize);
            cell.setBackgroundResource(bgResId);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (i > 0) {
                params.leftMargin = gap;
            }
            cells[i] = cell;
            addView(cell, params);
        }
        refresh();
    }

    public EditText getEditText() {
        return editText;
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.onTextFinishListener = listener;
    }

    public void clearText() {
        editText.setText("");
        refresh();
    }

    /** Shows one dot per typed digit; a full password goes to the finish listener. */
    public void refresh() {
        String text = editText.getText().toString();
        for (int i = 0; i < cells.length; i++) {
            cells[i].setText(i < text.length() ? "●" : "");
        }
        if (cells.length > 0 && text.length() == cells.length && onTextFinishListener != null) {
            onTextFinishListener.onFinish(text);
        }
    }
}
