// Stand-in for the maker's com.qianfanyun.base.util.SaveImageUtils: puts a picture (a local file or a web address) into the device's pictures.
package com.qianfanyun.base.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.wangjing.utilslibrary.ActivityStackUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SaveImageUtils {

    public interface SaveImageListenerCallBack {
        void onSuccess(String path);

        void onError(String errorMessage);
    }

    /**
     * A local file is announced to the media scanner and reported at once; a web address is
     * downloaded into the app's pictures folder first and reported on the main thread.
     */
    public static void saveImage(String path, SaveImageListenerCallBack callBack) {
        if (path == null || path.isEmpty()) {
            callBack.onError("图片保存失败");
            return;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            download(path, callBack);
            return;
        }
        File file = new File(path.startsWith("file://") ? path.substring(7) : path);
        if (!file.isFile() || file.length() == 0) {
            callBack.onError("图片保存失败");
            return;
        }
        scan(file);
        callBack.onSuccess(file.getAbsolutePath());
    }

    private static void download(String url, SaveImageListenerCallBack callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Context context = ActivityStackUtils.getContext();
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) dir = new File(context.getFilesDir(), "pictures");
            dir.mkdirs();
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                }
                scan(file);
                main.post(() -> callBack.onSuccess(file.getAbsolutePath()));
            } catch (Exception e) {
                file.delete();
                main.post(() -> callBack.onError("图片保存失败"));
            }
        }).start();
    }

    private static void scan(File file) {
        Context context = ActivityStackUtils.getContext();
        if (context != null) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
    }
}
