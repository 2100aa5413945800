package player;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

/** Plays one voice note at a time. */
public class PlayerManager {
    public static final PlayerManager INSTANCE = new PlayerManager();
    private MediaPlayer player;

    /** Plays path (stopping what played before); onDone runs when it ends or fails. */
    public void play(String path, Runnable onDone) {
        stop(null);
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(mp -> {
                stop(null);
                onDone.run();
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            stop(null);
            onDone.run();
        }
    }

    public void stop(Context context) {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
