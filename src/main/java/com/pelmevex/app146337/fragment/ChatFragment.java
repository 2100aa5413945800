package com.pelmevex.app146337.fragment;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/** A main-screen tab: message. Its content belongs to its area. */
public class ChatFragment extends BaseHomeFragment {

    public static ChatFragment newInstance(int type, String title) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("top_tab_name", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_placeholder;
    }
}
