/*
 * Binds chat messages into RecyclerView rows: received and sent share cards, service text, sent
 * text, service push templates, plus the shared timestamp and avatar helpers. Each bind method
 * casts the holder to the holder type its row uses, fills the time and avatar through the shared
 * helpers, then reads extension data from the QfMessage ("shareInfo", "showData", "redirct",
 * "limitedStr") to fill the content. Long-press menus are built from item objects such as
 * QuoteItem and RecallItem, which keep the message captured at bind time and act on it later. The
 * static appContext, serviceId and avatarUrl are state that all rows share, so they must be set
 * before rows bind.
 */
package com.pelmevex.app146337.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app146337.activity.My.PersonHomeActivity;
import com.pelmevex.app146337.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app146337.util.SmileUtils;
import com.pelmevex.app146337.util.ChannelUtils;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.util.RedirectTextUtils;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.wangjing.utilslibrary.ResourceConfigUtils;

import image.DisplayOptions;
import image.ImageLoader;
import message.MessageTypeChecker;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each bind method assumes the holder passed in was created for its row kind. A mismatch throws
 * ClassCastException, which most binds catch and print, leaving the row partly filled.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row and message type codes. The values are not contiguous, so each one works only as a
     * distinct key and must match wherever rows are typed and compared.
     */
    public static final int MESSAGE_TYPE_UNKNOWN = 2;

    public static final int VIEW_TYPE_TIME = 10;

    public static final int MESSAGE_TYPE_VOICE = 16;

    public static final int TYPE_RECV_SHARE = 21;

    public static final int TYPE_GROUP_HINT = 22;

    public static final int TYPE_RECV_TEXT_SHARE = 26;

    public static final int TYPE_RED_PACKET_HINT = 27;

    public static final int TYPE_SENT_CHAT_SHARE = 29;

    public static final int TYPE_RECEIVED_CHAT_SHARE_USER = 30;

    public static final int MESSAGE_TYPE_RECALL = 31;

    public static final int MESSAGE_TYPE_SYSTEM = 32;

    /**
     * Static, so every adapter instance shares one context. bindServiceText and bindSendMessage
     * read resources and render smileys through it, so it must be assigned before those rows bind
     * or their outer catch swallows the failure.
     */
    public static Context appContext;

    /**
     * Hashtable is synchronized and rejects null keys and values, so a timer can only be stored
     * under a non-null message key.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();


    /**
     * Menu entry labelled "撤回" (recall). Only bindSendShare adds it, so only the sender's own
     * share rows offer recall.
     */
    public class RecallItem implements ChatLongClickPopupWindow.Item {
        public final QfMessage message;

        public RecallItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public String getText() {
            return "撤回";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no conversation the click does nothing. Type 1 routes to the
                    // private-chat recall and any other type routes to the group recall.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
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
     * Menu entry labelled "引用" (quote), offered on both received and sent share rows.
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

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // prepareQuote runs even when no quote listener is registered. The listener
                    // only receives the message captured when the menu was built.
                    ChatActivityAdapter.this.prepareQuote();
                    if (ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }


    public final String chatId;

    public final String targetId;


    /**
     * Used by bindAvatar only in chats whose type is 1. When it is non-empty it replaces the
     * per-message "from_avatar".
     */
    public final String avatarUrl;


    public final String chatTitle;


    public final String chatAvatarUrl;


    public final AppCompatActivity activity;

    public final Handler handler;

    public final LayoutInflater inflater;

    public boolean loading;

    // 接收分享给好友模块
    public static class ReceiveShareHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;

        public TextView time;

        public ImageView avatar;

        public TextView receiveName;

        public TextView userName;

        public LinearLayout picLayout;

        public TextView contentView;


        /**
         * Views are looked up once per holder. Every id must exist in the layout inflated for this
         * row, or the matching field is null and bindReceiveShare fails inside its catch.
         */
        public ReceiveShareHolder(View itemView) {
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
    public final void bindReceiveShare(final RecyclerView.ViewHolder holder, final int position, QfMessage message) {
        // The outer catch also covers the holder cast. A wrong holder type is printed and leaves
        // the row unbound rather than crashing the list.
        try {
            ReceiveShareHolder receiveShareHolder = (ReceiveShareHolder) holder;
            bindTime(receiveShareHolder.time, position);
            bindAvatar(message, (receiveShareHolder).avatarView);
            bindReceiveName(message, receiveShareHolder.receiveName);

            try {
                // Rows without a "shareInfo" object keep whatever title, image and click listener
                // the recycled holder last showed. Only the long-press listener below is always
                // reset.
                if (message.containsKey("shareInfo")) {
                    JSONObject jobj = message.getJsonObjectExt("shareInfo");
                    if (jobj != null) {

                        // Empty defaults mean a missing key gives a blank title, the launcher icon
                        // as the image, and an empty URL on click.
                        String shareTitle = "";
                        String shareImageUrl = "";
                        String shareUrl = "";

                        if (jobj.has("shareTitle")) {
                            shareTitle = jobj.getString("shareTitle");
                        }

                        if (jobj.has("shareImageURL")) {
                            shareImageUrl = jobj.getString("shareImageURL");
                        }

                        // The company label "企业名片" appears only when "is_user" is present and not
                        // 1. For example, is_user 0 gives the company label, while is_user 1 or a
                        // missing key gives "个人名片".
                        if (jobj.has("is_user") && jobj.getInt("is_user") != 1) {
                            receiveShareHolder.contentView.setText("企业名片");
                        } else {
                            receiveShareHolder.contentView.setText("个人名片");
                        }

                        if (jobj.has("shareDirect")) {
                            shareUrl = jobj.getString("shareDirect");
                        }

                        receiveShareHolder.userName.setText(shareTitle);

                        // An empty image URL falls back to the app launcher icon, with the same
                        // grey placeholder and error color.
                        if (!TextUtils.isEmpty(shareImageUrl)) {
                            ImageLoader.INSTANCE.loadUrl(receiveShareHolder.avatar, shareImageUrl, DisplayOptions.Companion.builder().placeholderColor(R.color.color_c3c3c3).errorColor(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.loadResource(receiveShareHolder.avatar, R.mipmap.ic_launcher, DisplayOptions.Companion.builder().placeholderColor(R.color.color_c3c3c3).errorColor(R.color.color_c3c3c3).build());
                        }

                        // A final copy lets the anonymous listener capture the URL. An absent
                        // "shareDirect" still passes an empty string to openUrl.
                        final String directUrl = shareUrl;
                        receiveShareHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChannelUtils.openUrl(ChatActivityAdapter.getContext(), directUrl, false);
                            }
                        });

                    }
                }
            } catch (JSONException e) {
                // A malformed shareInfo field stops the card fill partway but still lets the
                // long-press menu below be attached.
                e.printStackTrace();
            }


            ((ReceiveShareHolder) holder).picLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Popup type 1 with quote and delete only. Received cards cannot be recalled,
                    // unlike the type 2 menu on sent cards.
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext()).setType(1)
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteMenuItem(message))
                            .show(((ReceiveShareHolder) holder).picLayout);
                    return true;
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 分享给好友模块
    public final void bindSendShare(RecyclerView.ViewHolder holder, int position, QfMessage message) {

        // Same structure as bindReceiveShare, but with the user's own avatar and a send-status
        // indicator instead of a sender name.
        try {

            final SentChatShareUserHolder sentChatShareUserHolder = (SentChatShareUserHolder) holder;

            bindTime(sentChatShareUserHolder.time, position);
            bindMyAvatar(sentChatShareUserHolder.head);

            // Send status is looked up by position, not by message, so the adapter's position
            // mapping must match the message passed in.
            bindSendStatus(position, ((SentChatShareUserHolder) holder).sending, ((SentChatShareUserHolder) holder).status);


            try {
                // The shareInfo extension is fetched twice, once to test for null and once to use
                // it. A key present with an unparsable value skips the card fill.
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

                    // Same label rule as received cards: only a present "is_user" other than 1
                    // gives the company label.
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
                        ImageLoader.INSTANCE.loadUrl(sentChatShareUserHolder.avatar, shareImageUrl, DisplayOptions.Companion.builder().errorColor(R.color.color_c3c3c3).placeholderColor(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(sentChatShareUserHolder.avatar, R.mipmap.ic_launcher, DisplayOptions.Companion.builder().errorColor(R.color.color_c3c3c3).placeholderColor(R.color.color_c3c3c3).build());
                    }

                    final String directUrl = shareUrl;
                    sentChatShareUserHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChannelUtils.openUrl(ChatActivityAdapter.getContext(), directUrl, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ((SentChatShareUserHolder) holder).pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Sent cards get popup type 2 and a third entry, RecallItem, after quote and
                    // delete.
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext()).setType(2).addItem(new QuoteItem(message))
                            .addItem(new DeleteMenuItem(message)).addItem(new RecallItem(message)).show(((SentChatShareUserHolder) holder).pictureRow);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    public final List<String> messageIds = new ArrayList<>();

    public final List<String> deletedIds = new ArrayList<>();


    // 接收服务消息
    public final void bindServiceText(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Received text and service text share one holder type, ReceivedReferenceHolder, which
        // also carries a quoted-message area.
        try {

            bindTime(((ReceivedReferenceHolder) holder).time, position);
            bindAvatar(message, ((ReceivedReferenceHolder) holder).head);
            bindReceiveName(message, ((ReceivedReferenceHolder) holder).receiveName);

            SpannableStringBuilder sb = new SpannableStringBuilder();
            String content = "";
            // View type 0 reads plain text from a QfTextMessageContent, leaving content empty for
            // any other content class. Every other type parses the "showData" JSON with fastjson,
            // and a failure there falls to the outer catch.
            if (getItemViewType(position) == 0) {
                if (message.getContentObject() instanceof QfTextMessageContent) {
                    content = ((QfTextMessageContent) message.getContentObject()).getMessageText();
                }
            } else {
                ServicePushTextEntity entity = JSON.parseObject(message.getStringExt("showData"), ServicePushTextEntity.class);
                content = entity.getContent();
            }


            SpannableStringBuilder span;
            // Limited messages ignore the content and show "limitedStr", or the built-in text
            // "暂不支持此类型消息" (this message type is not supported yet) when that is empty, with no
            // link highlighting.
            if (MessageTypeChecker.isLimited(message)) {
                String limitedStr = message.getStringExt("limitedStr");
                if (TextUtils.isEmpty(limitedStr)) {
                    limitedStr = "暂不支持此类型消息";
                }
                span = SmileUtils.getSmiledText(appContext, limitedStr);

            } else {
                // Normal text is smiley-rendered against the content TextView, with color_15bfff
                // for received rows.
                span = SmileUtils.getSmiledText(appContext, content, (TextView) ((ReceivedReferenceHolder) holder).content, R.color.color_15bfff);


            }

            // Reading "redirct" in its own try means a bad extension leaves it null and the text
            // still displays.
            JSONArray redirct = null;
            try {
                redirct = message.getJsonArrayExt("redirct");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (redirct != null) {
                    // Each entry adds a link on the span by its display name and URL. This must
                    // happen before setText so the links are part of the text that is shown.
                    List<ChatAdminDirectEntity> chatAdminDirectEntities = JSON.parseArray(redirct.toString(), ChatAdminDirectEntity.class);

                    for (ChatAdminDirectEntity chatAdminDirectEntity : chatAdminDirectEntities) {
                        RedirectTextUtils.setRedirectLink(appContext, ((ReceivedReferenceHolder) holder).content, span, chatAdminDirectEntity.getRedirect_name(), chatAdminDirectEntity.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ((ReceivedReferenceHolder) holder).content.setText(span, TextView.BufferType.SPANNABLE);
            // false marks the row as received for the long-press handling. The sent binder passes
            // true.
            bindTextLongClick(message, ((ReceivedReferenceHolder) holder).content, position, false);

            bindReference(((ReceivedReferenceHolder) holder).referenceLayout, message);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    // 发送消息
    public final void bindSendMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // The holder name aside, this binds every sent text row: time, own avatar, send state,
        // read receipts and any quoted message.
        try {
            SentFailedHolder sentFailedHolder = (SentFailedHolder) holder;
            bindTime(sentFailedHolder.time, position);
            bindMyAvatar(sentFailedHolder.head);
            bindSendStatus(position, sentFailedHolder.sending, sentFailedHolder.sendFail);
            bindReadStatus(sentFailedHolder.ack, sentFailedHolder.delivered, message);
            bindReference(sentFailedHolder.referenceLayout, message);

            SpannableStringBuilder span = null;
            // The cast assumes text content. Any other content type throws ClassCastException,
            // which the catch below prints.
            String content = ((QfTextMessageContent) message.getContentObject()).getMessageText();


            // Each test uses the resource string as a regex that must match the whole content,
            // while replace swaps it out literally for the replace_chat_error text. The checks run
            // in order: file, map, picture, voice, video, then limited, then normal text.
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
                    // Ordinary sent text is highlighted with color_b0edff, unlike color_15bfff for
                    // received rows.
                    span = SmileUtils.getSmiledText(appContext, content, (TextView) sentFailedHolder.content, R.color.color_b0edff);
                }

            }

            sentFailedHolder.content.setText(span, TextView.BufferType.SPANNABLE);
            bindTextLongClick(message, sentFailedHolder.content, position, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ProgressDialog progressDialog;

    /**
     * A negative value means the chat has no service. bindAvatar then opens the sender's personal
     * page instead of the service detail page.
     */
    public int serviceId = -1;

    // 服务推送模板消息
    public final void bindPushTemplate(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Unlike the other binds this has no try block. A bad cast or unparsable "showData" throws
        // out to the adapter's caller.
        PushTemplateHolder templateHolder = (PushTemplateHolder) holder;
        bindTime(templateHolder.timestamp, position);
        ServicePushTemplateEntity entity = JSON.parseObject(message.getStringExt("showData"),
                ServicePushTemplateEntity.class);
        templateHolder.title.setText(entity.getTitle());
        templateHolder.date.setText(entity.getDate());
        // A null or empty setting list hides the nested list. Otherwise the list's own adapter
        // receives the entries.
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
                // With the list visible, the content keeps the configured top margin so it does
                // not touch the list.
                layoutParams.topMargin = (int) ResourceConfigUtils.getDimension(R.dimen.template_content_margin_top);
            }
        } else {
            templateHolder.content.setVisibility(View.GONE);
        }
        // A non-empty URL makes the whole row clickable and shows the detail footer and divider.
        if (!TextUtils.isEmpty(entity.getUrl())) {
            templateHolder.detailLayout.setVisibility(View.VISIBLE);
            templateHolder.divider.setVisibility(View.VISIBLE);
            templateHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChannelUtils.openUrl(ChatActivityAdapter.getContext(), entity.getUrl(), false);
                }
            });
        } else {
            templateHolder.detailLayout.setVisibility(View.GONE);
            templateHolder.divider.setVisibility(View.GONE);
            // Clearing the listener stops a recycled row from still opening a previous message's
            // URL.
            templateHolder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Delegates to bindTimestamp, which decides from the position whether and what to show.
     */
    public final void bindTime(TextView view, int position) {
        bindTimestamp(view, position);
    }

    // 设置对方头像及点击、长按事件
    public final void bindAvatar(QfMessage message, ImageView view) {
        String fromAvatar = message.getStringExt("from_avatar");
        // In type 1 chats a non-empty avatarUrl wins; otherwise the message's own "from_avatar" is
        // used. Prefixing "" turns a null value into the text "null", so Uri.parse never receives
        // null.
        if (!TextUtils.isEmpty(avatarUrl) && message.getChat_type() == 1) {
            AvatarLoader.INSTANCE.loadAvatar(view, Uri.parse("" + avatarUrl));
        } else {
            AvatarLoader.INSTANCE.loadAvatar(view, Uri.parse("" + fromAvatar));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A serviceId below zero opens PersonHomeActivity with the sender's "from_uid".
                // Any other value opens ServiceDetailActivity with that service id.
                if (ChatActivityAdapter.getServiceId(ChatActivityAdapter.this) < 0) {
                    Intent intent = new Intent(ChatActivityAdapter.getContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", message.getStringExt("from_uid"));
                    ChatActivityAdapter.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(ChatActivityAdapter.getContext(), ServiceDetailActivity.class);
                    intent.putExtra("service_id", ChatActivityAdapter.getServiceId(ChatActivityAdapter.this));
                    ChatActivityAdapter.getContext().startActivity(intent);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-press reports the sender's uid and nickname only outside type 1 chats. It
                // returns true in every case, so the press is consumed even when nothing is
                // reported.
                if (message.getChat_type() != 1) {
                    String nickname = message.getStringExt("from_nickname");
                    String uid = message.getStringExt("from_uid");
                    if (ChatActivityAdapter.getAvatarLongClickListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getAvatarLongClickListener(ChatActivityAdapter.this).onAvatarLongClick(uid, nickname);
                    }
                }
                return true;
            }
        });
    }


}
