package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.qianfanyun.base.util.SaveImageUtils;

/**
 * Shows a picture full screen (a long press on an image in a thread, the matchmaker's QR code); a tap
 * closes it, a long press saves the picture.
 */
public class LoadingDialog extends Dialog {
    private final ImageView imageView;
    private String tid;
    private String title;
    private String url;

    public LoadingDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SaveImageUtils.saveImage(url, new SaveImageUtils.SaveImageListenerCallBack() {
                    @Override
                    public void onSuccess(String imagePath) {
                        Toast.makeText(getContext(), "图片保存成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
                return true;
            }
        });
        setContentView(imageView);
    }

    /** The thread the pictures belong to (kept for saving or sharing a picture). */
    public void setPostInfo(String tid, String title, int position) {
        this.tid = tid;
        this.title = title;
    }

    public void showImage(String url) {
        this.url = url;
        Glide.with(getContext()).load(url).into(imageView);
        show();
    }
}
