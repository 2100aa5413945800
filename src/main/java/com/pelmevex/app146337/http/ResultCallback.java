package com.pelmevex.app146337.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;

/** Told about one HttpRequester request on the main thread: before it goes, its answer as T (or its error), and after. */
public abstract class ResultCallback<T> {

    public void onBefore(Request request) {
    }

    public void onSuccess(T result) {
    }

    public void onError(Request request, Exception e, int id) {
    }

    public void onAfter() {
    }

    /** T, the type argument of the subclass. */
    public Type getResultType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
