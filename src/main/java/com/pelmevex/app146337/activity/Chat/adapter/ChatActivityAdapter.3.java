package com.pelmevex.app146337.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.PersonHomeActivity;
import com.pelmevex.app146337.util.ChannelUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ApplicationUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import account.UserManager;
import fileutil.FileUriUtil;
import imageloader.DisplayOptions;
import imageloader.ImageLoader;
import urlutil.UrlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

/**
 * RecyclerView adapter for chat rows. Each bind method casts the holder to the type it expects, so
 * a holder must be bound only by the method that matches its view type.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_SAY_HI = 2;
    public static final int TYPE_GROUP_NOTICE = 3;
    public static final int TYPE_RECEIVE_IMAGE = 4;
    public static final int TYPE_RECEIVED_LOCATION = 5;
    public static final int TYPE_KEYWORD_REPLY = 6;
    public static final int TYPE_CLASSIFY = 7;
    public static final int TYPE_TEXT = 2;

    public static final int VIEW_TYPE_TIME = 10;

    public static final int TYPE_GROUP_HINT = 22;

    public static final int MESSAGE_TYPE_RECALL = 31;
    public static final int MESSAGE_TYPE_SYSTEM = 32;
    public Custom2btnDialog confirmDialog;
    /**
     * Hashtable is synchronized and rejects null keys and values, so a timer must never be stored
     * under a null id.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final Handler handler;
    public final ClipboardManager clipboardManager;

    public final LayoutInflater inflater;
    public List<QfMessage> messages;

    public final AppCompatActivity activity;
    /**
     * Static, so every adapter instance shares it. bindImageMessage uses it to build file URIs and
     * to convert dp to px.
     */
    public static Context appContext;
    public final float density;

    public String baseUrl;

    public final String chatId;
    public final QfConversation conversation2;

    public final String chatTitle;
    public final String chatAvatarUrl;
    public final String avatarUrl;
    public final String chatKey;
    public final String chatId2;
    public boolean loading;

    public final Drawable placeholderDrawable = ApplicationUtils.getApplication()
            .getDrawable(R.drawable.corner_3_c3c3c3);

    public final ImCore.ImSendMessageStatusListener sendStatusListener;

    public final List<String> messageIds = new ArrayList<>();
    public final List<String> deletedIds = new ArrayList<>();

    public List<QfMessage> messages2 = new ArrayList<>();
    /**
     * A fully transparent placeholder, so the say-hi image area shows nothing until the load
     * finishes.
     */
    public final ColorDrawable tran = new ColorDrawable(Color.parseColor("#00000000"));

    public ProgressDialog progressDialog;

    /**
     * 长按菜单"保存"
     */
    public class SaveItem implements ChatLongClickPopupWindow.Item {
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
                    ChatActivityAdapter.saveTextContent(ChatActivityAdapter.this, url);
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
     * 长按菜单"撤回"
     */
    public class RecallItem implements ChatLongClickPopupWindow.Item {
        public final QfMessage message;

        public RecallItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Conversation type 1 recalls as a single chat and every other type recalls as
                    // a group chat. With no conversation the tap does nothing.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImCore.INSTANCE.recallSingleChatMessage(message);
                        } else {
                            ImCore.INSTANCE.recallGroupChatMessage(message);
                        }
                    }
                }
            };
        }

        @Override
        @NonNull
        public String getText() {
            return "撤回";
        }
    }

    /**
     * 长按菜单"引用"
     */
    public class QuoteItem implements ChatLongClickPopupWindow.Item {
        public final QfMessage message;

        public QuoteItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selection helpers are cleared before the quote is handed on. When no quote
                    // listener is set, only the clearing happens.
                    ChatActivityAdapter.this.clearSelectTextHelpers();
                    if (ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }

        @Override
        @NonNull
        public String getText() {
            return "引用";
        }
    }

    /**
     * Used as a width/height pair: downX holds the width and downY the height.
     */
    public class FloatPoint {
        public float downX;
        public float downY;
    }

    public static class GroupHintHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public TextView notice;//通知内容

        public GroupHintHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.timestamp);
            notice = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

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
     * The whole body runs inside try, so a failed cast or JSON read is printed and the row stays
     * only partly bound.
     */
    public final void bindSayHi(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        SayHiViewHolder sayHiViewHolder = (SayHiViewHolder) holder;
        try {
            bindTimestamp2(sayHiViewHolder.time, position);
            bindProgress(position, sayHiViewHolder.progress, sayHiViewHolder.iv_send_fail);
            bindStatusViews(sayHiViewHolder.tv_send_status, sayHiViewHolder.tv_message_status, message);

            String age = "", distance = "", height = "", userpic = "", msg = "", link = "";

            // org.json getString throws when a key is missing, so age, distance, height, image and
            // msg are required. Only redirect_url is checked with has() and may be absent.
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

            // Prefixing "" turns a null avatarUrl into the text "null", because Uri.parse would
            // throw on null.
            AvatarLoader.INSTANCE.loadAvatar(sayHiViewHolder.iv_userhead, Uri.parse("" + avatarUrl));
            ImageLoader.INSTANCE.loadUrl(sayHiViewHolder.iv_say_hi_img, UrlUtils.formatUrl("" + userpic), DisplayOptions.defaultOptions.centerCrop().placeholder(tran).error(R.mipmap.icon_pai_friend_failure).build());

            // Effectively final copy so the click listener can capture it.
            String al = link;
            sayHiViewHolder.iv_say_hi_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // With no redirect link, the button opens the current user's
                        // PersonHomeActivity with enter_type "enter_jiayou". Otherwise it opens
                        // the link.
                        if (StringUtils.isEmpty(al)) {
                            Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUid()));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getContext().startActivity(intent);
                        } else {
                            ChannelUtils.openUrl(getContext(), al, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            sayHiViewHolder.iv_userhead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUid()));
                    getContext().startActivity(intent);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onRecallPlaceholder(QfMessage message) {
    }


    /**
     * Shows the message content as-is. Any failure is printed and the row is left as it was.
     */
    public final void bindGroupNotice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupHintHolder groupHintHolder = (GroupHintHolder) holder;
            bindTimestamp2(groupHintHolder.time, position);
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
        if (uiHandler.hasMessages(0)) {
            return;
        }
        Message msg = uiHandler.obtainMessage(0);
        uiHandler.sendMessage(msg);
    }

    public final void bindReceivePicture(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ReceivePictureHolder receivePictureHolder = (ReceivePictureHolder) holder;
        try {
            bindTimestamp2(receivePictureHolder.time, position);
            bindAvatar(message, receivePictureHolder.iv_userhead);
            bindReceiveName(message, receivePictureHolder.tv_receive_name);
            // Tags the progress bar with the adapter position it was bound for.
            receivePictureHolder.progress.setTag(position);
            RelativeLayout.LayoutParams params;
            String v2 = "";
            String url = "";
            int w;
            int h;
            // View type 3 reads an IM image content. Every other type parses the showData extra as
            // a ServicePushImageEntity. A null parse result throws inside the try and leaves the
            // row unsized.
            if (getItemViewType(position) == 3) {
                QfImageMessageContent messageContent = (QfImageMessageContent) message.getContentObject();
                w = messageContent.getWidth();
                h = messageContent.getHeight();

                url = messageContent.getUrl();
                v2 = messageContent.getCover();
                // When there is no cover, the full image URL is displayed instead.
                if (StringUtils.isEmpty(v2)) {
                    v2 = url;
                }
            } else {
                ServicePushImageEntity pushImageEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                w = pushImageEntity.getWidth();
                h = pushImageEntity.getHeight();
                url = pushImageEntity.getIcon();

                // Push images use their icon both for display and for the URL that opens on click.
                v2 = pushImageEntity.getIcon();
            }
            FloatPoint point = new FloatPoint();
            point.downX = w;
            point.downY = h;
            // The view is sized from the scaled point, not from the raw width and height.
            final FloatPoint piont = scaleSize(point);

            params = new RelativeLayout.LayoutParams((int) piont.downX, (int) piont.downY);

            receivePictureHolder.picture.setLayoutParams(params);
            ImageLoader.INSTANCE.loadUri(receivePictureHolder.picture, Uri.parse("" + v2),
                    DisplayOptions.defaultOptions.centerCrop().roundCorner(3).placeholder(placeholderDrawable).error(R.color.color_c3c3c3).build());


            String u = url;
            receivePictureHolder.picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    openImage(ChatActivityAdapter.this, u, message);
                }
            });
            receivePictureHolder.picture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtil.e("setOnLongClickListener", "iv_receive_Picture");
                    // A URL containing "bigface" gets the big-face menu. Any other image gets the
                    // Save, Quote and Delete menu.
                    if (u.contains("bigface")) {
                        showBigFaceMenu(ChatActivityAdapter.this, receivePictureHolder.picture, u, message);
                    } else {
                        ChatLongClickPopupWindow.with(getContext())
                                .setType(1)
                                .addItem(new SaveItem(u))
                                .addItem(new QuoteItem(message))
                                .addItem(new DeleteMenuItem(message))
                                .show(receivePictureHolder.picture);
                    }

                    // Returning true consumes the long press, so no click fires after the menu
                    // opens.
                    return true;
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike postRefresh, message 0 is queued even if one is already pending. It is sent before
     * message 2, so the handler processes it first. Message 2 carries the position in arg1.
     */
    public void postItemUpdate(int position) {
        uiHandler.sendMessage(uiHandler.obtainMessage(0));
        Message msg = uiHandler.obtainMessage(2);
        msg.arg1 = position;
        uiHandler.sendMessage(msg);
    }


    /**
     * A local file that still exists is preferred. Otherwise the row falls back to the remote
     * cover or URL.
     */
    public final void bindImageMessage(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            SentPictureHolder sentPictureHolder = (SentPictureHolder) holder;
            bindTimestamp2(sentPictureHolder.time, position);
            bindMyAvatar(sentPictureHolder.iv_userhead);
            bindStatusViews(sentPictureHolder.tv_send_status, sentPictureHolder.tv_message_status, message);

            QfImageMessageContent messageContent = (QfImageMessageContent) message.getContentObject();
            final String filePath = messageContent.getLocal_path();
            if (filePath != null && new File(filePath).exists()) {
                LogUtil.e("图片", "文件存在");
                // decode image size
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // With inJustDecodeBounds set, only the header is read, so no pixel memory is
                // allocated. On failure outWidth and outHeight are -1.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, opts);
                FloatPoint point = new FloatPoint();
                point.downX = Float.valueOf(opts.outWidth);
                point.downY = Float.valueOf(opts.outHeight);
                LogUtil.e("bitmap", "bitmapWidth==>" + point.downX);
                LogUtil.e("bitmap", "bitmapHeight==>" + point.downY);

                // An unreadable or zero-sized file gets a fixed 200 x 200 px box instead of a
                // scaled one.
                if (opts.outWidth > 0 && opts.outHeight > 0) {
                    point = scaleSize(point);
                } else {
                    point.downX = 200;
                    point.downY = 200;
                }

                sentPictureHolder.ll_photo.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) point.downX, (int) point.downY);
                sentPictureHolder.iv_pic.setLayoutParams(params);

                Uri uri = FileUriUtil.getUriForPath(appContext, filePath);
                ImageLoader.INSTANCE.loadUri(sentPictureHolder.iv_pic, uri,
                        DisplayOptions.defaultOptions.centerCrop().error(R.color.color_c3c3c3).roundCorner(3).placeholder(placeholderDrawable).build());
                sentPictureHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a local image opens the file path; tapping a remote image opens
                        // the URL.
                        openImage(ChatActivityAdapter.this, filePath, message);
                    }
                });
                bindStatusViews(sentPictureHolder.tv_send_status, sentPictureHolder.tv_message_status, message);

            } else {
                String url = "";
                url = messageContent.getUrl();
                String v2 = messageContent.getCover();
                if (StringUtils.isEmpty(v2)) {
                    v2 = url;
                }
                FloatPoint point = new FloatPoint();
                point.downX = messageContent.getWidth();
                point.downY = messageContent.getHeight();
                scaleSize(point);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) point.downX, (int) point.downY);

                sentPictureHolder.iv_pic.setLayoutParams(params);

                Glide.with(sentPictureHolder.iv_pic)
                        .load(Uri.parse(v2))
                        .placeholder(placeholderDrawable)
                        .error(R.color.color_c3c3c3)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                bindSendStatus(ChatActivityAdapter.this, sentPictureHolder.tv_send_status, sentPictureHolder.tv_message_status, message);
                                return false;
                            }
                        })
                        .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(appContext, 3))))

                        .into(sentPictureHolder.iv_pic);
                String u = url;
                sentPictureHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openImage(ChatActivityAdapter.this, u, message);
                    }
                });
            }

            // Sent images get Delete, Quote and Recall in the menu; received images get Save
            // instead of Recall.
            sentPictureHolder.iv_pic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getContext())
                            .addItem(new DeleteMenuItem(message))
                            .addItem(new QuoteItem(message))
                            .addItem(new RecallItem(message))
                            .setType(2)
                            .show(sentPictureHolder.iv_pic);
                    return true;
                }
            });

            // Send status 1 means the message is still sending. The percentage starts at 0% and is
            // updated by the listener below.
            bindProgress(position, sentPictureHolder.progress, sentPictureHolder.iv_sendPicture);
            // 发送中：显示上传百分比并监听发送结果
            if (message.getSend_status() == 1) {
                sentPictureHolder.percentage.setVisibility(View.VISIBLE);
                sentPictureHolder.percentage.setText("0%");
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onError(int errorCode, String message) {
                        // Send callbacks may arrive off the main thread, so every view change is
                        // posted through runOnUiThread.
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On error the progress and percentage are hidden and
                                // iv_sendPicture is shown.
                                sentPictureHolder.progress.setVisibility(View.GONE);
                                sentPictureHolder.percentage.setVisibility(View.GONE);
                                sentPictureHolder.iv_sendPicture.setVisibility(View.VISIBLE);
                            }
                        });

                    }

                    @Override
                    public void onProgress(int progress) {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sentPictureHolder.percentage.setText(progress + "%");
                            }
                        });

                    }

                    @Override
                    public void onSuccess() {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sentPictureHolder.progress.setVisibility(View.GONE);
                                sentPictureHolder.percentage.setVisibility(View.GONE);
                            }
                        });

                    }
                });

            } else {
                // Any status other than 1 hides the percentage, so a recycled holder does not keep
                // an old value.
                sentPictureHolder.percentage.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    public void restartTimers() {
        // Removing both pending messages before requeueing them 50 ms out makes repeated calls
        // push the work later, not run it once per call.
        uiHandler.removeMessages(0);
        uiHandler.removeMessages(1);
        uiHandler.sendEmptyMessageDelayed(0, 50);
        uiHandler.sendEmptyMessageDelayed(1, 50);
    }


    public final void bindKeyWordReply(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        KeyWordReplyView keyWordReplyView = (KeyWordReplyView) holder;
        // showData must hold a JSON array of KeyWordReplyEntity. This method has no try/catch, so
        // a parse error leaves binding.
        List<KeyWordReplyEntity> question = JSON.parseArray(message.getStringExt("showData"), KeyWordReplyEntity.class);
        bindTimestamp2(keyWordReplyView.timestamp, position);
        bindAvatar(message, keyWordReplyView.iv_userhead);
        bindReceiveName(message, keyWordReplyView.tv_receive_name);

        // With a null or empty list, setList and the listener are skipped.
        if (question != null && question.size() > 0) {
            keyWordReplyView.keyWordReplyLayout.setList(question);
            // A chosen keyword is passed on to notifyTextChosen.
            keyWordReplyView.keyWordReplyLayout.setNotifyListener(str -> notifyTextChosen(str));
        }

    }

    /**
     * 移除会面提示
     */
    public void removeMeetTips() {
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

    public final void bindClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ClassifyViewHolder2 classifyViewHolder2 = (ClassifyViewHolder2) holder;
        bindTimestamp2(classifyViewHolder2.time, position);
        JSONObject jsonObject;
        try {
            jsonObject = null;
            // The classify_temp extra is optional. Without it the content, image and click handler
            // are not bound.
            if (message.containsKey("classify_temp")) {
                jsonObject = message.getJsonObjectExt("classify_temp");
            }

            String title = "";
            String image = "";
            String direct = "";
            if (jsonObject != null) {
                // Each classify_info_* key is read only when present, so missing keys leave their
                // defaults of "".
                if (jsonObject.has("classify_info_content")) {
                    title = jsonObject.getString("classify_info_content");
                }
                if (jsonObject.has("classify_info_image")) {
                    image = jsonObject.getString("classify_info_image");
                }

                if (jsonObject.has("classify_info_direct")) {
                    direct = jsonObject.getString("classify_info_direct");
                }

                classifyViewHolder2.tv_content.setText("" + title);

                // The same image is used as placeholder and error, so a missing or failed image
                // looks the same.
                ImageLoader.INSTANCE.loadUrl(classifyViewHolder2.iv_say_hi_img, image, DisplayOptions.defaultOptions.placeholder(R.mipmap.bg_classify_noimage).error(R.mipmap.bg_classify_noimage).fitCenter().build());

                classifyViewHolder2.rl_go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // isFastClick drops rapid repeat taps, so a double tap posts only one
                        // SendClassifyEvent.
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
     * progress. Types map as follows: 1 text, 2 image, 3 file, 4 voice, 5 location. Any other type
     * is only marked and refreshed, never sent.
     */
    public final void sendMessage(QfMessage message, int pos) {
        message.setSend_status(1);

        switch (message.getType()) {
            case 1:
                ImCore.INSTANCE.getMessageSender().sendTextMessage(conversation2.getType(),
                        message,
                        sendStatusListener);
                break;
            case 2:
                ImCore.INSTANCE.getMessageSender().sendImageMessage(conversation2.getType(),
                        message,
                        sendStatusListener);
                break;
            case 4:
                ImCore.INSTANCE.getMessageSender().sendVoiceMessage(conversation2.getType(),
                        message,
                        sendStatusListener);
                break;
            case 5:
                ImCore.INSTANCE.getMessageSender().sendLocationMessage(conversation2.getType(),
                        message,
                        sendStatusListener);
                break;
            case 3:
                ImCore.INSTANCE.getMessageSender().sendFileMessage(
                        conversation2.getType(),
                        message,
                        sendStatusListener
                );
                break;
        }

        // Queues a full refresh and then an update for pos, whatever the message type.
        postItemUpdate(pos);
    }
}
