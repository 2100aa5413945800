/*
 * Lists NovelRecord entries as cover-and-name rows. setData replaces them all and redraws. Each
 * bind sets the book name and passes the cover URL to ImageLoader.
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

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import novel.NovelRecord;

/**
 * The books of the novel reading record: cover and name.
 */
public class NovelReadRecordAdapter extends RecyclerView.Adapter<NovelReadRecordAdapter.RecordViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Public and mutable, so other code can change it directly; such changes show only after a
     * notify call. setData clears it and copies in the given list, which must be non-null.
     */
    public List<NovelRecord> records = new ArrayList<>();

    public NovelReadRecordAdapter(Context context) {
        this.context = context;
        // The inflater is taken once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<NovelRecord> list) {
        records.clear();
        records.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordViewHolder(inflater.inflate(R.layout.item_novel_read_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        NovelRecord record = records.get(position);
        holder.nameView.setText(record.bookName);
        // Uses the plain form of the loader, with no placeholder or error image, unlike the dating
        // adapters here.
        ImageLoader.INSTANCE.loadImage(holder.coverView, record.coverUrl);
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView nameView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_novel_cover);
            nameView = itemView.findViewById(R.id.tv_novel_name);
        }
    }
}
