/*
 * A numeric password EditText that never holds more than LENGTH characters. A TextWatcher calls
 * the registered OnInputPasswordSuccess after every edit that leaves exactly LENGTH characters.
 * clearPassword empties the field so another attempt can be typed.
 */
package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The young mode password field: four digits, shown as dots; the listener gets the password once
 * all four are typed.
 */
public class PasswordInputView extends AppCompatEditText {
    public static final int LENGTH = 4;

    public interface OnInputPasswordSuccess {
        void onSuccess(String password);
    }

    private OnInputPasswordSuccess onInputPasswordSuccess;

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Because of this filter the text can never pass LENGTH, so afterTextChanged only needs to
        // test for equality.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires after every edit that ends at LENGTH characters; for example,
                // replacing one digit of a full field reports the password again. With no listener
                // set, the result is dropped.
                if (s.length() == LENGTH && onInputPasswordSuccess != null) {
                    onInputPasswordSuccess.onSuccess(s.toString());
                }
            }
        });
    }

    public void setOnInputPasswordSuccess(OnInputPasswordSuccess listener) {
        this.onInputPasswordSuccess = listener;
    }

    public void clearPassword() {
        // Empty text has length 0, so clearing never triggers the listener.
        setText("");
    }
}
