package com.pelmevex.app146337.fragment;

import com.qianfanyun.skinlibrary.bean.config.Module;
import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.BaseHomeFragment;

/** A main-screen tab: short videos. Its content belongs to its area. */
public class ShortVideoFragment extends BaseHomeFragment {

    public static ShortVideoFragment newInstance(int showType) {
        ShortVideoFragment fragment = new ShortVideoFragment();
        Bundle args = new Bundle();
        args.putInt("show_type", showType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_placeholder;
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void bindModule(Module module) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
