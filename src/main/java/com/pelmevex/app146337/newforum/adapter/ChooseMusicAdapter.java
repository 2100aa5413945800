/*
 * Shows nothing until updateLocalSongs refills the adapter's own song list from SongHelper and
 * redraws. Each row is a padded TextView built in code and bound to "name - singer". A tap passes
 * that row's song to the listener set through setMusicLisener, or does nothing if none is set.
 */
package com.pelmevex.app146337.newforum.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.dbhelper.model.SongEntity;

import java.util.ArrayList;
import java.util.List;

import music.SongHelper;

/** The phone's songs, one row each (title and singer); a tap hands the song to the listener. */
public class ChooseMusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface MusicChoosedListener {
        void musicChoose(SongEntity song);
    }

    private final Context context;
    /**
     * Owned by the adapter and changed only by updateLocalSongs, which clears and refills it in
     * place.
     */
    private final List<SongEntity> songs = new ArrayList<>();
    private MusicChoosedListener listener;

    public ChooseMusicAdapter(Context context) {
        this.context = context;
    }

    public void setMusicLisener(MusicChoosedListener listener) {
        this.listener = listener;
    }

    /** Reads the songs of the phone's media library again. */
    public void updateLocalSongs() {
        songs.clear();
        songs.addAll(SongHelper.getLocalSongs(context));
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; it holds nothing
        // but the row view.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SongEntity song = songs.get(position);
        ((TextView) holder.itemView).setText(song.getName() + " - " + song.getSinger());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps.
                if (listener != null) listener.musicChoose(song);
            }
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }
}
