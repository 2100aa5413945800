// Stand-in for the maker's com.qianfanyun.base.wedgit.dialog.videodownload.VideoDownloader: downloads a video with OkHttp into the app's cache and reports progress (bytes written, of the total).
package com.qianfanyun.base.wedgit.dialog.videodownload;

import com.wangjing.utilslibrary.ActivityStackUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VideoDownloader {
    private static final VideoDownloader INSTANCE = new VideoDownloader();
    private final OkHttpClient client = new OkHttpClient();

    public static VideoDownloader getInstance() {
        return INSTANCE;
    }

    public void download(String url, final VideoDownloadListener listener) {
        Call call;
        try {
            call = client.newCall(new Request.Builder().url(url).build());
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailure(e.getMessage());
            return;
        }
        listener.onStartDownload(call);
        final File file = new File(ActivityStackUtils.getContext().getCacheDir(), "video_" + url.hashCode() + ".mp4");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    long max = response.body().contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        listener.onDownloadProgress(max, done, false);
                    }
                    listener.onDownloadProgress(max, done, true);
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (IOException e) {
                    listener.onDownloadFailure(e.getMessage());
                }
            }
        });
    }
}
