/*
 * Generic response with a payload of type T plus code and msg fields.
 */
package com.pelmevex.app146337.entity;

public class SpecialResponseEntity<T> {
    public T data;
    public int code;
    public String msg;

}
