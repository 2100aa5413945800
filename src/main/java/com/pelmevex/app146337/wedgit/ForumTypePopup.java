/*
 * Lists thread types as wrap-content rows; tapping one posts a TypeSelectEvent with that type's id
 * on the app bus. The highlight comes from each TypesBean's isSelect flag, not from state kept
 * here. The popup neither closes itself nor changes any flags on a tap. showAt rebuilds the rows
 * before each show, so flags changed since setTypes are reflected.
 */
package com.pelmevex.app146337.wedgit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app146337.MyApplication;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

import event.TypeSelectEvent;

/** The board's thread-type popup under its title; picking a type posts a TypeSelectEvent. */
public class ForumTypePopup extends PopupWindow {
    private final Activity activity;
    private final LinearLayout list;
    private List<TypesBean> types = new ArrayList<>();

    public ForumTypePopup(Activity activity) {
        super(activity);
        this.activity = activity;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setTypes(List<TypesBean> types) {
        // The list is kept by reference and must not be null, because fill iterates it directly.
        this.types = types;
        fill();
    }

    private void fill() {
        list.removeAllViews();
        // 12dp in pixels; horizontal padding is twice that, which is 24dp.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (final TypesBean type : types) {
            TextView row = new TextView(activity);
            row.setPadding(pad * 2, pad, pad * 2, pad);
            row.setText(type.getTypename());
            row.setTextColor(type.isSelect() ? Color.parseColor("#FF6633") : Color.parseColor("#333333"));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the id is sent; the rows and their highlight stay as they are until the
                    // next fill.
                    MyApplication.getBus().post(new TypeSelectEvent(type.getTypeid()));
                }
            });
            list.addView(row);
        }
    }

    public void showAt(View anchor) {
        // Nothing is shown over a finishing activity.
        if (!activity.isFinishing()) {
            fill();
            showAsDropDown(anchor);
        }
    }

    public void hide() {
        if (isShowing()) {
            dismiss();
        }
    }
}
