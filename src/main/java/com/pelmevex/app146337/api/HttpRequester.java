/*
 * Sends JSON POST requests to four user endpoints and delivers the parsed answer to a
 * ResultCallback. Each public method fills a parameter map and calls post. post joins
 * HostManager.HOST with the path, serializes the map with fastjson, calls onBefore and enqueues
 * the call on the shared ApiClient OkHttp client. The outcome reaches the callback as onError or
 * onSuccess, always followed by onAfter, both on the main thread. A body that fails to parse is
 * reported as an error with code 0.
 */
package com.pelmevex.app146337.api;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.base.retrofit.HostManager;
import com.pelmevex.app146337.http.ResultCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import network.ApiClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The older screens' requests: posts JSON to the server and hands the answer, parsed as T, to a ResultCallback. */
public class HttpRequester<T> {
    /**
     * OkHttp calls back on its own threads, so every callback hook is posted through this
     * main-looper handler to run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Whether the site asks for the image check before an SMS code. */
    public void getImageVerifyState(ResultCallback<T> callback) {
        // An empty map still serializes to the JSON body {}.
        post("user/image-verify-code", new HashMap<String, Object>(), callback);
    }

    /** Sends the login SMS code to phone (code: the image check, null when none is asked). */
    public void sendSmsCode(String phone, String code, ResultCallback<T> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("type", 2);
        post("user/send-verify-code", params, callback);
    }

    /** Logs in with phone and its SMS code. */
    public void quickLogin(String phone, String verifyCode, ResultCallback<T> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        post("user/verifycode-login", params, callback);
    }

    /** The user uid's name and avatar. */
    public void requestUserInfo(String uid, ResultCallback<T> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        post("user/user-info", params, callback);
    }

    private void post(String path, Map<String, Object> params, final ResultCallback<T> callback) {
        // Adds the separator only when it is missing, so a host ending in "api" becomes "api/" and
        // "user/user-info" follows it without a doubled or missing slash.
        String host = HostManager.HOST.endsWith("/") ? HostManager.HOST : HostManager.HOST + "/";
        final Request request = new Request.Builder().url(host + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params))).build();
        // Runs synchronously on the caller's thread, before the request is queued.
        callback.onBefore(request);
        ApiClient.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(() -> {
                    callback.onError(request, e, 0);
                    callback.onAfter();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final T result;
                try {
                    // The HTTP status is not checked here: any body that parses as the callback's
                    // result type is passed on as success.
                    result = JSON.parseObject(response.body().string(), callback.getResultType());
                } catch (Exception e) {
                    // Reuses the failure path, so a parse error also ends in onError with code 0
                    // and then onAfter; a non-IO exception is wrapped to fit onFailure's
                    // signature.
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                    return;
                } finally {
                    // Runs on both the success and the parse-failure path, after the body has been
                    // read.
                    response.close();
                }
                MAIN.post(() -> {
                    callback.onSuccess(result);
                    callback.onAfter();
                });
            }
        });
    }
}
