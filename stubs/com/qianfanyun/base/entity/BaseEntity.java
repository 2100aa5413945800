// Stand-in for the maker's com.qianfanyun.base.entity.BaseEntity: the server's answer envelope {ret, text, data}.
package com.qianfanyun.base.entity;

public class BaseEntity<T> {
    /** 0 means success; any other value is an error code that NetErrorHandler interprets. */
    private int ret;
    private String text;
    private T data;

    public int getRet() { return ret; }
    public void setRet(int ret) { this.ret = ret; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
