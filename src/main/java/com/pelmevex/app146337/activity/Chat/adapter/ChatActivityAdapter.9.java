/*
 * Binds sent and received video and voice chat messages to their RecyclerView rows, and defines
 * the long-press menu items, listener interfaces and view holders those rows use. Each bind method
 * casts the generic holder to its row type, fills the shared parts (timestamp, avatar, sender name
 * or delivery marks) through helper methods, then reads the message's typed content object to set
 * length, size and cover, and wires tap and long-press handlers. A long press builds a popup from
 * menu item objects that each capture one message and call back into adapter methods to delete,
 * recall, quote or save it. Voice rows store their click listener in downloadTasks by message id,
 * and received voice rows also cache their holder in voiceHolders. Sent rows attach a send-status
 * listener that updates the row while the send status is 1.
 */
package com.pelmevex.app146337.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Pai.VideoPlayActivity;
import com.pelmevex.app146337.wedgit.MaxWidthRecyclerView;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.SelectTextHelper;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.DensityUtil;

import image.DisplayOptions;
import image.ImageLoader;
import cache.ChatCacheManager;
import fileutil.FormatUtils;
import pathutil.UrlUtils;
import timeutil.DateUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Adapter for chat rows; every bind method takes the adapter position and passes it on to
 * bindTimestamp2 and bindSendingProgress together with the views those helpers update.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Codes for row and message kinds; the listed values are all distinct, so a new code should
     * take an unused number.
     */
    public static final int VIEW_TYPE_NONE = 0;
    public static final int VIEW_TYPE_TIME = 10;


    public static final int VIEW_TYPE_TEXT = 2;
    public static final int VIEW_TYPE_VOICE_FROM_DURATION = 41;

    public static final int TYPE_GROUP_HINT = 22;
    public static final int MESSAGE_TYPE_RECALL = 31;
    public static final int MESSAGE_TYPE_SYSTEM = 32;

    public static final int TYPE_RECV_CLASSIFY_ITEM = 33;
    public static final int TYPE_LOCAL_CLASSIFY_INFO = 34;
    public static final int TYPE_RECEIVED_TEXT_2 = 35;
    public static final int TYPE_RECEIVED_PICTURE_2 = 36;


    public ChatActionListener actionListener;
    public final AppCompatActivity activity;
    public final Handler handler;
    public final QfConversation conversation;
    public final String chatKey;
    public final String chatId;
    public final String chatId2;
    public final String chatTitle;
    public final String avatarUrl;
    public final String chatAvatarUrl;
    /**
     * Static, so the list is shared by every adapter instance and outlives any one of them.
     */
    public static List<SelectTextHelper> selectTextHelpers = new ArrayList<>();

    public final LayoutInflater inflater;
    /**
     * Static context used for dp conversion and drawable lookup in the voice bind methods; it must
     * be set before those methods run, and it is shared across instances.
     */
    public static Context appContext;


    /**
     * Hashtable is synchronized, so timers keyed by string can be added and removed from timer
     * threads as well as the UI thread.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();

    public final List<String> messageIds = new ArrayList<>();
    public final List<String> deletedIds = new ArrayList<>();

    public Custom2btnDialog confirmDialog;
    public ProgressDialog progressDialog;
    public boolean loading;
    public String baseUrl;

    public final ImCore.ImSendMessageStatusListener sendStatusListener;
    public final ClipboardManager clipboardManager;
    public final float maxImageWidth;
    public final float maxImageHeight;

    /**
     * One voice click listener per message id; bindVoiceReceived and bindVoiceSent overwrite the
     * entry on every bind, so it always refers to the listener built for the most recently bound
     * views.
     */
    public Map<String, MessageActionListener> downloadTasks = new HashMap<>();
    /**
     * Keeps only the first holder stored for each message id; later binds of the same message to
     * another recycled holder do not replace it.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();


    /**
     * Read from the activity on top of the stack when the adapter is constructed, so an activity
     * must be on the stack at that moment.
     */
    public final Drawable placeholderDrawable = ActivityStackUtils.getTopActivity().getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * Alpha 00 makes this fully transparent.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));


    /**
     * Fills a received-video row and gives it a long-press menu with save, quote and delete, but
     * no recall.
     */
    public final void bindVideoReceived(@NonNull RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // The cast throws ClassCastException unless the caller chose this method by the row's view
        // type.
        ReceivedImageViewHolder viewHolder = (ReceivedImageViewHolder) holder;
        bindTimestamp2(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.userHead);
        bindReceiveName(message, viewHolder.receiveName);
        viewHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Direction 1 is used for received rows and 2 for sent rows throughout this class.
                ChatLongClickPopupWindow.create(getAppContext()).setDirection(1).addItem(new SaveVideoMenuItem(message)).addItem(new QuoteItem(message)).addItem(new DeleteMenuItem(message)).showAt(viewHolder.contentImage);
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
        // Length is a float and the cast truncates it, so 12.9 is formatted as 12; when it is 0 or
        // less the label is not set at all.
        if (length > 0) {
            String format = DateUtils.formatDuration((int) length);
            viewHolder.lengthText.setText("" + format);
        }
        if (size > 0) {
            String format = FormatUtils.formatSize(size);
            viewHolder.sizeText.setText(format);
        }
        // Visibility is set on every bind because a recycled holder may come from a row that
        // showed contentImage.
        viewHolder.contentImage.setVisibility(View.GONE);
        viewHolder.coverImage.setVisibility(View.VISIBLE);
        // Received rows always load the remote cover; Uri.parse throws on a null string, so cover
        // must be non-null here.
        Uri uri = Uri.parse(cover);
        ImageLoader.INSTANCE.load(viewHolder.coverImage, uri, DisplayOptions.builder.placeholderImage(placeholderDrawable).errorImage(placeholderDrawable).cornerRadius(3).build());

        // A tap opens VideoPlayActivity with the remote url and cover; onVideoClicked runs first,
        // before the activity starts.
        viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = url;
                String coverPath = cover;
                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                intent.putExtra("video_path", path);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", coverPath);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                onVideoClicked(message);
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Fills a sent-video row, preferring local files so a video still uploading can be shown and
     * played from the device.
     */
    public final void bindVideoSent(@NonNull RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentImageViewHolder holder2 = (SentImageViewHolder) holder;
        bindTimestamp2(holder2.time, position);
        bindSelfAvatar(holder2.headImage);
        bindAckAndDelivered(holder2.ackText, holder2.deliveredText, message);
        QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
        final String localPath = content.getLocal_path();
        final String localCover = content.getLocal_cover();
        final String url = content.getUrl();
        final String cover = content.getCover();
        float length = content.getLength();
        long size = content.getSize();


        holder2.contentImage.setVisibility(View.GONE);
        holder2.coverImage.setVisibility(View.VISIBLE);
        Uri uri = !TextUtils.isEmpty(localCover) ? Uri.parse("file://" + UrlUtils.getFilePath(localCover)) : Uri.parse(cover);
        ImageLoader.INSTANCE.load(holder2.coverImage, uri, DisplayOptions.builder.errorImage(placeholderDrawable).loadingImage(placeholderDrawable).cornerRadius(3).build());
        holder2.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same preference for playback: a non-empty localPath wins, otherwise the remote
                // url is used.
                String path = !TextUtils.isEmpty(localPath) ? localPath : url;
                String coverPath = !TextUtils.isEmpty(localCover) ? localCover : cover;

                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                intent.putExtra("video_path", path);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", coverPath);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                getActivity().startActivity(intent);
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
                // The sender's menu is quote, delete and recall, with no save item.
                ChatLongClickPopupWindow.create(getAppContext()).setDirection(2).addItem(new QuoteItem(message)).addItem(new DeleteMenuItem(message)).addItem(new RecallItem(message)).showAt(holder2.contentImage);
                return true;
            }
        });

        bindSendingProgress(position, holder2.progressBar, holder2.statusIcon);

        // Only status 1 gets a percent label, starting at "0%"; the listener is stored on the
        // message and keeps this holder's views.
        if (message.getSend_status() == 1) {
            holder2.percentText.setVisibility(View.VISIBLE);
            holder2.percentText.setText("0%");
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onSuccess() {
                    // Send callbacks may arrive off the main thread, so each one posts its view
                    // changes through runOnUiThread.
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
                            // On error the progress views are hidden and the status icon is shown.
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
            // Any other status hides the percent label, which a recycled holder may still show.
            holder2.percentText.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a received-voice row, restoring play animation, unread dot and download progress from
     * the message state on each bind.
     */
    public final void bindVoiceReceived(@NonNull RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ItemVoice_ReceivedViewHolder viewHolder = (ItemVoice_ReceivedViewHolder) holder;
        // Only the first holder for an id is cached; see voiceHolders.
        if (!voiceHolders.containsKey(message.getId())) {
            voiceHolders.put(message.getId(), viewHolder);
        }
        bindTimestamp2(viewHolder.time, position);
        bindAvatar(message, viewHolder.avatar);
        bindReceiveName(message, viewHolder.receiveName);
        // The avatar is pushed down 7dp when the sender name is shown above the bubble and reset
        // to 0 otherwise, because a recycled holder keeps its old margin.
        if (viewHolder.receiveName.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) viewHolder.avatar.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 7);
        } else {
            ((RelativeLayout.LayoutParams) viewHolder.avatar.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 0);
        }
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int length = content.getLength();
        if (length > 0) {
            // Shows the length followed by a double-quote mark, so 5 becomes 5". INVISIBLE keeps
            // the label's space in the layout, where GONE would not.
            viewHolder.lengthText.setText(length + "\"");
            viewHolder.lengthText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lengthText.setVisibility(View.INVISIBLE);
        }

        boolean listened = content.getListened();
        // The last argument is true only when the message has not been listened to yet; the unread
        // dot is passed along with the icon.
        MessageActionListener downloadTask = new MessageActionListener(message, viewHolder.voiceIcon, viewHolder.unreadDot, this, !listened);
        // Each bind replaces the stored listener, so the map holds the one tied to the views just
        // bound.
        downloadTasks.remove(message.getId());
        downloadTasks.put(message.getId(), downloadTask);
        viewHolder.voiceLayout.setOnClickListener(downloadTask);
        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getAppContext()).setDirection(1).addItem(new QuoteItem(message)).addItem(new DeleteMenuItem(message)).showAt(viewHolder.voiceLayout);
                return true;
            }
        });

        // When this message's id matches the playing id, the animated drawable is swapped in and
        // started; the cast assumes voice_from_icon inflates to an AnimationDrawable. Any other
        // row shows the static frame.
        if (getPlayingId() != null && getPlayingId().equals(message.getId())) {
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_from_icon));
            AnimationDrawable drawable = (AnimationDrawable) (viewHolder.voiceIcon.getDrawable());
            drawable.start();
        } else {
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }

        // The unread dot follows the listened flag on every bind.
        if (content.getListened()) {
            viewHolder.unreadDot.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.unreadDot.setVisibility(View.VISIBLE);
        }
        int statusCode = content.getDownload_status();
        // Statuses 0 and 3 hide the bar and start downloadVoice from within the bind, 1 shows the
        // bar, and 2 hides it; any other value leaves the bar as it was.
        switch (statusCode) {
            case 0:
            case 3:
                viewHolder.progressBar.setVisibility(View.GONE);
                downloadVoice(message, position);
                break;
            case 1:
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.progressBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Fills a sent-voice row; unlike the received row it sizes the bubble from the length and
     * refreshes through postRefresh instead of touching views.
     */
    public final void bindVoiceSent(@NonNull RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentVoiceHolder viewHolder = (SentVoiceHolder) holder;
        bindTimestamp2(viewHolder.time, position);
        bindSelfAvatar(viewHolder.headImage);
        bindAckAndDelivered(viewHolder.ackText, viewHolder.deliveredText, message);
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int length = content.getLength();
        if (length > 0) {
            viewHolder.lengthText.setText(length + "\"");
            viewHolder.lengthText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lengthText.setVisibility(View.INVISIBLE);
        }
        // Bubble width is derived from the voice length in seconds.
        bindVoiceWidth(length, viewHolder.voiceLayout);

        // False because own messages need no unread handling; statusIcon is passed in the slot the
        // received row uses for its unread dot.
        MessageActionListener downloadTask = new MessageActionListener(message, viewHolder.voiceIcon, viewHolder.statusIcon, this, false);
        downloadTasks.put(message.getId(), downloadTask);
        viewHolder.voiceLayout.setOnClickListener(downloadTask);
        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getAppContext()).setDirection(2).addItem(new QuoteItem(message)).addItem(new DeleteMenuItem(message)).addItem(new RecallItem(message)).showAt(viewHolder.voiceLayout);
                return true;
            }
        });

        // Same playing check as the received row, using the outgoing animation voice_to_icon.
        if (getPlayingId() != null && getPlayingId().equals(message.getId())) {
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_to_icon));
            AnimationDrawable drawable = (AnimationDrawable) (viewHolder.voiceIcon.getDrawable());
            drawable.start();
        } else {
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }
        bindSendingProgress(position, viewHolder.sendingProgress, viewHolder.statusIcon);

        // While the status is 1, every callback (success, error or progress) only calls
        // postRefresh, leaving redraws to the adapter.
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
     * Pair of float coordinates for a touch-down point.
     */
    public class FloatPoint {
        public float downX;
        public float downY;
    }

    /**
     * Menu item that removes one message from the conversation list and the chat cache, then posts
     * updates to uiHandler.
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
                        // With a null message nothing is removed, but both handler messages are
                        // still sent.
                        if (message != null) {
                            getConversation().getMessageList().remove(message);
                            ChatCacheManager.instance.delete(message);
                        }
                        // Sends what 0, then what 2 carrying the last index as getItemCount
                        // reports it at that moment; for example a count of 10 gives arg1 9.
                        uiHandler.sendEmptyMessage(0);
                        Message message1 = uiHandler.obtainMessage(2);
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
     * Menu item that passes its captured string to saveImage when tapped.
     */
    public class SaveItem implements ChatLongClickPopupWindow.Item {
        @NonNull
        @Override
        public String getText() {
            return "保存";
        }

        public final String content;

        public SaveItem(String content) {
            this.content = content;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveImage(content);
                }
            };
        }
    }

    /**
     * Menu item that captures nothing and calls copyContent on tap.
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
                    copyContent();
                }
            };
        }
    }

    /**
     * Menu item that saves the remote video of a video message; the cast assumes the message holds
     * video content.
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
                    // The current time in milliseconds makes each saved name differ, e.g.
                    // "qf_im_video_" followed by the millis; no file extension is added here.
                    String fileName = "qf_im_video_" + System.currentTimeMillis();
                    saveVideo(uri, fileName);
                }
            };
        }
    }

    /**
     * Menu item that hands a stored emoji path to addEmoji.
     */
    public class AddEmojiMenuItem implements ChatLongClickPopupWindow.Item {
        @NonNull
        @Override
        public String getText() {
            return "添加到表情";
        }

        public final String emojiPath;

        public AddEmojiMenuItem(String emojiPath) {
            this.emojiPath = emojiPath;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addEmoji(emojiPath);
                }
            };
        }
    }

    /**
     * Menu item that asks the IM core to recall one message.
     */
    public class RecallItem implements ChatLongClickPopupWindow.Item {
        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }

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
                    // With no conversation the tap does nothing; conversation type 1 uses the
                    // one-to-one recall call and every other type uses the group recall call.
                    if (getConversation() != null) {
                        if (getConversation().getType() == 1) {
                            ImCore.INSTANCE.recallChatMessage(message);
                        } else {
                            ImCore.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    /**
     * Menu item that hands a message to the quote listener.
     */
    public class QuoteItem implements ChatLongClickPopupWindow.Item {

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }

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
                    // The current text selection is cleared before quoting; when no quote listener
                    // is set, only the clearing happens.
                    clearSelection();
                    if (getQuoteListener() != null) {
                        getQuoteListener().onQuote(message);
                    }
                }
            };
        }
    }

    /**
     * Callback that receives the message a user chose to quote.
     */
    public interface OnQuoteListener {
        void onQuote(QfMessage message);
    }

    /**
     * Callback that receives two strings as one result.
     */
    public interface OnStringPairListener {
        void onResult(String first, String second);
    }

    /**
     * Span whose tap does nothing; it keeps the paint's link color but turns off the underline.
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
     * Static holder for a row with a single tips text view.
     */
    public static class MeetTipsHolder extends BaseView {
        public TextView tipsView;

        public MeetTipsHolder(@NonNull View itemView) {
            super(itemView);
            tipsView = (TextView) itemView.findViewById(R.id.tv_tips1);
        }
    }

    /**
     * Static holder for a hint row with a title and a body text.
     */
    public static class SensitiveHintHolder extends BaseView {
        public TextView titleView;
        public TextView contentView;

        public SensitiveHintHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_hint_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_hint_content);
        }
    }

    /**
     * Inner holder for a recall notice row with a time text and the recall text.
     */
    public class RecallHolder extends BaseView {

        public TextView timeView;
        public TextView recallView;

        public RecallHolder(@NonNull View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            recallView = (TextView) itemView.findViewById(R.id.tv_recall);

        }
    }

    /**
     * Inner, not static, because its field initializers call getAppContext on the adapter. Java
     * runs those initializers after super(itemView) returns, so getView can already find child
     * views when they run.
     */
    public class KeyWordReplyView extends BaseView {
        public TextView timestampView = (TextView) getView(R.id.timestamp);
        public ImageView avatarView = (ImageView) getView(R.id.iv_userhead);
        public TextView nameView = (TextView) getView(R.id.tv_receive_name);

        public RelativeLayout picLayout = (RelativeLayout) getView(R.id.row_recv_pic);
        public LinearLayout messageLayout = (LinearLayout) getView(R.id.ll_received_message);

        public MaxWidthRecyclerView keywordList = (MaxWidthRecyclerView) getView(R.id.rlv_keyword_list);
        public LinearLayoutManager keywordLayoutManager = new LinearLayoutManager(getAppContext());
        public KeyWordReplyAdapter keywordAdapter;

        /**
         * The constructor body runs after the field initializers, so the list and its layout
         * manager already exist when the adapter is attached here.
         */
        public KeyWordReplyView(@NonNull View itemView) {
            super(itemView);
            keywordList.setLayoutManager(keywordLayoutManager);
            keywordAdapter = new KeyWordReplyAdapter(getAppContext());
            keywordList.setAdapter(keywordAdapter);
        }

    }

}
