/*
 * On open, posts the page data to the preview service and loads the returned share_url into a
 * WebView created here and added to web_layout. The progress bar is hidden when a page finishes or
 * the request fails. Tapping complete builds a ForumUploadTask, starts publishing, opens the board
 * screen, and closes both this screen and NewForumPublishActivity. The preview result is read only
 * there, to set whether payment is needed, so completing before it arrives leaves that flag false.
 * Cancel just closes.
 */
package com.pelmevex.app146337.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.ForumPlateActivity;
import com.pelmevex.app146337.newforum.entity.ForumPreviewResultData;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.StringUtils;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import upload.ForumUploadTask;

/**
 * The older editor's preview: the server renders the post (forum/preview) and its page shows here.
 * Complete publishes it through the upload queue (paid first when the preview names an order) and
 * opens its board; cancel goes back to the editor.
 */
public class ForumPreviewActivity extends BaseActivity {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.web_layout)
    FrameLayout web_layout;
    /**
     * Created in code rather than in the layout, which is why onDestroy removes and destroys it.
     */
    WebView webView;
    private PublishForumPageData pageData;
    /**
     * Null until the preview call succeeds.
     */
    private ForumPreviewResultData result;

    public static void navToActivity(Context context, PublishForumPageData pageData) {
        context.startActivity(new Intent(context, ForumPreviewActivity.class).putExtra("pageData", pageData));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_preview);
        ButterKnife.bind(this);
        pageData = (PublishForumPageData) getIntent().getSerializableExtra("pageData");
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressbar.setVisibility(View.GONE);
            }
        });
        web_layout.addView(webView);
        ApiClient.getInstance().create(ForumService.class).previewForum(pageData).enqueue(new Callback<BaseEntity<ForumPreviewResultData>>() {
            @Override
            public void onResponse(Call<BaseEntity<ForumPreviewResultData>> call, Response<BaseEntity<ForumPreviewResultData>> response) {
                // A missing body, a nonzero ret or missing data all count as failure. The server's
                // text is shown when a body exists; otherwise a generic "preview failed" is shown.
                if (response.body() == null || response.body().getRet() != 0 || response.body().getData() == null) {
                    progressbar.setVisibility(View.GONE);
                    showToast(response.body() == null ? "预览失败" : response.body().getText());
                    return;
                }
                result = response.body().getData();
                // The result is kept for the complete button, which reads its order_id.
                webView.loadUrl(result.share_url);
            }

            @Override
            public void onFailure(Call<BaseEntity<ForumPreviewResultData>> call, Throwable t) {
                progressbar.setVisibility(View.GONE);
                showToast("预览失败");
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_complete})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cancel) {
            finish();
        } else if (view.getId() == R.id.tv_complete) {
            // The id is a fixed prefix followed by the current time in milliseconds.
            ForumUploadTask task = new ForumUploadTask("旧版发帖任务Id" + System.currentTimeMillis());
            // needPay is false for a missing result, an empty order_id or "0"; for example,
            // order_id "1234" sets it true.
            task.setNeedPay(result != null && !StringUtils.isEmpty(result.order_id) && !"0".equals(result.order_id));
            task.startPublish(true, -1L, pageData);
            Intent intent = new Intent(mContext, ForumPlateActivity.class);
            // Concatenating with "" turns the values into strings, giving "null" for a null field.
            intent.putExtra("fid", pageData.target_fid + "");
            intent.putExtra("FNAME", pageData.forum_name + "");
            startActivity(intent);
            // Closes the editor as well, so backing out of the board does not return to it.
            ActivityStackUtils.finishActivity(NewForumPublishActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Detached from its parent before being destroyed.
        if (webView != null) {
            web_layout.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }
}
