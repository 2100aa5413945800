/*
 * Generic response wrapper holding an int code, a payload of type T and a text message.
 */
package com.pelmevex.app146337.entity.baiduflow;

public class BaseResult<T> {
    public int code;
    public T data;
    public String text;
}
