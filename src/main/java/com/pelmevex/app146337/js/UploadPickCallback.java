/*
 * Receives the picked files and hands their paths to UploadHelper.upload, together with the upload
 * type, parsed options, callback name and event tag taken from the originating runnable.
 */
package com.pelmevex.app146337.js;

import com.pelmevex.app146337.util.UploadHelper;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import picker.ImagePickCallback;

class UploadPickCallback implements ImagePickCallback {
        final UploadImageRunnable runnable;
        final JsUploadOptions jsUploadOptions;

        public UploadPickCallback(UploadImageRunnable runnable, JsUploadOptions jsUploadOptions) {
            this.runnable = runnable;
            this.jsUploadOptions = jsUploadOptions;
        }

        @Override
        public void onResult(List<FileEntity> list) {
            // An empty selection starts no upload and posts no event, so the page gets no
            // callback.
            if (list.size() > 0) {
                List<String> paths = new ArrayList<>();
                for (FileEntity item : list) {
                    paths.add(item.getPath());
                }
                // Upload errors return through UploadResultCallback, which reaches the runnable
                // through this object.
                UploadHelper.upload(runnable.type, jsUploadOptions, paths, runnable.jsCallbackName, WebAppInterface.getEventTag(runnable.webAppInterface), new UploadResultCallback(this));
            }
        }
    }
