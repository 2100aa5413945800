/*
 * Shows each recorded video as a cell named by its file name, or a single placeholder row when the
 * list is empty. The list is the caller's own, shared by reference. In edit mode a tap removes the
 * entry from that list and deletes the file from disk. Outside edit mode a tap opens
 * PaiPublishActivity with the video's path and whatever text setContent last stored.
 */
package com.pelmevex.app146337.activity.Pai.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Pai.PaiPublishActivity;
import com.pelmevex.app146337.entity.pai.TempVideoEntity;

import java.io.File;
import java.util.List;

/**
 * The recorded videos, one a cell; with none, one full-width row (type 3) says so. A tap publishes
 * the video with the text given to the screen; in edit mode a tap deletes it.
 */
public class TempVideoAdapter extends RecyclerView.Adapter<TempVideoAdapter.ViewHolder> {
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_EMPTY = 3;
    private final Activity activity;
    /**
     * Not copied: removals made here change the caller's list too.
     */
    private final List<TempVideoEntity> videos;
    private String content;
    private boolean editMode;

    public TempVideoAdapter(Activity activity, List<TempVideoEntity> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void toggleEditMode() {
        editMode = !editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, because when the list is empty the placeholder is the
        // only row.
        return videos.isEmpty() ? TYPE_EMPTY : TYPE_VIDEO;
    }

    @Override
    public int getItemCount() {
        // One row for the placeholder when empty: 0 videos give 1 row, 3 videos give 3.
        return videos.isEmpty() ? 1 : videos.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_temp_video, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (videos.isEmpty()) {
            holder.name.setText("暂无视频");
            holder.delete.setVisibility(View.GONE);
            // Cleared so a holder reused from a video cell does not keep that cell's tap.
            holder.itemView.setOnClickListener(null);
            return;
        }
        final TempVideoEntity video = videos.get(position);
        holder.name.setText(new File(video.getPath()).getName());
        holder.delete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // editMode is read when the cell is tapped, not when it is bound; toggleEditMode still
        // rebinds so the delete mark matches.
        holder.itemView.setOnClickListener(v -> {
            if (editMode) {
                new File(video.getPath()).delete();
                videos.remove(video);
                notifyDataSetChanged();
            } else {
                Intent intent = new Intent(activity, PaiPublishActivity.class);
                intent.putExtra("origin_path", video.getPath());
                intent.putExtra("need_start_photo_select_activity", false);
                // content is null if setContent was never called; the publish screen checks it
                // with TextUtils.isEmpty and then leaves its text box blank.
                intent.putExtra("content", content);
                activity.startActivity(intent);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView delete;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            delete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
