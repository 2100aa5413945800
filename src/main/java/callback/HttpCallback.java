package callback;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.retrofit.RetrofitTemp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The app's Retrofit callback for answers wrapped in BaseEntity: ret 0 goes to onSuc, any other ret
 * to the app's error handler (RetrofitTemp's listener) and onOtherRet, a failed request or an HTTP
 * error to the failure listener and onFail (with the HTTP code, -1 when no answer came); onAfter
 * follows each of them. The imports http/o9/com.pelmevex.app146337.callback HttpCallback all name
 * this class.
 */
public abstract class HttpCallback<T> implements Callback<T> {

    public abstract void onSuc(T response);

    public abstract void onFail(Call<T> call, Throwable t, int httpCode);

    public abstract void onOtherRet(T response, int ret);

    public abstract void onAfter();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        String url = call.request().url().toString();
        try {
            T body = response.body();
            if (!response.isSuccessful() || body == null) {
                Throwable t = new HttpException(response);
                RetrofitTemp.INSTANCE.handleFailure(url, t.toString());
                onFail(call, t, response.code());
                return;
            }
            int ret = body instanceof BaseEntity ? ((BaseEntity<?>) body).getRet() : 0;
            if (ret == 0) {
                onSuc(body);
            } else {
                RetrofitTemp.INSTANCE.netErrorHandler(ret, ((BaseEntity<?>) body).getText(), url);
                onOtherRet(body, ret);
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            if (!call.isCanceled()) {
                RetrofitTemp.INSTANCE.handleFailure(call.request().url().toString(), String.valueOf(t));
            }
            onFail(call, t, -1);
        } finally {
            onAfter();
        }
    }
}
