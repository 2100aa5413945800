/*
 * Sets up the process-wide Application. onCreate fills constants, storage, routing, event-bus,
 * emoji, network and image hooks and registers one activity-lifecycle callback, then calls
 * lateInit only when the stored privacy-consent flag is set; lateInit starts the map, video, ad,
 * IM, analytics and content SDKs. Most other members are static shared state (forum lists,
 * contacts, dialog flags, selected media, IM id map) behind plain getters and setters, with
 * locking only in followForumPlate and addchannelAuth. The lifecycle callback counts started
 * activities to detect foreground and background moves, which drive notification clearing, IM
 * reconnects, start ads, config refresh and deferred notification links. IM callbacks from
 * initImCore turn command messages and token or login conflicts into profile updates, forced
 * logout or a restart to MainTabActivity.
 */
package com.pelmevex.app146337;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.CursorWindow;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.activity.Chat.AlertDialog;
import com.pelmevex.app146337.activity.Chat.ApplyAddGroupActivity;
import com.pelmevex.app146337.activity.Chat.BaiduMapActivity;
import com.pelmevex.app146337.activity.Chat.ChatActivity;
import com.pelmevex.app146337.activity.Chat.ChatFriendActivity;
import com.pelmevex.app146337.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app146337.activity.Chat.FreeMapActivityWithNavigation;
import com.pelmevex.app146337.activity.Chat.MessageCommentNoticeActivity;
import com.pelmevex.app146337.activity.Chat.MessageLikeActivity;
import com.pelmevex.app146337.activity.Chat.VoiceCallMsgActivity;
import com.pelmevex.app146337.activity.DebugInfoActivity;
import com.pelmevex.app146337.activity.Forum.ForumPlateActivity;
import com.pelmevex.app146337.activity.Forum.ForumPublishActivity;
import com.pelmevex.app146337.activity.Forum.ForumSearchActivity;
import com.pelmevex.app146337.activity.Forum.RankListActivity;
import com.pelmevex.app146337.activity.Forum.SystemPostActivity;
import com.pelmevex.app146337.activity.GiftListActivity;
import com.pelmevex.app146337.activity.GuideActivity;
import com.pelmevex.app146337.activity.HomeSpecialTopicActivity;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.wedgit.dialog.NewGiftGetDialog;
import com.pelmevex.app146337.activity.My.MyDraftActivity;
import com.pelmevex.app146337.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app146337.activity.My.PersonDetailActivity;
import com.pelmevex.app146337.activity.My.PersonHomeActivity;
import com.pelmevex.app146337.activity.My.PopularityListActivity;
import com.pelmevex.app146337.activity.My.SelectContactsActivity;
import com.pelmevex.app146337.activity.My.SetBakNameActivity;
import com.pelmevex.app146337.activity.My.UploadFileDetailActivity;
import com.pelmevex.app146337.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app146337.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app146337.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app146337.activity.My.wallet.PayActivity;
import com.pelmevex.app146337.activity.Pai.MapAddressLauncher;
import com.pelmevex.app146337.activity.Pai.PaiDetailActivity;
import com.pelmevex.app146337.activity.Pai.PaiLikeListActivity;
import com.pelmevex.app146337.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app146337.activity.Pai.PaiNewTopicActivity;
import com.pelmevex.app146337.activity.Pai.PaiPublishActivity;
import com.pelmevex.app146337.activity.Pai.PaiTagActivity;
import com.pelmevex.app146337.activity.Pai.Pai_NearDynamicActivity;
import com.pelmevex.app146337.activity.Pai.RewardActivity;
import com.pelmevex.app146337.activity.Pai.VideoPlayActivity;
import com.pelmevex.app146337.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app146337.activity.StartActivity;
import com.pelmevex.app146337.activity.VideoFullScreenActivity;
import com.pelmevex.app146337.activity.circle.CircleMemberActivity;
import com.pelmevex.app146337.activity.expression.ExpressionSortActivity;
import com.pelmevex.app146337.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.pelmevex.app146337.activity.live.StartLiveActivity;
import com.pelmevex.app146337.activity.photo.CaptureActivity;
import com.pelmevex.app146337.activity.photo.NewCropImageActivity;
import com.pelmevex.app146337.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app146337.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app146337.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app146337.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app146337.activity.photo.refactor.NewCameraActivity;
import com.pelmevex.app146337.activity.photo.refactor.NewEditPicListActivity;
import com.pelmevex.app146337.activity.photo.refactor.NewEditVideoActivity;
import com.pelmevex.app146337.activity.photo.refactor.NewFilePhotoSeeSelectedActivity;
import com.pelmevex.app146337.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app146337.activity.photo.refactor.NewPublishEditPhotoActivity;
import com.pelmevex.app146337.activity.photo.refactor.NewViewVideoActivity;
import com.pelmevex.app146337.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.pelmevex.app146337.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app146337.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app146337.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app146337.activity.weather.SearchCityActivity;
import com.pelmevex.app146337.activity.weather.WeatherDetailActivity;
import com.pelmevex.app146337.base.retrofit.NetErrorHandler;
import com.pelmevex.app146337.entity.chat.MyGroupEntity;
import com.pelmevex.app146337.entity.chat.ResultContactsEntity;
import com.pelmevex.app146337.entity.forum.ForumListActivityEntity;
import com.pelmevex.app146337.fragment.channel.ChannelFragment;
import com.pelmevex.app146337.fragment.circle.OtherZhibuActivity;
import com.pelmevex.app146337.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app146337.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app146337.util.AccountUtils;
import com.pelmevex.app146337.util.AffairUtils;
import com.pelmevex.app146337.util.ThirdPartySdkInitializer;
import com.pelmevex.app146337.util.BuildConfigUtils;
import com.pelmevex.app146337.util.ChannelUtils;
import com.pelmevex.app146337.util.LoadingUtils;
import com.pelmevex.app146337.util.NetworkUtils;
import com.pelmevex.app146337.util.ResumeCounter;
import com.pelmevex.app146337.util.log.ImLogger;
import com.pelmevex.app146337.webviewlibrary.SystemWebviewActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;
import com.qianfan.DisplayRules;
import com.qianfan.qfim.core.ImAccountVerifier;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.event.UpdateModuleEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatHistoryEvent;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.base.entity.gold.AffairEntity;
import com.qianfanyun.base.entity.gold.JudgeNewGiftEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.pelmevex.app146337.entity.UserInfoEntity;
import com.qianfanyun.base.module.ForumPlateTopAdapterCreator;
import com.qianfanyun.base.retrofit.RetrofitTemp;
import com.qianfanyun.base.retrofit.rx.BaseObserver;
import com.qianfanyun.base.retrofit.rx.RxResultTransformer;
import com.qianfanyun.base.retrofit.rx.RxSchedulers;
import com.qianfanyun.base.router.OnJumpListener;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.util.AdaptUtils;
import com.qianfanyun.base.util.ChatUtils;
import com.qianfanyun.base.util.DefaultBus;
import com.qianfanyun.base.util.DeviceUtils;
import com.qianfanyun.base.util.DisplayRulesProxy;
import com.qianfanyun.base.util.GDTUtils;
import com.qianfanyun.base.util.SdkPreInitializer;
import com.qianfanyun.base.util.SecretUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.LogSwitch;
import com.qianfanyun.base.wedgit.QfRefreshHeader;
import com.qianfanyun.base.wedgit.expression.ExpressionDataManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.wangjing.dbhelper.model.AddImgTextEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ProcessUtils;
import com.wangjing.utilslibrary.ResourceConfigUtils;
import com.wangjing.utilslibrary.ScreenUtils;
import com.wangjing.utilslibrary.StringUtils;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;


import account.UserManager;
import appconfig.AppState;
import constants.PathConstants;
import content.ContentSdkManager;
import database.DbConfig;
import database.DbManager;
import delegate.DelegateAdapterWrapper;
import event.ShowFullAdEvent;
import im.ImConnector;
import im.MessageNotifier;
import im.MessageSendNotifier;
import image.ImageLoader;
import live.LiveWindowManager;
import logupload.LogUploader;
import mapsdk.MapSdkManager;
import network.ApiClient;
import novel.NovelSdkManager;
import prefs.PreferenceManager;
import router.QfRouter;
import router.RouteRegistry;
import startup.StartupInitializer;
import tongdun.BlackBoxUtils;
import upload.UploadTaskManager;
import video.EmptyVideoSdk;
import video.VideoSdkManager;

/**
 * All static fields here are shared by the whole process and outlive any single activity, so a
 * screen that writes one changes what every later screen reads until the process dies or the value
 * is reset.
 */
public class MyApplication extends Application {
    public static final String TAG = "MyApplication";
    /**
     * Built lazily by getBus; code that reads this field directly before the first getBus call
     * sees null.
     */
    public static EventBus bus;
    public static String extraText;
    /**
     * Null until onCreate assigns an empty list. addAllForumData, followForumPlate and both
     * restart paths call methods on it, so they depend on onCreate having run.
     */
    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumsList;
    /**
     * Marks hasSearchState as not yet known in memory. The no-argument setIsHasSearch then falls
     * back to the stored preference.
     */
    public static final int UNSET = -1;
    public static int hasSearchState = UNSET;

    public static ResultContactsEntity.ContactsDataEntity contactsDataEntity;

    public static List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList;

    /**
     * Refills the existing list in place instead of swapping the reference, so anyone holding the
     * list from getParentForumsList sees the new forums without fetching it again.
     */
    public static void addAllForumData(List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumsList) {
        MyApplication.parentForumsList.clear();
        MyApplication.parentForumsList.addAll(parentForumsList);
    }

    public static JudgeNewGiftEntity.DataEntity judgeNewData;

    /**
     * Assigned in onCreate. getInstance, getSiteId, getUmid and the IM, map and SDK setup all read
     * it, so they work only after that assignment.
     */
    public static Context mContext;

    /**
     * Set to each LoginAuthActivity as it starts, so it holds the latest such screen and keeps
     * referring to it after that screen is gone.
     */
    public static Context umAuthContext;

    /**
     * Set to true when the IM layer reports a login on another device, and back to false in
     * onAfter once the server check ends. While it is true, onActivityStarted does not reconnect
     * IM.
     */
    public static boolean otherDeviceLogin = false;

    /**
     * Both values are read when the app returns to the foreground. A config refresh through
     * StartActivity happens only when the first-config flag is false and more than three hours
     * have passed since the last update time.
     */
    public static boolean mIsConfigFirstConfig = true;
    public static long mConfigLastUpdateTime;

    /**
     * Maps an id to its IM (hx) id. addId fills it and getHxId reads it. It is a plain HashMap
     * with no locking, so it is meant for calls from one thread at a time.
     */
    public static final Map<String, String> hxIdMap = new HashMap<>();
    /**
     * Remembers whether a named custom dialog is showing. A key that was never set reads as false
     * through getDialogState.
     */
    public static final Map<String, Boolean> dialogStates = new HashMap<>();

    /**
     * When false, the next activity start skips the whole foreground block and only resets this
     * flag to true. One return to the foreground therefore goes without notification clearing,
     * config refresh or start ad.
     */
    public static boolean showAd = true;
    /**
     * When false, the next background move skips the "running in background" toast for the listed
     * sites and resets this flag to true, so only one toast is suppressed.
     */
    public static boolean showHackHint = true;

    public static String thirdPushToken = null;
    public static String thirdPushTokenErr = null;
    public static List<TagsData> mTags = new ArrayList<>();

    public static boolean isOtherDeviceLogin() {
        return otherDeviceLogin;
    }

    public static void setOtherDeviceLogin(boolean state) {
        otherDeviceLogin = state;
    }

    /**
     * Starts at 1, and addchannelAuth pre-increments it, so the first call returns 2, then 3, and
     * so on.
     */
    public static int channelAuthCount = 1;

    public static ResultContactsEntity.ContactsDataEntity getContactsDataEntity() {
        return contactsDataEntity;
    }

    /**
     * A non-null argument is copied into the one held entity, which is cleared first or created on
     * first use. This keeps references from getContactsDataEntity valid across updates. A null
     * argument drops the held entity. The addAll steps rely on getFixed and getList returning
     * lists on both entities.
     */
    public static void setContactsDataEntity(ResultContactsEntity.ContactsDataEntity contactsDataEntity) {
        if (contactsDataEntity!= null) {
            if (MyApplication.contactsDataEntity != null){
                if (MyApplication.contactsDataEntity.getFixed() != null){
                    MyApplication.contactsDataEntity.getFixed().clear();
                }
                if (MyApplication.contactsDataEntity.getList() != null){
                    MyApplication.contactsDataEntity.getList().clear();
                }
            }else{
                MyApplication.contactsDataEntity = new ResultContactsEntity.ContactsDataEntity();
            }
            MyApplication.contactsDataEntity.getFixed().addAll(contactsDataEntity.getFixed() );
            MyApplication.contactsDataEntity.getList().addAll(contactsDataEntity.getList());
        }else{
            MyApplication.contactsDataEntity = null;
        }
    }

    /**
     * Unlike the contacts setter, setGroupEntityList stores the caller's list itself, so later
     * changes by the caller show through this getter.
     */
    public static List<MyGroupEntity.MyGroupList.MyGroupData> getGroupEntityList() {
        return groupEntityList;
    }

    public static void setGroupEntityList(List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList) {
        MyApplication.groupEntityList = groupEntityList;
    }

    public static String rewardTxt;
    public static int queryDotState = 0;

    /**
     * Reads the site_id integer resource through mContext, so it throws if called before onCreate
     * has assigned mContext.
     */
    public static int getSiteId() {
        return  mContext.getResources().getInteger(R.integer.site_id);
    }

    /**
     * Synchronized on the class so that two threads calling at once get distinct values and
     * neither increment is lost.
     */
    public static synchronized int addchannelAuth(){
        return ++channelAuthCount;
    }

    public static boolean hasColumnEdit = false;

    public static String getRewardTxt() {
        return rewardTxt;
    }

    public static void setRewardTxt(String rewardTxt) {
        MyApplication.rewardTxt = rewardTxt;
    }

    /**
     * The cast holds because onCreate stores this Application in mContext. Before that, the result
     * is null.
     */
    public static MyApplication getInstance() {
        return (MyApplication) mContext;
    }

    /**
     * These four user accessors only delegate to the UserManager singleton, so they reflect
     * whatever user that manager currently holds.
     */
    public boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }

    public int getUid() {
        return UserManager.getInstance().getUid();
    }

    public String getUserName() {
        return UserManager.getInstance().getUserName();
    }

    public UserDataEntity getUserDataEntity() {
        return UserManager.getInstance().getUserData();
    }

    /** The user's gold level; none is fetched in this version, and its readers fall back to level 1. */
    private com.pelmevex.app146337.entity.GoldLevelEntity goldLevelEntity;

    public com.pelmevex.app146337.entity.GoldLevelEntity getGoldLevelEntity() {
        return goldLevelEntity;
    }

    /**
     * Created on the first call and reused after that. The DefaultBus listener set in
     * initDefaultBus routes through here, so library code and app code share this single bus.
     */
    public static EventBus getBus() {
        if (bus == null) {
            bus = new EventBus();
        }
        return bus;
    }

    /** The pictures chosen for the next pai (the camera adds its shot), read by the publish screen. */
    private static final java.util.List<String> mSeletedImg = new java.util.ArrayList<>();

    /**
     * Returns the live list itself, not a copy. Callers add and clear entries directly, and
     * because the field is final the same list is kept for the whole process.
     */
    public static java.util.List<String> getmSeletedImg() {
        return mSeletedImg;
    }

    public static JudgeNewGiftEntity.DataEntity getJudgeNewData() {
        return judgeNewData;
    }

    public static void setJudgeNewData(JudgeNewGiftEntity.DataEntity judgeNewData) {
        MyApplication.judgeNewData = judgeNewData;
    }

    /**
     * An empty key is ignored. A repeated key overwrites the earlier state.
     */
    public static void setCustomDialogState(String key, boolean isDialogShow) {
        if (StringUtils.isEmpty(key)) {
            return;
        }
        if (dialogStates != null) {
            dialogStates.put(key, isDialogShow);
        }
    }

    /**
     * Returns false for an empty key or a key never set, so a dialog that was never recorded
     * counts as not showing.
     */
    public static boolean getDialogState(String key) {
        if (!StringUtils.isEmpty(key)) {
            if (dialogStates.containsKey(key)) {
                return dialogStates.get(key);
            }
        }
        return false;
    }

    public static int getQueryDotState() {
        return queryDotState;
    }

    public static void setQueryDotState(int state) {
        queryDotState = state;
    }

    /**
     * Stores only when both ids are non-empty. A second call with the same id replaces the earlier
     * hx id.
     */
    public static void addId(String id, String hxId) {
        if (!StringUtils.isEmpty(id) && !StringUtils.isEmpty(hxId)) {
            if (hxIdMap != null) {
                hxIdMap.put(id, hxId);
            }
        }
    }

    /**
     * Returns an empty string, not null, for an empty id or one with no mapping.
     */
    public static String getHxId(String id) {
        if (!StringUtils.isEmpty(id)) {
            if (hxIdMap.containsKey(id)) {
                return hxIdMap.get(id);
            }
        }
        return "";
    }

    /**
     * Walks every parent forum's subforums and sets the favour flag on the first one whose fid
     * equals forumPlateId, then stops. With no match nothing changes. The class monitor is held
     * during the walk, and any exception, such as a null fid or a null list, is printed and
     * swallowed.
     */
    public static void followForumPlate(String forumPlateId, int isFavor) {
        try {
            synchronized (MyApplication.class) {
                for (ResultAllForumEntity.DataEntity.ForumsEntity forumsEntity : parentForumsList) {
                    if (forumsEntity.getSubforum() != null && forumsEntity.getSubforum().size() != 0) {
                        for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforumEntity : forumsEntity.getSubforum()) {
                            if (subforumEntity.getFid().equals(forumPlateId)) {
                                subforumEntity.setIsfavor(isFavor);
                                LogUtil.e("MyApplication_followForumPlate", "find the follow plate,forumPlateId: " + forumPlateId);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<AddImgTextEntity> forumPhotoTextList = new ArrayList<>();

    /**
     * Recreates the list if some caller has set the public field to null, so this getter returns a
     * list.
     */
    public static List<AddImgTextEntity> getForumPTList() {
        if (forumPhotoTextList == null) {
            return forumPhotoTextList = new ArrayList<>();
        }
        return forumPhotoTextList;
    }

    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> uploadFailedThreadList = new ArrayList<>();

    /**
     * Uses the same null guard as getForumPTList, for the list of threads whose upload failed.
     */
    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> getUploadFailedList() {
        if (uploadFailedThreadList == null) {
            return uploadFailedThreadList = new ArrayList<>();
        }
        return uploadFailedThreadList;
    }

    public static List<String> imagPathInPhone = new ArrayList<>();

    public static List<String> getImagPathInPhone() {
        return imagPathInPhone;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public static void setImagPathInPhone(List<String> imagePath) {
        imagPathInPhone = imagePath;
    }

    public static String init_avatar_path;
    public static String sync_avatar_path;

    public static String getInit_avatar_path() {
        return init_avatar_path;
    }

    public static void setInit_avatar_path(String avatar_path) {
        init_avatar_path = avatar_path;
    }

    public static String getSync_avatar_path() {
        return sync_avatar_path;
    }

    public static void setSync_avatar_path(String avatar_path) {
        sync_avatar_path = avatar_path;
    }

    public static List<FileEntity> mVideoFilePathList = new ArrayList<>();

    public static List<FileEntity> getVideoFilePathList() {
        return mVideoFilePathList;
    }

    /**
     * Replaces the whole list reference. Callers still holding the previous list from
     * getVideoFilePathList keep the old one.
     */
    public static void setVideoFile(List<FileEntity> list) {
        mVideoFilePathList = list;
    }

    public static boolean isHasColumnEdit() {
        return hasColumnEdit;
    }

    public static void setHasColumnEdit(boolean hasColumnEdit) {
        MyApplication.hasColumnEdit = hasColumnEdit;
    }

    /**
     * Loaded in onCreate from the "open_umeng_push" preference, which defaults to true.
     */
    public static boolean pushStatus = false;
    public static String pushErrStr = "";

    // 处于前台的 Activity 数量
    public int activityCount = 0;
    // 收到后台消息通知的时间戳
    public long bgMsgNotifyTime = 0;
    /**
     * True when the installed APK carries the debuggable flag in its ApplicationInfo.
     * startSafeGuard uses this to quit at once.
     */
    public boolean isDebuggable() {
        return (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    public static boolean playVideoAnyway = false;
    /**
     * True when the flag has been set, or unconditionally for the builder id 1672 regardless of
     * the flag.
     */
    public static boolean getPlayVideoAnyway() {
        return playVideoAnyway || PathConstants.builderId == 1672;
    }
    public static void setPlayVideoAnyway(boolean isAnyway) {
        playVideoAnyway = isAnyway;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Marks the session as conflicted and, if any user row is stored, wipes that user and the
     * cached forum list before reopening MainTabActivity on top of a cleared stack.
     */
    public final void restartToMainTab() {
        Intent intent = new Intent(ActivityStackUtils.getContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The conflict flag also makes onActivityResumed reopen MainTabActivity on each resume for
        // as long as AppState reports a conflict.
        AppState.setConflict(true);
        // The wipe runs only when the user table has rows, so a logged-out state is left alone and
        // just the restart happens.
        if (DbManager.getUserDataDao().loadAll().size() > 0) {
            AccountUtils.clearUserData(UserManager.getInstance().getUid());
            UserManager.getInstance().clearUser();
            getParentForumsList().clear();
        }
        // Starts from the top activity when there is one. Otherwise it starts from the plain
        // context, which needs the NEW_TASK flag added above.
        if (ActivityStackUtils.getTopActivity() != null) {
            ActivityStackUtils.getTopActivity().startActivity(intent);
        } else {
            ActivityStackUtils.getContext().startActivity(intent);
        }
    }


    /**
     * 启动线程实时监听
     */
    public final void startSafeGuard(){
        //如果是DEBUG模式，直接退出
        if (isDebuggable()){
            // A debuggable build stops here before the watcher thread is ever created.
            System.exit(0);
        }
        //起一个线程实时检测
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This loop has no exit, so the thread lives as long as the process. An interrupt
                // is only printed, and polling goes on.
                while (true){
                    try{
                        //每0.1秒查询一下，是否处于调试状态，如果是，直接停止运行
                        Thread.sleep(100);
                        // Debug.isDebuggerConnected sees a Java debugger, while isBeingTraced
                        // reads the kernel's tracer pid, so together they cover both kinds of
                        // attachment.
                        if (Debug.isDebuggerConnected()){
                            System.exit(0);
                        }
                        //防止代码注入
                        if (isBeingTraced()){
                            System.exit(0);
                        }
                    }catch (InterruptedException e){
                        e.printStackTrace();
                    }
                }
            }
        },"SafeGuardThread").start();

        //立即再检查一次是否被跟踪，如果是，直接停止运行
        if (isBeingTraced()) {
            System.exit(0);
        }
    }

    /**
     * 防止代码注入：检查当前进程是否被跟踪
     */
    public final boolean isBeingTraced(){
        // Reads /proc/<pid>/status line by line and reports tracing when the TracerPid line holds
        // a non-zero pid. For example, "TracerPid:\t0" splits into "TracerPid" and "\t0", which
        // trims to 0, so the result is false. Any read or parse error is printed and also gives
        // false.
        final String TracerPid = "TracerPid";
        String path = String.format(Locale.US,"/proc/%d/status", android.os.Process.myPid());
        File file = new File(path);
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;
            while ((line=br.readLine())!=null){
                if (line.contains(TracerPid)){
                    String[] split = line.split(":");
                    // Requiring exactly two parts skips a line with an unexpected shape instead of
                    // misreading it.
                    if (split.length==2 && Integer.parseInt(split[1].trim()) != 0){
                        return true;
                    }
                }
            }
            br.close();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the UMID cached under the "umid" preference. Otherwise it asks the analytics SDK and
     * caches a non-empty answer. An empty answer is not stored, so the SDK is asked again on the
     * next call.
     */
    public static String getUmid() {
        if (!TextUtils.isEmpty(PreferenceManager.getInstance().getString("umid", ""))) {
            return PreferenceManager.getInstance().getString("umid", "");
        } else {
            String umid = UMConfigure.getUMIDString(mContext);
            if (TextUtils.isEmpty(umid)) {
                return "";
            } else {
                PreferenceManager.getInstance().putString("umid", umid);
                return umid;
            }
        }
    }

    /**
     * 全局异常捕获，用来处理工程中所有RXJAVA的异常，以免在使用RXJAVA的时候造成的意外崩溃。
     */
    public final void initRxErrorHandler() {
        // With a global handler installed, RxJava errors that reach no subscriber are printed
        // instead of being rethrown on a thread, where they would end the process.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Defaults to true when the user never changed it, so push counts as on for a fresh
            // install.
            pushStatus = PreferenceManager.getInstance().getBoolean("open_umeng_push", true);
            // Must run first, because later steps read values it sets, such as userAgent for image
            // headers and builderId for the safeguard check.
            PathConstants.init(getResources().getString(R.string.app_name_pinyin),
                    getResources().getString(R.string.app_name),
                    getResources().getString(R.string.pai_name),
                    getResources().getString(R.string.forum_name),
                    getResources().getString(R.string.versionName),
                    getResources().getInteger(R.integer.site_id),
                    getResources().getString(R.string.versionCode),
                    getResources().getString(R.string.branch),
                    getResources().getString(R.string.commtid),
                    getResources().getString(R.string.inner_version),
                    ResourceConfigUtils.getString(R.string.package_name),
                    ResourceConfigUtils.getString(R.string.host),
                    getResources().getString(R.string.has_find_password).equals("true"),
                    getResources().getInteger(R.integer.im),
                    ResourceConfigUtils.getString(R.string.forum_key),
                    ResourceConfigUtils.getString(R.string.upload_key),
                    ResourceConfigUtils.getString(R.string.app_private_key_left),
                    ResourceConfigUtils.getString(R.string.app_private_key_right),
                    getResources().getString(R.string.wx_appId),
                    R.mipmap.ic_launcher,
                    getResources().getBoolean(R.bool.open_gdt),
                    getResources().getInteger(R.integer.style_id),
                    BuildConfigUtils.getBuildTime(),
                    BuildConfigUtils.getBuildFlavor()
            );
            // MMKV must be initialised before any defaultMMKV call, such as the
            // useBaseFunctionMode read a few lines below.
            MMKV.initialize(this);

            SdkPreInitializer.preInit();
            // 多进程时预加载 AutoSize
            AutoSize.initCompatMultiProcess(this);
            // This stored consent flag decides, at the end of onCreate, whether lateInit starts
            // the third-party SDKs now or waits for a later call.
            BaseSettingUtils.agreePrivacyPolicy = PreferenceManager.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false);
            LogUploader.getInstance().init(MyApplication.this);

            initRxErrorHandler();

            // 路由跳转
            initRouter();
            // These hook installers only register callbacks and read no Context, which is why they
            // can run before mContext is assigned below.
            initForumPlateTopAdapter();
            // 全局Bus
            initDefaultBus();
            // 注册转发社区版块
            registerForumPlateRoute();

            // 初始化 Emoji
            initDisplayRules();
            // 初始化网络请求 listener
            initRetrofitListener();

            // From here on, the static accessors that go through mContext work.
            mContext = this;
            // A fresh empty list replaces any earlier value. addAllForumData later fills it in
            // place.
            parentForumsList = new ArrayList<>();// 所有版块

            mContext = this;
            ActivityStackUtils.init(this);
            AppState.useBaseFunctionMode = MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false);
            // The database config has to exist before migrateLegacyData and the user-table reads
            // that follow.
            DbConfig.init(this);

            migrateLegacyData();
            LoadingUtils.init();
            doNothing();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
            // 初始化图片加载
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            // Both placeholder colours are the same light grey resource. Judging by the init
            // signature, they are most likely the loading and error images.
            imageLoader.init(mContext, R.color.color_f2f2f2, R.color.color_f2f2f2);
            Map<String, String> map = new HashMap<>();
            // Spaces are stripped from the user agent before it is sent as an image request
            // header. For example, "Foo App 1.0" becomes "FooApp1.0".
            map.put("User-Agent", PathConstants.userAgent.replaceAll(" ", ""));
            imageLoader.setHeaders(map);
            // 初始化Log输出
            Executor executor = Executors.newFixedThreadPool(4);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    startLogging();
                }
            });
            // One callback handles the whole app's foreground and background logic. activityCount
            // goes up in onActivityStarted and down in onActivityStopped, so zero means no
            // activity is visible.
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Only this one third-party web activity, matched by class name, gets
                    // system-window fitting at creation.
                    if ("com.ccbsdk.ui.activity.CCBDefaultWebViewActivity".equals(activity.getClass().getName())) {
                        ScreenUtils.fitSystemWindow(activity);
                    }
                }

                @Override
                @RequiresApi(api = 20)
                public void onActivityStarted(Activity activity) {
                    UploadTaskManager.getInstance().onActivityStarted(activity);
                    MessageNotifier.INSTANCE.onStart();
                    if (showAd) {
                        // A count of zero at start means every activity had been stopped, so this
                        // start is the return to the foreground.
                        if (activityCount == 0) {
                            // Notification ids are kept as strings in the "msgId" set. Each one is
                            // parsed to an int and cancelled, so posted message notifications
                            // disappear when the user comes back.
                            HashSet<String> ids = PreferenceManager.getInstance().getStringSet("msgId", null);
                            if (ids != null && ids.size() > 0) {
                                NotificationManager notifyMgr = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                                for (String id : ids) {
                                    notifyMgr.cancel(Integer.parseInt(id));
                                }
                            }
                            ChatUtils.onAppForeground();
                            LogUtil.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到前台 " + activity);
                            // Three hours is 3 * 60 * 60 * 1000 = 10,800,000 ms. StartActivity
                            // itself is excluded so that opening the start screen does not send it
                            // to itself again.
                            if (!mIsConfigFirstConfig && (System.currentTimeMillis() - mConfigLastUpdateTime) > 3 * 60 * 60 * 1000 && !(activity instanceof StartActivity)) {
                                LogUtil.log("跳转启动页更新配置");
                                Intent intent = new Intent(activity, StartActivity.class);
                                intent.putExtra("update_config", true);
                                activity.startActivity(intent);
                            } else {
                                showStartAd(activity);
                            }
                        }
                    } else {
                        showAd = true;
                    }

                    // This auth web screen has its first content child made to fit system windows
                    // and insets reapplied, so its content sits clear of the status bar.
                    if (activity instanceof AuthWebVeiwActivity) {
                        ViewGroup viewGroup = getDecorView2(activity).findViewById(android.R.id.content);
                        viewGroup.getChildAt(0).setFitsSystemWindows(true);
                        viewGroup.getChildAt(0).requestApplyInsets();
                        ScreenUtils.fitSystemWindow(activity);
                    } else if (activity instanceof LoginAuthActivity) {

                        // The one-tap login screen is stretched to fill the window, and it is kept
                        // as the auth context.
                        activity.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        umAuthContext = activity;
                    }
                    // IM connects only off the start screen, when the connector asks for it or a
                    // chat screen opens, and only for a logged-in user not flagged as logged in
                    // elsewhere.
                    if (!(activity instanceof StartActivity)) {
                        if (ImConnector.INSTANCE.needConnect() || activity instanceof ChatActivity) {
                            if (UserManager.getInstance().isLogin() && !MyApplication.isOtherDeviceLogin()) {
                                ImConnector.INSTANCE.connect();
                            }
                        }
                    }

                    // The increment comes after the checks above so that, inside them, zero still
                    // means nothing was visible before this activity.
                    activityCount = activityCount + 1;

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // 恢复置为0
                    ResumeCounter.count = 0;
                    MessageNotifier.INSTANCE.onResume();
                    // A live window is restored on each resume unless the top screen is the
                    // start-live screen.
                    if (!QfRouter.isActivityOf(ActivityStackUtils.getTopActivity(), QfRouterClass.StartLiveActivity)) {
                        LiveWindowManager.INSTANCE.restore(mContext);
                    }

                    // While the conflict flag set by restartToMainTab stays on, each resume sends
                    // the user back to MainTabActivity.
                    if (AppState.isConflict()) {
                        LogUtil.log("onActivityResumed:isConflict");
                        Intent restartIntend = new Intent(ActivityStackUtils.getContext(), MainTabActivity.class);
                        restartIntend.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (ActivityStackUtils.getTopActivity() != null) {
                            ActivityStackUtils.getTopActivity().startActivity(restartIntend);
                        } else {
                            ActivityStackUtils.getContext().startActivity(restartIntend);
                        }
                    }
                    // The new-user gift that a logged-out user went to log in for shows on the
                    // first screen resumed after the login.
                    if (getJudgeNewData() != null && UserManager.getInstance().isLogin()
                            && activity instanceof androidx.fragment.app.FragmentActivity && !(activity instanceof LoginActivity)) {
                        JudgeNewGiftEntity.DataEntity gift = getJudgeNewData();
                        setJudgeNewData(null);
                        NewGiftGetDialog.Factory.create().withGoldNum(gift.getGift_back_str()).withMallUrl(gift.getMall_url())
                                .showDialog(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager());
                    }
                    // 记录从后台消息通知打开的情况
                    if (activity.getIntent() != null) {
                        String receiveBgMsg = activity.getIntent().getStringExtra("bg_msg_notify");
                        if (!TextUtils.isEmpty(receiveBgMsg)) {
                            bgMsgNotifyTime = System.currentTimeMillis();
                            PreferenceManager.getInstance().putString("bg_msg_notify", receiveBgMsg);
                            // Clearing the extra stops a later resume of the same activity from
                            // recording the link again and resetting the time window.
                            activity.getIntent().putExtra("bg_msg_notify", "");
                        }
                    }
                    if (!(ActivityStackUtils.getTopActivity() instanceof StartActivity)) {
                        // The stored link is opened if the resume comes within 180,000 ms (3
                        // minutes) of the notification. For example, a resume 2 minutes later
                        // opens it, and one 4 minutes later leaves it unopened and stored. The
                        // start screen is skipped, so the link waits until a normal screen
                        // resumes.
                        if (System.currentTimeMillis() - bgMsgNotifyTime < 180000) {
                            // 跳转后台消息
                            ChannelUtils.handleUrl(activity, "" + PreferenceManager.getInstance().getString("bg_msg_notify", null), false, null, false);
                            // 消费一次，置空
                            PreferenceManager.getInstance().putString("bg_msg_notify", null);
                            bgMsgNotifyTime = 0;
                        }
                    }


                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // Each stop undoes one start. Reaching zero here means the whole app has gone
                    // to the background.
                    UploadTaskManager.getInstance().onActivityStopped(activity);
                    activityCount = activityCount - 1;
                    if (activityCount == 0) {
                        MessageNotifier.INSTANCE.visible = false;
                        int siteId = activity.getResources().getInteger(R.integer.site_id);
                        // The background toast is limited to these four site ids. Every other site
                        // moves to the background silently.
                        if (siteId == 534 || siteId == 575 || siteId == 3765 || siteId == 120) {
                            if (showHackHint) {
                                Toast.makeText(activity, ResourceConfigUtils.getString(R.string.app_name) + "已进入后台运行", Toast.LENGTH_SHORT).show();
                            } else {
                                showHackHint = true;
                            }
                        }
                        LogUtil.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle");
                        // The time of going to the background is stored here. showStartAd later
                        // subtracts it from the current time to decide whether enough time has
                        // passed to show the start ad again.
                        PreferenceManager.getInstance().putLong("new_foreground_time", System.currentTimeMillis());
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });

            AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
                @Override
                public void onAdaptBefore(Object target, Activity activity) {
                    AdaptUtils.beforeAdapt(activity);
                    // Ignoring the system font scale keeps AutoSize text sizes fixed when the user
                    // enlarges fonts. AdaptUtils gets a chance to adjust the activity first.
                    AutoSizeConfig.getInstance().setExcludeFontScale(true);
                }

                @Override
                public void onAdaptAfter(Object target, Activity activity) {

                }
            });

            try {
                // Raises the framework's cursor window size through reflection so queries with
                // large rows fit. When the field cannot be found or set, the error is only printed
                // and the default size stays.
                Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                field.setAccessible(true);
                field.set(null, 100 * 1024 * 1024); //the 100MB is the new size
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // 线上包安全防护
        int builderId = PathConstants.builderId;
        // The single bars evaluate every comparison, but the boolean result is the same as with
        // ||.
        if (builderId == 797 | builderId == 6
                | builderId == 3438 | builderId == 2245
                | builderId == 5029) {
            // 开启防护措施
            startSafeGuard();
        }

        // With no consent recorded, the SDKs stay off here, and lateInit has to be called again
        // once the user agrees.
        if (BaseSettingUtils.agreePrivacyPolicy) {
            lateInit();
        }
    }

    /**
     * 仅在同意协议后才进行初始化
     */
    public void lateInit() {
        // Other processes of the app skip SDK setup, so third-party SDKs and IM start only once.
        if (!ProcessUtils.isMainProcess(MyApplication.mContext)) {
            return;
        }
        PathConstants.lateInit();
        StartupInitializer.init(this);
        ThirdPartySdkInitializer.initSdks(getApplicationContext(), false);
        // 地图初始化
        initMapSdk();
        // init video
        if (!(VideoSdkManager.getProvider() instanceof EmptyVideoSdk)) {
            VideoSdkManager.getProvider().sdkInitV2(this,
                    getString(R.string.rongmedia_appid),
                    getString(R.string.rongmedia_area),
                    getString(R.string.versionName),
                    NetworkUtils.getNetworkType(mContext), ChannelUtils.getChannel() + "");
        }
        GDTUtils.init(mContext, mContext.getString(R.string.gdt_appid));
        // im相关
        initImCore();
        initBuryPoint();
        // The risk SDK starts only when the partner-code resource is non-empty.
        if (!StringUtils.isEmpty(getResources().getString(R.string.tongdun_partner_code))) {
            initTongdun(BlackBoxUtils.partnerCode);
        }

        // 初始化
        try {
            // cloud_content_open chooses the content SDKs. 1 starts only the novel SDK, 2 starts
            // only the content SDK, any other positive value starts both, and 0 or less starts
            // neither.
            int write = getResources().getInteger(R.integer.cloud_content_open);

            String data = ConfigProvider.getJson(getResources().getAssets(), "SDK_CSJ_Setting.json");

            // The asset must hold an "init" object with "app_id" and "site_id". A missing key
            // throws a JSONException, which the catch below prints.
            if (write > 0 && !TextUtils.isEmpty(data)) {
                JSONObject json = new JSONObject(data);
                JSONObject sdkInfo = json.getJSONObject("init");
                String appId = sdkInfo.getString("app_id");
                String siteId = sdkInfo.getString("site_id");
                if (write == 1) {
                    NovelSdkManager.getInstance().initNovelSDK(
                            MyApplication.this,
                            appId, BaseSettingUtils.agreePrivacyPolicy,
                            siteId,
                            ResourceConfigUtils.getString(R.string.app_name),
                            ResourceConfigUtils.getValue(R.string.debug),
                            "SDK_CSJ_Setting.json",
                            ResourceConfigUtils.getString(R.string.app_name_pinyin),
                            Integer.parseInt(ResourceConfigUtils.getString(R.string.versionCode)));
                } else if (write == 2){
                    ContentSdkManager.getInstance().initSDK(
                            MyApplication.this,
                            appId, BaseSettingUtils.agreePrivacyPolicy,
                            siteId,
                            ResourceConfigUtils.getString(R.string.app_name),
                            ResourceConfigUtils.getValue(R.string.debug),
                            "SDK_CSJ_Setting.json",
                            ResourceConfigUtils.getString(R.string.app_name_pinyin),
                            Integer.parseInt(ResourceConfigUtils.getString(R.string.versionCode)));
                }else {
                    ContentSdkManager.getInstance().initSDK(
                            MyApplication.this,
                            appId, BaseSettingUtils.agreePrivacyPolicy,
                            siteId,
                            ResourceConfigUtils.getString(R.string.app_name),
                            ResourceConfigUtils.getValue(R.string.debug),
                            "SDK_CSJ_Setting.json",
                            ResourceConfigUtils.getString(R.string.app_name_pinyin),
                            Integer.parseInt(ResourceConfigUtils.getString(R.string.versionCode)));

                    NovelSdkManager.getInstance().initNovelSDK(
                            MyApplication.this,
                            appId, BaseSettingUtils.agreePrivacyPolicy,
                            siteId,
                            ResourceConfigUtils.getString(R.string.app_name),
                            ResourceConfigUtils.getValue(R.string.debug),
                            "SDK_CSJ_Setting.json",
                            ResourceConfigUtils.getString(R.string.app_name_pinyin),
                            Integer.parseInt(ResourceConfigUtils.getString(R.string.versionCode)));

                }

            }
            // This sits inside the same try, so an error while reading the SDK JSON above also
            // skips setting the default refresh header. Each header has a rebound time of 1000 ms.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @Override
                @NonNull
                public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                    layout.setReboundDuration(1000);
                    return new QfRefreshHeader(context);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void doNothing() {
    }

    /**
     * 将旧表中的数据迁移到新表
     */
    public final void migrateLegacyData() {
        // Rows are read from the old table into memory, the old table is emptied, and then the
        // same rows are inserted into the new table. Once moved, a later launch finds the old
        // table empty and only logs.
        List list = DbManager.getOldUserDataDao().loadAll();
        if (list != null && !list.isEmpty()) {
            LogUtil.e("updateSql", "数据存在，正在迁移");
            DbManager.getOldUserDataDao().deleteAll();
            LogUtil.e("updateSql", "" + list.size());
            DbManager.getUserDataDao().insertAll(list);
        } else {
            LogUtil.e("updateSql", "数据不存在");
        }
    }

    /**
     * Only logs. The platform does not call onTerminate on real devices, so cleanup placed here
     * would not run.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        LogUtil.log("myapplication onTerminate");
    }


    @Override
    public void onTrimMemory(int level) {
        // Only logs before passing the level on. No caches are trimmed here.
        LogUtil.log("myapplication onTrimMemory");
        super.onTrimMemory(level);
    }

    /**
     * Picks the map key from lbs_type, which can be "gaode", "baidu" or "huawei". Any other value
     * passes an empty key. Errors from the map SDK are only logged, and startup goes on.
     */
    public void initMapSdk() {
        String key = "";
        if ("gaode".equals(mContext.getString(R.string.lbs_type))) {
            LogUtil.d("gaode 初始化");
            key = mContext.getString(R.string.map_api_key);
        } else if ("baidu".equals(mContext.getString(R.string.lbs_type))) {
            LogUtil.d("百度 初始化");
            key = mContext.getString(R.string.location_baidu_api_key);
        } else if ("huawei".equals(mContext.getString(R.string.lbs_type))) {
            LogUtil.d("huawei 初始化");
            key = mContext.getString(R.string.huawei_map_api_key);
        }
        try {
            MapSdkManager.getInstance().initSdk(getApplicationContext(), key, getResources().getBoolean(R.bool.isHuaWeiPoiCacheOpen));
        } catch (Exception e) {
            LogUtil.d("地图初始化异常");
        }
    }

    /**
     * Connects the library-level DefaultBus to the app's EventBus, so events posted or registered
     * through either reach the same subscribers.
     */
    public final void initDefaultBus() {
        DefaultBus.INSTANCE.setListener(new DefaultBus.EventBusListener() {
            @Override
            public void post(@NonNull Object o) {
                MyApplication.getBus().post(o);
            }
            @Override
            public void postSticky(@NonNull Object o) {
                MyApplication.getBus().postSticky(o);
            }

            @Override
            public void register(@NonNull Object o) {
                MyApplication.getBus().register(o);
            }

            @Override
            public void unregister(@NonNull Object o) {
                MyApplication.getBus().unregister(o);
            }
        });
    }

    /**
     * Logging is set up only if the switch is on at startup. isLoggable checks the switch again on
     * every call, so turning it off later silences output without removing the adapter.
     */
    public final void startLogging() {
        if (LogSwitch.isOpen()) {
            LogUtil.enable();
            PrettyFormatStrategy logFormat = PrettyFormatStrategy
                    .newBuilder()
                    .showThreadInfo(false)
                    .methodCount(2)
                    .methodOffset(1)
                    .logStrategy(new RandomTagPrinter())
                    .tag("QF Log")
                    .build();
            Logger.addLogAdapter(new AndroidLogAdapter(logFormat) {
                @Override
                public boolean isLoggable(int i, @Nullable String s) {
                    return LogSwitch.isOpen();
                }
            });
        }
    }

    /**
     * Prefixes each log tag with a digit that differs from the previous one. This makes
     * consecutive entries with the same tag show up as separate lines in logcat.
     */
    public class RandomTagPrinter implements LogStrategy {
        public int lastTag;

        @Override
        public void log(int logLevel, String tag, String message) {
            Log.println(logLevel, randomTag() + tag, message);
        }

        /**
         * Picks a digit from 0 to 9 and, if it equals the last digit, uses the next one instead.
         * For example, with lastTag 9 and a draw of 9, ++lastTag makes 10 and 10 % 10 gives 0. The
         * returned digit therefore always differs from the one before.
         */
        public final String randomTag() {
            int next = (int) (Math.random() * 10);
            if (next == lastTag) next = (++lastTag) % 10;

            lastTag = next;
            return String.valueOf(lastTag);
        }
    }

    /**
     * 显示开场广告
     */
    public final void showStartAd(Activity activity) {
        // The time in the background is measured from the value saved in onActivityStopped. When
        // nothing was saved, the default 0 makes it very large.
        long background_time = System.currentTimeMillis() - PreferenceManager.getInstance().getLong("new_foreground_time", 0l);
        // Three conditions must all hold: an ad is stored, the repeat-open setting equals 1, and
        // the time away exceeds the interval in seconds. For example, an interval of 30 needs more
        // than 30,000 ms away.
        if (!TextUtils.isEmpty(PreferenceManager.getInstance().getString("start_ad", null))
                && BaseSettingUtils.getInstance().getAgainOpenAd() == 1
                && background_time > BaseSettingUtils.getInstance().getAgainOpenAdInterval() * 1000) {
            HomeSpecialTopicActivity.needShowFullAd = true;
            // If the special-topic screen is already on top, it shows the ad itself when it
            // receives the event. Otherwise StartActivity opens with the again_open_ad extra and
            // no transition animation.
            if (ActivityStackUtils.getTopActivity().getClass().getSimpleName().equals(HomeSpecialTopicActivity.class.getSimpleName())) {
                getBus().post(new ShowFullAdEvent());
            } else {
                Intent intent = new Intent(activity, StartActivity.class);
                intent.putExtra("again_open_ad", true);
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    public final ViewGroup getDecorView2(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /**
     * 注册转发社区版块
     */
    public final void registerForumPlateRoute() {
        // Registers the forum plate screen by its simple class name so the route registry can
        // forward to it.
        RouteRegistry registry = RouteRegistry.INSTANCE;
        registry.register(ForumPlateActivity.class.getSimpleName());
    }

    /**
     * im初始化
     */
    public final void initImCore() {
        final ImCore instance = ImCore.INSTANCE;
        // The listener is added before init below, so no message that arrives while connecting is
        // missed.
        instance.addMessageListener(new ImCore.ImMessageListener() {
            @Override
            public void onMessageReceived(@NonNull QfMessage message) {
                // The user's own messages, echoed back, produce no notification. Only messages
                // from others reach the notifier, and chat type 1 also goes to ChatUtils.
                if (!message.getFrom().equals(UserManager.getInstance().getImAccount())) {
                    MessageNotifier.INSTANCE.onMessageReceived(message);
                    if (message.getChat_type() == 1) {
                        ChatUtils.onChatMessage(message, mContext);
                    }
                }
                // A message from the configured assistant account gets extra handling, whether or
                // not it was also handled as a normal message above.
                if (!StringUtils.isEmpty(BaseSettingUtils.getInstance().getAssistantImAccount())) {
                    if (message.getFrom().equals(BaseSettingUtils.getInstance().getAssistantImAccount())) {
                        ChatUtils.onAssistantMessage();
                    }
                }
            }

            @Override
            public void onMessageRead(@NonNull QfMessage message) {

            }

            @Override
            public void onCmdMessageReceived(@NonNull QfMessage message) {
                // Each command is identified by its "action" extra. "module" and "affair" break
                // out of the switch to reach the module update below. Every other action returns
                // inside the switch, and unknown actions are ignored.
                String action = message.getStringExt("action");
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                switch (action){
                    case "uploadlog":
                        // 强制执行日志上传
                        LogUploader.getInstance().upload(true);
                        return;
                    case "module":
                        break;
                    case "userinfo":
                        // Builds a fresh entity from the pushed profile fields and hands it to
                        // UserManager, which applies the update.
                        String username = message.getStringExt("username");
                        String faceurl = message.getStringExt("faceurl");
                        String phone = message.getStringExt("phone");
                        String sign = message.getStringExt("sign");
                        int gender = message.getIntExt("gender");
                        String birthday = message.getStringExt("birthday");
                        String email = message.getStringExt("email");
                        UserDataEntity entity = new UserDataEntity();
                        entity.setUsername(username);
                        entity.setAvatar(faceurl);
                        entity.setPhone(phone);
                        entity.setSign(sign);
                        entity.setGender(gender);
                        entity.setBirthday(birthday);
                        entity.setEmail(email);
                        UserManager.getInstance().updateUserData(entity);
                        // The UI refresh event is posted on the main thread through the top
                        // activity. With no activity, the stored profile is still updated but no
                        // event is posted.
                        if (ActivityStackUtils.getTopActivity() != null) {
                            ActivityStackUtils.getTopActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MyApplication.getBus().post(new UpdateUserInfoEvent());
                                }
                            });
                        }
                        return;
                    case "affair":
                        String affair = message.getStringExt("data");
                        if (!TextUtils.isEmpty(affair)) {
                            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(affair);
                            int type = jsonObject.getInteger("hasaffair");
                            String data = jsonObject.getString("affair");
                            long expire_at = jsonObject.getLong("expire_at");
                            // expire_at is in seconds, so the current time is divided by 1000
                            // before comparing. For example, an expiry of 1000 still shows at 999
                            // s and is dropped at 1001 s.
                            if (System.currentTimeMillis() / 1000 <= expire_at && !TextUtils.isEmpty(data)) {
                                AffairEntity affairEntity = JSON.parseObject(data, AffairEntity.class);
                                AffairUtils.show(type, affairEntity);
                            }
                        }
                        break;
                    case "logout":
                        final String text = message.getStringExt("text");
                        if (!TextUtils.isEmpty(text)) {
                            // 退出的时候弹出提示
                            if (ActivityStackUtils.getTopActivity() != null) {
                                ActivityStackUtils.getTopActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(ActivityStackUtils.getTopActivity(), text,Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                        // 强制退出
                        if (ActivityStackUtils.getTopActivity() != null) {
                            ActivityStackUtils.getTopActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    exitToLogin();
                                }
                            });
                        } else {
                            exitToLogin();
                        }
                        return;
                    default:
                        return;
                }
                // Reached only for "module" and "affair". A "data" string inside the "module"
                // extra is parsed into a module item and posted for screens to refresh it.
                if (message.containsKey("module")) {
                    try {
                        JSONObject moduleJson = message.getJsonObjectExt("module");
                        if (moduleJson != null && moduleJson.has("data")) {
                            String moduleJsonString = moduleJson.getString("data");
                            ModuleItemEntity moduleItemEntity = JSON.parseObject(moduleJsonString, ModuleItemEntity.class);
                            if (moduleItemEntity != null) {
                                getBus().post(new UpdateModuleEvent(moduleItemEntity));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onMessageReCall(@NonNull QfMessage message) {

            }

            @Override
            public void onUnReadMessageCountChanged() {

            }
        });
        // The IM host is the first chat_api entry. Only for one fixed package name can an
        // "im_host" value stored in MMKV override it.
        boolean isRcToken = ResourceConfigUtils.getString(R.string.package_name).equals("com.qianfanyidong.forum");
        String host = getResources().getStringArray(R.array.chat_api)[0];
        if (isRcToken) {
            String d_host = getResources().getStringArray(R.array.chat_api)[0];
            host = "" + MMKV.defaultMMKV().decodeString("im_host", d_host);
        }
        // The account provider is queried lazily, so IM always uses the credentials UserManager
        // holds at connect time rather than those at init.
        instance.init(this, host, "qianfan_" + getResources().getInteger(R.integer.site_id), new ImCore.AccountProvider() {
            @Override
            @NonNull
            public String getUsername() {
                return UserManager.getInstance().getUsername();
            }

            @Override
            @NonNull
            public String getFaceUrl() {
                return UserManager.getInstance().getFaceUrl();
            }

            @Override
            @NonNull
            public String getAccount() {
                return UserManager.getInstance().getImAccount();
            }

            @Override
            @NonNull
            public String getPassword() {
                return UserManager.getInstance().getImPassword();
            }

            @Override
            public String getUid() {
                return "" + UserManager.getInstance().getUid();
            }
        }, false);
        // Most of these events are only written to the IM log with a short label. The ones that
        // change app state are send success, login success, token invalid, other-device login and
        // mute update.
        instance.addEventListener(new ImCore.ImEventListener() {
            @Override
            public void onConversationInitLocalStart() {
                String logcontent = "event:onConversationInitLocalStart" + "\nstartTime:" + System.currentTimeMillis();
                ImLogger.INSTANCE.record(logcontent, "初始化会话消息");
            }

            @Override
            public void onConversationInitLocalEnd() {
                String logcontent = "event:onConversationInitLocalEnd" + "\nendTime:" + System.currentTimeMillis();
                ImLogger.INSTANCE.record(logcontent, "初始化会话消息");
            }

            @Override
            public void onFailure(@NonNull Throwable t, @Nullable Response response) {
                String logcontent = "event:onFailure" + "\nreason:" + t.getMessage();
                ImLogger.INSTANCE.record(logcontent, "连接报错");
            }

            @Override
            public void onGetTokenFailure(@NonNull String error, @NonNull String message, @NonNull String detail) {
                String logcontent = "event:onGetTokenFailure" + "\nreason:" + error + "\n" + message + "\n" + detail;
                ImLogger.INSTANCE.record(logcontent, "");
            }

            @Override
            public void onMessage(@NonNull String text) {
                String logcontent = "event:onMessage" + "\ntext:" + text;
                ImLogger.INSTANCE.record(logcontent, "收到消息");
            }

            @Override
            public void onMessageSend(@NonNull String text) {
                String logcontent = "event:onMessageSend" + "\ntext:" + text;
                ImLogger.INSTANCE.record(logcontent, "发送消息");
            }

            @Override
            public void onReceiveMessageParseFailure(@NonNull String reason, @NonNull String text) {
                String logcontent = "event:onMessageParseFailure" + "\nreason:" + reason + "\ntext:" + text;
                ImLogger.INSTANCE.record(logcontent, "消息解析失败");
            }

            @Override
            public void onMessageSendSuccess(@NonNull QfMessage qfMessage, @NonNull String reason) {
                MessageSendNotifier.INSTANCE.onSendSuccess(qfMessage, reason);
            }

            @Override
            public void onMessageSendFailure(int code, @NonNull String reason) {
                String logcontent = "event:onMessageSendFailure" + "\ncode:" + code + "\nreason:" + reason;
                ImLogger.INSTANCE.record(logcontent, "消息发送失败");
            }

            @Override
            public void onSendToken(@NonNull String token) {
                String logcontent = "event:onSendToken" + "\ntoken:" + token;
                ImLogger.INSTANCE.record(logcontent, "发送token");
            }

            @Override
            public void onMessageMarkRead(@NonNull QfMessage message) {

            }

            @Override
            public void onLoginSuccess() {
                // After login, both the chat history and the chat list are told to reload.
                getBus().post(new RefreshChatHistoryEvent());
                getBus().post(new RefreshChatEvent());
                String logcontent = "event:onLoginSuccess";
                ImLogger.INSTANCE.record(logcontent, "登录成功");
            }

            @Override
            public void onLoginFailure(@NonNull String reason) {
            }

            @Override
            public void onTokenInvalid(int code, @NonNull String reason) {
                String logcontent = "event:onTokenInvalid" + "\ncode:" + code + "\nreason:" + reason;
                ImLogger.INSTANCE.record(logcontent, "token失效");
                // A 404 code is logged but stops here, so no login check follows.
                if (code == 404) {
                    return;
                }
                // 验证当前登录状态
                ApiClient.getInstance().create(UserService.class).getToken(DeviceUtils.INSTANCE.getDeviceId()).compose(RxSchedulers.ioToMain())
                        .compose(RxResultTransformer.create()).subscribe(new BaseObserver<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity userInfoEntity) {
                        String logcontent = "event:onTokenInvalid，通过验证当前登录状态," + "onSuccess" + "\nLogin_status:" + userInfoEntity.getLogin_status();
                        ImLogger.INSTANCE.record(logcontent, "token失效");
                        if (userInfoEntity.getLogin_status() == 1) {
                            // 重新登录im
                            ImAccountVerifier instance = ImAccountVerifier.INSTANCE;
                            instance.reLogin();
                            ImConnector connector = ImConnector.INSTANCE;
                            connector.connect();
                        } else {
                            superRestartAfterAccountRemoved();
                        }
                    }

                    @Override
                    public void onFail(Throwable e, int ret) {
                        String logcontent = "event:onTokenInvalid，通过验证当前登录状态," + "onFail" + "\nhttpCode:" + ret;
                        ImLogger.INSTANCE.record(logcontent, "token失效");
                    }

                    @Override
                    public void onAfter() {
                        // Runs after success or failure and clears the other-device flag, so
                        // normal IM reconnects on activity start resume.
                        setOtherDeviceLogin(false);
                    }

                    @Override
                    public void onOtherRet(BaseEntity r, int requestCode) {
                        String logcontent = "event:onTokenInvalid，通过验证当前登录状态," + "onOtherRet" + "\nret:" + requestCode;
                        ImLogger.INSTANCE.record(logcontent, "token失效");
                    }
                });
            }

            @Override
            public void onOtherDeviceLogin(int code, @NonNull String reason) {
                String logcontent = "event:onOtherDeviceLogin" + "\ncode:" + code + "\nreason:" + reason;
                ImLogger.INSTANCE.record(logcontent, "其他设备登录");
                // The flag is set before the check so that activity starts do not reconnect IM
                // while the server is being asked.
                setOtherDeviceLogin(true);
                ApiClient.getInstance().create(UserService.class).getToken(DeviceUtils.INSTANCE.getDeviceId()).compose(RxSchedulers.ioToMain())
                        .compose(RxResultTransformer.create()).subscribe(new BaseObserver<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity userInfoEntity) {
                        String logcontent = "event:onOtherDeviceLogin，通过验证当前登录状态," + "onSuccess" + "\nLogin_status:" + userInfoEntity.getLogin_status();
                        ImLogger.INSTANCE.record(logcontent, "其他设备登录");
                        if (userInfoEntity.getLogin_status() == 1) {
                            // 重新登录im
                            ImAccountVerifier instance = ImAccountVerifier.INSTANCE;
                            instance.reLogin();
                            ImConnector connector = ImConnector.INSTANCE;
                            connector.connect();
                        } else {
                            // Unlike the token case, a failed check here goes through
                            // restartToMainTab, which also sets the conflict flag, rather than
                            // superRestartAfterAccountRemoved.
                            restartToMainTab();
                        }
                    }

                    @Override
                    public void onFail(Throwable e, int ret) {
                        String logcontent = "event:onOtherDeviceLogin，通过验证当前登录状态," + "onFail" + "\nhttpCode:" + ret;
                        ImLogger.INSTANCE.record(logcontent, "其他设备登录");
                    }

                    @Override
                    public void onAfter() {
                        setOtherDeviceLogin(false);
                    }

                    @Override
                    public void onOtherRet(BaseEntity r, int requestCode) {
                        String logcontent = "event:onOtherDeviceLogin，通过验证当前登录状态," + "onOtherRet" + "\nret:" + requestCode;
                        ImLogger.INSTANCE.record(logcontent, "其他设备登录");
                    }
                });
            }

            @Override
            public void onClosing(int code, @NonNull String reason) {
                String logcontent = "event:onClosing" + "\ncode:" + code + "\nreason:" + reason;
                ImLogger.INSTANCE.record(logcontent, "连接正在关闭");
            }

            @Override
            public void onClosed(int code, @NonNull String reason) {
                String logcontent = "event:onClosed" + "\ncode:" + code + "\nreason:" + reason;
                ImLogger.INSTANCE.record(logcontent, "连接关闭");
            }

            @Override
            public void onOpen(@NonNull Response response) {
                String logcontent = "event:onOpen" + "\nresponse:" + response;
                ImLogger.INSTANCE.record(logcontent, "连接开启");
            }

            @Override
            public void onMuteUpdate() {
                // A mute change only triggers a refresh of the unread badge.
                getBus().post(new UpdateUnreadLabelEvent());
            }
        });
    }

    /**
     * Works like restartToMainTab but adds the account_removed extra for MainTabActivity, leaves
     * the conflict flag alone, and starts from the context instead of the top activity.
     */
    public final void superRestartAfterAccountRemoved() {
        Intent intent = new Intent(ActivityStackUtils.getContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("account_removed", true);
        if (DbManager.getUserDataDao().loadAll().size() > 0) {
            AccountUtils.clearUserData(UserManager.getInstance().getUid());
            UserManager.getInstance().clearUser();
            getParentForumsList().clear();
        }
        ActivityStackUtils.getContext().startActivity(intent);
    }

    /**
     * Network failures and non-success return codes from the base Retrofit layer are handed back
     * to app-level handlers here.
     */
    public final void initRetrofitListener() {
        RetrofitTemp.INSTANCE.setListener(new RetrofitTemp.RetrofitTempListener() {
            @Override
            public void handleFailure(@NonNull String url, @NonNull String data) {
                NetworkUtils.showNetworkError(data, url);
            }

            @Override
            public void netErrorHandler(int retCode, String retMsg, @NonNull String retUrl) {
                NetErrorHandler.handleRet(retCode, retMsg, retUrl);
            }
        });
    }

    /**
     * 初始化 Emoji 规则代理
     */
    public final void initDisplayRules() {
        // Gives library code access to the app's emoji rules. Picture paths are looked up among
        // the downloaded expression sets.
        DisplayRulesProxy.setListener(new DisplayRulesProxy.DisplayRulesProxyListener() {
            @NonNull
            @Override
            public List<Emojicon> getAllByType(int type) {
                return DisplayRules.getAllByType(type);
            }

            @NonNull
            @Override
            public Emojicon getEmojiFromName(@NonNull String emojiName) {
                return DisplayRules.getEmojiFromName(emojiName);
            }

            @NonNull
            @Override
            public Map<String, Integer> getMapAll() {
                return DisplayRules.getMapAll();
            }

            @NonNull
            @Override
            public String getPicPathFromName(@NonNull String emojiName) {
                // Searches every classification in order and returns the first expression with the
                // exact name, or an empty string when none matches.
                List<ExpressionClassification> classificationList = ExpressionDataManager.getInstance().getClassifications();
                for (ExpressionClassification kindList : classificationList) {
                    List<EveryExpression> expressionList = kindList.allExpression;
                    for (EveryExpression everyExpression : expressionList) {
                        if (everyExpression.getName().equals(emojiName)) {
                            return everyExpression.getLocalSmilePath();
                        }
                    }
                }
                return "";
            }
        });
    }

    /**
     * 跳转平台路由
     */
    public final void initRouter() {
        // Lets the library router resolve enum targets to app classes and hand path-based jumps to
        // ChannelUtils.
        QfRouter.setOnJumpListener(new OnJumpListener() {
            @Override
            public int onJump(@NonNull Context context, String path, @Nullable Boolean isNeedLogin) {
                return ChannelUtils.jumpWithLogin(context, path, isNeedLogin);
            }

            @Override
            public Class onGetClass(QfRouterClass qfRouterClass) {
                // Maps each router enum value to its screen class. A value without a case returns
                // null, so the caller must handle it.
                switch (qfRouterClass) {
                    case DebugInfoActivity:
                        return DebugInfoActivity.class;
                    case Login:
                        return LoginActivity.class;
                    case PersonDetailActivity:
                        return PersonDetailActivity.class;
                    case ChatActivity:
                        return ChatActivity.class;
                    case PersonHomeActivity:
                        return PersonHomeActivity.class;
                    case PhotoSeeAndSaveActivity:
                        return PhotoSeeAndSaveActivity.class;
                    case RankListActivity:
                        return RankListActivity.class;
                    case GiftListActivity:
                        return GiftListActivity.class;
                    case PaiLikeListActivity:
                        return PaiLikeListActivity.class;
                    case Pai_NearDynamicActivity:
                        return Pai_NearDynamicActivity.class;
                    case RewardActivity:
                        return RewardActivity.class;
                    case PhotoSeeAndSaveChatActivity:
                        return PhotoSeeAndSaveChatActivity.class;
                    case RedPacketDetailsActivity:
                        return RedPacketDetailsActivity.class;
                    case MyWalletDetailActivity:
                        return MyWalletDetailActivity.class;
                    case PopularityListActivity:
                        return PopularityListActivity.class;
                    case ForumPublishActivity:
                        return ForumPublishActivity.class;
                    case IdentificationInfoActivity:
                        return IdentificationInfoActivity.class;
                    case VerifiedResultActivity:
                        return VerifiedResultActivity.class;
                    case ChatFriendActivity:
                        return ChatFriendActivity.class;
                    case MessageCommentNoticeActivity:
                        return MessageCommentNoticeActivity.class;
                    case MessageLikeActivity:
                        return MessageLikeActivity.class;
                    case StartActivity:
                        return StartActivity.class;
                    case SearchCityActivity:
                        return SearchCityActivity.class;
                    case WeatherDetailActivity:
                        return WeatherDetailActivity.class;
                    case CircleMemberActivity:
                        return CircleMemberActivity.class;
                    case ForumSearchActivity:
                        return ForumSearchActivity.class;
                    case PowerfulSearchActivity:
                        return PowerfulSearchActivity.class;
                    case PaiMyTopicActivity:
                        return PaiMyTopicActivity.class;
                    case PaiNewTopicActivity:
                        return PaiNewTopicActivity.class;
                    case PaiTagActivity:
                        return PaiTagActivity.class;
                    case ApplyAddGroupActivity:
                        return ApplyAddGroupActivity.class;
                    case VideoFullScreenActivity:
                        return VideoFullScreenActivity.class;
                    case RewardRedPackDetailActivity:
                        return RewardRedPackDetailActivity.class;
                    case OtherZhibuActivity:
                        return OtherZhibuActivity.class;
                    case ForumPlateActivity:
                        return ForumPlateActivity.class;
                    case PayActivity:
                        return PayActivity.class;
                    case SystemWebviewActivity:
                        return SystemWebviewActivity.class;
                    case PayMakeFriendsActivity:
                        return PayMakeFriendsActivity.class;
                    case SelectContactsActivity:
                        return SelectContactsActivity.class;
                    case AlertDialog:
                        return AlertDialog.class;
                    case NewCropImageActivity:
                        return NewCropImageActivity.class;
                    case NewPhotoActivity:
                        return NewPhotoActivity.class;
                    case NewCameraActivity:
                        return NewCameraActivity.class;
                    case NewViewVideoActivity:
                        return NewViewVideoActivity.class;
                    case NewPublishEditPhotoActivity:
                        return NewPublishEditPhotoActivity.class;
                    case NewPublishEditVideoActivity:
                        return NewPublishEditVideoActivity.class;
                    case NewFilePhotoSeeSelectedActivity:
                        return NewFilePhotoSeeSelectedActivity.class;
                    case NewEditVideoActivity:
                        return NewEditVideoActivity.class;
                    case EditPicActivity:
                        return EditPicActivity.class;
                    case NewEditPicListActivity:
                        return NewEditPicListActivity.class;
                    case VideoPlayActivity:
                        return VideoPlayActivity.class;
                    case SeeSelectedPhotoActivity:
                        return SeeSelectedPhotoActivity.class;
                    case ChatRecentlyActivity:
                        return ChatRecentlyActivity.class;
                    case SetBakNameActivity:
                        return SetBakNameActivity.class;
                    case SendRedPacketActivity:
                        return SendRedPacketActivity.class;
                    case PaiDetailActivity:
                        return PaiDetailActivity.class;
                    case BaiduMapActivity:
                        return BaiduMapActivity.class;
                    case FreeMapActivityWithNavigation:
                        return FreeMapActivityWithNavigation.class;
                    case ExpressionSortActivity:
                        return ExpressionSortActivity.class;
                    case ChannelFragment:
                        return ChannelFragment.class;
                    case SystemPostActivity:
                        return SystemPostActivity.class;
                    case GuideActivity:
                        return GuideActivity.class;
                    case StartLiveActivity:
                        return StartLiveActivity.class;
                    case MainTabActivity:
                        return MainTabActivity.class;
                    case UploadFileDetailActivity:
                        return UploadFileDetailActivity.class;
                    case MyDraftActivity:
                        return MyDraftActivity.class;
                    case ManagerAccountActivity:
                        return ManagerAccountActivity.class;
                    case CaptureActivity:
                        return CaptureActivity.class;
                    case PayContentVideoDetailActivity:
                        return PayContentVideoDetailActivity.class;
                    case VoiceCallMsgActivity:
                        return VoiceCallMsgActivity.class;
                    case PaiPublishActivity:
                        return PaiPublishActivity.class;

                }

                return null;
            }

            @Override
            public void onJump(@NonNull Context context, String path, int requestCode, int ruleType) {
                ChannelUtils.jump(context, path, requestCode, ruleType);
            }

            @Override
            public Intent onGetIntent(@NonNull Context context, String path, Bundle bundle) {
                // Builds the intent from the application context, not the passed context.
                return ChannelUtils.getIntent(mContext, path, bundle);
            }

            @Override
            public void toTypeIntent(@NonNull Context context, int index, @NonNull String params, @NonNull String channelSetId, String defaltTitle, int tab_sequence, @NonNull String isInSearchMode) {
                ChannelUtils.toTypeIntent(context, index, params, channelSetId, defaltTitle, tab_sequence, isInSearchMode);
            }

            @Override
            public void startWithCallBackForNavigate(@NonNull Context context, @Nullable String address, @Nullable String latitude, @Nullable String longitude, boolean isNavigate, @NonNull String sourceType, @NonNull GetDataListener<MapAddressResultData> listener) {
                MapAddressLauncher.start(context, address, latitude, longitude, isNavigate, sourceType, listener);
            }
        });
    }

    public final void initForumPlateTopAdapter() {
        // Lets base-module screens create and update the forum plate header adapter without
        // depending on the app class.
        ForumPlateTopAdapterCreator.INSTANCE.setDelegate(new ForumPlateTopAdapterCreator.ForumPlateTopDelegate() {
            @Override
            public void cleanData(@NonNull RecyclerView.Adapter<?> adapter) {
                // The adapter must be one made by createAdapter below. Any other adapter type
                // fails this cast with a ClassCastException.
                ForumPlateTopDelegateAdapter delegate = (ForumPlateTopDelegateAdapter) adapter;
                delegate.cleanData();
            }

            @Override
            public void addData(@NonNull RecyclerView.Adapter<?> adapter, @NonNull List<ModuleItemEntity> entity) {
                ForumPlateTopDelegateAdapter delegate = (ForumPlateTopDelegateAdapter) adapter;
                delegate.addData(entity);
            }

            @NonNull
            @Override
            public DelegateAdapterWrapper createAdapter(@NonNull Context context, @NonNull RecyclerView.RecycledViewPool poll, @NonNull VirtualLayoutManager layoutManager) {
                ForumPlateTopDelegateAdapter delegate = new ForumPlateTopDelegateAdapter(context, poll, layoutManager);
                // Wraps the adapter together with its child adapters so the caller can attach them
                // to the virtual layout.
                return new DelegateAdapterWrapper(delegate, delegate.getAdapters());
            }
        });
    }

    /**
     * 初始化同盾
     */
    public final void initTongdun(String code) {
        // Runs only when lateInit finds a non-empty partner-code resource.
        BlackBoxUtils.init(mContext, code);
    }

    public final void initBuryPoint() {
        // The user id is read once at init and passed as a string. A logged-out user gives
        // whatever uid UserManager reports at that moment.
        String secret = SecretUtils.getSecretKey();
        BuryPointManager.getInstance()
                .init(mContext, ResourceConfigUtils.getString(R.string.site_hostname), UserManager.getInstance().getUid() + "", DeviceUtils.INSTANCE.getDeviceId(), ResourceConfigUtils.getString(R.string.versionName), secret);
    }

    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> getParentForumsList() {
        return parentForumsList;
    }

    public final void exitToLogin() {
        // Posting to the main looper lets this be called from any thread, because logout and the
        // toast both need the UI thread.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AccountUtils.logout(new AccountUtils.LogoutCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {
                        // The login screen opens only if an activity is still on the stack.
                        // Otherwise logout finishes without showing any screen.
                        if (ActivityStackUtils.getActivityCount() > 0) {
                            Intent intent = new Intent(ActivityStackUtils.getTopActivity(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityStackUtils.getTopActivity().startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        Toast.makeText(mContext, "退出登录失败……", Toast.LENGTH_SHORT).show();
                    }


                });
            }
        });
    }

    /**
     * Despite its name, this is the getter. It returns the in-memory state once set. Until then it
     * reads "hasSearch" from preferences, default 0, each time without caching it.
     */
    public static int setIsHasSearch() {
        if (hasSearchState == UNSET) {
            return PreferenceManager.getInstance().getInt("hasSearch", 0);
        }
        return hasSearchState;
    }

    /**
     * Updates memory and the preference together, so later reads and later launches agree.
     */
    public static void setIsHasSearch(int state) {
        hasSearchState = state;
        PreferenceManager.getInstance().putInt("hasSearch", hasSearchState);
    }
}
