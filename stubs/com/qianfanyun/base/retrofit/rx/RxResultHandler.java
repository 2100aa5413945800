// Stand-in for the maker's com.qianfanyun.base.retrofit.rx.RxResultHandler (BaseEntity answer -> its data, or RetException, for Flowables).
package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

public final class RxResultHandler {
    public static <T> FlowableTransformer<BaseEntity<T>, T> handleResult() {
        return upstream -> upstream.flatMap(entity -> entity.getRet() == 0
                ? Flowable.just(entity.getData())
                : Flowable.<T>error(new RetException(entity)));
    }

    private RxResultHandler() {
    }
}
