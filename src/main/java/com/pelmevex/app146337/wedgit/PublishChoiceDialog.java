/*
 * A Dialog showing the dialog_publish_choice layout; the caller supplies one click listener for
 * the tv_video view and one for tv_pic.
 */
package com.pelmevex.app146337.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelmevex.app146337.R;

/**
 * Asks what to publish: a video, or pictures and text.
 */
public class PublishChoiceDialog extends Dialog {

    public PublishChoiceDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_publish_choice);
    }

    public void setClickListeners(View.OnClickListener videoListener, View.OnClickListener picListener) {
        // Works only because the constructor has already set the content view that findViewById
        // searches. These listeners replace any earlier ones and do not dismiss the dialog
        // themselves.
        findViewById(R.id.tv_video).setOnClickListener(videoListener);
        findViewById(R.id.tv_pic).setOnClickListener(picListener);
    }
}
