// Stand-in for the maker's error dispatch of com.qianfanyun.base.retrofit.rx (shared by its observers).
package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.retrofit.RetrofitTemp;

import retrofit2.HttpException;

final class RxErrors {
    interface Target {
        void onFail(Throwable e, int httpCode);

        void onOtherRet(BaseEntity entity, int ret);

        void onAfter();
    }

    /** dispatch, then onAfter. */
    static void fail(Throwable e, Target target) {
        try {
            dispatch(e, target);
        } finally {
            target.onAfter();
        }
    }

    /** A non-zero ret goes to the app's error handler and onOtherRet; anything else to onFail (HTTP code, or -1). */
    static void dispatch(Throwable e, Target target) {
        if (e instanceof RetException) {
            BaseEntity<?> entity = ((RetException) e).entity;
            RetrofitTemp.INSTANCE.netErrorHandler(entity.getRet(), entity.getText(), "");
            target.onOtherRet(entity, entity.getRet());
        } else if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            String url = http.response() == null ? "" : http.response().raw().request().url().toString();
            RetrofitTemp.INSTANCE.handleFailure(url, String.valueOf(e));
            target.onFail(e, http.code());
        } else {
            RetrofitTemp.INSTANCE.handleFailure("", String.valueOf(e));
            target.onFail(e, -1);
        }
    }

    private RxErrors() {
    }
}
