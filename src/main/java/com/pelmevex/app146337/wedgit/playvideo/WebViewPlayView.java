package com.pelmevex.app146337.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qianfanyun.base.business.newforum.GetDataListener;

/**
 * The web player area of a video, as the video detail header lays it out: a web page that plays
 * the video, with a share button once the screen has a share record.
 */
public class WebViewPlayView extends FrameLayout {
    public WebViewPlayView(Context context) {
        super(context);
    }

    public WebViewPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WebView webView;
    public ImageView shareView;

    /** Loads the page that plays the video. */
    public void setData(String url) {
        if (webView == null) {
            webView = new WebView(getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            addView(webView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        webView.loadUrl(url);
    }

    public void setShareIconVisiable(final GetDataListener listener) {
        if (shareView == null) {
            shareView = new ImageView(getContext());
            shareView.setImageResource(android.R.drawable.ic_menu_share);
            int size = (int) (40 * getResources().getDisplayMetrics().density);
            addView(shareView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }
        shareView.setOnClickListener(v -> listener.getData(null));
    }
}
