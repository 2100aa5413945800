/*
 * Keeps one OkHttpClient, with a 15 s connect timeout and 30 s read and write timeouts, and a
 * Retrofit built on it whose base URL follows HostManager.HOST. The four service methods all end
 * in create, which goes through retrofit(). retrofit() reads the host on every call and rebuilds
 * only when it differs from the host it last used. A host change therefore reaches services
 * created afterwards, while services created earlier keep their old base URL. Callbacks of
 * enqueued calls are posted to the main thread, and every rebuild reuses the same OkHttpClient.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.pelmevex.app146337.base.retrofit.HostManager;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app's one Retrofit client, on the server that HostManager.HOST names. Services return
 * retrofit2.Call (answered on the main thread) or RxJava 2 types. The imports api/net/http/kd/
 * common.lib.network ApiClient all name this class.
 */
public class ApiClient {
    private static ApiClient instance;

    private final OkHttpClient okHttpClient;
    private Retrofit retrofit;
    private String retrofitHost;

    private ApiClient() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized so that two threads asking at the same time cannot each build a client.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit().create(service);
    }

    public <T> T createService(Class<T> service) {
        return create(service);
    }

    public <T> T createRxService(Class<T> service) {
        return create(service);
    }

    public <T> T getService(Class<T> service) {
        return create(service);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Built again when HostManager.HOST has changed since the last request. */
    private synchronized Retrofit retrofit() {
        String host = HostManager.HOST;
        // Retrofit rejects a base URL that does not end in "/", so a host "h" becomes "h/" before
        // it is compared or used.
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        // The comparison uses the host after the slash is added, so "h" and "h/" count as the same
        // host and do not cause a rebuild.
        if (retrofit == null || !host.equals(retrofitHost)) {
            // Retrofit's callback executor posts each callback here, so Call.enqueue callbacks run
            // on the main thread.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(okHttpClient)
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            mainHandler.post(command);
                        }
                    })
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // Recorded only after the build succeeds, so a failed build leaves the old pair in
            // place.
            retrofitHost = host;
        }
        return retrofit;
    }
}
