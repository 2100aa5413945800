/*
 * Binds a list of userBean entries into avatar cells. An entry whose user id is null stands in for
 * the total count passed with the list. setData stores the list and the total together, then
 * redraws. setOnItemClickListener may be called before or after, because each click reads the
 * listener field when the tap happens.
 */
package com.pelmevex.app146337.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.entity.live.userBean;
import com.qianfanyun.base.util.AvatarLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The row of rewarders' avatars: one avatar a user, and an entry with no user shows the total
 * count. A tap on any cell tells the click listener (which opens the whole list).
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.ViewHolder> {
    private final Context context;
    private final Map<?, ?> extra;
    private final boolean small;
    private final List<userBean> data = new ArrayList<>();
    /**
     * Shown only in cells for entries with a null user id, and changed only together with the list
     * in setData. Example: with the list [a, b, null] and a total of 37, the third cell shows 37.
     */
    private int total;
    /**
     * May stay null, in which case taps do nothing. It is read at tap time, not bind time, so a
     * listener set after binding still reaches rows already on screen.
     */
    private Function0<Unit> onItemClickListener;

    public LeaderboardAdapter(Context context, Map<?, ?> extra, boolean small) {
        this.context = context;
        this.extra = extra;
        this.small = small;
    }

    public void setData(List<userBean> list, int total) {
        data.clear();
        // list must be non-null, because addAll is called on it directly.
        data.addAll(list);
        this.total = total;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(Function0<Unit> listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_leaderboard, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        userBean user = data.get(position);
        // Each branch sets the visibility of both views because holders are recycled. Without
        // that, a count cell reused as an avatar cell would keep its hidden avatar.
        if (user.getUser_id() == null) {
            holder.avatar.setVisibility(View.GONE);
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText(String.valueOf(total));
        } else {
            holder.count.setVisibility(View.GONE);
            holder.avatar.setVisibility(View.VISIBLE);
            AvatarLoader.load(holder.avatar, user.getAvatar());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.invoke();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView count;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_leaderboard_avatar);
            count = itemView.findViewById(R.id.tv_leaderboard_count);
        }
    }
}
