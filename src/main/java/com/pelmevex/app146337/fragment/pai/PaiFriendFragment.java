package com.pelmevex.app146337.fragment.pai;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/** A main-screen tab: making friends. Its content belongs to its area. */
public class PaiFriendFragment extends BaseHomeFragment {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_placeholder;
    }
}
