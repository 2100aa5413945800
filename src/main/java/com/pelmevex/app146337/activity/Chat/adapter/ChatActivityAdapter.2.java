package com.pelmevex.app146337.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.PersonHomeActivity;
import com.pelmevex.app146337.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app146337.util.ChannelUtils;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.StringUtils;

import user.UserManager;
import image.DisplayOptions;
import image.ImageLoader;
import url.UrlUtils;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static Context appContext;
    public static final String LOG_TAG = "ChatActivityAdapter";
    public static final int TYPE_RECEIVED_TEXT = 0;
    public static final int TYPE_SENT_TEXT = 1;
    public static final int TYPE_NOTICE = 2;
    public static final int TYPE_CUSTOM = 10;
    public static final int TYPE_GROUP_HINT = 22;
    public static final int MESSAGE_TYPE_RECALL = 0x1F;
    public static final int MESSAGE_TYPE_SYSTEM = 0x20;

    public ChatActionListener actionListener;
    public Custom2btnDialog confirmDialog;
    public String chatKey;
    public ProgressDialog progressDialog;
    public String quoteContent;
    public OnTextCallback textCallback;
    /**
     * Hashtable is synchronized and throws on null keys or values, so timers need a non-null key.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> messageIds = new ArrayList<>();
    public final List<String> deletedIds = new ArrayList<>();
    /**
     * One transparent drawable is shared as the placeholder for every say-hi image instead of
     * creating one per bind.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public String baseUrl = "";
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String chatId;
    public final String chatId2;
    public final String chatTitle;
    public final String avatarUrl;
    public final Handler handler;
    public final String chatAvatarUrl;
    public final String conversationId;
    public boolean loading;
    public final ClipboardManager clipboardManager;

    /**
     * True once a quote string has been set, even an empty one. Only null counts as no pending
     * value.
     */
    public boolean hasPendingValue() {
        return quoteContent != null;
    }

    /**
     * Holds the views of a received classify row: timestamp, sender avatar, image, content text
     * and the clickable row.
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
     * Binds a received classify message: sender avatar, content, image, a click that opens
     * classify_info_direct, and a quote/delete long-press menu.
     */
    public final void bindClassifyRow(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        // The cast and every step are inside one catch, so a holder of the wrong type or any
        // runtime error just leaves the row partly bound instead of crashing the list.
        try {
            ClassifyViewHolder holder = (ClassifyViewHolder) viewHolder;
            bindTimestamp(holder.timeView, position);
            bindSenderAvatar(message, holder.avatarView);
            // Only JSON errors are caught here, so a bad classify_info skips the content, image
            // and click binding. The long-click menu below is still attached.
            try {
                JSONObject jsonObjectExt = message.containsKey("classify_info") ? message.getJsonObjectExt("classify_info") : null;
                if (jsonObjectExt != null) {
                    String str = "";
                    String string = jsonObjectExt.has("classify_info_content") ? jsonObjectExt.getString("classify_info_content") : str;
                    String string2 = jsonObjectExt.has("classify_info_image") ? jsonObjectExt.getString("classify_info_image") : str;
                    String string3 = jsonObjectExt.has("classify_info_direct") ? jsonObjectExt.getString("classify_info_direct") : str;
                    holder.content.setText(string);
                    // An empty image url falls back to the bundled no-image resource rather than
                    // loading "".
                    if (!TextUtils.isEmpty(string2)) {
                        ImageLoader.INSTANCE.load(holder.classifyImage, string2,
                                DisplayOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3).failure(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadRes(holder.classifyImage, R.mipmap.bg_classify_noimage,
                                DisplayOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3).failure(R.color.color_c3c3c3).build());
                    }
                    holder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChannelUtils.openUrl(ChatActivityAdapter.getAppContext(), string3, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Received rows open the menu with direction 1 and offer quote and delete
                    // only.
                    ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setDirection(1).addItem(new QuoteItem(message)).addItem(new DeleteMenuItem(message)).showAt(holder.classifyRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a sent classify message. It adds ack and send-status views and a recall option to what
     * the received row shows.
     */
    public final void bindClassifyWithAvatar(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        try {
            SendClassifyItemHolder holder = (SendClassifyItemHolder) viewHolder;
            bindTimestamp(holder.timestamp, position);

            bindSelfAvatar(holder.userHead);
            bindAckStatus(holder.ackText, holder.deliveredText, message);

            bindSendStatus(position, holder.sendingProgress, holder.statusIcon);

            // Only JSON errors are caught here, so a bad classify_info skips the content, image
            // and click binding. The avatar and long-click listeners below are still attached.
            try {
                JSONObject jsonObjectExt = message.containsKey("classify_info") ? message.getJsonObjectExt("classify_info") : null;
                if (jsonObjectExt != null) {
                    String str = "";
                    String string = jsonObjectExt.has("classify_info_content") ? jsonObjectExt.getString("classify_info_content") : str;
                    String string2 = jsonObjectExt.has("classify_info_image") ? jsonObjectExt.getString("classify_info_image") : str;
                    String string3 = jsonObjectExt.has("classify_info_direct") ? jsonObjectExt.getString("classify_info_direct") : str;
                    holder.content.setText(string);
                    // An empty image url falls back to the bundled no-image resource rather than
                    // loading "".
                    if (!TextUtils.isEmpty(string2)) {
                        ImageLoader.INSTANCE.load(holder.classifyImage, string2,
                                DisplayOptions.Companion.newBuilder().failure(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadRes(holder.classifyImage, R.mipmap.bg_classify_noimage,
                                DisplayOptions.Companion.newBuilder().failure(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }
                    holder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChannelUtils.openUrl(ChatActivityAdapter.getAppContext(), string3, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The avatar on a sent row is the current user, so the click opens the current user's
            // own profile by uid.
            holder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    getAppContext().startActivity(intent);
                }
            });
            holder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Sent rows use direction 2 and add recall, which received rows never offer.
                    ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setDirection(2)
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
     * Binds a received card from the card extra. The row click opens its url.
     */
    public final void bindCardMessage(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        try {
            ReceivedGiftHolder holder = (ReceivedGiftHolder) viewHolder;
            bindTimestamp(holder.time, position);
            bindSenderAvatar(message, holder.head);
            int i = 0;
            String str = "";
            String str2 = str;
            String str3 = str2;
            String str4 = str3;
            String str5 = str4;
            String url = str5;
            // Fields are read in a fixed order. A JSONException part way through keeps the values
            // already read, and every later field stays "", so the card still binds with partial
            // data.
            try {
                // This is outside the null checks used for classify_info. If no card object comes
                // back, the has() call throws a non-JSON exception, and the outer catch skips the
                // whole binding.
                JSONObject jsonObjectExt = message.getJsonObjectExt("card");
                if (jsonObjectExt.has("icon")) {
                    str2 = jsonObjectExt.getString("icon");
                }
                if (jsonObjectExt.has("title")) {
                    str4 = jsonObjectExt.getString("title");
                }
                if (jsonObjectExt.has("desc")) {
                    str3 = jsonObjectExt.getString("desc");
                }
                if (jsonObjectExt.has("right")) {
                    str = jsonObjectExt.getString("right");
                }
                if (jsonObjectExt.has("bottom")) {
                    str5 = jsonObjectExt.getString("bottom");
                }
                if (jsonObjectExt.has("url")) {
                    url = jsonObjectExt.getString("url");
                }
                if (jsonObjectExt.has("type")) {
                    i = jsonObjectExt.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImageLoader.INSTANCE.load(holder.receivePicture, str2, DisplayOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3).failure(R.color.color_c3c3c3).build());
            holder.giftName.setText(str4);
            holder.giftHot.setText(str3);
            holder.giftValue.setText(str);
            // The bottom text and its divider line are shown or hidden together, depending on
            // whether the text is empty.
            if (!TextUtils.isEmpty(str5)) {
                holder.detail.setVisibility(View.VISIBLE);
                holder.detail.setText(str5);
                holder.detailLine.setVisibility(View.VISIBLE);
            } else {
                holder.detail.setVisibility(View.GONE);
                holder.detailLine.setVisibility(View.GONE);
            }
            // The card fields are reassigned while parsing, so a final copy is needed before the
            // anonymous listener can capture the url.
            final String str6 = url;
            holder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChannelUtils.openUrl(ChatActivityAdapter.getAppContext(), str6, false);
                }
            });
            // Only type 1 shows the buy-gift button. A missing type leaves i at 0, so the button
            // is hidden.
            if (i == 1) {
                holder.buyGiftLayout.setVisibility(View.VISIBLE);
                holder.buyGift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChatActivityAdapter.openBuyGift(ChatActivityAdapter.this);
                    }
                });
            } else {
                holder.buyGiftLayout.setVisibility(View.GONE);
            }
            holder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Received cards offer only delete, with no quote item.
                    ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setDirection(1).addItem(new DeleteMenuItem(message)).showAt(holder.pictureRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a sent card. The type field is read but has no effect on the layout here.
     */
    public final void bindCardWithActions(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        try {
            SentGiftHolder holder = (SentGiftHolder) viewHolder;
            bindTimestamp(holder.time, position);
            bindSelfAvatar(holder.head);
            bindSendStatus(position, holder.sending, holder.status);

            String str = "";
            String str2 = str;
            String str3 = str2;
            String str4 = str3;
            String str5 = str4;
            String url = str5;
            // Fields are read in a fixed order. A JSONException part way through keeps the values
            // already read, and every later field stays "", so the card still binds with partial
            // data.
            try {
                JSONObject jsonObjectExt = message.getJsonObjectExt("card");
                if (jsonObjectExt.has("icon")) {
                    str2 = jsonObjectExt.getString("icon");
                }
                if (jsonObjectExt.has("title")) {
                    str4 = jsonObjectExt.getString("title");
                }
                if (jsonObjectExt.has("desc")) {
                    str3 = jsonObjectExt.getString("desc");
                }
                if (jsonObjectExt.has("right")) {
                    str = jsonObjectExt.getString("right");
                }
                if (jsonObjectExt.has("bottom")) {
                    str5 = jsonObjectExt.getString("bottom");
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
            ImageLoader.INSTANCE.load(holder.sendPicture, str2, DisplayOptions.Companion.newBuilder().failure(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
            holder.giftName.setText(str4);
            holder.giftHot.setText(str3);
            holder.giftValue.setText(str);
            // The bottom text and its divider line are shown or hidden together, depending on
            // whether the text is empty.
            if (!TextUtils.isEmpty(str5)) {
                holder.sendMore.setVisibility(View.VISIBLE);
                holder.detailLine.setVisibility(View.VISIBLE);
                holder.sendMore.setText(str5);
            } else {
                holder.sendMore.setVisibility(View.GONE);
                holder.detailLine.setVisibility(View.GONE);
            }
            // The card fields are reassigned while parsing, so a final copy is needed before the
            // anonymous listener can capture the url.
            final String str6 = url;
            holder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChannelUtils.openUrl(ChatActivityAdapter.getAppContext(), str6, false);
                }
            });
            holder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Sent cards offer delete and recall, with no quote item.
                    ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setDirection(2).addItem(new DeleteMenuItem(message)).addItem(new RecallItem(message)).showAt(holder.pictureRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openImagePreview(String url, QfMessage message) {
        // The preview is built from deletedIds, one entry per src, and opens at the message's
        // image position. It does nothing when the list is empty or the position is negative.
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
     * Enabled only when the switch state is exactly 1. Any other value counts as off.
     */
    public final boolean isBaseSettingEnabled() {
        return BaseSettingUtils.getInstance().getSwitchState() == 1;
    }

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
                    // The current quote is reset before the listener gets the new message. With no
                    // listener set, the click only clears it.
                    ChatActivityAdapter.this.resetQuote();
                    if (getQuoteListener(ChatActivityAdapter.this) != null) {
                        getQuoteListener(ChatActivityAdapter.this).onQuote(QuoteItem.this.message);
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
                    // With no conversation nothing is recalled. Type 1 recalls as a private
                    // message, and any other type recalls as a group message.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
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

    public final void dispatchText(String text) {
        // The callback is read once into a local, so the null check and the call use the same
        // reference.
        OnTextCallback callback = textCallback;
        if (callback != null) {
            callback.onText(text);
        }
    }

    /**
     * Binds a say-hi card from the sayHi extra. The card click goes to redirect_url or to the
     * profile, and the avatar click opens the profile.
     */
    public final void bindSayHiMessage(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        SayHiViewHolder holder = (SayHiViewHolder) viewHolder;
        try {
            bindTimestamp(holder.timestamp, position);
            bindSenderAvatar(message, holder.avatar);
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
                // redirect_url is optional and becomes "" when absent. The keys read above are not
                // optional.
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
            ImageLoader.INSTANCE.load(holder.picture, UrlUtils.processImageUrl(image),
                    DisplayOptions.Companion.newBuilder().placeholderDrawable(transparentDrawable).failure(R.mipmap.icon_pai_friend_failure).build());
            final String url = redirectUrl;
            holder.cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // An empty redirect url opens the peer's profile with enter_type set.
                        // Otherwise the url is opened instead.
                        if (StringUtils.isEmpty(url)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", getUserId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            ChannelUtils.openUrl(getAppContext(), url, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + getUserId(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent);
                }
            });
            // Holders are recycled, so the position tag has to be set on every bind or it would
            // point at an earlier row.
            holder.greetButton.setTag(Integer.valueOf(position));
            holder.content.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendReadReceiptIfNeeded(QfMessage message) {
        // A receipt is sent only for a non-null message whose status is not 2 and whose chat type
        // is 1. All other messages are ignored.
        if (message != null && message.getStatus() != 2 && message.getChat_type() == 1) {
            ImCore.INSTANCE.sendReadReceipt(message);
        }
    }

}
