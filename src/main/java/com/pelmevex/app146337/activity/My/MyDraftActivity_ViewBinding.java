/*
 * Binds five required views of a MyDraftActivity. It also routes clicks on the back area and the
 * clean label to target.onClick through debouncing listeners. The one-argument constructor
 * searches the window's decor view. unbind nulls target before clearing the view fields. It then
 * removes both click listeners and drops its references to those views, so a second call throws
 * IllegalStateException.
 */
package com.pelmevex.app146337.activity.My;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.PagerSlidingTabStrip;

public class MyDraftActivity_ViewBinding implements Unbinder {
    public MyDraftActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    public View rlFinishView;
    public View tvCleanView;

    @UiThread
    public MyDraftActivity_ViewBinding(MyDraftActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDraftActivity_ViewBinding(final MyDraftActivity target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the onClick method, because this one view serves
        // both.
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        rlFinishView = view;
        // DebouncingOnClickListener drops further clicks until the next frame, so a fast double
        // tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The clean label goes to the same onClick, which tells the two apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'onClick'");
        target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
        tvCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDraftActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.tv_clean = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.view_page = null;

        // Clearing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
        tvCleanView.setOnClickListener(null);
        tvCleanView = null;
    }
}
