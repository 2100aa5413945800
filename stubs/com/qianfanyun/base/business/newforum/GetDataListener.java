// Stand-in for the maker's com.qianfanyun.base.business.newforum.GetDataListener (a one-result callback).
package com.qianfanyun.base.business.newforum;

public interface GetDataListener<T> {
    void getData(T data);
}
