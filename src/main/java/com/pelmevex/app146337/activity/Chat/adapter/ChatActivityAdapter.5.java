/*
 * Turns a list of chat messages into RecyclerView rows, choosing a row layout code for each
 * message and filling the row's views. getItemViewType reads the message type, its direction and
 * its extension keys to pick a code, and the bind methods then fill the matching holders with time
 * labels, send status, recall text, system notices and red packet cards. Every position passed in
 * is an index into the shared messages list, so that list must already match what the RecyclerView
 * shows. Long presses open showMessagePopup, whose copy, save, recall and delete actions act on
 * the message at that position. Refresh and delete results go out as Handler messages.
 */
package com.pelmevex.app146337.activity.Chat.adapter;

import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Chat.ChatActivity;
import com.pelmevex.app146337.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app146337.util.SmileUtils;
import com.pelmevex.app146337.util.TimeUtils;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.EventUtils;
import com.qianfanyun.base.util.RedirectTextUtils;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.freecopy.SelectTextHelper;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.StringUtils;

import cache.ChatCacheManager;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import date.DateUtils;
import listener.NoDoubleClickListener;
import message.MessageTypeChecker;
import user.UserManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天适配器
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the MSG_REFRESH code from sendRefreshMessage and the code 4 that postRedPacketEvent
     * sends before it does anything else.
     */
    public final Handler handler;
    /**
     * Static, so it is shared by every adapter instance. It must be set before any bind runs,
     * because the bind methods load strings, resources and drawables through it.
     */
    public static Context appContext;
    public final AppCompatActivity activity;
    /**
     * 会话实体
     */
    public final QfConversation conversation;
    public final String chatId;
    public final String otherChatId;
    /**
     * 对方头像
     */
    public final String chatAvatarUrl;
    /**
     * 自己头像
     */
    public final String avatarUrl;
    public final String chatTitle;
    /**
     * Passed as the eid of every ChatRedPacketEntity built in postRedPacketEvent.
     */
    public final String chatKey;
    public final LayoutInflater inflater;

    /**
     * The what value sent by sendRefreshMessage.
     */
    public static final int MSG_REFRESH = 2;

    public static final int MESSAGE_TYPE_IMAGE = 15;
    public static final int MESSAGE_TYPE_VOICE = 16;
    public static final int MESSAGE_TYPE_VIDEO = 17;
    public static final int MESSAGE_TYPE_LOCATION = 18;
    public static final int MESSAGE_TYPE_FILE = 19;
    public static final int MESSAGE_TYPE_RECALL = 31;
    public static final int MESSAGE_TYPE_SYSTEM = 32;

    /**
     * Static list, shared by all adapter instances rather than held per adapter.
     */
    public static List<SelectTextHelper> selectTextHelpers = new ArrayList<>();
    /**
     * Hashtable, so single put and get calls are synchronized across threads.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> messageIds = new ArrayList<>();
    public final List<String> deletedIds = new ArrayList<>();
    /**
     * Stays null until setListener is called.
     */
    public MessageActionListener listener = null;
    public final float maxBubbleWidth;

    public final float bubbleMaxWidth;

    public final float bubbleMinWidth;

    public final float avatarSize;

    public boolean loading;
    public Map<String, MessageActionListener> downloadTasks = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();

    /**
     * The rows' data source: getItemCount returns its size, or 0 when it is null, and every bind
     * method indexes it by position.
     */
    public List<QfMessage> messages = new ArrayList<>();

    /**
     * Only outgoing messages (direct 1) touch the two views; for any other direction both views
     * keep whatever state they had. Status 2 hides both views, status 3 shows the status icon and
     * makes it resend on click, and any other status shows only the progress bar.
     */
    public final void bindSendStatus(int position, ProgressBar progress, ImageView statusImageView) {
        // 设置状态
        QfMessage message = messages.get(position);
        if (1 == message.getDirect()) {
            switch (message.getSend_status()) {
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
                            ChatActivityAdapter.resendMessage(ChatActivityAdapter.this, message, position);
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
     * The first row always shows its time. Any later row shows it only when the previous message
     * is null or DateUtils.isCloseInTime says the two send times are not close, so a burst of
     * quick messages gets one label.
     */
    public final void bindTimestamp(TextView view, int position) {
        final long timestamp = messages.get(position).getSend_time();

        if (position == 0) {
            view.setText(TimeUtils.formatChatTime(new Date(timestamp)));
            view.setVisibility(View.VISIBLE);
        } else {
            // 两条消息时间离得如果稍长，显示时间
            QfMessage prevMessage = messages.get(position - 1);
            if (prevMessage == null || !DateUtils.isCloseInTime(timestamp, prevMessage.getSend_time())) {
                view.setText(TimeUtils.formatChatTime(new Date(timestamp)));
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends an empty MSG_REFRESH message to the handler; what happens then is up to the handler's
     * owner.
     */
    public final void sendRefreshMessage() {
        handler.sendEmptyMessage(MSG_REFRESH);
    }


    /**
     * An outgoing recall shows the fixed send_recall string, while an incoming one shows the text
     * the message itself carries.
     */
    public final void bindRecallViewHolder(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        RecallHolder recallHolder = (RecallHolder) holder;
        showMessageTime(recallHolder.timeView, position);
        if (message.getDirect() == 1) {
            recallHolder.recallView.setText(appContext.getString(R.string.send_recall));
        } else{
            String content = message.getContent();
            recallHolder.recallView.setText(content);
        }
    }


    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter.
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
     * Static holder used by bindSystemMessage, which casts to it and checks for it in its
     * fallback.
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
     * Builds a ChatRedPacketEntity from the message's red_packet extension and posts it on the
     * event bus. Each missing field falls back to 0 or "", so
     * {"red_packet_id":12,"red_packet_status":2} gives pid 12, status 2 and an empty msg and
     * failureMsg. A message with no red_packet object posts nothing.
     */
    public final void postRedPacketEvent(QfMessage emMessage) {
        // Sent before the fast-click check, so the handler gets code 4 even for a click that is
        // then ignored.
        handler.sendEmptyMessage(4);
        // A repeated tap inside ClickUtil's interval returns here and posts no event.
        if (ClickUtil.isFastClick()) {
            return;
        }
        try {
            JSONObject obj = null;
            if (emMessage.containsKey("red_packet")) {
                obj = emMessage.getJsonObjectExt("red_packet");
            }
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

            // In chat type 1 the sender of an incoming packet is the chat partner. In any other
            // chat type the sender comes from the message's from_uid, from_nickname and
            // from_avatar extensions. Outgoing packets always use the current user.
            if (emMessage.getChat_type() == 1) {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (emMessage.getDirect() == 1) {
                    entity.setUid(UserManager.getInstance().getUid());
                    entity.setUserName(UserManager.getInstance().getUserName());
                    entity.setUserAvatar(avatarUrl);
                } else {
                    // A non-numeric toUserUid throws NumberFormatException, which the catch below
                    // logs, so no event is posted.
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
                    // An empty or non-numeric from_uid ends the same way: the exception is logged
                    // and nothing is posted.
                    entity.setUid(Integer.parseInt(emMessage.getStringExt("from_uid")));
                    entity.setUserName(emMessage.getStringExt("from_nickname"));
                    entity.setUserAvatar(emMessage.getStringExt("from_avatar"));
                }
            }
            entity.setPid(pid);
            entity.setStatus(status);
            entity.setMsg(pMsg);
            entity.setFailureMsg(failureMsg);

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
        return messages == null ? 0 : messages.size();
    }

    /**
     * The order of checks decides the result. A non-empty meet_tips returns 41 before anything
     * else, text messages go straight to 0 or 1 by direction, and then the type switch runs. A
     * null entry returns -1.
     */
    @Override
    public int getItemViewType(int i) {
        // direct 为 0 表示接收的消息
        QfMessage tempMessage = messages.get(i);
        if (tempMessage == null) {
            return -1;
        }
        // Any exception from reading meet_tips is logged and ignored, and classification goes on.
        try {
            String meetTips = tempMessage.getStringExt("meet_tips");
            if(!StringUtils.isEmpty(meetTips)){
                return 41;
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }

        if (MessageTypeChecker.isTextMessage(tempMessage)) {
            if (tempMessage.getDirect() == 0) {
                return 0;
            } else {
                return 1;
            }
        }
        // Types 2 to 5 and -1 return at once, and unknown types fall back to 0 or 1 by direction.
        // Only type 1 and type 0 without sys_msg break out to the extension-key checks below.
        switch (tempMessage.getType()) {
            case -1:
                return 40;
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
        // The first key that matches wins. A type 1 incoming message with both red_packet and card
        // returns 25, because red_packet is checked first.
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
        // The sayHi key alone is not enough: an empty value falls through to the next checks.
        if (tempMessage.containsKey("sayHi")) {
            if (!TextUtils.isEmpty(tempMessage.getStringExt("sayHi"))) {
                if (tempMessage.getDirect() == 0) {
                    return 20;
                } else {
                    return 21;
                }
            }
        }

        // The encounter object must be non-null and have at least one field. An empty object falls
        // through.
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

        // A group message (chat type 2) with no from_uid returns 22 before showType, classify and
        // share keys are looked at.
        if (tempMessage.getChat_type() == 2 && TextUtils.isEmpty(tempMessage.getStringExt("from_uid"))) {
            return 22;
        }

        // Only the five showType values listed map to codes. Any other value falls through to the
        // classify checks.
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

        // A shareType of 5 picks 30 or 31 by direction, and any other shareType picks 28 or 29.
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

        // A group message whose group_notice flag is 1 also maps to 22.
        if (tempMessage.getChat_type() == 2 && tempMessage.getIntExt("group_notice") == 1) {
            return 22;
        }

        // Messages that match no key fall back to the plain text codes by direction.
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
            // If this cast fails, the outer catch's instanceof check skips the fallback too.
            GroupNoticeHolder holder = (GroupNoticeHolder) baseViewHolder;
            showMessageTime(holder.time, position);
            String title = message.getContent();
            // A sys_msg type of 0, or no sys_msg at all, clears the icon and type 1 adds the red
            // packet icon. Any other type leaves the drawables the recycled view already had.
            int top = 0;
            // If "type" parses but "text" throws, top keeps the parsed value while the title stays
            // the message content.
            try {
                if (message.containsKey("sys_msg")) {
                    JSONObject jsonObject=message.getJsonObjectExt("sys_msg");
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
                // setCompoundDrawables draws only drawables with bounds set, so the bounds are set
                // to the drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.groupNoticeView.setCompoundDrawables(drawable, null, null, null);
                holder.groupNoticeView.setCompoundDrawablePadding(14);
            }


            // Redirect links are added into this same builder below, so setText has to come after
            // the loop.
            SpannableStringBuilder ss = SmileUtils.getSmiledText(appContext, title, holder.groupNoticeView, R.color.color_15bfff);



            // The key is spelled "redirct" as the sender writes it. A read failure leaves
            // jsonArray null, and the text is shown without links.
            if (message.containsKey("redirct")) {
                try {
                    jsonArray = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (jsonArray != null) {
                JSONArray jsonArray1 = jsonArray;
                // fastjson maps each array element to a ChatAdminDirectEntity, and the loop adds
                // one link per entry using its name and URL.
                List<ChatAdminDirectEntity> list = JSON.parseArray(jsonArray1.toString(), ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity entity : list) {
                    RedirectTextUtils.addRedirectLink(appContext, holder.groupNoticeView, ss, entity.getRedirect_name(), entity.getRedirct_url(), R.color.color_15bfff);
                }
            }

            holder.groupNoticeView.setText(ss);
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to the raw content with no icon, so a failed bind does not leave another
            // message's text in a recycled row.
            if (baseViewHolder instanceof GroupNoticeHolder) {
                TextView noticeView = ((GroupNoticeHolder) baseViewHolder).groupNoticeView;
                noticeView.setCompoundDrawables(null, null, null, null);
                noticeView.setText(message.getContent());
            }
        }
    }

    /**
     * The type argument decides the first action. Type 1 copies the message content, types 2 and
     * unknown show a "取消" button that only dismisses, type 3 adds to big faces or saves the image,
     * type 4 saves the video, and types 5 and 6 hide it. Delete is always shown, and recall only
     * for outgoing messages.
     */
    public final void showMessagePopup(View bgView, final String content, int type, final int position) {
        // Any active text selection is cleared before the popup opens.
        dismissTextSelection();

        final QfMessage message = messages.get(position);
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
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Passing true makes the popup focusable, so
        // it takes key and touch focus while shown.
        final PopupWindow popupWindow = new PopupWindow(contentView, -1, -2, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // A transparent background drawable is set so that outside touches can dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000000));
        int[] location = new int[2];
        // The popup is placed from the pressed view's on-screen coordinates with no gravity, using
        // showAtLocation at the end.
        bgView.getLocationOnScreen(location);

        switch (type) {
            case 1:
                tvCopy.setVisibility(View.VISIBLE);
                diver.setVisibility(View.VISIBLE);
                tvCopy.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Nothing is copied when the clipboard manager is null, but the popup is
                        // still dismissed.
                        if (ChatActivityAdapter.getClipboardManager(ChatActivityAdapter.this) != null) {
                            try {
                                if (message != null) {
                                    ClipData clipData = ClipData.newPlainText(null, "" + message.getContent());
                                    ChatActivityAdapter.getClipboardManager(ChatActivityAdapter.this).setPrimaryClip(clipData);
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
                // Content containing "bigface" is offered as "添加到表情". Any other image content is
                // offered as "保存".
                if(content.contains("bigface")){
                    tvCopy.setVisibility(View.VISIBLE);
                    diver.setVisibility(View.VISIBLE);
                    tvCopy.setText("添加到表情");
                    tvCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatActivityAdapter.addToBigFace(ChatActivityAdapter.this, content);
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
                            ChatActivityAdapter.saveImage(ChatActivityAdapter.this, content);
                            popupWindow.dismiss();
                        }

                    });
                }
                break;
            case 4:
                tvCopy.setVisibility(View.VISIBLE);
                diver.setVisibility(View.VISIBLE);
                tvCopy.setText("保存");
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is dismissed before the download starts. The cast assumes the
                        // message content object is a QfVideoMessageContent, and if it is not, the
                        // ClassCastException is not caught here.
                        popupWindow.dismiss();

                        QfVideoMessageContent videoMessageContent = (QfVideoMessageContent) message.getContentObject();
                        String fileUrl = videoMessageContent.getUrl();
                        // The file name is "qf_im_video_" followed by the current milliseconds, so
                        // a save at 123 ms gives "qf_im_video_123".
                        String imageName = "qf_im_video_" + System.currentTimeMillis();
                        ChatActivityAdapter.downloadVideo(ChatActivityAdapter.this, fileUrl, imageName);
                    }
                });
                break;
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
        // Recall is offered only for outgoing messages. Conversation type 1 uses the chat recall,
        // and every other type uses the group recall.
        if (message.getDirect() == 1) {
            diverRecall.setVisibility(View.VISIBLE);
            tvRecall.setVisibility(View.VISIBLE);
            tvRecall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                        ImCore.instance.recallChatMessage(message);
                    } else {
                        ImCore.instance.recallGroupMessage(message);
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
                        // Removes by the position captured when the popup opened, from the
                        // conversation's message list, and then deletes the message from the chat
                        // cache.
                        ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getMessageList().remove(position);

                        ChatCacheManager.instance.deleteMessage(message);
                    }

                    // uiHandler gets message 0, then message 2 whose arg1 is the last index after
                    // removal. For example, 10 rows left gives arg1 9.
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

        popupWindow.showAtLocation(bgView, Gravity.NO_GRAVITY, location[0],
                location[1] - popupWindow.getHeight());
    }


    /**
     * Fills a red packet row with time, avatar, name and packet text. Status 2, 3 or 4 shows its
     * label on the faded color_cf3a3f_40 tint, and any other status, including a missing one read
     * as 0, shows "查看红包" on the full tint. Any failure, such as a missing red_packet extension, is
     * logged, and the row keeps its old content.
     */
    public final void bindRedPacketViewHolder(final RecyclerView.ViewHolder baseViewHolder, final int position, final QfMessage message) {
        try {
            ReceivedPacketHolder holder = (ReceivedPacketHolder) baseViewHolder;
            showMessageTime(holder.time, position);
            bindAvatar(message, holder.head);
            showUserName(message, holder.receiveName);
            com.alibaba.fastjson.JSONObject redPacket = message.getFastJsonObjectExt("red_packet");
            String msg = redPacket.getString("red_packet_msg");
            int status = 0;
            if (redPacket.containsKey("red_packet_status")) {
                status = redPacket.getIntValue("red_packet_status");
            }
            holder.message.setText(msg);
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


            // Clicking the packet hands the message to openRedPacket.
            holder.pictureRow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                   ChatActivityAdapter.openRedPacket(ChatActivityAdapter.this, message);
                }
            });

            // Returning true consumes the long press, so the click listener does not also fire.
            // The menu offers a DeleteMenuItem for this message.
            holder.pictureRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext()).setType(1).addItem(new DeleteMenuItem(message)).show(holder.pictureRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
