/*
 * Renders each group of a user's tags as a white-text chip built in code, with no layout file.
 * setData copies the given list, treating null as empty. onCreateViewHolder sizes padding and
 * margins from screen density. onBindViewHolder gives each chip a fresh rounded background in the
 * group's colour.
 */
package com.pelmevex.app146337.activity.My.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.entity.my.UserTagEntity;

import java.util.ArrayList;
import java.util.List;

/** A user's auth / level badges: each its text on its own background colour. */
public class PersonLevelAdapter extends RecyclerView.Adapter<PersonLevelAdapter.BadgeHolder> {
    public Context context;
    public final List<UserTagEntity.GroupsBean> groups = new ArrayList<>();

    public PersonLevelAdapter(Context context, List<UserTagEntity.GroupsBean> groups) {
        this.context = context;
        setData(groups);
    }

    public void setData(List<UserTagEntity.GroupsBean> groups) {
        this.groups.clear();
        // A null list leaves the adapter empty rather than throwing.
        if (groups != null) this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BadgeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // 4dp in pixels: at density 2 this is 8px, giving 16px side padding and a 16px gap to the
        // next chip.
        int pad = (int) (4 * parent.getContext().getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        view.setTextColor(Color.WHITE);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, pad, pad * 2, pad);
        view.setLayoutParams(params);
        return new BadgeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BadgeHolder holder, int position) {
        UserTagEntity.GroupsBean group = groups.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(group.getText());
        // A new drawable per bind keeps a recycled view from sharing colour state with another
        // chip.
        GradientDrawable bg = new GradientDrawable();
        // A null or unparseable colour string falls back to gray instead of failing the bind.
        try {
            bg.setColor(Color.parseColor(group.getBgcolor()));
        } catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e) {
            bg.setColor(Color.GRAY);
        }
        // Corners are rounded by 2dp, scaled by the same density.
        bg.setCornerRadius(view.getResources().getDisplayMetrics().density * 2);
        view.setBackground(bg);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    static class BadgeHolder extends RecyclerView.ViewHolder {
        BadgeHolder(TextView view) {
            super(view);
        }
    }
}
