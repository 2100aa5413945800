// Stand-in for the maker's classified-info library home com.qianfan.classifyinfolib.fragments.ClassifyHomeFragment (the library is not available): an empty tab.
package com.qianfan.classifyinfolib.fragments;

import com.qianfanyun.skinlibrary.bean.config.Module;
import com.pelmevex.app146337.base.BaseHomeFragment;

public class ClassifyHomeFragment extends BaseHomeFragment {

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
