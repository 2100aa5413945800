/*
 * Hosts a full-screen video feed fragment obtained from VideoManager. init requests the fragment
 * under videoTag with two false flags and a listener, then puts it into draw_style1_frame. Of the
 * listener's callbacks, only shareClick does anything: it logs the video info map. onDestroy sends
 * the destroy lifecycle call under the same tag. onSaveInstanceState drops the saved fragment
 * state, so after recreation init builds the only fragment instead of one being restored beside
 * it.
 */
package com.pelmevex.app146337.activity.pangolin;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoListener;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.wangjing.utilslibrary.LogUtil;

import java.util.List;
import java.util.Map;

import video.VideoManager;

public class PangolinFullVideoActivity extends BaseActivity {
    /**
     * This is the key for every VideoManager call from this activity; init and onDestroy must pass
     * the same value, or the destroy call will not match the fragment requested here.
     */
    public String videoTag = "PangolinFullVideoActivity";
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_fullvideo);
        setSlideBack();

        // The video component calls back through this listener. Every callback except shareClick
        // is left empty, so request results, playback events and clicks have no effect on this
        // screen.
        Fragment videoFragment = VideoManager.getInstance().getVideoFragment(videoTag, false, false, new VideoListener() {
            @Override
            public void requestSuccess(List<Map<String, Object>> videoInfo) {

            }
            @Override
            public void requestFail(int errorCode, String message, @Nullable Map<String, Object> videoInfo) {

            }

            @Override
            public void requestStart(Map<String, Object> videoInfo) {

            }

            @Override
            public void refreshFinish() {

            }

            @Override
            public void reportResult(boolean isSuccess) {

            }

            @Override
            public void reportResult(boolean isSuccess, Map<String, Object> videoInfo) {

            }

            @Override
            public void likeClick(boolean isLike, Map<String, Object> videoInfo) {

            }

            @Override
            public void authorNameClick(Map<String, Object> videoInfo) {

            }

            @Override
            public void avatarClick(Map<String, Object> videoInfo) {

            }

            @Override
            public void shareClick(Map<String, Object> videoInfo) {
                LogUtil.log("===1",videoInfo.toString());
                // toString is called on the "cover_list" value, so this line needs that key to be
                // present with a non-null value.
                LogUtil.log("===2",videoInfo.get("cover_list").toString());
            }

            @Override
            public void commentClick(Map<String, Object> videoInfo) {

            }

            @Override
            public void pageChange(int position) {

            }

            @Override
            public void pageChange(int position, Map<String, Object> videoInfo) {

            }

            @Override
            public void videoPlay(Map<String, Object> videoInfo) {

            }

            @Override
            public void videoOver(Map<String, Object> videoInfo) {

            }

            @Override
            public void videoContinue(Map<String, Object> videoInfo) {

            }

            @Override
            public void videoPause(Map<String, Object> videoInfo) {

            }

            @Override
            public void videoCompletion(Map<String, Object> videoInfo) {

            }

            @Override
            public void gridItemClick(Map<String, Object> videoInfo) {

            }

            @Override
            public void clientShow(@Nullable Map<String, Object> videoInfo) {

            }

            @Override
            public void pageClose() {

            }
        });
        // replace swaps out anything already in the frame. commitAllowingStateLoss lets the
        // transaction go through even if the activity state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.draw_style1_frame, videoFragment).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, with the destroy method type and the tag used in init.
        VideoManager.getInstance().videoLifecycle(VideoMethodType.MethodType_Destroy, videoTag, false);
    }

    @Override
    public void setAppTheme() {
        // Passing false asks for non-dark status bar icons.
        setStatusBarIconDark(false);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The null goes in after super has written its state, so it replaces the saved fragment
        // entry instead of being overwritten by it.
        super.onSaveInstanceState(outState);
        // 不保存fragment状态,重建时不恢复fragment
        outState.putParcelable("android:support:fragments", null);
    }
}
