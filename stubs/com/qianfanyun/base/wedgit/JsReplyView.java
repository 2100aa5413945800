// Stand-in for the maker's com.qianfanyun.base.wedgit.JsReplyView (the reply box over a thread page; the maker's rich editor cannot be had, so it is a plain text box).
package com.qianfanyun.base.wedgit;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.util.DefaultBus;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;

import java.util.Map;

import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;
import webview.IWebview;

/**
 * Shows the reply box for a thread (or a reply in it) as config describes, sends the reply to the
 * server, and tells the page (config.callBackName) when it went through.
 */
public class JsReplyView {
    public AlertDialog dialog;

    public void showReplyView(FragmentManager fragmentManager, final ReplyConfig config, final IWebview webview, boolean isPost,
                              int commentId, final int fid, final int tid, final String replyIds, String authorId,
                              String placeholder, String replyTypeText, Map<String, String> extParams, boolean showAnonymous,
                              PaiPublishZhuanFaEntity retweet) {
        open(webview.getIView().getContext(), config, webview, fid, tid, replyIds);
    }

    /** The reply box as the video feed opens it (webConfig: the reply page's settings, VideoUtils2.getConfig). */
    public void show(FragmentManager fragmentManager, ReplyConfig config, String webConfig, boolean isPost, int commentId,
                     int fid, int tid, String replyIds, String authorId, String placeholder, String content, Map<String, String> extParams) {
        open(com.wangjing.utilslibrary.ActivityStackUtils.getTopActivity(), config, null, fid, tid, replyIds);
    }

    public interface OnReplyListener {
        void onReply(com.pelmevex.app146337.entity.pai.newpai.PaiReplyCallBackEntity entity);
    }

    public OnReplyListener onReplyListener;

    public void setOnReplyListener(OnReplyListener listener) {
        this.onReplyListener = listener;
    }

    private void open(final Context context, final ReplyConfig config, final IWebview webview, final int fid, final int tid, final String replyIds) {
        final EditText input = new EditText(context);
        input.setHint(config.contentPlaceholder);
        String title = (config.page_title_pre == null ? "" : config.page_title_pre) + (config.page_title_after == null ? "" : config.page_title_after);
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", (d, which) -> {
                    final String content = input.getText().toString();
                    if (config.content == 1 && TextUtils.isEmpty(content.trim())) {
                        Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ApiClient.getInstance().create(ForumService.class).replyThread(tid, fid, replyIds, content, config.hideUser == 1 ? 1 : 0)
                            .enqueue(new HttpCallback<BaseEntity<Void>>() {
                                @Override
                                public void onSuc(BaseEntity<Void> response) {
                                    Toast.makeText(context, "回复成功", Toast.LENGTH_SHORT).show();
                                    DefaultBus.INSTANCE.post(new ForumReplySuccessEvent("" + tid, JSON.toJSONString(content),
                                            config.page_title_after, "", replyIds));
                                    if (onReplyListener != null) {
                                        onReplyListener.onReply(new com.pelmevex.app146337.entity.pai.newpai.PaiReplyCallBackEntity());
                                    }
                                    if (webview != null && !TextUtils.isEmpty(config.callBackName)) {
                                        webview.loadUrl("javascript:" + config.callBackName + "()");
                                    }
                                }

                                @Override
                                public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
                                    Toast.makeText(context, "回复失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onOtherRet(BaseEntity<Void> response, int ret) {
                                    Toast.makeText(context, response == null || response.getText() == null ? "回复失败" : response.getText(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onAfter() {
                                }
                            });
                })
                .show();
    }
}
