// Stand-in for the maker's com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader: asks for the next page when a list is scrolled to its end.
package com.qianfanyun.base.wedgit.PreLoader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {
    private final InfLoaderExecutor executor;

    public RecyclerViewMoreLoader(InfLoaderExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int offset = executor.openPreLoad() ? Math.max(0, executor.getPreLoadOffset()) : 0;
        int last = manager.findLastVisibleItemPosition();
        if (last >= manager.getItemCount() - 1 - offset && executor.hasMoreData() && !executor.isLoading()) {
            executor.getMoreData();
        }
    }
}
