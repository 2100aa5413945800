/*
 * Binds chat messages to RecyclerView rows and wires the actions a user can take on them. Bind
 * methods fill holders such as the red packet and sensitive hint rows, and the quoted-message
 * strip is made tappable so each quoted type opens the right viewer. Long presses build
 * ChatLongClickPopupWindow menus from the inner item classes, and each item's click calls back
 * into this adapter. Network calls to SmileDataApi check or add a collected expression. The static
 * appContext supplies resources and the confirm dialog, so it must be set before red packets are
 * bound or a resend dialog is shown.
 */
package com.pelmevex.app146337.activity.Chat.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.PersonHomeActivity;
import com.pelmevex.app146337.activity.Pai.MapAddressLauncher;
import com.pelmevex.app146337.activity.Pai.VideoPlayActivity;
import com.pelmevex.app146337.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app146337.util.SmileUtils;
import com.pelmevex.app146337.util.ChannelUtils;
import com.pelmevex.app146337.util.MessageUtils;
import com.pelmevex.app146337.wedgit.dialog.DisplayTextDialog;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.http.download.DownloadListener;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.util.SaveImageUtils;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;
import com.qianfanyun.base.wedgit.expression.service.SmileDataApi;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.LogUtil;

import account.UserManager;
import callback.HttpCallback;
import download.DownloadHelper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;
import player.PlayerManager;
import retrofit2.Call;

/**
 * Holds the per-chat identity fields, a lazily built confirm dialog and a map of audio download
 * listeners keyed by message id, which the bind methods and tap handlers share.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Long-press menu entry labelled "Add to expressions"; it keeps the expression path it was
     * built with and hands it to addEmoji along with this adapter when tapped.
     */
    public class AddEmojiMenuItem implements ChatLongClickPopupWindow.Item {
        public final String emojiPath;

        public AddEmojiMenuItem(String emojiPath) {
            this.emojiPath = emojiPath;
        }

        @Override
        @NonNull
        public String getText() {
            return "添加到表情";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addEmoji(ChatActivityAdapter.this, emojiPath);
                }
            };
        }
    }

    /**
     * Long-press menu entry labelled "Save"; the stored content string is passed with this adapter
     * to saveToGallery on tap.
     */
    public class SaveItem implements ChatLongClickPopupWindow.Item {
        public final String content;

        public SaveItem(String content) {
            this.content = content;
        }

        @Override
        @NonNull
        public String getText() {
            return "保存";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveToGallery(ChatActivityAdapter.this, content);
                }
            };
        }
    }

    /**
     * Long-press menu entry labelled "Recall" for one message; the recall route depends on the
     * conversation type read at tap time, not when the item is built.
     */
    public class RecallItem implements ChatLongClickPopupWindow.Item {
        public final QfMessage message;
        public RecallItem(QfMessage m) {
            this.message = m;
        }
        @Override
        @NonNull
        public String getText() {
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no conversation available the tap does nothing; type 1 goes to the
                    // private-message recall, and every other type goes to the group recall.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImCore.INSTANCE.recallPrivateMessage(message);
                        } else {
                            ImCore.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    /**
     * Long-press menu entry labelled "Quote"; it passes the message to the quote listener if one
     * is set.
     */
    public class QuoteItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public QuoteItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public String getText() {
            return "引用";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectTextHelpers runs before the listener check, so it still runs when no
                    // quote listener is set.
                    ChatActivityAdapter.this.selectTextHelpers();
                    if (getQuoteListener(ChatActivityAdapter.this) != null) {
                        getQuoteListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

    /**
     * View type and message type codes; MESSAGE_TYPE_IMAGE matches the image branch (type 2) in
     * bindReference's switch on a quoted message's type.
     */
    public static final int VIEW_TYPE_TIME = 10;
    public static final int TYPE_RECEIVED_CMD_GREET = 20;
    public static final int TYPE_RECV_SHARE = 21;
    public static final int TYPE_GROUP_HINT = 22;
    public static final int TYPE_RECEIVED_GIFT = 23;
    public static final int MESSAGE_TYPE_RECALL = 31;
    public static final int MESSAGE_TYPE_IMAGE = 2;


    /**
     * Created on the first showResendDialog call and reused afterwards; appContext must already be
     * set at that point.
     */
    public Custom2btnDialog confirmDialog;


    /**
     * Read from the application context when the adapter is constructed, so ActivityStackUtils
     * must already have an app context by then.
     */
    public final Drawable placeholderDrawable = ActivityStackUtils.getAppContext()
            .getDrawable(R.drawable.corner_3_c3c3c3);

    public final AppCompatActivity activity;
    public final LayoutInflater inflater;
    public final String chatId, avatarUrl;
    public final String chatId2, chatAvatarUrl, chatTitle;
    public final float avatarSize;
    public final ClipboardManager clipboardManager;

    public boolean loading;
    public final Handler handler;
    /**
     * A Hashtable, so single put and get calls on this map are synchronized.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> messageIds = new ArrayList<>();
    /**
     * Static, so every adapter instance shares it; the red packet tints, the reference text
     * colouring and the confirm dialog all depend on it.
     */
    public static Context appContext;
    public final List<String> deletedIds = new ArrayList<>();
    public String baseUrl;

    /**
     * Maps a message id to its audio action listener; bindReference replays through an entry here
     * instead of downloading the audio again.
     */
    public Map<String, MessageActionListener> downloadTasks = new HashMap<>();

    /**
     * Asks the server whether the expression at product is already collected, then shows a type 1
     * popup at anchor. A failed request, or a reply with null data, shows no popup at all.
     */
    public final void showCollectPopup(View anchor, String product, QfMessage message) {
        network.ApiClient.getInstance().create(SmileDataApi.class)
            .collectStatus(product)
            .enqueue(new HttpCallback<BaseEntity<ExpressionCollectionState>>() {

                @Override
                public void onFail(Call<BaseEntity<ExpressionCollectionState>> call, Throwable t, int httpCode) {

                }

                @Override
                public void onSuc(BaseEntity<ExpressionCollectionState> data) {
                    List<String> result = new ArrayList<>();
                    if (data.getData() != null) {
                        // Status 0 adds "Add to expressions" as the first entry, before quote,
                        // save and delete; any other status leaves that entry out and keeps the
                        // remaining three in the same order.
                        if (data.getData().getStatus() == 0) {
                            ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext()).setType(1)
                                    .addItem(new AddEmojiMenuItem(product))
                                    .addItem(new QuoteItem(message))
                                    .addItem(new SaveItem(product))
                                    .addItem(new DeleteMenuItem(message))
                                    .show(anchor);
                        } else {
                            ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext()).setType(1)
                                    .addItem(new QuoteItem(message))
                                    .addItem(new SaveItem(product))
                                    .addItem(new DeleteMenuItem(message))
                                    .show(anchor);
                        }
                    }
                }

                @Override
                public void onAfter() {

                }

                @Override
                public void onOtherRet(BaseEntity<ExpressionCollectionState> data, int ret) {

                }
            });
    }

    /**
     * Fills a sent red packet row: timestamp, avatar and progress first, then the tip text and a
     * status label taken from the message's red_packet extension.
     */
    public final void bindRedPacket(RecyclerView.ViewHolder holder, final int position, final QfMessage message){
        try {
            // If the holder is not a SentPacketHolder, the cast throws and the outer catch ends
            // binding with the row untouched.
            final SentPacketHolder packetHolder = (SentPacketHolder) holder;
            bindTimestamp2(packetHolder.time, position);
            bindAvatar(packetHolder.head);
            bindProgress(position, packetHolder.sending, packetHolder.status);
            // Defaults give the "View red packet" state with an empty tip whenever the extension
            // or one of its keys is missing.
            int packet_status = 0;
            String tips = "";
            try {
                JSONObject redPacket = new JSONObject();
                // An empty JSONObject is used when the red_packet key is absent, so the has()
                // checks below are false and no exception is thrown.
                if (message.containsKey("red_packet")) {
                    redPacket = message.getJsonObjectExt("red_packet");
                }
                if (redPacket.has("red_packet_msg")) {
                    tips = redPacket.getString("red_packet_msg");
                }
                if (redPacket.has("red_packet_status")) {
                    packet_status = redPacket.getInt("red_packet_status");
                }
                LogUtil.debug("绑定红包状态 -->" +redPacket.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            packetHolder.message.setText(tips);
            // Statuses 2, 3 and 4 (claimed, all claimed, expired) get the faded _40 tint, and any
            // other value gets the full colour. For example, a status of 3 shows "All claimed" on
            // the faded background.
            switch (packet_status) {
                case 2:
                    packetHolder.statusText.setText("已领取");
                    packetHolder.pictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    packetHolder.statusText.setText("红包已领完");
                    packetHolder.pictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    packetHolder.statusText.setText("红包已失效");
                    packetHolder.pictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                default:
                    packetHolder.statusText.setText("查看红包");
                    packetHolder.pictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
            }


            packetHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRedPacket(ChatActivityAdapter.this, message);
                }
            });
            // Long press opens a type 2 popup offering only delete and recall; returning true
            // consumes the event so no click fires after it.
            packetHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getContext()).setType(2)
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new RecallItem(message))
                            .show(packetHolder.pictureRow);
                    return true;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Reuses the one confirm dialog and attaches fresh listeners on each call. Listeners from an
     * earlier call are replaced, so OK always resends the message and position passed most
     * recently.
     */
    public final void showResendDialog(final QfMessage message, final int position) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(appContext);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before resendMessage runs, so it is already closed when
                // the resend is triggered.
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
                resendMessage(ChatActivityAdapter.this, message, position);
            }
        });

        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
            }
        });
    }

    /**
     * Shows the quoted-message strip when the message carries a reference_message extension and
     * hides it otherwise. Hiding matters because recycled rows would otherwise keep an earlier
     * message's quote.
     */
    public final void bindReference(ViewGroup cv, QfMessage message) {
        if (message.containsKey("reference_message")) {
            // The extension is JSON text that fastjson turns into a full QfMessage, so its type
            // and content object can be read on tap.
            QfMessage referenceMessage = JSON.parseObject(message.getStringExt("reference_message"), QfMessage.class);
            cv.setVisibility(View.VISIBLE);
            TextView tv = cv.findViewById(R.id.tv_reference);
            String prefix = referenceMessage.getStringExt("from_nickname");

            String digest = MessageUtils.getMessageDigest(referenceMessage);
            // Builds nickname, full-width colon, digest; for example "Ann" and "hi" become
            // "Ann：hi" before smileys are rendered in colour 15bfff.
            String spanText = prefix + "：" + digest;
            tv.setText(SmileUtils.getSmiledText(appContext, spanText, tv, R.color.color_15bfff));
            cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int messageType = referenceMessage.getType();
                    // Dispatches on the quoted message's own type: 1 text, 2 image, 3 audio, 4
                    // video, 5 location; any other type ignores the tap.
                    switch (messageType) {
                        case 1:// text
                            // A text quote takes the first match among classify_info, then
                            // shareInfo, then plain text shown in a dialog.
                            if (referenceMessage.containsKey("classify_info")) {
                                if (referenceMessage.containsKey("classify_info")) {
                                    JSONObject classify = referenceMessage.getJsonObjectExt("classify_info");
                                    String content = "";
                                    String imageUrl = "";
                                    String direct = "";
                                    // Jumps to classify_info_direct, or to an empty string when
                                    // that key is missing; a JSONException is rethrown unchecked.
                                    if (classify != null) {
                                        try {
                                            if (classify.has("classify_info_content")) {
                                                content = classify.getString("classify_info_content");
                                            }
                                            if (classify.has("classify_info_image")) {
                                                imageUrl = classify.getString("classify_info_image");
                                            }
                                            if (classify.has("classify_info_direct")) {
                                                direct = classify.getString("classify_info_direct");
                                            }
                                            ChannelUtils.jump(getContext(), direct, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }
                            } else if (referenceMessage.containsKey("shareInfo")) {
                                int shareType = referenceMessage.getFastJsonObjectExt("shareInfo").getInteger("shareType");
                                // Share type 5 jumps straight to shareDirect; other share types
                                // prefer shareDirect and fall back to shareURL.
                                if (shareType == 5) {
                                    if (referenceMessage.containsKey("shareInfo")) {
                                        String direct = "";
                                        JSONObject share = referenceMessage.getJsonObjectExt("shareInfo");
                                        try {
                                            if (share.has("shareDirect")) {
                                                direct = share.getString("shareDirect");
                                            }
                                            ChannelUtils.jump(getContext(), direct, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                } else {
                                    if (referenceMessage.containsKey("shareInfo")) {
                                        JSONObject share = referenceMessage.getJsonObjectExt("shareInfo");
                                        if (share != null) {
                                            String title = "";
                                            String content = "";
                                            String imageUrl = "";
                                            String direct = "";
                                            String url = "";
                                            try {
                                                if (share.has("shareTitle")) {
                                                    title = share.getString("shareTitle");
                                                }
                                                if (share.has("shareContent")) {
                                                    content = share.getString("shareContent");
                                                }
                                                if (share.has("shareImageURL")) {
                                                    imageUrl = share.getString("shareImageURL");
                                                }
                                                if (share.has("shareDirect")) {
                                                    direct = share.getString("shareDirect");
                                                }
                                                if (share.has("shareURL")) {
                                                    url = share.getString("shareURL");
                                                }
                                                if (!TextUtils.isEmpty(content)) {
                                                } else {
                                                }
                                                // the direct link wins over the plain URL
                                                if (!TextUtils.isEmpty(direct)) {
                                                    url = direct;
                                                }
                                                ChannelUtils.jump(getContext(), url, false);
                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    }
                                }
                            } else {
                                DisplayTextDialog displayTextDialog = new DisplayTextDialog();
                                displayTextDialog.setContent(referenceMessage.getContent());
                                displayTextDialog.show(getActivity(ChatActivityAdapter.this).getSupportFragmentManager(), "");
                            }
                            break;
                        case 2:// image
                            // Previews the one quoted image in a single-item list, opened at index
                            // 0.
                            QfImageMessageContent content = (QfImageMessageContent) referenceMessage.getContentObject();
                            String imagePath = content.getUrl();
                            List<PhotoPreviewEntity> photos = new ArrayList<>();
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = imagePath;
                            photos.add(entity);
                            PhotoSeeAndSaveChatActivity.navToActivity(getContext(), photos, 0, true);
                            break;
                        case 3:// audio
                            // When a listener already exists for the quoted id, it is switched to
                            // autoplay and played. Otherwise the audio is downloaded and played
                            // once through a fresh MediaPlayer.
                            if (downloadTasks.containsKey(referenceMessage.getId())) {
                                MessageActionListener audioListener = downloadTasks.get(referenceMessage.getId());
                                audioListener.setAutoPlay(Boolean.TRUE);
                                audioListener.play();
                            } else {
                                DownloadHelper.INSTANCE.download(referenceMessage, new DownloadListener() {
                                    @Override
                                    public void onSuccess(@NonNull String path) {
                                        // The shared player on the top activity is stopped first
                                        // so two audio clips do not play over each other.
                                        PlayerManager.INSTANCE.stop(ActivityStackUtils.getTopActivity());
                                        MediaPlayer mediaPlayer = new MediaPlayer();
                                        try {
                                            mediaPlayer.setDataSource(path);
                                            mediaPlayer.prepare();
                                            mediaPlayer.start();
                                            // The player is released when playback completes, or
                                            // right away if setup or start throws, so each
                                            // download's player is freed on both paths.
                                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    mediaPlayer.release();
                                                }
                                            });
                                        } catch (IOException | RuntimeException e) {
                                            mediaPlayer.release();
                                            e.printStackTrace();
                                        }
                                    }

                                    // Download failure, start and progress give no feedback, so a
                                    // failed fetch is silent.
                                    @Override
                                    public void onFailure(@NonNull String reason) {

                                    }

                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }
                                });
                            }
                            break;
                        case 4:// video
                            QfVideoMessageContent videoMessageContent = (QfVideoMessageContent) referenceMessage.getContentObject();
                            String videoPath = videoMessageContent.getUrl();
                            // Opens the video screen with its cover and size.
                            // show_long_click_dialog and no_loop are both passed as false.
                            Intent vpIntent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                            vpIntent.putExtra("video_path", videoPath);
                            vpIntent.putExtra("show_long_click_dialog", false);
                            vpIntent.putExtra("cover_url", videoMessageContent.getCover());
                            vpIntent.putExtra("width", videoMessageContent.getWidth());
                            vpIntent.putExtra("height", videoMessageContent.getHeight());
                            vpIntent.putExtra("no_loop", false);
                            getActivity(ChatActivityAdapter.this).startActivity(vpIntent);
                            break;
                        case 5:// location
                            QfLocationMessageContent locationMessageContent = (QfLocationMessageContent) referenceMessage.getContentObject();
                            String address = locationMessageContent.getAddress();
                            double lng = locationMessageContent.getLng();
                            double lat = locationMessageContent.getLat();
                            // Coordinates are passed as strings built by concatenation, so 30.5
                            // becomes "30.5". The result callback ignores the data it gets back.
                            MapAddressLauncher.open(getContext(), lat + "", lng + "", address, true, "聊天发送位置信息", new GetDataListener<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData data) {

                                }
                            });
                            break;
                    }
                }
            });
        } else {
            cv.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts the list in place, oldest send time first. Comparing with > and == instead of
     * subtracting keeps large times from overflowing. Collections.sort is stable, so messages with
     * equal times keep their order; for example times 5, 3, 5 sort to 3, 5, 5 with the two 5s
     * unchanged.
     */
    public void sortMessages(List<QfMessage> messages) {
        Collections.sort(messages, new Comparator<QfMessage>() {
            @Override
            public int compare(QfMessage o1, QfMessage o2) {
                if (o1.getSend_time() > o2.getSend_time()) {
                    return 1;
                } else if (o1.getSend_time() == o2.getSend_time()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Loads the adapter's avatarUrl into the view, and a tap opens PersonHomeActivity for the
     * logged-in user's uid from UserManager, sent as a string. Concatenating with "" turns a null
     * avatarUrl into the text "null" rather than passing null to Uri.parse.
     */
    public final void bindAvatar(ImageView imageView) {
        AvatarLoader.ImageLoader.loadAvatar(imageView, Uri.parse("" + avatarUrl));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Posts the expression cdn to the collect endpoint and shows "Collected successfully" only on
     * success; failures and other return codes show nothing.
     */
    public final void collectExpression(String cdn) {
        network.ApiClient.getInstance().create(SmileDataApi.class).collect(cdn).enqueue(new HttpCallback<BaseEntity<EveryBigSmileExpression>>() {
            @Override
            public void onFail(Call<BaseEntity<EveryBigSmileExpression>> call, Throwable t, int httpCode) {

            }

            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> data) {
                Toast.makeText(ChatActivityAdapter.getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<EveryBigSmileExpression> data, int ret) {

            }
        });
    }

    /**
     * The sensitive_hint extension is JSON text; its title goes to the title view and its des
     * field to the content view.
     */
    public final void bindSensitiveHint(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SensitiveHintHolder sensitiveHintHolder = (SensitiveHintHolder) holder;
        String sensitiveHint = message.getStringExt("sensitive_hint");
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(sensitiveHint);
        sensitiveHintHolder.titleView.setText(jsonObject.getString("title"));
        sensitiveHintHolder.contentView.setText(jsonObject.getString("des"));
    }

    /**
     * Saves the image at path through SaveImageUtils; an error shows the message from the callback
     * and success shows "Saved successfully", both as long toasts.
     */
    public final void saveImage(String path) {
        SaveImageUtils.saveImage(path, new SaveImageUtils.SaveImageListenerCallBack() {
            @Override
            public void onError(String errorString) {
                Toast.makeText(ChatActivityAdapter.getContext(), errorString, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String resultString) {
                Toast.makeText(ChatActivityAdapter.getContext(), "保存成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Row holder for sensitive hints; it looks up both text views once when created so binding
     * only sets their text.
     */
    public static class SensitiveHintHolder extends BaseView {
        public TextView titleView;
        public TextView contentView;

        public SensitiveHintHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_hint_title);
            contentView = itemView.findViewById(R.id.tv_hint_content);
        }
    }
}
