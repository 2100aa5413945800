// Stand-in for the maker's com.qianfanyun.base.retrofit.rx.RxMainThread (older name of RxTransformers.mainThread()).
package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.ObservableTransformer;

public final class RxMainThread {
    public static <T> ObservableTransformer<BaseEntity<T>, T> transformer() {
        return RxTransformers.mainThread();
    }

    private RxMainThread() {
    }
}
