// Stand-in for the maker's com.qianfanyun.base.retrofit.rx.RxResultTransformer (BaseEntity answer -> its data, or RetException).
package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public final class RxResultTransformer {
    public static <T> ObservableTransformer<BaseEntity<T>, T> create() {
        return upstream -> upstream.flatMap(entity -> entity.getRet() == 0
                ? Observable.just(entity.getData())
                : Observable.<T>error(new RetException(entity)));
    }

    private RxResultTransformer() {
    }
}
