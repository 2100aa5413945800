/*
 * Lazy-loading fragment base that keeps its instance across configuration changes and exposes a
 * scrollable container to HeaderScrollHelper. Subclasses supply refresh, view setup and data
 * setup.
 */
package com.pelmevex.app146337.base;

import android.os.Bundle;

import com.pelmevex.app146337.headerscrolllayout.HeaderScrollHelper;

public abstract class BaseScrollHomeFragment extends BaseLazyFragment implements HeaderScrollHelper.ScrollableContainer {
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setRetainInstance(true);
    }

    public abstract void refresh();

    @Override
    public abstract void initView();

    @Override
    public abstract void initData();
}
