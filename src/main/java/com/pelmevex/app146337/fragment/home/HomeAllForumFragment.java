package com.pelmevex.app146337.fragment.home;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/** A main-screen tab: all boards. Its content belongs to its area. */
public class HomeAllForumFragment extends BaseHomeFragment {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_placeholder;
    }
}
