// Stand-in for the maker's com.qianfanyun.base.BaseFragment (the base of the app's plain fragments).
package com.qianfanyun.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;

/**
 * Reads its arguments (initArguments), inflates getLayoutId() (viewRoot) under the page's bar
 * (barView) and over it a LoadingView and the float entrance's container, then calls initView,
 * initViews and initData. A fragment whose host never says whether it is shown (no pager sets its
 * user-visible hint) is told it is shown once its activity is created. A page that has shown its
 * data calls loadFinish(), which tells the host's OnLoadFinishListener.
 */
public class BaseFragment extends Fragment {
    public Context mContext;
    public Context context;
    /** The page's own layout, as inflated from getLayoutId(). */
    public View viewRoot;
    /** The page's loading / failed / empty overlay. */
    public LoadingView mLoadingView;
    /** mLoadingView, under the name the lazily loaded pages use. */
    public LoadingView loadingView;
    /** mLoadingView, under the name the list pages use. */
    public LoadingView statusLayout;
    /** The bar at the page's top, coloured by the page's module. */
    public View barView;
    /** Where the page's float entrance shows. */
    public ViewGroup floatContainer;
    private boolean visibleHintSet;
    private OnLoadFinishListener onLoadFinishListener;

    public interface OnLoadFinishListener {
        void onLoadFinish();
    }

    public int getLayoutId() {
        return 0;
    }

    public void initArguments() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        mContext = ctx;
        context = ctx;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initArguments();
        FrameLayout root = new FrameLayout(inflater.getContext());
        barView = new View(inflater.getContext());
        root.addView(barView, new FrameLayout.LayoutParams(-1, com.wangjing.utilslibrary.ScreenUtils.getStatusBarHeight(inflater.getContext())));
        if (getLayoutId() != 0) {
            viewRoot = inflater.inflate(getLayoutId(), root, false);
            root.addView(viewRoot);
        }
        mLoadingView = new LoadingView(inflater.getContext());
        loadingView = mLoadingView;
        statusLayout = mLoadingView;
        root.addView(mLoadingView, new FrameLayout.LayoutParams(-1, -1));
        floatContainer = new FrameLayout(inflater.getContext());
        root.addView(floatContainer, new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the page's @BindView fields through its _ViewBinding class, when it has one.
        butterknife.ButterKnife.bind(this, view);
        initView();
        initViews();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        visibleHintSet = true;
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!visibleHintSet && !isHidden()) {
            setUserVisibleHint(true);
        }
    }

    public void setOnLoadFinishListener(OnLoadFinishListener listener) {
        this.onLoadFinishListener = listener;
    }

    /** Called by the page once its first data is shown. */
    public void loadFinish() {
        if (onLoadFinishListener != null) onLoadFinishListener.onLoadFinish();
    }

    /** Shows title in titleView when the page was given one; else titleView keeps its text. */
    public void setPageTitle(android.widget.TextView titleView, String title) {
        if (titleView != null && title != null && !title.isEmpty()) {
            titleView.setText(title);
        }
    }

    /** Puts fragment in this page's place in its container; back comes back to this page. */
    public void switchFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(((View) getView().getParent()).getId(), fragment).addToBackStack(null).commit();
    }
}
