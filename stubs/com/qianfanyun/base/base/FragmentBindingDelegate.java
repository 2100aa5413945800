// Stand-in for the maker's com.qianfanyun.base.base.FragmentBindingDelegate (a fragment's view binding, made once its view exists).
package com.qianfanyun.base.base;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/** Property delegate: the binding is made by bind on first read and kept until the fragment's view changes. */
public class FragmentBindingDelegate<T extends androidx.viewbinding.ViewBinding> {
    private final Function0<T> bind;
    private T binding;

    public FragmentBindingDelegate(Function0<T> bind) {
        this.bind = bind;
    }

    public T getValue(Object thisRef, KProperty<?> property) {
        if (thisRef instanceof com.qianfanyun.base.BaseFragment) {
            android.view.View root = ((com.qianfanyun.base.BaseFragment) thisRef).viewRoot;
            if (binding != null && binding.getRoot() != root) binding = null;
        }
        if (binding == null) binding = bind.invoke();
        return binding;
    }
}
