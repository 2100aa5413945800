// Stand-in for the maker's com.qianfanyun.base.retrofit.rx.BaseObserver (an RxJava Observer with the app's result hooks).
package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T>, RxErrors.Target {

    public abstract void onSuccess(T t);

    public abstract void onFail(Throwable e, int httpCode);

    public abstract void onOtherRet(BaseEntity entity, int ret);

    public abstract void onAfter();

    @Override
    public void onSubscribe(Disposable d) {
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
