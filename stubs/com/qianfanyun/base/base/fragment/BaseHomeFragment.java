// Stand-in for the maker's com.qianfanyun.base.base.fragment.BaseHomeFragment (the base of a main-screen tab's fragment, configured by a skin Module).
package com.qianfanyun.base.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * Inflates getLayoutId(), then calls onFragmentInit, initViews, applySkinModule and initData; the
 * first time the page shows it calls onFirstUserVisible and onLazyLoad; onVisible/onInvisible
 * follow resume and pause.
 */
public abstract class BaseHomeFragment extends Fragment {
    public Context context;
    public Context mContext;
    public Module module;
    /** The page's loading / failed / empty overlay. */
    public com.qianfanyun.base.wedgit.LoadingView loadingView;
    private boolean firstVisibleDone;

    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        mContext = ctx;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout = getLayoutId();
        if (layout == 0) return super.onCreateView(inflater, container, savedInstanceState);
        android.widget.FrameLayout root = new android.widget.FrameLayout(inflater.getContext());
        root.addView(inflater.inflate(layout, root, false));
        loadingView = new com.qianfanyun.base.wedgit.LoadingView(inflater.getContext());
        root.addView(loadingView, new android.widget.FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the subclass's @BindView fields through its _ViewBinding class, when it has one.
        butterknife.ButterKnife.bind(this, view);
        onFragmentInit();
        initViews();
        if (module != null) applySkinModule(module);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstVisibleDone) {
            firstVisibleDone = true;
            onFirstUserVisible();
            onLazyLoad();
        }
        onVisible();
        onPageResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
        onUserInvisible();
    }

    /** Shows title in titleView when the page was given one; else titleView keeps its text. */
    public void setPageTitle(android.widget.TextView titleView, String title) {
        if (titleView != null && title != null && !title.isEmpty()) {
            titleView.setText(title);
        }
    }

    public void setModule(Module module) {
        this.module = module;
        if (getView() != null) {
            applySkinModule(module);
            onModuleChanged(module);
        }
    }

    public Module getModule() {
        return module;
    }

    public void refreshData() {
        onRefreshData();
    }

    public void onFragmentInit() { }
    public void initViews() { }
    public void initData() { }
    public void onDataReady() { }
    public void applySkinModule(Module module) { }
    public void onModuleChanged(Module module) { }
    public void onFirstUserVisible() { }
    public void onLazyLoad() { }
    public void onVisible() { }
    public void onInvisible() { }
    public void onUserInvisible() { }
    public void onRefreshData() { }
    public void onPageResumed() { }
    public void onPageVisible() { }
    public void onPageHidden() { }
}
