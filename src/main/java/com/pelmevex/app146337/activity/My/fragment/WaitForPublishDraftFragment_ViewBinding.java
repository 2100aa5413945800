/*
 * Connects WaitForPublishDraftFragment to its layout by looking up pull_recyclerView in the given
 * root view when constructed. unbind clears that field again and may run only once.
 */
package com.pelmevex.app146337.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

/**
 * 草稿箱片段视图绑定类
 * 用于管理待发布草稿片段的UI组件绑定
 *
 * 绑定视图：
 * - 下拉刷新的RecyclerView
 */
public class WaitForPublishDraftFragment_ViewBinding implements Unbinder {
    public WaitForPublishDraftFragment target;

    @UiThread
    public WaitForPublishDraftFragment_ViewBinding(WaitForPublishDraftFragment target, View source) {
        this.target = target;

        target.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitForPublishDraftFragment target = this.target;
        // target doubles as the bound flag: because it is nulled right after this check, a second
        // unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullRecyclerView = null;
    }
}
