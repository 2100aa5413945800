/*
 * Answers a web view's file-chooser request from a one-line dialog. A page's chooser hands in its
 * callback through setFileChooserCallback or setX5FileChooserCallback. A tap on the text marks a
 * pick in progress, closes the dialog and starts the picture selector, whose result becomes file
 * URIs; closing without a tap answers null instead. answer is the single exit: it delivers to
 * whichever callbacks are held and then clears both, so each stored callback is answered at most
 * once.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.TextView;

import com.qianfanyun.base.business.photo.PictureSelector;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.util.List;

/**
 * A page's file input: a tap picks pictures (the picture selector) and tells the page the files
 * chosen. Closing the dialog without a choice answers null, which the web view needs before it
 * opens the next chooser.
 */
public class PhotoDialog extends Dialog {
    private android.webkit.ValueCallback<Uri[]> fileChooserCallback;
    private com.tencent.smtt.sdk.ValueCallback<Uri[]> x5FileChooserCallback;
    /**
     * Set before dismiss() so the dismiss listener does not answer null while the selector is
     * open; reset when the selector reports back.
     */
    private boolean picking;

    public PhotoDialog(Context context) {
        super(context);
        TextView text = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText("选择文件");
        setContentView(text);
        text.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                picking = true;
                dismiss();
                PictureSelector.getInstance().setMaxSelectNum(1).start(new PictureSelector.ResultCallback() {
                    @Override
                    public void onResult(List<FileEntity> result) {
                        picking = false;
                        Uri[] uris = null;
                        // A null or empty result answers null, the same as cancelling; otherwise
                        // each picked entity's path becomes a file URI, in selection order.
                        if (result != null && !result.isEmpty()) {
                            uris = new Uri[result.size()];
                            for (int i = 0; i < uris.length; i++) uris[i] = Uri.fromFile(new File(result.get(i).getPath()));
                        }
                        answer(uris);
                    }
                });
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!picking) answer(null);
            }
        });
    }

    public void setFileChooserCallback(android.webkit.ValueCallback<Uri[]> callback, android.webkit.WebChromeClient.FileChooserParams params) {
        // A callback still held from an earlier request is answered null first, so it is released
        // before this one replaces it.
        answer(null);
        fileChooserCallback = callback;
    }

    public void setX5FileChooserCallback(com.tencent.smtt.sdk.ValueCallback<Uri[]> callback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        answer(null);
        x5FileChooserCallback = callback;
    }

    private void answer(Uri[] uris) {
        if (fileChooserCallback != null) fileChooserCallback.onReceiveValue(uris);
        if (x5FileChooserCallback != null) x5FileChooserCallback.onReceiveValue(uris);
        fileChooserCallback = null;
        x5FileChooserCallback = null;
    }
}
