package com.pelmevex.app146337.fragment;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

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
}
