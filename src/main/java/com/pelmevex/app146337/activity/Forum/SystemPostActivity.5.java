package com.pelmevex.app146337.activity.Forum;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.js.WapAppInterface;
import com.pelmevex.app146337.js.WebAppInterface;
import com.pelmevex.app146337.js.system.SystemCookieUtil;
import com.pelmevex.app146337.util.TextSizeUtil;
import com.pelmevex.app146337.webviewlibrary.SystemPermissionRequest;
import com.pelmevex.app146337.webviewlibrary.VideoUtils2;
import com.pelmevex.app146337.webviewlibrary.X5PermissionRequest;
import com.pelmevex.app146337.wedgit.dialog.LoadingDialog;
import com.pelmevex.app146337.wedgit.dialog.ActionDialog;
import com.pelmevex.app146337.weboffonline.WebOfflineLoader;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.NetworkUtils;
import com.qianfanyun.base.util.WebviewSetupUtil;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.ShareDialog;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResourceConfigUtils;
import com.wangjing.utilslibrary.DensityUtil;

import config.AppState;
import config.PathConstants;

import helper.PostHelper;

import popup.PopupManager;

import systemclient.FileChooserListener;
import systemclient.RequestInterceptor;
import systemclient.UrlLoadingListener;
import systemclient.WebCallback;

import video.FullScreenConfig;

import webtype.WebviewTypeUtil;

import webview.OnScrollChangedListener;
import webview.WebviewAdapter;
import webview.WebviewBuilder;

import x5client.X5FileChooserListener;
import x5client.X5RequestInterceptor;
import x5client.X5UrlLoadingListener;
import x5client.X5WebCallback;

public class SystemPostActivity extends BaseActivity {

    public String currentUrl;

    public ReplyConfig replyConfig;

    public WxParams wxParams;

    public int userId;

    public String postIdText;

    public String shareUrl;

    public String pageTitle;

    public String shareTitle;

    public String shareContent;

    public PostHelper helper;

    public ShareDialog shareDialog;

    public ShareEntity shareEntity;

    public String replyDraft;

    public ActionDialog actionDialog;

    public WebviewAdapter webViewAdapter;

    public ProgressDialog progressDialog;

    // 视图组件
    public ViewStub webViewStub;

    public String shareImageUrl;

    public WebView webView;

    @BindView(R.id.fl_all)
    FrameLayout fl_all;

    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;

    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;

    public ImageView likeImageView;

    @BindView(R.id.icon_share)
    RelativeLayout icon_share;

    public FrameLayout webContainer;

    // JavaScript接口
    public WapAppInterface wapInterface;

    public FullScreenConfig fullScreenConfig;

    public LoadingDialog loadingDialog;

    public String forumName;

    public String authorName;

    public String replyHint;

    public View fullscreenView;

    public int pageIndex;

    public int maxPage;

    public int scrollOffset;

    public int forumId;

    public int position;

    public String baseUrl;

    public int replyType;

    public String replyTypeText;

    public int likeCount;

    public boolean allowShare;

    public String postId = null;

    public String fid = "0";

    public boolean hasPreload = false;

    public int currentPage = 0;

    public int errorCount = 0;

    public boolean hasPermission = false;

    public boolean firstResume = true;

    public String draftText = "";

    public boolean isLoading = false;

    public int replyCount = 0;

    public int sortType = 2;

    public int floorIndex = 0;

    public int pageNum = 1;

    public int totalPage = 1;

    public Handler handler = new Handler();

    public long lastClickTime = 0L;

    public int customViewStatus = 0;

    public boolean isFinishing = false;

    public boolean isLiked = false;

    public boolean shareEnabled = true;

    public boolean followInProgress = false;

    public boolean isCollecting = false;


    /**
     * 初始化WebView
     */
    private void initWebview() {
        webContainer.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer.setVisibility(View.VISIBLE);
        getIWebview().setAcceptThirdPartyCookies(true);
        // 同步Cookie
        SystemCookieUtil.syncBBSCookie(this, "." + ResourceConfigUtils.getString(R.string.site_domain));

        // 生成UA
        String ua = getIWebview().getUserAgentString()
                + "; " + PathConstants.userAgentTag;

        // 初始化JS接口
        wapInterface = new WapAppInterface(this, getIWebview(), baseUrl);
        //判断是否使用x5
        if (WebviewTypeUtil.isX5(getIWebview())) {
            WebviewSetupUtil.initX5WebView(getIWebview().getX5WebView());
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                // X5 内核的视频播放参数
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }

            //x5
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebuggable(AppState.isDebug())
                    .setUserAgent(ua)
                    .setNetworkAvailable(NetworkUtils.isConnected())
                    .setUrl(baseUrl)
                    .setCacheMode(getCacheMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setTextZoom(TextSizeUtil.getTextZoom())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, postId, 0, DensityUtil.dp2px(mContext, 50)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, postId, 0, DensityUtil.dp2px(mContext, 50)), "QFH5")
                    .addJavascriptInterface(wapInterface, "QFNewPost")
                    .setOnScrollChangedListener(new OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            if (scrollY <= 1) {
                                SystemPostActivity.setLoadingState(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setLoadingState(SystemPostActivity.this, false);
                            }
                            PopupManager.getInstance().dismiss();
                        }
                    }).
                            setX5FileChooserListener(new X5FileChooserListener() {
                                @Override
                                public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                                    return SystemPostActivity.handleFileChooserX5(SystemPostActivity.this, filePathCallback, fileChooserParams);
                                }
                            })
                    .setX5UrlLoadingListener(new X5UrlLoadingListener() {
                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                            return SystemPostActivity.handleUrlOverride(SystemPostActivity.this, url);
                        }


                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest) {
                            return SystemPostActivity.handleUrlRequest(SystemPostActivity.this, webResourceRequest);
                        }
                    }).setX5WebCallback(new X5WebCallback() {
                        @Override
                        public void onHideCustomView() {
                            LogUtil.e("Debug", "onHideCustomView");
                            if (SystemPostActivity.getX5CustomViewCallback(SystemPostActivity.this) != null) {
                                SystemPostActivity.getX5CustomViewCallback(SystemPostActivity.this).onCustomViewHidden();
                                SystemPostActivity.setX5CustomViewCallback(SystemPostActivity.this, null);
                            }
                            fl_all.setVisibility(View.VISIBLE);
                            frameFullVideoContent.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }

                        @Override
                        public void onJsAlert(String url, String message, JsResult result) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getPostContext2(SystemPostActivity.this))
                                    .setTitle("提示")
                                    .setMessage(message)
                                    // 自定义按键设置
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.cancel();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                            SystemPostActivity.notifyPageFinished(SystemPostActivity.this);
                        }

                        @Override
                        public void onPageStarted(String s, Bitmap bitmap) {
                            super.onPageStarted(s, bitmap);
                            try {
                                SystemPostActivity.setShareOpen(SystemPostActivity.this, false);
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }


                        @Override
                        public void onPermissionRequest(PermissionRequest permissionRequest) {
                            VideoUtils2.handlePermissionRequest(SystemPostActivity.getX5PermissionContext(SystemPostActivity.this), new X5PermissionRequest(permissionRequest));
                        }


                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            SystemPostActivity.setProgress(SystemPostActivity.this, newProgress);
                        }

                        @Override
                        public void onReceivedSslError(SslErrorHandler handler, SslError error) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getForumContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.proceed();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                        @Override
                        public void onReceivedTitle(String s) {
                            super.onReceivedTitle(s);

                        }

                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                            LogUtil.e("Debug", "onShowCustomViewX5");

                            SystemPostActivity.setX5CustomViewCallback(SystemPostActivity.this, customViewCallback);

                            frameFullVideoContent.removeAllViews();
                            // 添加全屏视图
                            frameFullVideoContent.addView(view, 0);
                            frame_full_video.setVisibility(View.VISIBLE);
                            fl_all.setVisibility(View.GONE);


                        }
                    }).
                            setX5RequestInterceptor(new X5RequestInterceptor() {
                                @Override
                                public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LogUtil.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                            String url = "" + request.getUrl().toString();
                                            SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, url);
                                        }
                                    });
                                    return WebOfflineLoader.INSTANCE.interceptX5Request(request);
                                }

                                @Override
                                public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, String s) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });
                                    return null;
                                }
                            }));
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtil.log("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }

                }
            });
        } else {
            WebviewSetupUtil.initWebView(getIWebview().getWebView());
            //默认
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebuggable(AppState.isDebug())
                    .setUserAgent(ua)
                    .setNetworkAvailable(NetworkUtils.isConnected())
                    .setUrl(baseUrl)
                    .setCacheMode(getCacheMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setTextZoom(TextSizeUtil.getTextZoom())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, postId, 0, DensityUtil.dp2px(mContext, 50)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, postId, 0, DensityUtil.dp2px(mContext, 50)), "QFH5")
                    .addJavascriptInterface(wapInterface, "QFNewPost")
                    .setOnScrollChangedListener(new OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            if (scrollY <= 1) {
                                SystemPostActivity.setLoadingState(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setLoadingState(SystemPostActivity.this, false);
                            }
                            PopupManager.getInstance().dismiss();
                        }
                    }).
                            setFileChooserListener(new FileChooserListener() {
                                @Override
                                public boolean onShowFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                                    return SystemPostActivity.handleFileChooser(SystemPostActivity.this, filePathCallback, fileChooserParams);
                                }
                            })
                    .setUrlLoadingListener(new UrlLoadingListener() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            return SystemPostActivity.handleUrlOverride(SystemPostActivity.this, url);
                        }


                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, android.webkit.WebResourceRequest request) {
                            return SystemPostActivity.overrideUrlLoading(SystemPostActivity.this, request);
                        }
                    }).setWebCallback(new WebCallback() {
                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                            LogUtil.e("Debug", "onHideCustomView");
                            SystemPostActivity.invokeHideFullscreenVideo(SystemPostActivity.this);
                        }

                        @Override
                        public void onJsAlert(String url, String message, android.webkit.JsResult result) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getAlertContext(SystemPostActivity.this))
                                    .setTitle("提示")
                                    .setMessage(message)
                                    // 自定义按键设置
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.cancel();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                            SystemPostActivity.notifyPageFinished(SystemPostActivity.this);
                        }

                        @Override
                        public void onPageStarted(String s, Bitmap bitmap) {
                            super.onPageStarted(s, bitmap);
                            try {
                                SystemPostActivity.setShareOpen(SystemPostActivity.this, false);
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }


                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest permissionRequest) {
                            VideoUtils2.handlePermissionRequest(SystemPostActivity.getPermissionContext(SystemPostActivity.this), new SystemPermissionRequest(permissionRequest));
                        }


                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            SystemPostActivity.setProgress(SystemPostActivity.this, newProgress);
                        }

                        @Override
                        public void onReceivedSslError(android.webkit.SslErrorHandler handler, android.net.http.SslError error) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getLikeContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.proceed();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }


                        @Override
                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
                            super.onShowCustomView(view, customViewCallback);
                            LogUtil.e("Debug", "onShowCustomView");
                            SystemPostActivity.setCustomViewCallback(SystemPostActivity.this, customViewCallback);
                            //全屏播放的处理
                            SystemPostActivity.handleCollectClick(SystemPostActivity.this, view);
                        }
                    }).
                            setRequestInterceptor(new RequestInterceptor() {

                                @Override
                                public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, android.webkit.WebResourceRequest request) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String url = "" + request.getUrl().toString();
                                            SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, url);
                                        }
                                    });
                                    return WebOfflineLoader.INSTANCE.interceptRequest(request);
                                }

                                @Override
                                public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });
                                    return null;
                                }
                            }));
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    LogUtil.log("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }
        //长按
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (WebviewTypeUtil.isX5(SystemPostActivity.getWebview(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult hitTestResult = SystemPostActivity.getWebview(SystemPostActivity.this).getHitTestResult2X5();
                    LogUtil.log("长按事件触发,type=====>" + hitTestResult.getType() + "extra=====>" + hitTestResult.getExtra());

                    if (hitTestResult.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        SystemPostActivity.getLoadingDialog(SystemPostActivity.this).setPostInfo("" + SystemPostActivity.getPostIdValue(SystemPostActivity.this), "" + SystemPostActivity.getPostUrlParam(SystemPostActivity.this), 0);

                        SystemPostActivity.getLoadingDialog(SystemPostActivity.this).showImage(hitTestResult.getExtra());
                    }


                } else {
                    WebView.HitTestResult hitTestResult = SystemPostActivity.getWebview(SystemPostActivity.this).getHitTestResult2();

                    LogUtil.log("长按事件触发,type=====>" + hitTestResult.getType() + "extra=====>" + hitTestResult.getExtra());

                    if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        SystemPostActivity.getLoadingDialog(SystemPostActivity.this).setPostInfo("" + SystemPostActivity.getPostIdValue(SystemPostActivity.this), "" + SystemPostActivity.getPostUrlParam(SystemPostActivity.this), 0);

                        SystemPostActivity.getLoadingDialog(SystemPostActivity.this).showImage(hitTestResult.getExtra());
                    }
                }
                return false;
            }
        });

        getIWebview().getIView().setDrawingCacheEnabled(true);

        checkSettingsAndLoad();
    }

    public static void setLastClickTime(SystemPostActivity activity, long lastClickTime) {
        activity.lastClickTime = lastClickTime;
    }

    public static void invokeInitWebview(SystemPostActivity activity) {
        activity.initWebview();
    }

    public static Context getActivityContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getShareUrl(SystemPostActivity activity) {
        return activity.shareUrl;
    }

    public static void setHasPreload(SystemPostActivity activity, boolean value) {
        activity.hasPreload = value;
    }

    public static void invokeLoadPost(SystemPostActivity activity) {
        activity.loadPost();
    }

    public static Context getShareContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getReplyType(SystemPostActivity activity) {
        return activity.replyType;
    }

    public static void setLoading(SystemPostActivity activity, boolean value) {
        activity.isLoading = value;
    }

    public static void invokeReloadPost(SystemPostActivity activity) {
        activity.reloadPost();
    }

    public static Context getDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getCustomViewStatus(SystemPostActivity activity) {
        return activity.customViewStatus;
    }

    public static void setAllowShare(SystemPostActivity activity, boolean allowShare) {
        activity.allowShare = allowShare;
    }

    public static void invokeUpdateReplyCount(SystemPostActivity activity, int first, int second) {
        activity.updateReplyCount(first, second);
    }

    public static Context getToastContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static ReplyConfig getReplyConfig(SystemPostActivity activity) {
        return activity.replyConfig;
    }

    public static void setMaxPage(SystemPostActivity activity, int value) {
        activity.maxPage = value;
    }

    public static void invokeOpenUrl(SystemPostActivity activity, String url) {
        activity.openUrl(url);
    }

    public static Context getReplyContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static ProgressDialog getProgressDialog(SystemPostActivity activity) {
        return activity.progressDialog;
    }

    public static void setPageIndex(SystemPostActivity activity, int value) {
        activity.pageIndex = value;
    }

    public static void invokeShowPostMenu(SystemPostActivity activity) {
        activity.showPostMenu();
    }

    public static Context getImageContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getPostIdText(SystemPostActivity activity) {
        return activity.postIdText;
    }

    public static void setReplyCount(SystemPostActivity activity, int value) {
        activity.replyCount = value;
    }

    public static void invokeHideFullscreenVideo(SystemPostActivity activity) {
        activity.hideFullscreenVideo();
    }

    public static Context getPermissionContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getPosition(SystemPostActivity activity) {
        return activity.position;
    }

    public static void setFinishing(SystemPostActivity activity, boolean value) {
        activity.isFinishing = value;
    }

    public static void invokeHandleParams(SystemPostActivity activity, Params params) {
        activity.handleParams(params);
    }

    public static Context getLoginContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static long getLastClickTime(SystemPostActivity activity) {
        return activity.lastClickTime;
    }

}
