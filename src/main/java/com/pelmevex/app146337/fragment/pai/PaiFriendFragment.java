package com.pelmevex.app146337.fragment.pai;

import com.qianfanyun.skinlibrary.bean.config.Module;
import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.BaseHomeFragment;

/** A main-screen tab: making friends. Its content belongs to its area. */
public class PaiFriendFragment extends BaseHomeFragment {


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
