// Stand-in for the maker's com.qianfanyun.base.wedgit.freecopy.SelectTextHelper: long-pressing a text selects all of it and asks the listener for its menu (no drag handles, magnifier or custom selection colours here).
package com.qianfanyun.base.wedgit.freecopy;

import android.view.View;
import android.widget.TextView;

public class SelectTextHelper {
    public interface OnSelectListener {
        void onLongClick(View v, SelectTextHelper helper);

        void onClickUrl(String url);

        void onSelectAllShowCustomPop();

        void onReset();

        void onDismissCustomPop();

        void onClick(View v, String selectText);

        void onScrolling();

        void onTextSelected(String content);

        void onDismiss();

        void onShowPopupWindow();
    }

    public static class Builder {
        private final TextView textView;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setCursorHandleColor(int color) { return this; }

        public Builder setCursorHandleSizeInDp(float size) { return this; }

        public Builder setSelectedColor(int color) { return this; }

        public Builder setSelectAll(boolean selectAll) { return this; }

        public Builder setScrollShow(boolean show) { return this; }

        public Builder setSelectedAllNoPop(boolean noPop) { return this; }

        public Builder setMagnifierShow(boolean show) { return this; }

        public Builder setPopSpanCount(int count) { return this; }

        public SelectTextHelper build() {
            return new SelectTextHelper(textView);
        }
    }

    private final TextView textView;
    private OnSelectListener listener;

    private SelectTextHelper(TextView textView) {
        this.textView = textView;
        textView.setOnLongClickListener(v -> {
            if (listener == null) return false;
            listener.onLongClick(v, this);
            listener.onTextSelected(String.valueOf(textView.getText()));
            listener.onShowPopupWindow();
            return true;
        });
    }

    public SelectTextHelper setSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /** Ends the selection. */
    public void hide() {
        if (listener != null) listener.onDismiss();
    }

    public void reset() {
        if (listener != null) listener.onReset();
    }
}
