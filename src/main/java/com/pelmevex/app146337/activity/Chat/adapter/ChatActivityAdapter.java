package com.pelmevex.app146337.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Chat.ChatActivity;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfan.qfim.http.download.DownloadListener;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.util.AlbumUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.dialog.videodownload.VideoDownloadListener;
import com.qianfanyun.base.wedgit.dialog.videodownload.VideoDownloader;
import com.qianfanyun.base.wedgit.freecopy.SelectTextHelper;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.video.VideoUtils;

import dialog.DialogUtils;

import imcache.ChatCacheManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import download.MessageDownloader;

import okhttp3.Call;

import annotation.NonNull2;

import constants.PathConstants;

/**
 * 聊天列表的adapter
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String LOG_TAG = "ChatActivityAdapter";
    public final AppCompatActivity activity;
    public MessageActionListener listener = null;
    public List<QfMessage> messages;
    public final LayoutInflater inflater;
    public final String chatId;
    public final ImCore.ImSendMessageStatusListener sendStatusListener;
    public final ClipboardManager clipboardManager;
    public List<QfMessage> messages2 = new ArrayList<>();
    public static final int TYPE_RECEIVED_TEXT = 0;
    public static final int TYPE_SENT_TEXT = 1;
    public static final int TYPE_EXTRA_2 = 2;
    public static final int TYPE_RECEIVED_TEXT_2 = 35;
    public static final int TYPE_RECEIVED_PICTURE_2 = 36;
    public static final int TYPE_EXTRA_14 = 14;
    public static final int TYPE_GROUP_NOTICE = 3;
    public static final int TYPE_RECEIVE_IMAGE = 4;
    public static final int TYPE_RECEIVED_LOCATION = 5;
    public static final int TYPE_KEYWORD_REPLY = 6;
    public static final int TYPE_CLASSIFY = 7;
    public static final int TYPE_SENT_VIDEO = 8;
    public static final int TYPE_RECEIVED_VIDEO = 9;
    public static final int VIEW_TYPE_TIME = 10;
    public static final int TYPE_RECEIVED_FILE = 11;
    public static final int TYPE_SENT_VOICE_CALL = 12;
    public static final int TYPE_RECEIVED_VOICE_CALL = 13;
    public static final int MESSAGE_TYPE_IMAGE = 15;
    public static final int MESSAGE_TYPE_VOICE = 16;
    public static final int MESSAGE_TYPE_VIDEO = 17;
    public static final int MESSAGE_TYPE_LOCATION = 18;
    public static final int MESSAGE_TYPE_FILE = 19;
    public static final int TYPE_RECEIVED_CMD_GREET = 20;
    public static final int TYPE_RECV_SHARE = 21;
    public static final int TYPE_GROUP_HINT = 22;
    public static final int TYPE_RECEIVED_GIFT = 23;
    public static final int TYPE_SENT_GIFT = 24;
    public static final int TYPE_RECEIVED_PACKET = 25;
    public static final int TYPE_RECV_TEXT_SHARE = 26;
    public static final int TYPE_RED_PACKET_HINT = 27;
    public static final int TYPE_EXTRA_28 = 28;
    public static final int TYPE_SENT_CHAT_SHARE = 29;
    public static final int TYPE_RECEIVED_CHAT_SHARE_USER = 30;
    public static final int MESSAGE_TYPE_RECALL = 31;
    public static final int MESSAGE_TYPE_SYSTEM = 32;
    public static final int TYPE_RECV_CLASSIFY_ITEM = 33;
    public final Handler handler;
    public static final int TYPE_LOCAL_CLASSIFY_INFO = 34;
    public static final int TYPE_EXTRA_37 = 37;
    public static final int TYPE_EXTRA_38 = 38;
    public static final int TYPE_EXTRA_39 = 39;
    public static final int TYPE_EXTRA_40 = 40;
    public static final int TYPE_EXTRA_41 = 41;
    public static final int TYPE_EXTRA_42 = 42;
    public static final int SUB_TYPE_0 = 0;
    public static final int SUB_TYPE_1 = 1;
    public static final int SUB_TYPE_2 = 2;
    public Map<String, MessageActionListener> downloadTasks = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();

    public final String chatTitle;
    public final String chatKey;
    public final String chatId2;
    public final String chatAvatarUrl;
    public final QfConversation conversation;
    public final String avatarUrl;
    public static Context appContext;
    public String baseUrl;
    public final float density;
    public final float avatarSize;
    public final float bubbleMinWidth;
    public final float bubbleMaxWidth;
    public final float maxBubbleWidth;
    /**
     * Hashtable gives synchronized access for timers touched from more than one thread.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public Custom2btnDialog confirmDialog;
    public final Drawable placeholderDrawable;
    public final List<String> messageIds = new ArrayList<>();
    public final List<String> deletedIds = new ArrayList<>();
    public int selectedPosition = -1;
    public ChatActionListener actionListener;
    public OnQuoteListener quoteListener;
    public StringPairCallback dataListener;
    public String quoteContent;
    public ProgressDialog progressDialog;

    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

    /**
     * Static, so text selections from every adapter instance are hidden and cleared together.
     */
    public static List<SelectTextHelper> selectTextHelpers = new ArrayList<>();
    public boolean pendingRefresh = false;
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 reloads everything, what 1 scrolls to the last entry of messages2, and what 2
            // scrolls to the row given in arg1.
            switch (msg.what) {
                case 0:
                    loadMessages();
                    break;
                case 1:
                    try {
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager listView = ((ChatActivity) activity).getListView();
                            // An empty list is skipped, because size() - 1 would be -1.
                            if (messages2.size() > 0) {
                                listView.scrollToPositionWithOffset(messages2.size() - 1, 0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        int position = msg.arg1;
                        if (activity instanceof ChatActivity) {
                            ((ChatActivity) activity).getListView().scrollToPosition(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // Rebuilds the message state from the conversation. deletedIds becomes the ordered list of
        // image sources, and each image message stores its index in it. messages becomes the
        // received voice messages that have not been listened to yet.
        public final void loadMessages() {
            try {
                messageIds.clear();
                deletedIds.clear();
                messages = new ArrayList<>();
                if (conversation != null) {
                    messages2 = conversation.getMessageList();
                    sortMessages(messages2);
                    // Messages are marked read only while the activity is alive.
                    if (!activity.isDestroyed()) {
                        conversation.markAllMessageRead(ChatCacheManager.INSTANCE.getUserId());   //进入聊天色界面后就进行已读,有新消息后，再进行已读
                    }
                }
                // The tips marker is inserted after sorting, so its index from initialCount is not
                // moved by sortMessages.
                addMeetTips(messages2);
                for (QfMessage message : messages2) {
                    if (message.getType() == 2) {
                        QfImageMessageContent content = (QfImageMessageContent) message.getContentObject();
                        // Precedence makes this direct == 0 || (direct == 1 && send_status == 2).
                        // Received messages, and sent ones with status 2, use the remote url. Any
                        // other image uses the local path.
                        if (message.getDirect() == 0 || message.getDirect() == 1 && message.getSend_status() == 2) {
                            deletedIds.add(content.getUrl());
                        } else {
                            deletedIds.add(content.getLocal_path());
                        }
                        message.setImagePosition(deletedIds.size() - 1);
                    }
                    if (message.getType() == 1) {  //客服消息加入到图片数组
                        if (message.containsKey("showType") && message.getIntExt("showType") == 200) {
                            ServicePushImageEntity imageEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                            deletedIds.add(imageEntity.getIcon());
                        }
                        // This is set for every type 1 message, even when no icon was added. Such
                        // a message then points at the preceding image entry, or at -1 if none has
                        // been added yet.
                        message.setImagePosition(deletedIds.size() - 1);
                    }
                    if (message.getType() == 3) {
                        if (message.getDirect() == 0) {
                            QfVoiceMessageContent c = (QfVoiceMessageContent) message.getContentObject();
                            if (!c.getListened()) {
                                messages.add(message);
                            }
                        }
                    }
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public boolean showMeetTips;

    public int initialCount;

    public String draftText = "";


    public interface ChatActionListener {
        void onPicked(String orderNo);
    }

    public interface StringPairCallback {
        void onResult(String data, String data1);
    }

    public interface OnQuoteListener {
        void onQuote(QfMessage message);
    }

    /**
     * context must be an AppCompatActivity, because it is cast to one. It is also kept in the
     * static appContext, shared by all instances.
     */
    public ChatActivityAdapter(Context context, String chatId, String chatId2, String chatTitle, String chatAvatarUrl, String avatarUrl, int nowat, String chatKey, Handler handler, ImCore.ImSendMessageStatusListener sendStatusListener, boolean showMeetTips) {
        inflater = LayoutInflater.from(context);
        appContext = context;
        this.activity = (AppCompatActivity) context;
        this.chatId = chatId;
        this.chatId2 = chatId2;
        this.chatAvatarUrl = chatAvatarUrl;
        this.avatarUrl = avatarUrl;
        this.handler = handler;
        this.chatTitle = chatTitle;
        this.chatKey = chatKey;
        this.conversation = ImClient.INSTANCE.getConversation(chatId, nowat);
        this.showMeetTips = showMeetTips;
        if (conversation != null) {
            conversation.markAllMessageRead(ChatCacheManager.INSTANCE.getUserId());   //进入聊天色界面后就进行已读,有新消息后，再进行已读
        }
        this.sendStatusListener = sendStatusListener;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        placeholderDrawable = ActivityStackUtils.getTopActivity().getDrawable(R.drawable.corner_3_c3c3c3);
        // All bubble sizes derive from 145 dp. At 435 px, density is 475.9, bubbleMinWidth is
        // 543.75, bubbleMaxWidth is 190.4 and maxBubbleWidth is 217.5. Despite their names, the
        // last two serve as minimum sides in scaleSize.
        avatarSize = DensityUtil.dp2px(context, 145.0F);
        density = avatarSize * 1.094f;
        bubbleMinWidth = avatarSize * 1.25f;
        bubbleMaxWidth = density / 2.5f;
        maxBubbleWidth = bubbleMinWidth / 2.5f;
        List<QfMessage> messageList = conversation.getMessageList();
        if (messageList == null) {
            messageList = new ArrayList<>();
            initialCount = 0;
        } else {
            // Records how many messages existed at creation. addMeetTips uses this count as the
            // insertion index.
            initialCount = messageList.size();
        }
        addMeetTips(messageList);
    }

    public void clearSelectTextHelpers() {
        if (!selectTextHelpers.isEmpty()) {
            selectTextHelpers.clear();
        }
    }

    public final void copyDraftText() {
        ClipboardManager manager = clipboardManager;
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, "" + draftText));
            Toast.makeText(appContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }
        dismissSelectTextHelpers();
    }

    /**
     * position must index the conversation's message list, not the adapter rows. A null message
     * skips the delete but still reloads the list and scrolls.
     */
    public final void removeMessage(QfMessage message, int position) {
        try {
            if (message != null) {
                conversation.getMessageList().remove(position);
                ChatCacheManager.INSTANCE.deleteMessage(message);
            }
            // The reload (what 0) is queued before the scroll (what 2), so the scroll runs on the
            // rebuilt list. The target index is taken from getItemCount before the reload runs.
            uiHandler.sendEmptyMessage(0);
            Message msg = uiHandler.obtainMessage(2);
            msg.arg1 = getItemCount() - 1;
            uiHandler.sendMessage(msg);
            dismissSelectTextHelpers();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void saveVideo(String path, String fileName) {
        String name = PathConstants.VIDEO_SAVE_DIR + fileName + ".mp4";
        // When a file with this name already exists in the save directory, success is reported and
        // nothing is downloaded.
        if (new File(name).exists()) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }
        // One progress dialog is created lazily and reused by every later save.
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(appContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("正在下载中" + 0 + "%");
        VideoDownloader.getInstance().download(path, new VideoDownloadListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onStartDownload(Call call) {
                // Download callbacks are posted to the UI thread before they touch the dialog or
                // show toasts. The dialog is not shown once the activity is finishing.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            progressDialog.show();
                        }
                    }
                });
            }

            @Override
            public void onDownloadFailure(String error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onDownloadSuccess(final String path) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlbumUtils.saveVideo(appContext, path, new VideoUtils.SaveCallback() {
                            @Override
                            public void onSuccess() {
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                                Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailed() {
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                                Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }

            @Override
            public void onDownloadProgress(final long max, final long progresses, boolean isDone) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setMessage("正在下载中" + (int) (max * 1.0f / progresses * 100) + "%");
                    }
                });

            }
        });
    }

    /**
     * Only success has an effect. It redraws the row at the position captured when the download
     * started.
     */
    public final void downloadMessage(QfMessage message, final int position) {
        MessageDownloader.INSTANCE.download(message, new DownloadListener() {
            @Override
            public void onSuccess(@NonNull2 String url) {
                notifyItemChanged(position);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(@NonNull2 String url) {

            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }


    public QfMessage getFirstMessage() {
        // Throws when messages2 is empty.
        return messages2.get(0);
    }


    public String getQuoteContent() {
        return quoteContent;
    }

    public QfConversation getConversation() {
        return conversation;
    }

    /**
     * Fits a media bubble to the layout sizes set in the constructor and writes the result back
     * into the same model, using downX as width and downY as height. A zero side falls back to
     * avatarSize. With avatarSize = 435 px, a 300x200 image (ratio 1.5) becomes 435x290. A 400x100
     * image (ratio 4) becomes 475.9 wide and 119 high, and the height is then raised to the floor
     * of 190.4.
     */
    public FloatPoint scaleSize(FloatPoint model) {
        float width = model.downX;
        float height = model.downY;
        if (width == 0) {
            width = avatarSize;
        }
        if (height == 0) {
            height = avatarSize;
        }
        // Only strictly wider images take this branch, so a square image is scaled as portrait.
        // Landscape allows a ratio of exactly 2 in the compact case, while portrait needs a ratio
        // below 2.
        if (width > height) {
            float aspectRatio = width / height;
            if (aspectRatio <= 2) {
                width = avatarSize;
                height = width / aspectRatio;
            } else {
                width = density;
                height = width / aspectRatio;
                if (height < bubbleMaxWidth) {
                    height = bubbleMaxWidth;
                }
            }
        } else {
            float aspectRatio = height / width;
            if (aspectRatio < 2) {
                height = avatarSize;
                width = height / aspectRatio;
            } else {
                // A tall image is set to bubbleMinWidth high, and its width is raised to no less
                // than maxBubbleWidth. With avatarSize = 435 px, that is 543.75 high and at least
                // 217.5 wide.
                height = bubbleMinWidth;
                width = height / aspectRatio;
                if (width < maxBubbleWidth) {
                    width = maxBubbleWidth;
                }
            }
        }
        model.downY = height;
        model.downX = width;
        return model;
    }

    public MessageActionListener getListener() {
        return listener;
    }

    public class FloatPoint {
        public float downX;
        public float downY;
    }

    /**
     * Locks both the adapter and the list, because the list may be the conversation's own message
     * list.
     */
    public final synchronized void addMeetTips(List<QfMessage> messageList) {
        synchronized (messageList) {
            try {
                if (showMeetTips) {
                    QfMessage qfMessage = new QfMessage();
                    qfMessage.putExt("meet_tips", "tips");
                    // An existing marker is removed first, so repeated reloads keep a single tips
                    // entry.
                    if (messageList.contains(qfMessage)) {
                        messageList.remove(qfMessage);
                    }
                    // initialCount is the size of the list when the adapter was created. The tips
                    // therefore sit after the messages that existed when the chat opened. If the
                    // list is shorter than that, add throws, and the exception is only printed.
                    messageList.add(initialCount, qfMessage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理文本选择
     */
    public void dismissSelectTextHelpers() {
        try {
            if (!selectTextHelpers.isEmpty() && selectTextHelpers.size() > 0)
                for (SelectTextHelper selectTextHelper : selectTextHelpers) {
                    selectTextHelper.hide();
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindTimeViews(@Nullable TextView leftTime, @Nullable TextView rightTime, QfMessage message) {
        bindTimestamps(leftTime, rightTime, message);
    }

    public final void bindNickname(QfMessage message, TextView nameView) {
        //群聊展示聊天对象名称
        if (message != null && message.getChat_type() == 1) {
            nameView.setVisibility(View.GONE);
        } else if (message != null) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(message.getStringExt("from_nickname"));
        }
    }
}
