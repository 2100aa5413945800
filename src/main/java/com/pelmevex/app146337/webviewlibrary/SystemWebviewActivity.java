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
