package com.pelmevex.app146337.newforum.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.base.retrofit.HostManager;

/**
 * The post body's editor: the site's editor page (edit_url) in a WebView. The page calls back
 * through the "RichEditor" JavaScript object when its text changes; the app calls the page's RE.*
 * functions to set the HTML and insert images and videos.
 */
public class RichEditor extends WebView {

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    public interface OnScrollChangeCallBack {
        void onScroll(int scrollY);
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);

        void onTextNumber(int number);

        void onTextChangeWithoutHtml(String text);
    }

    private AfterInitialLoadListener loadListener;
    private OnScrollChangeCallBack scrollChangeCallBack;
    private OnTextChangeListener textChangeListener;
    private String contents = "";
    private boolean isReady;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "RichEditor");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                isReady = true;
                if (loadListener != null) loadListener.onAfterInitialLoad(true);
            }
        });
    }

    public void setOnInitialLoadListener(AfterInitialLoadListener listener) {
        loadListener = listener;
    }

    public void setScrollChangeCallBack(OnScrollChangeCallBack callBack) {
        scrollChangeCallBack = callBack;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public boolean isReady() {
        return isReady;
    }

    /** url: the editor page; a path without a scheme is on the site's host. */
    public void loadEditUrl(String url) {
        isReady = false;
        loadUrl(url == null || url.contains(":") ? url : HostManager.HOST + url);
    }

    public void setHtml(String html) {
        contents = html == null ? "" : html;
        exec("RE.setHtml(" + JSON.toJSONString(contents) + ");");
    }

    /** The body's HTML as the page last reported it. */
    public String getText() {
        return contents;
    }

    /** json: an array of {w, h, host, name} images. */
    public void insertAllImages(String json) {
        exec("RE.insertAllImages(" + json + ");");
    }

    /** json: one {w, h, host, name, poster} video. */
    public void insertVideo(String json) {
        exec("RE.insertVideo(" + json + ");");
    }

    public void exec(String js) {
        evaluateJavascript(js, null);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeCallBack != null) scrollChangeCallBack.onScroll(t);
    }

    /** What the editor page calls (on a page thread; handed to the main thread). */
    private class Bridge {
        @JavascriptInterface
        public void onTextChange(final String html, final String text, final int number) {
            post(new Runnable() {
                @Override
                public void run() {
                    contents = html == null ? "" : html;
                    if (textChangeListener != null) {
                        textChangeListener.onTextChange(contents);
                        textChangeListener.onTextNumber(number);
                        textChangeListener.onTextChangeWithoutHtml(text == null ? "" : text);
                    }
                }
            });
        }
    }
}
