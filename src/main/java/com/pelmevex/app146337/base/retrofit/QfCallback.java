package com.pelmevex.app146337.base.retrofit;

import callback.HttpCallback;

/**
 * The app's Retrofit callback under the name the info-flow adapters use: the same hooks as
 * HttpCallback (onSuc, onFail, onOtherRet, onAfter).
 */
public abstract class QfCallback<T> extends HttpCallback<T> {
}
