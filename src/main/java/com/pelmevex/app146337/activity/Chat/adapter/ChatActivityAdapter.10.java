/*
 * Binds the chat screen's message layouts to typed view references: each nested holder class looks
 * up its views by id once, in its constructor, and keeps them in public fields for binding code to
 * fill. Received-message holders carry sender name, avatar and content views, while sent-message
 * holders also carry status icon, ack, delivered and progress views. The static holders can be
 * built from a view alone, but the non-static ones need an enclosing ChatActivityAdapter instance.
 * The two push holders each build and keep their own nested RecyclerView and inner adapter, and
 * expose that adapter through a getter.
 */
package com.pelmevex.app146337.activity.Chat.adapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.FullyLinearLayoutManager;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Every holder field is public and set once in its holder's constructor, so binding code reads and
 * writes views directly. Many layouts share ids such as pb_sending, msg_status, tv_ack and
 * tv_delivered, so one id can mean a different view in each item layout.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * As a public static final int this is a compile-time constant, so any class that reads it
     * gets the value 2 copied in at compile time and must be recompiled if it changes.
     */
    public static final int VIEW_TYPE_TWO = 2;
    /**
     * Public, per adapter instance, and false until some code assigns it.
     */
    public boolean enabled;

    //语音
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView receiveName;
        public ImageView userHead;

        public RelativeLayout voiceLayout;

        public ImageView voiceIcon;
        public TextView lengthText;
        public ImageView unreadVoice;
        public ProgressBar sendingProgress;
        /**
         * Each findViewById returns null when the inflated layout lacks that id, and the result is
         * cast to the field's type, so a type mismatch fails here. For example, if ll_voice were a
         * LinearLayout in the layout, assigning it to the RelativeLayout field voiceLayout would
         * throw ClassCastException when the holder is created.
         */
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
     * Sent counterpart of the received voice holder: it reads the time from tv_time and the avatar
     * from sdv_head instead of timestamp and iv_userhead, and adds the status, ack and delivered
     * views a sent message shows.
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
     * Received image or video item; the views from chatting_content_iv to sdv_cover match
     * SentImageViewHolder's ids, so both layouts are expected to reuse the same ids for their
     * content area.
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
        /**
         * No progress view is looked up here, unlike the sent image holder, so binding code for
         * received images has no upload progress to update.
         */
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
     * Sent image item; progress is tracked by progressBar and percentage, not by the pb_sending
     * spinner used in the voice, location and file holders.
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
        /**
         * Twelve lookups, one per field; any id absent from the layout leaves its field null, so
         * binding code must match the layout it is given.
         */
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
         * Location message row with sender-side delivery views; there is no receiveName field, so
         * a received location layout bound here would have no sender name to fill.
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
            // rel_location must be a RelativeLayout (or subclass) in the layout, or this
            // assignment throws ClassCastException.
            locationLayout = view.findViewById(R.id.rel_location);
        }
    }

    // 接收FileMessage类型的message
    public static class ReceivedFileHolder extends RecyclerView.ViewHolder {
        /**
         * Received file row; sendingProgress and gifImage share ids pb_sending and sdv_gif with
         * SentFileHolder, so one file layout shape serves both ordinary files and GIFs.
         */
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

        /**
         * fl_gif is read into a LinearLayout field, so the view with that id must be a
         * LinearLayout or a subclass, whatever its id suggests.
         */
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
            // percentage is the same id SentImageViewHolder uses for its upload percent text.
            percentText = view.findViewById(R.id.percentage);

            gifContainer = view.findViewById(R.id.fl_gif);
            gifImage = view.findViewById(R.id.sdv_gif);
        }
    }

    // 接收带图片和按钮的message
    public class ReceivedCmdGreetHolder extends RecyclerView.ViewHolder {
        /**
         * Non-static inner class: creating it needs an adapter instance (adapter.new
         * ReceivedCmdGreetHolder(view)), and every holder keeps a hidden reference to that
         * adapter.
         */
        public TextView timestamp;
        public ImageView userHead;

        public ImageView picture;
        public TextView name;
        public TextView content;
        /**
         * VariableStateButton comes from the com.qianfanyun base widget package, so bt_view must
         * be declared as that widget type in the layout.
         */
        public VariableStateButton viewButton;
        public ProgressBar progressBar;
        public TextView percentText;
        public RelativeLayout picRow;

        public ReceivedCmdGreetHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);

            // The id is iv_receive_Picture with a capital P, whereas SayHiViewHolder reads
            // iv_send_Picture; ids are case-sensitive, so each layout must use exactly this
            // spelling.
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
         * Non-static, like the greeting holders, so it is created through an adapter instance. It
         * has no ack or delivered views, unlike MatchSentViewHolder.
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
            // line1 is stored as a plain View, so any view type is accepted for the divider.
            divider = view.findViewById(R.id.line1);
            height = view.findViewById(R.id.tv_height);
            pairDescription = view.findViewById(R.id.tv_pair_des);
            // Reads row_sent_pic, the same id MatchSentViewHolder uses, so both match-card layouts
            // share that row id.
            picRow = view.findViewById(R.id.row_sent_pic);
        }
    }

    // 发送的配对卡片message
    public class MatchSentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Sent match card: it combines the MatchCardViewHolder views with the status, ack,
         * delivered and progress views found on other sent rows.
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
         * Sent greeting card; unlike ReceivedCmdGreetHolder it has no name view but does have
         * delivery views, and it has no pb_sending spinner.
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
     * The constructor takes its context from the item view.
     */
    public class  MixedPushHolder  extends RecyclerView.ViewHolder{
        /**
         * Pushed content row. Its timestamp id is tv_timestamp rather than timestamp, so chat-row
         * layouts and push layouts are not interchangeable.
         */
        public TextView timestamp;
        public ImageView topImage;
        public RecyclerView recyclerView;
        public TextView innerTitle;

        public TextView outerTitle;

        /**
         * Not final, unlike templateAdapter, so code can replace it. Replacing the field alone
         * does not change what recyclerView shows, because the adapter was already attached in the
         * constructor.
         */
        public MixedItemAdapter mixedAdapter;

        public MixedPushHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_timestamp);
            topImage = itemView.findViewById(R.id.sdv_top);
            innerTitle = itemView.findViewById(R.id.tv_top_inner_title);
            outerTitle = itemView.findViewById(R.id.tv_top_outer_title);
            // recyclerView must exist in the layout: the calls below dereference it, so a missing
            // id throws NullPointerException while the holder is being built.
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // A RecyclerView without a layout manager lays out no children, so one is attached
            // here, using the item view's context.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            mixedAdapter = new MixedItemAdapter(itemView.getContext());
            // Added in the constructor, which runs once per holder, so a recycled holder keeps
            // exactly one divider; adding it at bind time would stack another divider on each
            // rebind.
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(itemView.getContext()));
            // With nested scrolling off, the inner list does not take part in nested scrolling
            // with the outer chat list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mixedAdapter);

        }

        /**
         * Returns the instance built in the constructor, which stays attached to recyclerView
         * across rebinds unless the field is reassigned.
         */
        public MixedItemAdapter getMixedAdapter() {
            return mixedAdapter;
        }
    }

    /**
     * Like MixedPushHolder, its constructor takes its context from the item view.
     */
    public class  PushTemplateHolder  extends RecyclerView.ViewHolder{
        /**
         * Template push row with title, date, content and a detail area. Its nested list gets a
         * FullyLinearLayoutManager and, unlike MixedPushHolder, no item decoration.
         */
        public TextView timestamp;
        public TextView title;
        public TextView date;
        public RecyclerView recyclerView;
        public TextView content;
        public RelativeLayout detailLayout;
        public View divider;

        /**
         * Final, so the adapter attached in the constructor is the one getTemplateAdapter always
         * returns for this holder.
         */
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

            // The layout manager is set before the adapter, and nested scrolling is turned off,
            // the same setup as in MixedPushHolder.
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(itemView.getContext()));
            recyclerView.setNestedScrollingEnabled(false);
            templateAdapter = new TemplateItemAdapter(itemView.getContext());
            recyclerView.setAdapter(templateAdapter);
        }

        public TemplateItemAdapter getTemplateAdapter() {
            return templateAdapter;
        }
    }

    /**
     * Sent classification row: the content views plus the usual status, ack, delivered and
     * pb_sending views, read from row_sent_classify.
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
     * Received classification row; it reads row_recv_classify, the receive-side id paired with
     * SendClassifyItemHolder's row_sent_classify, and names its time and avatar fields timeView
     * and avatarView.
     */
    public static class  ClassifyViewHolder  extends RecyclerView.ViewHolder{
        public TextView timeView;
        public ImageView avatarView;
        public ImageView classifyImage;
        public TextView content;
        public LinearLayout classifyRow;

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            content = itemView.findViewById(R.id.tv_content);
            classifyRow = itemView.findViewById(R.id.row_recv_classify);
        }
    }

    /**
     * Classification row with delivery views and a send button but no avatar field; its image id
     * is imageView, not sdv_classify.
     */
    public static class  ClassifyViewHolder2  extends RecyclerView.ViewHolder{
        public TextView timestamp;
        public ImageView statusIcon;

        public TextView ackText;

        public TextView deliveredText;

        public ProgressBar sendingProgress;

        public ImageView image;

        public TextView content;
        /**
         * btn_send is read as an android.widget.Button, so the layout's view with that id must be
         * a Button or subclass.
         */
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


}
