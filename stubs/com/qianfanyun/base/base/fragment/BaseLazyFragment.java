// Stand-in for the maker's com.qianfanyun.base.base.fragment.BaseLazyFragment (a ViewPager page that loads the first time it is shown).
package com.qianfanyun.base.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Inflates getLayoutId() under a LoadingView, binds its ButterKnife views, then calls init,
 * initView, initEvents and initDataAndView. The first time the page is shown (view made and user
 * visible) it calls onPrepare, onFirstUserVisible, onLazyInit and loadData; later showings call
 * onUserVisible, onVisible and onFragmentResume; hiding calls onUserInvisible and onFragmentPause.
 */
public abstract class BaseLazyFragment extends Fragment {
    public Context context;
    public Context mContext;
    /** The page's loading / failed / empty overlay. */
    public com.qianfanyun.base.wedgit.LoadingView loadingView;
    private boolean prepared;
    private boolean firstShown;
    private boolean shown;

    public abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        mContext = ctx;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.widget.FrameLayout root = new android.widget.FrameLayout(inflater.getContext());
        root.addView(inflater.inflate(getLayoutId(), root, false));
        loadingView = new com.qianfanyun.base.wedgit.LoadingView(inflater.getContext());
        root.addView(loadingView, new android.widget.FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        butterknife.ButterKnife.bind(this, view);
        init();
        initView();
        initEvents();
        initDataAndView();
        prepared = true;
        if (getUserVisibleHint()) show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!prepared) return;
        if (isVisibleToUser) show();
        else hide();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (prepared && getUserVisibleHint()) show();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        prepared = false;
    }

    private void show() {
        if (shown) return;
        shown = true;
        if (!firstShown) {
            firstShown = true;
            onPrepare();
            onFirstUserVisible();
            onLazyInit();
            loadData();
        } else {
            onUserVisible();
            onVisible();
            onFragmentResume();
        }
    }

    private void hide() {
        if (!shown) return;
        shown = false;
        onUserInvisible();
        onFragmentPause();
    }

    public void init() { }
    public void initView() { }
    public void initEvents() { }
    public void initDataAndView() { }
    public void onPrepare() { }
    public void onFirstUserVisible() { }
    public void onLazyInit() { }
    public void loadData() { }
    public void onUserVisible() { }
    public void onVisible() { }
    public void onFragmentResume() { }
    public void onUserInvisible() { }
    public void onFragmentPause() { }
}
