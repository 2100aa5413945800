/*
 * Builds each cell in code as a square ImageView instead of inflating a layout, binds it from the
 * photos list and sends taps to an optional listener. The list is kept exactly as passed in, so a
 * caller that changes it must notify the adapter.
 */
package com.pelmevex.app146337.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

import image.DisplayOptions;
import image.ImageLoader;

/**
 * A row of dating photos; a photo whose maskStatus is not 3 (or an empty slot) shows as a grey
 * tile. A tap reports the photo's position.
 */
public class HorizontalPhotoAdapter extends RecyclerView.Adapter<HorizontalPhotoAdapter.PhotoHolder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public Context context;
    public List<PhotoInfoEntity> photos;
    public OnItemClickListener onItemClickListener;

    public HorizontalPhotoAdapter(Context context, List<PhotoInfoEntity> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // 80dp in pixels: at density 3.0 this is 240 px square, with a 24 px right margin (size /
        // 10) as the gap between photos.
        int size = (int) (80 * parent.getContext().getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(0, 0, size / 10, 0);
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        // The bound position is captured, and the listener is replaced on every rebind, so it
        // reports the position this cell was last bound at.
        final int pos = position;
        PhotoInfoEntity photo = photos.get(position);
        ImageView view = (ImageView) holder.itemView;
        // Only maskStatus 3 with a non-null URL loads the picture; every other case, including a
        // null URL, gets the grey tile.
        if (photo.getMaskStatus() == 3 && photo.getUrl() != null) {
            ImageLoader.INSTANCE.loadImage(view, photo.getUrl(), DisplayOptions.Companion.builder().build());
        } else {
            // The drawable is cleared so a recycled view does not keep showing the previous photo.
            view.setImageDrawable(null);
            view.setBackgroundColor(Color.LTGRAY);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnItemClickListener has been called.
                if (onItemClickListener != null) onItemClickListener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return photos == null ? 0 : photos.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        PhotoHolder(ImageView view) {
            super(view);
        }
    }
}
