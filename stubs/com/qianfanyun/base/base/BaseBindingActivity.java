// Stand-in for the maker's com.qianfanyun.base.base.BaseBindingActivity (a screen whose views come from a view binding).
package com.qianfanyun.base.base;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.qianfanyun.base.base.kt.BaseViewModel;

import java.lang.reflect.ParameterizedType;

/**
 * The binding B (the first type argument) is inflated and made the content view the first time a
 * screen reads it, in init.
 */
public abstract class BaseBindingActivity<B extends ViewBinding, VM extends BaseViewModel> extends BaseActivity {
    private B binding;

    @SuppressWarnings("unchecked")
    public B getBinding() {
        if (binding == null) {
            try {
                Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                binding = (B) type.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            setContentView(binding.getRoot());
        }
        return binding;
    }
}
