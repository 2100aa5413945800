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
 * Inflates getLayoutId() (viewRoot) under a LoadingView, then calls initViews and initData. A page
 * that has shown its data calls loadFinish(), which tells the host's OnLoadFinishListener.
 */
public class BaseFragment extends Fragment {
    public Context mContext;
    public Context context;
    /** The page's own layout, as inflated from getLayoutId(). */
    public View viewRoot;
    /** The page's loading / failed / empty overlay. */
    public LoadingView mLoadingView;
    private OnLoadFinishListener onLoadFinishListener;

    public interface OnLoadFinishListener {
        void onLoadFinish();
    }

    public int getLayoutId() {
        return 0;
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
        FrameLayout root = new FrameLayout(inflater.getContext());
        if (getLayoutId() != 0) {
            viewRoot = inflater.inflate(getLayoutId(), root, false);
            root.addView(viewRoot);
        }
        mLoadingView = new LoadingView(inflater.getContext());
        root.addView(mLoadingView, new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewRoot != null) butterknife.ButterKnife.bind(this, viewRoot);
        initViews();
        initData();
    }

    public void setOnLoadFinishListener(OnLoadFinishListener listener) {
        this.onLoadFinishListener = listener;
    }

    /** Called by the page once its first data is shown. */
    public void loadFinish() {
        if (onLoadFinishListener != null) onLoadFinishListener.onLoadFinish();
    }

    /** Puts fragment in this page's place in its container; back comes back to this page. */
    public void switchFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(((View) getView().getParent()).getId(), fragment).addToBackStack(null).commit();
    }
}
