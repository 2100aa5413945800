/*
 * Serializable pair of a title and an untyped param. Callers must cast param back to its type, and
 * serializing an instance works only if param is itself serializable.
 */
package com.pelmevex.app146337.entity;

import java.io.Serializable;

public class NetworkResultBean implements Serializable {
    private String title;
    private Object param;

    public NetworkResultBean(String title, Object param) {
        this.title = title;
        this.param = param;
    }

    public Object getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
