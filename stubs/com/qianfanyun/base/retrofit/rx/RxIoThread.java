// Stand-in for the maker's com.qianfanyun.base.retrofit.rx.RxIoThread (older name of RxIoTransformers.io()).
package com.qianfanyun.base.retrofit.rx;

import io.reactivex.ObservableTransformer;

public final class RxIoThread {
    public static <T> ObservableTransformer<T, T> transformer() {
        return RxIoTransformers.io();
    }

    private RxIoThread() {
    }
}
