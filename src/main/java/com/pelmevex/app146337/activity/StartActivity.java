/*
 * Runs the app's launch screen, from first consent through ad display to the hand-off into the
 * main screen. init either finishes a duplicate launch, switches to basic-function mode, shows the
 * privacy dialogs, or calls startupInit. startupInit joins the start-ad and init-start requests
 * and, after an optional skin download, reaches routeAfterLoad, which opens the guide, opens main,
 * or picks an ad in parseStartData and showStartAds. Every countdown, skip tap and ad callback
 * ends in openMainActivity. Those paths coordinate through the shared fields currentAd, cloudAd,
 * gdtAd, skipTimer, jumpTimer and canJump.
 */
package com.pelmevex.app146337.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.MainTabActivity;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app146337.activity.basefunction.BaseFunctionSettingActivity;
import com.pelmevex.app146337.entity.GdtAdEntity;
import com.pelmevex.app146337.entity.QfAdEntity;
import com.pelmevex.app146337.entity.StartMultiEntity;
import com.pelmevex.app146337.util.AgreementUtils;
import com.pelmevex.app146337.util.ChannelUtils;
import com.pelmevex.app146337.util.LoadingUtils;
import com.pelmevex.app146337.weboffonline.WebOfflineLoader;
import com.pelmevex.app146337.weboffonline.WebOfflineManager;
import com.pelmevex.app146337.wedgit.AppCountDownTimer;
import com.pelmevex.app146337.wedgit.LightningConstraintLayout;
import com.pelmevex.app146337.wedgit.dialog.PrivacyDialog;
import com.pelmevex.app146337.wedgit.dialog.PrivacyPolicyDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qianfanyun.base.apiservice.HomeService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.powerfulsearch.PowerfulSearchUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.Dispatch;
import com.qianfanyun.base.entity.InitStartEntity;
import com.qianfanyun.base.entity.cloudad.AdContentEntity;
import com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.gdt.GDTSplashADListener;
import com.qianfanyun.base.retrofit.rx.RxResultHandler;
import com.qianfanyun.base.retrofit.rx.RxSchedulers;
import com.qianfanyun.base.retrofit.rx.RxSubscriber;
import com.qianfanyun.base.util.AdStatUtils;
import com.qianfanyun.base.util.CloudAdUtils;
import com.qianfanyun.base.util.FileUtils;
import com.qianfanyun.base.util.FontScaleUtils;
import com.qianfanyun.base.util.GDTUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingObserver;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.expression.ExpressionDataManager;
import com.qianfanyun.base.wedgit.playvideo.ExoRenderView;
import com.qianfanyun.base.wedgit.playvideo.PlayMedia3Util;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;
import com.qianfanyun.skinlibrary.resource.SkinApkManager;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.ColorUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResourceConfigUtils;
import com.wangjing.utilslibrary.RootUtils;
import com.wangjing.utilslibrary.StringUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import network.ApiClient;

import appconfig.AppConstants;
import appconfig.AppState;

import callback.DownloadCallback;
import callback.HttpCallback;

import dateutil.DateUtils;

import io.reactivex.Flowable;

import json.JsonUtils;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.Request;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import prefs.PreferenceManager;

/**
 * Implementing CancelAdapt excludes this screen from the AutoSize screen-adaptation library, which
 * agrees with setUseAutoSize(false) in setAppTheme.
 */
public class StartActivity extends BaseActivity implements CancelAdapt {

    public Button passButton;

    public PrivacyDialog privacyDialog;
    public CheckBox voiceCheckBox;
    public ImageView startImageView;
    public TextView adTagView;
    public ImageView logoImageView;
    /**
     * Set to true in onStop and never cleared. After it is set, each onResume reruns startupInit
     * once the privacy policy is agreed and the privacy dialog is not flagged as showing.
     */
    public boolean stopped = false;

    /**
     * Only the smart-ad callback in parseStartData fills this, with content type 1. showStartAds
     * uses it as its second choice when no platform ad was picked.
     */
    public QfAdEntity cloudAd; //云平台广告

    /**
     * parseStartData sets this from a type 501 entry, and a later 501 entry overwrites an earlier
     * one. The smart-ad loadEmpty callback sets it back to null, so showStartAds does not fall
     * back to the GDT splash.
     */
    public GdtAdEntity gdtAd; //广点通

    public PrivacyPolicyDialog adDialog;
    public static final int REQUEST_CODE = 12;
    /**
     * init sets this to true right after showing the agreement, and lateInitAndStart clears it.
     * While it is true, onResume shows the dialog again if it is hidden and does not rerun
     * startupInit.
     */
    public boolean privacyDialogShowing = false;

    /**
     * Length in milliseconds of the skip countdown that startCountdown starts. It is 1000 when no
     * ad is shown, and otherwise the ad's time, or 3000 when that time is 0.
     */
    public int skipTime = 1000;
    /**
     * Two-step gate between onJumpClicked and the lifecycle. onPause clears it and onResume sets
     * it. If the GDT splash ends while the screen is paused, onJumpClicked only sets the flag, and
     * the next onResume sees it and opens main then.
     */
    public boolean canJump = false;

    /**
     * Read from the intent extra "account_removed". When it is true, an ad tap opens main instead
     * of the ad's target, and the new-task launch of main forwards the flag.
     */
    public boolean accountRemoved;

    /**
     * Ends the ad or logo display. Its onFinish reaches openMainActivity through the handler
     * message 1.
     */
    public SkipCountdownTimer skipTimer;//跳过计时器

    /**
     * Fallback that opens main if ad media is not ready within time_skip milliseconds. A loaded or
     * failed image, or a video that starts playing, cancels it.
     */
    public JumpCountdownTimer jumpTimer;//超时跳转计时器

    public ExoRenderView videoView;

    /**
     * From the intent extra "again_open_ad". When it is true and MainTabActivity is already in the
     * stack, openMainActivity starts nothing and only finishes this screen.
     */
    public boolean againOpenAd = false;

    /**
     * Kept in step by the video render listener. onPause, onStart and showAd read it to decide
     * whether to pause, resume or bind playback.
     */
    public boolean videoPlaying = false;

    public static final String TAG = "StartActivity";
    public RelativeLayout logoLayout;
    public FrameLayout adLayout;
    public ImageView cloudAdImageView;
    public TextView watchAdTextView;
    public LightningConstraintLayout watchAdLayout;
    /**
     * The ad that bindAdClick reports and follows. showStartAds chooses it, and it keeps its
     * earlier value when the new list is empty.
     */
    public QfAdEntity currentAd;

    /**
     * From the extra UPDATE_CONFIG. It makes routeAfterLoad skip ads, and makes openMainActivity
     * restart main with FLAG_ACTIVITY_CLEAR_TOP and a "restart" extra.
     */
    public boolean updateConfigFlag = false;
    public static final String UPDATE_CONFIG = "update_config";

    public Intent intent;

    /**
     * Created with the no-argument Handler constructor while the activity is being built on the
     * main thread, so its messages run on the main looper. SkipCountdownTimer.onFinish sends
     * message 1 through it.
     */
    @SuppressLint("HandlerLeak")
    public ActivityHandler handler = new SkipHandler(this);

    /**
     * Turns off the base class's transparent bar, AutoSize and loading view. It then requests
     * low-profile fullscreen with the navigation bar hidden and the layout stable under it.
     */
    @Override
    public void setAppTheme() {
        setTransparencyBar(false);
        setUseAutoSize(false);
        setIsShowLoadingView(false);
        View decorView = getWindow().getDecorView();
        int ui = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(ui);
    }

    /**
     * Keeps the activity in a WeakReference. handleMessage only defers to Handler, so subclasses
     * do their work in dispatchMessage.
     */
    public class ActivityHandler extends Handler {

        public WeakReference<Activity> activityRef;

        public ActivityHandler(Activity activity) {
            this.activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    private class SkipHandler extends ActivityHandler {
        public SkipHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    if (null != skipTimer) {
                        skipTimer.cancel();
                        skipTimer = null;
                    }
                    openMainActivity();
                    break;
            }
        }
    }

    /**
     * 监听配置的变化
     */
    private void observeBaseSetting() {
        // Registers a new observer on each call. On every delivery it applies the current
        // powerful-search setting, whatever the value of the success flag.
        BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
            @Override
            public void onBaseSettingReceived(boolean baseSettingLoadSucceeded) {
                PowerfulSearchUtils.INSTANCE.setPowerfulSearch(BaseSettingUtils.getInstance().getPowerfulSearchSetting());
            }
        });
    }

    /**
     * Called from init when consent already exists, from lateInitAndStart after consent, and from
     * onResume after the activity was stopped.
     */
    private void startupInit() {
        initUmengNotificaiton();
        loadStartData();
    }

    private void loadStartData() {
        // Local setup for cloud ads, share words, offline web packages and expressions starts
        // before the network pair below, and it does not wait for that pair.
        CloudAdUtils.INSTANCE.init();
        loadShareWords();
        WebOfflineLoader.INSTANCE.loadOfflinePackages(mContext);
        WebOfflineManager.INSTANCE.init(mContext);
        ExpressionDataManager.getInstance().init();
        // Errors become an empty list, so the zip below still gets a value and the start sequence
        // goes on without ads.
        Flowable<List<ModuleItemEntity>> startAdFlowable = ApiClient.getInstance().createRxService(HomeService.class).getStartAd().compose(RxSchedulers.applySchedulers()).compose(RxResultHandler.handleResult()).onErrorReturn(new Function<Throwable, List<ModuleItemEntity>>() {
            @Override
            public List<ModuleItemEntity> apply(Throwable throwable) throws Exception {
                return new ArrayList<>();
            }
        });
        // Errors become a NullInitStartEntity, so the zip still has its second value when this
        // request fails.
        Flowable<InitStartEntity> initStartFlowable = ApiClient.getInstance().createRxService(HomeService.class).getInitStart().compose(RxSchedulers.applySchedulers()).compose(RxResultHandler.handleResult()).onErrorReturn(new Function<Throwable, InitStartEntity>() {
            @Override
            public InitStartEntity apply(Throwable throwable) throws Exception {
                return new InitStartEntity.NullInitStartEntity();
            }
        });
        // zip emits once both requests have emitted, pairing the ad list with the init data into a
        // single StartMultiEntity.
        Flowable<StartMultiEntity> multiFlowable = Flowable.zip(startAdFlowable, initStartFlowable, new BiFunction<List<ModuleItemEntity>, InitStartEntity, StartMultiEntity>() {
            @Override
            public StartMultiEntity apply(List<ModuleItemEntity> moduleItemEntityList, InitStartEntity initStartApiEntity) throws Exception {
                return new StartMultiEntity(moduleItemEntityList, initStartApiEntity);
            }
        });
        // Records the config fetch as done now, before the requests below complete.
        MyApplication.mIsConfigFirstConfig = false;
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis();
        // The combined result is subscribed with a three-second timeout.
        multiFlowable.timeout(3L, TimeUnit.SECONDS).subscribe(new RxSubscriber<StartMultiEntity>() {
            @Override
            public void onSuccess(StartMultiEntity startMultiEntity) {
                LogUtil.log("multiFlowable-->onSuccess");
                cacheStartAds(startMultiEntity.getAdListEntity());
                String startDataString = JSON.toJSONString(startMultiEntity.getAdListEntity());
                // A dispatch time of "0" deletes any downloaded skin APK and reloads resources,
                // then continues. A newer skin is downloaded first, and the return stops routing
                // here because the download callbacks route instead.
                Dispatch dispatch = startMultiEntity.getInitStartEntity().getDispatch();
                if (null != dispatch) {
                    if ("0".equals(dispatch.getTime())) {
                        SkinApkManager.deleteApk(mContext);
                        ResourcesHelper.loadResource(mContext);
                    } else {
                        if (isSkinUpdateNeeded(dispatch)) {
                            startSkinDownload(dispatch, startDataString);
                            return;
                        }
                    }
                }
                routeAfterLoad(startDataString);
            }

            @Override
            public void onFail(Throwable t, int type) {
                LogUtil.log("multiFlowable-->onFail:" + t.getCause());
                // A failure or a non-success result skips ads and goes straight to main.
                jumpToMain();
            }

            @Override
            public void onOtherRet(BaseEntity baseEntity, int type) {
                jumpToMain();
            }

            @Override
            public void onAfter() {
            }
        });
        // Deletes cached videos older than two days on a background thread while the requests run.
        clearOldVideos(2.0f);

        //监听是否使用强力搜索
        observeBaseSetting();
    }

    /**
     * Saves the raw list under "start_ad" only if it holds at least one usable entry: a type 500
     * ad inside its date range whose first attachment has a URL, or a type 501 entry with both
     * Android ids. When saved, the whole list is stored, invalid entries included. Any other input
     * stores "". For example, a list with one expired 500 entry and one 510 entry stores "",
     * because 510 entries are not counted.
     */
    public final void cacheStartAds(@Nullable List<ModuleItemEntity> moduleItemEntityList) {
        if (null != moduleItemEntityList && moduleItemEntityList.size() > 0) {
            boolean cloudAd = false, gdtAd = false;
            for (ModuleItemEntity moduleItemEntityItem : moduleItemEntityList) {
                switch (moduleItemEntityItem.getType()) {
                    case 500:
                        QfAdEntity qfAdEntityItem = (QfAdEntity) JsonUtils.parseObject(moduleItemEntityItem.getData(), QfAdEntity.class);
                        if (null != qfAdEntityItem && DateUtils.isInRange(qfAdEntityItem.getStart_at(), qfAdEntityItem.getExpire_at())
                                && null != qfAdEntityItem.getAttach() && qfAdEntityItem.getAttach().size() > 0
                                && null != qfAdEntityItem.getAttach().get(0)
                                && !TextUtils.isEmpty(qfAdEntityItem.getAttach().get(0).getUrl())) {
                            cloudAd = true;
                        }
                        break;
                    case 501:
                        GdtAdEntity gdtAdEntityItem = (GdtAdEntity) JsonUtils.parseObject(moduleItemEntityItem.getData(), GdtAdEntity.class);
                        if (null != gdtAdEntityItem && !TextUtils.isEmpty(gdtAdEntityItem.getAndroid_ad_id()) && !TextUtils.isEmpty(gdtAdEntityItem.getAndroid_media_id())) {
                            gdtAd = true;
                        }
                        break;
                }
            }
            if (!cloudAd && !gdtAd) {
                PreferenceManager.getInstance().putString("start_ad", "");
            } else {
                String cloudAdListB = JSON.toJSONString(moduleItemEntityList);
                PreferenceManager.getInstance().putString("start_ad", cloudAdListB);
            }
        } else {
            PreferenceManager.getInstance().putString("start_ad", "");
        }
    }

    /**
     * Age in days is (now − lastModified) / 86,400,000 ms. A .mp4 changed 60 hours ago gives 2.5 >
     * 2.0 and is deleted, while one changed 36 hours ago gives 1.5 and is kept.
     */
    public final void clearOldVideos(final float days) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(AppConstants.VIDEO_CACHE_PATH);
                if (dir.exists()) {
                    long nowTimes = System.currentTimeMillis();
                    for (File childFile : dir.listFiles()) {
                        if (childFile.getName().contains(".mp4")) {
                            float lastModifiedTime = (nowTimes - childFile.lastModified()) * 1.0f / (60 * 60 * 1000 * 24f);
                            if (lastModifiedTime > days) {
                                childFile.delete();
                            }
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * The watch button is shown only for click area 1. Full-screen ads hide the logo and pin the
     * button 150dp above the parent bottom. Other ads show the logo only when the bottom-logo
     * setting is non-empty and place the button 55dp above it. The params are edited in place, so
     * each branch removes the rule the other branch adds.
     */
    public final void layoutAdView(boolean fullScreen, QfAdEntity adContentEntity) {
        // 云平台 全屏广告 点击区域是否是整个
        if ((adContentEntity != null) && (adContentEntity.getStart_ad_click_area() == 1)) {
            watchAdLayout.setVisibility(View.VISIBLE);
        } else {
            watchAdLayout.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) watchAdLayout.getLayoutParams();
        if (fullScreen) {
            logoLayout.setVisibility(View.GONE);
            // 是否全屏广告
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 150);
            layoutParams.removeRule(RelativeLayout.ABOVE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            // 是否隐藏 平台logo
            if (!StringUtils.isEmpty(ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom())) {
                logoLayout.setVisibility(View.VISIBLE);
            } else {
                logoLayout.setVisibility(View.GONE);
            }
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 55);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        watchAdLayout.setLayoutParams(layoutParams);
    }

    /**
     * Runs the application's deferred init after consent. It clears privacyDialogShowing so
     * onResume neither shows the dialog again nor skips startup.
     */
    public final void lateInitAndStart() {
        ((MyApplication) getApplication()).lateInit();
        privacyDialogShowing = false;
        startupInit();
    }

    public final void closeSplash() {
        finish();
    }

    public final void jumpToMain() {
        openMainActivity();
    }

    /**
     * Shows a loading indicator while the skin APK downloads to SkinApkManager's path. Both
     * outcomes dismiss it and continue with routeAfterLoad, so a failed download only drops the
     * skin.
     */
    public final void startSkinDownload(Dispatch dispatch, final String startDataString) {
        String apkUrl = dispatch.getUrl();
        LoadingUtils.showLoading(6);
        FileUtils.downloadFile(mContext, false, apkUrl, 0, SkinApkManager.getApkPath(mContext), new DownloadCallback<String>() {
            @Override
            public void onError(Request call, Exception e, int id) {
                LoadingUtils.dismissLoading();
                // A failed download deletes the APK file before routing continues.
                SkinApkManager.deleteApk(mContext);
                routeAfterLoad(startDataString);
            }

            @Override
            public void onResponse(String response) {
                LoadingUtils.dismissLoading();
                try {
                    // Saves the dispatch time as skin_time, so isSkinUpdateNeeded will not fetch
                    // this version again. A parse or load error is caught and routing still goes
                    // on.
                    PreferenceManager.getInstance().putLong("skin_time",
                            Long.parseLong(dispatch.getTime()));
                    ResourcesHelper.loadResource(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                routeAfterLoad(startDataString);
            }
        });
    }

    /**
     * Asynchronous request. Only a non-empty list replaces the share words in AppState, and
     * failures and other results are ignored.
     */
    public final void loadShareWords() {
        ApiClient.getInstance().createService(HomeService.class).getShareWords().enqueue(new HttpCallback<BaseEntity<List<String>>>() {
            @Override
            public void onSuc(BaseEntity<List<String>> data) {
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    AppState.setShareWords(data.getData());
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<List<String>>> call, Throwable t, int type) {
            }

            @Override
            public void onOtherRet(BaseEntity<List<String>> data, int type) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * The sticky immersive flag hides the status and navigation bars again after a swipe briefly
     * shows them.
     */
    public void setFullscreenUi() {
        getWindow().getDecorView().setSystemUiVisibility(//隐藏导航栏和状态栏
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Applies the configured font size only when the user has not set a font size. Flags 0–3 map
     * to steps of 8% (1.0, 1.08, 1.16, 1.24), and any other value gives 1.0.
     */
    public final void applyFontScale() {
        if (!PreferenceManager.getInstance().getBoolean("isUserEditFont", false)) {
            switch (ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getFont_size_flag()) {
                case 0:
                    FontScaleUtils.setFontScale(1.0f);
                    break;
                case 1:
                    FontScaleUtils.setFontScale(1.08f);
                    break;
                case 2:
                    FontScaleUtils.setFontScale(1.16f);
                    break;
                case 3:
                    FontScaleUtils.setFontScale(1.24f);
                    break;
                default:
                    FontScaleUtils.setFontScale(1.0f);
                    break;
            }
        }
    }

    /**
     * 解析启动页数据
     *
     * @param startData
     */
    public final void parseStartData(String startData) {
        List<ModuleItemEntity> startDataList = null;
        if (!TextUtils.isEmpty(startData)) {
            startDataList = JSON.parseArray(startData, ModuleItemEntity.class);
        }
        final List<QfAdEntity> adList = new ArrayList<>();
        if (startDataList != null && !startDataList.isEmpty()) {
            boolean hasSmartAd = false;
            for (ModuleItemEntity entity : startDataList) {
                switch (entity.getType()) {
                    case 501:
                        gdtAd = (GdtAdEntity) JsonUtils.parseObject(entity.getData(), GdtAdEntity.class);
                        break;
                    case 500:
                        QfAdEntity qfAdEntity = (QfAdEntity) JsonUtils.parseObject(entity.getData(), QfAdEntity.class);
                        if (null != qfAdEntity && DateUtils.isInRange(qfAdEntity.getStart_at(), qfAdEntity.getExpire_at())
                                && null != qfAdEntity.getAttach() && qfAdEntity.getAttach().size() > 0
                                && null != qfAdEntity.getAttach().get(0)
                                && !TextUtils.isEmpty(qfAdEntity.getAttach().get(0).getUrl())) {
                            adList.add(qfAdEntity);
                        }
                        break;
                    case 510:
                        final SmartCloudAdEntity smartAd = ((SmartCloudAdEntity) JsonUtils.parseObject(entity.getData(), SmartCloudAdEntity.class));
                        if (smartAd != null && smartAd.getPosition_type() != 0) {
                            CloudAdUtils.INSTANCE.loadAd(smartAd.getPosition_type(), 1, new CloudAdUtils.CloudDataObserver() {
                                @Override
                                public void update(@Nullable AdContentEntity adContentEntity) {
                                    // A result with img_show_type 0 is ignored. A kept result is
                                    // marked content type 1, so showAd uses its tag text and the
                                    // cloud image view.
                                    if (adContentEntity != null && adContentEntity.getImg_show_type() != 0) {
                                        cloudAd = CloudAdUtils.INSTANCE.toQfAdEntity(smartAd, adContentEntity);
                                        if (cloudAd != null) {
                                            cloudAd.setAdContentType(1);
                                        }
                                    }
                                    showStartAds(adList);
                                }

                                @Override
                                public void loadFail() {
                                    showStartAds(adList);
                                }

                                @Override
                                public void loadEmpty() {
                                    // Unlike loadFail, an empty result also clears gdtAd, so the
                                    // fallback goes past the GDT splash to the logo countdown.
                                    gdtAd = null;
                                    showStartAds(adList);
                                }
                            });
                            hasSmartAd = true;
                        }
                        break;
                }
            }
            // 存在智能广告时不在这里展示
            if (hasSmartAd) {
                return;
            }
        } else {
            logoLayout.setVisibility(View.VISIBLE);
        }
        showStartAds(adList);
    }

    /**
     * Picks in priority order: a random valid platform ad, then the smart cloud ad with a non-zero
     * id, then the GDT splash when the open_gdt resource is true, and finally a logo-only 1-second
     * countdown. With 3 ads, nextInt(3) returns 0, 1 or 2 with equal chance.
     */
    public final void showStartAds(List<QfAdEntity> adList) {
        Random random = new Random();
        if (adList.size() > 0) {
            currentAd = adList.get(random.nextInt(adList.size()));
        }
        if (currentAd != null) {
            adLayout.setVisibility(View.VISIBLE);
            cloudAdImageView.setVisibility(View.INVISIBLE);
            showAd(currentAd);
        } else if (cloudAd != null && cloudAd.getAd_id() != 0) {
            adLayout.setVisibility(View.INVISIBLE);
            cloudAdImageView.setVisibility(View.VISIBLE);
            currentAd = cloudAd;
            showAd(cloudAd);
        } else if (gdtAd != null && ResourceConfigUtils.getBoolean(R.bool.open_gdt)) {
            adLayout.setVisibility(View.VISIBLE);
            cloudAdImageView.setVisibility(View.INVISIBLE);
            layoutAdView(gdtAd.getFull_screen() == 1, null);
            // GDT timeout is in seconds. For example, 5 gives 5000 ms, and 0 falls back to 3000
            // ms.
            int adShowTime = gdtAd.getTimeout() != 0 ? gdtAd.getTimeout() * 1000 : 3000;
            adTagView.setVisibility(View.GONE);
            // Clears the container and passes the pass button to the SDK hidden. The SDK draws
            // into adLayout and the onADTick callback below sets the button's text.
            adLayout.removeAllViews();
            passButton.setVisibility(View.INVISIBLE);
            GDTUtils.showSplashAd(StartActivity.this, adLayout, passButton, gdtAd.getAndroid_media_id(),
                    gdtAd.getAndroid_ad_id(), new GDTSplashADListener() {
                        @Override
                        public void onADDismissed() {
                            // Both the dismiss and no-ad callbacks go through onJumpClicked, so an
                            // end that arrives while the screen is paused waits for onResume.
                            onJumpClicked();
                        }

                        @Override
                        public void onNoAD() {
                            onJumpClicked();
                        }

                        @Override
                        public void onADPresent() {
                        }

                        @Override
                        public void onADTick(long millisUntilFinished) {
                            // Rounds the remaining milliseconds to whole seconds with a minimum of
                            // 1. For example, 2400 gives 2, and 300 gives 0, which is raised to 1.
                            int time = Math.round(millisUntilFinished / 1000f);
                            if (time < 1) {
                                time = 1;
                            }
                            // Site id 26 uses the wording "关闭" (close) instead of "跳过" (skip). The
                            // same rule is used in SkipCountdownTimer.
                            if (getResources().getInteger(R.integer.site_id) == 26) {
                                passButton.setText(String.format("关闭 %ds", time));
                            } else {
                                passButton.setText(String.format("跳过 %ds", time));
                            }
                        }

                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onClick() {
                            // 点击上报
                            AdStatUtils.reportClick(mContext, gdtAd.getAd_type(), "1",
                                    gdtAd.getAndroid_ad_id());
                            AdStatUtils.reportClickData(gdtAd.getAndroid_ad_id(), "1", "");
                        }
                    }, adShowTime);
        } else {
            logoLayout.setVisibility(View.VISIBLE);
            adTagView.setVisibility(View.GONE);
            skipTime = 1000;
            startImageView.setVisibility(View.INVISIBLE);
            passButton.setVisibility(View.GONE);
            startCountdown();
        }
    }

    /**
     * The guide is shown once, only when the config has guide images. The flag is written before
     * the guide starts. A config-update launch goes straight to main, and every other launch goes
     * on to the ads.
     */
    public final void routeAfterLoad(String startDataString) {
        if (shouldShowGuide()) {
            PreferenceManager.getInstance().putBoolean("has_show_guide", true);
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        } else if (updateConfigFlag) {
            openMainActivity();
        } else {
            parseStartData(startDataString);
        }
    }

    /**
     * A tap on the pass button, with fast taps ignored, stops the skip timer and opens main. Any
     * running skip timer is replaced by a new one of skipTime ms that ticks every second.
     */
    public final void startCountdown() {
        passButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) return;
                if (null != skipTimer) {
                    skipTimer.cancel();
                    skipTimer = null;
                }
                openMainActivity();
            }
        });

        if (null != skipTimer) {
            skipTimer.cancel();
            skipTimer = null;
        }
        //显示跳过或关闭
        skipTimer = new SkipCountdownTimer(skipTime, 1000);
        skipTimer.start();
    }

    /**
     * Shows the remaining seconds on the pass button. When it finishes, it sends message 1 instead
     * of opening main directly, and SkipHandler then cancels the timer and opens main.
     */
    public class SkipCountdownTimer extends AppCountDownTimer {
        public SkipCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Rounds up, so 2500 ms shows 3s, 1000 ms shows 1s, and 1 ms still shows 1s.
                int time = (int) Math.ceil(Float.valueOf(millisUntilFinished) / 1000);
                if (getResources().getInteger(R.integer.site_id) == 26) {
                    passButton.setText("关闭" + time + "s");
                } else {
                    passButton.setText("跳过 " + time + "s");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            if (getResources().getInteger(R.integer.site_id) == 26) {
                passButton.setText("关闭");
            } else {
                passButton.setText("跳过");
            }
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Has no tick behaviour. When it finishes it opens main, which ends the wait for ad media that
     * did not become ready in time.
     */
    public class JumpCountdownTimer extends AppCountDownTimer {

        public JumpCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            openMainActivity();
        }
    }

    /**
     * Both timers are cancelled so neither can open main after the tap. The click is reported
     * twice, through reportClick and reportClickData. The screen then opens the ad target and
     * finishes, or opens main when the account was removed.
     */
    public final void bindAdClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The concatenation turns the direct value into a string before the emptiness
                // check.
                if (!StringUtils.isEmpty(currentAd.getDirect() + "")) {
                    if (null != skipTimer) {
                        skipTimer.cancel();
                        skipTimer = null;
                    }
                    if (jumpTimer != null) {
                        jumpTimer.cancel();
                        jumpTimer = null;
                    }

                    AdStatUtils.reportClick(mContext, currentAd.getAd_type(), "1",
                            String.valueOf(currentAd.getAd_id()));
                    AdStatUtils.reportClickData(currentAd.getAd_id(), "1", currentAd.getName());

                    if (!accountRemoved) {
                        AgreementUtils.jumpToDirect(StartActivity.this, currentAd.getDirect(), null);
                        finish();
                    } else {
                        openMainActivity();
                    }
                }
            }
        });
    }


    public final void showAd(QfAdEntity qfAdEntity) {
        new StringBuilder().append("qfAdEntity: getTime_skip").append(qfAdEntity.getTime_skip());
        new StringBuilder().append("qfAdEntity:getShow_pass_type ").append(qfAdEntity.getShow_pass_type());
        new StringBuilder().append("qfAdEntity:getTime ").append(qfAdEntity.getTime());
        layoutAdView((qfAdEntity.getFull_screen() == 1), qfAdEntity);
        // show_ad 1 shows the ad tag. Smart cloud ads (content type 1) show their own tag text,
        // and other ads show "广告".
        if (qfAdEntity.getShow_ad() == 1) {
            adTagView.setVisibility(View.VISIBLE);
        } else {
            adTagView.setVisibility(View.GONE);
        }
        if (qfAdEntity.getAdContentType() == 1) {
            adTagView.setText(qfAdEntity.getTag_text());
        } else {
            adTagView.setText("广告");
        }
        // The skip countdown lasts the ad's time in ms, or 3000 when the time is 0. For example, a
        // time of 5000 gives a 5-second skip countdown.
        skipTime = qfAdEntity.getTime() != 0 ? qfAdEntity.getTime() : 3000;
        String buttonTip;
        if (StringUtils.isEmpty(qfAdEntity.getButton_tip())) {
            buttonTip = "点击立刻观看";
        } else {
            buttonTip = qfAdEntity.getButton_tip();
        }
        // Tips longer than 12 characters are cut. For example, a 15-character tip shows its first
        // 12 characters followed by "...".
        if (buttonTip.length() > 12) {
            buttonTip = buttonTip.substring(0, 12) + "...";
        }
        watchAdTextView.setText(buttonTip);
        watchAdLayout.startLightning();
        // time_skip is used as the jumpTimer length, and 0 or less starts no fallback timer.
        int timeSkip = qfAdEntity.getTime_skip(); //视频广告允许跳过时间
        if (qfAdEntity.getShow_pass_type() == 0) {
            passButton.setVisibility(View.VISIBLE);
        } else {
            passButton.setVisibility(View.GONE);
        }
        // Attachment type 2 plays the first attachment as video. The player is bound only if
        // nothing is already playing, and it is tagged with TAG so onDestroy releases only its own
        // playback.
        if (qfAdEntity.getAttach().get(0).getType() == 2) {
            //视频
            startImageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            voiceCheckBox.setVisibility(View.VISIBLE);
            if (videoView != null && !videoPlaying) {
                PlayMedia3Util playMedia3Util = PlayMedia3Util.INSTANCE;
                playMedia3Util.bindRenderView(videoView, ExoRenderView.ScaleType.FIT, true);
                playMedia3Util.setOwner(TAG);
                videoView.setRenderListener(new ExoRenderView.RenderListener() {
                    @Override
                    public void onIsPlayingChanged(boolean playing) {
                        super.onIsPlayingChanged(playing);
                        videoPlaying = playing;
                        // Once playback starts, the media is ready and the fallback jump timer is
                        // no longer needed.
                        if (playing && jumpTimer != null) {
                            jumpTimer.cancel();
                            jumpTimer = null;
                        }
                    }
                });
                playMedia3Util.play(qfAdEntity.getAttach().get(0).getUrl(), true);
                // The checkbox is the opposite of mute. For example, is_mute 1 starts the video
                // muted with the box unchecked, and checking the box turns sound on.
                videoView.setMute(qfAdEntity.getIs_mute() == 1);
                voiceCheckBox.setChecked(qfAdEntity.getIs_mute() == 0);
                if (timeSkip > 0) {
                    if (jumpTimer != null) {
                        jumpTimer.cancel();
                        jumpTimer = null;
                    }
                    jumpTimer = new JumpCountdownTimer(timeSkip, 1000);
                    jumpTimer.start();
                }

                voiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
            // Platform ads (content type 0) load into startImageView at their set size. Cloud ads
            // load into cloudAdImageView, are resized to the screen width, and report clicks to
            // the cloud platform.
            if (qfAdEntity.getAdContentType() == 0) {
                startImageView.setVisibility(View.VISIBLE);
                adLayout.setVisibility(View.VISIBLE);
                cloudAdImageView.setVisibility(View.GONE);
                loadAdImage(qfAdEntity, startImageView, false, timeSkip);
            } else {
                startImageView.setVisibility(View.GONE);
                adLayout.setVisibility(View.GONE);
                cloudAdImageView.setVisibility(View.VISIBLE);
                View clickView = (qfAdEntity.getStart_ad_click_area() == 1) ? watchAdLayout : cloudAdImageView;
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CloudAdUtils.INSTANCE.reportClick(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                    }
                });
                loadAdImage(qfAdEntity, cloudAdImageView, true, timeSkip);
            }
        }

        // Click area 1 makes only the watch button follow the ad, and any other area makes the
        // whole ad container follow it.
        if (qfAdEntity.getStart_ad_click_area() == 1) {
            // 云平台 全屏广告 点击区域是To区域 按钮区域
            bindAdClick(watchAdLayout);
        } else {
            // 云平台 全屏广告 点击区域是全屏
            bindAdClick(adLayout);
        }
        startCountdown();
    }

    /**
     * Hides the video widgets and, when timeSkip > 0, starts the fallback jump timer before
     * loading. The Glide request is skipped once the activity is finishing or destroyed. Error and
     * placeholder are transparent, so a failed load leaves the logo layout visible.
     */
    public final void loadAdImage(QfAdEntity qfAdEntity, ImageView iv, boolean loadImage, int timeSkip) {
        voiceCheckBox.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        if (timeSkip > 0) {
            if (jumpTimer != null) {
                jumpTimer.cancel();
                jumpTimer = null;
            }
            jumpTimer = new JumpCountdownTimer(timeSkip, 1000);
            jumpTimer.start();
        }
        if (!isFinishing() && !isDestroyed()) {
            Glide.with(iv)
                    .load(Uri.parse("" + qfAdEntity.getAttach().get(0).getUrl()))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .error(R.color.transparent)
                    .placeholder(R.color.transparent)
                    .centerCrop()
                    .listener(new AdImageListener(qfAdEntity, iv, loadImage))
                    .into(iv);
        }
    }

    /**
     * Both outcomes cancel the jump timer. Returning false lets Glide put the image or the error
     * drawable into the target as usual.
     */
    public class AdImageListener implements RequestListener<Drawable> {
        public QfAdEntity qfAdEntity;
        public boolean loadImage;
        public ImageView iv;

        public AdImageListener(QfAdEntity qfAdEntity, ImageView iv, boolean loadImage) {
            super();
            this.qfAdEntity = qfAdEntity;
            this.loadImage = loadImage;
            this.iv = iv;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                    Target<Drawable> target, boolean isFirstResource) {
            if (jumpTimer != null) {
                jumpTimer.cancel();
                jumpTimer = null;
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model,
                                       Target<Drawable> target, DataSource dataSource,
                                       boolean isFirstResource) {
            if (jumpTimer != null) {
                jumpTimer.cancel();
                jumpTimer = null;
            }
            // Applies the ad's pass-button visibility again once the image has arrived.
            if (qfAdEntity.getShow_pass_type() == 0) {
                passButton.setVisibility(View.VISIBLE);
            } else {
                passButton.setVisibility(View.GONE);
            }
            if (loadImage) {
                showAdImage(iv, resource);
            }
            return false;
        }
    }

    /**
     * Resizes to full screen width, keeping the image's aspect ratio. For example, a
     * 1080-pixel-wide screen and a 750×1334 image give a height of 1080 × 1.7787 ≈ 1920.
     */
    public final void showAdImage(ImageView iv, Drawable resource) {
        if (null != resource) {
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = (int) (AppConstants.SCREEN_WIDTH_PIXELS * (resource.getIntrinsicHeight() / (float) resource.getIntrinsicWidth()));
            iv.setLayoutParams(lp);
        }
    }

    /**
     * Back is ignored, so the splash can only be left through a timer, a skip or an ad tap.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismiss listeners are removed before dismissing, so the privacy listener does not start
        // the app or open the second dialog while the screen is being destroyed.
        if (null != privacyDialog) {
            privacyDialog.setOnDismissListener(null);
            privacyDialog.dismiss();
        }

        if (null != adDialog) {
            adDialog.setOnDismissListener(null);
            adDialog.dismiss();
        }

        if (null != skipTimer) {
            skipTimer.cancel();
            skipTimer = null;
        }

        if (watchAdLayout != null) {
            watchAdLayout.stopLightning();
        }
        // Releases the shared player only while this screen still owns it, so playback that
        // another screen took over is not stopped.
        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            PlayMedia3Util playMedia3Util = PlayMedia3Util.INSTANCE;
            if (playMedia3Util.getOwner().equals(TAG)) {
                playMedia3Util.release();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // In basic-function mode the new intent is dropped for that screen. Otherwise the
            // intent is stored, so openMainActivity reads any new deep link from getIntent. Any
            // exception here closes the splash.
            if (AppState.useBaseFunctionMode) {
                startActivity(new Intent(mContext, BaseFunctionActivity.class));
                finish();
            } else {
                setIntent(intent);
                if (intent != null) {
                    accountRemoved = intent.getBooleanExtra("account_removed", false);
                } else {
                    if (null != skipTimer) {
                        skipTimer.cancel();
                        skipTimer = null;
                    }
                    skipTimer = new SkipCountdownTimer(skipTime, 1000);
                    skipTimer.start();
                }
            }
        } catch (Exception e) {
            closeSplash();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.logTag("onPause", "removeQfAdapterWithDivider runnable");
        // Clears the jump gate so an ad end that arrives while paused is deferred to onResume.
        canJump = false;
        if (videoView.getVisibility() == View.VISIBLE) {
            if (videoPlaying) {
                videoView.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the agreement again if it should still be open but is hidden, for example after
        // returning from another screen.
        if (privacyDialogShowing && (null != privacyDialog) && !privacyDialog.isShowing()) {
            privacyDialog.showAgreement();
        }
        if (stopped && !privacyDialogShowing && BaseSettingUtils.agreePrivacyPolicy) {
            startupInit();
        }
        // A jump requested while paused is carried out now. Setting the flag afterwards makes
        // later end callbacks open main at once.
        if (canJump) {
            onJumpClicked();
        }
        canJump = true;
    }

    /**
     * Needs a non-empty remote time greater than the saved skin_time and a non-empty URL. For
     * example, remote 170 against local 0 needs an update when the URL is set, and remote 170
     * against local 170 does not.
     */
    public final boolean isSkinUpdateNeeded(Dispatch dispatch) {
        String skinTime = dispatch.getTime();
        if (!TextUtils.isEmpty(skinTime)) {
            long resSkinTime = Long.parseLong(skinTime);
            long currentSkinTime = PreferenceManager.getInstance().getLong("skin_time", 0L);
            LogUtil.log("remoteSkinTime--->" + resSkinTime + "  localSkinTime--->" + currentSkinTime);
            if (resSkinTime > currentSkinTime) {
                String skinUrl = dispatch.getUrl();
                LogUtil.log("apkUrl--->" + skinUrl);
                return !TextUtils.isEmpty(skinUrl);
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes a visible video that is not already playing when the screen comes back to the
        // front.
        if (videoView.getVisibility() == View.VISIBLE) {
            if (!videoPlaying) {
                PlayMedia3Util.INSTANCE.resume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
        // Stops the skip countdown while the screen is not visible.
        if (null != skipTimer) {
            skipTimer.cancel();
            skipTimer = null;
        }
        // Clears the stored push message, so only a hand-off made before the stop can forward it
        // to main.
        PreferenceManager.getInstance().putString("pushMsg", null);
    }

    /**
     * The first end event while the gate is closed only opens it. For example, a GDT dismiss
     * during a pause sets canJump, and the next onResume then opens main.
     */
    public final void onJumpClicked() {
        if (canJump) {
            openMainActivity();
        } else {
            canJump = true;
        }
    }

    /**
     * Reads the guide images from the old config. An empty image array means no guide, and
     * otherwise the guide shows until "has_show_guide" is saved.
     */
    public final boolean shouldShowGuide() {
        if (ConfigProvider.getInstance(mContext).getOldConfig().getBase_setting().getApp_guide_img()
                .getStart_guide_normal().length == 0) {
            return false;
        }
        return !PreferenceManager.getInstance().getBoolean("has_show_guide", false);
    }

    public final void initViews() {
        // Caches the screen width if nothing has set it yet, before the layout and views are set
        // up.
        if (AppState.getScreenWidth() <= 0) {
            AppState.setScreenWidth(DensityUtil.getScreenWidth(getWindowManager()));
        }
        setContentView(R.layout.activity_start);
        passButton = findViewById(R.id.btn_pass);
        voiceCheckBox = (CheckBox) findViewById(R.id.cb_voice);
        logoImageView = (ImageView) findViewById(R.id.img_logo);
        startImageView = (ImageView) findViewById(R.id.img_start);
        adTagView = (TextView) findViewById(R.id.tv_ad_tag);
        videoView = (ExoRenderView) findViewById(R.id.videoView);
        adLayout = (FrameLayout) findViewById(R.id.fl_layout);
        cloudAdImageView = (ImageView) findViewById(R.id.sdv_cloud_ad);
        watchAdTextView = (TextView) findViewById(R.id.tv_watch_ad);
        watchAdLayout = (LightningConstraintLayout) findViewById(R.id.rl_watch_ad);
        // Auto-run lets the watch button start its effect by itself, and showAd also starts it.
        watchAdLayout.setAutoRun(true);
        logoLayout = (RelativeLayout) findViewById(R.id.rl_logo);

        applyFontScale();
    }


    /**
     * Stops the jump timer, then hands off. A deep link with a host other than "startapp" goes to
     * ChannelUtils. Otherwise MainTabActivity is started, carrying any stored push message, which
     * is then removed. The splash always finishes at the end.
     */
    public final void openMainActivity() {
        if (null != jumpTimer) {
            jumpTimer.cancel();
        }
        if (getIntent() != null && getIntent().getData() != null && getIntent().getData().getHost() != null && !"startapp".equals(getIntent().getData().getHost())) {
            ChannelUtils.handleUrl(mContext, getIntent().getData().toString(), false, null, true);
        } else {
            Intent newIntent = new Intent(this, MainTabActivity.class);
            String jump = PreferenceManager.getInstance().getString("pushMsg", null);
            if (!TextUtils.isEmpty(jump)) {
                newIntent.putExtra("pushMsg", jump);
                PreferenceManager.getInstance().putString("pushMsg", null);
            }
            // A config update restarts main over the existing stack. A re-opened ad with main
            // already present starts nothing. Any other start opens main in a new task with the
            // account flag.
            if (updateConfigFlag) {
                newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                newIntent.putExtra("restart", true);
                startActivity(newIntent);
            } else if (againOpenAd || ActivityStackUtils.isActivityInStack(MainTabActivity.class)) {
                // When main is already in the stack and this is a re-opened ad, no activity is
                // started, so finishing the splash shows the existing main again.
                if (ActivityStackUtils.isActivityInStack(MainTabActivity.class) && againOpenAd) {

                } else {
                    startActivity(newIntent);
                }
            } else {
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                newIntent.putExtra("account_removed", accountRemoved);
                startActivity(newIntent);
            }
        }
        closeSplash();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // When MMKV "is_grey" is 1, the whole window is drawn in grey.
        boolean isGrey = MMKV.defaultMMKV().getInt("is_grey", 0) == 1;
        if (isGrey) {
            ColorUtils.setGrey(getWindow().getDecorView());
        }
        // 判断是否已经启动，有就退出掉
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && !TextUtils.isEmpty(action) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        initViews();
        if (null != getIntent()) {
            againOpenAd = getIntent().getBooleanExtra("again_open_ad", false);
            accountRemoved = getIntent().getBooleanExtra("account_removed", false);
            updateConfigFlag = getIntent().getBooleanExtra(UPDATE_CONFIG, false);
        }
        // Basic-function mode bypasses everything. Prior consent is saved again and startup begins
        // at once. Without consent, the privacy dialog is shown first.
        if (AppState.useBaseFunctionMode) {
            startActivity(new Intent(mContext, BaseFunctionActivity.class));
            finish();
        } else if (BaseSettingUtils.agreePrivacyPolicy) {
            PreferenceManager.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
            BaseSettingUtils.agreePrivacyPolicy = true;
            startupInit();
        } else {
            privacyDialog = new PrivacyDialog(mContext);
            privacyDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing sets the flag before dismissing, because the dismiss listener
                    // decides from that flag.
                    BaseSettingUtils.agreePrivacyPolicy = true;
                    PreferenceManager.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
                    privacyDialog.dismiss();
                }
            });
            privacyDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    privacyDialog.dismiss();
                }
            });
            privacyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // After consent, the app finishes its init and starts. A refusal opens a
                    // second dialog: its cancel opens basic-function settings, and its confirm
                    // shows the agreement again.
                    if (BaseSettingUtils.agreePrivacyPolicy) {
                        lateInitAndStart();
                    } else {
                        adDialog = new PrivacyPolicyDialog(mContext);
                        adDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                adDialog.dismiss();
                                startActivity(new Intent(mContext, BaseFunctionSettingActivity.class));
                            }
                        });
                        adDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                adDialog.dismiss();
                                privacyDialog.showAgreement();
                            }
                        });
                        adDialog.showPrivacyDialog();
                    }
                }
            });
            privacyDialog.showAgreement();
            privacyDialogShowing = true;
        }
        //root提示
        if (RootUtils.isRooted()) {
            boolean isShowRootHint = MMKV.defaultMMKV().getBoolean("is_root_hint", false);
            if (!isShowRootHint) {
                Toast.makeText(mContext, "您当前设备已经root，存在数据泄露风险。", Toast.LENGTH_SHORT).show();
                MMKV.defaultMMKV().putBoolean("is_root_hint", true);
            }
        }
    }

    /**
     * 初始化友盟推送
     */
    public void initUmengNotificaiton() {
        MobclickAgent.enableEncrypt(true);
        MobclickAgent.setCatchUncaughtExceptions(true);
        PreferenceManager.getInstance().getBoolean("open_umeng_push", true);

    }
}
