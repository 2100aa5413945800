package com.pelmevex.app146337.webviewlibrary;

import android.os.Bundle;
import android.webkit.WebView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/** The app's web page screen: loads the "url" extra. */
public class SystemWebviewActivity extends BaseActivity {
    public WebView webView;
    /** The address shown (the "url" extra). */
    public String url;

    public static void jump(android.content.Context context, String url) {
        context.startActivity(new android.content.Intent(context, SystemWebviewActivity.class).putExtra("url", url));
    }

    /** Opens url; the title and the page options (share, bar and the like) are the maker's web view's, which this screen has not. */
    public static void jump(android.content.Context context, String url, String title, boolean a, boolean b, boolean c, int d, boolean e, String f) {
        jump(context, url);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_webview);
        webView = findViewById(R.id.webview);
        url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void setAppTheme() {
    }
}
