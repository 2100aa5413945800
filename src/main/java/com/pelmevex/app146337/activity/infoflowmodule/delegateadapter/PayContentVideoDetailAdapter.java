/*
 * Builds the video detail list from module items: onAddModuleItem turns title items into one-row
 * TitleAdapters and comment-shaped JSON into VideoCommentAdapters. addReply, scrollToComment and
 * findAdaptersByType then work on the adapter list the base class keeps. They find the comment
 * area by adapter class and, in addReply, by the title text. The video id is held as a string and
 * turned into a number whenever a comment adapter is made.
 */
package com.pelmevex.app146337.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app146337.wedgit.video.VideoCommentAdapter;
import com.pelmevex.app146337.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app146337.base.module.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The list under a paid-content video: its head modules, section titles (type TITLE_TYPE) and the
 * comments (items whose data is a comment: an id and a content).
 */
public class PayContentVideoDetailAdapter extends BaseQfDelegateAdapter {
    /** The type the detail screen gives its section title rows. */
    public static final int TITLE_TYPE = 999999;

    /**
     * Kept so scrollToComment can scroll by flat item position.
     */
    private final VirtualLayoutManager layoutManager;
    private final String videoId;

    public PayContentVideoDetailAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, String videoId) {
        super(context, pool, layoutManager);
        this.layoutManager = layoutManager;
        this.videoId = videoId;
    }

    @Override
    public void onAddModuleItem(List<QfModuleAdapter> list, ModuleItemEntity item) {
        Object data = item.getData();
        // Both the type and the data class must match; a TITLE_TYPE item with other data falls
        // through to the comment check.
        if (item.getType() == TITLE_TYPE && data instanceof InfoFlowTitleModelEntity) {
            list.add(new TitleAdapter(((InfoFlowTitleModelEntity) data).title));
        } else if (data instanceof JSONObject && ((JSONObject) data).containsKey("content") && ((JSONObject) data).containsKey("id")) {
            // Serialising the JSONObject and parsing it again turns the loose map into a typed
            // PaiReplyEntity. Items that match neither branch add no adapter.
            list.add(new VideoCommentAdapter(context, JSON.parseObject(((JSONObject) data).toJSONString(), PaiReplyEntity.class), sideId()));
        }
    }

    private int sideId() {
        try {
            // A non-numeric or null id falls back to 0, since Integer.parseInt throws
            // NumberFormatException for both: "42" gives 42, "abc" gives 0.
            return Integer.parseInt(videoId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Puts a new comment at the top of the comments, under the 全部评论 title (added if missing). */
    public void addReply(PaiReplyEntity reply) {
        if (reply == null) {
            return;
        }
        List<QfModuleAdapter> adapters = getAdapters();
        int index = indexOfTitle("全部评论");
        // With no such title, one is appended at the end and the comment goes after it as the last
        // adapter. With [head, title, c1] the title is at index 1, and the reply goes in at 2,
        // ahead of c1.
        if (index < 0) {
            adapters.add(new TitleAdapter("全部评论"));
            index = adapters.size() - 1;
        }
        adapters.add(index + 1, new VideoCommentAdapter(context, reply, sideId()));
        // Both insertions land in the list from getAdapters before this single refresh call.
        refresh();
    }

    /** Scrolls the list so the first comment section title is at the top. */
    public void scrollToComment() {
        // Counts rows, not adapters, since the layout manager scrolls by flat item position: a
        // head module of 3 rows and another of 1 row put the first title at position 4. It stops
        // at the first title or comment, and with neither present nothing scrolls.
        int position = 0;
        for (QfModuleAdapter adapter : getAdapters()) {
            if (adapter instanceof TitleAdapter || adapter instanceof VideoCommentAdapter) {
                layoutManager.scrollToPositionWithOffset(position, 0);
                return;
            }
            position += adapter.getItemCount();
        }
    }

    /** The module adapters of exactly this class, in list order. */
    @SuppressWarnings("unchecked")
    public <T> List<T> findAdaptersByType(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (QfModuleAdapter adapter : getAdapters()) {
            // Exact class equality leaves out subclasses, and it is what lets the unchecked cast
            // hold.
            if (adapter.getClass() == type) {
                found.add((T) adapter);
            }
        }
        return found;
    }

    private int indexOfTitle(String title) {
        List<QfModuleAdapter> adapters = getAdapters();
        for (int i = 0; i < adapters.size(); i++) {
            // The text must match exactly and case-sensitively, and the first matching title wins.
            if (adapters.get(i) instanceof TitleAdapter && title.equals(((TitleAdapter) adapters.get(i)).title)) {
                return i;
            }
        }
        return -1;
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TitleHolder(TextView view) {
            super(view);
        }
    }

    /**
     * An inner class rather than a static one, so each TitleAdapter keeps a reference to its outer
     * adapter.
     */
    class TitleAdapter extends QfModuleAdapter<String, TitleHolder> {
        final String title;

        TitleAdapter(String title) {
            this.title = title;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // MATCH_PARENT width so the title spans the row.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad / 2);
            view.setTextColor(Color.parseColor("#222222"));
            view.setTypeface(Typeface.DEFAULT_BOLD);
            return new TitleHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TitleHolder holder, int position) {
            ((TextView) holder.itemView).setText(title);
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
