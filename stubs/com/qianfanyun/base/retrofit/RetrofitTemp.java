// Stand-in for the maker's com.qianfanyun.base.retrofit.RetrofitTemp (a Kotlin object holding the app's network listener).
package com.qianfanyun.base.retrofit;

public final class RetrofitTemp {
    public static final RetrofitTemp INSTANCE = new RetrofitTemp();

    private RetrofitTempListener listener;

    private RetrofitTemp() {
    }

    public RetrofitTempListener getListener() {
        return listener;
    }

    public void setListener(RetrofitTempListener listener) {
        this.listener = listener;
    }

    /** A request that failed (no answer, or an HTTP error): url and what went wrong. */
    public void handleFailure(String url, String data) {
        if (listener != null) listener.handleFailure(url, data);
    }

    /** An answer whose ret is not 0. */
    public void netErrorHandler(int retCode, String retMsg, String retUrl) {
        if (listener != null) listener.netErrorHandler(retCode, retMsg, retUrl);
    }

    public interface RetrofitTempListener {
        void handleFailure(String url, String data);

        void netErrorHandler(int retCode, String retMsg, String retUrl);
    }
}
