// Stand-in for the maker's com.qianfanyun.base.retrofit.rx.RxCallback (older name of BaseObserver).
package com.qianfanyun.base.retrofit.rx;

public abstract class RxCallback<T> extends BaseObserver<T> {
}
