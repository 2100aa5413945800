/*
 * Shows the IM core's conversations in a list and keeps it current while the tab is visible.
 * onUserVisible registers a message listener and reloads, and onUserInvisible removes the listener
 * again, so rows refresh on received, read or recalled messages only while the tab shows. reload
 * copies ImClient's current list into the conversations field that the adapter reads, then redraws
 * every row. Each row takes its name and avatar from the conversation's last message through peer
 * and peerName, and a tap opens ChatActivity with those values.
 */
package com.pelmevex.app146337.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Chat.ChatActivity;
import com.pelmevex.app146337.util.MessageUtils;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/** The main screen's message tab: the conversations the IM core holds, newest first, with their unread counts. */
public class ChatFragment extends BaseHomeFragment {
    /**
     * Backing list for the adapter. reload replaces its contents in place, so the adapter and this
     * list stay the same objects for the fragment's whole life.
     */
    private final List<QfConversation> conversations = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();

    /**
     * Stores type and the tab title under "type" and "top_tab_name"; this class itself never reads
     * them back.
     */
    public static ChatFragment newInstance(int type, String title) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("top_tab_name", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void initViews() {
        // The adapter is created together with the fragment, so rows filled by an earlier reload
        // show as soon as the adapter is attached here.
        RecyclerView list = getView().findViewById(R.id.rv_conversation);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
    }

    /** Keeps the list up with the messages that arrive while the tab shows. */
    private final ImCore.ImMessageListener messageListener = new ImCore.ImMessageListener() {
        @Override
        public void onMessageReceived(QfMessage message) {
            reload();
        }

        @Override
        public void onMessageRead(QfMessage message) {
            reload();
        }

        // Command messages and unread-count changes do not reload; only the other three callbacks
        // redraw the list.
        @Override
        public void onCmdMessageReceived(QfMessage message) {
        }

        @Override
        public void onMessageReCall(QfMessage message) {
            reload();
        }

        @Override
        public void onUnReadMessageCountChanged() {
        }
    };

    /**
     * The first lazy load is handled like becoming visible: it registers the listener and fills
     * the list.
     */
    @Override
    public void lazyLoad() {
        onUserVisible();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void bindModule(Module module) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onUserVisible() {
        ImCore.INSTANCE.addMessageListener(messageListener);
        reload();
    }

    @Override
    public void onUserInvisible() {
        // Removes the listener directly from the core's listener collection, undoing the add in
        // onUserVisible so that no reload runs while the tab is hidden.
        ImCore.INSTANCE.messageListeners.remove(messageListener);
    }

    /**
     * Always a full replace and a full redraw, never a diff. An empty list from ImClient leaves
     * the tab with no rows.
     */
    private void reload() {
        conversations.clear();
        conversations.addAll(ImClient.INSTANCE.getConversationList());
        adapter.notifyDataSetChanged();
    }

    /** The peer's name or avatar ("nickname", "avatar") as the newest message gives them: a received one's from_, a sent one's to_. */
    public static String peer(QfConversation conversation, String key) {
        // With no last message the result is an empty string. Example: a direct of 0 with key
        // "avatar" reads the "from_avatar" extra, and any other direct reads "to_avatar".
        QfMessage last = conversation.getLastMessage();
        return last == null ? "" : last.getStringExt((last.getDirect() == 0 ? "from_" : "to_") + key);
    }

    /** The name a conversation's row shows: the peer's, else its id (the peer's uid). */
    public static String peerName(QfConversation conversation) {
        // An empty nickname falls back to the conversation id, so at worst a row shows the id.
        String name = peer(conversation, "nickname");
        return name.isEmpty() ? conversation.getId() : name;
    }

    private class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Name and avatar are computed once here and captured by the click listener, so the
            // chat screen gets the same values the row showed at bind time.
            final QfConversation conversation = conversations.get(position);
            final String nickname = peerName(conversation);
            final String avatar = peer(conversation, "avatar");
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.tv_conversation_name)).setText(nickname);
            ((TextView) row.findViewById(R.id.tv_conversation_content)).setText(MessageUtils.getMessageDigest(conversation.getLastMessage()));
            TextView unread = row.findViewById(R.id.tv_conversation_unread);
            // Example: 3 unread shows the badge with "3". With 0 the text is still set to "0", but
            // the badge is hidden.
            int count = conversation.getUnreadCount();
            unread.setText(String.valueOf(count));
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            ImageLoader.INSTANCE.load((ImageView) row.findViewById(R.id.iv_conversation_avatar), avatar);
            // Extras: uid is the conversation id, nickname the name shown in the row, and
            // headimagename the avatar string, which may be empty.
            row.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("uid", conversation.getId());
                intent.putExtra("nickname", nickname);
                intent.putExtra("headimagename", avatar);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }
}
