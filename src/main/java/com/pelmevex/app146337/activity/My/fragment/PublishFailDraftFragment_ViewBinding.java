/*
 * Butter Knife binding that sets the fragment's pullRecyclerView field from the view with id
 * pull_recyclerView under the given root, and clears that field again on unbind.
 */
package com.pelmevex.app146337.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public class PublishFailDraftFragment_ViewBinding implements Unbinder {
    public PublishFailDraftFragment target;

    @UiThread
    public PublishFailDraftFragment_ViewBinding(PublishFailDraftFragment target, View source) {
        this.target = target;

        // Butter Knife throws if the view is missing or is not a PullRefreshRecycleView.
        target.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishFailDraftFragment target = this.target;
        // Because target is nulled below, a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullRecyclerView = null;
    }
}
