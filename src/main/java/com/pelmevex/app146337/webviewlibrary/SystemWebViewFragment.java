package com.pelmevex.app146337.webviewlibrary;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/** A main-screen tab: a web page tab. Its content belongs to its area. */
public class SystemWebViewFragment extends BaseHomeFragment {

    public static SystemWebViewFragment newInstance(String url, String title, boolean isInMainTab, boolean showTitle) {
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("top_tab_name", title);
        args.putBoolean("isInMaintab", isInMainTab);
        args.putBoolean("show_title", showTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_placeholder;
    }
}
