/*
 * Runs a splash-screen ad view: it picks one ad from a module entry, shows it as a video, an image
 * or a cloud image, or falls back to a GDT splash, and then tells the host to move on. showAd
 * parses the entry and hands off to showRandomAd, which picks in priority order and passes a
 * QfAdEntity to setQfAd. setQfAd sets up the labels, the skip button, the media and the click
 * targets, then starts the show countdown. A second, optional timeSkip countdown ends the screen
 * if the media is not ready in time, and it is cancelled once the image loads or the video plays.
 * initView registers the view as a lifecycle observer of the top activity, and jumpMainTab removes
 * it; CallBack.next is how the host learns the screen is finished.
 */
package com.pelmevex.app146337.newforum.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.util.ChannelUtils;
import com.pelmevex.app146337.wedgit.AppCountDownTimer;
import com.pelmevex.app146337.wedgit.LightningConstraintLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmevex.app146337.entity.QfAdEntity;
import com.qianfanyun.base.entity.cloudad.AdContentEntity;
import com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.pelmevex.app146337.entity.GdtAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.gdt.GDTSplashADListener;
import com.qianfanyun.base.util.AdStatUtils;
import com.qianfanyun.base.util.CloudAdUtils;
import com.qianfanyun.base.util.GDTUtils;
import com.qianfanyun.base.wedgit.playvideo.ExoRenderView;
import com.qianfanyun.base.wedgit.playvideo.PlayMedia3Util;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.ResourceConfigUtils;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import dateutil.DateUtils;
import constants.PathConstants;
import json.JsonUtils;

public class FullAdWeight extends LinearLayout implements LifecycleObserver {
    /**
     * Show-duration countdown whose finish ends the screen. Every cancel site also nulls it, so a
     * null value means no show timer is running.
     */
    private MyCountDownTimer myCountDownTimer;
    public Context mContext;
    private LightningConstraintLayout lightningConstraintLayout;
    private Button btn_pass;
    private ImageView img_logo, img_start;
    private TextView tvAdTag, tvWatchAd;
    private FrameLayout fl_layout;
    private RelativeLayout rlLogo;
    /**
     * qfAdEntity is the chosen self-served ad; cloudAdEntity is a cloud ad converted into the same
     * type and marked with content type 1.
     */
    private QfAdEntity qfAdEntity, cloudAdEntity;
    private GdtAdEntity gtdAdEntity;
    CallBack callBack;
    public boolean canJump = false;
    /**
     * Show duration in milliseconds; setQfAd overwrites it before the timer starts, and onResume
     * reuses it to restart the timer.
     */
    private int show_time = 1000;
    private CheckBox cb_voice;
    private ImageView sdvCloudAd;
    private ExoRenderView videoView;
    private TimeSkipCountDownTimer timeSkipCountDownTimer;
    /**
     * Updated by the video render listener; it stops setQfAd from restarting playback and lets
     * onPause pause only a playing video.
     */
    private boolean mIsPlaying = false;
    /**
     * Set by onStop only when a show timer was running, so onResume restarts a timer only in that
     * case.
     */
    private boolean mShowTimerStopped = false;
    /**
     * Cap on the watch-ad tip; for example, a 15-character tip becomes its first 12 characters
     * followed by "...".
     */
    private static final int MAX_WATCH_AD_LENGTH = 12;

    /**
     * Glide listener that cancels the timeSkip fallback timer once the image load ends, whether it
     * succeeds or fails, so only the show timer decides when the screen ends. Both callbacks
     * return false, so Glide still places the image or the error drawable into the target.
     */
    public class StartSdvControllerListener implements RequestListener<Drawable> {
        private boolean isNeedAdjust;
        private ImageView sdv;
        private QfAdEntity qfAdEntity;

        public StartSdvControllerListener(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust) {
            this.qfAdEntity = qfAdEntity;
            this.isNeedAdjust = isNeedAdjust;
            this.sdv = sdv;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            // The skip button is shown only when show_pass_type is 0, the same rule setQfAd
            // applies before the load.
            if (qfAdEntity.getShow_pass_type() == 0) {
                btn_pass.setVisibility(VISIBLE);
            } else {
                btn_pass.setVisibility(GONE);
            }
            if (isNeedAdjust) {
                adjustSdv(sdv, resource);
            }
            return false;
        }
    }

    private void adjustSdv(ImageView view, Drawable drawable) {
        if (drawable != null) {
            ViewGroup.LayoutParams imgParams = view.getLayoutParams();
            imgParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Scales the height to the full screen width while keeping the image's aspect ratio;
            // for example, a 1080x1920 image on a 1080-pixel-wide screen gets a height of 1920.
            imgParams.height = (int) ((drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth()) * PathConstants.screenWidth);
            view.setLayoutParams(imgParams);
        }
    }

    /**
     * Shows the watch-ad strip only when the click area is 1; a null entity, as passed for GDT
     * ads, hides it. Each branch removes the other branch's rule because the same layout params
     * object is reused on every call.
     */
    private void displayBottomLogo(boolean isFullScreen, QfAdEntity qfAdEntity) {
        if (qfAdEntity != null && qfAdEntity.getStart_ad_click_area() == 1) {
            lightningConstraintLayout.setVisibility(VISIBLE);
        } else {
            lightningConstraintLayout.setVisibility(GONE);
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lightningConstraintLayout.getLayoutParams();
        if (isFullScreen) {
            rlLogo.setVisibility(GONE);
            // Full screen: the logo is hidden and the strip is pinned 150dp above the parent's
            // bottom edge.
            lp.bottomMargin = DensityUtil.dp2px(mContext, 150.0f);
            lp.removeRule(RelativeLayout.ABOVE);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            // Otherwise the logo shows only when a bottom logo is configured, and the strip sits
            // 55dp above rl_logo.
            if (!StringUtils.isEmpty(ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom())) {
                rlLogo.setVisibility(VISIBLE);
            } else {
                rlLogo.setVisibility(GONE);
            }
            lp.bottomMargin = DensityUtil.dp2px(mContext, 55.0f);
            lp.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        lightningConstraintLayout.setLayoutParams(lp);
    }


    private void initView(Context context) {
        ((AppCompatActivity) ActivityStackUtils.getTopActivity()).getLifecycle().addObserver(this);
        mContext = context;
        View view = inflate(context, R.layout.layout_full_ad, this);
        btn_pass = view.findViewById(R.id.btn_pass);
        cb_voice = view.findViewById(R.id.cb_voice);
        img_start = view.findViewById(R.id.img_start);
        tvAdTag = view.findViewById(R.id.tv_ad_tag);
        videoView = view.findViewById(R.id.videoView);
        fl_layout = view.findViewById(R.id.fl_layout);
        sdvCloudAd = view.findViewById(R.id.sdv_cloud_ad);
        tvWatchAd = view.findViewById(R.id.tv_watch_ad);
        lightningConstraintLayout = view.findViewById(R.id.rl_watch_ad);
        lightningConstraintLayout.setAutoRun(true);
        rlLogo = view.findViewById(R.id.rl_logo);
    }

    /**
     * Common exit for the skip click, both timers' onFinish and the click-through; it notifies the
     * host first and then stops receiving lifecycle events.
     */
    private void jumpMainTab() {
        if (callBack != null) {
            callBack.next();
        }
        ((AppCompatActivity) ActivityStackUtils.getTopActivity()).getLifecycle().removeObserver(this);
    }

    private void next() {
        jumpMainTab();
    }

    /**
     * 开启定时器
     */
    private void startTimer() {
        // Cancels both timers before leaving, so neither fires jumpMainTab again after the host
        // has moved on; the fast-click guard drops repeated taps.
        btn_pass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                if (timeSkipCountDownTimer != null) {
                    timeSkipCountDownTimer.cancel();
                    timeSkipCountDownTimer = null;
                }
                jumpMainTab();
            }
        });

        // Cancels any earlier show timer, so a repeated setQfAd call does not leave two timers
        // running.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }

        // The one-second interval drives onTick, which refreshes the skip label every second.
        myCountDownTimer = new MyCountDownTimer(show_time, 1000);
        myCountDownTimer.start();
    }


    /**
     * 按广告内容展示视频或图片广告，并开启定时器
     */
    private void setQfAd(QfAdEntity qfAdEntity) {
        displayBottomLogo(qfAdEntity.getFull_screen() == 1, qfAdEntity);
        if (qfAdEntity.getShow_ad() == 1) {
            tvAdTag.setVisibility(VISIBLE);
        } else {
            tvAdTag.setVisibility(GONE);
        }
        // Content type 1 marks a cloud ad (set in showAd), which carries its own tag text; other
        // ads use the fixed label.
        if (qfAdEntity.getAdContentType() == 1) {
            tvAdTag.setText(qfAdEntity.getTag_text());
        } else {
            tvAdTag.setText("广告");
        }
        // A time of 0 falls back to 3000 ms; the value is passed to the countdown as milliseconds.
        show_time = qfAdEntity.getTime() != 0 ? qfAdEntity.getTime() : 3000;
        String watchAdText = StringUtils.isEmpty(qfAdEntity.getButton_tip()) ? "点击立刻观看" : qfAdEntity.getButton_tip();
        if (watchAdText.length() > MAX_WATCH_AD_LENGTH) {
            watchAdText = watchAdText.substring(0, MAX_WATCH_AD_LENGTH) + "...";
        }
        tvWatchAd.setText(watchAdText);
        lightningConstraintLayout.startLightning();
        int timeSkip = qfAdEntity.getTime_skip();
        if (qfAdEntity.getShow_pass_type() == 0) {
            btn_pass.setVisibility(VISIBLE);
        } else {
            btn_pass.setVisibility(GONE);
        }
        // Only the first attachment is used, and type 2 means video. showAd keeps a self-served ad
        // only when its first attachment has a URL.
        if (qfAdEntity.getAttach().get(0).getType() == 2) {
            img_start.setVisibility(GONE);
            videoView.setVisibility(VISIBLE);
            cb_voice.setVisibility(VISIBLE);
            // When a video is already playing, the player is not rebound or restarted.
            if (videoView != null && !mIsPlaying) {
                PlayMedia3Util.INSTANCE.bindRenderView(videoView, ExoRenderView.ScaleType.FIT, true);
                PlayMedia3Util.INSTANCE.play(qfAdEntity.getAttach().get(0).getUrl() , true);
                // Once playback starts, the fallback timer is cancelled, so only the show timer
                // ends the screen from then on.
                videoView.setRenderListener(new ExoRenderView.RenderListener() {
                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                        super.onIsPlayingChanged(isPlaying);
                        mIsPlaying = isPlaying;
                        if (isPlaying && timeSkipCountDownTimer != null) {
                            timeSkipCountDownTimer.cancel();
                            timeSkipCountDownTimer = null;
                        }
                    }
                });
                // An is_mute of 1 starts the video muted with the box unchecked; a checked box
                // always means sound on.
                videoView.setMute(qfAdEntity.getIs_mute() == 1);
                cb_voice.setChecked(qfAdEntity.getIs_mute() == 0);
                // With a positive timeSkip, the screen ends after timeSkip ms if playback has not
                // started by then; a value of 0 or less sets no fallback.
                if (timeSkip > 0) {
                    if (timeSkipCountDownTimer != null) {
                        timeSkipCountDownTimer.cancel();
                        timeSkipCountDownTimer = null;
                    }
                    timeSkipCountDownTimer = new TimeSkipCountDownTimer(timeSkip, 1000);
                    timeSkipCountDownTimer.start();
                }
                cb_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            videoView.setMute(false);
                        } else {
                            videoView.setMute(true);
                        }
                    }
                });
            }
        } else {
            // Content type 0 is a self-served image shown in img_start; otherwise it is a cloud
            // image in sdvCloudAd, stretched to the screen width.
            if (qfAdEntity.getAdContentType() == 0) {
                img_start.setVisibility(VISIBLE);
                fl_layout.setVisibility(VISIBLE);
                sdvCloudAd.setVisibility(GONE);
                setSdvAttribute(qfAdEntity, img_start, false, timeSkip);
            } else {
                img_start.setVisibility(GONE);
                fl_layout.setVisibility(GONE);
                sdvCloudAd.setVisibility(VISIBLE);
                // Reports the cloud click on whichever view is the click area. When the area is 1,
                // the listener set below on the same strip replaces this one.
                View finalView = qfAdEntity.getStart_ad_click_area() == 1 ? lightningConstraintLayout : sdvCloudAd;
                finalView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CloudAdUtils.INSTANCE.reportClick(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                    }
                });
                setSdvAttribute(qfAdEntity, sdvCloudAd, true, timeSkip);
            }
        }
        // Set after the media branches; for click area 1 it takes over the strip, and its own
        // handler reports cloud clicks in that case.
        setOnStartOnClickListener(qfAdEntity.getStart_ad_click_area() == 1 ? lightningConstraintLayout : fl_layout, qfAdEntity);
        // Started last, after show_time has been read from the ad.
        startTimer();
    }


    /**
     * Hides the video controls, starts the optional fallback timer, then loads the first
     * attachment with Glide. The listener cancels that timer when the load ends.
     */
    private void setSdvAttribute(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust, int timeSkip) {
        cb_voice.setVisibility(GONE);
        videoView.setVisibility(GONE);
        if (timeSkip > 0) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            timeSkipCountDownTimer = new TimeSkipCountDownTimer(timeSkip, 1000);
            timeSkipCountDownTimer.start();
        }
        // Transparent placeholder and error images keep the background visible while loading or
        // after a failure.
        Glide.with(sdv).load(Uri.parse("" + qfAdEntity.getAttach().get(0).getUrl())).transition(DrawableTransitionOptions.withCrossFade(300)).error(com.pelmevex.app146337.R.color.transparent)
                .placeholder(com.pelmevex.app146337.R.color.transparent).centerCrop().listener(new StartSdvControllerListener(qfAdEntity, sdv, isNeedAdjust)).into(sdv);
    }

    /**
     * Click-through handler: it opens the ad's direct target and ends the screen.
     */
    private void setOnStartOnClickListener(View view, final QfAdEntity qfAdEntity) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The cloud click is reported before the direct check, so it is counted even when
                // there is no target.
                if (qfAdEntity.getAdContentType() == 1 && qfAdEntity.getStart_ad_click_area() == 1) {
                    CloudAdUtils.INSTANCE.reportClick(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                }
                // With no direct target the click does nothing more, and both timers keep running.
                String direc = qfAdEntity.getDirect() == null ? "" : "" + qfAdEntity.getDirect();
                if (StringUtils.isEmpty(direc)) {
                    return;
                }
                // Both timers are cancelled before navigating, so neither can call jumpMainTab a
                // second time.
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                if (timeSkipCountDownTimer != null) {
                    timeSkipCountDownTimer.cancel();
                    timeSkipCountDownTimer = null;
                }
                AdStatUtils.reportClick(mContext, qfAdEntity.getAd_type(), "1", String.valueOf(qfAdEntity.getAd_id()));
                AdStatUtils.reportClickData(qfAdEntity.getAd_id(), "1", qfAdEntity.getName());
                // The host receives gotoWebView before next, which jumpMainTab sends.
                ChannelUtils.openDirect(mContext, qfAdEntity.getDirect(), false);
                callBack.gotoWebView();
                jumpMainTab();
            }
        });
    }

    /**
     * Every constructor goes through initView, so the layout is inflated and the lifecycle
     * observer is registered however the view is created.
     */
    public FullAdWeight(Context context) {
        super(context);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * 跳过按钮倒计时
     */
    public class MyCountDownTimer extends AppCountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // A site_id of 26 selects the alternative label text, both here and in onTick.
            if (getResources().getInteger(R.integer.site_id) == 26) {
                btn_pass.setText("关闭");
            } else {
                btn_pass.setText("跳过");
            }
            // Nulls the field so a later onStop sees no running timer and does not mark it for
            // restart.
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            jumpMainTab();

        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Rounds up so the label never reads 0 while time remains. For example, 2400 ms
                // shows 3s, and 800 ms shows 1s.
                int seconds = (int) Math.ceil(Float.valueOf(millisUntilFinished) / 1000);
                if (getResources().getInteger(R.integer.site_id) == 26) {
                    btn_pass.setText("关闭" + seconds + "s");
                } else {
                    btn_pass.setText("跳过 " + seconds + "s");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void next();

        void gotoWebView();
    }

    /**
     * Fallback timer for slow media: it has no per-tick work, and when it finishes it cancels the
     * show timer and ends the screen.
     */
    public class TimeSkipCountDownTimer extends AppCountDownTimer {

        public TimeSkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Only nulled and not cancelled, because a timer that has reached onFinish is already
            // done.
            timeSkipCountDownTimer = null;
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            jumpMainTab();
        }

        @Override
        public void onTick(long mm) {

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Restarts with the full show_time rather than the time left; for example, a 5000 ms ad
        // stopped with 2 s remaining shows another full 5 s.
        if (mShowTimerStopped) {
            mShowTimerStopped = false;
            myCountDownTimer = new MyCountDownTimer(show_time, 1000);
            myCountDownTimer.start();
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Cancels both timers and stops the strip animation; the lifecycle observer is not removed
        // here.
        if (timeSkipCountDownTimer != null) {
            timeSkipCountDownTimer.cancel();
            timeSkipCountDownTimer = null;
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        if (lightningConstraintLayout != null) {
            lightningConstraintLayout.stopLightning();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Releases the shared player when a video is showing and stops the show timer, marking it
        // for restart. The timeSkip timer keeps running.
        if (videoView.getVisibility() == VISIBLE) {
            PlayMedia3Util.INSTANCE.release();
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
            mShowTimerStopped = true;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Pauses only a video that is actually playing.
        if (videoView.getVisibility() == VISIBLE && mIsPlaying) {
            videoView.pause();
        }
    }

    /**
     * 显示广告
     */
    public void showAd(ModuleItemEntity entity) {
        // Type 500 keeps a self-served ad that parses, is within its start and expiry range, and
        // has a first attachment with a URL. Type 501 stores a GDT config. Any other type goes
        // straight to showRandomAd with an empty list.
        List<QfAdEntity> qfList = new ArrayList<>();
        switch (entity.getType()) {
            case 500:
                QfAdEntity tempEntity = (QfAdEntity) JsonUtils.parseObject(entity.getData(), QfAdEntity.class);
                if (tempEntity != null && DateUtils.isInRange(tempEntity.getStart_at(), tempEntity.getExpire_at())) {
                    if (tempEntity.getAttach() != null && tempEntity.getAttach().size() > 0 && tempEntity.getAttach().get(0) != null) {
                        // 不为空才进行选择
                        if (!TextUtils.isEmpty(tempEntity.getAttach().get(0).getUrl())) {
                            qfList.add(tempEntity);
                        }
                    }
                }
                break;
            case 501:
                gtdAdEntity = (GdtAdEntity) JsonUtils.parseObject(entity.getData(), GdtAdEntity.class);
                break;
            case 510:
                SmartCloudAdEntity data = (SmartCloudAdEntity) JsonUtils.parseObject(entity.getData(), SmartCloudAdEntity.class);
                if (data != null && data.getPosition_type() != 0) {
                    // Type 510 loads a cloud ad asynchronously and returns early. Each observer
                    // outcome calls showRandomAd, so the choice is made only after the load ends.
                    CloudAdUtils.INSTANCE.loadAd(data.getPosition_type(), 1, new CloudAdUtils.CloudDataObserver() {
                        @Override
                        public void update(@Nullable AdContentEntity adContentEntity) {
                            // An img_show_type of 0 ignores the cloud content, and the later
                            // fallbacks apply.
                            if (adContentEntity != null && adContentEntity.getImg_show_type() != 0) {
                                cloudAdEntity = CloudAdUtils.INSTANCE.toQfAdEntity(data, adContentEntity);
                                if (cloudAdEntity != null) {
                                    cloudAdEntity.setAdContentType(1);
                                }
                            }
                            showRandomAd(qfList);
                        }

                        @Override
                        public void loadEmpty() {
                            // An empty cloud result also drops the GDT config, so the screen ends
                            // through next; a failed load keeps GDT available.
                            gtdAdEntity = null;
                            showRandomAd(qfList);
                        }

                        @Override
                        public void loadFail() {
                            showRandomAd(qfList);
                        }
                    });
                    return;
                }
                break;
        }
        showRandomAd(qfList);
    }

    private void showRandomAd(List<QfAdEntity> qfList) {
        // showAd adds at most one entry, so nextInt(1) returns 0; with more entries the pick would
        // be uniform.
        Random r = new Random();
        if (qfList.size() > 0) {
            qfAdEntity = qfList.get(r.nextInt(qfList.size()));
        }
        // Priority: the self-served ad, then a cloud ad with a non-zero id, then GDT when it is
        // enabled in resources, and otherwise next right away.
        if (qfAdEntity != null) {
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(INVISIBLE);
            setQfAd(qfAdEntity);
        } else if (cloudAdEntity != null && cloudAdEntity.getAd_id() != 0) {
            fl_layout.setVisibility(INVISIBLE);
            sdvCloudAd.setVisibility(VISIBLE);
            setQfAd(cloudAdEntity);
        } else if (gtdAdEntity != null && ResourceConfigUtils.getBoolean(R.bool.open_gdt)) {
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(INVISIBLE);
            displayBottomLogo(gtdAdEntity.getFull_screen() == 1, null);
            // The timeout is in seconds; for example, 5 becomes 5000 ms, and 0 falls back to 3000.
            int gtdTime = gtdAdEntity.getTimeout() != 0 ? gtdAdEntity.getTimeout() * 1000 : 3000;
            tvAdTag.setVisibility(GONE);
            // The container is emptied and the skip button hidden before both are handed to the
            // GDT splash call.
            fl_layout.removeAllViews();
            btn_pass.setVisibility(INVISIBLE);
            GDTUtils.showSplashAd(ActivityStackUtils.getTopActivity(), fl_layout, btn_pass, gtdAdEntity.getAndroid_media_id(), gtdAdEntity.getAndroid_ad_id(), new GDTSplashADListener() {
                @Override
                public void onADDismissed() {
                    // A dismissed ad and an unavailable ad both end the screen through next.
                    next();
                }

                @Override
                public void onNoAD() {
                    next();
                }

                @Override
                public void onADPresent() {
                }

                @Override
                public void onADTick(long millisUntilFinished) {
                    // Rounds to the nearest second but never below 1. For example, 2600 ms shows
                    // 3s, and 400 ms shows 1s instead of 0s.
                    int seconds = Math.max(1, Math.round(millisUntilFinished / 1000f));
                    if (getResources().getInteger(R.integer.site_id) == 26) {
                        btn_pass.setText(String.format("关闭 %ds", seconds));
                    } else {
                        btn_pass.setText(String.format("跳过 %ds", seconds));
                    }
                }

                @Override
                public void onClick() {
                    // GDT clicks are reported under the Android ad id, since that ad has no server
                    // id.
                    AdStatUtils.reportClick(mContext, gtdAdEntity.getAd_type(), "1", gtdAdEntity.getAndroid_ad_id());
                    AdStatUtils.reportClickData(gtdAdEntity.getAndroid_ad_id(), "1", "");
                }

                @Override
                public void onClose() {
                }
            }, gtdTime);
        } else {
            next();
        }
    }
}
