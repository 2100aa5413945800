/*
 * Reports a cancelled pick back to the page. When the picker is dismissed, it posts a
 * JsUploadEvent carrying a JSON error object, addressed with the runnable's callback name and
 * event tag.
 */
package com.pelmevex.app146337.js;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app146337.MyApplication;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;

import picker.ImagePicker;

    class UploadCancelListener implements ImagePicker.ImagePickCancelListener {
        final UploadImageRunnable runnable;

        public UploadCancelListener(UploadImageRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void cancel() {
            JSONObject jo = new JSONObject();
            jo.put("error", "用户返回…");
            MyApplication.getBus().post(new JsUploadEvent(runnable.jsCallbackName, WebAppInterface.getEventTag(runnable.webAppInterface), jo.toString(), 0));
        }
    }
