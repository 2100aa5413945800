// Stand-in for the maker's com.qianfanyun.base.retrofit.rx.RxTransformers (BaseEntity answer -> its data, or RetException, on the main thread).
package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RxTransformers {
    public static <T> ObservableTransformer<BaseEntity<T>, T> mainThread() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread()).compose(RxResultTransformer.<T>create());
    }

    private RxTransformers() {
    }
}
