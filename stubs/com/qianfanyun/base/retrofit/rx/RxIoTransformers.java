// Stand-in for the maker's com.qianfanyun.base.retrofit.rx.RxIoTransformers (the request runs on an io thread).
package com.qianfanyun.base.retrofit.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

public final class RxIoTransformers {
    public static <T> ObservableTransformer<T, T> io() {
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }

    private RxIoTransformers() {
    }
}
