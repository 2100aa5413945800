package callback;

import retrofit2.Call;

/**
 * An HttpCallback for callers that act only on success (ret 0): onSuccess. Other answers and
 * failures still reach the app's error handling in HttpCallback, and nothing else here.
 */
public abstract class SuccessCallback<T> extends HttpCallback<T> {

    public abstract void onSuccess(T response);

    @Override
    public void onSuc(T response) {
        onSuccess(response);
    }

    @Override
    public void onFail(Call<T> call, Throwable t, int httpCode) {
    }

    @Override
    public void onOtherRet(T response, int ret) {
    }

    @Override
    public void onAfter() {
    }
}
