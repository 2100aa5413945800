/*
 * Reads the room and live ids from the intent, asks LiveApi for the room, then fills in the host
 * name and viewer count and starts LivePlayer on the play URL. When the player reports the stream
 * ended, it hands the host and count to the finished screen and closes itself. The player is
 * released in onDestroy.
 */
package com.pelmevex.app146337.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.entity.live.LiveEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import app.api.LiveApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;
import streaming.LivePlayer;

/**
 * Watching a live room (live links): it loads the room, plays it while its host streams, and when
 * the live is over shows the viewer's "live ended" (LiveLookFinishActivity).
 */
public class LookLiveActivity extends BaseActivity {
    public String roomId;
    public String liveId;
    public boolean isFromLiveList;
    private final LivePlayer player = new LivePlayer();

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_look_live);
        roomId = getIntent().getStringExtra("roomId");
        liveId = getIntent().getStringExtra("liveId");
        isFromLiveList = getIntent().getBooleanExtra("isFromLiveList", false);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        // The request is asynchronous and only onSuc acts, so a failed or rejected lookup leaves
        // the screen empty with just its close button working.
        ApiClient.getInstance().create(LiveApi.class).getLiveInfo(liveId, roomId).enqueue(new HttpCallback<BaseEntity<LiveEntity>>() {
            @Override
            public void onSuc(BaseEntity<LiveEntity> response) {
                // Both the envelope's data and its inner data must be present; otherwise nothing
                // is shown and no playback starts.
                if (response.getData() != null && response.getData().data != null) {
                    show(response.getData().data);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<LiveEntity> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<LiveEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void show(LiveEntity.DataBean room) {
        // A room without a user gets an empty UserBean, so the reads below and in onEnded need no
        // null checks. Its fields then carry whatever a new bean holds.
        LiveEntity.UserBean host = room.user == null ? new LiveEntity.UserBean() : room.user;
        ((TextView) findViewById(R.id.tv_username)).setText(host.username);
        ((TextView) findViewById(R.id.tv_look)).setText(getString(R.string.live_look_num, room.look_num));
        player.play(room.play_url, new LivePlayer.Listener() {
            @Override
            public void onPlaying() {
            }

            @Override
            public void onEnded() {
                Intent intent = new Intent(LookLiveActivity.this, LiveLookFinishActivity.class);
                intent.putExtra("username", host.username);
                intent.putExtra("avatar", host.avatar);
                // The count is sent as a String (57 becomes "57"), so the receiver must read it
                // with getStringExtra.
                intent.putExtra("looknum", "" + room.look_num);
                intent.putExtra("isfollow", room.is_follow);
                intent.putExtra("uid", host.uid);
                intent.putExtra("isFromLiveList", isFromLiveList);
                startActivity(intent);
                // Finishing keeps Back on the finished screen from returning to a stream that is
                // over.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }
}
