/*
 * Turns an upload error into a JsUploadEvent for the page, reaching the callback name and web
 * interface through the pick callback's runnable.
 */
package com.pelmevex.app146337.js;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.util.UploadHelper;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;

class UploadResultCallback implements UploadHelper.UploadCallback {
    final UploadPickCallback pickCallback;

    public UploadResultCallback(UploadPickCallback pickCallback) {
        this.pickCallback = pickCallback;
    }

    /**
     * No event is posted from here on success.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(String msg) {
        JSONObject jo = new JSONObject();
        // The error text is a fixed prefix followed by the message supplied by UploadHelper.
        jo.put("error", "获取七牛token失败" + msg);
        UploadImageRunnable runnable = pickCallback.runnable;
        MyApplication.getBus().post(new JsUploadEvent(runnable.jsCallbackName, WebAppInterface.getEventTag(runnable.webAppInterface), jo.toString(), 0));
    }
}
