/*
 * Fetches one thread's rendered HTML from ForumService.getWebString using the tid extra and shows
 * it in a WebView. A loading view covers the wait. The nested data string of the reply is loaded
 * with a base URL, so relative links and resources in the HTML resolve against the server. A
 * network failure or a non-success return code switches the loading view to its failed state with
 * that code.
 */
package com.pelmevex.app146337.activity.basefunction;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

import java.util.HashMap;

import callback.HttpCallback;
import constants.UrlConstants;
import network.ApiClient;
import retrofit2.Call;

/**
 * A thread in base-function (young) mode (thread links, tid): the thread's page as the server
 * renders it, asked as the thread page asks it (its first page), shown alone, without the thread
 * page's actions.
 */
public class BaseFunctionPostActivity extends BaseActivity {
    public String tid;
    public WebView webView;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_function_post);
        tid = getIntent().getStringExtra("tid");
        webView = findViewById(R.id.webview);
        mLoadingView.showLoadingView();
        // The setting's getIsNew value is reduced to 0 or 1: any nonzero value, such as 2, is sent
        // as 1.
        int isNew = BaseSettingUtils.getInstance().getIsNew() != 0 ? 1 : 0;
        ApiClient.getInstance().create(ForumService.class).getWebString(new HashMap<>(), tid, 1, 0, 0, 2, isNew, "0", 0)
                .enqueue(new HttpCallback<BaseEntity<PostData>>() {
                    @Override
                    public void onSuc(BaseEntity<PostData> response) {
                        mLoadingView.dismissLoadingView();
                        String baseUrl = BaseSettingUtils.getInstance().getWebBaseUrl();
                        // The configured web base URL wins; when it is empty, the API base plus
                        // the v5_0/ path is used instead. Prefixing the data with an empty string
                        // turns a null data string into the text "null" instead of passing null.
                        webView.loadDataWithBaseURL(TextUtils.isEmpty(baseUrl) ? UrlConstants.BASE_URL + "v5_0/" : baseUrl,
                                "" + response.getData().getData(), "text/html", "utf-8", null);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PostData>> call, Throwable t, int httpCode) {
                        mLoadingView.showFailed(true, httpCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PostData> response, int ret) {
                        mLoadingView.showFailed(true, ret);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    @Override
    public void setAppTheme() {
    }
}
