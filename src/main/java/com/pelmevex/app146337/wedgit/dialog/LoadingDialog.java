package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Shows a picture of a thread full screen (a long press on an image in the page); a tap closes it. */
public class LoadingDialog extends Dialog {
    private final ImageView imageView;
    private String tid;
    private String title;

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
        setContentView(imageView);
    }

    /** The thread the pictures belong to (kept for saving or sharing a picture). */
    public void setPostInfo(String tid, String title, int position) {
        this.tid = tid;
        this.title = title;
    }

    public void showImage(String url) {
        Glide.with(getContext()).load(url).into(imageView);
        show();
    }
}
