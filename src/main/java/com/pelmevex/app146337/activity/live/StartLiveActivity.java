/*
 * Drives one broadcast. init starts the recorder preview, shows the loading dialog and requests
 * the room. The start button asks the recorder for a 3000 ms delayed start, and message 100 on
 * liveHandler is what calls startStreaming. That pushes to the room's push_url, stamps the start
 * time and flips isLiving through updateLiveInfo, which also hides both start buttons. Close, Back
 * and the music control go through showPrompt confirmations. endLive reports the end with the
 * formatted duration, and onDestroy ends a live that is still running.
 */
package com.pelmevex.app146337.activity.live;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.databinding.ActivityStartliveBinding;
import com.pelmevex.app146337.databinding.LayoutStartlivePanelBinding;
import com.pelmevex.app146337.entity.live.LiveEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import java.util.Locale;

import app.api.LiveApi;
import network.ApiClient;
import streaming.LiveController;
import streaming.LiveRecorder;
import streaming.MusicManager;

/**
 * The streamer's screen (router map, create_live links): it loads the user's live room, counts
 * down, pushes the stream and, when the live is ended, shows its summary (LiveFinishActivity).
 */
public class StartLiveActivity extends BaseActivity {
    public ActivityStartliveBinding binding;
    public LiveRecorder liveRecorder;
    public LiveEntity liveBean;
    public ProgressDialog loadingDialog;
    public String duration = "00:00:00";
    public String musicPath;
    public String musicName;
    public boolean isStopped;
    /**
     * isClosing and isLiveEnded are read here only in onDestroy, where either one being true skips
     * the automatic endLive.
     */
    public boolean isClosing;
    public boolean isLiveEnded;
    public boolean isLiving;
    public boolean isMusicPlaying;
    public boolean isMusicClosed;
    /**
     * Taken from elapsedRealtime, which keeps counting through deep sleep and ignores wall-clock
     * changes.
     */
    private long startTime;

    /** Message 100: the count-down is over, the stream starts. */
    public Handler liveHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The handler is bound to the main looper, so startStreaming may touch views directly.
            if (msg.what == 100) {
                startStreaming();
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        binding = (ActivityStartliveBinding) new StartLiveBindingInitializer(this).invoke();
        liveRecorder = new LiveRecorder();
        liveRecorder.setSessionListener(new NoOpStreamListener());
        liveRecorder.startPreview();
        binding.flPreview.setOnClickListener(new ControllerClickListener(this));
        // The top and bottom panels get identical handling. Their start and close buttons both
        // begin disabled, and close asks for confirmation only once the live is running.
        for (LayoutStartlivePanelBinding panel : new LayoutStartlivePanelBinding[]{binding.topPanel, binding.bottomPanel}) {
            panel.btnStart.setEnabled(false);
            panel.btnClose.setEnabled(false);
            panel.btnStart.setOnClickListener(v -> countDown());
            panel.btnClose.setOnClickListener(v -> {
                if (isLiving) {
                    showPrompt(getString(R.string.live_end_ask), "closelive");
                } else {
                    finish();
                }
            });
        }
        // If music was already playing when the screen opened, its file name (the last part of the
        // path) and the close control are shown.
        if (MusicManager.isPlaying()) {
            isMusicPlaying = true;
            musicPath = MusicManager.INSTANCE.getPath();
            musicName = new java.io.File(musicPath).getName();
            binding.tvMusicName.setText(musicName);
            binding.musicLayout.setVisibility(View.VISIBLE);
            binding.musicControl.setVisibility(View.VISIBLE);
        }
        binding.musicControl.setOnClickListener(v -> showPrompt(getString(R.string.live_close_music_ask), "music"));
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.live_loading));
        loadingDialog.show();
        ApiClient.getInstance().create(LiveApi.class).getLiveInfo(null, null).enqueue(new LiveInfoCallback(this));
    }

    /** The room as the server answers it; started: the stream is being pushed. */
    public void updateLiveInfo(LiveEntity entity, boolean started) {
        // A null entity keeps the room already held, so startStreaming can pass null just to
        // switch the live state.
        if (entity != null) {
            liveBean = entity;
        }
        if (liveBean != null && liveBean.data != null) {
            binding.liveInfo.hotLayout.tvHot.setText(liveBean.data.hot);
            binding.liveInfo.tvLook.setText(getString(R.string.live_look_num, liveBean.data.look_num));
        }
        isLiving = started;
        binding.topPanel.btnStart.setVisibility(started ? View.GONE : View.VISIBLE);
        binding.bottomPanel.btnStart.setVisibility(started ? View.GONE : View.VISIBLE);
    }

    private void countDown() {
        // Both start buttons are disabled first, so a second tap cannot schedule another delayed
        // start during the 3000 ms wait.
        binding.topPanel.btnStart.setEnabled(false);
        binding.bottomPanel.btnStart.setEnabled(false);
        liveRecorder.startAfter(3000, new DelayedStartHandler(this));
    }

    private void startStreaming() {
        // The push URL is null when no room has loaded yet.
        String pushUrl = liveBean == null || liveBean.data == null ? null : liveBean.data.push_url;
        if (!LiveController.startStreaming(pushUrl)) {
            // On refusal the start buttons are re-enabled so the streamer can try again; isLiving
            // stays false and startTime is untouched.
            Toast.makeText(mContext, R.string.live_start_failed, Toast.LENGTH_SHORT).show();
            binding.topPanel.btnStart.setEnabled(true);
            binding.bottomPanel.btnStart.setEnabled(true);
            return;
        }
        liveRecorder.setSessionListener(new RestartStreamListener());
        // startTime is stamped only after a successful start, so the duration covers pushed time
        // only.
        startTime = SystemClock.elapsedRealtime();
        updateLiveInfo(null, true);
    }

    /** Tells the server the live is over; retry: the screen is going and shows no summary. */
    public void endLive(boolean retry) {
        long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
        // Worked example: 3725 s gives 3725/3600 = 1 hour, 3725/60 = 62 and 62 % 60 = 2 minutes,
        // and 3725 % 60 = 5 seconds, shown as 01:02:05.
        duration = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        if (retry) {
            // Only the retry path, taken from onDestroy, stops the push here before the server is
            // told.
            LiveController.stopStreaming();
        }
        String liveId = liveBean == null || liveBean.data == null ? null : liveBean.data.live_id;
        ApiClient.getInstance().create(LiveApi.class).endLive(liveId).enqueue(new StartLiveCallback(retry, this));
    }

    private void showPrompt(String content, String action) {
        Custom2btnDialog dialog = new Custom2btnDialog(this);
        dialog.showInfo(content, getString(R.string.live_confirm), getString(R.string.cancel));
        // Only "closelive" gets its own listener; "music" and "living" share
        // DialogActionClickListener, which receives the action string.
        if ("closelive".equals(action)) {
            dialog.getOkButton().setOnClickListener(new LivePromptClickListener(dialog, action, this));
        } else {
            dialog.getOkButton().setOnClickListener(new DialogActionClickListener(dialog, action, this));
        }
        dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void onBackPressed() {
        if (isLiving) {
            showPrompt(getString(R.string.live_leave_ask), "living");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
    }

    @Override
    protected void onDestroy() {
        liveRecorder.reset();
        // The recorder is reset first. A live still running and marked neither ended nor closing
        // is then ended with retry, so the server hears of it even when the screen goes without
        // the close flow.
        if (isLiving && !isLiveEnded && !isClosing) {
            endLive(true);
        }
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }
}
