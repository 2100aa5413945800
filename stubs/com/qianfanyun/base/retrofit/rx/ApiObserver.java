// Stand-in for the maker's com.qianfanyun.base.retrofit.rx.ApiObserver (BaseObserver under the name the publish screen uses).
package com.qianfanyun.base.retrofit.rx;

public abstract class ApiObserver<T> extends BaseObserver<T> {
}
