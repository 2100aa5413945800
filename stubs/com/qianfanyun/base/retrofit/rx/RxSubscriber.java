// Stand-in for the maker's com.qianfanyun.base.retrofit.rx.RxSubscriber (an RxJava Flowable subscriber with the app's result hooks).
package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;

public abstract class RxSubscriber<T> implements FlowableSubscriber<T>, RxErrors.Target {

    public abstract void onSuccess(T t);

    public abstract void onFail(Throwable e, int httpCode);

    /** An answer whose ret is not 0; nothing by default. */
    public void onOtherRet(BaseEntity entity, int ret) {
    }

    /** After success or failure; nothing by default. */
    public void onAfter() {
    }

    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        RxErrors.fail(e, this);
    }

    @Override
    public void onComplete() {
        onAfter();
    }
}
