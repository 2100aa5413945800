package com.pelmevex.app146337.base.module;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

/**
 * One module of a module page: a vlayout sub-adapter over one entity of type T, shown on its line.
 * The modules name their hooks in several forms; each form is called where its name says: the
 * layout helper (createLayoutHelper / onCreateLayoutHelper), the binding (bindData /
 * onBindViewHolder with an offset / bindViewHolder), the data (getData / getInfoFlowEntity / getDataList), and one exposure report
 * per module (onExposure / onExposed, once either answers true).
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {
    private int line;
    private int modulePosition;
    private boolean exposed;

    public QfModuleAdapter<T, VH> setLine(int line) {
        this.line = line;
        return this;
    }

    public int getLine() {
        return line;
    }

    public int getModulePosition() {
        return modulePosition;
    }

    public void setModulePosition(int modulePosition) {
        this.modulePosition = modulePosition;
    }

    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return createLayoutHelper();
    }

    public T getData() {
        return null;
    }

    public T getInfoFlowEntity() {
        return getData();
    }

    public List<?> getDataList() {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindData(holder, position, position);
        if (!exposed) {
            T entity = getInfoFlowEntity();
            exposed = onExposure(holder, entity) | onExposed(holder, entity);
        }
    }

    public void bindData(@NonNull VH holder, int position, int itemPosition) {
        onBindViewHolder(holder, position, itemPosition);
    }

    public void onBindViewHolder(@NonNull VH holder, int position, int offsetTotal) {
        bindViewHolder(holder, position, getItemViewType(position));
    }

    public void bindViewHolder(@NonNull VH holder, int position, int type) {
    }

    public boolean onExposure(VH holder, T entity) {
        return false;
    }

    public boolean onExposed(VH holder, T entity) {
        return false;
    }
}
