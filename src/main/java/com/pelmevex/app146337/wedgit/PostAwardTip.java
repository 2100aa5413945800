package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The small bubble over a thread's bottom bar ("分享领红包", "点赞有礼"). */
public class PostAwardTip extends AppCompatTextView {
    public PostAwardTip(Context context) {
        super(context);
    }

    public PostAwardTip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
