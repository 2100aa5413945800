/*
 * Placeholder home page whose hooks all do nothing, so it never loads, refreshes or binds
 * anything.
 */
package com.pelmevex.app146337.fragment;

import android.os.Bundle;

import com.pelmevex.app146337.base.BaseHomeFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

/** The page of a column whose type this version does not know: it shows nothing. */
public class DefaultFragment extends BaseHomeFragment {

    /**
     * Keeps param1 and param2 under keys of the same names; this class never reads them back.
     */
    public static DefaultFragment newInstance(String param1, String param2) {
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        DefaultFragment fragment = new DefaultFragment();
        fragment.setArguments(args);
        return fragment;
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
