// Stand-in for the Qiniu upload SDK's com.qiniu.android.storage.UploadManager: sends a file with its name (key) and upload token to the storage's upload address (the app's host, qiniu/upload: no storage service is reachable here) and hands the answer to the handler.
package com.qiniu.android.storage;

import com.pelmevex.app146337.base.retrofit.HostManager;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadManager {
    private final OkHttpClient client;

    public UploadManager(Configuration config) {
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    /** Uploads the file at filePath under key with token; the handler is told on a worker thread. */
    public void put(final String filePath, final String key, final String token, final UpCompletionHandler handler, UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                try {
                    File file = new File(filePath);
                    RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("key", key)
                            .addFormDataPart("token", token)
                            .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                            .build();
                    try (Response response = client.newCall(new Request.Builder().url(HostManager.HOST + "qiniu/upload").post(body).build()).execute()) {
                        String text = response.body() == null ? "" : response.body().string();
                        info = new ResponseInfo(response.code(), response.isSuccessful() ? new JSONObject(text) : null, response.isSuccessful() ? null : text);
                    }
                } catch (Exception e) {
                    info = new ResponseInfo(-1, null, String.valueOf(e.getMessage()));
                }
                handler.complete(key, info, info.response);
            }
        }).start();
    }
}
