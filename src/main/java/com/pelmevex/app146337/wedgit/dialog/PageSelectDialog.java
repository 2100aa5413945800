/*
 * A popup, not a dialog: showPages builds a single-choice list of page labels, marks the current
 * page, shows it under the anchor and reports show, pick and dismiss to one listener. Pages are
 * 1-based for callers and 0-based in the list, so positions are shifted by one both ways.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/** The page picker of a thread: lists pages 1..max under an anchor view; picking one tells the listener. */
public class PageSelectDialog {
    private final Context context;
    private OnPageListener listener;
    /**
     * Replaced on every showPages call; the item click closes the popup of the call that built the
     * list.
     */
    private PopupWindow popup;

    public interface OnPageListener {
        void onShow();

        void onPageSelected(int page);

        void onDismiss();
    }

    public PageSelectDialog(Context context) {
        this.context = context;
    }

    public void setOnPageListener(OnPageListener listener) {
        this.listener = listener;
    }

    public void showPages(int maxPage, int currentPage, View anchor) {
        // At least one label: a maxPage of 0 or less still lists page 1, and a maxPage of 3 gives
        // three rows.
        String[] pages = new String[Math.max(maxPage, 1)];
        for (int i = 0; i < pages.length; i++) pages[i] = "第" + (i + 1) + "页";
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, pages));
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // currentPage 2 checks row 1; a page outside 1..length checks nothing.
        if (currentPage >= 1 && currentPage <= pages.length) list.setItemChecked(currentPage - 1, true);
        // Focusable with a background set, so a tap outside closes the popup and fires onDismiss.
        popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) listener.onDismiss();
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                if (listener != null) listener.onPageSelected(position + 1);
            }
        });
        popup.showAsDropDown(anchor);
        if (listener != null) listener.onShow();
    }

    /**
     * A 200 ms fade from transparent to opaque; getDismissAnimation below is the reverse.
     */
    public Animation getShowAnimation(Context context) {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(200);
        return animation;
    }

    public Animation getDismissAnimation(Context context) {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(200);
        return animation;
    }
}
