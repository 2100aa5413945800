// Stand-in for the maker's com.qianfanyun.base.base.kt.BaseBindingAdapter (a list adapter whose rows are view bindings of its second type argument).
package com.qianfanyun.base.base.kt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/** Each row is B.inflate(inflater, parent, false); bindData fills it with its item. */
public abstract class BaseBindingAdapter<T, B extends ViewBinding> extends RecyclerView.Adapter<BaseBindingVH<B>> {
    private List<T> data = new ArrayList<>();

    public abstract void bindData(@NonNull BaseBindingVH<B> holder, int position, T item);

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public BaseBindingVH<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
            B binding = (B) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
            return new BaseBindingVH<>(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingVH<B> holder, int position) {
        bindData(holder, position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
