/*
 * Shows a clear icon as the end compound drawable only while the field holds text; a text watcher
 * updates it after each edit. A touch released over the icon's strip counts as a clear tap. That
 * tap goes to the listener if one is set, otherwise it empties the field, and it is consumed so
 * the field does not also handle it.
 */
package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/** A text field with a clear mark at its end while it holds text; tapping the mark tells the clear listener (or clears the text). */
public class ClearableEditText extends AppCompatEditText {
    public interface OnClearClickListener {
        void onClick();
    }

    private OnClearClickListener clearListener;
    private final Drawable clearMark;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearMark = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // The bounds match the line height so the icon is as tall as one text line;
        // setCompoundDrawables keeps these bounds as they are.
        clearMark.setBounds(0, 0, getLineHeight(), getLineHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because only a text change calls this, the icon appears or disappears right
                // after an edit.
                setCompoundDrawables(null, null, s.length() > 0 ? clearMark : null, null);
            }
        });
    }

    public void setOnClickClearListener(OnClearClickListener listener) {
        this.clearListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot 2 holds the right drawable, so a null there means no text. Example: with width 500,
        // right padding 20 and an icon 40 wide, touches with x ≥ 440 count as a clear tap.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearMark.getBounds().width()) {
            if (clearListener != null) clearListener.onClick();
            else setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
