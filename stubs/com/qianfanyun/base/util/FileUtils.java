// Stand-in for the maker's com.qianfanyun.base.util.FileUtils: downloads a file with the app's OkHttp client.
package com.qianfanyun.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import callback.DownloadCallback;
import okhttp3.Request;
import okhttp3.Response;

public class FileUtils {
    /**
     * Saves url (absolute, or a path on the app's server) to savePath off the main thread; the callback runs on the main thread with the
     * saved path, or with the error.
     */
    public static void downloadFile(Context context, boolean showProgress, final String url, final int id,
                                    final String savePath, final DownloadCallback<String> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Request request;
        try {
            // A path without a scheme is on the app's own server.
            String full = url.contains("://") ? url
                    : com.pelmevex.app146337.base.retrofit.HostManager.HOST.replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
            request = new Request.Builder().url(full).build();
        } catch (final Exception e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, e, id);
                }
            });
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = network.ApiClient.getInstance().getOkHttpClient().newCall(request).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    File file = new File(savePath);
                    if (file.getParentFile() != null) file.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(savePath);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(request, e, id);
                        }
                    });
                }
            }
        }).start();
    }
}
