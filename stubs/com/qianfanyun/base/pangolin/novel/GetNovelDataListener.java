// Stand-in for the maker's com.qianfanyun.base.pangolin.novel.GetNovelDataListener (the answer of a Pangolin novel SDK query).
package com.qianfanyun.base.pangolin.novel;

public interface GetNovelDataListener<T> {
    void getNovelData(T data);
}
