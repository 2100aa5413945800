// Stand-in for the maker's com.qianfanyun.base.wedgit.VideoCommentView: the bottom sheet where a comment on a video (or a reply to a comment) is written and sent.
package com.qianfanyun.base.wedgit;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.apiservice.VideoApiService;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app146337.entity.pai.newpai.PaiReplyCallBackEntity;

import callback.HttpCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.ApiClient;
import retrofit2.Call;

/**
 * Sends the text to the server (VideoApiService.reply) and hands the server's answer to the reply
 * callback, then closes.
 */
public class VideoCommentView extends DialogFragment {
    private int commentType;
    private int sideId;
    private int replyId;
    private String replyUsername;
    private String hint;
    private Function1<PaiReplyCallBackEntity, Unit> replyCallback;
    public EditText editText;
    public Button sendButton;

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setReplyCallback(Function1<PaiReplyCallBackEntity, Unit> replyCallback) {
        this.replyCallback = replyCallback;
    }

    /**
     * sideId: the video; replyId: the comment answered (0: the video); replyUsername: shown as
     * "回复 name"; hint: the placeholder when there is no name to answer.
     */
    public void show(FragmentManager manager, int sideId, int replyId, String replyUsername, String hint, boolean anonymous, int anonymousType) {
        this.sideId = sideId;
        this.replyId = replyId;
        this.replyUsername = replyUsername;
        this.hint = hint;
        show(manager, "VideoCommentView");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        editText = new EditText(requireContext());
        editText.setHint(!TextUtils.isEmpty(replyUsername) ? "回复 " + replyUsername : (TextUtils.isEmpty(hint) ? "说点什么吧" : hint));
        layout.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(requireContext());
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> send());
        layout.addView(sendButton);
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private void send() {
        String content = editText.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(requireContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        sendButton.setEnabled(false);
        ApiClient.getInstance().create(VideoApiService.class).reply(sideId, replyId, content, commentType)
                .enqueue(new HttpCallback<BaseEntity<PaiReplyCallBackEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiReplyCallBackEntity> response) {
                        if (replyCallback != null && response.getData() != null) {
                            replyCallback.invoke(response.getData());
                        }
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> response, int ret) {
                    }

                    @Override
                    public void onAfter() {
                        if (sendButton != null) sendButton.setEnabled(true);
                    }
                });
    }
}
