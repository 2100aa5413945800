/*
 * A background thread uploads the files one at a time with blocking calls and collects each
 * returned record. The outcome is posted to the main thread, where success sends all the records
 * as a JSON array to the page through the bus before calling onSuccess.
 */
package com.pelmevex.app146337.util;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.entity.js.JsUploadCallBack;
import com.qianfanyun.base.apiservice.OtherService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.wangjing.utilslibrary.MainHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/** Uploads the files a page picked and answers the page (JsUploadEvent) with their addresses. */
public class UploadHelper {
    public interface UploadCallback {
        void onSuccess();

        void onError(String msg);
    }

    /** type: 1 pictures, 2 videos; the answer goes to the page tagged tag, to its jsCallbackName. */
    public static void upload(final int type, JsUploadOptions options, final List<String> paths, final String jsCallbackName,
                              final String tag, final UploadCallback callback) {
        // The uploads run on a new thread because execute() blocks.
        new Thread(() -> {
            final List<JsUploadCallBack> uploaded = new ArrayList<>();
            try {
                for (String path : paths) {
                    File file = new File(path);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                    Response<BaseEntity<JsUploadCallBack>> response = ApiClient.getInstance().create(OtherService.class).uploadFile(type, part).execute();
                    BaseEntity<JsUploadCallBack> body = response.body();
                    // The first failed file ends the whole batch: records already uploaded are
                    // dropped and only onError is called. Its message is the HTTP code when there
                    // is no body, otherwise the server's text.
                    if (body == null || body.getRet() != 0 || body.getData() == null) {
                        throw new IllegalStateException(body == null ? "" + response.code() : "" + body.getText());
                    }
                    // Each record carries the upload type, 1 or 2, into the JSON.
                    body.getData().type = type;
                    uploaded.add(body.getData());
                }
            } catch (Exception e) {
                MainHandler.getInstance().post(() -> callback.onError(String.valueOf(e.getMessage())));
                return;
            }
            MainHandler.getInstance().post(() -> {
                // With an empty path list, the page receives "[]" and onSuccess still runs.
                MyApplication.getBus().post(new JsUploadEvent(jsCallbackName, tag, JSON.toJSONString(uploaded), 1));
                callback.onSuccess();
            });
        }).start();
    }
}
