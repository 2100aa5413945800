/*
 * Shows one user's dating-profile page: it fetches that user's data by uid, works out what the
 * viewer may see, then shows or hides photos, declaration, voice clip, tags, basic info and the
 * auth list. onCreate reads the target uid and registers on the application bus, onActivityCreated
 * runs lazyLoad, and loadViews builds the lists and adapters before loadUserInfo sends the
 * request. On success the server status codes are copied into fields, updateVisibilityState turns
 * them into maskStatus and tipsStatus, and those two values decide the layout and what a photo tap
 * or "more" tap does. A login or reload event runs the same request again, and audio playback is
 * torn down on pause and destroy. A set of static accessors exposes the fields and private methods
 * to outside code.
 */
package com.pelmevex.app146337.fragment.person;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.My.EditPersonInfoActivity;
import com.pelmevex.app146337.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app146337.activity.My.adapter.PersonLevelAdapter;
import com.pelmevex.app146337.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app146337.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app146337.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app146337.fragment.adapter.HorizontalPhotoAdapter;
import com.pelmevex.app146337.fragment.adapter.LikerAdapter;
import com.pelmevex.app146337.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app146337.wedgit.CustomItemDialog;
import com.pelmevex.app146337.wedgit.labelLayout.LabelLayout;
import com.qianfanyun.base.apiservice.UserService;
import com.pelmevex.app146337.base.BaseScrollFragment;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.pelmevex.app146337.entity.my.UserTagEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.CanScrollVerticallyDelegate;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import network.ApiClient;

import app.api.PaiFriendApi;

import callback.HttpCallback;

import retrofit2.Call;

import event.ReviewStatusEvent;
import event.ReloadUserInfoEvent;

import account.UserManager;

import bus.BusEvent;

/**
 * The fragment also implements CanScrollVerticallyDelegate. It answers scroll queries from its
 * root ScrollView, so an enclosing scroll layout can tell whether this page still has content to
 * scroll.
 */
public class DataListFragment extends BaseScrollFragment implements CanScrollVerticallyDelegate {

    @BindView(R.id.tv_declaration)
    TextView tv_declaration;
    @BindView(R.id.lbl_label)
    LabelLayout lbl_label;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.rv_jiaoyou_photo)
    RecyclerView rv_jiaoyou_photo;
    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.ll_age)
    LinearLayout ll_age;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;
    @BindView(R.id.tv_photo_num)
    TextView tv_photo_num;
    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.div_jiaoyou)
    View div_jiaoyou;
    @BindView(R.id.div_jiaoyou2)
    View div_jiaoyou2;
    @BindView(R.id.div_jiaoyou_age)
    View div_jiaoyou_age;
    @BindView(R.id.div_yuyin)
    View div_yuyin;
    @BindView(R.id.div_jiaoyou_info)
    View div_jiaoyou_info;
    @BindView(R.id.ll_jiaoyou_photo)
    LinearLayout ll_jiaoyou_photo;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.rl_yuyin)
    RelativeLayout rl_yuyin;
    @BindView(R.id.rl_jiaoyou)
    RelativeLayout rl_jiaoyou;
    @BindView(R.id.ll_tags)
    LinearLayout ll_tags;
    @BindView(R.id.ll_jiaoyou_info)
    LinearLayout ll_jiaoyou_info;

    @BindView(R.id.v_bottom_gradient)
    View v_bottom_gradient;
    /**
     * Inflated at most once, by fillUserInfo, to hold the detailed rows (height, weight, education
     * and so on).
     */
    @BindView(R.id.vs_info)
    ViewStub vs_info;
    /**
     * Despite the field name this is a LinearLayout. It hosts the auth list when the friend/join
     * checks in onSuc hide the info block.
     */
    @BindView(R.id.ll_auth_info)
    LinearLayout vs_auth_info;
    /**
     * Also a LinearLayout. It hosts the auth list when the info block stays visible; it is hidden
     * when vs_auth_info is used instead.
     */
    @BindView(R.id.ll_auth_jiaoyou)
    LinearLayout vs_auth_jiaoyou;
    @BindView(R.id.rl_constellation)
    RelativeLayout rl_constellation;
    @BindView(R.id.line_constellation)
    View lineConstellation;

    /**
     * Data from the last successful response. playAudio reads the audio URL from it, so playback
     * depends on a load having succeeded first.
     */
    public MakeFriendsData userData;
    /**
     * Set to true when the auth list goes into vs_auth_info and to false when it goes into
     * vs_auth_jiaoyou. onSuc reads it to decide whether to hide lineConstellation.
     */
    public boolean authVisible;

    //交友信息状态
    public MakeFriendsData.UserInfoStatus userInfoStatus;

    /**
     * Boxed value that stays null until the first successful load. It is set from admin_need_vip
     * == 1 and picks the top-level branch of updateVisibilityState.
     */
    public Boolean adminNeedVip;//交友后台是否需要会员
    public Boolean meetVip;//我是否是会员
    /**
     * Set only by updateVisibilityState to 1, 2 or 3. The value 3 unlocks fillUserInfo and the
     * full photo list at position 0, and each loaded photo entity gets a copy of the current
     * value.
     */
    public int maskStatus;
    /**
     * Also takes the values 3 (complete profile), 4 (log in), 5 (restricted, most sections hidden)
     * and 6 (partial view, membership prompt). The start value of -1 matches no case in
     * showPhotoOrTip.
     */
    public int tipsStatus = -1;//0查看隐藏信息，1对不起，该用户设置了隐私,2对不起，该用户仅限好友查看
    /**
     * isFriend, privacyStatus, joinStatus and joinStatusMe are raw server codes copied in onSuc.
     * updateVisibilityState reads them only by comparing them with 0, 1 and 2.
     */
    public int isFriend;
    public int privacyStatus;
    public int joinStatus;
    public int joinStatusMe;
    /**
     * onSuc posts this value as a ReviewStatusEvent. The logged-out, non-VIP branch of
     * updateVisibilityState resets it to -1, which turns off the review dialogs in showPhotoOrTip.
     */
    public int reviewStatusMe = -1;//我的资料审核状态：0审核中，2未通过，默认-1
    public int unusedCount;
    /**
     * Owner of the profile, read from the "uid" argument. It stays 0 when no arguments were set.
     */
    public int uid;
    /**
     * Logged-in user's uid, captured once in onCreate. When it equals uid the page is the viewer's
     * own and gets full access.
     */
    public int myUid;
    public int pendingFlag;

    public HorizontalPhotoAdapter photoAdapter;
    public LikerAdapter likerAdapter;
    /**
     * Backs the horizontal strip. It holds the returned photos followed by blank placeholder
     * entries up to photos_num, so it can be longer than photoAttaches.
     */
    public ArrayList<PhotoInfoEntity> photoList;
    /**
     * Holds only the photos actually returned, converted to AttachesEntity for the full-screen
     * viewer. Its first entries line up index for index with photoList.
     */
    public ArrayList<AttachesEntity> photoAttaches;
    /**
     * Null when nothing is loaded. playAudio creates a new player for each play, and completion,
     * onPause and onDestroy release it and set it back to null.
     */
    public MediaPlayer player;
    public AnimationDrawable animDrawable;
    public Custom2btnDialog confirmDialog;
    public CustomItemDialog tipDialog;
    /**
     * Shared with likerAdapter. The handler refreshes that adapter after the list changes.
     */
    public List<MakeFriendsData.Liker> likers;
    public boolean meetVipFlagUnused;

    public PersonLevelAdapter levelAdapter;
    /**
     * Reused as the layout manager for each freshly found authRecyclerView.
     */
    public AutoLineFeedLayoutManager lineFeedLayoutManager;
    /**
     * Reassigned in onSuc to the RecyclerView inside the auth layout just inflated. setAuthData
     * uses it, so the lookup must come first.
     */
    public RecyclerView authRecyclerView;
    /**
     * View produced by the single vs_info.inflate call. Later fillUserInfo calls refill it.
     */
    private View infoView;

    //标签背景和文字颜色
    public static final int[] labelDrawables = {R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff, R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};
    /**
     * Matches labelDrawables index for index. Tags pick entries with i % 4, so the fifth tag (i =
     * 4) gets entry 0 again.
     */
    public static final int[] labelColors = {R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165, R.color.color_ff961b};


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamiclist;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initView() {

    }

    /**
     * Runs from onActivityCreated. It puts up the loading view and then builds the page state from
     * scratch.
     */
    @Override
    public void lazyLoad() {
        // The loading view stays up until the request started in loadViews succeeds or fails.
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        loadViews();

    }

    @Override
    public void onUserVisible() {

    }

    /**
     * Each call replaces the lists, dialogs and adapters. The photo strip and its adapter must
     * exist before loadUserInfo, because onSuc fills photoList and notifies photoAdapter. The
     * click listener is bound after the adapter is created, since it is set on that adapter.
     */
    private void loadViews() {
        photoAttaches = new ArrayList<>();
        tipDialog = new CustomItemDialog(context);
        confirmDialog = new Custom2btnDialog(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jiaoyou_photo.setLayoutManager(linearLayoutManager);
        photoList = new ArrayList<>();
        photoAdapter = new HorizontalPhotoAdapter(context, photoList);
        rv_jiaoyou_photo.setAdapter(photoAdapter);
        likers = new ArrayList<>();
        likerAdapter = new LikerAdapter(context, likers);
        // Starts with no data. setAuthData supplies the groups once a response names some.
        levelAdapter = new PersonLevelAdapter(context, null);
        lineFeedLayoutManager = new AutoLineFeedLayoutManager();
        loadUserInfo();
        bindPhotoListener();
    }

    /**
     * Stores the target uid under "uid", the key onCreate reads back.
     */
    public static DataListFragment newInstance(int uid) {
        DataListFragment recommendFragment = new DataListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    @Override
    public void initData() {

    }

    /**
     * Starts loading before delegating to the superclass. A fresh activity creation therefore
     * rebuilds all lists and adapters and requests the profile again.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        lazyLoad();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Passes the direction straight through: negative asks about scrolling up, positive about
     * scrolling down, per the View contract.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return svRoot.canScrollVertically(direction);
    }

    @Override
    public View getScrollableView() {
        return svRoot;
    }

    /**
     * Both callbacks are empty, so attaching an instance has no effect on scrolling.
     */
    public class EmptyScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }

        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {

        }
    }

    @OnClick({R.id.ll_yuyintiao, R.id.rl_photo, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_yuyintiao: {
                // Tapping the voice bar while the clip plays only logs. With no player, or one
                // that has stopped, playAudio starts a fresh one.
                if (player != null) {
                    if (!player.isPlaying()) {
                        playAudio();
                    } else {
                        LogUtil.d("正在播放");
                    }
                } else {
                    playAudio();
                }
            }
            break;
            case R.id.rl_photo: {
                // Passes photoList, placeholders included, together with the mask, tips and review
                // values, so the photo screen receives the same access state as this page.
                Intent intent = new Intent(context, MakeFriendPhotoActivity.class);
                intent.putExtra("PHOTO_DETAIL", photoList);
                intent.putExtra("MASK_STATUS", maskStatus);
                intent.putExtra("TIPS_STATUS", tipsStatus);
                intent.putExtra("review_status_me", reviewStatusMe);
                startActivity(intent);
            }
            break;
            case R.id.tv_more: {
                try {
                    // -1 is not 0, so this takes the gating branch of showPhotoOrTip: the review
                    // dialogs, the tip dialogs, or the viewer when tipsStatus is 0. Any exception
                    // it throws is swallowed.
                    showPhotoOrTip(-1);
                } catch (Exception e) {
                }
            }
            break;
        }
    }

    /**
     * Registering here lets the onEvent methods receive LoginEvent and ReloadUserInfoEvent for the
     * life of the fragment; onDestroy unregisters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getBus().register(this);
        myUid = UserManager.getInstance().getUid();
        if (getArguments() != null) {
            uid = getArguments().getInt("uid");
        }
    }

    /**
     * authRecyclerView must already point into the inflated auth layout. The parent is shown only
     * when the adapter reports items after setData; an empty group list leaves it GONE.
     */
    public final void setAuthData(List<UserTagEntity.GroupsBean> groups, View parent) {
        authRecyclerView.setLayoutManager(lineFeedLayoutManager);
        authRecyclerView.setAdapter(levelAdapter);
        levelAdapter.setData(groups);
        if (levelAdapter.getItemCount() > 0) {
            parent.setVisibility(View.VISIBLE);
        } else {
            parent.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the voice animation and puts the static icon back, then releases any player before
     * leaving the bus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animDrawable != null) {
            animDrawable.stop();
            animDrawable = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }

        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        MyApplication.getBus().unregister(this);
    }

    /**
     * 登录成功重新加载用户信息
     */
    public void onEvent(LoginEvent ev) {
        if (photoAttaches != null) {
            photoAttaches.clear();
        }
        loadUserInfo();
    }

    @Override
    public void bindModule(Module module) {

    }

    /**
     * Stops playback and its animation whenever the fragment leaves the foreground. The next tap
     * on the voice bar therefore builds a new player.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (animDrawable != null) {
            animDrawable.stop();
            animDrawable = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Requests this uid's profile asynchronously. It is called from loadViews, both bus events and
     * the retry button. The failure path shows an error with a retry, and the success path
     * rebuilds every section from the response.
     */
    private void loadUserInfo() {
        ApiClient.getInstance().create(UserService.class).userJiaoyouInfo(uid).enqueue(new HttpCallback<BaseEntity<MakeFriendsData>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable throwable, int errorCode) {
                // Each failure installs a new retry listener. A tap shows the loading state again
                // and repeats the request.
                loadingView.showFailed(errorCode);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingView.showLoading(false);
                        loadUserInfo();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> baseEntity, int code) {

            }

            @Override
            public void onSuc(BaseEntity<MakeFriendsData> baseEntity) {
                loadingView.dismissLoadingView();
                // Only ret 0 is applied. Any other value leaves the sections unchanged, with the
                // loading view already dismissed.
                if (baseEntity.getRet() == 0) {
                    userData = baseEntity.getData();
                    new StringBuilder().append("").append(baseEntity.getData());
                    if (userData != null) {
                        userInfoStatus = userData.getList_visible();
                        joinStatus = userData.getJoin_status();
                        joinStatusMe = userData.getJoin_status_me();
                        isFriend = userData.getIs_friend();
                        privacyStatus = userData.getPrivacy_status();
                        reviewStatusMe = userData.getReview_status_me();
                        // Broadcasts the viewer's own review status to other bus subscribers on
                        // each successful load.
                        MyApplication.getBus().post(new ReviewStatusEvent(reviewStatusMe));

                        // Only the value 1 counts as required; any other value means false.
                        if (userData.getAdmin_need_vip() == 1) {//需要会员
                            adminNeedVip = true;
                        } else {
                            adminNeedVip = false;
                        }

                        if (userData.getIs_meet_vip() == 1) {
                            meetVip = true;
                        } else {
                            meetVip = false;
                        }

                        // Has to run after every status field above is assigned, since it reads
                        // them. The sections below then depend on the maskStatus and tipsStatus it
                        // sets.
                        updateVisibilityState();

                        List<UserTagEntity.GroupsBean> groups = null;
                        if (userData.getAuths() != null) {
                            groups = userData.getAuths().getGroups();
                        }
                        // isFriend 2 or joinStatus 0/2 hides the info block and puts the auth list
                        // in vs_auth_info. Otherwise the info block shows and the auth list goes
                        // into vs_auth_jiaoyou.
                        if (isFriend == 2 || joinStatus == 2 || joinStatus == 0) {
                            ll_jiaoyou_info.setVisibility(View.GONE);
                            div_jiaoyou_info.setVisibility(View.GONE);
                            if (groups != null && groups.size() > 0) {
                                // The container is emptied before the auth layout is added, so
                                // repeated loads do not stack copies.
                                vs_auth_info.removeAllViews();
                                vs_auth_info.addView(LayoutInflater.from(context).inflate(R.layout.layout_auth_person, null));
                                // Must be looked up in the layout just inflated before setAuthData
                                // binds the adapter to it.
                                authRecyclerView = vs_auth_info.findViewById(R.id.rv_auth);
                                authVisible = true;
                                vs_auth_jiaoyou.setVisibility(View.GONE);
                                setAuthData(groups, vs_auth_info);
                            }
                        } else {
                            ll_jiaoyou_info.setVisibility(View.VISIBLE);
                            div_jiaoyou_info.setVisibility(View.VISIBLE);
                            if (groups != null && groups.size() > 0) {
                                vs_auth_jiaoyou.removeAllViews();
                                vs_auth_jiaoyou.addView(LayoutInflater.from(context).inflate(R.layout.layout_auth_person, null));
                                authRecyclerView = vs_auth_jiaoyou.findViewById(R.id.rv_auth);
                                // In this position the auth list drops its top line, and the
                                // bottom gradient is hidden too.
                                vs_auth_jiaoyou.findViewById(R.id.line_top_auth).setVisibility(View.GONE);
                                v_bottom_gradient.setVisibility(View.GONE);
                                authVisible = false;
                                vs_auth_info.setVisibility(View.GONE);
                                setAuthData(groups, vs_auth_jiaoyou);
                            }
                        }

                        // Both lists are cleared here, so a reload does not append new entries
                        // to what they already hold.
                        if (photoList != null) {
                            photoList.clear();
                        }
                        if (photoAttaches != null) {
                            photoAttaches.clear();
                        }

                        List<PhotoInfoEntity> photos = new ArrayList<>();
                        // tipsStatus 5 is the restricted state: photos, declaration, voice and
                        // tags are all hidden.
                        if (tipsStatus == 5) {
                            ll_jiaoyou_photo.setVisibility(View.GONE);
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            ll_tags.setVisibility(View.GONE);
                        } else if (tipsStatus == 6) {//部分隐藏显示
                            photos = userData.getPhotos();
                            if (photos == null || photos.size() == 0) {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + userData.getPhotos_num() + "张");
                                for (int i = 0; i < photos.size(); i++) {
                                    AttachesEntity attachesEntity = new AttachesEntity();
                                    PhotoInfoEntity photoInfoEntity = photos.get(i);
                                    // Each returned photo is stamped with the current maskStatus.
                                    photoInfoEntity.setMaskStatus(maskStatus);
                                    attachesEntity.setUrl(photoInfoEntity.getUrl());
                                    attachesEntity.setBig_url(photoInfoEntity.getBig_url());
                                    attachesEntity.setWidth(photoInfoEntity.getWidth());
                                    attachesEntity.setHeight(photoInfoEntity.getHeight());
                                    attachesEntity.setVideo_url(photoInfoEntity.getVideo_url());
                                    photoAttaches.add(attachesEntity);
                                }
                                photoList.addAll(photos);
                                try {
                                    // Pads photoList with blank entries up to the server's photo
                                    // count. For example, photos_num 5 with 2 returned photos
                                    // appends 3 placeholders, giving photoList 5 entries and
                                    // photoAttaches 2.
                                    if (userData.getPhotos_num() > photos.size()) {
                                        for (int i = 0; i < userData.getPhotos_num() - photos.size(); i++) {
                                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            photoList.add(photoInfoEntity);
                                        }
                                    }
                                } catch (Exception e) {

                                }
                                photoAdapter.notifyDataSetChanged();
                            }
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            tv_more.setVisibility(View.VISIBLE);
                            ll_tags.setVisibility(View.GONE);
                        } else {
                            // Full view: photos, declaration, voice clip and tags are each shown
                            // or hidden by whether the data has them.
                            photos = userData.getPhotos();
                            if (photos == null || photos.size() == 0) {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + userData.getPhotos_num() + "张");
                                if (photoAttaches == null) {
                                    photoAttaches = new ArrayList<>();
                                }
                                if (photoList == null) {
                                    photoList = new ArrayList<>();
                                }
                                for (int i = 0; i < photos.size(); i++) {
                                    AttachesEntity attachesEntity = new AttachesEntity();
                                    PhotoInfoEntity photoInfoEntity = photos.get(i);
                                    photoInfoEntity.setMaskStatus(maskStatus);
                                    attachesEntity.setUrl(photoInfoEntity.getUrl());
                                    attachesEntity.setBig_url(photoInfoEntity.getBig_url());
                                    attachesEntity.setWidth(photoInfoEntity.getWidth());
                                    attachesEntity.setHeight(photoInfoEntity.getHeight());
                                    attachesEntity.setVideo_url(photoInfoEntity.getVideo_url());
                                    photoAttaches.add(attachesEntity);
                                }
                                photoList.addAll(photos);
                                try {
                                    if (userData.getPhotos_num() > photos.size()) {
                                        for (int i = 0; i < userData.getPhotos_num() - photos.size(); i++) {
                                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            photoList.add(photoInfoEntity);
                                        }
                                    }
                                } catch (Exception e) {

                                }
                                if (photoAdapter == null) {
                                    photoAdapter = new HorizontalPhotoAdapter(context, photoList);
                                }
                                photoAdapter.notifyDataSetChanged();
                            }
                            // The declaration block and both of its dividers go GONE together when
                            // the text is empty.
                            if (StringUtils.isEmpty(userData.getDeclaration())) {
                                tv_declaration.setVisibility(View.GONE);
                                rl_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou2.setVisibility(View.GONE);
                            } else {
                                tv_declaration.setVisibility(View.VISIBLE);
                                rl_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou2.setVisibility(View.VISIBLE);
                                tv_declaration.setText(userData.getDeclaration());
                            }
                            AudioInfoEntity audioInfo = userData.getAudio();
                            // An empty audio URL hides the voice bar, its row and its divider.
                            if (StringUtils.isEmpty(audioInfo.getUrl())) {
                                ll_yuyintiao.setVisibility(View.GONE);
                                rl_yuyin.setVisibility(View.GONE);
                                div_yuyin.setVisibility(View.GONE);
                            } else {
                                ll_yuyintiao.setVisibility(View.VISIBLE);
                                rl_yuyin.setVisibility(View.VISIBLE);
                                div_yuyin.setVisibility(View.VISIBLE);
                                // The duration is shown as seconds followed by two apostrophes,
                                // and the bar width grows with it.
                                tv_yuyin_time.setText(audioInfo.getAttach_time() + "''");
                                resizeAudioBar(audioInfo.getAttach_time());
                            }

                            if (userData.getTags() != null && userData.getTags().size() > 0) {
                                ll_tags.setVisibility(View.VISIBLE);

                                // Colors are assigned cyclically onto the tag objects themselves
                                // before setLabels renders them.
                                for (int i = 0; i < userData.getTags().size(); i++) {
                                    TagsData tagsEntity = userData.getTags().get(i);
                                    tagsEntity.setTextColor(labelColors[i % 4]);
                                    tagsEntity.setBackground(labelDrawables[i % 4]);
                                }
                                lbl_label.setLabels(userData.getTags(), false);
                            } else {
                                ll_tags.setVisibility(View.GONE);
                            }
                        }

                        MakeFriendsData.UserInfo userInfo = userData.getList();
                        if (userInfo != null) {
                            tv_gender.setText(userData.getList().getGender());
                            // An age string equal to the zero-age text counts as missing, so the
                            // age row and its divider are hidden.
                            if ("0岁".equals(userData.getList().getAge())) {
                                ll_age.setVisibility(View.GONE);
                                div_jiaoyou_age.setVisibility(View.GONE);
                            } else {
                                ll_age.setVisibility(View.VISIBLE);
                                div_jiaoyou_age.setVisibility(View.VISIBLE);
                                tv_age.setText(userData.getList().getAge());
                            }
                            tv_constellation.setText(userData.getList().getConstellation());



                            // Runs after the tipsStatus branches, so it can hide a tv_more that
                            // the partial branch just showed.
                            if (tipsStatus == 5 || joinStatus == 2 || joinStatus == 0) {
                                tv_more.setVisibility(View.GONE);
                            }

                            // Constellation is shown only when its flag is 1. If userInfoStatus is
                            // null the row keeps its current visibility.
                            if (userInfoStatus != null) {
                                if (userInfoStatus.getConstellation() == 1) {
                                    rl_constellation.setVisibility(View.VISIBLE);
                                } else {
                                    rl_constellation.setVisibility(View.GONE);
                                }
                            }

                            // Detailed rows are filled only with full access, and fillUserInfo
                            // also hides tv_more.
                            if (maskStatus == 3) {
                                fillUserInfo(userInfo);
                            }
                        }

                        // Hides the constellation line only when there is no "more" link and a
                        // non-empty auth list sits in the info position.
                        if (tv_more.getVisibility() == View.GONE && authVisible && levelAdapter.getItemCount() > 0) {
                            lineConstellation.setVisibility(View.GONE);
                        }



                        // A non-empty distance is posted on the bus as a BusEvent of type 3
                        // carrying the string; an empty one posts nothing.
                        String distance = userData.getDistance();
                        if (!StringUtils.isEmpty(distance)) {
                            BusEvent distanceEvent = new BusEvent();
                            distanceEvent.setType(3);
                            distanceEvent.setData(distance);
                            MyApplication.getBus().post(distanceEvent);
                        }

                    }
                }
            }

        });
    }

    /**
     * Starts the button animation, drops any old player and prepares a new one asynchronously. The
     * prepared listener starts playback, and the completion listener releases the player and
     * restores the icon. prepareAsync returns at once, and its callbacks reach the listeners set
     * just below it.
     */
    private void playAudio() {
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        // The cast depends on play_audio_anim resolving to an animation drawable.
        animDrawable = (AnimationDrawable) btn_play_anim.getBackground();
        animDrawable.start();
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.reset();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(context, Uri.parse(userData.getAudio().getUrl()));
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
            animDrawable.stop();
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
            return;
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // onPause or onDestroy may already have released the player and nulled the field
                // before preparation finishes.
                if (player != null) {
                    player.start();
                }
            }
        });

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (player != null) {
                    player.release();
                }
                player = null;
                if (animDrawable != null) {
                    animDrawable.stop();
                }
                if (btn_play_anim != null) {
                    btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
                }

            }
        });
    }

    /**
     * Widens the voice bar by 2dp for each second beyond the first on top of a 78dp base, capped
     * at 60 steps. Ten seconds gives 78 + 9×2 = 96dp; 59 seconds gives 194dp; 90 seconds gives 78
     * + 120 = 198dp.
     */
    private void resizeAudioBar(int time) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_yuyintiao.getLayoutParams();
        if (time < 60) {
            layoutParams.width = DensityUtil.dp2px(context, 78f) + (time - 1) * DensityUtil.dp2px(context, 2f);
        } else {
            layoutParams.width = DensityUtil.dp2px(context, 78f) + 60 * DensityUtil.dp2px(context, 2f);
        }
        ll_yuyintiao.setLayoutParams(layoutParams);
    }

    /**
     * Routes every strip tap, with its adapter position, into the same gate as the "more" link.
     */
    private void bindPhotoListener() {
        photoAdapter.setOnItemClickListener(new HorizontalPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showPhotoOrTip(position);
            }
        });
    }

    /**
     * Recomputes access state before acting. Position 0 opens the viewer: with maskStatus 3 it
     * gets all attachments, otherwise only the first. Other positions show the review dialogs or
     * fall to the tipsStatus switch, where 5 matches no case and does nothing.
     */
    private void showPhotoOrTip(int position) {
        updateVisibilityState();
        if (position == 0) {
            ArrayList<AttachesEntity> allPhoto = new ArrayList<>();
            if (maskStatus != 3) {
                // For example, maskStatus 1 with four photos sends only photoAttaches[0]. This
                // assumes at least one attachment exists.
                allPhoto.add(photoAttaches.get(0));
            } else {
                allPhoto.addAll(photoAttaches);
            }
            Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
            intent.putExtra("photo_list", allPhoto);
            intent.putExtra("position", position);
            context.startActivity(intent);
        } else {
            // Applies only to partially masked views with a known review state. Status 2 offers
            // the profile editor (type 2) and status 0 shows the under-review notice. Any other
            // value falls through to the switch.
            if (maskStatus == 1 && reviewStatusMe != -1) {
                if (reviewStatusMe == 2) {
                    confirmDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                            // An enterprise setting of 1 shows a message instead of opening the
                            // editor.
                            if (BaseSettingUtils.getInstance().getIsEnterprise() == 1) {
                                Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(context, EditPersonInfoActivity.class);
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            }

                        }
                    });
                    return;
                } else if (reviewStatusMe == 0) {
                    tipDialog.setInfo("资料审核中，请耐心等待", "确定");
                    tipDialog.show();
                    tipDialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    return;
                }
            }

            switch (tipsStatus) {
                case 0://查看照片
                    Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
                    // Opens the viewer on the full attachment list at the tapped position.
                    intent.putExtra("photo_list", photoAttaches);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    break;
                case 1://对不起，该用户设置了隐私
                    tipDialog.setInfo("对不起，该用户设置了隐私", "知道了");
                    tipDialog.show();
                    tipDialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    break;
                case 2://对不起，该用户仅好友查看
                    tipDialog.setInfo("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                    tipDialog.show();
                    tipDialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    break;
                case 3://查看隐藏信息,需要先完善自己的资料哦！(完善)
                    // The confirm button opens the editor without a type extra, unlike the
                    // review-rejected dialog.
                    confirmDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                            if (BaseSettingUtils.getInstance().getIsEnterprise() == 1) {
                                Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(context, EditPersonInfoActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                case 4://想看隐藏信息，也先登录下嘛~(跳到登录页面)
                    confirmDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                // tipsStatus 6 comes from the VIP-required branch when the viewer is not a member
                // and the profile is not their own.
                case 6://查看隐藏信息，需要开通特权会员服务哦！(开通特权会员)
                    confirmDialog.showInfo("查看隐藏信息，需要开通特权会员服务哦！", "去开通", "取消");
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                            Intent intent = new Intent(context, PayMakeFriendsActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Fills the detail rows inside the inflated stub. Each row is hidden when its value is empty
     * or its visibility flag is 0. With userInfoStatus null, a row shows whenever its value is
     * present. Height has no flag check. Any exception is swallowed.
     */
    public final void fillUserInfo(MakeFriendsData.UserInfo userInfo) {
        tv_more.setVisibility(View.GONE);
        try {
            // ViewStub.inflate works only once, so the inflated view is kept and refilled on
            // later reloads.
            if (vs_info.getParent() != null) {
                infoView = vs_info.inflate();
            }
            View view = infoView;
            // Every lookup below goes through infoView, so this depends on the stub having been
            // inflated once.
            RelativeLayout rl_stature = (RelativeLayout) view.findViewById(R.id.rl_stature);
            TextView tv_stature = (TextView) view.findViewById(R.id.tv_stature);
            if (StringUtils.isEmpty(userInfo.getHeight())) {
                rl_stature.setVisibility(View.GONE);
            } else {
                rl_stature.setVisibility(View.VISIBLE);
                tv_stature.setText(userInfo.getHeight());
            }

            RelativeLayout rl_weight = (RelativeLayout) view.findViewById(R.id.rl_weight);
            TextView tv_weight = (TextView) view.findViewById(R.id.tv_weight);
            if (StringUtils.isEmpty(userInfo.getWeight())) {
                rl_weight.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getWeight() == 0) {
                    rl_weight.setVisibility(View.GONE);
                } else {
                    rl_weight.setVisibility(View.VISIBLE);
                    tv_weight.setText(userInfo.getWeight());
                }
            }

            RelativeLayout rl_education = (RelativeLayout) view.findViewById(R.id.rl_education);
            TextView tv_education = (TextView) view.findViewById(R.id.tv_education);
            if (StringUtils.isEmpty(userInfo.getEducation())) {
                rl_education.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getEducation() == 0) {
                    rl_education.setVisibility(View.GONE);
                } else {
                    rl_education.setVisibility(View.VISIBLE);
                    tv_education.setText(userInfo.getEducation());
                }
            }

            RelativeLayout rl_profession = (RelativeLayout) view.findViewById(R.id.rl_profession);
            TextView tv_profession = (TextView) view.findViewById(R.id.tv_profession);
            if (StringUtils.isEmpty(userInfo.getJob())) {
                rl_profession.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getJob() == 0) {
                    rl_profession.setVisibility(View.GONE);
                } else {
                    rl_profession.setVisibility(View.VISIBLE);
                    tv_profession.setText(userInfo.getJob());
                }
            }

            RelativeLayout rl_income = (RelativeLayout) view.findViewById(R.id.rl_income);
            TextView tv_income = (TextView) view.findViewById(R.id.tv_income);
            if (StringUtils.isEmpty(userInfo.getIncome())) {
                rl_income.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getIncome() == 0) {
                    rl_income.setVisibility(View.GONE);
                } else {
                    rl_income.setVisibility(View.VISIBLE);
                    tv_income.setText(userInfo.getIncome());
                }
            }

            RelativeLayout rl_addr = (RelativeLayout) view.findViewById(R.id.rl_addr);
            TextView tv_addr = (TextView) view.findViewById(R.id.tv_addr);
            if (StringUtils.isEmpty(userInfo.getHouse())) {
                rl_addr.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getHouse() == 0) {
                    rl_addr.setVisibility(View.GONE);
                } else {
                    rl_addr.setVisibility(View.VISIBLE);
                    tv_addr.setText(userInfo.getHouse());
                }

            }


            RelativeLayout rl_car = (RelativeLayout) view.findViewById(R.id.rl_car);
            TextView tv_car = (TextView) view.findViewById(R.id.tv_car);
            if (StringUtils.isEmpty(userInfo.getCar())) {
                rl_car.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getCar() == 0) {
                    rl_car.setVisibility(View.GONE);
                } else {
                    rl_car.setVisibility(View.VISIBLE);
                    tv_car.setText(userInfo.getCar());
                }
            }

            RelativeLayout rl_feeling = (RelativeLayout) view.findViewById(R.id.rl_feeling);
            TextView tv_feeling = (TextView) view.findViewById(R.id.tv_feeling);
            if (StringUtils.isEmpty(userInfo.getMarital_status())) {
                rl_feeling.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getMarital_status() == 0) {
                    rl_feeling.setVisibility(View.GONE);
                } else {
                    rl_feeling.setVisibility(View.VISIBLE);
                    tv_feeling.setText(userInfo.getMarital_status());
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Turns the server codes into maskStatus and tipsStatus, first by whether the admin requires
     * membership and then by login state. Example: no VIP required, logged in, another user's
     * page, joinStatus 1, joinStatusMe 1, reviewStatusMe 1, privacyStatus 1, isFriend 0 gives
     * maskStatus 1, tipsStatus 2. Some branches set only one of the two values and leave the other
     * as before.
     */
    public final void updateVisibilityState() {
        if (!adminNeedVip) {//后台不需要会员
            if (UserManager.getInstance().isLogin()) {//已登录
                // The other user's join status is 0 or 2 while the viewer's is not 2, so the page
                // is restricted and maskStatus keeps its previous value.
                if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                    tipsStatus = 5;//限制
                } else if (joinStatusMe == 0 || joinStatusMe == 2) {
                    maskStatus = 2;
                    tipsStatus = 3;//完善
                } else if (myUid != uid && (reviewStatusMe == 0 || reviewStatusMe == 2)) {//待审核与未通过
                    maskStatus = 1;
                    //所有隐藏资料弹框根据reviewStatusMe判断显示
                } else {
                    if (myUid == uid) {//自己的页面
                        maskStatus = 3;
                        tipsStatus = 0;
                    } else {
                        if ((joinStatus == 0 || joinStatus == 2 || isFriend == 2)) {
                            maskStatus = 1;
                            tipsStatus = 5;//限制
                        } else if (((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1) && privacyStatus == 2) {
                            maskStatus = 1;
                            tipsStatus = 1;//对不起，该用户设置了隐私
                        } else if (((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1) && privacyStatus == 1 && isFriend == 0) {
                            maskStatus = 1;
                            tipsStatus = 2;//对不起，该用户仅限好友查看
                        } else if (((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1) && privacyStatus == 0) {
                            maskStatus = 3;
                            tipsStatus = 0;//可以查看照片
                        } else if (((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1) && privacyStatus == 1 && isFriend == 1) {
                            maskStatus = 3;
                            tipsStatus = 0;//可以查看照片
                        } else if ((joinStatusMe == 0 || joinStatusMe == 2) && isFriend != 2) {
                            maskStatus = 2;
                            tipsStatus = 3;//完善
                        }
                    }

                }
            } else {//未登录
                // When logged out, joinStatus 2 restricts the page and keeps maskStatus. Any other
                // value prompts a login, and reviewStatusMe is cleared so no review dialog
                // appears.
                if (joinStatus == 2) {
                    tipsStatus = 5;//限制
                } else {
                    maskStatus = 1;
                    tipsStatus = 4;//登录
                    reviewStatusMe = -1;
                }
            }
        } else {//后台需要会员
            if (UserManager.getInstance().isLogin()) {//已登录
                if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                    tipsStatus = 5;//限制
                } else if (joinStatusMe == 0 || joinStatusMe == 2) {
                    maskStatus = 2;
                    tipsStatus = 3;//完善
                } else if (meetVip) {
                    maskStatus = 3;
                    tipsStatus = 0;
                } else {
                    if (myUid == uid) {//自己
                        maskStatus = 3;
                        tipsStatus = 0;
                    } else {
                        // Example: VIP required, logged in, joinStatus 1, joinStatusMe 1, meetVip
                        // false, another user gives maskStatus 1, tipsStatus 6.
                        maskStatus = 1;
                        //部分隐藏显示，提示开通会员
                        tipsStatus = 6;
                    }
                }


            } else {//未登录
                if (joinStatus == 2) {
                    tipsStatus = 5;//限制
                } else {
                    maskStatus = 1;
                    tipsStatus = 4;//登录
                }
            }
        }
    }

    /**
     * The parameter hides the field. this.uid (the profile owner) and the argument go into the
     * request alongside the fixed values 1 and 0. All four callbacks are empty, so the response is
     * not applied.
     */
    public final void loadPaiFriends(int uid) {
        PaiFriendApi paiFriendApi = ApiClient.getInstance().create(PaiFriendApi.class);
        paiFriendApi.chooseMeet(this.uid, 1, uid, 0).enqueue(new HttpCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData
                >>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable throwable, int
                    errorCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> baseEntity, int code) {

            }

            @Override
            public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> response) {

            }
        });
    }

    /**
     * Overrides dispatchMessage, so messages reach this switch directly. what 1 refreshes
     * likerAdapter and passes the "COUNT" int from the bundle to loadPaiFriends; what 0 and any
     * other value are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    Bundle bundle = msg.getData();
                    likerAdapter.notifyDataSetChanged();
                    int uid = bundle.getInt("COUNT");
                    loadPaiFriends(uid);
                    break;

                default:
                    break;
            }
        }


    };

    /**
     * Fetches again without clearing first; onSuc clears both photo lists itself on success.
     */
    public void onEvent(ReloadUserInfoEvent event) {
        loadUserInfo();
    }


    /**
     * These static getters and setters read and replace fields on a given instance. The setters
     * only assign; they do not refresh views or recompute access state.
     */
    public static ArrayList getPhotoAttaches(DataListFragment fragment) {
        return fragment.photoAttaches;
    }

    public static int getIsFriend(DataListFragment fragment) {
        return fragment.isFriend;
    }

    public static boolean isAuthVisible(DataListFragment fragment) {
        return fragment.authVisible;
    }

    public static PersonLevelAdapter getLevelAdapter(DataListFragment fragment) {
        return fragment.levelAdapter;
    }

    public static Custom2btnDialog getConfirmDialog(DataListFragment fragment) {
        return fragment.confirmDialog;
    }

    public static MakeFriendsData getUserData(DataListFragment fragment) {
        return fragment.userData;
    }

    public static int getJoinStatus(DataListFragment fragment) {
        return fragment.joinStatus;
    }

    public static LikerAdapter getLikerAdapter(DataListFragment fragment) {
        return fragment.likerAdapter;
    }

    public static HorizontalPhotoAdapter getPhotoAdapter(DataListFragment fragment) {
        return fragment.photoAdapter;
    }

    public static ArrayList getPhotoList(DataListFragment fragment) {
        return fragment.photoList;
    }

    public static AnimationDrawable getAnimDrawable(DataListFragment fragment) {
        return fragment.animDrawable;
    }

    public static CustomItemDialog getTipDialog(DataListFragment fragment) {
        return fragment.tipDialog;
    }

    public static MakeFriendsData.UserInfoStatus getUserInfoStatus(DataListFragment fragment) {
        return fragment.userInfoStatus;
    }

    public static int getMaskStatus(DataListFragment fragment) {
        return fragment.maskStatus;
    }

    public static MediaPlayer getPlayer(DataListFragment fragment) {
        return fragment.player;
    }

    public static int getReviewStatusMe(DataListFragment fragment) {
        return fragment.reviewStatusMe;
    }

    public static int getTipsStatus(DataListFragment fragment) {
        return fragment.tipsStatus;
    }

    /**
     * Returns the shared static array itself, so a write through it changes tag colors for every
     * instance.
     */
    public static int[] getLabelDrawables() {
        return labelDrawables;
    }

    public static int[] getLabelColors() {
        return labelColors;
    }

    public static void setPhotoAttaches(DataListFragment fragment, ArrayList photoAttaches) {
        fragment.photoAttaches = photoAttaches;
    }

    public static void setIsFriend(DataListFragment fragment, int isFriend) {
        fragment.isFriend = isFriend;
    }

    public static void setAuthVisible(DataListFragment fragment, boolean authVisible) {
        fragment.authVisible = authVisible;
    }

    public static void setAdminNeedVip(DataListFragment fragment, Boolean adminNeedVip) {
        fragment.adminNeedVip = adminNeedVip;
    }

    public static void setMeetVip(DataListFragment fragment, Boolean meetVip) {
        fragment.meetVip = meetVip;
    }

    public static void setUserData(DataListFragment fragment, MakeFriendsData userData) {
        fragment.userData = userData;
    }

    public static void setJoinStatus(DataListFragment fragment, int joinStatus) {
        fragment.joinStatus = joinStatus;
    }

    public static void setJoinStatusMe(DataListFragment fragment, int joinStatusMe) {
        fragment.joinStatusMe = joinStatusMe;
    }

    public static void setPhotoAdapter(DataListFragment fragment, HorizontalPhotoAdapter photoAdapter) {
        fragment.photoAdapter = photoAdapter;
    }

    public static void setPhotoList(DataListFragment fragment, ArrayList photoList) {
        fragment.photoList = photoList;
    }

    public static void setUserInfoStatus(DataListFragment fragment, MakeFriendsData.UserInfoStatus userInfoStatus) {
        fragment.userInfoStatus = userInfoStatus;
    }

    public static void setPlayer(DataListFragment fragment, MediaPlayer player) {
        fragment.player = player;
    }

    public static void setPrivacyStatus(DataListFragment fragment, int privacyStatus) {
        fragment.privacyStatus = privacyStatus;
    }

    public static void setReviewStatusMe(DataListFragment fragment, int reviewStatusMe) {
        fragment.reviewStatusMe = reviewStatusMe;
    }

    public static void setAuthRecyclerView(DataListFragment fragment, RecyclerView authRecyclerView) {
        fragment.authRecyclerView = authRecyclerView;
    }

    /**
     * These static wrappers call the private and final methods of the given instance unchanged.
     * Call order matters: for example, setAuthData needs authRecyclerView set, and fillUserInfo
     * needs vs_info still in place or already inflated.
     */
    public static void applyUserInfo(DataListFragment fragment, MakeFriendsData.UserInfo userInfo) {
        fragment.fillUserInfo(userInfo);
    }

    public static void onPhotoItemClick(DataListFragment fragment, int position) {
        fragment.showPhotoOrTip(position);
    }

    public static void reloadUserInfo(DataListFragment fragment) {
        fragment.loadUserInfo();
    }

    public static void updateAudioWidth(DataListFragment fragment, int time) {
        fragment.resizeAudioBar(time);
    }

    /**
     * The raw List is handed to the typed method unchecked; its elements must be
     * UserTagEntity.GroupsBean.
     */
    public static void setAuthData(DataListFragment fragment, List groups, View parent) {
        fragment.setAuthData(groups, parent);
    }

    /**
     * The count is passed through as the uid argument of loadPaiFriends, the same way the handler
     * does.
     */
    public static void reloadPaiFriends(DataListFragment fragment, int count) {
        fragment.loadPaiFriends(count);
    }

    public static void refreshVisibility(DataListFragment fragment) {
        fragment.updateVisibilityState();
    }

}
