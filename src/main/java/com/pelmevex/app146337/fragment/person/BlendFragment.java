/*
 * Makes a profile tab for one content type. newInstance stores the uid and the type as arguments,
 * onCreateView builds a vertical RecyclerView in code, and getScrollableView hands that list to
 * the scrolling profile container.
 */
package com.pelmevex.app146337.fragment.person;

import com.qianfanyun.skinlibrary.bean.config.Module;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.base.BaseScrollFragment;

/** A profile tab listing the user's content of one tab type (1, 4 or 5); its list is what the profile page scrolls. */
public class BlendFragment extends BaseScrollFragment {
    public RecyclerView recyclerView;

    /**
     * The uid and type are kept under the keys "uid" and "type".
     */
    public static BlendFragment newInstance(int uid, int type) {
        BlendFragment fragment = new BlendFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created for each new view, so the field holds the current view's list; it is null before
        // onCreateView.
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return recyclerView;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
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
