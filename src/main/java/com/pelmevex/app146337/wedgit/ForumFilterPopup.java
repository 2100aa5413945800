/*
 * Builds a full-width popup of text rows from ForumPlateFilterEntity items and keeps a chosen sort
 * id for each of three pager pages in selectedSort. setData resets every page to one sort id, and
 * selectPage picks whose choice the rows highlight. A tap stores the choice for the current page,
 * rebuilds the rows, closes the popup and posts a SortEvent on the app bus. Rows are recreated
 * from scratch on every fill.
 */
package com.pelmevex.app146337.wedgit;

import com.pelmevex.app146337.MyApplication;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;

import java.util.ArrayList;
import java.util.List;


/**
 * The board's sort popup: one row per sort option, the chosen one marked. Each pager page keeps its
 * own choice (selectPage switches the page it shows); picking an option closes the popup.
 */
public class ForumFilterPopup extends PopupWindow {
    private final Activity activity;
    private final LinearLayout list;
    private List<ForumPlateFilterEntity> data = new ArrayList<>();
    /**
     * There is one slot per pager page. selectPage ignores indexes outside 0..2 and leaves page
     * unchanged.
     */
    private final int[] selectedSort = new int[3];
    /**
     * Stays 0 until selectPage is called with a valid index.
     */
    private int page;

    public ForumFilterPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable and focusable lets a tap outside
        // the popup, or the back key, close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /** The sort options, with sortId chosen on every page. */
    public void setData(List<ForumPlateFilterEntity> filters, int sortId) {
        // A null list becomes an empty one, so fill shows no rows instead of throwing.
        data = filters == null ? new ArrayList<ForumPlateFilterEntity>() : filters;
        for (int i = 0; i < selectedSort.length; i++) {
            selectedSort[i] = sortId;
        }
        fill();
    }

    public void selectPage(int page) {
        if (page >= 0 && page < selectedSort.length) {
            this.page = page;
            fill();
        }
    }

    private void fill() {
        list.removeAllViews();
        // Padding is 14dp converted to pixels; on a density-3 screen pad is 42.
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        for (final ForumPlateFilterEntity entity : data) {
            TextView row = new TextView(activity);
            row.setPadding(pad, pad, pad, pad);
            row.setText(entity.getName());
            // If no entity carries the current page's sort id, no row is highlighted.
            row.setTextColor(entity.getSortid() == selectedSort[page] ? Color.parseColor("#FF6633") : Color.parseColor("#333333"));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the page field at tap time, so the choice is stored for the
                    // page shown when the row is tapped.
                    selectedSort[page] = entity.getSortid();
                    fill();
                    dismissPopup();
                    MyApplication.getBus().post(new SortEvent(page, entity.getSortid()));
                }
            });
            list.addView(row);
        }
    }

    public void showBelow(View anchor) {
        // Showing over a finishing activity is skipped, because its window is going away.
        if (!activity.isFinishing()) {
            showAsDropDown(anchor);
        }
    }

    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }

    /** A sort was picked for the pager page page: that page lists its threads in that order. */
    public static class SortEvent {
        public final int page;
        public final int sortId;

        public SortEvent(int page, int sortId) {
            this.page = page;
            this.sortId = sortId;
        }
    }
}
