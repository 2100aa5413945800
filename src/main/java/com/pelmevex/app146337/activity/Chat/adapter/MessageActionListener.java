/*
 * Click handler for one voice message row that toggles playback and can chain into the next
 * message. onClick stops playback when this message's id equals the static playingId; otherwise
 * play marks the content listened, claims playingId, refreshes the adapter and downloads the
 * audio, then plays it on the top activity's UI thread. onPlayed runs when playback ends or the
 * download fails. It releases playingId only if this message still holds it and, with autoPlay,
 * starts the listener the adapter keeps in downloadTasks for the next message.
 */
package com.pelmevex.app146337.activity.Chat.adapter;

import android.view.View;
import android.widget.ImageView;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfan.qfim.http.download.DownloadListener;
import com.wangjing.utilslibrary.ActivityStackUtils;

import download.MessageDownloader;
import player.PlayerManager;

/**
 * A voice row's tap: plays the voice note (a second tap stops it), marks it listened and hides
 * its unread dot. A note that was unread plays on into the next unread one (the adapter's
 * messages list).
 */
public class MessageActionListener implements View.OnClickListener {
    /** The id of the voice note playing now, or null. */
    public static String playingId;

    /**
     * All fields except autoPlay are set once by the constructor.
     */
    public final QfMessage message;
    public final ImageView voiceIcon;
    public final ImageView unreadDot;
    public final ChatActivityAdapter adapter;
    public boolean autoPlay;

    public MessageActionListener(QfMessage message, ImageView voiceIcon, ImageView unreadDot, ChatActivityAdapter adapter, boolean autoPlay) {
        this.message = message;
        this.voiceIcon = voiceIcon;
        this.unreadDot = unreadDot;
        this.adapter = adapter;
        this.autoPlay = autoPlay;
    }

    /**
     * Lets the adapter change chaining after the listener is built; onPlayed reads autoPlay when
     * playback ends.
     */
    public void setAutoPlay(Boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void onClick(View v) {
        // A null id never matches, so such a message always goes to play.
        if (message.getId() != null && message.getId().equals(playingId)) {
            PlayerManager.INSTANCE.stop(v.getContext());
            playingId = null;
            // A full refresh lets every row redraw its playing state from playingId.
            adapter.notifyDataSetChanged();
            return;
        }
        play();
    }

    public void play() {
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        content.setListened(true);
        // Only rows with direct 0 have their dot hidden here, and only when a dot view was given.
        if (message.getDirect() == 0 && unreadDot != null) unreadDot.setVisibility(View.INVISIBLE);
        // playingId is claimed before the download, so a second tap during the download stops
        // instead of starting again. Any other row that was playing loses the id, so its own
        // onPlayed returns early.
        playingId = message.getId();
        adapter.notifyDataSetChanged();
        MessageDownloader.INSTANCE.download(message, new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(String path) {
                // The player is started on the top activity's UI thread, and its end callback
                // leads to onPlayed.
                ActivityStackUtils.getTopActivity().runOnUiThread(() -> PlayerManager.INSTANCE.play(path, () -> onPlayed()));
            }

            @Override
            public void onFailure(String url) {
                // A failed download is handled like finished playback, so playingId is released
                // and the chain continues.
                ActivityStackUtils.getTopActivity().runOnUiThread(() -> onPlayed());
            }
        });
    }

    private void onPlayed() {
        // If another message took playingId, or a tap stopped this one and set it to null, the end
        // is ignored.
        if (!message.getId().equals(playingId)) return;
        playingId = null;
        adapter.notifyDataSetChanged();
        // The next message is found by position in the adapter's list. For example, index 4 of 6
        // looks up the id of the message at index 5 in downloadTasks, while the last message
        // (index 5) ends the chain.
        int index = adapter.messages.indexOf(message);
        if (autoPlay && index >= 0 && index + 1 < adapter.messages.size()) {
            MessageActionListener next = adapter.downloadTasks.get(adapter.messages.get(index + 1).getId());
            // A next message with no registered listener ends the chain.
            if (next != null) next.play();
        }
    }
}
