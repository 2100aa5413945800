/*
 * Shows a grid of videos from VideoManager under a toolbar, with a loading view that tracks the
 * first result. init binds the views, shows the loading state, requests the grid fragment with a
 * listener, places it in grid_frame and wires the close area. requestSuccess and requestFail drive
 * mLoadingView, shareClick logs the tapped item, and the other callbacks are empty. onDestroy
 * sends the destroy lifecycle call with the same videoTag that created the fragment.
 */
package com.pelmevex.app146337.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoListener;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.wangjing.utilslibrary.LogUtil;

import java.util.List;
import java.util.Map;

import video.VideoManager;

/**
 * 穿山甲视频网格活动
 */

public class PangolinGridVideoActivity extends BaseActivity {

    /**
     * Key shared by getVideoGridFragment in init and videoLifecycle in onDestroy; both must use
     * the same value.
     */
    public String videoTag = "PangolinGridVideoActivity";

    @BindView(R.id.tool_bar_grid_video)
    Toolbar toolbar;

    @BindView(R.id.finish_grid_video)
    RelativeLayout rl_finish;

    @BindView(R.id.title_grid_video)
    TextView titleTv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_gridvideo);
        // Must follow setContentView so the toolbar, close area and title are found in the
        // inflated layout.
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The loading state is shown before the fragment is requested, so the first requestSuccess
        // finds it showing and resolves it.
        mLoadingView.showLoading(false);

        final Fragment videoFragment = VideoManager.getInstance().getVideoGridFragment(videoTag, new VideoListener() {
            @Override
            public void requestSuccess(List<Map<String, Object>> videoInfo) {
                // Acts only while the loading view is still up. For example, a first success with
                // 12 items dismisses it, and a null or empty first result shows the empty state. A
                // success that comes after the loading view is gone changes nothing.
                if (mLoadingView != null && mLoadingView.isShowing()) {
                    if (videoInfo != null && videoInfo.size() > 0) {
                        mLoadingView.dismissLoadingView();
                    } else {
                        mLoadingView.showEmpty(false);
                    }
                }
            }

            @Override
            public void requestFail(int errorCode, String message, @Nullable Map<String, Object> videoInfo) {
                // Every failure, whenever it comes, switches the loading view to its failed state
                // with the given errorCode.
                mLoadingView.showFailed(false, errorCode);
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
                // Logs the whole info map of the shared item.
                LogUtil.log("===",videoInfo.toString());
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
        // replace swaps out anything already in grid_frame. commitAllowingStateLoss lets the
        // commit go through even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.grid_frame, videoFragment).commitAllowingStateLoss();

        // The close area in the toolbar ends the activity.
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {
        // Passing false asks for non-dark status bar icons.
        setStatusBarIconDark(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy call under the same videoTag used in init, made after super.onDestroy.
        VideoManager.getInstance().videoLifecycle(VideoMethodType.MethodType_Destroy, videoTag, false);
    }
}
