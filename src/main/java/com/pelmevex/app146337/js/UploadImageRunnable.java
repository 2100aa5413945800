/*
 * Starts an image or video pick requested from JavaScript. After the domain check, it parses the
 * JSON options and opens ImagePicker without the camera. It wires in a cancel listener and a pick
 * callback, and both keep a reference back to this runnable for its callback name, type and web
 * interface.
 */
package com.pelmevex.app146337.js;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.wangjing.utilslibrary.LogUtils;

import picker.ImagePicker;

class UploadImageRunnable implements Runnable {
    final WebAppInterface webAppInterface;
    final int type;
    final String jsUploadOptions;
    final String jsCallbackName;

    public UploadImageRunnable(WebAppInterface webAppInterface, int type, String jsUploadOptions, String jsCallbackName) {
        this.webAppInterface = webAppInterface;
        this.type = type;
        this.jsUploadOptions = jsUploadOptions;
        this.jsCallbackName = jsCallbackName;
    }

    @Override
    public void run() {
        // When WebAppInterface.allowOpenByWhiteDomain rejects the page, the call only logs and
        // returns, so the page receives no callback at all.
        if (!WebAppInterface.allowOpenByWhiteDomain(webAppInterface)) {
            LogUtils.e("WebAppInterface", "收到 uploadImageOrVideo 当前域名不在白名单中");
            return;
        }
        try {
            LogUtils.e("WebAppInterface", "收到uploadImageOrVideo\ntype==>" + type + "\njsUploadOptions==>" + jsUploadOptions + "\njsCallbackName==>" + jsCallbackName);
            JsUploadOptions ops = JSON.parseObject(jsUploadOptions, JsUploadOptions.class);
            ImagePicker.getInstance()
                    .withOptions(ops)
                    .showCamera(false)
                    .setCancelListener(new UploadCancelListener(UploadImageRunnable.this))
                    .pick(new UploadPickCallback(UploadImageRunnable.this, ops));

            LogUtils.e("currentThread", Thread.currentThread().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
