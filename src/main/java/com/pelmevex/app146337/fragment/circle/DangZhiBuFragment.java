package com.pelmevex.app146337.fragment.circle;

import com.qianfanyun.skinlibrary.bean.config.Module;
import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.BaseHomeFragment;

/** A main-screen tab: the party branch of a member. Its content belongs to its area. */
public class DangZhiBuFragment extends BaseHomeFragment {

    public static DangZhiBuFragment newInstance(boolean isInMainTab) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        Bundle args = new Bundle();
        args.putBoolean("isInMaintab", isInMainTab);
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
