/*
 * Fills the dialog's RecyclerView and SwipeRefreshLayout fields from its inflated layout and sets
 * them to null on unbind. The constructor must run before the fields are used, and unbind can
 * succeed only once.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;

public class RewardListDialog_ViewBinding<T extends RewardListDialog> implements Unbinder {
    protected T target;

    public RewardListDialog_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or has another view type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is set to null at the end, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.swipeRefreshLayout = null;

        this.target = null;
    }
}
