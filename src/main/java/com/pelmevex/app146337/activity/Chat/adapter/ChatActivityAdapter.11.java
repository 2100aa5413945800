/*
 * Defines the row holders and a location tap handler for a RecyclerView adapter that lists chat
 * messages of many kinds. The kinds are sent and received text, pictures, locations, gifts,
 * packets, shares, failed sends and group notices. Each holder's constructor looks up its child
 * views once by resource id and keeps them in public fields, so binding code can fill a row
 * without searching its view tree again. LocationClickListener is built with a coordinate and an
 * address, and on a tap it hands them to MapAddressLauncher. The adapter also exposes a Hashtable
 * of Timer objects keyed by String as shared public state.
 */
package com.pelmevex.app146337.activity.Chat.adapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Pai.MapAddressLauncher;
import com.pelmevex.app146337.util.LatLng;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.wangjing.utilslibrary.ClickUtil;

import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

/**
 * The adapter is typed on the base RecyclerView.ViewHolder rather than on one holder class, so
 * rows with different layouts can share one list. Binding code has to cast each holder back to the
 * concrete class that matches its row before it can reach that class's fields.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Single-method callback that carries one String. Because it is a plain interface with one
     * abstract method, a lambda can implement it.
     */
    public interface ChatActionListener {
        void onPicked(String content);
    }

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing adapter. It can
     * only be created through an adapter instance, for example adapter.new
     * LocationClickListener(point, address).
     */
    public class LocationClickListener implements View.OnClickListener {

        public LatLng latLng;
        public String address;

        /**
         * Stores both arguments as given, with no check. A null latLng is accepted here but makes
         * onClick throw a NullPointerException when it reads latitude.
         */
        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // Returns before launching whenever ClickUtil.isFastClick() reports true, so such a
            // tap opens nothing.
            if (ClickUtil.isFastClick()) return;
            // Coordinates are sent as strings built by concatenation with an empty string, which
            // uses the double's default formatting with no rounding. For example, 31.25 becomes
            // "31.25", while a very small value such as 0.0001 becomes "1.0E-4". The context comes
            // from the tapped view, not from the adapter's activity field.
            MapAddressLauncher.launch(v.getContext(), "" + latLng.latitude, "" + latLng.longitude, address, true, "聊天发送位置信息", new GetDataListener<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData data) {

                }
            });
        }
    }

    public final AppCompatActivity activity;

    /**
     * Hashtable synchronizes each individual call, so single puts and gets from a Timer thread and
     * the main thread do not corrupt the map. A check-then-put sequence is still not atomic. The
     * map also rejects null keys and null values with a NullPointerException.
     */
    public final Map<String, Timer> timers = new Hashtable<>();

    public boolean loading;


    /**
     * Holder for a sent row that has a text line plus a second avatar (smv_avatar) and a user-name
     * label. It also holds the sender's head image and the delivery indicators: status icon, ack
     * and delivered labels, and sending spinner.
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

        /**
         * Each findViewById result is assigned to a typed field, so the view with that id in the
         * inflated layout must be of the field's class, or the constructor throws
         * ClassCastException. An id that is missing from the layout leaves the field null instead
         * of failing here.
         */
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
     * Received counterpart of the row above, without any delivery indicators. It holds two avatar
     * images: avatarView from iv_userhead and avatar from smv_avatar. These are different views,
     * so setting one does not change the other.
     */
    public static class ReceiveShareHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView time;
        public ImageView avatar;
        public TextView receiveName;
        public TextView userName;
        public LinearLayout picLayout;
        public TextView contentView;

        public ReceiveShareHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            time = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.smv_avatar);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            userName = itemView.findViewById(R.id.tv_user_name);
            picLayout = itemView.findViewById(R.id.row_recv_pic);
            contentView = itemView.findViewById(R.id.tv_msg);
        }
    }


    /**
     * Received row with a FrameLayout (fl_chat_reference) next to the message body. Here
     * pictureRow is typed RelativeLayout, while other received holders read the same id
     * row_recv_pic as a LinearLayout. A layout inflated for this holder must therefore use a
     * RelativeLayout under that id.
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

    /**
     * Received share row with a title, a content label and an image. Its picture row is looked up
     * under row_rec_pic rather than row_recv_pic, so its layout must use that exact id for
     * picLayout to be non-null.
     */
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
     * Sent share row with the same title, content and image ids as the received share row. It adds
     * the sender's status icon, ack and delivered labels and sending spinner, and takes its
     * picture row from row_sent_pic.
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
     * Reads the same two ids, timestamp and tv_group_notice, as GroupHintHolder, with the same
     * view types. Either holder can bind a layout that has those ids; only the field name for the
     * notice text differs.
     */
    public static class GroupNoticeHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public TextView groupNoticeView;

        public GroupNoticeHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.timestamp);
            groupNoticeView = itemView.findViewById(R.id.tv_group_notice);
        }
    }

    public static class GroupHintHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public TextView notice;

        public GroupHintHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.timestamp);
            notice = itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Failed-send row. Unlike most holders here, it reads its time and head from tv_time and
     * sdv_head rather than timestamp and iv_userhead, so it needs a layout with those ids. The
     * failure marker is the image at imv_send_fail, and a FrameLayout at fl_chat_reference sits
     * beside the content.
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
     * Received gift row. It carries the gift's name, hot and value labels, a detail label and a
     * buy label wrapped in the FrameLayout fl_buy_gift. Because detailLine is typed as plain View,
     * any view class placed at detail_line satisfies the lookup.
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
     * Sent gift row. It shares the gift name, hot and value label ids with the received gift row,
     * but reads tv_send_more where the received row reads tv_detail and tv_buy_gift. It also adds
     * the delivery indicators and picture row row_sent_pic.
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
     * Received packet row with a status label and a ConstraintLayout background at cl_bg_packet.
     * Like the received share row, it looks up its picture row under row_rec_pic.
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
     * Sent packet row with the same message, status and background ids as the received packet row.
     * It adds delivery indicators and takes its picture row from row_sent_pic.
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
     * Received picture row with a ProgressBar and a percentage label next to the image view at
     * iv_receive_Picture, besides the usual time, name and avatar.
     */
    public static class ReceivePictureHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public TextView receiveName;
        public ImageView avatarView;
        public ImageView picture;
        public ProgressBar progress;
        public TextView percentage;


        public ReceivePictureHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.timestamp);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            picture = itemView.findViewById(R.id.iv_receive_Picture);
            progress = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
        }
    }

    /**
     * Sent picture row that uses the tv_time and sdv_head ids, like SentFailedHolder. The picture
     * container is rl_picture, typed LinearLayout, and the image inside it is iv_sendPicture. It
     * has status, ack and delivered views but no sending spinner. Its progress and percentage
     * views use the same ids as the received picture row.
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

    /**
     * Received location row: a text view for the location and its RelativeLayout container
     * rel_location, along with sender name, time and head image.
     */
    public static class ReceiveLocationHolder extends RecyclerView.ViewHolder {

        public TextView receiveName;
        public TextView time;
        public ImageView head;
        public TextView location;
        public RelativeLayout locationLayout;

        public ReceiveLocationHolder(View itemView) {
            super(itemView);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            time = itemView.findViewById(R.id.timestamp);
            head = itemView.findViewById(R.id.iv_userhead);
            location = itemView.findViewById(R.id.tv_location);
            locationLayout = itemView.findViewById(R.id.rel_location);
        }
    }

    /**
     * SentTextHolder and SentTextAckHolder look up the same five ids into the same field types.
     * One layout can therefore serve both, and a holder of either class exposes identical views.
     */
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


    /**
     * ReceiveTextPlainHolder and ReceiveTextHolder read the same three ids, timestamp, iv_userhead
     * and tv_chatcontent, into the same field types. A row bound through either class sees the
     * same views.
     */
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

}
