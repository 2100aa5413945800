package music;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.SongEntity;

import java.util.ArrayList;
import java.util.List;

import prefs.PreferenceManager;

/**
 * The phone's music: the songs of the media library, and the songs chosen for posts (the last one
 * first).
 */
public class SongHelper {
    private static final String CHOSEN = "chosen_songs";

    /** The audio files of the phone's media library that are music, by title. */
    public static List<SongEntity> getLocalSongs(Context context) {
        List<SongEntity> songs = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION},
                MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"}, MediaStore.Audio.Media.TITLE);
        if (cursor == null) return songs;
        try {
            while (cursor.moveToNext()) {
                SongEntity song = new SongEntity();
                song.setName(cursor.getString(0));
                song.setSinger(cursor.getString(1));
                song.setFilePath(cursor.getString(2));
                song.setDuration(cursor.getLong(3));
                songs.add(song);
            }
        } finally {
            cursor.close();
        }
        return songs;
    }

    /** The songs chosen for posts, the last one first. */
    public static List<SongEntity> getChosenSongs() {
        List<SongEntity> songs = JSON.parseArray(PreferenceManager.getInstance().getString(CHOSEN, "[]"), SongEntity.class);
        return songs == null ? new ArrayList<SongEntity>() : songs;
    }

    /** Keeps song as the last one chosen. */
    public static void saveSong(SongEntity song) {
        List<SongEntity> songs = getChosenSongs();
        for (int i = songs.size() - 1; i >= 0; i--) {
            if (songs.get(i).getFilePath().equals(song.getFilePath())) songs.remove(i);
        }
        songs.add(0, song);
        PreferenceManager.getInstance().putString(CHOSEN, JSON.toJSONString(songs));
    }
}
