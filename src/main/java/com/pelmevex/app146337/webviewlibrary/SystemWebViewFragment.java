package com.pelmevex.app146337.webviewlibrary;

import com.qianfanyun.skinlibrary.bean.config.Module;
import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/** A web page as a main-screen tab (define, shop and unknown modules) or a tab of a screen. */
public class SystemWebViewFragment extends BaseHomeFragment implements ScrollableHelper.ScrollableContainer {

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

    /** A page that is the content of column tabId. */
    public static SystemWebViewFragment newInstance(String url, String title, int tabId, boolean isInMainTab, boolean showTitle) {
        SystemWebViewFragment fragment = newInstance(url, title, isInMainTab, showTitle);
        fragment.getArguments().putInt("tab_id", tabId);
        return fragment;
    }

    /** The page takes the height of its content. */
    public void setAutoHeight(boolean autoHeight) {
        getArguments().putBoolean("auto_height", autoHeight);
    }

    /** A page that fills a screen's container (a company page, say). */
    public static SystemWebViewFragment newInstance(String url, String title, boolean showTitle) {
        return newInstance(url, title, false, showTitle);
    }

    /** A page shown as one tab of a tabbed screen. */
    public static SystemWebViewFragment newTabInstance(String url, String title, boolean showTitle, boolean isTab) {
        SystemWebViewFragment fragment = newInstance(url, title, false, showTitle);
        fragment.getArguments().putBoolean("is_tab", isTab);
        return fragment;
    }

    public android.webkit.WebView webView;

    /** The page of the "url" argument, in a web view that fills the tab; its links open in it. */
    @Override
    public void onViewCreated(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = new android.webkit.WebView(view.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new android.webkit.WebViewClient());
        ((android.view.ViewGroup) view).addView(webView, -1, -1);
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (url != null && !url.isEmpty()) webView.loadUrl(url);
    }

    @Override
    public android.view.View getScrollableView() {
        return webView;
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
