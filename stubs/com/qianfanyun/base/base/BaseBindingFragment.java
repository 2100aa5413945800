// Stand-in for the maker's com.qianfanyun.base.base.BaseBindingFragment (a page whose views come from a view binding, with its view model).
package com.qianfanyun.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.base.kt.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The binding B (the first type argument) is inflated as the page's own layout, under the loading
 * view; the view model VM (the second) is this fragment's. init runs once the views exist.
 */
public abstract class BaseBindingFragment<B extends ViewBinding, VM extends BaseViewModel> extends BaseFragment {
    private B binding;
    private VM viewModel;

    public abstract void init();

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        try {
            binding = (B) ((Class<?>) types[0]).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, root, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        viewRoot = binding.getRoot();
        root.addView(viewRoot, 1);
        viewModel = new ViewModelProvider(this).get((Class<VM>) types[1]);
        return root;
    }

    @Override
    public void initView() {
        init();
    }
}
