/*
 * Adapter positions are the header (when set) followed by the items, so every index into items
 * subtracts getHeaderCount and every notify adds it back. A text item binds to an EditText that
 * writes each edit straight into the item's content and contentWithOutHtml. Focus on such an
 * EditText makes its item the insertion target. insertText appends emoji, mention or topic text to
 * that item, or else to the first text item, and rebinds only that row. The items list is the
 * caller's own and is read and changed in place.
 */
package com.pelmevex.app146337.newforum.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.List;

/**
 * The older editor's post: a header (title, types) and then the post's items in order. A text
 * item (type 7) is edited in place; a vote (type 3) shows its question. Emojis, people (@) and
 * topics (#) go into the text item being edited (else the first one).
 */
public class ForumPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for the header row; item rows use the item's own getItemType value, of which 7 and
     * 3 get special rows.
     */
    private static final int HEADER = -1;
    private final List<ForumItemEntity> items;
    private final RecyclerView recyclerView;
    private View headerView;
    /**
     * The text item whose EditText last gained focus; null until one does. Losing focus does not
     * clear it, so insertion keeps targeting it.
     */
    private ForumItemEntity editing;

    public ForumPublishAdapter(List<ForumItemEntity> items, RecyclerView recyclerView) {
        this.items = items;
        this.recyclerView = recyclerView;
    }

    public void addHeaderView(View header) {
        headerView = header;
        // A full refresh, because adding the header shifts every item down by one position.
        notifyDataSetChanged();
    }

    /** The header counts as row 0 when there is one. */
    public int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    public void addEmojicon(Emojicon emojicon) {
        insertText(emojicon.getEmojiStr());
    }

    public void addAtPerson(ContactsDetailEntity person) {
        insertText("@" + person.getNickname() + " ");
    }

    public void addTopic(InfoFlowTopicEntity topic) {
        insertText("#" + topic.getName() + "#");
    }

    private void insertText(String text) {
        ForumItemEntity item = editing;
        if (item == null) {
            for (ForumItemEntity e : items) {
                if (e.getItemType() == 7) {
                    item = e;
                    break;
                }
            }
        }
        // With no text item in the post, the inserted text is dropped.
        if (item == null) return;
        // Appends at the end of the text, not at the cursor: "hi" plus a topic "news" becomes
        // "hi#news#".
        item.content = item.content + text;
        item.contentWithOutHtml = item.content;
        // With a header, items index 2 is adapter row 3.
        notifyItemChanged(items.indexOf(item) + getHeaderCount());
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is the header only when getHeaderCount is 1; otherwise positions map straight onto
        // items.
        if (position < getHeaderCount()) return HEADER;
        return items.get(position - getHeaderCount()).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == HEADER) {
            // An empty frame; the single header view is moved into it at bind time, since a view
            // can have only one parent.
            FrameLayout frame = new FrameLayout(parent.getContext());
            view = frame;
        } else if (viewType == 7) {
            EditText text = new EditText(parent.getContext());
            text.setHint("说点什么吧");
            text.setBackground(null);
            view = text;
        } else {
            view = new TextView(parent.getContext());
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        if (viewType != HEADER) view.setPadding(pad, pad, pad, pad);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderCount()) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            // The header may still sit in a frame from an earlier holder. It is removed there
            // first, because adding a view that already has a parent throws.
            if (headerView.getParent() != frame) {
                if (headerView.getParent() != null) ((ViewGroup) headerView.getParent()).removeView(headerView);
                frame.addView(headerView);
            }
            return;
        }
        final ForumItemEntity item = items.get(position - getHeaderCount());
        if (item.getItemType() == 7) {
            EditText text = (EditText) holder.itemView;
            Object old = text.getTag();
            // Rows are recycled, so the previous item's watcher must come off first; otherwise
            // typing here would also overwrite the earlier item's content.
            if (old instanceof TextWatcher) text.removeTextChangedListener((TextWatcher) old);
            // Set before the new watcher is attached, so loading the text doesn't write back into
            // the item.
            text.setText(item.content);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.content = s.toString();
                    item.contentWithOutHtml = s.toString();
                }
            };
            text.addTextChangedListener(watcher);
            // The tag keeps this watcher so the next bind of this EditText can remove it.
            text.setTag(watcher);
            text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) editing = item;
                }
            });
        } else if (item.getItemType() == 3) {
            ((TextView) holder.itemView).setText("投票：" + item.vote_title);
        } else {
            ((TextView) holder.itemView).setText(item.title);
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + getHeaderCount();
    }
}
