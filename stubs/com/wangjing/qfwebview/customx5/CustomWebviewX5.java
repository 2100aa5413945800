// Stand-in for the maker's com.wangjing.qfwebview.customx5.CustomWebviewX5 (its X5-engine web view behind IWebview; with no X5 core it shows pages in the system web view, as X5 does).
package com.wangjing.qfwebview.customx5;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.wangjing.qfwebview.custom.CustomWebview;

import java.util.Map;

import systemclient.RequestInterceptor;
import systemclient.UrlLoadingListener;
import systemclient.WebCallback;
import webview.IWebview;
import webview.WebviewBuilder;

public class CustomWebviewX5 extends WebView implements IWebview {
    public CustomWebviewX5(Context context) {
        super(context);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public android.webkit.WebView getWebView() {
        return null;
    }

    @Override
    public WebView getX5WebView() {
        return this;
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(getSystemWebView(), accept);
    }

    @Override
    public String getUserAgentString() {
        return getSystemWebView().getSettings().getUserAgentString();
    }

    @Override
    public void loadUrl(String url) {
        getSystemWebView().loadUrl(url);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        getSystemWebView().loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void scrollTo(int x, int y) {
        getSystemWebView().scrollTo(x, y);
    }

    @Override
    public android.webkit.WebView.HitTestResult getHitTestResult2() {
        return getSystemWebView().getHitTestResult();
    }

    @Override
    public HitTestResult getHitTestResult2X5() {
        return getHitTestResult();
    }

    /** Applies the builder to the web view that shows the pages, sending its events to the builder's X5 listeners. */
    @Override
    public void setWebviewBuilderWithBuild(final WebviewBuilder x5) {
        final WebView self = this;
        WebviewBuilder system = new WebviewBuilder()
                .setDebuggable(x5.debuggable).setUserAgent(x5.userAgent).setNetworkAvailable(x5.networkAvailable)
                .setUrl(x5.url).setCacheMode(x5.cacheMode).setJavaScriptEnabled(x5.javaScriptEnabled)
                .setDomStorageEnabled(x5.domStorageEnabled).setTextZoom(x5.textZoom);
        for (Map.Entry<String, Object> e : x5.javascriptInterfaces.entrySet()) {
            system.addJavascriptInterface(e.getValue(), e.getKey());
        }
        setTag(x5.url);
        if (x5.x5UrlLoadingListener != null) {
            system.setUrlLoadingListener(new UrlLoadingListener() {
                @Override
                public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                    return x5.x5UrlLoadingListener.shouldOverrideUrlLoading(self, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
                    return x5.x5UrlLoadingListener.shouldOverrideUrlLoading(self, request(request));
                }
            });
        }
        if (x5.x5RequestInterceptor != null) {
            system.setRequestInterceptor(new RequestInterceptor() {
                @Override
                public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
                    return response(x5.x5RequestInterceptor.shouldInterceptRequest(self, request(request)));
                }

                @Override
                public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, String url) {
                    return response(x5.x5RequestInterceptor.shouldInterceptRequest(self, url));
                }
            });
        }
        if (x5.x5FileChooserListener != null) {
            system.setFileChooserListener(new systemclient.FileChooserListener() {
                @Override
                public boolean onShowFileChooser(final android.webkit.ValueCallback<Uri[]> callback, final android.webkit.WebChromeClient.FileChooserParams params) {
                    return x5.x5FileChooserListener.onShowFileChooser(new com.tencent.smtt.sdk.ValueCallback<Uri[]>() {
                        @Override
                        public void onReceiveValue(Uri[] value) {
                            callback.onReceiveValue(value);
                        }
                    }, new com.tencent.smtt.sdk.WebChromeClient.FileChooserParams() {
                        @Override
                        public String[] getAcceptTypes() {
                            return params.getAcceptTypes();
                        }

                        @Override
                        public int getMode() {
                            return params.getMode();
                        }
                    });
                }
            });
        }
        if (x5.x5WebCallback != null) {
            system.setWebCallback(new WebCallback() {
                @Override
                public void onPageStarted(String url, Bitmap favicon) {
                    x5.x5WebCallback.onPageStarted(url, favicon);
                }

                @Override
                public void onPageFinished(String url) {
                    x5.x5WebCallback.onPageFinished(url);
                }

                @Override
                public void onProgressChanged(int newProgress) {
                    x5.x5WebCallback.onProgressChanged(newProgress);
                }

                @Override
                public void onReceivedTitle(String title) {
                    x5.x5WebCallback.onReceivedTitle(title);
                }

                @Override
                public void onJsAlert(String url, String message, final android.webkit.JsResult result) {
                    x5.x5WebCallback.onJsAlert(url, message, new JsResult() {
                        @Override
                        public void cancel() {
                            result.cancel();
                        }

                        @Override
                        public void confirm() {
                            result.confirm();
                        }
                    });
                }

                @Override
                public void onReceivedSslError(final android.webkit.SslErrorHandler handler, final android.net.http.SslError error) {
                    x5.x5WebCallback.onReceivedSslError(new SslErrorHandler() {
                        @Override
                        public void proceed() {
                            handler.proceed();
                        }

                        @Override
                        public void cancel() {
                            handler.cancel();
                        }
                    }, new SslError() {
                        @Override
                        public int getPrimaryError() {
                            return error.getPrimaryError();
                        }

                        @Override
                        public String getUrl() {
                            return error.getUrl();
                        }
                    });
                }

                @Override
                public void onPermissionRequest(final android.webkit.PermissionRequest request) {
                    x5.x5WebCallback.onPermissionRequest(new PermissionRequest() {
                        @Override
                        public Uri getOrigin() {
                            return request.getOrigin();
                        }

                        @Override
                        public String[] getResources() {
                            return request.getResources();
                        }

                        @Override
                        public void grant(String[] resources) {
                            request.grant(resources);
                        }

                        @Override
                        public void deny() {
                            request.deny();
                        }
                    });
                }

                @Override
                public void onShowCustomView(View view, final android.webkit.WebChromeClient.CustomViewCallback callback) {
                    x5.x5WebCallback.onShowCustomView(view, new IX5WebChromeClient.CustomViewCallback() {
                        @Override
                        public void onCustomViewHidden() {
                            callback.onCustomViewHidden();
                        }
                    });
                }

                @Override
                public void onHideCustomView() {
                    x5.x5WebCallback.onHideCustomView();
                }
            });
        }
        CustomWebview.apply(getSystemWebView(), system);
        if (x5.onScrollChangedListener != null) {
            getSystemWebView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    x5.onScrollChangedListener.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
                }
            });
        }
    }

    private static WebResourceRequest request(final android.webkit.WebResourceRequest request) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return request.getUrl();
            }

            @Override
            public boolean isForMainFrame() {
                return request.isForMainFrame();
            }

            @Override
            public String getMethod() {
                return request.getMethod();
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return request.getRequestHeaders();
            }
        };
    }

    private static android.webkit.WebResourceResponse response(com.tencent.smtt.export.external.interfaces.WebResourceResponse response) {
        return response == null ? null : new android.webkit.WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
    }

    @Override
    public int getScrollY2() {
        return getSystemWebView().getScrollY();
    }
}
