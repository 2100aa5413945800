/*
 * Binds chat message rows for a RecyclerView: location messages in both directions, a mixed
 * service-push card, encounter match cards in both directions, and the read-receipt labels,
 * together with the long-press menus that act on a message. Each bind method casts the holder to
 * the layout it expects, fills timestamp, avatar and status views through shared helpers, then
 * attaches click and long-click listeners. The menu items are inner classes, so their listeners
 * reach the adapter's state. Text selection passes the selected text to setSelectedText, and the
 * Copy item later writes selectedText to the clipboard. Most listeners take their context from the
 * static appContext, so it has to be assigned before any row is bound or clicked.
 */
package com.pelmevex.app146337.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.PersonHomeActivity;
import com.pelmevex.app146337.activity.Pai.MapAddressLauncher;
import com.pelmevex.app146337.util.ChannelUtils;
import com.pelmevex.app146337.util.LatLng;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.SelectTextHelper;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import user.UserManager;
import image.DisplayOptions;
import image.ImageLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

/**
 * Holds the identity of one chat (ids, title, avatars), listeners set from outside, and the
 * selection and dialog state that the menu items read. appContext is static, so every adapter
 * instance shares it, and the last value assigned wins for all of them.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String LOG_TAG = "ChatActivityAdapter";
    public static Context appContext;

    /**
     * The view-type codes are not contiguous (0, 1, 2, 8, 9, 10, …, 32). They work only as
     * distinct keys that are compared one by one, never as indexes or ranges.
     */
    public static final int VIEW_TYPE_TIME = 10;
    public static final int TYPE_RECEIVED_TEXT = 0;
    public static final int TYPE_SENT_TEXT = 1;
    public static final int TYPE_SENT_IMAGE = 2;
    public static final int TYPE_RECEIVED_FILE = 11;
    public static final int TYPE_SENT_FILE = 14;
    public static final int TYPE_SENT_VOICE_CALL = 12;
    public static final int TYPE_RECEIVED_VOICE_CALL = 13;
    public static final int TYPE_SENT_VIDEO = 8;
    public static final int TYPE_RECEIVED_VIDEO = 9;
    public static final int MESSAGE_TYPE_IMAGE = 15;
    public static final int MESSAGE_TYPE_VOICE = 16;
    public static final int TYPE_GROUP_HINT = 22;
    public static final int MESSAGE_TYPE_RECALL = 31;
    public static final int MESSAGE_TYPE_SYSTEM = 32;

    public final AppCompatActivity activity;
    public final String chatId;
    public final String chatId2;
    public final String chatTitle;
    public final String avatarUrl;
    public final String chatAvatarUrl;
    public final Handler handler;
    /**
     * Set through setActionListener. It receives a picked file name through onPicked.
     */
    public ChatActivityAdapter.ChatActionListener actionListener;

    public OnQuoteListener quoteListener;

    public void setOnQuoteListener(OnQuoteListener quoteListener) {
        this.quoteListener = quoteListener;
    }

    /**
     * QuoteItem calls this with the message that was long-pressed. When no listener is set, a
     * quote click only clears the text selection.
     */
    public interface OnQuoteListener {
        void onQuote(QfMessage message);
    }

    public int selectedCount;

    public final LayoutInflater inflater;
    /**
     * Hashtable is synchronized and rejects null keys and values, unlike the HashMaps declared
     * below.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> messageIds = new ArrayList<>();
    public final List<String> deletedIds = new ArrayList<>();

    public boolean loading;
    /**
     * This field is final with no initializer, so the constructor must assign it. copyMessage
     * writes selectedText into it.
     */
    public final ClipboardManager clipboardManager;
    /**
     * Stays -1 until setServiceId is called.
     */
    public int serviceId = -1;

    public Custom2btnDialog confirmDialog;
    /**
     * copyMessage reads this when Copy is clicked, not when the menu is built. The clipboard
     * therefore gets whatever this field holds at that moment.
     */
    public String selectedText;
    public ProgressDialog progressDialog;

    public void setQuoteContent(String quoteContent) {
        this.quoteContent = quoteContent;
    }

    public String quoteContent;

    public Map<String, MessageActionListener> downloadTasks = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    /**
     * Starts as an empty string rather than null.
     */
    public String draftText = "";

    public void setStringPairCallback(StringPairCallback stringPairCallback) {
        this.stringPairCallback = stringPairCallback;
    }

    public StringPairCallback stringPairCallback;

    public interface StringPairCallback {
        void onResult(String id, String url);
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Returns the shared static context, which stays null until something assigns appContext.
     */
    private static Context getAppContext() {
        return appContext;
    }

    /**
     * Static accessor for the listener. The result may be null, so callers check it first.
     */
    private static OnQuoteListener getQuoteListener(ChatActivityAdapter adapter) {
        return adapter.quoteListener;
    }

    /**
     * Copies selectedText as it stands at click time. If nothing was selected yet, the field's
     * current value is copied, which may be null.
     */
    private static void copyMessage(ChatActivityAdapter adapter) {
        adapter.clipboardManager.setText(adapter.selectedText);
    }

    /**
     * The menu entry labelled "Copy". It is an inner class, so its listener can reach the
     * enclosing adapter's selectedText.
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
                    ChatActivityAdapter.copyMessage(ChatActivityAdapter.this);
                }
            };
        }
    }

    /**
     * The menu entry labelled "Quote". It keeps the message that was passed in when the menu was
     * built, so a click quotes that message even if the row is later bound to another one.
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
                public void onClick(View v) {
                    // The selection is cleared first, whether or not a quote listener is set.
                    ChatActivityAdapter.this.clearTextSelection();
                    if (ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

    /**
     * The menu entry labelled "Recall". In the menus below it is added only on the sent side.
     */
    public class RecallItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public RecallItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When getConversation returns null, the click does nothing. Type 1 takes the
                    // single-message recall, and every other type takes the group recall.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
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
     * Looks up its views once, at construction. Any id missing from the inflated layout leaves
     * that field null.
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
     * Stores the coordinates and the address as they were at bind time, so each row's listener
     * opens its own location.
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
            // Clicks that come too quickly after the previous one are dropped, so the map screen
            // is not opened twice.
            if (ClickUtil.isFastDoubleClick()) return;
            // The coordinates go to the launcher as strings built with "" + double, for example
            // 31.23 becomes "31.23".
            MapAddressLauncher.launch(ChatActivityAdapter.getAppContext(), "" + latLng.latitude,
                    "" + latLng.longitude, address, true, "聊天发送位置信息", new GetDataListener<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData data) {

                        }
                    });
        }
    }

    public void setActionListener(final ChatActivityAdapter.ChatActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ChatActionListener {
        void onPicked(String filename);
    }

    /**
     * The holder must be a ReceiveLocationHolder and the content must be a
     * QfLocationMessageContent. Otherwise a cast throws ClassCastException. Timestamp, avatar and
     * name are bound before the location fields.
     */
    public final void bindReceivedLocation(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final ReceiveLocationHolder locationHolder = (ReceiveLocationHolder) holder;
        bindTimestamp2(locationHolder.timestamp, position);
        loadSenderAvatar(message, locationHolder.head);
        bindReceiverName(message, locationHolder.receiveName);
        QfLocationMessageContent content = (QfLocationMessageContent) message.getContentObject();
        String address = content.getAddress();
        double lng = content.getLng();
        double lat = content.getLat();
        locationHolder.location.setText(address);
        // LatLng takes latitude first, while the content's getters are read longitude first. Keep
        // that order when editing.
        LatLng latLng = new LatLng(lat, lng);
        locationHolder.locationLayout.setOnClickListener(new LocationClickListener(latLng, address));
        // The long press shows direction 1 with Quote and Delete, and no Recall for received
        // messages. Returning true consumes the event, so the click listener does not also fire.
        locationHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setDirection(1)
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
        // Attaches a SelectTextHelper to the TextView. Any exception is caught and printed, so a
        // failure leaves the text without selection support while the rest of the row still binds.
        // For example, a null appContext makes getColor throw into that catch.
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
                            LogUtil.d("====", "onLongClick--" + ChatActivityAdapter.getSelectTextHelpers().size());
                            // Each long-press adds its helper to the list returned by
                            // getSelectTextHelpers. onReset clears that whole list, so it collects
                            // helpers across all messages until the next reset.
                            ChatActivityAdapter.getSelectTextHelpers().add(selectTextHelper);
                        }

                        @Override
                        public void onClickUrl(@Nullable String url) {
                            LogUtil.d("====", "onClickUrl--" + ChatActivityAdapter.getSelectTextHelpers().size());
                        }

                        @Override
                        public void onSelectAllShowCustomPop() {
                            LogUtil.d("====", "onSelectAllShowCustomPop--" + ChatActivityAdapter.getSelectTextHelpers().size());
                        }

                        @Override
                        public void onReset() {
                            LogUtil.d("====", "onReset--" + ChatActivityAdapter.getSelectTextHelpers().size());
                            ChatActivityAdapter.getSelectTextHelpers().clear();
                        }

                        @Override
                        public void onDismissCustomPop() {
                            LogUtil.d("====", "onDismissCustomPop--" + ChatActivityAdapter.getSelectTextHelpers().size());
                        }


                        @Override
                        public void onClick(@Nullable View v, @Nullable String selectText) {
                            LogUtil.d("====", "onClick--" + ChatActivityAdapter.getSelectTextHelpers().size());
                        }

                        @Override
                        public void onScrolling() {
                            LogUtil.d("====", "onScrolling--" + ChatActivityAdapter.getSelectTextHelpers().size());
                        }

                        @Override
                        public void onTextSelected(@Nullable String content) {
                            // "" + content turns a null selection into the text "null" before it
                            // is handed on.
                            ChatActivityAdapter.setSelectedText(ChatActivityAdapter.this, "" + content);
                        }

                        @Override
                        public void onDismiss() {
                            LogUtil.d("====", "onDismiss--" + ChatActivityAdapter.getSelectTextHelpers().size());
                        }

                        // The menu is built anew each time it is shown. Sent messages get
                        // direction 2 and an extra Recall entry. Received messages get direction 1
                        // with Copy, Quote and Delete only.
                        @Override
                        public void onShowPopupWindow() {
                            ChatLongClickPopupWindow menus = ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext())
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
     * Mirrors bindReceivedLocation for the sender's side. It shows the user's own avatar and the
     * ack views, adds Recall to the long-press menu, and binds the sending progress last.
     */
    public final void bindSentLocation(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final LocationViewHolder locationHolder = (LocationViewHolder) holder;
        bindTimestamp2(locationHolder.timestamp, position);
        loadMyAvatar(locationHolder.headImage);
        bindAckViews(locationHolder.ackText, locationHolder.deliveredText, message);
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
                ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setDirection(2)
                        .addItem(new QuoteItem(message)).addItem(new DeleteMenuItem(message)).addItem(new RecallItem(message))
                        .showAt(locationHolder.locationLayout);
                return true;
            }
        });
        bindSendingProgress(position, locationHolder.sendingProgress, locationHolder.statusIcon);
    }

    // 宽度从 60dp 起按长度每单位加 2dp，超过 60 时固定为 180dp
    public final void adjustBubbleWidth(int length, RelativeLayout layout) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        int width = DensityUtil.dp2px(appContext, 60.0F);
        int step = DensityUtil.dp2px(appContext, 2.0F);
        // A length of 2 or less, including zero or a negative value, keeps the 60dp base width.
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
     * Delegates unchanged to updateSendStatus. It exists so that every sent-message binder calls
     * one name.
     */
    public final void bindSendingProgress(int position, ProgressBar sendingProgress, ImageView statusIcon) {
        updateSendStatus(position, sendingProgress, statusIcon);
    }

    /**
     * Parses the "showData" extension into a list of entities. The first entity fills the header
     * image and its title. Any further entities go to the nested list.
     */
    public final void bindMixedPush(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        MixedPushHolder mixedHolder = (MixedPushHolder) holder;
        final List<ServicePushMixedEntity> datas = JSON.parseArray(message.getStringExt("showData"), ServicePushMixedEntity.class);
        bindTimestamp2(mixedHolder.timestamp, position);
        final String service_message_id = message.getStringExt("service_message_id");
        // Each entity gets the message's service_message_id, so a click on any item, including
        // those in the nested list, can report it.
        for(ServicePushMixedEntity it :datas){
            it.setService_message_id(service_message_id);
        }
        // With an empty list nothing is set, so the holder keeps whatever image, titles and
        // visibility it had from its previous bind.
        if (datas.size() > 0) {
            final ServicePushMixedEntity itemCurent = datas.get(0);
            ImageLoader.INSTANCE.loadImage(mixedHolder.topImage, itemCurent.getIcon(), DisplayOptions.Companion.builder()
                    .placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).crossFade(true).build());

            mixedHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the click with the entity id and the message id, then jumps to the
                    // entity's target. The "" + turns a null id into "null".
                    BuryPointManager.getInstance().toutiaoClick(itemCurent.getId(), "" + itemCurent.getService_message_id());
                    ChannelUtils.jump(ChatActivityAdapter.getAppContext(), itemCurent.getDirect(), false);
                }
            });

            // With one item, the outer title shows and the nested list is hidden. With more, the
            // inner title shows and the list gets the rest. For example, four items give
            // subList(1, 4), which holds three entries. subList is a view over datas, not a copy.
            if (datas.size() == 1) {
                mixedHolder.innerTitle.setVisibility(View.GONE);
                mixedHolder.outerTitle.setVisibility(View.VISIBLE);
                mixedHolder.outerTitle.setText(itemCurent.getTitle());
                mixedHolder.outerTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuryPointManager.getInstance().toutiaoClick(itemCurent.getId(), "" + itemCurent.getService_message_id());
                        ChannelUtils.jump(ChatActivityAdapter.getAppContext(), itemCurent.getDirect(), false);
                    }
                });

                mixedHolder.recyclerView.setVisibility(View.GONE);
            } else {
                mixedHolder.outerTitle.setVisibility(View.GONE);
                mixedHolder.innerTitle.setVisibility(View.VISIBLE);
                mixedHolder.innerTitle.setText(itemCurent.getTitle());
                mixedHolder.recyclerView.setVisibility(View.VISIBLE);
                mixedHolder.getMixedAdapter().setData(datas.subList(1, datas.size()));
            }
        }
    }

    /**
     * The displayed name starts as chatTitle, and the encounter JSON can override the name, the
     * sender avatar and the redirect. Everything runs inside one try, so a thrown exception stops
     * the rest of the binding. For example, org.json getString throws when "age", "distance" or
     * "height" is absent, and then no avatars, listeners or texts are set.
     */
    public final void bindEncounterReceived(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            MatchCardViewHolder matchHolder = (MatchCardViewHolder) holder;


            String name = chatTitle;
            bindTimestamp2(matchHolder.timestamp, position);
            JSONObject json = message.getJsonObjectExt("encounter");
            String avatarTo = message.getStringExt("from_avatar");

            String age = "";
            String height = "";
            String redirect_url = "";
            if (json != null) {
                age = json.getString("age");
                // The distance value is not kept, but the lookup still requires the key to be
                // present.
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

            AvatarLoader avatarLoader = AvatarLoader.INSTANCE;
            // My header shows avatarUrl, the other header shows the sender's avatar, and the row
            // head shows chatAvatarUrl. "" + turns a null URL into the text "null" before
            // Uri.parse.
            avatarLoader.loadAvatar(matchHolder.myHeader, Uri.parse("" + avatarUrl));
            avatarLoader.loadAvatar(matchHolder.heHeader, Uri.parse("" + avatarTo));
            avatarLoader.loadAvatar(matchHolder.userHead, Uri.parse("" + chatAvatarUrl));


            // Tapping the row head opens the chat partner's profile, with the uid converted to a
            // string.
            matchHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatActivityAdapter.getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + ChatActivityAdapter.getChatUid(ChatActivityAdapter.this));
                    ChatActivityAdapter.getAppContext().startActivity(intent);
                }
            });

            // redirect_url is reassigned above, so it is not effectively final, and the anonymous
            // listener can only capture this copy.
            String finalRedirect_url = redirect_url;
            matchHolder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // An empty redirect opens the partner's profile with the enter_type extra.
                        // Otherwise the redirect target is followed.
                        if (StringUtils.isEmpty(finalRedirect_url)) {
                            Intent intent = new Intent(ChatActivityAdapter.getAppContext(), PersonHomeActivity.class);
                            // The uid is passed here as returned, without "" +. The putExtra
                            // overload, and so the extra's type, follows getChatUid's return type.
                            intent.putExtra("uid", ChatActivityAdapter.getChatUid(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            ChatActivityAdapter.getAppContext().startActivity(intent);
                        } else {
                            ChannelUtils.jump(ChatActivityAdapter.getAppContext(), finalRedirect_url, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


            // The age and its divider are hidden together when the value is the zero-age text or
            // empty. Otherwise both are shown and the age is set.
            if ("0岁".equals(age) || StringUtils.isEmpty(age)) {
                matchHolder.age.setVisibility(View.GONE);
                matchHolder.divider.setVisibility(View.GONE);
            } else {
                matchHolder.age.setVisibility(View.VISIBLE);
                matchHolder.divider.setVisibility(View.VISIBLE);
                matchHolder.age.setText(age);
            }

            // htmlEncode escapes the name before it goes into the markup, so a nickname such as
            // "A&B" shows literally instead of being read as HTML. The sentence reads "you and
            // <name> liked each other".
            final Spanned pairSpanned = Html.fromHtml("你和 <b><font>" + TextUtils.htmlEncode("" + name) + "</font></b> 互相喜欢了对方");
            matchHolder.pairDescription.setText(pairSpanned);
            // The height is set even when it is empty, which clears any text left from an earlier
            // bind.
            matchHolder.height.setText(height);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setStringPairCallbackAndOthersPlaceholder() {
    }

    /**
     * Mirror of bindEncounterReceived for the sender. Ack views and sending progress are bound
     * before the JSON is read, so they still update when a missing key throws later.
     */
    public final void bindEncounterSent(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            MatchSentViewHolder matchHolder = (MatchSentViewHolder) holder;

            bindTimestamp2(matchHolder.timestamp, position);
            bindAckViews(matchHolder.ackText, matchHolder.deliveredText, message);
            bindSendingProgress(position, matchHolder.sendingProgress, matchHolder.statusIcon);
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

            // Unlike the received side, the partner's avatar comes only from the message's
            // "to_avatar" extension and never from the JSON.
            String avatarTo = message.getStringExt("to_avatar");

            AvatarLoader avatarLoader = AvatarLoader.INSTANCE;
            // Both the row head and my header show the current user's avatar. Only heHeader shows
            // the partner.
            avatarLoader.loadAvatar(matchHolder.userHead, Uri.parse("" + avatarUrl));
            avatarLoader.loadAvatar(matchHolder.myHeader, Uri.parse("" + avatarUrl));
            avatarLoader.loadAvatar(matchHolder.heHeader, Uri.parse("" + avatarTo));

            // Tapping the row head opens the current user's own profile, matching the avatar shown
            // there.
            matchHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatActivityAdapter.getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    ChatActivityAdapter.getAppContext().startActivity(intent);
                }
            });

            String finalRedirect_url = redirect_url;
            // The picture row still leads to the chat partner's profile, or to the redirect target
            // when one is present.
            matchHolder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(finalRedirect_url)) {
                            Intent intent = new Intent(ChatActivityAdapter.getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", ChatActivityAdapter.getChatUid(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            ChatActivityAdapter.getAppContext().startActivity(intent);
                        } else {
                            ChannelUtils.jump(ChatActivityAdapter.getAppContext(), finalRedirect_url, false);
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

            // The sent side has no nickname override, so the sentence always uses chatTitle.
            final Spanned pairSpanned = Html.fromHtml("你和 <b><font>" + TextUtils.htmlEncode("" + chatTitle) + "</font></b> 互相喜欢了对方");
            matchHolder.pairDescription.setText(pairSpanned);
            matchHolder.height.setText(height);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 开启已读回执时，单聊中已发送成功的消息按状态显示其中一个标签
    public final void updateReadReceipt(TextView unreadView, TextView readView, QfMessage message) {
        // All three conditions must hold. For example, any chat type other than 1 hides both
        // labels, whatever the message status is.
        if (BaseSettingUtils.getInstance().getReadReceiptMode() == 1 && message.getChat_type() == 1 && message.getSend_status() == 2) {
            // Status 1 shows the read label, and any other status shows the unread label. A null
            // view is simply skipped.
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
}
