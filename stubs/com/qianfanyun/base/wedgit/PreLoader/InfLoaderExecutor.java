// Stand-in for the maker's com.qianfanyun.base.wedgit.PreLoader.InfLoaderExecutor: what a list's load-more scroll listener asks its screen.
package com.qianfanyun.base.wedgit.PreLoader;

public interface InfLoaderExecutor {
    /** How many items before the end a preload starts. */
    int getPreLoadOffset();

    void getMoreData();

    boolean hasMoreData();

    boolean isLoading();

    /** False: load only when the last item is reached. */
    boolean openPreLoad();
}
