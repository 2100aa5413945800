/*
 * Binds a chat conversation's messages to RecyclerView rows. onCreateViewHolder turns a numeric
 * view type into an inflated row layout wrapped in a holder. onBindViewHolder takes the QfMessage
 * at the same position in messages2 and dispatches on the holder's class to a bind method. The
 * share-card binders read a "shareInfo" JSON extra from the message to fill a title, body and
 * image, open the shared target on a tap, and show a popup menu on a long press. The menu entries
 * are inner item classes: quoting hands the message to the quote listener, and recalling sends it
 * through ImCore as a single or group recall depending on the conversation type.
 */
package com.pelmevex.app146337.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import account.UserManager;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.PersonHomeActivity;
import com.pelmevex.app146337.util.ChannelUtils;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import image.DisplayOptions;
import image.ImageLoader;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constants below are view-type numbers that onCreateViewHolder switches on. The switch also
 * handles numbers with no named constant here (14, 15, 21, 28 and 37 to 42), so read the switch,
 * not this list, for the full set of row kinds.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ChatActivityAdapter";

    /**
     * Sent and received variants of one kind sit on adjacent numbers, but the order is not
     * uniform: text is 0 received and 1 sent, while picture is 2 sent and 3 received. Never derive
     * one variant from the other by adding or subtracting one.
     */
    public static final int TYPE_RECEIVED_MESSAGE = 0;
    public static final int TYPE_SENT_MESSAGE = 1;
    public static final int TYPE_SENT_PICTURE = 2;
    public static final int TYPE_RECEIVED_PICTURE = 3;
    public static final int TYPE_SENT_LOCATION = 4;
    public static final int TYPE_RECEIVED_LOCATION = 5;
    public static final int TYPE_SENT_VOICE = 6;
    public static final int TYPE_RECEIVED_VOICE = 7;
    public static final int TYPE_SENT_VIDEO = 8;
    public static final int TYPE_RECEIVED_VIDEO = 9;
    public static final int TYPE_SENT_FILE = 10;
    public static final int TYPE_RECEIVED_FILE = 11;
    public static final int TYPE_SENT_VOICE_CALL = 12;
    public static final int TYPE_RECEIVED_VOICE_CALL = 13;
    // no layout is created for this type
    public static final int TYPE_WITHOUT_LAYOUT = 17;
    /**
     * 18 and 19 inflate the pair-command rows. 17 matches no case in onCreateViewHolder, so it
     * reaches the default branch and yields null.
     */
    public static final int TYPE_RECEIVED_CMD_PAIR = 18;
    public static final int TYPE_SENT_CMD_PAIR = 19;
    public static final int TYPE_RECEIVED_CMD_GREET = 20;
    /**
     * Hint rows (22 group hint, 27 red-packet hint) are bound without a sent or received side, and
     * onBindViewHolder does not mark them read.
     */
    public static final int TYPE_GROUP_HINT = 22;
    public static final int TYPE_RECEIVED_GIFT = 23;
    public static final int TYPE_SENT_GIFT = 24;
    public static final int TYPE_RECEIVED_PACKET = 25;
    public static final int TYPE_SENT_PACKET = 26;
    public static final int TYPE_HINT_RED_PACKET = 27;
    public static final int TYPE_SENT_CHAT_SHARE = 29;
    public static final int TYPE_RECEIVED_CHAT_SHARE_USER = 30;
    public static final int TYPE_SENT_CHAT_SHARE_USER = 31;
    /**
     * Classify rows: 32 is sent and 33 is received, each with its own layout. 34 is a local info
     * row bound by bindLocalClassifyInfo, and it is not marked read.
     */
    public static final int TYPE_SEND_CLASSIFY_ITEM = 32;
    public static final int TYPE_RECV_CLASSIFY_ITEM = 33;
    public static final int TYPE_LOCAL_CLASSIFY_INFO = 34;
    // shares the received message layout
    public static final int TYPE_RECEIVED_MESSAGE_EXTRA = 35;
    // shares the received picture layout
    public static final int TYPE_RECEIVED_PICTURE_EXTRA = 36;

    public final AppCompatActivity activity;

    public ProgressDialog progressDialog;

    public final String chatId;
    public final String chatId2;
    public final String chatTitle;
    public final String avatarUrl;
    public final String chatAvatarUrl;

    public Custom2btnDialog confirmDialog;

    public String draftText = "";
    /**
     * Backing list for every row. onBindViewHolder calls messages2.get(position), so each bound
     * position must lie in 0..size-1 and the list must agree with the item count the RecyclerView
     * was given.
     */
    public List<QfMessage> messages2 = new ArrayList<>();
    public final Handler handler;

    public final LayoutInflater inflater;


    /**
     * Hashtable is synchronized and throws NullPointerException on a null key or value, so any
     * caller that stores a timer must supply a non-null id and a non-null Timer.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();


    public final List<String> messageIds = new ArrayList<String>();


    public boolean loading;


    public final List<String> deletedIds = new ArrayList<String>();


    public StringPairCallback dataListener;



    /**
     * An inner (non-static) class, so each holder keeps a reference to the enclosing adapter.
     * onCreateViewHolder creates it for view type 40 (row_recall), and bindRecallMessage fills it.
     */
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
     * Created for view type 42 (row_sensitive_hint) and filled by bindSensitiveHint with a title
     * and a content line.
     */
    public static class SensitiveHintHolder extends BaseView {
        public TextView title;
        public TextView content;

        public SensitiveHintHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_hint_title);
            content = (TextView) itemView.findViewById(R.id.tv_hint_content);
        }
    }

    /**
     * Created for view type 41. Its single text view gets a fixed HTML tip in onBindViewHolder,
     * and nothing from the message is shown in it.
     */
    public static class MeetTipsHolder extends BaseView {
        public TextView tips;

        public MeetTipsHolder(@NonNull View itemView) {
            super(itemView);
            tips = (TextView) itemView.findViewById(R.id.tv_tips1);
        }
    }

     /**
      * Created for view type 28 (row_received_chat_share). Unlike the hint holders, it extends
      * RecyclerView.ViewHolder directly. pictureRow is the card view that both the tap listener
      * and the long-press listener attach to.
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
        // The outer catch swallows any exception, including a ClassCastException when the holder
        // is not a ReceiveShareHolder. A bad row is therefore left partly bound instead of
        // stopping the list.
        try {
            ReceiveShareHolder receiveShareHolder = (ReceiveShareHolder)holder;
            // Timestamp, avatar and receiver name are bound before the JSON block, so they appear
            // even when shareInfo is absent or cannot be parsed.
            bindTimestamp2(receiveShareHolder.time,position);
            bindAvatar(message, receiveShareHolder.head);

            bindReceiverName(message, receiveShareHolder.receiveName);

            // Each share field starts empty, so a key missing from shareInfo reads as an empty
            // string instead of throwing.
            String shareTitle = "";
            String shareContent = "";
            String shareImageUrl = "";
            String shareDirect = "";
            String shareUrl = "";
            try {
                JSONObject jsonObject = null;
                // Without a "shareInfo" extra, jsonObject stays null and the whole card block is
                // skipped, including the tap listener. The long-press menu below is attached
                // either way.
                if (message.containsKey("shareInfo")) {
                    jsonObject = message.getJsonObjectExt("shareInfo");
                }
                if (jsonObject != null) {
                    shareTitle = jsonObject.has("shareTitle") ? jsonObject.getString("shareTitle") : "";
                    shareContent = jsonObject.has("shareContent") ? jsonObject.getString("shareContent") : "";
                    shareImageUrl = jsonObject.has("shareImageURL") ? jsonObject.getString("shareImageURL") : "";
                    shareDirect = jsonObject.has("shareDirect") ? jsonObject.getString("shareDirect") : "";
                    shareUrl = jsonObject.has("shareURL") ? jsonObject.getString("shareURL") : "";
                    // Empty share content is replaced with a fixed prompt string, so the card body
                    // is never blank.
                    String shareContentFinal = TextUtils.isEmpty(shareContent) ? "点击查看详情" : shareContent;
                    receiveShareHolder.shareTitle.setText(shareTitle);
                    receiveShareHolder.shareContent.setText(shareContentFinal);

                    // When an image URL is present, it loads remotely with a grey placeholder and
                    // a grey error color. Otherwise the launcher icon resource is shown with the
                    // same options.
                    if(!TextUtils.isEmpty(shareImageUrl)){
                        ImageLoader.INSTANCE.loadImage(receiveShareHolder.image, shareImageUrl,
                                DisplayOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }else{
                        ImageLoader.INSTANCE.loadResource(receiveShareHolder.image, R.mipmap.ic_launcher,
                                DisplayOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }
                    // These effectively final copies let the anonymous click listener capture the
                    // values.
                    String finalShareDirect = shareDirect;
                    String finalShareUrl = shareUrl;
                    receiveShareHolder. pictureRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // shareDirect takes precedence over shareURL. With an empty
                            // shareDirect and shareURL "x", the tap opens "x". When both are set,
                            // it opens shareDirect.
                            ChannelUtils.openTarget(context(), TextUtils.isEmpty(finalShareDirect) ? finalShareUrl : finalShareDirect,false);
                        }
                    });
                }
            }catch (JSONException e){
                // A JSON error only cuts the card setup short. The long-press listener below is
                // still attached.
                e.printStackTrace();
            }
            // Popup type 1 is used for received rows, and the menu offers only quote and delete.
            receiveShareHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(context())
                            .setType(1)
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteMenuItem(message))
                            .show(receiveShareHolder.pictureRow);
                    // Returning true consumes the long press, so the tap listener on the same view
                    // does not also fire.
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
        // Uses the same catch-all wrapper as bindReceiveShare. A holder of the wrong class simply
        // leaves this row unbound.
        try {
            SentChatShareHolder sentShareHolder = (SentChatShareHolder) holder;

            // Timestamp, own avatar, delivery flags and sending progress are bound before the JSON
            // block, so the send state shows even when shareInfo is missing or malformed.
            bindTimestamp2(sentShareHolder.time, position);

            bindOwnAvatar(sentShareHolder.head);

            bindSenderInfo(sentShareHolder.ack, sentShareHolder.delivered, message);

            // Sending progress is looked up by position, not by message, so position must match
            // the row's index in messages2.
            bindSendingProgress(position, sentShareHolder.sending, sentShareHolder.status);

            JSONObject jsonObject = null;

            try {
                // Reads the same "shareInfo" keys as the received card. Without the extra, title,
                // body, image and tap listener are all left as they were.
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

                    // The image choice matches the received card: a remote URL when one is
                    // present, otherwise the launcher icon, with a grey placeholder and a grey
                    // error color.
                    if(!TextUtils.isEmpty(shareImageUrl)){
                        ImageLoader.INSTANCE.loadImage(sentShareHolder.image, shareImageUrl,
                                DisplayOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }else{
                        ImageLoader.INSTANCE.loadResource(sentShareHolder.image, R.mipmap.ic_launcher,
                                DisplayOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }

                    String finalShareDirect = shareDirect;
                    String finalShareUrl = shareUrl;
                    sentShareHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The same precedence as on the received card: shareDirect if it is
                            // non-empty, else shareURL.
                            ChannelUtils.openTarget(context(), TextUtils.isEmpty(finalShareDirect) ? finalShareUrl : finalShareDirect,false);
                        }
                    });
                }
            }catch (JSONException e){
                e.printStackTrace();
            }

            // A sent row's avatar is always the current user's. A tap opens PersonHomeActivity
            // with the logged-in uid, which is turned into a string by concatenation.
            sentShareHolder.head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context(), PersonHomeActivity.class);
                    intent.putExtra("uid", UserManager.getInstance().getUid() + "");
                    context().startActivity(intent);
                }
            });

            // Popup type 2 is used for sent rows. Besides quote and delete, it adds a recall
            // entry, which the received share menu does not offer.
            sentShareHolder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                        ChatLongClickPopupWindow.with(context())
                                .setType(2)
                                .addItem(new QuoteItem(message))
                                .addItem(new DeleteMenuItem(message))
                                .addItem(new RecallItem(message))
                                .show(sentShareHolder.pictureRow);
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The message is fetched before any holder check, so an out-of-range position throws here
        // even for a holder that uses no message data.
        QfMessage message = messages2.get(position);
        // This is a separate if, outside the else-if chain below. The tip is a fixed HTML string
        // of three colored spans, grey, red and grey, and does not depend on the message.
        if (holder instanceof MeetTipsHolder) {
            MeetTipsHolder meetTipsHolder = (MeetTipsHolder) holder;
            Spanned tips = Html.fromHtml("<font color='#666666'>\u5728\u4ea4\u53cb\u8fc7\u7a0b\u4e2d\uff0c\u9700\u6ce8\u610f</font><font color='#FF3939'>\u8d44\u91d1\u8d22\u4ea7\u5b89\u5168</font><font color='#666666'>\u3002\u82e5\u5bf9\u65b9\u5f15\u5bfc\u4f60\u53c2\u4e0e\u7f51\u7edc\u8bbe\u7f6e\u3001\u8d4c\u535a\u3001\u7092\u5e01\u7b49\uff0c\u5e76\u627f\u8bfa\u5e26\u4f60\u8d5a\u5927\u94b1\uff0c\u90a3\u5c31\u662f\u8bc8\u9a97\uff01\u8bf7\u52a1\u5fc5\u8c28\u614e\uff01</font>");
            meetTipsHolder.tips.setText(tips);
        }
        // Dispatch goes by holder class, not view type, so the number pairs that share a layout (0
        // and 35, 3 and 36) bind the same way. Received text, picture, location, packet, greet,
        // pair-command, gift, share, shared-user and classify rows are marked read right after
        // binding. Received voice and video rows are not. File and call holders match no branch
        // and keep their freshly inflated content.
        if (holder instanceof SentTextHolder) {
            bindSentText(holder, position, message);
        } else if (holder instanceof ReceivedTextHolder) {
            bindReceivedText(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentPictureHolder) {
            bindSentPicture(holder, position, message);
        } else if (holder instanceof ReceivedPictureHolder) {
            bindReceivedPicture(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentVoiceHolder) {
            bindSentVoice(holder, position, message);
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindReceivedVoice(holder, position, message);
        } else if (holder instanceof SentVideoHolder) {
            bindSentVideo(holder, position, message);
        } else if (holder instanceof ReceivedVideoHolder) {
            bindReceivedVideo(holder, position, message);
        } else if (holder instanceof SentLocationHolder) {
            bindSentLocation(holder, position, message);
        } else if (holder instanceof ReceivedLocationHolder) {
            bindReceivedLocation(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof RecallMessageHolder) {
            bindRecallMessage(holder, position, message);
        } else if (holder instanceof ReceivedPacketHolder) {
            bindReceivedPacket(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentPacketHolder) {
            bindSentPacket(holder, position, message);
        } else if (holder instanceof ReceivedGreetHolder) {
            bindReceivedGreet(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentGreetHolder) {
            bindSentGreet(holder, position, message);
        } else if (holder instanceof ReceivedCmdPairHolder) {
            bindReceivedCmdPair(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentCmdPairHolder) {
            bindSentCmdPair(holder, position, message);
        } else if (holder instanceof GroupHintHolder) {
            bindGroupHint(holder, position, message);
        } else if (holder instanceof RedPacketHintHolder) {
            bindRedPacketHint(holder, position, message);
        } else if (holder instanceof ReceivedGiftHolder) {
            bindReceivedGift(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentGiftHolder) {
            bindSentGift(holder, position, message);
        } else if (holder instanceof ReceiveShareHolder) {
            bindReceiveShare(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentChatShareHolder) {
            bindSentShare(holder, position, message);
        } else if (holder instanceof ReceivedChatShareUserHolder) {
            bindReceivedShareUser(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentChatShareUserHolder) {
            bindSentShareUser(holder, position, message);
        } else if (holder instanceof LocalClassifyInfoHolder) {
            bindLocalClassifyInfo(holder, position, message);
        } else if (holder instanceof ReceivedClassifyHolder) {
            bindReceivedClassify(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentClassifyHolder) {
            bindSentClassify(holder, position, message);
        } else if (holder instanceof PushTemplateHolder) {
            bindPushTemplate(holder, position, message);
        } else if (holder instanceof MixedPushHolder) {
            bindMixedPush(holder, position, message);
        } else if (holder instanceof KeywordReplyHolder) {
            bindKeywordReply(holder, position, message);
        } else if (holder instanceof SensitiveHintHolder) {
            // Last branch of the chain. A holder class not tested above receives no binding at
            // all.
            bindSensitiveHint(holder, position, message);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cases match raw numbers, not the named constants. 0 and 35 both inflate the received
        // text layout, and 3 and 36 both inflate the received picture layout.
        switch (viewType) {
            case 0:
            case 35:
                return new ReceivedTextHolder(inflater.inflate(R.layout.row_received_message, parent, false));
            case 1:
                return new SentTextHolder(inflater.inflate(R.layout.row_sent_message, parent, false));
            case 2:
                return new SentPictureHolder(inflater.inflate(R.layout.row_sent_picture, parent, false));
            case 3:
            case 36:
                return new ReceivedPictureHolder(inflater.inflate(R.layout.row_received_picture, parent, false));
            case 4:
                return new SentLocationHolder(inflater.inflate(R.layout.row_sent_location, parent, false));
            case 5:
                return new ReceivedLocationHolder(inflater.inflate(R.layout.row_received_location, parent, false));
            case 6:
                return new SentVoiceHolder(inflater.inflate(R.layout.row_sent_voice, parent, false));
            case 7:
                return new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice, parent, false));
            case 8:
                return new SentVideoHolder(inflater.inflate(R.layout.row_sent_video, parent, false));
            case 9:
                return new ReceivedVideoHolder(inflater.inflate(R.layout.row_received_video, parent, false));
            case 10:
                return new SentFileHolder(inflater.inflate(R.layout.row_sent_file, parent, false));
            case 11:
                return new ReceivedFileHolder(inflater.inflate(R.layout.row_received_file, parent, false));
            case 12:
                return new SentVoiceCallHolder(inflater.inflate(R.layout.row_sent_voice_call, parent, false));
            case 13:
                return new ReceivedVoiceCallHolder(inflater.inflate(R.layout.row_received_voice_call, parent, false));
            case 14:
                return new SentVideoCallHolder(inflater.inflate(R.layout.row_sent_video_call, parent, false));
            case 15:
                return new ReceivedVideoCallHolder(inflater.inflate(R.layout.row_received_video_call, parent, false));
            case 18:
                return new ReceivedCmdPairHolder(inflater.inflate(R.layout.row_received_cmd_pair, parent, false));
            case 19:
                return new SentCmdPairHolder(inflater.inflate(R.layout.row_sent_cmd_pair, parent, false));
            case 20:
                return new ReceivedGreetHolder(inflater.inflate(R.layout.row_received_cmd_greet, parent, false));
            case 21:
                return new SentGreetHolder(inflater.inflate(R.layout.row_sent_cmd_greet, parent, false));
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
                return new RedPacketHintHolder(inflater.inflate(R.layout.row_hint_red_packet, parent, false));
            // 28 creates the received share card that bindReceiveShare fills. 29 is its sent
            // counterpart, filled by bindSentShare.
            case 28:
                return new ReceiveShareHolder(inflater.inflate(R.layout.row_received_chat_share, parent, false));
            case 29:
                return new SentChatShareHolder(inflater.inflate(R.layout.row_sent_chat_share, parent, false));
            case 30:
                return new ReceivedChatShareUserHolder(inflater.inflate(R.layout.row_received_chat_share_user, parent, false));
            case 31:
                return new SentChatShareUserHolder(inflater.inflate(R.layout.row_sent_chat_share_user, parent, false));
            case 32:
                return new SentClassifyHolder(inflater.inflate(R.layout.row_send_classify_item, parent, false));
            case 33:
                return new ReceivedClassifyHolder(inflater.inflate(R.layout.row_recv_classify_item, parent, false));
            case 34:
                return new LocalClassifyInfoHolder(inflater.inflate(R.layout.raw_local_classify_info, parent, false));
            case 37:
                return new PushTemplateHolder(inflater.inflate(R.layout.row_push_template, parent, false));
            case 38:
                return new MixedPushHolder(inflater.inflate(R.layout.row_mixed_push, parent, false));
            case 39:
                return new KeywordReplyHolder(inflater.inflate(R.layout.row_keyword_reply, parent, false));
            case 40:
                return new RecallMessageHolder(inflater.inflate(R.layout.row_recall, parent, false));
            case 41:
                return new MeetTipsHolder(inflater.inflate(R.layout.row_meet_tips, parent, false));
            case 42:
                return new SensitiveHintHolder(inflater.inflate(R.layout.row_sensitive_hint, parent, false));
            // Any number without a case returns null, for example 16, 17 or anything above 42.
            default:
                return null;
        }
    }

    /**
     * 撤回消息
     */
    public class RecallItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public RecallItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            // Fixed label for this popup entry. The action comes from getClickListener.
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Without a conversation, the tap does nothing. A conversation of type 1 goes
                    // to the single-chat recall, and any other type goes to the group recall.
                    // conversationOf is called twice, so both calls must return the same
                    // conversation.
                    if(null != conversationOf(ChatActivityAdapter.this)) {
                        if(conversationOf(ChatActivityAdapter.this).getType() == 1) {
                            ImCore.INSTANCE.recallSingleMessage(message);
                        } else {
                            ImCore.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    /**
     * 引用信息
     */
    public class QuoteItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public QuoteItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // selectTextHelpers runs first on every tap. The message is then passed to the
                    // quote listener only when one is registered; otherwise the tap has no further
                    // effect.
                    selectTextHelpers();
                    if (quoteListenerOf(ChatActivityAdapter.this) != null) {
                        quoteListenerOf(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

}
