/*
 * Renders one chat conversation in a RecyclerView. getItemViewType reads each QfMessage's type,
 * its direction (direct 0 received, any other value sent) and its extension keys to pick a numeric
 * view type. onCreateViewHolder inflates the matching row layout, and onBindViewHolder dispatches
 * on the holder's class to the bind method for that kind of row. Every row is read by adapter
 * position from messages2, which the uiHandler reloads from the conversation (what 0); it can then
 * scroll to the end (what 1) or to a given row (what 2). Delete, resend and send go back through
 * the conversation, the chat cache or ImCore, then queue a reload, so the list is rebuilt rather
 * than patched.
 */
package com.pelmevex.app146337.activity.Chat.adapter;

import account.UserManager;
import androidx.fragment.app.FragmentActivity;
import com.pelmevex.app146337.util.AgreementUtils;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import cache.ChatCacheManager;
import callback.HttpCallback;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Chat.ChatActivity;
import com.pelmevex.app146337.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app146337.activity.My.PersonHomeActivity;
import com.pelmevex.app146337.activity.Pai.MapAddressLauncher;
import com.pelmevex.app146337.activity.Pai.VideoPlayActivity;
import com.pelmevex.app146337.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app146337.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app146337.util.ChannelUtils;
import com.pelmevex.app146337.util.LatLng;
import com.pelmevex.app146337.util.MessageUtils;
import com.pelmevex.app146337.util.SmileUtils;
import com.pelmevex.app146337.util.TimeUtils;
import com.pelmevex.app146337.wedgit.FullyLinearLayoutManager;
import com.pelmevex.app146337.wedgit.MaxWidthRecyclerView;
import com.pelmevex.app146337.wedgit.dialog.DisplayTextDialog;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfan.qfim.http.download.DownloadListener;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.pelmevex.app146337.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.util.AlbumUtils;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.util.EventUtils;
import com.qianfanyun.base.util.RedirectTextUtils;
import com.qianfanyun.base.util.SaveImageUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.dialog.videodownload.VideoDownloadListener;
import com.qianfanyun.base.wedgit.dialog.videodownload.VideoDownloader;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;
import com.qianfanyun.base.wedgit.expression.service.SmileDataApi;
import com.qianfanyun.base.wedgit.freecopy.SelectTextHelper;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResourceConfigUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.UrlUtils;
import com.wangjing.utilslibrary.video.VideoUtils;
import constants.PathConstants;
import dateutil.DateUtils;
import dialog.DialogUtils;
import download.MessageDownloader;
import fileutil.FileUriUtil;
import fileutil.FormatUtils;
import image.DisplayOptions;
import image.ImageLoader;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import listener.NoDoubleClickListener;
import message.MessageTypeChecker;
import okhttp3.Call;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import player.PlayerManager;

/**
 * 聊天列表的adapter
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String LOG_TAG = "ChatActivityAdapter";
    /**
     * Cast from the constructor's Context, so building the adapter with anything other than an
     * AppCompatActivity throws ClassCastException there. It serves runOnUiThread in upload and
     * download callbacks, isDestroyed before marking messages read, the video player intents, and
     * the FragmentManager for the quoted-text dialog.
     */
    public final AppCompatActivity activity;
    /**
     * Stored by setListener and returned by getListener. The voice rows do not use it; they create
     * their own MessageActionListener on each bind.
     */
    public MessageActionListener listener = null;
    /**
     * Rebuilt on every reload in uiHandler. It holds the received voice messages (type 3, direct
     * 0) whose content reports listened as false, in conversation order.
     */
    public List<QfMessage> messages;
    public final LayoutInflater inflater;
    /**
     * Peer id. It fetches the conversation and is the uid extra when greeting, encounter and
     * avatar taps open the peer's PersonHomeActivity.
     */
    public final String chatId;
    /**
     * Passed to every ImCore send call in sendMessage, so send progress and results reach whoever
     * created the adapter.
     */
    public final ImCore.ImSendMessageStatusListener sendStatusListener;
    /**
     * From the system clipboard service. copyDraftText and the copy entry of showMessagePopup skip
     * copying when it is null.
     */
    public final ClipboardManager clipboardManager;
    /**
     * Backing list for every row: getItemCount, getItemViewType, onBindViewHolder, bindTimestamp
     * and bindSendStatus all index it by adapter position. It starts empty and is replaced by the
     * conversation's list on each reload, so rows appear only after uiHandler has handled what 0.
     */
    public List<QfMessage> messages2 = new ArrayList<>();
    /**
     * getItemViewType and onCreateViewHolder switch on literal numbers, not on these names, so
     * changing a constant's value changes no row. Several names share one value: TYPE_EXTRA_2,
     * TYPE_NOTICE, TYPE_SAY_HI and TYPE_TEXT are all 2, and TYPE_RECEIVED_TEXT_2 and
     * TYPE_RECEIVED_MESSAGE_EXTRA are both 35.
     */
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
    /**
     * Keyed by message id. bindVoiceReceived replaces the entry on every bind and bindVoiceSent
     * overwrites it, so each entry is the click listener of the row bound most recently for that
     * id. bindReference replays a quoted voice message through this listener instead of
     * downloading it again.
     */
    public Map<String, MessageActionListener> downloadTasks = new HashMap<>();
    /**
     * Keyed by message id. Only the first received-voice holder bound for an id is stored; later
     * binds of the same message leave the entry unchanged, even when RecyclerView hands over a
     * different holder.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();

    /**
     * Peer's display name. bindEncounterSent puts it in the match sentence, and
     * bindEncounterReceived uses it unless the encounter JSON carries from_nickname. It is also
     * the user name on red packets received in a private chat.
     */
    public final String chatTitle;
    /**
     * Put into every red-packet event as its eid.
     */
    public final String chatKey;
    public final String chatId2;
    /**
     * Peer avatar URL. bindAvatar prefers it for private-chat rows when it is non-empty. It also
     * fills the row avatar of a received match card and the avatar on red packets received in a
     * private chat.
     */
    public final String chatAvatarUrl;
    /**
     * Fetched once in the constructor from ImClient for chatId and nowat, and may be null.
     * loadMessages, the constructor and RecallItem skip their work when it is null.
     */
    public final QfConversation conversation;
    /**
     * Current user's avatar URL. bindAvatar(ImageView) loads it on sent rows, and it fills the
     * sent greeting and match cards and red packets the user sent.
     */
    public final String avatarUrl;
    /**
     * Static, so the adapter constructed last replaces it and every instance shares it. In the
     * constructing adapter it is the same object as activity. Toasts, intents, resources, dialogs
     * and image loading all go through it.
     */
    public static Context appContext;
    public String baseUrl;
    /**
     * Holds a pixel length, 1.094 times avatarSize. scaleSize gives this width to pictures wider
     * than 2:1.
     */
    public final float density;
    /**
     * 145dp in pixels. scaleSize gives this long side to pictures within a 2:1 ratio, and uses it
     * for a width or height of zero.
     */
    public final float avatarSize;
    /**
     * 1.25 times avatarSize. scaleSize gives this height to pictures taller than 2:1.
     */
    public final float bubbleMinWidth;
    /**
     * density divided by 2.5. The smallest height scaleSize allows for a picture wider than 2:1.
     */
    public final float bubbleMaxWidth;
    /**
     * bubbleMinWidth divided by 2.5. The smallest width scaleSize allows for a picture taller than
     * 2:1.
     */
    public final float maxBubbleWidth;
    public final Map<String, Timer> timers = new Hashtable<>();
    /**
     * Created on the first failed-send tap in showResendDialog and reused afterwards. Its button
     * listeners are reset on each show, so they act on the latest message.
     */
    public Custom2btnDialog confirmDialog;
    /**
     * Taken from the top activity of the activity stack, not from the constructor's context. Glide
     * shows it while a sent picture loads from the network.
     */
    public final Drawable placeholderDrawable;
    public final List<String> messageIds = new ArrayList<>();
    /**
     * Image sources for the full-screen viewer, in conversation order: the remote URL or local
     * path of each image message, plus the icon of each service image push. loadMessages rebuilds
     * it and stores each message's index in it as that message's image position, which
     * openImagePreview opens at.
     */
    public final List<String> deletedIds = new ArrayList<>();
    public int selectedPosition = -1;
    public ChatActionListener actionListener;
    /**
     * Set by setOnQuoteListener. QuoteItem calls it, and quoting does nothing while it is null.
     */
    public OnQuoteListener quoteListener;
    /**
     * Called by the avatar long-press in bindAvatar with the sender's uid and nickname, for rows
     * that are not private chats. It is a separate field from stringPairCallback.
     */
    public StringPairCallback dataListener;
    /**
     * Set by setQuoteContent and read by getQuoteContent. hasPendingValue reports whether it is
     * non-null.
     */
    public String quoteContent;
    /**
     * Spinner dialog created on the first saveVideo call and reused. The download callbacks update
     * and dismiss it.
     */
    public ProgressDialog progressDialog;
    /**
     * MediaPlayer for a quoted voice clip started from bindReference. It is released and cleared
     * before another quoted clip starts, when playback completes, and when preparing fails, so at
     * most one quoted clip plays at a time.
     */
    private MediaPlayer quotePlayer;

    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

    /**
     * Static and shared by all adapters. setupTextSelection adds a helper when the user
     * long-presses text, and any helper's reset clears the whole list. dismissSelectTextHelpers
     * hides every helper in it; clearSelectTextHelpers empties it without hiding.
     */
    public static List<SelectTextHelper> selectTextHelpers = new ArrayList<>();
    public boolean pendingRefresh = false;
    /**
     * new Handler() binds to the looper of the thread that constructs the adapter, so reloads and
     * scrolls run there in the order queued. what 0 reloads messages2 from the conversation, what
     * 1 scrolls to the last row, and what 2 scrolls to the row in arg1. Callers queue the reload
     * before the scroll, so the scroll sees the rebuilt list.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    loadMessages();
                    break;
                case 1:
                    try {
                        // Only a ChatActivity host exposes its layout manager. For any other host
                        // the scroll request does nothing.
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager listView = ((ChatActivity) activity).getListView();
                            if (messages2.size() > 0) {
                                // Offset 0 puts the top of the last row at the top edge of the
                                // list. With 20 rows the target index is 19; an empty list is left
                                // alone.
                                listView.scrollToPositionWithOffset(messages2.size() - 1, 0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        // arg1 carries the target row. removeMessage, the delete actions and the
                        // popup delete pass the last index; postItemUpdate passes the row it was
                        // given. Any exception while scrolling is caught and printed.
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

        // Rebuilds all derived state from the conversation. It clears the id lists, replaces
        // messages2 with the conversation's list sorted by send time, marks everything read and
        // re-inserts the meet tip. It then walks the list once to assign image-viewer positions
        // and collect unlistened received voice messages, and finishes with a full rebind.
        public final void loadMessages() {
            try {
                messageIds.clear();
                deletedIds.clear();
                messages = new ArrayList<>();
                if (conversation != null) {
                    // messages2 now refers to the list the conversation returns, so addMeetTips
                    // below edits the same list the rows read.
                    messages2 = conversation.getMessageList();
                    // Sorts in place by send time, oldest first; equal times keep their previous
                    // order.
                    sortMessages(messages2);
                    // Marking read is skipped once the activity is destroyed, for example when
                    // this message is handled after the screen closed.
                    if (!activity.isDestroyed()) {
                        conversation.markAllMessageRead(ChatCacheManager.INSTANCE.getUserId());   //进入聊天色界面后就进行已读,有新消息后，再进行已读
                    }
                }
                // Runs even when conversation is null; the tip then goes into the current
                // messages2.
                addMeetTips(messages2);
                for (QfMessage message : messages2) {
                    if (message.getType() == 2) {
                        QfImageMessageContent content = (QfImageMessageContent) message.getContentObject();
                        // && binds tighter than ||. Received images, and sent images with send
                        // status 2, use the remote URL; sent images in any other send status use
                        // the local path. For example, a sent image with status 3 previews from
                        // the device file.
                        if (message.getDirect() == 0 || message.getDirect() == 1 && message.getSend_status() == 2) {
                            deletedIds.add(content.getUrl());
                        } else {
                            deletedIds.add(content.getLocal_path());
                        }
                        // Each image message remembers its own index in deletedIds; with three
                        // earlier images, this one gets 3.
                        message.setImagePosition(deletedIds.size() - 1);
                    }
                    if (message.getType() == 1) {  //客服消息加入到图片数组
                        // Only service pushes with showType 200 carry an image, taken from the
                        // icon of the showData JSON.
                        if (message.containsKey("showType") && message.getIntExt("showType") == 200) {
                            ServicePushImageEntity imageEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                            deletedIds.add(imageEntity.getIcon());
                        }
                        // Runs for every type 1 message, with or without an image. A text message
                        // therefore gets the index of the last image added so far, or -1 when none
                        // has been added; openImagePreview ignores negative positions.
                        message.setImagePosition(deletedIds.size() - 1);
                    }
                    // Unlistened received voice messages are gathered into messages, in
                    // conversation order.
                    if (message.getType() == 3) {
                        if (message.getDirect() == 0) {
                            QfVoiceMessageContent c = (QfVoiceMessageContent) message.getContentObject();
                            if (!c.getListened()) {
                                messages.add(message);
                            }
                        }
                    }
                }
                // A full rebind, since rows may have been inserted, removed or reordered.
                notifyDataSetChanged();
            } catch (Exception e) {
                // A failure part way through skips notifyDataSetChanged and leaves the viewer list
                // and image positions partly rebuilt.
                e.printStackTrace();
            }
        }
    };
    /**
     * When true, addMeetTips inserts a tip row at initialCount. Set from the constructor argument.
     */
    public boolean showMeetTips;

    /**
     * Number of messages the conversation held when the adapter was built. addMeetTips inserts the
     * tip at this index, so with 12 messages at open the tip sits after them and newer messages
     * follow it. If the list is shorter than this, List.add throws IndexOutOfBoundsException,
     * which addMeetTips catches, so no tip is shown.
     */
    public int initialCount;

    /**
     * Last text chosen through a SelectTextHelper. onTextSelected stores it, and the copy menu
     * entry puts it on the clipboard.
     */
    public String draftText = "";


    public interface ChatActionListener {
        void onPicked(String orderNo);
    }

    /**
     * Type of both dataListener, which bindAvatar calls with a sender's uid and nickname, and
     * stringPairCallback, which setStringPairCallback stores.
     */
    public interface StringPairCallback {
        void onResult(String data, String data1);
    }

    /**
     * Implemented by the host to start a quote. QuoteItem calls it with the long-pressed message.
     */
    public interface OnQuoteListener {
        void onQuote(QfMessage message);
    }

    /**
     * Sets up everything except messages2, which stays empty until a what 0 reload runs on
     * uiHandler. It marks messages read at once, derives picture bubble sizes from 145dp and
     * inserts the meet tip into the conversation's own list.
     */
    public ChatActivityAdapter(Context context, String chatId, String chatId2, String chatTitle, String chatAvatarUrl, String avatarUrl, int nowat, String chatKey, Handler handler, ImCore.ImSendMessageStatusListener sendStatusListener, boolean showMeetTips) {
        inflater = LayoutInflater.from(context);
        appContext = context;
        // The cast means context must be an AppCompatActivity; any other Context throws
        // ClassCastException here.
        this.activity = (AppCompatActivity) context;
        this.chatId = chatId;
        this.chatId2 = chatId2;
        this.chatAvatarUrl = chatAvatarUrl;
        this.avatarUrl = avatarUrl;
        this.handler = handler;
        this.chatTitle = chatTitle;
        this.chatKey = chatKey;
        // Looks up the conversation for this chat id and the nowat value. A null result leaves the
        // adapter with no conversation messages to load.
        this.conversation = ImClient.INSTANCE.getConversation(chatId, nowat);
        this.showMeetTips = showMeetTips;
        // The cached user id from ChatCacheManager is passed as the reader.
        if (conversation != null) {
            conversation.markAllMessageRead(ChatCacheManager.INSTANCE.getUserId());   //进入聊天色界面后就进行已读,有新消息后，再进行已读
        }
        this.sendStatusListener = sendStatusListener;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Resolved through the top activity on the stack, not through context.
        placeholderDrawable = ActivityStackUtils.getTopActivity().getDrawable(R.drawable.corner_3_c3c3c3);
        // At a display density of 3, 145dp is 435 px. That makes density 475.89, bubbleMinWidth
        // 543.75, bubbleMaxWidth 190.36 and maxBubbleWidth 217.5, the bounds scaleSize clamps
        // picture bubbles with.
        avatarSize = DensityUtil.dp2px(context, 145.0F);
        density = avatarSize * 1.094f;
        bubbleMinWidth = avatarSize * 1.25f;
        bubbleMaxWidth = density / 2.5f;
        maxBubbleWidth = bubbleMinWidth / 2.5f;
        // A null conversation or list gives initialCount 0 and a fresh list, so the meet tip added
        // below goes into a list that no row reads.
        List<QfMessage> messageList = conversation != null ? conversation.getMessageList() : null;
        if (messageList == null) {
            messageList = new ArrayList<>();
            initialCount = 0;
        } else {
            initialCount = messageList.size();
        }
        // With a non-null conversation this edits the conversation's own message list, which
        // messages2 takes on the next reload.
        addMeetTips(messageList);
    }

    /**
     * Empties the shared list without hiding the helpers. QuoteItem calls this before quoting.
     */
    public void clearSelectTextHelpers() {
        if (!selectTextHelpers.isEmpty()) {
            selectTextHelpers.clear();
        }
    }

    /**
     * Copies the last selected text and shows a toast, then hides all selection handles. With no
     * clipboard service, only the handles are hidden.
     */
    public final void copyDraftText() {
        ClipboardManager manager = clipboardManager;
        if (manager != null) {
            // The empty-string prefix keeps a null draft from reaching newPlainText as null. Only
            // the last selected text from setupTextSelection is copied, not the whole message.
            manager.setPrimaryClip(ClipData.newPlainText(null, "" + draftText));
            Toast.makeText(appContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }
        dismissSelectTextHelpers();
    }

    /**
     * position is used directly as an index into the conversation's list, so it must match that
     * list's order. After removing the message from memory and from ChatCacheManager, it queues a
     * reload and a scroll to the last index. That index is computed from messages2 now, before the
     * reload has run.
     */
    public final void removeMessage(QfMessage message, int position) {
        try {
            if (message != null) {
                conversation.getMessageList().remove(position);
                ChatCacheManager.INSTANCE.deleteMessage(message);
            }
            uiHandler.sendEmptyMessage(0);
            Message msg = uiHandler.obtainMessage(2);
            msg.arg1 = getItemCount() - 1;
            uiHandler.sendMessage(msg);
            dismissSelectTextHelpers();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Downloads a video under a percentage spinner and then saves it to the album. If
     * VIDEO_SAVE_DIR already holds fileName plus .mp4, success is reported at once and nothing is
     * downloaded. Callers pass a name built from the current time in milliseconds.
     */
    public final void saveVideo(String path, String fileName) {
        String name = PathConstants.VIDEO_SAVE_DIR + fileName + ".mp4";
        if (new File(name).exists()) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is built once and reused; each call resets its text to 0%.
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(appContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("正在下载中" + 0 + "%");
        // Every VideoDownloader callback hops to the UI thread before it touches the dialog or
        // shows a toast.
        VideoDownloader.getInstance().download(path, new VideoDownloadListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onStartDownload(Call call) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is not shown while the activity is finishing.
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
                        // The dialog is dismissed only when it is showing, so a failure before
                        // onStartDownload ran leaves a hidden dialog alone.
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
                        // The downloaded file goes to AlbumUtils, and the spinner stays up until
                        // the album save reports success or failure.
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
                        // Percent is progresses divided by max, times 100, truncated. 2,500,000 of
                        // 10,000,000 bytes shows 25%; 999 of 1,000 shows 99%.
                        progressDialog.setMessage("正在下载中" + (int) (progresses * 1.0f / max * 100) + "%");
                    }
                });

            }
        });
    }

    /**
     * Downloads a received voice message and, on success, rebinds the row at the captured position
     * so its download state updates. Start, failure and progress are ignored.
     */
    public final void downloadMessage(QfMessage message, final int position) {
        MessageDownloader.INSTANCE.download(message, new DownloadListener() {
            @Override
            public void onSuccess(@NonNull String url) {
                notifyItemChanged(position);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(@NonNull String url) {

            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }


    /**
     * Throws IndexOutOfBoundsException when no rows are loaded.
     */
    public QfMessage getFirstMessage() {
        return messages2.get(0);
    }


    public String getQuoteContent() {
        return quoteContent;
    }

    public QfConversation getConversation() {
        return conversation;
    }

    /**
     * Fits a picture of width downX and height downY into a bubble, keeps the aspect ratio, and
     * writes the result back into the same object; a zero side counts as avatarSize. With the
     * density-3 sizes (avatarSize 435): 1200×800 becomes 435×290; 3000×500 becomes 475.89 wide and
     * 79.3 high, raised to 190.36; 600×600 becomes 435×435; 400×2000 becomes 108.75 wide, raised
     * to 217.5, by 543.75 high.
     */
    public FloatPoint scaleSize(FloatPoint model) {
        float width = model.downX;
        float height = model.downY;
        // If both sides are zero the picture becomes a square, which the else branch below sizes
        // to avatarSize by avatarSize.
        if (width == 0) {
            width = avatarSize;
        }
        if (height == 0) {
            height = avatarSize;
        }
        // Landscape pictures are sized by width, portrait and square ones by height; a square
        // takes the else branch with ratio 1.
        if (width > height) {
            float aspectRatio = width / height;
            // Up to 2:1 inclusive the width is avatarSize. Wider pictures get the larger width and
            // a floor on their height.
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
            // Portrait ratios below 2 take avatarSize as height. An exact 2:1 portrait already
            // falls into the tall branch here, while an exact 2:1 landscape stays in the normal
            // branch above.
            float aspectRatio = height / width;
            if (aspectRatio < 2) {
                height = avatarSize;
                width = height / aspectRatio;
            } else {
                height = bubbleMinWidth;
                width = height / aspectRatio;
                if (width < maxBubbleWidth) {
                    width = maxBubbleWidth;
                }
            }
        }
        // The same object is returned, so callers may ignore the return value and read the fields.
        model.downY = height;
        model.downX = width;
        return model;
    }

    public MessageActionListener getListener() {
        return listener;
    }

    /**
     * Mutable pair used by scaleSize; downX holds the width and downY the height.
     */
    public class FloatPoint {
        public float downX;
        public float downY;
    }

    /**
     * Places one meet-tip row at initialCount when showMeetTips is set. The tip is a new QfMessage
     * marked only by the meet_tips extension, so finding and removing an earlier tip depends on
     * how QfMessage defines equality. Locking both the adapter and the list keeps two calls from
     * interleaving their remove and add.
     */
    public final synchronized void addMeetTips(List<QfMessage> messageList) {
        synchronized (messageList) {
            try {
                if (showMeetTips) {
                    QfMessage qfMessage = new QfMessage();
                    qfMessage.putExt("meet_tips", "tips");
                    // Removing any earlier tip first keeps repeated reloads from stacking tip
                    // rows.
                    if (messageList.contains(qfMessage)) {
                        messageList.remove(qfMessage);
                    }
                    // Insertion at initialCount places the tip after the messages present at open.
                    // If the list is shorter, the exception is caught below.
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
        // Hides every helper in the shared list. Any exception while hiding is caught and printed,
        // so callers such as menu actions keep running.
        try {
            if (!selectTextHelpers.isEmpty() && selectTextHelpers.size() > 0)
                for (SelectTextHelper selectTextHelper : selectTextHelpers) {
                    selectTextHelper.hide();
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private chats (chat_type 1) hide the sender name; every other chat type shows the
     * from_nickname extension. A null message leaves the view as the recycled row had it.
     */
    public final void bindNickname(QfMessage message, TextView nameView) {
        //群聊展示聊天对象名称
        if (message != null && message.getChat_type() == 1) {
            nameView.setVisibility(View.GONE);
        } else if (message != null) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(message.getStringExt("from_nickname"));
        }
    }
    public static final int TYPE_NOTICE = 2;
    public static final int TYPE_CUSTOM = 10;
    /**
     * Receives the keyword text chosen in a keyword-reply row, through dispatchText.
     */
    public OnTextCallback textCallback;
    /**
     * removeMeetTips returns immediately unless this is true.
     */
    public boolean loading;

    /**
     * True once setQuoteContent has stored any non-null value, including an empty string.
     */
    public boolean hasPendingValue() {
        return quoteContent != null;
    }

    /**
     * Holder for view type 33, a received card built from the classify_info extension.
     */
    public static class ClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView, classifyImage;
        public TextView content;
        public LinearLayout classifyRow;

        public ClassifyViewHolder(View view) {
            super(view);
            this.timeView = view.findViewById(R.id.timestamp);
            this.avatarView = view.findViewById(R.id.iv_userhead);
            this.classifyImage = view.findViewById(R.id.sdv_classify);
            this.content = view.findViewById(R.id.tv_content);
            this.classifyRow = view.findViewById(R.id.row_recv_classify);
        }
    }

    public interface OnTextCallback {
        void onText(String text);
    }

    /**
     * Binds a received classify_info card: timestamp, sender avatar, text, image and a click that
     * opens the card's link. Missing keys become empty strings, and an empty image key shows the
     * bundled no-image picture. The long-press menu offers quote and delete. Direction 1 is passed
     * for received rows throughout this class, 2 for sent rows.
     */
    public final void bindClassifyRow(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        try {
            ClassifyViewHolder holder = (ClassifyViewHolder) viewHolder;
            bindTimestamp(holder.timeView, position);
            bindAvatar(message, holder.avatarView);
            try {
                // Without classify_info nothing inside this block runs; only the timestamp, avatar
                // and long-press menu are bound.
                JSONObject jsonObjectExt = message.containsKey("classify_info") ? message.getJsonObjectExt("classify_info") : null;
                if (jsonObjectExt != null) {
                    String str = "";
                    String string = jsonObjectExt.has("classify_info_content") ? jsonObjectExt.getString("classify_info_content") : str;
                    String string2 = jsonObjectExt.has("classify_info_image") ? jsonObjectExt.getString("classify_info_image") : str;
                    String string3 = jsonObjectExt.has("classify_info_direct") ? jsonObjectExt.getString("classify_info_direct") : str;
                    holder.content.setText(string);
                    // TextUtils.isEmpty treats the empty default and an explicit empty value the
                    // same way.
                    if (!TextUtils.isEmpty(string2)) {
                        ImageLoader.INSTANCE.loadImage(holder.classifyImage, string2, DisplayOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(holder.classifyImage, R.mipmap.bg_classify_noimage);
                    }
                    // The click opens classify_info_direct through ChannelUtils; an empty value is
                    // passed on unchanged.
                    holder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChannelUtils.openUrl(appContext, string3, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.with(appContext).setDirection(1).addItem(new QuoteItem(message)).addItem(new DeleteMenuItem(message)).showAt(holder.classifyRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent counterpart of bindClassifyRow, for view type 32. It binds the user's own avatar, the
     * read-receipt labels, the send spinner or failure icon and the same card fields, and its
     * long-press menu also offers recall.
     */
    public final void bindClassifyWithAvatar(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        try {
            SendClassifyItemHolder holder = (SendClassifyItemHolder) viewHolder;
            bindTimestamp(holder.timestamp, position);

            // Own avatar. The listener set further down replaces the one bindAvatar attaches here,
            // and it opens the same own-profile screen.
            bindAvatar(holder.userHead);
            updateReadReceipt(holder.ackText, holder.deliveredText, message);

            // Reads the send status from messages2 at this position, which must hold this same
            // message.
            bindSendStatus(position, holder.sendingProgress, holder.statusIcon);

            try {
                JSONObject jsonObjectExt = message.containsKey("classify_info") ? message.getJsonObjectExt("classify_info") : null;
                if (jsonObjectExt != null) {
                    String str = "";
                    String string = jsonObjectExt.has("classify_info_content") ? jsonObjectExt.getString("classify_info_content") : str;
                    String string2 = jsonObjectExt.has("classify_info_image") ? jsonObjectExt.getString("classify_info_image") : str;
                    String string3 = jsonObjectExt.has("classify_info_direct") ? jsonObjectExt.getString("classify_info_direct") : str;
                    holder.content.setText(string);
                    if (!TextUtils.isEmpty(string2)) {
                        ImageLoader.INSTANCE.loadImage(holder.classifyImage, string2, DisplayOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(holder.classifyImage, R.mipmap.bg_classify_noimage);
                    }
                    holder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChannelUtils.openUrl(appContext, string3, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    appContext.startActivity(intent);
                }
            });
            holder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.with(appContext).setDirection(2)
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new RecallItem(message)).showAt(holder.classifyRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a received card (view type 23) from the card extension: icon, title, desc, right-hand
     * value, an optional bottom line and a link. Absent keys stay empty. getItemViewType picks
     * this row only when the card key exists.
     */
    public final void bindCardMessage(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        try {
            ReceivedGiftHolder holder = (ReceivedGiftHolder) viewHolder;
            bindTimestamp(holder.time, position);
            bindAvatar(message, holder.head);
            int type = 0;
            String right = "";
            String icon = "";
            String desc = "";
            String title = "";
            String bottom = "";
            String url = "";
            try {
                JSONObject jsonObjectExt = message.getJsonObjectExt("card");
                if (jsonObjectExt.has("icon")) {
                    icon = jsonObjectExt.getString("icon");
                }
                if (jsonObjectExt.has("title")) {
                    title = jsonObjectExt.getString("title");
                }
                if (jsonObjectExt.has("desc")) {
                    desc = jsonObjectExt.getString("desc");
                }
                if (jsonObjectExt.has("right")) {
                    right = jsonObjectExt.getString("right");
                }
                if (jsonObjectExt.has("bottom")) {
                    bottom = jsonObjectExt.getString("bottom");
                }
                if (jsonObjectExt.has("url")) {
                    url = jsonObjectExt.getString("url");
                }
                if (jsonObjectExt.has("type")) {
                    type = jsonObjectExt.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImageLoader.INSTANCE.loadImage(holder.receivePicture, icon, DisplayOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            holder.giftName.setText(title);
            holder.giftHot.setText(desc);
            holder.giftValue.setText(right);
            // An empty bottom value hides both the detail text and its divider line.
            if (!TextUtils.isEmpty(bottom)) {
                holder.detail.setVisibility(View.VISIBLE);
                holder.detail.setText(bottom);
                holder.detailLine.setVisibility(View.VISIBLE);
            } else {
                holder.detail.setVisibility(View.GONE);
                holder.detailLine.setVisibility(View.GONE);
            }
            // A copy that the click listener can capture.
            final String cardUrl = url;
            holder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChannelUtils.openUrl(appContext, cardUrl, false);
                }
            });
            // Only type 1 shows the buy-gift button. A missing type leaves it at 0, so the button
            // is hidden.
            if (type == 1) {
                holder.buyGiftLayout.setVisibility(View.VISIBLE);
                holder.buyGift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openBuyGift();
                    }
                });
            } else {
                holder.buyGiftLayout.setVisibility(View.GONE);
            }
            holder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Received cards offer only delete on long press, with no quote or recall.
                    ChatLongClickPopupWindow.with(appContext).setDirection(1).addItem(new DeleteMenuItem(message)).showAt(holder.pictureRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A gift card's buy button: the gift dialog for the chat's peer (a gift to a user, as the
     * profile pages send it); a guest is sent to login first.
     */
    private void openBuyGift() {
        // A guest is sent to login, and no dialog opens.
        if (!UserManager.getInstance().isLogin()) {
            AgreementUtils.goToLogin(appContext);
            return;
        }
        // The gift dialog needs a FragmentManager, so a host that is not a FragmentActivity gets
        // no dialog.
        if (appContext instanceof FragmentActivity) {
            GiftSourceEntity giftSource = new GiftSourceEntity();
            giftSource.setType(4);
            // The peer uid comes from ChatActivity's static toUserUid. A non-numeric value throws
            // NumberFormatException out of the click handler. The target id is set to the same
            // uid.
            giftSource.setToUid(Integer.parseInt(ChatActivity.toUserUid));
            giftSource.setTargetId(giftSource.getToUid());
            new GiftDialog().showDialog(((FragmentActivity) appContext).getSupportFragmentManager(), giftSource);
        }
    }

    /**
     * Binds a sent card (view type 24): own avatar, send status, the card fields and link. Unlike
     * the received card it has no buy button, and the long-press menu offers delete and recall.
     */
    public final void bindCardWithActions(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        try {
            SentGiftHolder holder = (SentGiftHolder) viewHolder;
            bindTimestamp(holder.time, position);
            bindAvatar(holder.head);
            bindSendStatus(position, holder.sending, holder.status);

            String right = "";
            String icon = "";
            String desc = "";
            String title = "";
            String bottom = "";
            String url = "";
            try {
                JSONObject jsonObjectExt = message.getJsonObjectExt("card");
                if (jsonObjectExt.has("icon")) {
                    icon = jsonObjectExt.getString("icon");
                }
                if (jsonObjectExt.has("title")) {
                    title = jsonObjectExt.getString("title");
                }
                if (jsonObjectExt.has("desc")) {
                    desc = jsonObjectExt.getString("desc");
                }
                if (jsonObjectExt.has("right")) {
                    right = jsonObjectExt.getString("right");
                }
                if (jsonObjectExt.has("bottom")) {
                    bottom = jsonObjectExt.getString("bottom");
                }
                if (jsonObjectExt.has("url")) {
                    url = jsonObjectExt.getString("url");
                }
                if (jsonObjectExt.has("type")) {
                    jsonObjectExt.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImageLoader.INSTANCE.loadImage(holder.sendPicture, icon, DisplayOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            holder.giftName.setText(title);
            holder.giftHot.setText(desc);
            holder.giftValue.setText(right);
            // Same rule as the received card: an empty bottom hides the extra text and its line.
            if (!TextUtils.isEmpty(bottom)) {
                holder.sendMore.setVisibility(View.VISIBLE);
                holder.detailLine.setVisibility(View.VISIBLE);
                holder.sendMore.setText(bottom);
            } else {
                holder.sendMore.setVisibility(View.GONE);
                holder.detailLine.setVisibility(View.GONE);
            }
            final String cardUrl = url;
            holder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChannelUtils.openUrl(appContext, cardUrl, false);
                }
            });
            holder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.with(appContext).setDirection(2).addItem(new DeleteMenuItem(message)).addItem(new RecallItem(message)).showAt(holder.pictureRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the full-screen viewer over every image in deletedIds, starting at this message's
     * stored image position, so the user can swipe through all pictures in the chat. With three
     * images and the second tapped, the viewer gets three entries and starts at index 1. Nothing
     * opens when no images are known or the position is negative.
     */
    public final void openImagePreview(String url, QfMessage message) {
        if (deletedIds.size() > 0 && message.getImagePosition() >= 0) {
            List<PhotoPreviewEntity> photoPreviewEntities = new ArrayList<>();
            for (int i = 0; i < deletedIds.size(); i++) {
                PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                photoPreviewEntity.src = deletedIds.get(i);
                photoPreviewEntities.add(photoPreviewEntity);
            }
            if (photoPreviewEntities.size() > 0) {
                PhotoSeeAndSaveChatActivity.navToActivity(appContext, photoPreviewEntities, message.getImagePosition(), true);
            }
        }
    }

    /**
     * True when the base-setting switch state is 1.
     */
    public final boolean isBaseSettingEnabled() {
        return BaseSettingUtils.getInstance().getSwitchState() == 1;
    }

    /**
     * Long-press menu entry that empties the shared selection list and then hands its message to
     * quoteListener.
     */
    public class QuoteItem implements ChatLongClickPopupWindow.Item {
        public final QfMessage message;

        public QuoteItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearSelectTextHelpers();
                    if (quoteListener != null) {
                        quoteListener.onQuote(QuoteItem.this.message);
                    }
                }

            };
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }
    }

    /**
     * Long-press menu entry that recalls its message. Conversation type 1 gets a private recall,
     * any other type a group recall, and nothing happens when there is no conversation.
     */
    public class RecallItem implements ChatLongClickPopupWindow.Item {
        public final QfMessage message;

        public RecallItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (conversation != null) {
                        if (conversation.getType() == 1) {
                            ImCore.INSTANCE.recallPrivateMessage(RecallItem.this.message);
                        } else {
                            ImCore.INSTANCE.recallGroupMessage(RecallItem.this.message);
                        }
                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }
    }

    /**
     * Forwards text to textCallback; with no callback the text is dropped.
     */
    public final void dispatchText(String text) {
        OnTextCallback callback = textCallback;
        if (callback != null) {
            callback.onText(text);
        }
    }

    /**
     * Binds a received greeting card (view type 20) from the sayHi JSON: picture with an error
     * fallback, message text, and a tap target on the picture row that opens the redirect link or,
     * when it is empty, the peer's profile. The avatar tap opens the peer's profile.
     */
    public final void bindSayHiMessage(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        ReceivedCmdGreetHolder holder = (ReceivedCmdGreetHolder) viewHolder;
        try {
            bindTimestamp(holder.timestamp, position);
            bindAvatar(message, holder.userHead);
            // With no sayHi extension, image and text stay empty, so the row loads an empty image
            // URL and shows blank text.
            JSONObject jsonObjectExt = message.getJsonObjectExt("sayHi");
            message.getStringExt("from_nickname");
            String image = "";
            String text;
            String redirectUrl;
            if (jsonObjectExt != null) {
                // these keys are required; a missing one aborts the binding
                jsonObjectExt.getString("age");
                jsonObjectExt.getString("distance");
                jsonObjectExt.getString("height");
                image = jsonObjectExt.getString("image");
                text = jsonObjectExt.getString("msg");
                // redirect_url is optional and defaults to empty.
                redirectUrl = jsonObjectExt.has("redirect_url") ? jsonObjectExt.getString("redirect_url") : "";
                if (image == null) {
                    image = "";
                }
                if (text == null) {
                    text = "";
                }
            } else {
                redirectUrl = "";
                text = "";
            }
            ImageLoader.INSTANCE.loadImage(holder.picture, image, DisplayOptions.builder().error(R.mipmap.icon_pai_friend_failure).build());
            final String url = redirectUrl;
            // An empty redirect opens the peer's PersonHomeActivity with enter_type enter_jiayou;
            // otherwise the link opens through ChannelUtils. Any exception here is caught and
            // printed.
            holder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (StringUtils.isEmpty(url)) {
                            Intent intent = new Intent(appContext, PersonHomeActivity.class);
                            intent.putExtra("uid", chatId);
                            intent.putExtra("enter_type", "enter_jiayou");
                            appContext.startActivity(intent);
                        } else {
                            ChannelUtils.openUrl(appContext, url, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + chatId);
                    appContext.startActivity(intent);
                }
            });
            // The button gets its row position as a tag; no click listener is set on it here.
            holder.viewButton.setTag(Integer.valueOf(position));
            holder.content.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a read receipt for a private-chat message (chat_type 1) whose status is not already 2.
     * onBindViewHolder calls it after each received row is bound, so binding a message's row is
     * what triggers its receipt.
     */
    public final void sendReadReceiptIfNeeded(QfMessage message) {
        if (message != null && message.getStatus() != 2 && message.getChat_type() == 1) {
            ImCore.INSTANCE.sendReadReceipt(message);
        }
    }

    public static final int TYPE_SAY_HI = 2;
    public static final int TYPE_TEXT = 2;
    public final ColorDrawable tran = new ColorDrawable(Color.parseColor("#00000000"));

    /**
     * 长按菜单"保存"
     */
    public class SaveItem implements ChatLongClickPopupWindow.Item {
        /**
         * Long-press save entry; its click passes this URL to saveImage.
         */
        public final String url;

        public SaveItem(String url) {
            this.url = url;
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveImage(url);
                }
            };
        }

        @Override
        @NonNull
        public String getText() {
            return "保存";
        }
    }

    /**
     * Holder for view type 22, group hints shown as a plain notice line.
     */
    public static class GroupHintHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public TextView notice;//通知内容

        public GroupHintHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.timestamp);
            notice = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Holder for view types 3 and 36: received pictures and service image pushes.
     */
    public static class ReceivePictureHolder extends RecyclerView.ViewHolder {
        public TextView time, percentage;
        public ImageView iv_userhead, picture;
        public ProgressBar progress;
        public TextView tv_receive_name;


        public ReceivePictureHolder(View itemView) {
            super(itemView);

            time = (TextView) itemView.findViewById(R.id.timestamp);
            tv_receive_name = (TextView) itemView.findViewById(R.id.tv_receive_name);
            iv_userhead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            picture = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            progress = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentage = (TextView) itemView.findViewById(R.id.percentage);

        }
    }

    /**
     * Binds a sent greeting card (view type 21): timestamp, send status, read receipts, own
     * avatar, and the picture from the sayHi JSON. A missing age, distance, height, image or msg
     * key throws JSONException; the outer catch prints it and the later fields and listeners stay
     * unset.
     */
    public final void bindSayHi(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        SayHiViewHolder sayHiViewHolder = (SayHiViewHolder) holder;
        try {
            bindTimestamp(sayHiViewHolder.timestamp, position);
            bindSendStatus(position, sayHiViewHolder.progressBar, sayHiViewHolder.statusIcon);
            updateReadReceipt(sayHiViewHolder.ackText, sayHiViewHolder.deliveredText, message);

            String age = "", distance = "", height = "", userpic = "", msg = "", link = "";

            // With no sayHi extension every value stays empty, so the picture load gets an empty
            // URL and the button opens the peer's profile.
            JSONObject jsonObject = message.getJsonObjectExt("sayHi");
            if (jsonObject != null) {
                age = jsonObject.getString("age");
                distance = jsonObject.getString("distance");
                height = jsonObject.getString("height");
                userpic = jsonObject.getString("image");
                msg = jsonObject.getString("msg");
                if (jsonObject.has("redirect_url")) {
                    link = jsonObject.getString("redirect_url");
                }

                if (userpic == null) {
                    userpic = "";
                }

            }

            // The empty-string prefix turns a null URL into the text null instead of passing null
            // to Uri.parse.
            AvatarLoader.INSTANCE.loadImage(sayHiViewHolder.userHead, Uri.parse("" + avatarUrl));
            ImageLoader.INSTANCE.loadImage(sayHiViewHolder.picture, "" + userpic, DisplayOptions.builder().error(R.mipmap.icon_pai_friend_failure).build());

            String al = link;
            sayHiViewHolder.viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // With no redirect link, the button opens the partner's
                        // PersonHomeActivity with enter_type "enter_jiayou". Otherwise it opens
                        // the link.
                        if (StringUtils.isEmpty(al)) {
                            Intent intent = new Intent(appContext, PersonHomeActivity.class);
                            intent.putExtra("uid", chatId);
                            intent.putExtra("enter_type", "enter_jiayou");
                            appContext.startActivity(intent);
                        } else {
                            ChannelUtils.openUrl(appContext, al, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The sender here is the current user, so the avatar opens the user's own profile.
            sayHiViewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUid()));
                    appContext.startActivity(intent);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onRecallPlaceholder(QfMessage message) {
    }


    /**
     * Shows the message content as plain text, with no smileys or links; any failure is caught and
     * printed.
     */
    public final void bindGroupNotice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupHintHolder groupHintHolder = (GroupHintHolder) holder;
            bindTimestamp(groupHintHolder.time, position);
            String v = message.getContent();
            groupHintHolder.notice.setText(v);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handler中没有待处理的0号消息时发送一条
     */
    public void postRefresh() {
        // Coalesces bursts: voice send progress calls this on every update, yet at most one reload
        // waits in the queue. Once that reload has run, the next call queues a new one.
        if (uiHandler.hasMessages(0)) {
            return;
        }
        Message msg = uiHandler.obtainMessage(0);
        uiHandler.sendMessage(msg);
    }

    /**
     * Binds a received picture (type 3) or a service image push (type 36): timestamp, avatar,
     * nickname, a bubble sized by scaleSize, the image, a tap that opens the viewer, and a
     * long-press menu.
     */
    public final void bindReceivePicture(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ReceivePictureHolder receivePictureHolder = (ReceivePictureHolder) holder;
        try {
            bindTimestamp(receivePictureHolder.time, position);
            bindAvatar(message, receivePictureHolder.iv_userhead);
            bindNickname(message, receivePictureHolder.tv_receive_name);
            // The progress bar is tagged with its row position.
            receivePictureHolder.progress.setTag(position);
            RelativeLayout.LayoutParams params;
            String shownUrl = "";
            String url = "";
            int w;
            int h;
            // The type is recomputed so one holder can serve both kinds. Any type other than 3 is
            // treated as a service push whose showData holds a ServicePushImageEntity.
            if (getItemViewType(position) == 3) {
                QfImageMessageContent messageContent = (QfImageMessageContent) message.getContentObject();
                w = messageContent.getWidth();
                h = messageContent.getHeight();

                // The cover is shown when present, the full URL otherwise; the full URL is what
                // save and the sticker check use.
                url = messageContent.getUrl();
                shownUrl = messageContent.getCover();
                if (StringUtils.isEmpty(shownUrl)) {
                    shownUrl = url;
                }
            } else {
                // A service push has no separate cover, so its icon serves as both the shown and
                // the full URL.
                ServicePushImageEntity pushImageEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                w = pushImageEntity.getWidth();
                h = pushImageEntity.getHeight();
                url = pushImageEntity.getIcon();

                shownUrl = pushImageEntity.getIcon();
            }
            FloatPoint point = new FloatPoint();
            point.downX = w;
            point.downY = h;
            final FloatPoint scaled = scaleSize(point);

            // Pixel sizes are truncated to int, so 190.36 becomes 190.
            params = new RelativeLayout.LayoutParams((int) scaled.downX, (int) scaled.downY);

            receivePictureHolder.picture.setLayoutParams(params);
            ImageLoader.INSTANCE.loadImage(receivePictureHolder.picture, "" + shownUrl, DisplayOptions.builder().error(R.color.color_c3c3c3).build());


            String imageUrl = url;
            receivePictureHolder.picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    openImagePreview(imageUrl, message);
                }
            });
            receivePictureHolder.picture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtil.e("setOnLongClickListener", "iv_receive_Picture");
                    // URLs containing bigface are treated as stickers, and their menu waits for a
                    // server check of whether the sticker is already collected. Other pictures get
                    // save, quote and delete at once.
                    if (imageUrl.contains("bigface")) {
                        showCollectPopup(receivePictureHolder.picture, imageUrl, message);
                    } else {
                        ChatLongClickPopupWindow.with(appContext)
                                .setDirection(1)
                                .addItem(new SaveItem(imageUrl))
                                .addItem(new QuoteItem(message))
                                .addItem(new DeleteMenuItem(message))
                                .showAt(receivePictureHolder.picture);
                    }

                    return true;
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a reload and then a scroll to position. Both go through uiHandler in that order, so
     * the scroll happens after the list is rebuilt.
     */
    public void postItemUpdate(int position) {
        uiHandler.sendMessage(uiHandler.obtainMessage(0));
        Message msg = uiHandler.obtainMessage(2);
        msg.arg1 = position;
        uiHandler.sendMessage(msg);
    }


    /**
     * Binds a sent picture (view type 2). If the local file exists, it is measured and shown from
     * disk; otherwise the remote cover or URL is loaded with Glide. Upload progress appears only
     * while the send status is 1, through a status listener attached to the message.
     */
    public final void bindImageMessage(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            SentPictureHolder sentPictureHolder = (SentPictureHolder) holder;
            bindTimestamp(sentPictureHolder.time, position);
            bindAvatar(sentPictureHolder.head);
            updateReadReceipt(sentPictureHolder.ack, sentPictureHolder.delivered, message);

            // getItemViewType returns view type 2 only for sent type 2 messages, so the content is
            // an image content here.
            QfImageMessageContent messageContent = (QfImageMessageContent) message.getContentObject();
            final String filePath = messageContent.getLocal_path();
            // A null path, or a path whose file is gone, falls back to the remote branch.
            if (filePath != null && new File(filePath).exists()) {
                LogUtil.e("图片", "文件存在");
                // decode image size
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // Only the bounds are decoded, so width and height are read without allocating the
                // bitmap.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, opts);
                FloatPoint point = new FloatPoint();
                point.downX = Float.valueOf(opts.outWidth);
                point.downY = Float.valueOf(opts.outHeight);
                LogUtil.e("bitmap", "bitmapWidth==>" + point.downX);
                LogUtil.e("bitmap", "bitmapHeight==>" + point.downY);

                // If decoding could not read the dimensions, outWidth or outHeight stays at 0 or
                // below, and a fixed 200 by 200 pixel box replaces scaleSize.
                if (opts.outWidth > 0 && opts.outHeight > 0) {
                    point = scaleSize(point);
                } else {
                    point.downX = 200;
                    point.downY = 200;
                }

                // Sent pictures are aligned to the right of their container.
                sentPictureHolder.picture.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) point.downX, (int) point.downY);
                sentPictureHolder.sendPicture.setLayoutParams(params);

                // FileUriUtil turns the path into a Uri the image loader can open.
                Uri uri = FileUriUtil.getUriForPath(appContext, filePath);
                ImageLoader.INSTANCE.loadImage(sentPictureHolder.sendPicture, uri.toString(), DisplayOptions.builder().error(R.color.color_c3c3c3).build());
                sentPictureHolder.sendPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openImagePreview(filePath, message);
                    }
                });
                // The receipt labels are refreshed again after the image setup. The result depends
                // only on the message, so it matches the earlier call.
                updateReadReceipt(sentPictureHolder.ack, sentPictureHolder.delivered, message);

            } else {
                String url = "";
                url = messageContent.getUrl();
                String shownUrl = messageContent.getCover();
                if (StringUtils.isEmpty(shownUrl)) {
                    shownUrl = url;
                }
                FloatPoint point = new FloatPoint();
                point.downX = messageContent.getWidth();
                point.downY = messageContent.getHeight();
                // The return value is not kept; scaleSize edits point in place.
                scaleSize(point);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) point.downX, (int) point.downY);

                sentPictureHolder.sendPicture.setLayoutParams(params);

                // Glide loads the cover, or the URL when the cover is empty, center-cropped with
                // 3dp rounded corners. A load error shows the grey colour.
                Glide.with(sentPictureHolder.sendPicture)
                        .load(Uri.parse(shownUrl))
                        .placeholder(placeholderDrawable)
                        .error(R.color.color_c3c3c3)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The receipt labels are refreshed once more when the image is
                                // ready. Returning false lets Glide set the drawable itself.
                                updateReadReceipt(sentPictureHolder.ack, sentPictureHolder.delivered, message);
                                return false;
                            }
                        })
                        .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(appContext, 3))))

                        .into(sentPictureHolder.sendPicture);
                String imageUrl = url;
                sentPictureHolder.sendPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openImagePreview(imageUrl, message);
                    }
                });
            }

            sentPictureHolder.sendPicture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Sent pictures offer delete, quote and recall, in that order, and no save.
                    ChatLongClickPopupWindow.with(appContext)
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new QuoteItem(message))
                            .addItem(new RecallItem(message))
                            .setDirection(2)
                            .showAt(sentPictureHolder.sendPicture);
                    return true;
                }
            });

            // The spinner or failure icon follows the send status of the row at this position.
            bindSendStatus(position, sentPictureHolder.progress, sentPictureHolder.status);
            // 发送中：显示上传百分比并监听发送结果
            if (message.getSend_status() == 1) {
                sentPictureHolder.percentage.setVisibility(View.VISIBLE);
                sentPictureHolder.percentage.setText("0%");
                // Replaces any earlier listener on the message. Each callback switches to the UI
                // thread and updates this holder's views: onError swaps the spinner for the
                // failure icon, onProgress writes the percentage, and onSuccess hides both.
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int errorCode, String message) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sentPictureHolder.progress.setVisibility(View.GONE);
                                sentPictureHolder.percentage.setVisibility(View.GONE);
                                sentPictureHolder.status.setVisibility(View.VISIBLE);
                            }
                        });

                    }

                    @Override
                    public void onProgress(int progress) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sentPictureHolder.percentage.setText(progress + "%");
                            }
                        });

                    }

                    @Override
                    public void onSuccess() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sentPictureHolder.progress.setVisibility(View.GONE);
                                sentPictureHolder.percentage.setVisibility(View.GONE);
                            }
                        });

                    }
                });

            } else {
                // Any other send status hides a percentage left over from an earlier binding.
                sentPictureHolder.percentage.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Cancels any queued reload and scroll-to-bottom, then schedules both again 50 ms later.
     * Repeated calls within that window collapse into one reload followed by one scroll, in that
     * order.
     */
    public void restartTimers() {
        uiHandler.removeMessages(0);
        uiHandler.removeMessages(1);
        uiHandler.sendEmptyMessageDelayed(0, 50);
        uiHandler.sendEmptyMessageDelayed(1, 50);
    }


    /**
     * Binds a keyword-reply row (view type 39). The showData JSON is parsed as a list of
     * KeyWordReplyEntity and shown in the nested list.
     */
    public final void bindKeyWordReply(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        KeyWordReplyView keyWordReplyView = (KeyWordReplyView) holder;
        List<KeyWordReplyEntity> question = JSON.parseArray(message.getStringExt("showData"), KeyWordReplyEntity.class);
        bindTimestamp(keyWordReplyView.timestampView, position);
        bindAvatar(message, keyWordReplyView.avatarView);
        bindNickname(message, keyWordReplyView.nameView);

        // A null or empty list leaves the nested adapter with the keywords it already had.
        if (question != null && question.size() > 0) {
            keyWordReplyView.keywordAdapter.setKeyWords(question);
            // A chosen keyword is passed on to dispatchText.
            keyWordReplyView.keywordAdapter.setClickListener(str -> dispatchText(str));
        }

    }

    /**
     * 移除会面提示
     */
    public void removeMeetTips() {
        // Does nothing unless loading is set. Otherwise it removes the tip row from messages2,
        // which depends on QfMessage equality matching a fresh tip instance; no rebind is
        // triggered here.
        if (!loading) {
            return;
        }
        QfMessage messageId = new QfMessage();
        messageId.putExt("meet_tips", "tips");

        List<QfMessage> list = messages2;
        if (list != null && list.contains(messageId)) {
            messages2.remove(messageId);
        }

    }

    /**
     * Binds the local classify preview (view type 34) built from classify_temp: text, an image
     * with the no-image picture as placeholder and error, and a send button.
     */
    public final void bindClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ClassifyViewHolder2 classifyViewHolder2 = (ClassifyViewHolder2) holder;
        bindTimestamp(classifyViewHolder2.timestamp, position);
        JSONObject jsonObject;
        try {
            jsonObject = null;
            // Without classify_temp only the timestamp is bound.
            if (message.containsKey("classify_temp")) {
                jsonObject = message.getJsonObjectExt("classify_temp");
            }

            String title = "";
            String image = "";
            String direct = "";
            if (jsonObject != null) {
                if (jsonObject.has("classify_info_content")) {
                    title = jsonObject.getString("classify_info_content");
                }
                if (jsonObject.has("classify_info_image")) {
                    image = jsonObject.getString("classify_info_image");
                }

                if (jsonObject.has("classify_info_direct")) {
                    direct = jsonObject.getString("classify_info_direct");
                }

                classifyViewHolder2.content.setText("" + title);

                ImageLoader.INSTANCE.loadImage(classifyViewHolder2.image, image, DisplayOptions.builder().placeholder(R.mipmap.bg_classify_noimage).error(R.mipmap.bg_classify_noimage).build());

                classifyViewHolder2.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // ClickUtil.isFastClick filters rapid repeats, so one tap posts one
                        // SendClassifyEvent on the application bus.
                        if (!ClickUtil.isFastClick()) {
                            MyApplication.getBus().post(new SendClassifyEvent());
                        }
                    }
                });
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The message is marked as sending (status 1) before dispatch, so the refreshed row shows
     * progress. Types map as follows: 1 text, 2 image, 3 voice, 4 video, 5 location. Any other type
     * is only marked and refreshed, never sent.
     */
    public final void sendMessage(QfMessage message, int pos) {
        message.setSend_status(1);

        switch (message.getType()) {
            case 1:
                // The conversation type is passed as the chat type, so a resend goes to the same
                // private or group target as the conversation.
                ImCore.INSTANCE.getMessageSender().sendTextMessage(conversation.getType(),
                        message,
                        sendStatusListener);
                break;
            case 2:
                ImCore.INSTANCE.getMessageSender().sendImageMessage(conversation.getType(),
                        message,
                        sendStatusListener);
                break;
            case 3:
                ImCore.INSTANCE.getMessageSender().sendVoiceMessage(conversation.getType(),
                        message,
                        sendStatusListener);
                break;
            case 5:
                ImCore.INSTANCE.getMessageSender().sendLocationMessage(conversation.getType(),
                        message,
                        sendStatusListener);
                break;
            case 4:
                ImCore.INSTANCE.getMessageSender().sendVideoMessage(
                        conversation.getType(),
                        message,
                        sendStatusListener
                );
                break;
        }

        // Queues a reload and then a scroll to pos, so the row is rebound with its new status
        // after the list is rebuilt.
        postItemUpdate(pos);
    }
    public static final int TYPE_SENT_IMAGE = 2;
    public static final int TYPE_SENT_FILE = 14;

    public void setOnQuoteListener(OnQuoteListener quoteListener) {
        this.quoteListener = quoteListener;
    }

    public int selectedCount;
    /**
     * A negative value sends avatar taps to the sender's profile; zero or more sends them to
     * ServiceDetailActivity with this id.
     */
    public int serviceId = -1;
    public String selectedText;

    public void setQuoteContent(String quoteContent) {
        this.quoteContent = quoteContent;
    }

    /**
     * Stores into stringPairCallback; bindAvatar calls dataListener, which is a different field.
     */
    public void setStringPairCallback(StringPairCallback stringPairCallback) {
        this.stringPairCallback = stringPairCallback;
    }

    public StringPairCallback stringPairCallback;

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Copy entry of the text-selection menu. It copies the selected text held in draftText, which
     * need not be the whole message.
     */
    public class CopyMenuItem implements ChatLongClickPopupWindow.Item {

        @NonNull
        @Override
        public String getText() {
            return "复制";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyDraftText();
                }
            };
        }
    }

    /**
     * Holder for view type 5, received locations.
     */
    public static class ReceiveLocationHolder extends RecyclerView.ViewHolder {
        public TextView receiveName;
        public TextView timestamp;
        public ImageView head;
        public TextView location;
        public RelativeLayout locationLayout;

        public ReceiveLocationHolder(View view) {
            super(view);
            receiveName = view.findViewById(R.id.tv_receive_name);
            timestamp = view.findViewById(R.id.timestamp);
            head = view.findViewById(R.id.iv_userhead);
            location = view.findViewById(R.id.tv_location);
            locationLayout = view.findViewById(R.id.rel_location);
        }
    }

    /**
     * Opens the map screen for a location row; the result delivered to its callback is ignored.
     */
    public class LocationClickListener implements View.OnClickListener {
        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // Fast double taps are ignored, so one tap opens one map screen.
            if (ClickUtil.isFastDoubleClick()) return;
            // Coordinates are passed as decimal strings; latitude 31.23 becomes the text 31.23.
            MapAddressLauncher.start(appContext, address, "" + latLng.latitude, "" + latLng.longitude, true, "聊天发送位置信息", new GetDataListener<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData data) {

                        }
                    });
        }
    }

    public void setActionListener(final ChatActivityAdapter.ChatActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Binds a received location (view type 5): address text, a tap that opens the map, and a
     * quote/delete long-press menu.
     */
    public final void bindReceivedLocation(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final ReceiveLocationHolder locationHolder = (ReceiveLocationHolder) holder;
        bindTimestamp(locationHolder.timestamp, position);
        bindAvatar(message, locationHolder.head);
        bindNickname(message, locationHolder.receiveName);
        // View type 5 comes only from received type 5 messages, so the content is location
        // content.
        QfLocationMessageContent content = (QfLocationMessageContent) message.getContentObject();
        String address = content.getAddress();
        double lng = content.getLng();
        double lat = content.getLat();
        locationHolder.location.setText(address);
        // LatLng takes latitude first, then longitude.
        LatLng latLng = new LatLng(lat, lng);
        locationHolder.locationLayout.setOnClickListener(new LocationClickListener(latLng, address));
        locationHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(appContext).setDirection(1)
                        .addItem(new QuoteItem(message)).addItem(new DeleteMenuItem(message))
                        .showAt(locationHolder.locationLayout);
                return true;
            }
        });
    }

    /**
     * 设置文字复制粘贴
     * @param isSentMsg   是否发送消息
     */
    public void setupTextSelection(final QfMessage message, final TextView contentTv, final int type, final boolean isSentMsg) {
        // Attaches a SelectTextHelper to the text view so the user can select and copy part of a
        // message. The helper reports its long press, the selected text and its reset back to the
        // adapter. Its popup shows this adapter's own menu, which adds recall only for sent
        // messages. A failure while building is caught, and the text is left without selection.
        try {
            new SelectTextHelper.Builder(contentTv)
                    .setCursorHandleColor(ContextCompat.getColor(appContext, R.color.color_ff5964))
                    .setCursorHandleSizeInDp(12.0F)
                    .setSelectedColor(ContextCompat.getColor(appContext, R.color.label_unselected))
                    .setSelectAll(true)
                    .setScrollShow(false)
                    .setSelectedAllNoPop(false)
                    .setMagnifierShow(false)
                    .setPopSpanCount(2)
                    .build()
                    .setSelectListener(new SelectTextHelper.OnSelectListener() {
                        @Override
                        public void onLongClick(@Nullable View v, SelectTextHelper selectTextHelper) {
                            LogUtil.d("====", "onLongClick--" + selectTextHelpers.size());
                            // Registering on long press lets dismissSelectTextHelpers hide this
                            // selection later, for example after a menu action.
                            selectTextHelpers.add(selectTextHelper);
                        }

                        @Override
                        public void onClickUrl(@Nullable String url) {
                            LogUtil.d("====", "onClickUrl--" + selectTextHelpers.size());
                        }

                        @Override
                        public void onSelectAllShowCustomPop() {
                            LogUtil.d("====", "onSelectAllShowCustomPop--" + selectTextHelpers.size());
                        }

                        @Override
                        public void onReset() {
                            LogUtil.d("====", "onReset--" + selectTextHelpers.size());
                            // A reset of one helper clears the whole shared list, not just that
                            // helper.
                            selectTextHelpers.clear();
                        }

                        @Override
                        public void onDismissCustomPop() {
                            LogUtil.d("====", "onDismissCustomPop--" + selectTextHelpers.size());
                        }


                        @Override
                        public void onClick(@Nullable View v, @Nullable String selectText) {
                            LogUtil.d("====", "onClick--" + selectTextHelpers.size());
                        }

                        @Override
                        public void onScrolling() {
                            LogUtil.d("====", "onScrolling--" + selectTextHelpers.size());
                        }

                        @Override
                        public void onTextSelected(@Nullable String content) {
                            // The empty-string prefix turns a null selection into the text null.
                            draftText = ("" + content);
                        }

                        @Override
                        public void onDismiss() {
                            LogUtil.d("====", "onDismiss--" + selectTextHelpers.size());
                        }

                        @Override
                        public void onShowPopupWindow() {
                            // The menu lists copy, quote and delete, then recall for sent
                            // messages; the direction follows the sender's side.
                            ChatLongClickPopupWindow menus = ChatLongClickPopupWindow.with(appContext)
                                    .setDirection(isSentMsg ? 2 : 1)
                                    .addItem(new CopyMenuItem())
                                    .addItem(new QuoteItem(message))
                                    .addItem(new DeleteMenuItem(message));
                            if (isSentMsg) {
                                menus.addItem(new RecallItem(message));
                            }
                            menus.showAt(contentTv);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a sent location (view type 4): timestamp, own avatar, receipt labels, address, a tap
     * that opens the map, a quote/delete/recall menu, and the send status.
     */
    public final void bindSentLocation(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final LocationViewHolder locationHolder = (LocationViewHolder) holder;
        bindTimestamp(locationHolder.time, position);
        bindAvatar(locationHolder.headImage);
        updateReadReceipt(locationHolder.ackText, locationHolder.deliveredText, message);
        QfLocationMessageContent content = (QfLocationMessageContent) message.getContentObject();
        String address = content.getAddress();
        double lng = content.getLng();
        double lat = content.getLat();
        locationHolder.locationText.setText(address);
        LatLng latLng = new LatLng(lat, lng);
        locationHolder.locationLayout.setOnClickListener(new LocationClickListener(latLng, address));
        locationHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(appContext).setDirection(2)
                        .addItem(new QuoteItem(message)).addItem(new DeleteMenuItem(message)).addItem(new RecallItem(message))
                        .showAt(locationHolder.locationLayout);
                return true;
            }
        });
        bindSendStatus(position, locationHolder.sendingProgress, locationHolder.statusIcon);
    }

    // 宽度从 60dp 起按长度每单位加 2dp，超过 60 时固定为 180dp
    public final void adjustBubbleWidth(int length, RelativeLayout layout) {
        // Voice bubble width grows with duration. At display density 3, lengths 0 to 2 give 180 px
        // (60dp), 3 gives 198 px (66dp), 10 gives 240 px (80dp) and 60 gives 540 px (180dp). From
        // 61 up the width stays 540 px, so the cap meets the linear growth exactly at 60.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        int width = DensityUtil.dp2px(appContext, 60.0F);
        int step = DensityUtil.dp2px(appContext, 2.0F);
        // Lengths of 2 or less, including 0 and negatives, keep the 60dp base.
        if (length > 2) {
            if (length <= 60) {
                width += length * step;
            } else {
                width = DensityUtil.dp2px(appContext, 180.0F);
            }
        }
        layoutParams.width = width;
        layout.setLayoutParams(layoutParams);
    }

    /**
     * Binds a multi-article service push (view type 38) from the showData JSON list. Every entry
     * is stamped with the message's service_message_id, so click reports carry it. The first entry
     * becomes the top image. A single entry shows its title below the image; several entries put
     * the title over the image and list the rest in the nested adapter.
     */
    public final void bindMixedPush(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        MixedPushHolder mixedHolder = (MixedPushHolder) holder;
        final List<ServicePushMixedEntity> datas = JSON.parseArray(message.getStringExt("showData"), ServicePushMixedEntity.class);
        bindTimestamp(mixedHolder.timestamp, position);
        final String service_message_id = message.getStringExt("service_message_id");
        // The loop does not check for null, so showData must parse to a list.
        for(ServicePushMixedEntity it :datas){
            it.setService_message_id(service_message_id);
        }
        // An empty list leaves the image, titles and nested list as the recycled holder had them.
        if (datas.size() > 0) {
            final ServicePushMixedEntity itemCurent = datas.get(0);
            ImageLoader.INSTANCE.loadImage(mixedHolder.topImage, itemCurent.getIcon(), DisplayOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());

            mixedHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap reports a click with the article id and service message id through
                    // BuryPointManager, then opens the link.
                    BuryPointManager.getInstance().toutiaoClick(itemCurent.getId(), "" + itemCurent.getService_message_id());
                    ChannelUtils.openUrl(appContext, itemCurent.getDirect(), false);
                }
            });

            if (datas.size() == 1) {
                mixedHolder.innerTitle.setVisibility(View.GONE);
                mixedHolder.outerTitle.setVisibility(View.VISIBLE);
                mixedHolder.outerTitle.setText(itemCurent.getTitle());
                mixedHolder.outerTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuryPointManager.getInstance().toutiaoClick(itemCurent.getId(), "" + itemCurent.getService_message_id());
                        ChannelUtils.openUrl(appContext, itemCurent.getDirect(), false);
                    }
                });

                mixedHolder.recyclerView.setVisibility(View.GONE);
            } else {
                mixedHolder.outerTitle.setVisibility(View.GONE);
                mixedHolder.innerTitle.setVisibility(View.VISIBLE);
                mixedHolder.innerTitle.setText(itemCurent.getTitle());
                mixedHolder.recyclerView.setVisibility(View.VISIBLE);
                // subList(1, size) skips the entry already shown on top; with four entries the
                // nested list gets entries 1 to 3.
                mixedHolder.getMixedAdapter().setData(datas.subList(1, datas.size()));
            }
        }
    }

    /**
     * Binds a received match card (view type 18) from the encounter JSON: three avatars, an
     * optional age, the height and a bold match sentence naming the other person. A tap on the
     * card opens the redirect link or, when it is empty, the peer's profile.
     */
    public final void bindEncounterReceived(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            MatchCardViewHolder matchHolder = (MatchCardViewHolder) holder;


            // The name and the other person's avatar start from chatTitle and the from_avatar
            // extension; from_nickname and from_avatar inside the JSON replace them when present.
            String name = chatTitle;
            bindTimestamp(matchHolder.timestamp, position);
            JSONObject json = message.getJsonObjectExt("encounter");
            String avatarTo = message.getStringExt("from_avatar");

            String age = "";
            String height = "";
            String redirect_url = "";
            if (json != null) {
                // age, distance and height are read without has(). A missing one throws
                // JSONException, and the outer catch leaves the rest unbound.
                age = json.getString("age");
                json.getString("distance");
                height = json.getString("height");
                if (json.has("from_nickname")) {
                    name = json.getString("from_nickname");
                }
                if (json.has("from_avatar")) {
                    avatarTo = json.getString("from_avatar");
                }
                if (json.has("redirect_url")) {
                    redirect_url = json.getString("redirect_url");
                }
                if (age == null)
                    age = "";

                if (height == null)
                    height = "";
            }

            // myHeader shows the current user, heHeader the other person, and userHead the peer's
            // chat avatar.
            AvatarLoader avatarLoader = AvatarLoader.INSTANCE;
            avatarLoader.loadImage(matchHolder.myHeader, Uri.parse("" + avatarUrl));
            avatarLoader.loadImage(matchHolder.heHeader, Uri.parse("" + avatarTo));
            avatarLoader.loadImage(matchHolder.userHead, Uri.parse("" + chatAvatarUrl));


            matchHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + chatId);
                    appContext.startActivity(intent);
                }
            });

            String finalRedirect_url = redirect_url;
            matchHolder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(finalRedirect_url)) {
                            Intent intent = new Intent(appContext, PersonHomeActivity.class);
                            intent.putExtra("uid", chatId);
                            intent.putExtra("enter_type", "enter_jiayou");
                            appContext.startActivity(intent);
                        } else {
                            ChannelUtils.openUrl(appContext, finalRedirect_url, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


            // An age of exactly 0岁, or an empty age, hides both the age and its divider.
            if ("0岁".equals(age) || StringUtils.isEmpty(age)) {
                matchHolder.age.setVisibility(View.GONE);
                matchHolder.divider.setVisibility(View.GONE);
            } else {
                matchHolder.age.setVisibility(View.VISIBLE);
                matchHolder.divider.setVisibility(View.VISIBLE);
                matchHolder.age.setText(age);
            }

            // The name is HTML-escaped before it goes into the markup, so a name such as A<b>
            // shows literally instead of changing the formatting.
            final Spanned pairSpanned = Html.fromHtml("你和 <b><font>" + TextUtils.htmlEncode("" + name) + "</font></b> 互相喜欢了对方");
            matchHolder.pairDescription.setText(pairSpanned);
            matchHolder.height.setText(height);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setStringPairCallbackAndOthersPlaceholder() {
    }

    /**
     * Sent counterpart for view type 19, with the same card layout. The row avatar and myHeader
     * both show the current user, heHeader uses to_avatar, and the match sentence names chatTitle.
     */
    public final void bindEncounterSent(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            MatchSentViewHolder matchHolder = (MatchSentViewHolder) holder;

            bindTimestamp(matchHolder.timestamp, position);
            updateReadReceipt(matchHolder.ackText, matchHolder.deliveredText, message);
            bindSendStatus(position, matchHolder.sendingProgress, matchHolder.statusIcon);
            JSONObject json = message.getJsonObjectExt("encounter");
            String age = "";
            String height = "";
            String redirect_url = "";
            if (json != null) {
                age = json.getString("age");
                json.getString("distance");
                height = json.getString("height");
                if (json.has("redirect_url")) {
                    redirect_url = json.getString("redirect_url");
                }
                if (age == null)
                    age = "";

                if (height == null)
                    height = "";
            }

            // to_avatar is read from the message extension, not from the encounter JSON.
            String avatarTo = message.getStringExt("to_avatar");

            AvatarLoader avatarLoader = AvatarLoader.INSTANCE;
            avatarLoader.loadImage(matchHolder.userHead, Uri.parse("" + avatarUrl));
            avatarLoader.loadImage(matchHolder.myHeader, Uri.parse("" + avatarUrl));
            avatarLoader.loadImage(matchHolder.heHeader, Uri.parse("" + avatarTo));

            matchHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    appContext.startActivity(intent);
                }
            });

            String finalRedirect_url = redirect_url;
            matchHolder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(finalRedirect_url)) {
                            Intent intent = new Intent(appContext, PersonHomeActivity.class);
                            intent.putExtra("uid", chatId);
                            intent.putExtra("enter_type", "enter_jiayou");
                            appContext.startActivity(intent);
                        } else {
                            ChannelUtils.openUrl(appContext, finalRedirect_url, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if("0岁".equals(age) || StringUtils.isEmpty(age)){
                matchHolder.age.setVisibility(View.GONE);
                matchHolder.divider.setVisibility(View.GONE);
            }else{
                matchHolder.age.setVisibility( View.VISIBLE);
                matchHolder.divider.setVisibility( View.VISIBLE);
                matchHolder.age.setText(age);
            }

            final Spanned pairSpanned = Html.fromHtml("你和 <b><font>" + TextUtils.htmlEncode("" + chatTitle) + "</font></b> 互相喜欢了对方");
            matchHolder.pairDescription.setText(pairSpanned);
            matchHolder.height.setText(height);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 开启已读回执时，单聊中已发送成功的消息按状态显示其中一个标签
    public final void updateReadReceipt(TextView unreadView, TextView readView, QfMessage message) {
        // Status 1 shows readView and hides unreadView; any other status does the reverse. Callers
        // pass their ack view as unreadView and their delivered view as readView. When the mode,
        // chat type or send status checked here does not match, both become INVISIBLE, which keeps
        // their space in the layout.
        if (BaseSettingUtils.getInstance().getReadReceiptMode() == 1 && message.getChat_type() == 1 && message.getSend_status() == 2) {
            if (message.getStatus() != 1) {
                if (readView != null) {
                    readView.setVisibility(View.INVISIBLE);
                }
                if (unreadView != null) {
                    unreadView.setVisibility(View.VISIBLE);
                }
            } else {
                if (unreadView != null) {
                    unreadView.setVisibility(View.INVISIBLE);
                }
                if (readView != null) {
                    readView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (unreadView != null) {
                unreadView.setVisibility(View.INVISIBLE);
            }
            if (readView != null) {
                readView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Message code that sendRefreshMessage posts to the handler passed into the constructor.
     */
    public static final int MSG_REFRESH = 2;

    /**
     * Shows the send state of the message at position in messages2, not of a passed message, so
     * position must be the row being bound. Rows whose direct is not 1 are left untouched.
     */
    public final void bindSendStatus(int position, ProgressBar progress, ImageView statusImageView) {
        // 设置状态
        QfMessage message = messages2.get(position);
        if (1 == message.getDirect()) {
            switch (message.getSend_status()) {
                // Status 2 hides both views. Status 3 shows the failure icon, whose tap opens the
                // resend dialog for this message and position. Any other status, including 1 while
                // sending, shows the spinner.
                case 2:
                    progress.setVisibility(View.GONE);
                    statusImageView.setVisibility(View.GONE);
                    break;
                case 3:
                    progress.setVisibility(View.GONE);
                    statusImageView.setVisibility(View.VISIBLE);
                    // 显示消息发送错误的图标
                    statusImageView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showResendDialog(message, position);
                        }
                    });
                    break;
                default:
                    progress.setVisibility(View.VISIBLE);
                    statusImageView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }


    /**
     * The first row always shows its time. Later rows show it only when DateUtils.isCloseInTime
     * finds the previous row's send time not close, so a burst of messages shares one header.
     */
    public final void bindTimestamp(TextView view, int position) {
        final long timestamp = messages2.get(position).getSend_time();

        if (position == 0) {
            view.setText(TimeUtils.formatChatTime(new Date(timestamp)));
            view.setVisibility(View.VISIBLE);
        } else {
            // 两条消息时间离得如果稍长，显示时间
            QfMessage prevMessage = messages2.get(position - 1);
            // A null previous entry also forces the time to show.
            if (prevMessage == null || !DateUtils.isCloseInTime(timestamp, prevMessage.getSend_time())) {
                view.setText(TimeUtils.formatChatTime(new Date(timestamp)));
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks the host to refresh through the handler passed to the constructor; the adapter does not
     * handle this code itself.
     */
    public final void sendRefreshMessage() {
        handler.sendEmptyMessage(MSG_REFRESH);
    }


    /**
     * Binds a recall notice (view type 40). The user's own recalls show a fixed resource string,
     * others show the message content.
     */
    public final void bindRecallViewHolder(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        RecallHolder recallHolder = (RecallHolder) holder;
        bindTimestamp(recallHolder.timeView, position);
        if (message.getDirect() == 1) {
            recallHolder.recallView.setText(appContext.getString(R.string.send_recall));
        } else{
            String content = message.getContent();
            recallHolder.recallView.setText(content);
        }
    }


    /**
     * Holder for view type 40.
     */
    public class RecallHolder extends BaseView {
        public TextView timeView;
        public TextView recallView;

        public RecallHolder(@NonNull View rootView) {
            super(rootView);

            timeView = (TextView) rootView.findViewById(R.id.tv_time);
            recallView = (TextView) rootView.findViewById(R.id.tv_recall);
        }
    }

    /**
     * Holder for view type 27, system and red-packet notices; bindSystemMessage fills it.
     */
    public static class GroupNoticeHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public TextView groupNoticeView;

        public GroupNoticeHolder(View rootView) {
            super(rootView);
            time = (TextView) rootView.findViewById(R.id.timestamp);
            groupNoticeView = (TextView) rootView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Builds a ChatRedPacketEntity from the red_packet extension and posts it on the event bus.
     * The sender fields depend on direction and chat type: own details for sent packets; for
     * received ones, the peer from ChatActivity in private chats or the from_ extensions in
     * groups.
     */
    public final void postRedPacketEvent(QfMessage emMessage) {
        // Code 4 goes to the host handler on every tap, before the fast-click check and before any
        // data is read.
        handler.sendEmptyMessage(4);
        // Rapid repeat taps stop here, so one burst of taps posts at most one event.
        if (ClickUtil.isFastClick()) {
            return;
        }
        try {
            JSONObject obj = null;
            if (emMessage.containsKey("red_packet")) {
                obj = emMessage.getJsonObjectExt("red_packet");
            }
            // Without red_packet data no event is posted.
            if (obj == null) {
                return;
            }
            int pid = 0;
            String pMsg = "";
            int status = 0;
            String failureMsg = "";
            if (obj.has("red_packet_id")) {
                pid = obj.getInt("red_packet_id");
            }

            if (obj.has("red_packet_msg")) {
                pMsg = obj.getString("red_packet_msg");
            }

            if (obj.has("red_packet_status")) {
                status = obj.getInt("red_packet_status");
            }

            if (obj.has("red_packet_failure_msg")) {
                failureMsg = obj.getString("red_packet_failure_msg");
            }

            ChatRedPacketEntity entity = new ChatRedPacketEntity();
            entity.setEmMessageId(emMessage.getId());
            entity.setEid(chatKey);

            // Chat type 1 is a private chat; every other type is handled as a group.
            if (emMessage.getChat_type() == 1) {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (emMessage.getDirect() == 1) {
                    entity.setUid(UserManager.getInstance().getUid());
                    entity.setUserName(UserManager.getInstance().getUserName());
                    entity.setUserAvatar(avatarUrl);
                } else {
                    // A non-numeric toUserUid throws NumberFormatException, which is caught below,
                    // so no event is posted.
                    entity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    entity.setUserName(chatTitle);
                    entity.setUserAvatar(chatAvatarUrl);
                }
            } else {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                if (emMessage.getDirect() == 1) {
                    entity.setUid(UserManager.getInstance().getUid());
                    entity.setUserName(UserManager.getInstance().getUserName());
                    entity.setUserAvatar(avatarUrl);
                } else {
                    // In groups a received packet's sender comes from the from_uid, from_nickname
                    // and from_avatar extensions; a non-numeric from_uid ends the method without
                    // an event.
                    entity.setUid(Integer.parseInt(emMessage.getStringExt("from_uid")));
                    entity.setUserName(emMessage.getStringExt("from_nickname"));
                    entity.setUserAvatar(emMessage.getStringExt("from_avatar"));
                }
            }
            entity.setPid(pid);
            entity.setStatus(status);
            entity.setMsg(pMsg);
            entity.setFailureMsg(failureMsg);

            // EventUtils posts the entity; the adapter takes no further action.
            EventUtils.post(entity);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    public Context getContext() {
        return appContext;
    }

    @Override

    public int getItemCount() {
        // A null messages2 counts as no rows.
        return messages2 == null ? 0 : messages2.size();
    }

    /**
     * Maps a message to a view type number that onCreateViewHolder understands. Checks run in a
     * fixed order and the first match wins: the meet tip, then text messages by direction, then
     * the message type, and for types 0 and 1 a chain of extension keys. A type 1 message carrying
     * both red_packet and card shows as a red packet, because red_packet is checked first.
     */
    @Override
    public int getItemViewType(int i) {
        // direct 为 0 表示接收的消息
        QfMessage tempMessage = messages2.get(i);
        // A null entry maps to -1, for which onCreateViewHolder has no layout and returns null.
        if (tempMessage == null) {
            return -1;
        }
        try {
            // Any non-empty meet_tips value marks the tip row. A failure reading it is printed,
            // and classification continues.
            String meetTips = tempMessage.getStringExt("meet_tips");
            if(!StringUtils.isEmpty(meetTips)){
                return 41;
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }

        // Messages that MessageTypeChecker counts as text take 0 when received and 1 when sent,
        // before any extension is examined.
        if (MessageTypeChecker.isTextMessage(tempMessage)) {
            if (tempMessage.getDirect() == 0) {
                return 0;
            } else {
                return 1;
            }
        }
        // Image, voice, video and location (types 2 to 5) map to fixed received/sent pairs 3/2,
        // 7/6, 9/8 and 5/4. Type -1 is a recall notice, and unknown types fall back to plain text
        // 0/1.
        switch (tempMessage.getType()) {
            case -1:
                return 40;
            // Type 0 with sys_msg is a system notice; without it, type 0 joins type 1 in the
            // extension checks below.
            case 0:
                if (tempMessage.containsKey("sys_msg")) {
                    return 27;
                }
                break;
            case 1:
                break;
            case 2:
                if (tempMessage.getDirect() == 0) {
                    return 3;
                } else {
                    return 2;
                }
            case 3:
                if (tempMessage.getDirect() == 0) {
                    return 7;
                } else {
                    return 6;
                }
            case 4:
                if (tempMessage.getDirect() == 0) {
                    return 9;
                } else {
                    return 8;
                }
            case 5:
                if (tempMessage.getDirect() == 0) {
                    return 5;
                } else {
                    return 4;
                }
            default:
                if (tempMessage.getDirect() == 0) {
                    return 0;
                } else {
                    return 1;
                }
        }
        // Extension checks for types 0 and 1; a sensitive-content hint outranks all the others.
        if (tempMessage.containsKey("sensitive_hint")) {
            return 42;
        }
        if (tempMessage.containsKey("red_packet")) {
            if (tempMessage.getDirect() == 0) {
                return 25;
            } else {
                return 26;
            }
        }
        if (tempMessage.containsKey("card")) {
            if (tempMessage.getDirect() == 0) {
                return 23;
            } else {
                return 24;
            }
        }
        // A sayHi key that is present but empty does not count.
        if (tempMessage.containsKey("sayHi")) {
            if (!TextUtils.isEmpty(tempMessage.getStringExt("sayHi"))) {
                if (tempMessage.getDirect() == 0) {
                    return 20;
                } else {
                    return 21;
                }
            }
        }

        // encounter counts only when it parses to a non-empty JSON object.
        if (tempMessage.containsKey("encounter")) {
            if (tempMessage.getJsonObjectExt("encounter") != null) {
                if (tempMessage.getJsonObjectExt("encounter").length() > 0) {
                    if (tempMessage.getDirect() == 0) {
                        return 18;
                    } else {
                        return 19;
                    }
                }
            }
        }
        if (tempMessage.containsKey("sys_msg")) {

            return 27;
        }

        // A group message without a from_uid is shown as a group hint.
        if (tempMessage.getChat_type() == 2 && TextUtils.isEmpty(tempMessage.getStringExt("from_uid"))) {
            return 22;
        }

        // Service push show types map to holders: 100 to the received-text holder (35), 101 to
        // PushTemplateHolder (37), 200 to the received-picture holder (36), 201 to MixedPushHolder
        // (38) and 300 to KeyWordReplyView (39). Other values fall through to the checks below.
        if (tempMessage.containsKey("showType")) {
            int showType = tempMessage.getIntExt("showType");
            if (showType == 100) {
                return 35;
            } else if (showType == 101) {
                return 37;
            } else if (showType == 200) {
                return 36;
            } else if (showType == 201) {
                return 38;
            } else if (showType == 300) {
                return 39;
            }

        }


        // The local classify preview has no sent/received pair and uses 34.
        if (tempMessage.containsKey("classify_temp")) {
            return 34;
        }

        if (tempMessage.containsKey("classify_info")) {
            if (tempMessage.getDirect() == 0) {
                return 33;
            } else {
                return 32;
            }
        }

        // shareType 5 uses the user-card rows (30 received, 31 sent); any other share type uses
        // the link-share rows (28/29).
        if (tempMessage.containsKey("shareInfo")) {
            int shareType = tempMessage.getFastJsonObjectExt("shareInfo").getInteger("shareType");
            if (shareType == 5) {
                if (tempMessage.getDirect() == 0) {
                    return 30;
                } else {
                    return 31;
                }
            } else {
                if (tempMessage.getDirect() == 0) {
                    return 28;
                } else {
                    return 29;
                }
            }
        }

        // A group_notice flag of 1 in a group chat also gives the hint row.
        if (tempMessage.getChat_type() == 2 && tempMessage.getIntExt("group_notice") == 1) {
            return 22;
        }

        // Nothing matched, so the row is plain text by direction.
        if (tempMessage.getDirect() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 系统消息
     */

    public final void bindSystemMessage(final RecyclerView.ViewHolder baseViewHolder, final int position, final QfMessage message) {
        // Any failure while binding is logged, and the recycled view falls back to the plain
        // content with no icon.
        try {
            // Takes the text from sys_msg when present and picks an icon by its type: 0 means no
            // icon, 1 the red-packet icon on the left with 14 px padding.
            GroupNoticeHolder holder = (GroupNoticeHolder) baseViewHolder;
            bindTimestamp(holder.time, position);
            String title = message.getContent();
            int top = 0;
            try {
                if (message.containsKey("sys_msg")) {
                    JSONObject jsonObject=message.getJsonObjectExt("sys_msg");
                    // type and text are both required inside sys_msg. A missing one throws, and
                    // the exception is caught right below while the values read so far are kept,
                    // so a missing text shows the plain content.
                    top = jsonObject.getInt("type");
                    title = jsonObject.getString("text");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONArray jsonArray = null;

            if (top == 0) {
                holder.groupNoticeView.setCompoundDrawables(null, null, null, null);
            } else if (top == 1) {
                Drawable drawable = appContext.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.groupNoticeView.setCompoundDrawables(drawable, null, null, null);
                holder.groupNoticeView.setCompoundDrawablePadding(14);
            }


            // SmileUtils builds the spannable from the title, given the target view and a
            // highlight colour resource.
            SpannableStringBuilder ss = SmileUtils.getSmiledText(appContext, title, holder.groupNoticeView, R.color.color_15bfff);



            // Each entry of the redirct extension gives a name and a URL; RedirectTextUtils links
            // that name inside the spannable before the text is set.
            if (message.containsKey("redirct")) {
                try {
                    jsonArray = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (jsonArray != null) {
                JSONArray jsonArray1 = jsonArray;
                List<ChatAdminDirectEntity> list = JSON.parseArray(jsonArray1.toString(), ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity entity : list) {
                    RedirectTextUtils.setRedirectLink(appContext, holder.groupNoticeView, ss, entity.getRedirect_name(), entity.getRedirct_url(), R.color.color_15bfff);
                }
            }

            holder.groupNoticeView.setText(ss);
        } catch (Exception e) {
            e.printStackTrace();
            if (baseViewHolder instanceof GroupNoticeHolder) {
                TextView noticeView = ((GroupNoticeHolder) baseViewHolder).groupNoticeView;
                noticeView.setCompoundDrawables(null, null, null, null);
                noticeView.setText(message.getContent());
            }
        }
    }

    /**
     * Shows an older-style popup above bgView. It has a type-dependent first action, recall for
     * the user's own messages, and delete. Type 1 copies the full message, 2 and unknown types
     * show cancel, 3 collects bigface stickers or saves other images, 4 saves the video, and 5 and
     * 6 hide the first entry. Selection handles are hidden first.
     */
    public final void showMessagePopup(View bgView, final String content, int type, final int position) {
        dismissSelectTextHelpers();

        // The message comes from messages2 at position, which must still be the row that was
        // long-pressed.
        final QfMessage message = messages2.get(position);
        View contentView = LayoutInflater.from(appContext).inflate(R.layout.chat_popwindow_choose, null);
        TextView tvCopy = (TextView) contentView.findViewById(R.id.tv_copy);
        TextView tvDelete = (TextView) contentView.findViewById(R.id.tv_delete);
        TextView tvAddSmile = (TextView) contentView.findViewById(R.id.tv_add_smile);
        View diverAddSmile = contentView.findViewById(R.id.add_smile_divier);
        tvAddSmile.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });

        View diver = contentView.findViewById(R.id.divier);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; true makes the popup focusable, so it takes
        // touch and back input.
        final PopupWindow popupWindow = new PopupWindow(contentView, -1, -2, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // A background drawable, together with outside-touchable, lets a tap outside close the
        // popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000000));
        int[] location = new int[2];
        bgView.getLocationOnScreen(location);

        switch (type) {
            case 1:
                tvCopy.setVisibility(View.VISIBLE);
                diver.setVisibility(View.VISIBLE);
                tvCopy.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (clipboardManager != null) {
                            try {
                                if (message != null) {
                                    ClipData clipData = ClipData.newPlainText(null, "" + message.getContent());
                                    clipboardManager.setPrimaryClip(clipData);
                                    Toast.makeText(tvCopy.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        popupWindow.dismiss();
                    }
                });

                break;
            case 2:
                tvCopy.setVisibility(View.VISIBLE);
                diver.setVisibility(View.VISIBLE);
                tvCopy.setText("取消");
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case 3:
                // Sticker URLs containing bigface get an add-to-stickers action; other pictures
                // get save.
                if(content.contains("bigface")){
                    tvCopy.setVisibility(View.VISIBLE);
                    diver.setVisibility(View.VISIBLE);
                    tvCopy.setText("添加到表情");
                    tvCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            collectExpression(content);
                            popupWindow.dismiss();
                        }

                    });
                }else{
                    tvCopy.setVisibility(View.VISIBLE);
                    diver.setVisibility(View.VISIBLE);
                    tvCopy.setText("保存");
                    tvCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveImage(content);
                            popupWindow.dismiss();
                        }

                    });
                }
                break;
            // Type 4 saves the message's video; the popup closes before the download starts.
            case 4:
                tvCopy.setVisibility(View.VISIBLE);
                diver.setVisibility(View.VISIBLE);
                tvCopy.setText("保存");
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();

                        QfVideoMessageContent videoMessageContent = (QfVideoMessageContent) message.getContentObject();
                        String fileUrl = videoMessageContent.getUrl();
                        // The file name uses the current time in milliseconds, so each save
                        // requests a new name.
                        String imageName = "qf_im_video_" + System.currentTimeMillis();
                        saveVideo(fileUrl, imageName);
                    }
                });
                break;
            // Types 5 and 6 leave only recall and delete.
            case 5:
                tvCopy.setVisibility(View.GONE);
                diver.setVisibility(View.GONE);
                break;
            case 6:
                tvCopy.setVisibility(View.GONE);
                diver.setVisibility(View.GONE);
                break;
            default:
                tvCopy.setVisibility(View.VISIBLE);
                diver.setVisibility(View.VISIBLE);
                tvCopy.setText("取消");
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

        }

        View diverRecall = contentView.findViewById(R.id.divier_recall);
        TextView tvRecall = (TextView) contentView.findViewById(R.id.tv_recall);
        // Only messages the user sent can be recalled: a private recall for conversation type 1, a
        // group recall otherwise.
        if (message.getDirect() == 1) {
            diverRecall.setVisibility(View.VISIBLE);
            tvRecall.setVisibility(View.VISIBLE);
            tvRecall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (conversation.getType() == 1) {
                        ImCore.INSTANCE.recallPrivateMessage(message);
                    } else {
                        ImCore.INSTANCE.recallGroupMessage(message);
                    }
                    popupWindow.dismiss();
                }
            });
        } else {
            diverRecall.setVisibility(View.GONE);
            tvRecall.setVisibility(View.GONE);
        }


        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (message != null) {
                        // Deletes by index from the conversation's list, then queues a reload and
                        // a scroll to the last row.
                        conversation.getMessageList().remove(position);

                        ChatCacheManager.INSTANCE.deleteMessage(message);
                    }

                    ChatActivityAdapter.this.uiHandler.sendEmptyMessage(0);
                    Message msg = ChatActivityAdapter.this.uiHandler.obtainMessage(2);
                    msg.arg1 = ChatActivityAdapter.this.getItemCount() - 1;
                    ChatActivityAdapter.this.uiHandler.sendMessage(msg);

                    popupWindow.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

        });

        // Measuring first gives the height needed to place the popup above the view.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // x is bgView's left edge on screen, and y is its top minus the popup's height, so the
        // popup sits just above the pressed view.
        popupWindow.showAtLocation(bgView, Gravity.NO_GRAVITY, location[0],
                location[1] - contentView.getMeasuredHeight());
    }


    /**
     * Binds a received red packet (view type 25): message text, a status label and tint, a tap
     * that raises the packet event, and a delete-only long-press menu.
     */
    public final void bindRedPacketViewHolder(final RecyclerView.ViewHolder baseViewHolder, final int position, final QfMessage message) {
        try {
            ReceivedPacketHolder holder = (ReceivedPacketHolder) baseViewHolder;
            bindTimestamp(holder.time, position);
            bindAvatar(message, holder.head);
            bindNickname(message, holder.receiveName);
            com.alibaba.fastjson.JSONObject redPacket = message.getFastJsonObjectExt("red_packet");
            String msg = redPacket.getString("red_packet_msg");
            int status = 0;
            // A missing red_packet_status counts as 0, which gets the default look.
            if (redPacket.containsKey("red_packet_status")) {
                status = redPacket.getIntValue("red_packet_status");
            }
            holder.message.setText(msg);
            // Statuses 2, 3 and 4 use the color_cf3a3f_40 tint and their own labels; any other
            // value uses the color_cf3a3f tint and the view label.
            switch (status) {
                case 2:
                    holder.statusText.setText("已领取");
                    holder.pictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    holder.statusText.setText("红包已领完");
                    holder.pictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    holder.statusText.setText("红包已失效");
                    holder.pictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                default:
                    holder.statusText.setText("查看红包");
                    holder.pictureRow.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
            }


            holder.pictureRow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                   postRedPacketEvent(message);
                }
            });

            holder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(appContext).setDirection(1).addItem(new DeleteMenuItem(message)).showAt(holder.pictureRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Long-press entry that collects a sticker by URL through collectExpression.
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
                    collectExpression(emojiPath);
                }
            };
        }
    }

    /**
     * Asks the server whether the sticker at product is already collected, then shows the
     * long-press menu anchored to the picture. Status 0 adds an add-to-stickers entry before
     * quote, save and delete; any other status leaves it out. A failed request or missing data
     * shows no menu at all.
     */
    public final void showCollectPopup(View anchor, String product, QfMessage message) {
        network.ApiClient.getInstance().create(SmileDataApi.class)
            .collectStatus(product)
            .enqueue(new HttpCallback<BaseEntity<ExpressionCollectionState>>() {

                @Override
                public void onFail(retrofit2.Call<BaseEntity<ExpressionCollectionState>> call, Throwable t, int httpCode) {

                }

                @Override
                public void onSuc(BaseEntity<ExpressionCollectionState> data) {
                    List<String> result = new ArrayList<>();
                    if (data.getData() != null) {
                        if (data.getData().getStatus() == 0) {
                            ChatLongClickPopupWindow.with(appContext).setDirection(1)
                                    .addItem(new AddEmojiMenuItem(product))
                                    .addItem(new QuoteItem(message))
                                    .addItem(new SaveItem(product))
                                    .addItem(new DeleteMenuItem(message))
                                    .showAt(anchor);
                        } else {
                            ChatLongClickPopupWindow.with(appContext).setDirection(1)
                                    .addItem(new QuoteItem(message))
                                    .addItem(new SaveItem(product))
                                    .addItem(new DeleteMenuItem(message))
                                    .showAt(anchor);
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
     * Binds a sent red packet (view type 26) like the received one, with own avatar and send
     * status and a long-press menu of delete and recall. Any exception during binding is swallowed
     * without logging.
     */
    public final void bindRedPacket(RecyclerView.ViewHolder holder, final int position, final QfMessage message){
        try {
            final SentPacketHolder packetHolder = (SentPacketHolder) holder;
            bindTimestamp(packetHolder.time, position);
            bindAvatar(packetHolder.head);
            bindSendStatus(position, packetHolder.sending, packetHolder.status);
            int packet_status = 0;
            String tips = "";
            try {
                // Starts from an empty object, so a missing red_packet gives empty text and status
                // 0.
                JSONObject redPacket = new JSONObject();
                if (message.containsKey("red_packet")) {
                    redPacket = message.getJsonObjectExt("red_packet");
                }
                if (redPacket.has("red_packet_msg")) {
                    tips = redPacket.getString("red_packet_msg");
                }
                if (redPacket.has("red_packet_status")) {
                    packet_status = redPacket.getInt("red_packet_status");
                }
                LogUtil.d("绑定红包状态 -->" +redPacket.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            packetHolder.message.setText(tips);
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
                    postRedPacketEvent(message);
                }
            });
            packetHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(appContext).setDirection(2)
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new RecallItem(message))
                            .showAt(packetHolder.pictureRow);
                    return true;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Asks before resending a failed message. OK dismisses the dialog and calls sendMessage with
     * the message and row position.
     */
    public final void showResendDialog(final QfMessage message, final int position) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(appContext);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        // Listeners are set again on every call, so the shared dialog acts on this message and not
        // on the one it was first built for.
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                sendMessage(message, position);
            }
        });

        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
    }

    /**
     * Shows a quoted message above a text bubble when the reference_message extension exists, and
     * hides the area otherwise. The quote line is the quoted sender's nickname, a full-width colon
     * and MessageUtils' digest, with smileys. A tap acts by the quoted message's type: a link, a
     * text dialog, the image viewer, voice playback, the video player or the map.
     */
    public final void bindReference(ViewGroup cv, QfMessage message) {
        if (message.containsKey("reference_message")) {
            // The extension holds the quoted message as JSON, which fastjson parses back into a
            // QfMessage.
            QfMessage referenceMessage = JSON.parseObject(message.getStringExt("reference_message"), QfMessage.class);
            cv.setVisibility(View.VISIBLE);
            TextView tv = cv.findViewById(R.id.tv_reference);
            String prefix = referenceMessage.getStringExt("from_nickname");

            String digest = MessageUtils.getMessageDigest(referenceMessage);
            // A null nickname appears as the text null before the colon.
            String spanText = prefix + "：" + digest;
            tv.setText(SmileUtils.getSmiledText(appContext, spanText, tv, R.color.color_15bfff));
            cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int messageType = referenceMessage.getType();
                    switch (messageType) {
                        case 1:// text
                            // A quoted text message may be a classify card or a share; otherwise
                            // its full text opens in a DisplayTextDialog.
                            if (referenceMessage.containsKey("classify_info")) {
                                if (referenceMessage.containsKey("classify_info")) {
                                    JSONObject classify = referenceMessage.getJsonObjectExt("classify_info");
                                    String content = "";
                                    String imageUrl = "";
                                    String direct = "";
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
                                            ChannelUtils.openUrl(appContext, direct, false);
                                        } catch (JSONException e) {
                                            // A JSONException here is rethrown unchecked from the
                                            // click handler.
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }
                            } else if (referenceMessage.containsKey("shareInfo")) {
                                // shareType 5 is a user card opened through shareDirect; other
                                // shares open shareDirect when present, otherwise shareURL.
                                int shareType = referenceMessage.getFastJsonObjectExt("shareInfo").getInteger("shareType");
                                if (shareType == 5) {
                                    if (referenceMessage.containsKey("shareInfo")) {
                                        String direct = "";
                                        JSONObject share = referenceMessage.getJsonObjectExt("shareInfo");
                                        try {
                                            if (share.has("shareDirect")) {
                                                direct = share.getString("shareDirect");
                                            }
                                            ChannelUtils.openUrl(appContext, direct, false);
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
                                                ChannelUtils.openUrl(appContext, url, false);
                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    }
                                }
                            } else {
                                DisplayTextDialog displayTextDialog = new DisplayTextDialog();
                                displayTextDialog.setContent(referenceMessage.getContent());
                                displayTextDialog.show(activity.getSupportFragmentManager(), "");
                            }
                            break;
                        case 2:// image
                            // A quoted image opens alone in the viewer at index 0, not within the
                            // conversation's image list.
                            QfImageMessageContent content = (QfImageMessageContent) referenceMessage.getContentObject();
                            String imagePath = content.getUrl();
                            List<PhotoPreviewEntity> photos = new ArrayList<>();
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = imagePath;
                            photos.add(entity);
                            PhotoSeeAndSaveChatActivity.navToActivity(appContext, photos, 0, true);
                            break;
                        case 3:// audio
                            // A voice message already bound in this adapter replays through its
                            // row listener with autoplay on; otherwise it is downloaded first.
                            if (downloadTasks.containsKey(referenceMessage.getId())) {
                                MessageActionListener audioListener = downloadTasks.get(referenceMessage.getId());
                                audioListener.setAutoPlay(Boolean.TRUE);
                                audioListener.play();
                            } else {
                                // The download callback plays the file with a new MediaPlayer;
                                // failures of the download itself are ignored.
                                MessageDownloader.INSTANCE.download(referenceMessage, new DownloadListener() {
                                    @Override
                                    public void onSuccess(@NonNull String path) {
                                        // Stops the shared player and any earlier quoted clip
                                        // first, so this clip does not play over another one.
                                        PlayerManager.INSTANCE.stop(ActivityStackUtils.getTopActivity());
                                        if (quotePlayer != null) {
                                            quotePlayer.release();
                                            quotePlayer = null;
                                        }
                                        MediaPlayer mediaPlayer = new MediaPlayer();
                                        quotePlayer = mediaPlayer;
                                        try {
                                            // prepare() runs synchronously on the callback's
                                            // thread. An IOException releases the player and
                                            // clears quotePlayer if it still points to this
                                            // player.
                                            mediaPlayer.setDataSource(path);
                                            mediaPlayer.prepare();
                                            mediaPlayer.start();
                                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    mediaPlayer.release();
                                                    if (quotePlayer == mediaPlayer) {
                                                        quotePlayer = null;
                                                    }
                                                }
                                            });
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            mediaPlayer.release();
                                            if (quotePlayer == mediaPlayer) {
                                                quotePlayer = null;
                                            }
                                        }
                                    }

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
                            // A quoted video plays in VideoPlayActivity from its remote URL, with
                            // its cover and size.
                            QfVideoMessageContent videoMessageContent = (QfVideoMessageContent) referenceMessage.getContentObject();
                            String videoPath = videoMessageContent.getUrl();
                            Intent vpIntent = new Intent(activity, VideoPlayActivity.class);
                            vpIntent.putExtra("video_path", videoPath);
                            vpIntent.putExtra("show_long_click_dialog", false);
                            vpIntent.putExtra("cover_url", videoMessageContent.getCover());
                            vpIntent.putExtra("width", videoMessageContent.getWidth());
                            vpIntent.putExtra("height", videoMessageContent.getHeight());
                            vpIntent.putExtra("no_loop", false);
                            activity.startActivity(vpIntent);
                            break;
                        case 5:// location
                            // A quoted location opens the same map screen as a tapped location
                            // row.
                            QfLocationMessageContent locationMessageContent = (QfLocationMessageContent) referenceMessage.getContentObject();
                            String address = locationMessageContent.getAddress();
                            double lng = locationMessageContent.getLng();
                            double lat = locationMessageContent.getLat();
                            MapAddressLauncher.start(appContext, address, lat + "", lng + "", true, "聊天发送位置信息", new GetDataListener<MapAddressResultData>() {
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
     * Orders messages by send time in place, oldest first. Collections.sort is stable, so messages
     * with equal times keep their relative order.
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
     * Shows the current user's avatar from avatarUrl and opens the user's own profile on tap;
     * every sent row uses it.
     */
    public final void bindAvatar(ImageView imageView) {
        AvatarLoader.INSTANCE.loadImage(imageView, Uri.parse("" + avatarUrl));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(appContext, PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                appContext.startActivity(intent);
            }
        });
    }

    /**
     * Adds a sticker to the user's collection on the server and shows a toast on success; failures
     * are silent.
     */
    public final void collectExpression(String cdn) {
        network.ApiClient.getInstance().create(SmileDataApi.class).collect(cdn).enqueue(new HttpCallback<BaseEntity<EveryBigSmileExpression>>() {
            @Override
            public void onFail(retrofit2.Call<BaseEntity<EveryBigSmileExpression>> call, Throwable t, int httpCode) {

            }

            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> data) {
                Toast.makeText(appContext, "收藏成功", Toast.LENGTH_SHORT).show();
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
     * Binds view type 42. The sensitive_hint extension is a JSON string whose title and des fill
     * the two text views.
     */
    public final void bindSensitiveHint(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SensitiveHintHolder sensitiveHintHolder = (SensitiveHintHolder) holder;
        String sensitiveHint = message.getStringExt("sensitive_hint");
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(sensitiveHint);
        sensitiveHintHolder.titleView.setText(jsonObject.getString("title"));
        sensitiveHintHolder.contentView.setText(jsonObject.getString("des"));
    }

    /**
     * Delegates to SaveImageUtils; the error text it reports is shown as given.
     */
    public final void saveImage(String path) {
        SaveImageUtils.saveImage(path, new SaveImageUtils.SaveImageListenerCallBack() {
            @Override
            public void onError(String errorString) {
                Toast.makeText(appContext, errorString, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String resultString) {
                Toast.makeText(appContext, "保存成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Holder for view type 42.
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

    public static final String TAG = "ChatActivityAdapter";

    public static final int TYPE_RECEIVED_MESSAGE = 0;
    public static final int TYPE_SENT_MESSAGE = 1;
    public static final int TYPE_SENT_PICTURE = 2;
    public static final int TYPE_RECEIVED_PICTURE = 3;
    public static final int TYPE_SENT_LOCATION = 4;
    public static final int TYPE_SENT_VOICE = 6;
    public static final int TYPE_RECEIVED_VOICE = 7;
    // no layout is created for this type
    public static final int TYPE_WITHOUT_LAYOUT = 17;
    public static final int TYPE_RECEIVED_CMD_PAIR = 18;
    public static final int TYPE_SENT_CMD_PAIR = 19;
    public static final int TYPE_SENT_PACKET = 26;
    public static final int TYPE_HINT_RED_PACKET = 27;
    public static final int TYPE_SENT_CHAT_SHARE_USER = 31;
    public static final int TYPE_SEND_CLASSIFY_ITEM = 32;
    // shares the received message layout
    public static final int TYPE_RECEIVED_MESSAGE_EXTRA = 35;
    // shares the received picture layout
    public static final int TYPE_RECEIVED_PICTURE_EXTRA = 36;



    public class RecallMessageHolder extends BaseView {
        public TextView time;
        public TextView content;
        public RecallMessageHolder(@NonNull View itemView) {
            super(itemView);
            time = (TextView)itemView.findViewById(R.id.tv_time);
            content = (TextView) itemView.findViewById(R.id.tv_recall);
        }
    }

    /**
     * Holder for view type 41, the meet-tip row; onBindViewHolder fills its text.
     */
    public static class MeetTipsHolder extends BaseView {
        public TextView tips;

        public MeetTipsHolder(@NonNull View itemView) {
            super(itemView);
            tips = (TextView) itemView.findViewById(R.id.tv_tips1);
        }
    }

     /**
      * Holder for view type 28, received link shares.
      */
     public static class ReceiveShareHolder extends RecyclerView.ViewHolder{
        public TextView time;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView image;
        public ImageView head;
        public TextView receiveName;
        public LinearLayout pictureRow;

        public ReceiveShareHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.timestamp);
            head = itemView.findViewById(R.id.iv_userhead);
            receiveName = (TextView) itemView.findViewById(R.id.tv_receive_name);
            pictureRow = itemView.findViewById(R.id.row_rec_pic);
            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            image = itemView.findViewById(R.id.smv_image);
        }
    }


    /*
     *分享信息
     * */
    public final void bindReceiveShare(final RecyclerView.ViewHolder holder, final int position, final QfMessage message){
        // Binds a received link share (view type 28): title, content, image, and a tap that opens
        // shareDirect when it is non-empty, otherwise shareURL. A long press offers quote and
        // delete.
        try {
            ReceiveShareHolder receiveShareHolder = (ReceiveShareHolder)holder;
            bindTimestamp(receiveShareHolder.time,position);
            bindAvatar(message, receiveShareHolder.head);

            bindNickname(message, receiveShareHolder.receiveName);

            String shareTitle = "";
            String shareContent = "";
            String shareImageUrl = "";
            String shareDirect = "";
            String shareUrl = "";
            try {
                JSONObject jsonObject = null;
                if (message.containsKey("shareInfo")) {
                    jsonObject = message.getJsonObjectExt("shareInfo");
                }
                if (jsonObject != null) {
                    shareTitle = jsonObject.has("shareTitle") ? jsonObject.getString("shareTitle") : "";
                    shareContent = jsonObject.has("shareContent") ? jsonObject.getString("shareContent") : "";
                    shareImageUrl = jsonObject.has("shareImageURL") ? jsonObject.getString("shareImageURL") : "";
                    shareDirect = jsonObject.has("shareDirect") ? jsonObject.getString("shareDirect") : "";
                    shareUrl = jsonObject.has("shareURL") ? jsonObject.getString("shareURL") : "";
                    // An empty content falls back to a fixed prompt text, so the content line is
                    // not blank.
                    String shareContentFinal = TextUtils.isEmpty(shareContent) ? "点击查看详情" : shareContent;
                    receiveShareHolder.shareTitle.setText(shareTitle);
                    receiveShareHolder.shareContent.setText(shareContentFinal);

                    if(!TextUtils.isEmpty(shareImageUrl)){
                        ImageLoader.INSTANCE.loadImage(receiveShareHolder.image, shareImageUrl, DisplayOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }else{
                        // Without an image URL the app's launcher icon is shown.
                        ImageLoader.INSTANCE.loadResource(receiveShareHolder.image, R.mipmap.ic_launcher);
                    }
                    String finalShareDirect = shareDirect;
                    String finalShareUrl = shareUrl;
                    receiveShareHolder. pictureRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChannelUtils.openUrl(appContext, TextUtils.isEmpty(finalShareDirect) ? finalShareUrl : finalShareDirect,false);
                        }
                    });
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
            receiveShareHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(appContext)
                            .setDirection(1)
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteMenuItem(message))
                            .showAt(receiveShareHolder.pictureRow);
                    return true;
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /*
     *发送信息
     * */
    public final void bindSentShare(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        // Sent counterpart for view type 29. It uses the same card fields and link choice, plus
        // receipt labels, send status, an own-profile avatar tap, and a menu with recall.
        try {
            SentChatShareHolder sentShareHolder = (SentChatShareHolder) holder;

            bindTimestamp(sentShareHolder.time, position);

            bindAvatar(sentShareHolder.head);

            updateReadReceipt(sentShareHolder.ack, sentShareHolder.delivered, message);

            bindSendStatus(position, sentShareHolder.sending, sentShareHolder.status);

            JSONObject jsonObject = null;

            try {
                if (message.containsKey("shareInfo")) {
                    jsonObject = message.getJsonObjectExt("shareInfo");
                }
                String shareTitle = "";
                String shareContent = "";
                String shareImageUrl = "";
                String shareDirect = "";
                String shareUrl = "";
                if (jsonObject != null) {
                    shareTitle = jsonObject.has("shareTitle") ? jsonObject.getString("shareTitle") : "";
                    shareContent = jsonObject.has("shareContent") ? jsonObject.getString("shareContent") : "";
                    shareImageUrl = jsonObject.has("shareImageURL") ? jsonObject.getString("shareImageURL") : "";
                    shareDirect = jsonObject.has("shareDirect") ? jsonObject.getString("shareDirect") : "";
                    shareUrl = jsonObject.has("shareURL") ? jsonObject.getString("shareURL") : "";
                    String shareContentFinal = TextUtils.isEmpty(shareContent) ? "点击查看详情" : shareContent;

                    sentShareHolder.shareTitle.setText(shareTitle);
                    sentShareHolder.shareContent.setText(shareContentFinal);

                    if(!TextUtils.isEmpty(shareImageUrl)){
                        ImageLoader.INSTANCE.loadImage(sentShareHolder.image, shareImageUrl, DisplayOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }else{
                        ImageLoader.INSTANCE.loadResource(sentShareHolder.image, R.mipmap.ic_launcher);
                    }

                    String finalShareDirect = shareDirect;
                    String finalShareUrl = shareUrl;
                    sentShareHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChannelUtils.openUrl(appContext, TextUtils.isEmpty(finalShareDirect) ? finalShareUrl : finalShareDirect,false);
                        }
                    });
                }
            }catch (JSONException e){
                e.printStackTrace();
            }

            // Replaces the avatar listener from bindAvatar with one that opens the same own
            // profile.
            sentShareHolder.head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", UserManager.getInstance().getUid() + "");
                    appContext.startActivity(intent);
                }
            });

            sentShareHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                        ChatLongClickPopupWindow.with(appContext)
                                .setDirection(2)
                                .addItem(new QuoteItem(message))
                                .addItem(new DeleteMenuItem(message))
                                .addItem(new RecallItem(message))
                                .showAt(sentShareHolder.pictureRow);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds a row by the class of its holder, each branch calling the matching bind method. Rows
     * for received messages also send a read receipt after binding. Holders without a branch, such
     * as the file holders, stay as inflated, and the meet-tip holder gets only its fixed text.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QfMessage message = messages2.get(position);
        if (holder instanceof MeetTipsHolder) {
            MeetTipsHolder meetTipsHolder = (MeetTipsHolder) holder;
            // The escaped literal is HTML with font colour tags; Html.fromHtml turns them into
            // coloured spans.
            Spanned tips = Html.fromHtml("<font color='#666666'>\u5728\u4ea4\u53cb\u8fc7\u7a0b\u4e2d\uff0c\u9700\u6ce8\u610f</font><font color='#FF3939'>\u8d44\u91d1\u8d22\u4ea7\u5b89\u5168</font><font color='#666666'>\u3002\u82e5\u5bf9\u65b9\u5f15\u5bfc\u4f60\u53c2\u4e0e\u7f51\u7edc\u8bbe\u7f6e\u3001\u8d4c\u535a\u3001\u7092\u5e01\u7b49\uff0c\u5e76\u627f\u8bfa\u5e26\u4f60\u8d5a\u5927\u94b1\uff0c\u90a3\u5c31\u662f\u8bc8\u9a97\uff01\u8bf7\u52a1\u5fc5\u8c28\u614e\uff01</font>");
            meetTipsHolder.tips.setText(tips);
        }
        if (holder instanceof SentFailedHolder) {
            bindSendMessage(holder, position, message);
        } else if (holder instanceof ReceivedReferenceHolder) {
            bindServiceText(holder, position, message);
            // Read receipts are sent only for the received kinds, after binding; sent rows and
            // notices send none.
            sendReadReceiptIfNeeded(message);
        } else if (holder instanceof SentPictureHolder) {
            bindImageMessage(holder, position, message);
        } else if (holder instanceof ReceivePictureHolder) {
            bindReceivePicture(holder, position, message);
            sendReadReceiptIfNeeded(message);
        } else if (holder instanceof SentVoiceHolder) {
            bindVoiceSent(holder, position, message);
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindVoiceReceived(holder, position, message);
        } else if (holder instanceof SentImageViewHolder) {
            bindVideoSent(holder, position, message);
        } else if (holder instanceof ReceivedImageViewHolder) {
            bindVideoReceived(holder, position, message);
        } else if (holder instanceof LocationViewHolder) {
            bindSentLocation(holder, position, message);
        } else if (holder instanceof ReceiveLocationHolder) {
            bindReceivedLocation(holder, position, message);
            sendReadReceiptIfNeeded(message);
        } else if (holder instanceof RecallHolder) {
            bindRecallViewHolder(holder, position, message);
        } else if (holder instanceof ReceivedPacketHolder) {
            bindRedPacketViewHolder(holder, position, message);
            sendReadReceiptIfNeeded(message);
        } else if (holder instanceof SentPacketHolder) {
            bindRedPacket(holder, position, message);
        } else if (holder instanceof ReceivedCmdGreetHolder) {
            bindSayHiMessage(holder, position, message);
            sendReadReceiptIfNeeded(message);
        } else if (holder instanceof SayHiViewHolder) {
            bindSayHi(holder, position, message);
        } else if (holder instanceof MatchCardViewHolder) {
            bindEncounterReceived(holder, position, message);
            sendReadReceiptIfNeeded(message);
        } else if (holder instanceof MatchSentViewHolder) {
            bindEncounterSent(holder, position, message);
        } else if (holder instanceof GroupHintHolder) {
            bindGroupNotice(holder, position, message);
        } else if (holder instanceof GroupNoticeHolder) {
            bindSystemMessage(holder, position, message);
        } else if (holder instanceof ReceivedGiftHolder) {
            bindCardMessage(holder, position, message);
            sendReadReceiptIfNeeded(message);
        } else if (holder instanceof SentGiftHolder) {
            bindCardWithActions(holder, position, message);
        } else if (holder instanceof ReceiveShareHolder) {
            bindReceiveShare(holder, position, message);
            sendReadReceiptIfNeeded(message);
        } else if (holder instanceof SentChatShareHolder) {
            bindSentShare(holder, position, message);
        } else if (holder instanceof ReceivedChatShareUserHolder) {
            bindReceivedShareUser(holder, position, message);
            sendReadReceiptIfNeeded(message);
        } else if (holder instanceof SentChatShareUserHolder) {
            bindSendShare(holder, position, message);
        } else if (holder instanceof ClassifyViewHolder2) {
            bindClassify(holder, position, message);
        } else if (holder instanceof ClassifyViewHolder) {
            bindClassifyRow(holder, position, message);
            sendReadReceiptIfNeeded(message);
        } else if (holder instanceof SendClassifyItemHolder) {
            bindClassifyWithAvatar(holder, position, message);
        } else if (holder instanceof PushTemplateHolder) {
            bindPushTemplate(holder, position, message);
        } else if (holder instanceof MixedPushHolder) {
            bindMixedPush(holder, position, message);
        } else if (holder instanceof KeyWordReplyView) {
            bindKeyWordReply(holder, position, message);
        } else if (holder instanceof SensitiveHintHolder) {
            bindSensitiveHint(holder, position, message);
        }
    }

    /**
     * Inflates the layout for a view type from getItemViewType. Types 0 and 35 share the
     * received-text layout, and types 3 and 36 share the received-picture layout; the bind step
     * tells them apart. Unknown types, including -1, return null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
            case 35:
                return new ReceivedReferenceHolder(inflater.inflate(R.layout.row_received_message, parent, false));
            case 1:
                return new SentFailedHolder(inflater.inflate(R.layout.row_sent_message, parent, false));
            case 2:
                return new SentPictureHolder(inflater.inflate(R.layout.row_sent_picture, parent, false));
            case 3:
            case 36:
                return new ReceivePictureHolder(inflater.inflate(R.layout.row_received_picture, parent, false));
            case 4:
                return new LocationViewHolder(inflater.inflate(R.layout.row_sent_location, parent, false));
            case 5:
                return new ReceiveLocationHolder(inflater.inflate(R.layout.row_received_location, parent, false));
            case 6:
                return new SentVoiceHolder(inflater.inflate(R.layout.row_sent_voice, parent, false));
            case 7:
                return new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice, parent, false));
            case 8:
                return new SentImageViewHolder(inflater.inflate(R.layout.row_sent_video, parent, false));
            case 9:
                return new ReceivedImageViewHolder(inflater.inflate(R.layout.row_received_video, parent, false));
            case 10:
                return new SentFileHolder(inflater.inflate(R.layout.row_sent_file, parent, false));
            case 11:
                return new ReceivedFileHolder(inflater.inflate(R.layout.row_received_file, parent, false));
            case 18:
                return new MatchCardViewHolder(inflater.inflate(R.layout.row_received_cmd_pair, parent, false));
            case 19:
                return new MatchSentViewHolder(inflater.inflate(R.layout.row_sent_cmd_pair, parent, false));
            case 20:
                return new ReceivedCmdGreetHolder(inflater.inflate(R.layout.row_received_cmd_greet, parent, false));
            case 21:
                return new SayHiViewHolder(inflater.inflate(R.layout.row_sent_cmd_greet, parent, false));
            case 22:
                return new GroupHintHolder(inflater.inflate(R.layout.row_group_hint, parent, false));
            case 23:
                return new ReceivedGiftHolder(inflater.inflate(R.layout.row_received_gift, parent, false));
            case 24:
                return new SentGiftHolder(inflater.inflate(R.layout.row_sent_gift, parent, false));
            case 25:
                return new ReceivedPacketHolder(inflater.inflate(R.layout.row_received_packet, parent, false));
            case 26:
                return new SentPacketHolder(inflater.inflate(R.layout.row_sent_packet, parent, false));
            case 27:
                return new GroupNoticeHolder(inflater.inflate(R.layout.row_hint_red_packet, parent, false));
            case 28:
                return new ReceiveShareHolder(inflater.inflate(R.layout.row_received_chat_share, parent, false));
            case 29:
                return new SentChatShareHolder(inflater.inflate(R.layout.row_sent_chat_share, parent, false));
            case 30:
                return new ReceivedChatShareUserHolder(inflater.inflate(R.layout.row_received_chat_share_user, parent, false));
            case 31:
                return new SentChatShareUserHolder(inflater.inflate(R.layout.row_sent_chat_share_user, parent, false));
            case 32:
                return new SendClassifyItemHolder(inflater.inflate(R.layout.row_send_classify_item, parent, false));
            case 33:
                return new ClassifyViewHolder(inflater.inflate(R.layout.row_recv_classify_item, parent, false));
            case 34:
                return new ClassifyViewHolder2(inflater.inflate(R.layout.raw_local_classify_info, parent, false));
            case 37:
                return new PushTemplateHolder(inflater.inflate(R.layout.row_push_template, parent, false));
            case 38:
                return new MixedPushHolder(inflater.inflate(R.layout.row_mixed_push, parent, false));
            case 39:
                return new KeyWordReplyView(inflater.inflate(R.layout.row_keyword_reply, parent, false));
            case 40:
                return new RecallHolder(inflater.inflate(R.layout.row_recall, parent, false));
            case 41:
                return new MeetTipsHolder(inflater.inflate(R.layout.row_meet_tips, parent, false));
            case 42:
                return new SensitiveHintHolder(inflater.inflate(R.layout.row_sensitive_hint, parent, false));
            default:
                return null;
        }
    }
    public static final int MESSAGE_TYPE_UNKNOWN = 2;


    // 分享给好友模块
    public final void bindSendShare(RecyclerView.ViewHolder holder, int position, QfMessage message) {

        // Binds a sent user card (view type 31): the title as user name, an image with the
        // launcher icon as fallback, a company-card label when is_user is present and not 1 and a
        // personal-card label otherwise, and a tap that opens shareDirect.
        try {

            final SentChatShareUserHolder sentChatShareUserHolder = (SentChatShareUserHolder) holder;

            bindTime(sentChatShareUserHolder.time, position);
            bindAvatar(sentChatShareUserHolder.head);

            bindSendStatus(position, ((SentChatShareUserHolder) holder).sending, ((SentChatShareUserHolder) holder).status);


            try {
                if (message.containsKey("shareInfo") && message.getJsonObjectExt("shareInfo") != null) {
                    JSONObject jobj = message.getJsonObjectExt("shareInfo");

                    String shareTitle = "";
                    String shareImageUrl = "";
                    String shareUrl = "";

                    if (jobj.has("shareTitle")) {
                        shareTitle = jobj.getString("shareTitle");
                    }

                    if (jobj.has("shareImageURL")) {
                        shareImageUrl = jobj.getString("shareImageURL");
                    }

                    // An absent is_user, or a value of 1, gives the personal label; any other
                    // value gives the company label.
                    if (jobj.has("is_user") && jobj.getInt("is_user") != 1) {
                        sentChatShareUserHolder.message.setText("企业名片");
                    } else {
                        sentChatShareUserHolder.message.setText("个人名片");
                    }

                    if (jobj.has("shareDirect")) {
                        shareUrl = jobj.getString("shareDirect");
                    }

                    sentChatShareUserHolder.userName.setText(shareTitle);


                    if (!TextUtils.isEmpty(shareImageUrl)) {
                        ImageLoader.INSTANCE.loadImage(sentChatShareUserHolder.avatar, shareImageUrl, DisplayOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(sentChatShareUserHolder.avatar, R.mipmap.ic_launcher);
                    }

                    // The tap opens shareDirect; if that key is absent, the link passed on is
                    // empty.
                    final String directUrl = shareUrl;
                    sentChatShareUserHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChannelUtils.openUrl(appContext, directUrl, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ((SentChatShareUserHolder) holder).pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(appContext).setDirection(2).addItem(new QuoteItem(message))
                            .addItem(new DeleteMenuItem(message)).addItem(new RecallItem(message)).showAt(((SentChatShareUserHolder) holder).pictureRow);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    // 接收服务消息
    public final void bindServiceText(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Binds received text (type 0) or a service text push (type 35). Limited messages show
        // limitedStr, or a default notice, instead of their content. Named links from redirct are
        // applied, and then text selection and the quoted-message area are set up.
        try {

            bindTime(((ReceivedReferenceHolder) holder).time, position);
            bindAvatar(message, ((ReceivedReferenceHolder) holder).head);
            bindNickname(message, ((ReceivedReferenceHolder) holder).receiveName);

            SpannableStringBuilder sb = new SpannableStringBuilder();
            String content = "";
            // For type 0, a content object that is not QfTextMessageContent leaves the text empty;
            // for type 35 the text comes from showData.
            if (getItemViewType(position) == 0) {
                if (message.getContentObject() instanceof QfTextMessageContent) {
                    content = ((QfTextMessageContent) message.getContentObject()).getMessageText();
                }
            } else {
                ServicePushTextEntity entity = JSON.parseObject(message.getStringExt("showData"), ServicePushTextEntity.class);
                content = entity.getContent();
            }


            SpannableStringBuilder span;
            if (MessageTypeChecker.isLimited(message)) {
                String limitedStr = message.getStringExt("limitedStr");
                if (TextUtils.isEmpty(limitedStr)) {
                    limitedStr = "暂不支持此类型消息";
                }
                span = SmileUtils.getSmiledText(appContext, limitedStr);

            } else {
                span = SmileUtils.getSmiledText(appContext, content, ((ReceivedReferenceHolder) holder).content, R.color.color_15bfff);


            }

            // A missing or malformed redirct is caught and leaves no links.
            JSONArray redirct = null;
            try {
                redirct = message.getJsonArrayExt("redirct");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (redirct != null) {
                    List<ChatAdminDirectEntity> chatAdminDirectEntities = JSON.parseArray(redirct.toString(), ChatAdminDirectEntity.class);

                    for (ChatAdminDirectEntity chatAdminDirectEntity : chatAdminDirectEntities) {
                        RedirectTextUtils.setRedirectLink(appContext, ((ReceivedReferenceHolder) holder).content, span, chatAdminDirectEntity.getRedirect_name(), chatAdminDirectEntity.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ((ReceivedReferenceHolder) holder).content.setText(span, TextView.BufferType.SPANNABLE);
            // false marks the message as received, so the selection menu has no recall entry.
            setupTextSelection(message, ((ReceivedReferenceHolder) holder).content, position, false);

            bindReference(((ReceivedReferenceHolder) holder).referenceLayout, message);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    // 发送消息
    public final void bindSendMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Binds a sent text (view type 1). Content matching one of the chat_file, chat_map,
        // chat_picture, chat_voice or chat_video resource patterns is shown with that pattern
        // replaced by replace_chat_error. Otherwise limited messages show their notice and other
        // messages their text with smileys.
        try {
            SentFailedHolder sentFailedHolder = (SentFailedHolder) holder;
            bindTime(sentFailedHolder.time, position);
            bindAvatar(sentFailedHolder.head);
            bindSendStatus(position, sentFailedHolder.sending, sentFailedHolder.sendFail);
            updateReadReceipt(sentFailedHolder.ack, sentFailedHolder.delivered, message);
            bindReference(sentFailedHolder.referenceLayout, message);

            SpannableStringBuilder span = null;
            // A content object that is not QfTextMessageContent throws ClassCastException, which
            // is caught below and leaves the row unbound.
            String content = ((QfTextMessageContent) message.getContentObject()).getMessageText();


            // matches requires the whole content to match the resource pattern, while replace
            // substitutes the literal pattern text, not regex matches.
            if (content.matches(appContext.getResources().getString(R.string.chat_file))) {
                String sendContent = content.replace(appContext.getResources().getString(R.string.chat_file), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, sendContent);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_map))) {
                String sendContent = content.replace(appContext.getResources().getString(R.string.chat_map), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, sendContent);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_picture))) {
                String sendContent = content.replace(appContext.getResources().getString(R.string.chat_picture), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, sendContent);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_voice))) {
                String sendContent = content.replace(appContext.getResources().getString(R.string.chat_voice), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, sendContent);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_video))) {
                String sendContent = content.replace(appContext.getResources().getString(R.string.chat_video), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, sendContent);
            } else {
                if (MessageTypeChecker.isLimited(message)) {
                    String limitedStr = message.getStringExt("limitedStr");
                    if (TextUtils.isEmpty(limitedStr)) {
                        limitedStr = "暂不支持此类型消息";
                    }
                    span = SmileUtils.getSmiledText(appContext, limitedStr);
                } else {
                    span = SmileUtils.getSmiledText(appContext, content, sentFailedHolder.content, R.color.color_b0edff);
                }

            }

            sentFailedHolder.content.setText(span, TextView.BufferType.SPANNABLE);
            // true marks the message as sent, which adds recall to the selection menu.
            setupTextSelection(message, sentFailedHolder.content, position, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 服务推送模板消息
    public final void bindPushTemplate(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Binds a service template push (view type 37): title, date, an optional list of setting
        // rows and optional content. When a URL exists it also shows a detail footer and makes a
        // tap anywhere on the row open the URL.
        PushTemplateHolder templateHolder = (PushTemplateHolder) holder;
        bindTime(templateHolder.timestamp, position);
        ServicePushTemplateEntity entity = JSON.parseObject(message.getStringExt("showData"),
                ServicePushTemplateEntity.class);
        templateHolder.title.setText(entity.getTitle());
        templateHolder.date.setText(entity.getDate());
        if (entity.getSetting() != null && entity.getSetting().size() > 0) {
            templateHolder.recyclerView.setVisibility(View.VISIBLE);
            templateHolder.getTemplateAdapter().setData(entity.getSetting());
        } else {
            templateHolder.recyclerView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getContent())) {
            templateHolder.content.setVisibility(View.VISIBLE);
            templateHolder.content.setText(entity.getContent());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) templateHolder.content.getLayoutParams();
            // 没有设置列表时内容不留上边距
            if (templateHolder.recyclerView.getVisibility() == View.GONE) {
                layoutParams.topMargin = 0;
            } else {
                // With setting rows present, the content gets the template_content_margin_top
                // dimension above it.
                layoutParams.topMargin = (int) ResourceConfigUtils.getDimension(R.dimen.template_content_margin_top);
            }
        } else {
            templateHolder.content.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getUrl())) {
            templateHolder.detailLayout.setVisibility(View.VISIBLE);
            templateHolder.divider.setVisibility(View.VISIBLE);
            templateHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChannelUtils.openUrl(appContext, entity.getUrl(), false);
                }
            });
        } else {
            templateHolder.detailLayout.setVisibility(View.GONE);
            templateHolder.divider.setVisibility(View.GONE);
            // Clearing the listener stops a recycled row from opening the previous template's
            // link.
            templateHolder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Alias for bindTimestamp.
     */
    public final void bindTime(TextView view, int position) {
        bindTimestamp(view, position);
    }

    // 设置对方头像及点击、长按事件
    public final void bindAvatar(QfMessage message, ImageView view) {
        // Tap and long-press listeners are set again on every call, so a recycled view acts on the
        // current message.
        String fromAvatar = message.getStringExt("from_avatar");
        // In a private chat (chat_type 1) with a non-empty chatAvatarUrl, the peer's avatar is
        // used. Otherwise the sender's "from_avatar" extra is used. The "" + prefix turns a null
        // value into the text "null", so Uri.parse never receives null.
        if (!TextUtils.isEmpty(chatAvatarUrl) && message.getChat_type() == 1) {
            AvatarLoader.INSTANCE.loadImage(view, Uri.parse("" + chatAvatarUrl));
        } else {
            AvatarLoader.INSTANCE.loadImage(view, Uri.parse("" + fromAvatar));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a service id is set, the avatar opens the service's detail page instead of
                // the sender's profile.
                if (serviceId < 0) {
                    Intent intent = new Intent(appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", message.getStringExt("from_uid"));
                    appContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(appContext, ServiceDetailActivity.class);
                    intent.putExtra("service_id", serviceId);
                    appContext.startActivity(intent);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // In group chats a long press hands the sender's uid and nickname to dataListener;
                // in private chats it does nothing. Returning true consumes the long press in both
                // cases.
                if (message.getChat_type() != 1) {
                    String nickname = message.getStringExt("from_nickname");
                    String uid = message.getStringExt("from_uid");
                    if (dataListener != null) {
                        dataListener.onResult(uid, nickname);
                    }
                }
                return true;
            }
        });
    }
    public static final int VIEW_TYPE_NONE = 0;


    public static final int VIEW_TYPE_TEXT = 2;
    public static final int VIEW_TYPE_VOICE_FROM_DURATION = 41;


    /**
     * Binds a received video (view type 9): duration and size labels, the cover image, a tap that
     * stops the shared voice player and plays the remote video, and a save/quote/delete menu.
     */
    public final void bindVideoReceived(@NonNull RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ReceivedImageViewHolder viewHolder = (ReceivedImageViewHolder) holder;
        bindTimestamp(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.userHead);
        bindNickname(message, viewHolder.receiveName);
        viewHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(appContext).setDirection(1).addItem(new SaveVideoMenuItem(message)).addItem(new QuoteItem(message)).addItem(new DeleteMenuItem(message)).showAt(viewHolder.coverImage);
                return true;
            }
        });
        QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
        String localPath = content.getLocal_path();
        String localCover = content.getLocal_cover();
        final String url = content.getUrl();
        final String cover = content.getCover();
        float length = content.getLength();
        long size = content.getSize();
        // Labels are set only for positive values; a zero length or size leaves the text as
        // inflated or as last bound.
        if (length > 0) {
            String format = DateUtils.formatDuration((int) length);
            viewHolder.lengthText.setText("" + format);
        }
        if (size > 0) {
            String format = FormatUtils.formatSize(size);
            viewHolder.sizeText.setText(format);
        }
        viewHolder.contentImage.setVisibility(View.GONE);
        viewHolder.coverImage.setVisibility(View.VISIBLE);
        // Received videos show only the remote cover.
        Uri uri = Uri.parse(cover);
        ImageLoader.INSTANCE.loadImage(viewHolder.coverImage, uri.toString());

        viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = url;
                String coverPath = cover;
                Intent intent = new Intent(activity, VideoPlayActivity.class);
                intent.putExtra("video_path", path);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", coverPath);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                PlayerManager.INSTANCE.stop(activity);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Binds a sent video (view type 8). The local cover and file are preferred over the remote
     * ones. It also binds duration and size labels, a quote/delete/recall menu, the send status
     * and, while sending, an upload percentage.
     */
    public final void bindVideoSent(@NonNull RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentImageViewHolder holder2 = (SentImageViewHolder) holder;
        bindTimestamp(holder2.time, position);
        bindAvatar(holder2.headImage);
        updateReadReceipt(holder2.ackText, holder2.deliveredText, message);
        QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
        final String localPath = content.getLocal_path();
        final String localCover = content.getLocal_cover();
        final String url = content.getUrl();
        final String cover = content.getCover();
        float length = content.getLength();
        long size = content.getSize();


        holder2.contentImage.setVisibility(View.GONE);
        holder2.coverImage.setVisibility(View.VISIBLE);
        Uri uri = !TextUtils.isEmpty(localCover) ? Uri.parse("file://" + localCover) : Uri.parse(cover);
        ImageLoader.INSTANCE.loadImage(holder2.coverImage, uri.toString());
        holder2.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback prefers the local file, so a video that is still uploading, or kept on
                // the device, plays without a download.
                String path = !TextUtils.isEmpty(localPath) ? localPath : url;
                String coverPath = !TextUtils.isEmpty(localCover) ? localCover : cover;

                Intent intent = new Intent(activity, VideoPlayActivity.class);
                intent.putExtra("video_path", path);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", coverPath);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                activity.startActivity(intent);
            }
        });


        if (length > 0) {
            String format = DateUtils.formatDuration((int) length);
            holder2.lengthText.setText(format);
        }
        if (size > 0) {
            String format = FormatUtils.formatSize(size);
            holder2.sizeText.setText(format);
        }

        holder2.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(appContext).setDirection(2).addItem(new QuoteItem(message)).addItem(new DeleteMenuItem(message)).addItem(new RecallItem(message)).showAt(holder2.coverImage);
                return true;
            }
        });

        bindSendStatus(position, holder2.progressBar, holder2.statusIcon);

        // While the status is 1, the listener updates this holder on the UI thread: progress
        // writes the percentage, success hides the spinner and percentage, and error also shows
        // the failure icon.
        if (message.getSend_status() == 1) {
            holder2.percentText.setVisibility(View.VISIBLE);
            holder2.percentText.setText("0%");
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onSuccess() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            holder2.progressBar.setVisibility(View.GONE);
                            holder2.percentText.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onError(int code, final String errMsg) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            holder2.progressBar.setVisibility(View.GONE);
                            holder2.percentText.setVisibility(View.GONE);
                            holder2.statusIcon.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onProgress(final int progress) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            holder2.percentText.setText(progress + "%");
                        }
                    });
                }
            });
        } else {
            holder2.percentText.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a received voice message (view type 7): a length label, a click listener that plays or
     * downloads, an unread dot, the playing animation when it is the current clip, and an
     * automatic download when needed.
     */
    public final void bindVoiceReceived(@NonNull RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ItemVoice_ReceivedViewHolder viewHolder = (ItemVoice_ReceivedViewHolder) holder;
        // Only the first holder bound for this message id is remembered.
        if (!voiceHolders.containsKey(message.getId())) {
            voiceHolders.put(message.getId(), viewHolder);
        }
        bindTimestamp(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.userHead);
        bindNickname(message, viewHolder.receiveName);
        // When the nickname is visible the avatar gets a 7dp top margin, otherwise none.
        if (viewHolder.receiveName.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) viewHolder.userHead.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 7);
        } else {
            ((RelativeLayout.LayoutParams) viewHolder.userHead.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 0);
        }
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int length = content.getLength();
        if (length > 0) {
            // Length is shown in seconds followed by a double-quote mark, so 12 shows as 12 and
            // that mark. A zero length hides the label but keeps its space.
            viewHolder.lengthText.setText(length + "\"");
            viewHolder.lengthText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lengthText.setVisibility(View.INVISIBLE);
        }

        boolean listened = content.getListened();
        // A fresh listener is created on each bind; its last argument is true when the message has
        // not been listened to.
        MessageActionListener downloadTask = new MessageActionListener(message, viewHolder.voiceIcon, viewHolder.unreadVoice, this, !listened);
        // Removing and then putting leaves exactly the new listener under this id for
        // bindReference to reuse.
        downloadTasks.remove(message.getId());
        downloadTasks.put(message.getId(), downloadTask);
        viewHolder.voiceLayout.setOnClickListener(downloadTask);
        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(appContext).setDirection(1).addItem(new QuoteItem(message)).addItem(new DeleteMenuItem(message)).showAt(viewHolder.voiceLayout);
                return true;
            }
        });

        // MessageActionListener.playingId names the clip currently playing. Its row shows the
        // animated icon, and other rows show the static last frame.
        if (MessageActionListener.playingId != null && MessageActionListener.playingId.equals(message.getId())) {
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_from_icon));
            AnimationDrawable drawable = (AnimationDrawable) (viewHolder.voiceIcon.getDrawable());
            drawable.start();
        } else {
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }

        if (content.getListened()) {
            viewHolder.unreadVoice.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.unreadVoice.setVisibility(View.VISIBLE);
        }
        // Download status 0 or 3 starts a download, which rebinds the row on success; 1 shows the
        // spinner; 2 hides it; other values leave it unchanged.
        int statusCode = content.getDownload_status();
        switch (statusCode) {
            case 0:
            case 3:
                viewHolder.sendingProgress.setVisibility(View.GONE);
                downloadMessage(message, position);
                break;
            case 1:
                viewHolder.sendingProgress.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.sendingProgress.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Binds a sent voice message (view type 6): a length label, width set by adjustBubbleWidth, a
     * click listener for playback, the playing animation, the send status, and a menu that
     * includes recall.
     */
    public final void bindVoiceSent(@NonNull RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentVoiceHolder viewHolder = (SentVoiceHolder) holder;
        bindTimestamp(viewHolder.time, position);
        bindAvatar(viewHolder.headImage);
        updateReadReceipt(viewHolder.ackText, viewHolder.deliveredText, message);
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int length = content.getLength();
        if (length > 0) {
            viewHolder.lengthText.setText(length + "\"");
            viewHolder.lengthText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lengthText.setVisibility(View.INVISIBLE);
        }
        // Bubble width follows the same length shown in the label.
        adjustBubbleWidth(length, viewHolder.voiceLayout);

        // Sent voice passes the status icon where received voice passes the unread dot, and false
        // as the last argument.
        MessageActionListener downloadTask = new MessageActionListener(message, viewHolder.voiceIcon, viewHolder.statusIcon, this, false);
        downloadTasks.put(message.getId(), downloadTask);
        viewHolder.voiceLayout.setOnClickListener(downloadTask);
        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(appContext).setDirection(2).addItem(new QuoteItem(message)).addItem(new DeleteMenuItem(message)).addItem(new RecallItem(message)).showAt(viewHolder.voiceLayout);
                return true;
            }
        });

        if (MessageActionListener.playingId != null && MessageActionListener.playingId.equals(message.getId())) {
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_to_icon));
            AnimationDrawable drawable = (AnimationDrawable) (viewHolder.voiceIcon.getDrawable());
            drawable.start();
        } else {
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }
        bindSendStatus(position, viewHolder.sendingProgress, viewHolder.statusIcon);

        // While sending, every status callback only requests a coalesced reload through
        // postRefresh, which rebinds the row with its new state.
        if (message.getSend_status() == 1) {
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onSuccess() {
                    postRefresh();
                }

                @Override
                public void onError(int code, String errMsg) {
                    postRefresh();
                }

                @Override
                public void onProgress(int progress) {
                    postRefresh();
                }
            });
        }
    }

    /**
     * Long-press delete entry. It removes the message object, not an index, from the
     * conversation's list and from ChatCacheManager, then queues a reload and a scroll to the last
     * row.
     */
    public class DeleteMenuItem implements ChatLongClickPopupWindow.Item {
        @NonNull
        @Override
        public String getText() {
            return "删除";
        }

        public final QfMessage message;

        public DeleteMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (message != null) {
                            // Removal by object goes through QfMessage equality, so it does not
                            // depend on the row position.
                            getConversation().getMessageList().remove(message);
                            ChatCacheManager.INSTANCE.deleteMessage(message);
                        }
                        uiHandler.sendEmptyMessage(0);
                        Message message1 = uiHandler.obtainMessage(2);
                        // The scroll target is computed from messages2 before the queued reload
                        // has run.
                        message1.arg1 = getItemCount() - 1;
                        uiHandler.sendMessage(message1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
    }

    /**
     * Long-press save entry for received videos; it downloads the remote URL and saves it under a
     * name built from the current time.
     */
    public class SaveVideoMenuItem implements ChatLongClickPopupWindow.Item {
        @NonNull
        @Override
        public String getText() {
            return "保存";
        }

        public final QfMessage message;

        public SaveVideoMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String uri = ((QfVideoMessageContent) message.getContentObject()).getUrl();
                    String fileName = "qf_im_video_" + System.currentTimeMillis();
                    saveVideo(uri, fileName);
                }
            };
        }
    }

    public interface OnStringPairListener {
        void onResult(String first, String second);
    }

    /**
     * Span that paints its text in the link colour without underline; its click does nothing.
     */
    public class LinkSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

    }

    /**
     * Holder for view type 39. Field initializers run after super(itemView), so getView can find
     * the views before the constructor body wires the nested keyword list.
     */
    public class KeyWordReplyView extends BaseView {
        public TextView timestampView = (TextView) getView(R.id.timestamp);
        public ImageView avatarView = (ImageView) getView(R.id.iv_userhead);
        public TextView nameView = (TextView) getView(R.id.tv_receive_name);

        public RelativeLayout picLayout = (RelativeLayout) getView(R.id.row_recv_pic);
        public LinearLayout messageLayout = (LinearLayout) getView(R.id.ll_received_message);

        public MaxWidthRecyclerView keywordList = (MaxWidthRecyclerView) getView(R.id.rlv_keyword_list);
        /**
         * Built per holder from appContext, so each holder has its own layout manager and adapter.
         */
        public LinearLayoutManager keywordLayoutManager = new LinearLayoutManager(appContext);
        public KeyWordReplyAdapter keywordAdapter;

        public KeyWordReplyView(@NonNull View itemView) {
            super(itemView);
            keywordList.setLayoutManager(keywordLayoutManager);
            keywordAdapter = new KeyWordReplyAdapter(appContext);
            keywordList.setAdapter(keywordAdapter);
        }

    }
    public static final int VIEW_TYPE_TWO = 2;
    public boolean enabled;

    //语音
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for view type 7, received voice. bindVoiceReceived fills it and voiceHolders
         * keeps it.
         */
        public TextView timestamp;
        public TextView receiveName;
        public ImageView userHead;

        public RelativeLayout voiceLayout;

        public ImageView voiceIcon;
        public TextView lengthText;
        public ImageView unreadVoice;
        public ProgressBar sendingProgress;
        public ItemVoice_ReceivedViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            receiveName = view.findViewById(R.id.tv_receive_name);
            userHead = view.findViewById(R.id.iv_userhead);
            voiceLayout = view.findViewById(R.id.ll_voice);
            voiceIcon = view.findViewById(R.id.iv_voice);
            lengthText = view.findViewById(R.id.tv_length);
            unreadVoice = view.findViewById(R.id.iv_unread_voice);
            sendingProgress = view.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Holder for view type 6, sent voice.
     */
    public static class SentVoiceHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView headImage;
        public RelativeLayout voiceLayout;
        public ImageView voiceIcon;
        public TextView lengthText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;

        public SentVoiceHolder(View view) {
            super(view);
            time = view.findViewById(R.id.tv_time);
            headImage = view.findViewById(R.id.sdv_head);
            voiceLayout = view.findViewById(R.id.ll_voice);
            voiceIcon = view.findViewById(R.id.iv_voice);
            lengthText = view.findViewById(R.id.tv_length);
            statusIcon = view.findViewById(R.id.msg_status);
            ackText = view.findViewById(R.id.tv_ack);
            deliveredText = view.findViewById(R.id.tv_delivered);
            sendingProgress = view.findViewById(R.id.pb_sending);
        }
    }


    /**
     * Holder for view type 9, received video.
     */
    public static class ReceivedImageViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveName;
        public TextView timestamp;
        public ImageView userHead;
        public ImageView contentImage;
        public TextView sizeText;
        public TextView lengthText;
        public ImageView statusButton;
        public ImageView coverImage;
        public ReceivedImageViewHolder(View view) {
            super(view);
            receiveName = view.findViewById(R.id.tv_receive_name);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            contentImage = view.findViewById(R.id.chatting_content_iv);
            sizeText = view.findViewById(R.id.chatting_size_iv);
            lengthText = view.findViewById(R.id.chatting_length_iv);
            statusButton = view.findViewById(R.id.chatting_status_btn);
            coverImage = view.findViewById(R.id.sdv_cover);

        }

    }

    /**
     * Holder for view type 8, sent video.
     */
    public static class SentImageViewHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView headImage;
        public ImageView contentImage;
        public TextView sizeText;
        public TextView lengthText;
        public ImageView statusButton;
        public ProgressBar progressBar;
        public TextView percentText;

        public ImageView statusIcon;

        public TextView ackText;

        public TextView deliveredText;

        public ImageView coverImage;
        public SentImageViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.tv_time);
            headImage = view.findViewById(R.id.sdv_head);
            contentImage = view.findViewById(R.id.chatting_content_iv);
            sizeText = view.findViewById(R.id.chatting_size_iv);
            lengthText = view.findViewById(R.id.chatting_length_iv);
            statusButton = view.findViewById(R.id.chatting_status_btn);
            progressBar = view.findViewById(R.id.progressBar);
            percentText = view.findViewById(R.id.percentage);
            statusIcon = view.findViewById(R.id.msg_status);
            ackText = view.findViewById(R.id.tv_ack);
            deliveredText = view.findViewById(R.id.tv_delivered);
            coverImage = view.findViewById(R.id.sdv_cover);
        }

    }

    // location类型的message
    public static class LocationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for view type 4, sent location.
         */
        public TextView time;
        public ImageView headImage;
        public TextView locationText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public RelativeLayout locationLayout;

        public LocationViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.tv_time);
            headImage = view.findViewById(R.id.sdv_head);
            locationText = view.findViewById(R.id.tv_location);
            statusIcon = view.findViewById(R.id.msg_status);
            ackText = view.findViewById(R.id.tv_ack);
            deliveredText = view.findViewById(R.id.tv_delivered);
            sendingProgress = view.findViewById(R.id.pb_sending);
            locationLayout = view.findViewById(R.id.rel_location);
        }
    }

    // 接收FileMessage类型的message
    public static class ReceivedFileHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView receiveName;
        public ImageView userHead;
        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;
        public ProgressBar sendingProgress;
        public ImageView gifImage;
        public ReceivedFileHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            receiveName = view.findViewById(R.id.tv_receive_name);
            userHead = view.findViewById(R.id.iv_userhead);
            fileContainer = view.findViewById(R.id.ll_file_container);
            fileName = view.findViewById(R.id.tv_file_name);
            fileSize = view.findViewById(R.id.tv_file_size);
            fileState = view.findViewById(R.id.tv_file_state);
            sendingProgress = view.findViewById(R.id.pb_sending);
            gifImage = view.findViewById(R.id.sdv_gif);
        }
    }

    // 发送FileMessage类型的message
    public static class SentFileHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;

        public ImageView statusIcon;

        public TextView ackText;

        public TextView deliveredText;

        public ProgressBar sendingProgress;

        public TextView percentText;

        public LinearLayout gifContainer;
        public ImageView gifImage;

        public SentFileHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            fileContainer = view.findViewById(R.id.ll_file_container);
            fileName = view.findViewById(R.id.tv_file_name);
            fileSize = view.findViewById(R.id.tv_file_size);
            fileState = view.findViewById(R.id.tv_file_state);
            statusIcon = view.findViewById(R.id.msg_status);
            ackText = view.findViewById(R.id.tv_ack);
            deliveredText = view.findViewById(R.id.tv_delivered);
            sendingProgress = view.findViewById(R.id.pb_sending);
            percentText = view.findViewById(R.id.percentage);

            gifContainer = view.findViewById(R.id.fl_gif);
            gifImage = view.findViewById(R.id.sdv_gif);
        }
    }

    // 接收带图片和按钮的message
    public class ReceivedCmdGreetHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for view type 20, received greeting cards.
         */
        public TextView timestamp;
        public ImageView userHead;

        public ImageView picture;
        public TextView name;
        public TextView content;
        public VariableStateButton viewButton;
        public ProgressBar progressBar;
        public TextView percentText;
        public RelativeLayout picRow;

        public ReceivedCmdGreetHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);

            picture = view.findViewById(R.id.iv_receive_Picture);
            name = view.findViewById(R.id.tv_name);
            content = view.findViewById(R.id.tv_content);
            viewButton = view.findViewById(R.id.bt_view);
            progressBar = view.findViewById(R.id.progressBar);
            percentText = view.findViewById(R.id.percentage);
            picRow = view.findViewById(R.id.row_recv_pic);
        }
    }

    // 配对卡片message
    public class MatchCardViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for view type 18, received match cards.
         */
        public TextView timestamp;
        public ImageView userHead;

        public ImageView myHeader;
        public ImageView heHeader;
        public TextView age;
        public View divider;
        public TextView height;
        public TextView pairDescription;
        public RelativeLayout picRow;

        public MatchCardViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);

            myHeader = view.findViewById(R.id.smv_my_header);
            heHeader = view.findViewById(R.id.smv_he_header);
            age = view.findViewById(R.id.tv_age);
            divider = view.findViewById(R.id.line1);
            height = view.findViewById(R.id.tv_height);
            pairDescription = view.findViewById(R.id.tv_pair_des);
            picRow = view.findViewById(R.id.row_sent_pic);
        }
    }

    // 发送的配对卡片message
    public class MatchSentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for view type 19, sent match cards.
         */
        public TextView timestamp;

        public ImageView userHead;
        public ImageView myHeader;
        public ImageView heHeader;
        public TextView age;
        public TextView height;
        public TextView pairDescription;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public View divider;
        public RelativeLayout picRow;

        public MatchSentViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);

            userHead = view.findViewById(R.id.iv_userhead);
            myHeader = view.findViewById(R.id.smv_my_header);
            heHeader = view.findViewById(R.id.smv_he_header);
            age = view.findViewById(R.id.tv_age);
            height = view.findViewById(R.id.tv_height);
            pairDescription = view.findViewById(R.id.tv_pair_des);
            statusIcon = view.findViewById(R.id.msg_status);
            ackText = view.findViewById(R.id.tv_ack);
            deliveredText = view.findViewById(R.id.tv_delivered);
            sendingProgress = view.findViewById(R.id.pb_sending);
            divider = view.findViewById(R.id.line1);
            picRow = view.findViewById(R.id.row_sent_pic);
        }
    }

    // 发送带图片和按钮的message
    public class SayHiViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for view type 21, sent greeting cards.
         */
        public TextView timestamp;
        public ImageView userHead;

        public ImageView picture;
        public TextView content;
        public VariableStateButton viewButton;
        public ProgressBar progressBar;
        public TextView percentText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public RelativeLayout picRow;

        public SayHiViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);

            picture = view.findViewById(R.id.iv_send_Picture);
            content = view.findViewById(R.id.tv_content);
            viewButton = view.findViewById(R.id.bt_view);
            progressBar = view.findViewById(R.id.progressBar);
            percentText = view.findViewById(R.id.percentage);
            statusIcon = view.findViewById(R.id.msg_status);
            ackText = view.findViewById(R.id.tv_ack);
            deliveredText = view.findViewById(R.id.tv_delivered);
            picRow = view.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * This must stay non-static because the constructor calls appContext on the enclosing
     * adapter.
     */
    public class  MixedPushHolder  extends RecyclerView.ViewHolder{
        /**
         * Holder for view type 38, multi-article service pushes.
         */
        public TextView timestamp;
        public ImageView topImage;
        public RecyclerView recyclerView;
        public TextView innerTitle;

        public TextView outerTitle;

        public MixedItemAdapter mixedAdapter;

        public MixedPushHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_timestamp);
            topImage = itemView.findViewById(R.id.sdv_top);
            innerTitle = itemView.findViewById(R.id.tv_top_inner_title);
            outerTitle = itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // Each holder gets its own nested list, adapter and divider; nested scrolling is off
            // so the outer chat list does the scrolling.
            recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
            mixedAdapter = new MixedItemAdapter(appContext);
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(appContext));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mixedAdapter);

        }

        public MixedItemAdapter getMixedAdapter() {
            return mixedAdapter;
        }
    }

    /**
     * Non-static for the same reason as MixedPushHolder: its constructor relies on appContext
     * from the enclosing adapter.
     */
    public class  PushTemplateHolder  extends RecyclerView.ViewHolder{
        /**
         * Holder for view type 37, service template pushes.
         */
        public TextView timestamp;
        public TextView title;
        public TextView date;
        public RecyclerView recyclerView;
        public TextView content;
        public RelativeLayout detailLayout;
        public View divider;

        public final TemplateItemAdapter templateAdapter;

        public PushTemplateHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_timestamp);
            title = itemView.findViewById(R.id.tv_title);
            date = itemView.findViewById(R.id.tv_date);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            content = itemView.findViewById(R.id.tv_content);
            detailLayout = itemView.findViewById(R.id.rl_detail);
            divider = itemView.findViewById(R.id.divider);

            // FullyLinearLayoutManager lays out the settings list, and its nested scrolling is
            // also off.
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(appContext));
            recyclerView.setNestedScrollingEnabled(false);
            templateAdapter = new TemplateItemAdapter(appContext);
            recyclerView.setAdapter(templateAdapter);
        }

        public TemplateItemAdapter getTemplateAdapter() {
            return templateAdapter;
        }
    }

    /**
     * Holder for view type 32, sent classify cards.
     */
    public static class  SendClassifyItemHolder  extends RecyclerView.ViewHolder{
        public TextView timestamp;
        public ImageView userHead;
        public LinearLayout classifyRow;

        public ImageView classifyImage;
        public TextView content;

        public ImageView statusIcon;

        public TextView ackText;

        public TextView deliveredText;

        public ProgressBar sendingProgress;

        public SendClassifyItemHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            classifyRow = itemView.findViewById(R.id.row_sent_classify);
            classifyImage = itemView.findViewById(R.id.sdv_classify);

            content = itemView.findViewById(R.id.tv_content);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);

            sendingProgress = itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Holder for view type 34, the local classify preview with its send button.
     */
    public static class  ClassifyViewHolder2  extends RecyclerView.ViewHolder{
        public TextView timestamp;
        public ImageView statusIcon;

        public TextView ackText;

        public TextView deliveredText;

        public ProgressBar sendingProgress;

        public ImageView image;

        public TextView content;
        public Button sendButton;

        public ClassifyViewHolder2(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            statusIcon = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            image = itemView.findViewById(R.id.imageView);
            content = itemView.findViewById(R.id.tv_content);
            sendButton = itemView.findViewById(R.id.btn_send);
        }
    }


    /**
     * Holder for view type 31, sent user cards.
     */
    public static class SentChatShareUserHolder extends RecyclerView.ViewHolder {

        public TextView message;
        public TextView time;
        public ImageView head;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar sending;
        public LinearLayout pictureRow;
        public ImageView avatar;
        public TextView userName;

        public SentChatShareUserHolder(View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.tv_msg);
            time = itemView.findViewById(R.id.timestamp);
            head = itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            sending = itemView.findViewById(R.id.pb_sending);
            pictureRow = itemView.findViewById(R.id.row_sent_pic);
            avatar = itemView.findViewById(R.id.smv_avatar);
            userName = itemView.findViewById(R.id.tv_user_name);

        }
    }


    /**
     * Holder for view types 0 and 35, received text with an optional quote area.
     */
    public static class ReceivedReferenceHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView head;
        public TextView receiveName;
        public TextView content;
        public RelativeLayout pictureRow;
        public LinearLayout messageLayout;
        public FrameLayout referenceLayout;

        public ReceivedReferenceHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.timestamp);
            head = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            content = itemView.findViewById(R.id.tv_chatcontent);
            pictureRow = itemView.findViewById(R.id.row_recv_pic);
            messageLayout = itemView.findViewById(R.id.ll_received_message);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);
        }
    }

    public static class ReceivedChatShareHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView head;
        public TextView receiveName;
        public LinearLayout picLayout;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView image;

        public ReceivedChatShareHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.timestamp);
            head = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            picLayout = itemView.findViewById(R.id.row_rec_pic);
            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            image = itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * Holder for view type 29, sent link shares.
     */
    public static class SentChatShareHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView head;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar sending;
        public LinearLayout pictureRow;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView image;

        public SentChatShareHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.timestamp);
            head = itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            sending = itemView.findViewById(R.id.pb_sending);
            pictureRow = itemView.findViewById(R.id.row_sent_pic);
            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            image = itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * Holder for view type 1, sent text with an optional quote area.
     */
    public static class SentFailedHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView head;
        public TextView content;
        public ImageView sendFail;
        public TextView ack;
        public TextView delivered;
        public ProgressBar sending;
        public FrameLayout referenceLayout;

        public SentFailedHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            head = itemView.findViewById(R.id.sdv_head);
            content = itemView.findViewById(R.id.tv_chatcontent);
            sendFail = itemView.findViewById(R.id.imv_send_fail);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            sending = itemView.findViewById(R.id.pb_sending);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);
        }
    }

    /**
     * Holder for view type 23, received cards with an optional buy button.
     */
    public static class ReceivedGiftHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView head;
        public TextView receiveName;
        public TextView content;
        public LinearLayout messageLayout;
        public ImageView receivePicture;
        public LinearLayout pictureRow;
        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView detail;
        public TextView buyGift;
        public View detailLine;
        public FrameLayout buyGiftLayout;

        public ReceivedGiftHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.timestamp);
            head = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            content = itemView.findViewById(R.id.tv_chatcontent);
            messageLayout = itemView.findViewById(R.id.ll_received_message);
            receivePicture = itemView.findViewById(R.id.iv_receive_Picture);
            pictureRow = itemView.findViewById(R.id.row_recv_pic);
            giftName = itemView.findViewById(R.id.tv_gift_name);
            giftHot = itemView.findViewById(R.id.tv_gift_hot);
            giftValue = itemView.findViewById(R.id.tv_gift_value);
            detail = itemView.findViewById(R.id.tv_detail);
            buyGift = itemView.findViewById(R.id.tv_buy_gift);
            detailLine = itemView.findViewById(R.id.detail_line);
            buyGiftLayout = itemView.findViewById(R.id.fl_buy_gift);
        }
    }

    /**
     * Holder for view type 24, sent cards.
     */
    public static class SentGiftHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView head;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar sending;
        public ImageView sendPicture;
        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView sendMore;
        public View detailLine;
        public LinearLayout pictureRow;

        public SentGiftHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.timestamp);
            head = itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            sending = itemView.findViewById(R.id.pb_sending);
            sendPicture = itemView.findViewById(R.id.iv_send_Picture);
            giftName = itemView.findViewById(R.id.tv_gift_name);
            giftHot = itemView.findViewById(R.id.tv_gift_hot);
            giftValue = itemView.findViewById(R.id.tv_gift_value);
            sendMore = itemView.findViewById(R.id.tv_send_more);
            detailLine = itemView.findViewById(R.id.detail_line);
            pictureRow = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * Holder for view type 25, received red packets.
     */
    public static class ReceivedPacketHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView head;
        public TextView receiveName;
        public TextView message;
        public TextView statusText;
        public LinearLayout pictureRow;
        public ConstraintLayout packetBg;

        public ReceivedPacketHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.timestamp);
            head = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            message = itemView.findViewById(R.id.tv_msg);
            pictureRow = itemView.findViewById(R.id.row_rec_pic);
            statusText = itemView.findViewById(R.id.tv_status);
            packetBg = itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Holder for view type 26, sent red packets.
     */
    public static class SentPacketHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView head;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar sending;
        public TextView message;
        public TextView statusText;
        public LinearLayout pictureRow;
        public ConstraintLayout packetBg;

        public SentPacketHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.timestamp);
            head = itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            sending = itemView.findViewById(R.id.pb_sending);
            message = itemView.findViewById(R.id.tv_msg);
            pictureRow = itemView.findViewById(R.id.row_sent_pic);
            statusText = itemView.findViewById(R.id.tv_status);
            packetBg = itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Holder for view type 2, sent pictures.
     */
    public static class SentPictureHolder extends RecyclerView.ViewHolder {

        public LinearLayout bubble;
        public TextView time;
        public ImageView head;
        public LinearLayout picture;
        public ImageView sendPicture;
        public ProgressBar progress;
        public TextView percentage;
        public ImageView status;
        public TextView ack;
        public TextView delivered;

        public SentPictureHolder(View itemView) {
            super(itemView);
            bubble = itemView.findViewById(R.id.ll_sent_message);
            time = itemView.findViewById(R.id.tv_time);
            head = itemView.findViewById(R.id.sdv_head);
            picture = itemView.findViewById(R.id.rl_picture);
            sendPicture = itemView.findViewById(R.id.iv_sendPicture);
            progress = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            status = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
        }
    }

    public static class SentTextHolder extends RecyclerView.ViewHolder {

        public TextView time;
        public ImageView head;
        public TextView content;
        public ImageView status;
        public TextView ack;

        public SentTextHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.timestamp);
            head = itemView.findViewById(R.id.iv_userhead);
            content = itemView.findViewById(R.id.tv_chatcontent);
            status = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
        }
    }

    public static class SentTextAckHolder extends RecyclerView.ViewHolder {

        public TextView time;
        public ImageView head;
        public TextView content;
        public ImageView status;
        public TextView ack;

        public SentTextAckHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.timestamp);
            head = itemView.findViewById(R.id.iv_userhead);
            content = itemView.findViewById(R.id.tv_chatcontent);
            status = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
        }
    }


    public static class ReceiveTextPlainHolder extends RecyclerView.ViewHolder {

        public TextView time;
        public ImageView head;
        public TextView content;

        public ReceiveTextPlainHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.timestamp);
            head = itemView.findViewById(R.id.iv_userhead);
            content = itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    public static class ReceiveTextHolder extends RecyclerView.ViewHolder {

        public TextView time;
        public ImageView head;
        public TextView content;

        public ReceiveTextHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.timestamp);
            head = itemView.findViewById(R.id.iv_userhead);
            content = itemView.findViewById(R.id.tv_chatcontent);
        }
    }


    // 接收分享给好友模块
    public static class ReceivedChatShareUserHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for view type 30, received user cards.
         */
        public ImageView avatarView;

        public TextView time;

        public ImageView avatar;

        public TextView receiveName;

        public TextView userName;

        public LinearLayout picLayout;

        public TextView contentView;


        public ReceivedChatShareUserHolder(View itemView) {
            super(itemView);
            this.avatarView = itemView.findViewById(R.id.iv_userhead);
            this.time = itemView.findViewById(R.id.timestamp);
            this.avatar = itemView.findViewById(R.id.smv_avatar);
            this.receiveName = itemView.findViewById(R.id.tv_receive_name);
            this.userName = itemView.findViewById(R.id.tv_user_name);
            this.picLayout = itemView.findViewById(R.id.row_recv_pic);
            this.contentView = itemView.findViewById(R.id.tv_msg);
        }

    }


    // 接收分享给好友模块
    public final void bindReceivedShareUser(final RecyclerView.ViewHolder holder, final int position, QfMessage message) {
        // Binds a received user card (view type 30): sender avatar and nickname, the card title
        // and image, a company or personal label from is_user, a tap that opens shareDirect, and a
        // quote/delete menu.
        try {
            ReceivedChatShareUserHolder receiveShareHolder = (ReceivedChatShareUserHolder) holder;
            bindTime(receiveShareHolder.time, position);
            bindAvatar(message, (receiveShareHolder).avatarView);
            bindNickname(message, receiveShareHolder.receiveName);

            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject jobj = message.getJsonObjectExt("shareInfo");
                    if (jobj != null) {

                        String shareTitle = "";
                        String shareImageUrl = "";
                        String shareUrl = "";

                        if (jobj.has("shareTitle")) {
                            shareTitle = jobj.getString("shareTitle");
                        }

                        if (jobj.has("shareImageURL")) {
                            shareImageUrl = jobj.getString("shareImageURL");
                        }

                        // An absent is_user, or a value of 1, gives the personal label; any other
                        // value gives the company label.
                        if (jobj.has("is_user") && jobj.getInt("is_user") != 1) {
                            receiveShareHolder.contentView.setText("企业名片");
                        } else {
                            receiveShareHolder.contentView.setText("个人名片");
                        }

                        if (jobj.has("shareDirect")) {
                            shareUrl = jobj.getString("shareDirect");
                        }

                        receiveShareHolder.userName.setText(shareTitle);

                        if (!TextUtils.isEmpty(shareImageUrl)) {
                            ImageLoader.INSTANCE.loadImage(receiveShareHolder.avatar, shareImageUrl, DisplayOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.loadResource(receiveShareHolder.avatar, R.mipmap.ic_launcher);
                        }

                        // An absent shareDirect leaves the link empty, and the empty link is still
                        // passed to ChannelUtils on tap.
                        final String directUrl = shareUrl;
                        receiveShareHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChannelUtils.openUrl(appContext, directUrl, false);
                            }
                        });

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            ((ReceivedChatShareUserHolder) holder).picLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(appContext).setDirection(1)
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteMenuItem(message))
                            .showAt(((ReceivedChatShareUserHolder) holder).picLayout);
                    return true;
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
