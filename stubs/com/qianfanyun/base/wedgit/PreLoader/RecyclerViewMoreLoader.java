// Stand-in for the maker's com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader: asks for the next page when a list (linear or staggered grid) is scrolled to its end.
package com.qianfanyun.base.wedgit.PreLoader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {
    private final InfLoaderExecutor executor;

    public RecyclerViewMoreLoader(InfLoaderExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int last;
        if (dy <= 0 || manager == null) {
            return;
        } else if (manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            last = -1;
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) last = Math.max(last, position);
        } else {
            return;
        }
        int offset = executor.openPreLoad() ? Math.max(0, executor.getPreLoadOffset()) : 0;
        if (last >= manager.getItemCount() - 1 - offset && executor.hasMoreData() && !executor.isLoading()) {
            executor.getMoreData();
        }
    }
}
