// Stand-in for the maker's com.qianfanyun.base.base.fragment.BaseScrollFragment: a lazily loaded tab page of a ScrollableLayout screen.
package com.qianfanyun.base.base.fragment;

import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A BaseLazyFragment page whose first showing calls onFirstLoad and later showings onReady.
 * getScrollableView() is the view the ScrollableLayout above hands its scrolling to.
 */
public abstract class BaseScrollFragment extends BaseLazyFragment implements ScrollableHelper.ScrollableContainer {

    /** 0: the page builds its view in onCreateView itself. */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onLazyInit() {
        onFirstLoad();
    }

    @Override
    public void onUserVisible() {
        onReady();
    }

    /** Pages call this when their activity is created; the first showing has already loaded them (onLazyInit). */
    public void lazyLoad() {
    }

    public void onFirstLoad() { }
    public void onReady() { }
    public void onRefresh() { }
    public void onDataReady() { }
    public void onSkinChanged(Module module) { }
}
