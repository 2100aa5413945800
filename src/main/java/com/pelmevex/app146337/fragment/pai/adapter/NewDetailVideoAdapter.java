/*
 * Binds a list of PaiNewDetailEntity items into a RecyclerView, where getItemViewType picks either
 * a full-screen video item (VideoViewHolder) or an ad item (GdtViewHolder) from each entity's
 * type. onBindViewHolder runs a video item through a series of bind methods that fill the views
 * and attach click handlers. onViewAttachedToWindow refreshes follow state and posts
 * refreshVideoLayout, and loads the ad for an ad item. The like, follow and reply flows change the
 * shared entity objects in place, update the holder's views at once and then call network
 * services; liking runs playLikeAnimation, which toggles the state optimistically and then calls
 * requestLike. The fullscreen listeners move views and call back into refreshVideoLayout, while
 * the adapter-wide login and publish flags are set by clicks and read or reset by the host through
 * small accessors.
 */
package com.pelmevex.app146337.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.RankListActivity;
import com.pelmevex.app146337.activity.Forum.SystemPostActivity;
import com.pelmevex.app146337.activity.GiftListActivity;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.Pai.MapAddressLauncher;
import com.pelmevex.app146337.activity.Pai.RewardActivity;
import com.pelmevex.app146337.activity.adapter.LeaderboardAdapter;
import com.pelmevex.app146337.entity.live.userBean;
import com.pelmevex.app146337.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app146337.util.ChannelUtils;
import com.pelmevex.app146337.util.AgreementUtils;
import com.pelmevex.app146337.webviewlibrary.VideoUtils2;
import com.pelmevex.app146337.wedgit.SimpleGestureListener;
import com.pelmevex.app146337.wedgit.VideoLikeView;
import com.pelmevex.app146337.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app146337.wedgit.video.ExpandTextView;
import com.pelmevex.app146337.wedgit.video.JsCommentListView;
import com.pelmevex.app146337.wedgit.video.VideoCommentListView;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.apiservice.PaiService;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.pelmevex.app146337.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.pelmevex.app146337.entity.GdtAdEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.pelmevex.app146337.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.pelmevex.app146337.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.qianfanyun.base.gdt.GDTNativeADUnifiedListener;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.PaiCacheUtils;
import com.qianfanyun.base.util.RedirectTextUtils;
import com.wangjing.utilslibrary.ScreenUtils;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.playvideo.ExoRenderView;
import com.qianfanyun.base.wedgit.playvideo.PlayMedia3Util;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.ColorUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import account.UserManager;
import callback.HttpCallback;
import gdt.GdtAdManager;
import dialog.DialogUtils;
import helper.ThumbsUpHelper;
import image.ImageLoader;
import math.ArithUtils;
import network.ApiClient;
import stat.StatisticsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

public class NewDetailVideoAdapter extends RecyclerView.Adapter {

    /**
     * Called with onFullscreenEnter by FullscreenEnterListener, which checks for null, and with
     * onItemLoadFailed by loadAdVideo, which does not.
     */
    public AdapterActionListener listener;

    /**
     * Backing list for every position used by the adapter; getData returns this same list, and
     * replace, add and remove methods change it and notify the RecyclerView.
     */
    public List<PaiNewDetailEntity> entities = new ArrayList<>();
    public Context context;
    public Activity activity;
    public LayoutInflater inflater;
    /**
     * Tinted liked icon built once on the first bind of a liked item and then reused by every
     * holder.
     */
    public Drawable likeDrawable;

    public FragmentManager fragmentManager;
    public ReplyConfig replyConfig;
    public JsReplyView replyView;
    public VideoCommentView commentView;

    /**
     * One listener shared by every holder's share layout; it must be set through
     * setShareClickListener before items are bound, or share taps do nothing.
     */
    public View.OnClickListener shareClickListener;
    /**
     * One LayoutParams instance shared by every holder's spacer view; its height replaces
     * WRAP_CONTENT with twice the status bar height, for example 2 × 24 px = 48 px.
     */
    public LinearLayout.LayoutParams itemLayoutParams;

    /**
     * Replaced on every bindRewardList call, so it refers to the reward adapter of the most
     * recently bound item; bindRewardAvatars writes into it.
     */
    public LeaderboardAdapter rewardAdapter;
    public int sourceType;
    public String fromPage;

    /**
     * Chooses the toast text shown by the publish interceptor overlay; set by markPublishFailed.
     */
    public boolean publishFailed = false;
    /**
     * Set when a logged-out user taps follow, and read through isLoginRequested; resetLoginFlags
     * clears it.
     */
    public boolean loginRequested = false;
    /**
     * Set when a logged-out user taps the like icon, and read through isLoginPending;
     * resetLoginFlags clears it.
     */
    public boolean loginPending = false;

    public RecyclerView recyclerView;
    public GestureDetector gestureDetector;
    public CircleTaskProgress taskProgress;
    /**
     * Created lazily by showProgressDialog and reused for every follow request.
     */
    public ProgressDialog progressDialog;

    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView, CircleTaskProgress taskProgress,
                                 Activity activity, FragmentManager fragmentManager, AdapterActionListener listener) {
        this.context = context;
        this.taskProgress = taskProgress;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Overrides the WRAP_CONTENT height given just above.
        itemLayoutParams.height = ScreenUtils.getStatusBarHeight(activity) * 2;
    }

    /**
     * Ad item holder; onBindViewHolder stores the ad entity and position, and
     * onViewAttachedToWindow reads them back to load the ad.
     */
    public class GdtViewHolder extends RecyclerView.ViewHolder {
        public int position;
        public GdtAdEntity adEntity;
        public FrameLayout adContainer;
        public FrameLayout adRootView;

        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = (FrameLayout) itemView.findViewById(R.id.fl_video_detail_ad);
            adRootView = (FrameLayout) itemView.findViewById(R.id.root_video_detail_ad);
        }

        public int getAdPosition() {
            return position;
        }

        public void setAdPosition(int position) {
            this.position = position;
        }

        public GdtAdEntity getAdEntity() {
            return adEntity;
        }

        public void setAdEntity(GdtAdEntity adEntity) {
            this.adEntity = adEntity;
        }
    }

    /**
     * Inner (non-static) class, because its constructor and methods read the adapter's context,
     * taskProgress and itemLayoutParams.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set when the reply icon opens the native comment list; dropped in
         * onViewDetachedFromWindow.
         */
        public VideoCommentListView commentListView;
        /**
         * Set in onBindViewHolder; onViewAttachedToWindow and the fullscreen listeners read the
         * bound entity from here.
         */
        public PaiNewDetailEntity entity;
        public ConstraintLayout outerLayout;
        /**
         * Moved between outerLayout and the activity's content root by the fullscreen listeners.
         */
        public ConstraintLayout bodyLayout;
        public RelativeLayout shareLayout;
        /**
         * Looked up with the same id as bottomRelative, so both fields refer to one view: the
         * fullscreen listeners toggle its visibility, and refreshVideoLayout reads its height.
         */
        public RelativeLayout bottomLayout;
        public RelativeLayout bottomRelative;
        public LinearLayout infoLayout;
        public LinearLayout speedLayout;
        public LinearLayout linkLayout;
        public TextView shareText;
        public TextView speedText;
        public FrameLayout videoContainer;
        public ConstraintLayout decorLayout;
        public ImageView coverImage;
        public RTextView locationText;
        public ExpandTextView contentText;
        public ImageView avatarImage;
        public TextView usernameText;
        public VariableStateButton followButton;
        public VariableStateButton followBgButton;
        public LinearLayout topicLayout;
        public TextView topicText;
        public ImageView likeImage;
        public TextView likeCountText;
        public ImageView replyImage;
        public TextView replyCountText;
        public ImageView giftImage;
        public RecyclerView rewardList;
        public ImageView redPacketImage;
        public ProgressBar loadingBar;
        public ImageView playImage;
        public ViewStub likeHintStub;
        public VideoLikeView likeView;
        public TextView ipText;
        public TextView commentInputText;
        public ViewStub scrollHintStub;
        public ViewStub interceptorStub;
        public View spaceView;
        public ExoRenderView videoView;
        public AppCompatSeekBar seekBar;
        public TextView durationText;
        public LinearLayout optionListLayout;
        public LinearLayout pileLayout;

        public ImageView fullLookImage;
        public ImageView tinyImage;
        public ImageView linkIcon;
        public TextView linkText;
        public TextView aiHintText;

        public VideoViewHolder(View v) {
            super(v);

            shareText = (TextView) v.findViewById(R.id.tv_share);
            bottomLayout = (RelativeLayout) v.findViewById(R.id.ll_bottom);
            outerLayout = (ConstraintLayout) v.findViewById(R.id.out_parent);
            bodyLayout = (ConstraintLayout) v.findViewById(R.id.body);
            speedLayout = (LinearLayout) v.findViewById(R.id.ll_speed);
            speedText = (TextView) v.findViewById(R.id.tv_speed);
            coverImage = (ImageView) v.findViewById(R.id.sdv_cover);
            videoContainer = (FrameLayout) v.findViewById(R.id.fl_video_container);
            loadingBar = (ProgressBar) v.findViewById(R.id.progressBar_loading);

            videoView = (ExoRenderView) v.findViewById(R.id.videoView);
            // Keeps the display awake while the video surface is shown.
            videoView.setKeepScreenOn(true);
            decorLayout = (ConstraintLayout) v.findViewById(R.id.cl_decor);
            likeImage = (ImageView) v.findViewById(R.id.imv_like);
            likeCountText = (TextView) v.findViewById(R.id.tv_like_num);
            replyImage = (ImageView) v.findViewById(R.id.imv_reply);
            replyCountText = (TextView) v.findViewById(R.id.tv_reply_num);
            shareLayout = (RelativeLayout) v.findViewById(R.id.imv_share);
            locationText = (RTextView) v.findViewById(R.id.tv_location);
            contentText = (ExpandTextView) v.findViewById(R.id.tv_content);

            avatarImage = (ImageView) v.findViewById(R.id.ca_avatar);
            usernameText = (TextView) v.findViewById(R.id.tv_username);
            followButton = (VariableStateButton) v.findViewById(R.id.btn_follow);
            followBgButton = (VariableStateButton) v.findViewById(R.id.btn_follow_bg);
            topicLayout = (LinearLayout) v.findViewById(R.id.ll_topic);
            topicText = (TextView) v.findViewById(R.id.tv_topic);
            giftImage = (ImageView) v.findViewById(R.id.imv_gift);
            rewardList = (RecyclerView) v.findViewById(R.id.rv_reward_list_player);
            playImage = (ImageView) v.findViewById(R.id.imv_play);
            likeView = (VideoLikeView) v.findViewById(R.id.videoLikeView);
            redPacketImage = (ImageView) v.findViewById(R.id.imv_red_packet);
            fullLookImage = (ImageView) v.findViewById(R.id.iv_full_look);
            tinyImage = (ImageView) v.findViewById(R.id.iv_tiny);
            interceptorStub = (ViewStub) v.findViewById(R.id.stub_interceptor);

            scrollHintStub = (ViewStub) v.findViewById(R.id.stub_scroll_hint);
            pileLayout = (LinearLayout) v.findViewById(R.id.pileLayout);
            ipText = (TextView) v.findViewById(R.id.tv_ip_address);
            likeHintStub = (ViewStub) v.findViewById(R.id.stub_like_hint);
            infoLayout = (LinearLayout) v.findViewById(R.id.ll_info);
            optionListLayout = (LinearLayout) v.findViewById(R.id.layout_option_list_player);
            seekBar = (AppCompatSeekBar) v.findViewById(R.id.seek_list_player);
            bottomRelative = (RelativeLayout) v.findViewById(R.id.ll_bottom);
            durationText = (TextView) v.findViewById(R.id.duration_list_player);
            commentInputText = (TextView) v.findViewById(R.id.ll_say_something);
            // Uses the reply hint from the server settings when it is non-empty, otherwise the
            // bundled default string.
            if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getVideoReplyHint())) {
                commentInputText.setText(R.string.video_comment_hint);
            } else {
                commentInputText.setText(BaseSettingUtils.getInstance().getVideoReplyHint());
            }
            spaceView = v.findViewById(R.id.space_video_list);
            // Each spacer gets the adapter's shared itemLayoutParams, so all items have the same
            // spacer height.
            spaceView.setLayoutParams(itemLayoutParams);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();
            // The left margin depends on whether taskProgress is visible when the holder is
            // created (44 dp if gone, 105 dp otherwise); later visibility changes only affect
            // holders created afterwards.
            if (taskProgress.getVisibility() == View.GONE) {
                layoutParams.leftMargin = DensityUtil.dp2px(context, 44);
            } else {
                layoutParams.leftMargin = DensityUtil.dp2px(context, 105);
            }
            pileLayout.setLayoutParams(layoutParams);

            linkLayout = (LinearLayout) v.findViewById(R.id.ll_video_link);
            linkIcon = (ImageView) v.findViewById(R.id.imv_video_link);
            linkText = (TextView) v.findViewById(R.id.tv_video_link);
            aiHintText = (TextView) v.findViewById(R.id.tv_ai_hint);

        }

        public void setEntity(PaiNewDetailEntity entity) {
            this.entity = entity;
        }

        /**
         * Status 1 shows the followed label on the main color at 60 % alpha and shows the
         * background button; any other status shows the follow label on the full main color. A
         * click listener is attached only when isVideo is true; toggleFollow passes false with
         * nulls, so the listener set by bindFollowButton stays in place.
         */
        public void updateFollowButton(int status, boolean isVideo, PaiNewDetailEntity entity, VideoViewHolder holder) {

            followButton.setVisibility(View.VISIBLE);
            if (status == 1) {
                followButton.setText("已关注");
                followButton.setBgColor(ColorUtils.INSTANCE.withAlpha(ConfigHelper.getColorMainInt(context), 0.6f));
                followBgButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setText("关注");
                followButton.setBgColor(ConfigHelper.getColorMainInt(context));
                followBgButton.setVisibility(View.GONE);
            }
            if (isVideo) {
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserManager.getInstance().isLogin()) {
                            toggleFollow(entity, holder);
                        } else {
                            AgreementUtils.goToLogin(context);
                            loginRequested = true;
                        }
                    }
                });
            }
        }

        /**
         * Shows the count unless it parses to 0 or fails to parse, for example "0" or a
         * non-numeric string gives the like label and "15" gives "15".
         */
        public void setLikeCount(String likeNum) {
            try {
                if (Integer.parseInt(likeNum) == 0) {
                    likeCountText.setText("点赞");
                } else {
                    likeCountText.setText("" + likeNum);
                }
            } catch (Exception e) {
                e.printStackTrace();
                likeCountText.setText("点赞");
            }
        }

        /**
         * Same rule as setLikeCount for the reply count: "0" or an unparsable value shows the
         * comment label, any other integer shows the number.
         */
        public void setCommentCount(String replyCount) {
            try {
                if (Integer.parseInt(replyCount) == 0) {
                    replyCountText.setText("评论");
                } else {
                    replyCountText.setText(replyCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
                replyCountText.setText("评论");
            }
        }
    }

    /**
     * Host callbacks: an ad that failed to load reports its position, and FullscreenEnterListener
     * reports the switch to fullscreen.
     */
    public interface AdapterActionListener {
        void onItemLoadFailed(int postion);

        void onFullscreenEnter();
    }

    /**
     * Hides both follow buttons when is_followed is -1 or 1, or when the author is the current
     * user; otherwise shows the follow button with a handler that follows when logged in or sends
     * the user to login and sets loginRequested. The button's text and color are set by
     * updateFollowButton, not here.
     */
    public final void bindFollowButton(final VideoViewHolder holder, final PaiNewDetailEntity entity) {

        if (entity.getAuthor().getIs_followed() == -1 || entity.getAuthor().getIs_followed() == 1 || entity.getAuthor().getUser_id() == UserManager.getInstance().getUid()) {
            holder.followButton.setVisibility(View.GONE);
            holder.followBgButton.setVisibility(View.GONE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        toggleFollow(entity, holder);
                    } else {
                        AgreementUtils.goToLogin(context);
                        loginRequested = true;
                    }
                }
            });
        }

    }

    /**
     * reward_mode 1 opens RewardActivity with a RewardDataEntity, reward_mode 2 opens a
     * GiftDialog, and any other mode hides the gift icon. In both modes target_type 1 is passed as
     * 1 and every other value as 2. Tapping on your own post only shows a toast.
     */
    public final void bindRewardButton(final VideoViewHolder holder, final PaiNewDetailEntity entity) {

        if (entity.getReward_mode() == 1) {
            holder.giftImage.setVisibility(View.VISIBLE);
            holder.giftImage.setImageResource(R.mipmap.video_send_reward);
            holder.giftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (UserManager.getInstance().isLogin()) {

                        final CommonUserEntity author = entity.getAuthor();
                        if (author.getUser_id() == UserManager.getInstance().getUid()) {
                            Toast.makeText(context, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            RewardDataEntity rewardEntity = new RewardDataEntity();
                            rewardEntity.setToUid(author.getUser_id());
                            if (entity.getTarget_type() == 1) {
                                rewardEntity.setTargetType(1);
                            } else {
                                rewardEntity.setTargetType(2);
                            }
                            rewardEntity.setTargetLink("");
                            rewardEntity.setTargetTid(entity.getTarget_id());
                            rewardEntity.setTargetSource(0);
                            rewardEntity.setNeedUrl(true);
                            Intent rewardIntent = new Intent(context, RewardActivity.class);
                            rewardIntent.putExtra("data", rewardEntity);
                            context.startActivity(rewardIntent);
                        }
                    } else {
                        // The reward branch starts LoginActivity directly, while the gift branch
                        // below goes through AgreementUtils.goToLogin.
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            });

        } else if (entity.getReward_mode() == 2) {
            holder.giftImage.setVisibility(View.VISIBLE);

            holder.giftImage.setImageResource(R.mipmap.video_send_gift);
            holder.giftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        if (UserManager.getInstance().getUid() == entity.getAuthor().getUser_id()) {
                            Toast.makeText(context, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            GiftDialog giftDialog = new GiftDialog();
                            GiftSourceEntity giftEntity = new GiftSourceEntity();

                            giftEntity.setTargetId(entity.getTarget_id());
                            giftEntity.setToUid(entity.getAuthor().getUser_id());
                            if (entity.getTarget_type() == 1) {
                                giftEntity.setType(1);
                            } else {
                                giftEntity.setType(2);
                            }

                            giftDialog.showDialog(fragmentManager, giftEntity);
                        }

                    } else {
                        AgreementUtils.goToLogin(context);
                    }
                }
            });
        } else {
            holder.giftImage.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the descriptive views in a fixed order; each bind call sets visibility both ways, so a
     * recycled holder does not keep the previous item's state.
     */
    public final void bindItemViews(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        bindLocation(holder, entity);
        bindContentText(holder, entity);
        bindAiMark(holder, entity);
        bindAvatar(holder, entity);
        bindAuthorName(holder, entity);
        bindIpLocation(holder, entity);
        bindFollowButton(holder, entity);
        bindTopicTag(holder, entity);
    }

    public final void bindIpLocation(final VideoViewHolder holder, final PaiNewDetailEntity entity) {

        String ipLocation = entity.getIp_location();
        if (!TextUtils.isEmpty(ipLocation)) {
            holder.ipText.setVisibility(View.VISIBLE);
            holder.ipText.setText(ipLocation);
        } else {
            holder.ipText.setVisibility(View.GONE);
        }


    }

    /**
     * Sets the icon from is_liked, using the shared likeDrawable when liked, and shows the count.
     * A tap blocks further clicks until requestLike's onAfter, a fast-click rejection or the
     * logged-out path makes the icon clickable again. likeEnable also decides the visibility of
     * the reply icon and count below.
     */
    public final void bindLikeButton(final VideoViewHolder holder, final PaiNewDetailEntity entity) {

        if (entity.getIs_liked() == 1) {
            if (likeDrawable == null) {
                likeDrawable = DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context));
            }
            holder.likeImage.setImageDrawable(likeDrawable);

        } else {
            holder.likeImage.setImageResource(R.mipmap.video_zan_white);
        }
        holder.setLikeCount("" + entity.getLike_num());
        holder.likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks further taps while the animation and request are in flight.
                holder.likeImage.setClickable(false);
                if (UserManager.getInstance().isLogin()) {

                    // A tap that ClickUtil reports as too fast is dropped and the icon is made
                    // clickable again at once.
                    if (!ClickUtil.isFastClick()) {
                        playLikeAnimation(entity, holder, false);
                    } else {
                        holder.likeImage.setClickable(true);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    holder.likeImage.setClickable(true);
                    loginPending = true;
                }
            }
        });
        if (!entity.likeEnable()) {
            holder.likeImage.setVisibility(View.INVISIBLE);
            holder.likeCountText.setVisibility(View.INVISIBLE);
        } else {
            holder.likeCountText.setVisibility(View.VISIBLE);
            holder.likeImage.setVisibility(View.VISIBLE);
        }

        // Reply visibility follows likeEnable as well, so disabling likes also hides the reply
        // icon and count.
        if (!entity.likeEnable()) {
            holder.replyImage.setVisibility(View.INVISIBLE);
            holder.replyCountText.setVisibility(View.INVISIBLE);
        } else {
            holder.replyImage.setVisibility(View.VISIBLE);
            holder.replyCountText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A null location hides the label; otherwise the label shows the location text and opens the
     * map launcher with latitude and longitude converted to strings.
     */
    public final void bindLocation(final VideoViewHolder holder, final PaiNewDetailEntity entity) {

        if (entity.getLocation() == null) {
            holder.locationText.setVisibility(View.GONE);
        } else {
            holder.locationText.setVisibility(View.VISIBLE);
            holder.locationText.setText("" + entity.getLocation().getString());
            holder.locationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MapAddressLauncher.start(context, entity.getLocation().getString(), "" + entity.getLocation().getLat(), "" + entity.getLocation().getLng(),
                            true, "", new GetDataListener<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData MapAddressResultData) {
                                }
                            });
                }
            });
        }

    }

    /**
     * Any nonzero value shows the red packet icon; 0 hides it.
     */
    public void bindRedPacketIcon(final VideoViewHolder holder, final int redPacket) {

        if (redPacket != 0) {
            holder.redPacketImage.setVisibility(View.VISIBLE);
            holder.redPacketImage.setImageResource(R.mipmap.icon_pai_red_packet);
        } else {
            holder.redPacketImage.setVisibility(View.GONE);
        }
    }

    /**
     * The input prompt opens the reply editor. The reply icon opens the native
     * VideoCommentListView when reply_url is empty, or the web-based JsCommentListView otherwise.
     * Both paths add one to the entity's reply count on a successful reply and update the label,
     * and the label is first set from the current count.
     */
    public final void bindCommentButton(final VideoViewHolder holder, final PaiNewDetailEntity entity) {

        holder.commentInputText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReplyEditor(holder, entity, false);
            }
        });

        holder.replyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(entity.getReply_url())) {
                    holder.commentListView = new VideoCommentListView();
                    holder.commentListView.setOnReplyListener(new VideoCommentListView.OnReplyListener() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity paiReplyCallBackEntity) {

                            // 发布回复后
                            int replyNum = entity.getReply_num() + 1;
                            // Stored on the entity as well as the label, so rebinding the item
                            // shows the new count.
                            entity.setReply_num(replyNum);
                            holder.setCommentCount("" + replyNum);
                        }
                    });

                    // The list receives the current reply count, the source type, the content, the
                    // anonymity setting, the author's name with the thread-owner suffix, and the
                    // author.
                    holder.commentListView.show(context
                            , fragmentManager,
                            entity.getTarget_id(), entity.getReply_num(),
                            sourceType, entity.getContent(), entity.getReply_anonymous_type(), "" + entity.getAuthor().getUsername() + "(楼主)", entity.getAuthor());
                } else {
                    // Fast repeated taps are ignored so only one web comment list opens.
                    if (ClickUtil.isFastClick()) {
                        // 防止多次点击
                    } else {
                        final JsCommentListView jsCommentListView = new JsCommentListView(context, fragmentManager, entity.getReply_num(), entity.getTarget_id(), fromPage, entity.getReply_url());
                        jsCommentListView.setForumId(entity.getForum_id());
                        LogUtil.d("小视频帖子实体" + JSON.toJSONString(entity));
                        jsCommentListView.setOnReplySuccess(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // 回复成功后
                                int replyNum = entity.getReply_num() + 1;
                                entity.setReply_num(replyNum);
                                holder.setCommentCount("" + replyNum);
                                // The Kotlin Function0 returning Unit is satisfied by returning
                                // null from Java.
                                return null;
                            }
                        });
                        jsCommentListView.show();
                    }
                }
            }
        });

        holder.setCommentCount("" + entity.getReply_num());

    }

    public final void bindShareButton(final VideoViewHolder holder) {
        holder.shareLayout.setOnClickListener(shareClickListener);
    }

    public void setShareClickListener(View.OnClickListener listener) {
        this.shareClickListener = listener;
    }

    public void setFromPage(String from) {
        this.fromPage = from;
    }

    public void setSourceType(int source_type) {
        this.sourceType = source_type;
    }

    /**
     * Creates a new horizontal, reversed LeaderboardAdapter for the item and fills it. The count
     * comes from reward_str: an empty string gives 0, a number such as "12" gives 12, and an
     * unparsable value falls back to the size of reward_list (for example 2 users give 2), or 0 if
     * the list is null.
     */
    public final void bindRewardList(final VideoViewHolder holder, final PaiNewDetailEntity entity) {

        // The third argument reverses the layout, so items are laid out from the right edge.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        mLayoutManager.setStackFromEnd(false);
        holder.rewardList.setLayoutManager(mLayoutManager);
        rewardAdapter = new LeaderboardAdapter(context, new HashMap<>(), true);
        holder.rewardList.setAdapter(rewardAdapter);

        int rewardNum = 0;
        try {
            if (!TextUtils.isEmpty(entity.getReward_str())) {
                rewardNum = Integer.parseInt(entity.getReward_str());
            } else {
                rewardNum = 0;
            }
        } catch (Exception e) {
            if (entity.getReward_list() != null) {
                rewardNum = entity.getReward_list().size();
            } else {
                rewardNum = 0;
            }
        }
        // Must follow the assignment of rewardAdapter above, since bindRewardAvatars writes into
        // that field.
        bindRewardAvatars(entity.getReward_list(), rewardNum);

        rewardAdapter.setOnItemClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {

                // Tapping the avatar row opens the reward ranking for mode 1 or the gift list for
                // mode 2; any other mode does nothing.
                if (entity.getReward_mode() == 1) {
                    Intent intent = new Intent(context, RankListActivity.class);
                    intent.putExtra("tid", entity.getTarget_id());
                    RewardDataEntity rewardEntity = new RewardDataEntity();
                    rewardEntity.setToUid(entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        rewardEntity.setTargetType(1);
                        intent.putExtra("type", 1);
                    } else {
                        rewardEntity.setTargetType(2);
                        intent.putExtra("type", 2);
                    }
                    rewardEntity.setTargetLink("");
                    rewardEntity.setTargetTid(entity.getTarget_id());
                    rewardEntity.setTargetSource(0);
                    rewardEntity.setNeedUrl(true);
                    intent.putExtra("data", rewardEntity);

                    context.startActivity(intent);
                } else if (entity.getReward_mode() == 2) {
                    Intent intent = new Intent(context, GiftListActivity.class);
                    intent.putExtra("target_id", entity.getTarget_id());
                    intent.putExtra("author_id", entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        intent.putExtra("from_type", 1);
                    } else {
                        intent.putExtra("from_type", 2);
                    }
                    // Started for a result, so the outcome returns to the host activity's
                    // onActivityResult under this request code.
                    activity.startActivityForResult(intent, 564);
                }
                return null;

            }
        });
    }

    /**
     * Shows only the first tag; a null or empty tag list hides the topic row.
     */
    public final void bindTopicTag(final VideoViewHolder holder, final PaiNewDetailEntity entity) {

        if (entity.getTags() != null && entity.getTags().size() > 0) {
            final TopicEntity.DataEntity topic = entity.getTags().get(0);
            holder.topicLayout.setVisibility(View.VISIBLE);
            holder.topicText.setText("" + topic.getName());
            holder.topicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChannelUtils.openUrl(context, topic.getDirect(), false);
                }
            });
        } else {
            holder.topicLayout.setVisibility(View.GONE);
        }

    }

    public final void bindAuthorName(final VideoViewHolder holder, final PaiNewDetailEntity entity) {

        holder.usernameText.setText("@" + entity.getAuthor().getUsername());
        holder.usernameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelUtils.openUrl(context, entity.getAuthor().getDirect(), false);
            }
        });

    }

    /**
     * Passes up to three avatars plus one trailing entry with every field null, so five rewarders
     * give four entries. A null or empty list skips setData and leaves the adapter empty.
     */
    public void bindRewardAvatars(List<CommonUserEntity> commonUserEntities, int rewardCount) {

        if (commonUserEntities != null && commonUserEntities.size() > 0) {
            int count = commonUserEntities.size();

            if (commonUserEntities.size() > 3) {
                count = 3;
            }

            List<userBean> userBeanList = new ArrayList<>();

            // 只显示前三个奖励
            for (int i = 0; i < count; i++) {
                final CommonUserEntity userReward = commonUserEntities.get(i);

                userBeanList.add(new userBean(userReward.getUser_id(),
                        userReward.getUser_id(),
                        userReward.getAvatar(), null, null, null, null, null, null, null, null));
            }
            userBeanList.add(new userBean(null, null,
                    null, null, null, null, null, null, null, null, null));
            rewardAdapter.setData(userBeanList, rewardCount);
        }
    }

    /**
     * The avatar URL is concatenated onto an empty string, so a null value reaches the loader as
     * "null".
     */
    public final void bindAvatar(final VideoViewHolder holder, final PaiNewDetailEntity entity) {

        AvatarLoader.INSTANCE.loadAvatar(holder.avatarImage, "" + entity.getAuthor().getAvatar());
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelUtils.openUrl(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    /**
     * Shows the AI mark text only when a mark object exists and its mark_id is greater than 0.
     */
    public final void bindAiMark(final VideoViewHolder holder, final PaiNewDetailEntity entity) {

        if (entity.getAi_mark() != null && entity.getAi_mark().getMark_id() > 0) {
            holder.aiHintText.setVisibility(View.VISIBLE);
            holder.aiHintText.setText(entity.getAi_mark().getMark());
        } else {
            holder.aiHintText.setVisibility(View.GONE);

        }
    }

    /**
     * Empty content hides the text. Otherwise the content is rendered as a redirect spannable
     * limited to 290 dp. For target_type 2 the expand and shrink state is stored on the entity so
     * it survives rebinding. For target_type 1, expanding or tapping the text closes
     * SystemPostActivity and opens the thread link.
     */
    public final void bindContentText(VideoViewHolder holder, final PaiNewDetailEntity entity) {

        if (StringUtils.isEmpty(entity.getContent())) {
            holder.contentText.setVisibility(View.GONE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setContent(RedirectTextUtils.getSpannable(context, holder.contentText, "" + entity.getContent(), true, entity.getTags(), entity.getFrom(),
                    1, entity.getAuthor().getUser_id(), true, R.color.white_ffffff, false), DensityUtil.dp2px(context, 290f), entity.isExpand(), entity.getTarget_type() == 2);

            holder.contentText.setExpandListener(new ExpandTextView.OnExpandListener() {
                @Override
                public void onShrink(ExpandTextView view) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(false);
                    }

                }

                @Override
                public void onExpand(ExpandTextView view) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(true);
                    } else {
                        ActivityStackUtils.finishActivity(SystemPostActivity.class);
                        // The link is the app's scheme followed by the thread path, for example
                        // target id 42 gives "<scheme>://thread/?tid=42&replyid=0".
                        ChannelUtils.openUrl(context, context.getString(R.string.app_name_pinyin)
                                + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                }
            });

            if (entity.getTarget_type() == 1) {
                holder.contentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityStackUtils.finishActivity(SystemPostActivity.class);
                        ChannelUtils.openUrl(context, context.getString(R.string.app_name_pinyin)
                                + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                });
            } else {
                // Target types other than 1 have the previous click listener removed, so a
                // recycled holder does not open a thread.
                holder.contentText.setOnClickListener(null);
                holder.contentText.setClickable(false);
            }

        }
    }

    /**
     * Binds the action column: comments, likes, the shared share listener and the red packet icon.
     */
    public final void bindActions(VideoViewHolder holder, PaiNewDetailEntity entity) {
        bindCommentButton(holder, entity);
        bindLikeButton(holder, entity);
        bindShareButton(holder);
        bindRedPacketIcon(holder, entity.getHas_package());
    }

    /**
     * On a pad, and for landscape or square video, the cover is fitted. For portrait video the
     * height is scaled to the screen width and compared with the screen height minus 85 dp. For
     * example, on a 1080×2340 screen at density 3 the limit is 2340 − 255 = 2085; a 720×1280 video
     * scales by 1.5 to 1920, and 1920 + 96 < 2085 gives FIT_CENTER, while 720×1600 scales to 2400
     * and gives CENTER_CROP.
     */
    public final void bindCover(final VideoViewHolder holder, CommonAttachEntity entity, int w, int h) {

        // 判断宽高的比例

        if (DensityUtil.isPad(context)) {
            holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            if (entity.getWidth() >= entity.getHeight()) {
                // 小于1的显示
                holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                int currentWidth = DensityUtil.getScreenWidth(activity);
                int recycleHeight = DensityUtil.getScreenHeight(activity) - DensityUtil.dp2px(context, 85);
                // 原图缩放后的高度
                Double currentHeight = entity.getHeight() * ArithUtils.INSTANCE.div(currentWidth, entity.getWidth(), 1);

                if (currentHeight + DensityUtil.dp2px(context, 32) < recycleHeight) {
                    holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }
        try {
            // Image loading is skipped for a destroyed activity, and any exception from the load
            // is only printed.
            if (!activity.isDestroyed()) {
                ImageLoader.INSTANCE.loadImage(holder.coverImage, "" + entity.getThumb_url());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends follow 1 when is_followed is 0, otherwise unfollow 0. The button is disabled and a
     * progress dialog shown until onAfter undoes both, whatever the result.
     */
    public void toggleFollow(final PaiNewDetailEntity entity, final VideoViewHolder holder) {
        holder.followButton.setEnabled(false);
        int follow = 0;
        if (entity.getAuthor().getIs_followed() == 0) {
            follow = 1;
            showProgressDialog("关注中...");
        } else {
            follow = 0;
            showProgressDialog("取关中...");
        }

        ApiClient.getInstance().create(UserService.class).followUser("" + entity.getAuthor().getUser_id(), follow).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable error, int errorCode) {

            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                if (data.getRet() == 0) {
                    // is_followed still holds the old value here; it is flipped only after the
                    // button is updated.
                    if (entity.getAuthor().getIs_followed() == 0) {
                        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                        holder.updateFollowButton(1, false, null, null);

                        entity.getAuthor().setIs_followed(1);
                    } else {
                        Toast.makeText(context, "取关成功", Toast.LENGTH_SHORT).show();
                        holder.updateFollowButton(0, false, null, null);
                        entity.getAuthor().setIs_followed(0);
                    }
                    // 所有的视频刷新掉
                    int user_id = entity.getAuthor().getUser_id();

                    // Copies the new state to every loaded entity by the same author; only the
                    // data changes, so other holders show it when they are next bound.
                    for (int i = 0; i < entities.size(); i++) {
                        PaiNewDetailEntity detailEntity = entities.get(i);
                        if (detailEntity.getAuthor() != null && detailEntity.getAuthor().getUser_id() == user_id) {
                            if (entity.getAuthor().getIs_followed() == 1) {
                                detailEntity.getAuthor().setIs_followed(1);
                            } else {
                                detailEntity.getAuthor().setIs_followed(0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            @Override
            public void onAfter() {
                if (holder.followButton != null) {
                    holder.followButton.setEnabled(true);
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * Negative positions are ignored; a position at or past the list size throws from List.remove.
     */
    public void removeItem(int pos) {
        if (pos >= 0) {
            entities.remove(pos);
            notifyItemRemoved(pos);
        }
    }


    /**
     * Removes the first item whose target id matches; no match leaves the list unchanged.
     */
    public void deletePai(int target_id) {

        int pos = findPositionByTargetId(target_id);

        if (pos >= 0) {
            entities.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    /**
     * Linear scan that returns the first matching index, or -1 when none matches.
     */
    public int findPositionByTargetId(int targetId) {
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getTarget_id() == targetId) {
                return i;
            }
        }
        return -1;
    }


    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is created once with a spinner style; later calls only change the message and
     * show it again.
     */
    public final void showProgressDialog(String msg) {

        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();

    }

    public PaiNewDetailEntity getItem(int position) {
        return entities.get(position);
    }

    public List<PaiNewDetailEntity> getData() {
        return entities;
    }

    /**
     * Reads the full-video flag that the fullscreen listeners set on the entity.
     */
    public boolean isFullVideo2(int position) {

        PaiNewDetailEntity entity = entities.get(position);
        return entity.isFullVideo();
    }

    /**
     * Any failure, such as a bad position or a null author, is printed and gives an empty string.
     */
    public String getAuthorDirect(int position) {
        try {
            PaiNewDetailEntity entity = entities.get(position);
            return entity.getAuthor().getDirect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses only the first attachment; a null or empty attachment list gives an empty string, while
     * an out-of-range position throws.
     */
    public String getPlayUrl(int position) {
        PaiNewDetailEntity entity = entities.get(position);

        List<CommonAttachEntity> attachEntityList = entity.getAttaches();
        if (attachEntityList != null && attachEntityList.size() != 0) {
            CommonAttachEntity attach = attachEntityList.get(0);
            String playUrl = attach.getPlay_url();
            return playUrl;
        }
        return "";
    }


    /**
     * Width of the first attachment, or 0 when there is none.
     */
    public int getAttachWidth(int position) {
        PaiNewDetailEntity entity = entities.get(position);
        List<CommonAttachEntity> attachEntityList = entity.getAttaches();
        if (attachEntityList != null && attachEntityList.size() != 0) {
            CommonAttachEntity attach = attachEntityList.get(0);
            return attach.getWidth();
        }
        return 0;
    }

    /**
     * Height of the first attachment, or 0 when there is none.
     */
    public int getAttachHeight(int position) {
        PaiNewDetailEntity entity = entities.get(position);
        List<CommonAttachEntity> attachEntityList = entity.getAttaches();
        if (attachEntityList != null && attachEntityList.size() != 0) {
            CommonAttachEntity attach = attachEntityList.get(0);
            return attach.getHeight();
        }
        return 0;
    }

    /**
     * The speed badge is hidden on every bind, and gestures are attached only to items with
     * attachments. A single tap pauses or resumes the shared player based on
     * NewDetailVideoFragment.isPlaying. A long press plays at 2× until the finger lifts. A double
     * tap plays the floating like animation and likes the post only if it is not yet liked, so a
     * double tap never unlikes.
     */
    public final void bindTouchGestures(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        holder.speedLayout.setVisibility(View.GONE);
        if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {
            final GestureDetector detector = new GestureDetector(context, new SimpleGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning true for ACTION_DOWN makes the touch listener claim the gesture,
                    // so the video view keeps receiving the events that tap, double tap and long
                    // press detection need.
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (NewDetailVideoFragment.isPlaying) {
                        PlayMedia3Util.INSTANCE.pause();
                        holder.playImage.setVisibility(View.VISIBLE);
                    } else {
                        PlayMedia3Util.INSTANCE.resume();
                        holder.playImage.setVisibility(View.GONE);
                    }
                    return super.onSingleTapConfirmed(e);
                }

                @Override
                public void onLongPress(@Nullable MotionEvent e) {
                    super.onLongPress(e);
                    PlayMedia3Util.INSTANCE.setSpeed(2F);
                    holder.speedLayout.setVisibility(View.VISIBLE);
                    holder.speedText.setText("2.0X");
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (entity.likeEnable()) {
                        if (holder.likeHintStub != null) {
                            holder.likeHintStub.setVisibility(View.GONE);
                        }
                        if (UserManager.getInstance().isLogin()) {
                            // Centers the floating heart on the touch point in the video view's
                            // coordinates.
                            holder.likeView.setX(e.getX() - holder.likeView.getWidth() / 2);
                            holder.likeView.setY(e.getY() - holder.likeView.getHeight() / 2);
                            holder.likeView.startLikeAnimation();
                            // The enabled check skips the like while a previous like request is
                            // still running, since playLikeAnimation disables the icon until
                            // onAfter.
                            if (entity.getIs_liked() == 0 && holder.likeImage.isEnabled()) {
                                playLikeAnimation(entity, holder, false);
                            }
                        } else {
                            AgreementUtils.goToLogin(context);
                        }
                    }

                    return super.onDoubleTap(e);
                }
            });

            holder.videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 松手时恢复正常倍速
                    if (holder.speedLayout.getVisibility() == View.VISIBLE && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                        // A visible speed badge marks 2× mode, so releasing or cancelling the
                        // touch returns to normal speed only after a long press.
                        PlayMedia3Util.INSTANCE.setSpeed(1F);
                        holder.speedLayout.setVisibility(View.GONE);
                    }
                    return detector.onTouchEvent(event);
                }
            });
        }

    }

    /**
     * Compares the list's own size, not the video's: for example 1080×2340 gives 2.17 and is tall,
     * while 1080×1920 gives 1.78 and is not. Before layout the width is 0, and float division then
     * gives NaN (false) or infinity (true) depending on the height.
     */
    public final boolean isTallVideo() {

        int videoWidth = recyclerView.getWidth();

        int videoHeight = recyclerView.getHeight();

        float ratio = (float) videoHeight / videoWidth;
        return ratio >= 2;
    }


    public boolean isLoginPending() {
        return loginPending;
    }

    public boolean isLoginRequested() {
        return loginRequested;
    }

    /**
     * An empty link URL hides the whole link row. Otherwise the row opens the URL, and the icon is
     * shown only when an icon URL exists.
     */
    public final void bindLinkButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        String linkUrl = entity.getLink_url();
        String iconUrl = entity.getLink_icon();
        String title = entity.getLink_text();

        if (TextUtils.isEmpty(linkUrl)) {
            holder.linkLayout.setVisibility(View.GONE);
        } else {
            holder.linkLayout.setVisibility(View.VISIBLE);
            holder.linkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChannelUtils.openUrl(context, linkUrl, false);
                }
            });
            if (TextUtils.isEmpty(iconUrl)) {
                holder.linkIcon.setVisibility(View.GONE);
            } else {

                holder.linkIcon.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.loadImage(holder.linkIcon, iconUrl);
            }
            holder.linkText.setText(title);
        }
    }


    @Override
    public int getItemCount() {
        return entities.size();
    }


    /**
     * 判断纯视频显示方式
     *
     * @param holder
     * @param entity
     */
    public final void refreshVideoLayout(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Fullscreen sets the container's bottom margin to 0. Otherwise the margin equals the
        // bottom bar's height on tall screens or pads, and 0 elsewhere, and the cover is rebound
        // from the first attachment. The else branch requires a non-empty attachment list, which
        // onViewAttachedToWindow checks before posting this call.
        if (entity.isFullVideo()) {
            int currentWidth = DensityUtil.getScreenWidth(activity);
            int recycleHeight = DensityUtil.getScreenHeight(activity);
            ConstraintLayout.LayoutParams params;

            params = (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();
            params.bottomMargin = 0;

            holder.videoContainer.setLayoutParams(params);
        } else {
            int bottomMargin = 0;
            ConstraintLayout.LayoutParams params;
            params = (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();
            // bottomRelative reports a height of 0 until it has been laid out, which is why
            // callers post this method.
            if (isTallVideo() || DensityUtil.isPad(context)) {
                //平板直接就是宽屏修正
                bottomMargin = holder.bottomRelative.getHeight();
            }
            // Layout params are reapplied only when the margin changes, avoiding a layout request
            // on every refresh.
            if (params.bottomMargin != bottomMargin) {
                params.bottomMargin = bottomMargin;
                holder.videoContainer.setLayoutParams(params);
            }

            CommonAttachEntity attach = entity.getAttaches().get(0);
            int videoWidth = recyclerView.getWidth();
            int videoHeight = recyclerView.getHeight() - bottomMargin;
            bindCover(holder, attach, videoWidth, videoHeight);
        }
    }

    /**
     * Used for items with a target id of 0 or less. The click handler is attached when the stub
     * inflates, and making the stub visible inflates it the first time. Taps on the overlay then
     * show a publish-failed or publishing toast depending on publishFailed.
     */
    public final void bindInterceptor(final VideoViewHolder holder) {
        holder.interceptorStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (publishFailed) {
                            Toast.makeText(context, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        holder.interceptorStub.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the publish overlay for items that have a real target id.
     */
    public final void hideInterceptor(VideoViewHolder holder) {
        if (holder.interceptorStub != null) {
            holder.interceptorStub.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the whole list with a single entity and rebinds everything.
     */
    public void replaceEntity(PaiNewDetailEntity entity) {
        entities.clear();
        entities.add(entity);
        notifyDataSetChanged();
    }

    public void replaceEntities(List<PaiNewDetailEntity> data) {
        entities.clear();
        entities.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<PaiNewDetailEntity> data) {
        // Notifies only the appended range, for example 10 existing items plus 5 new ones insert
        // positions 10 to 14.
        int start = entities.size();
        entities.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @Override
    public int getItemViewType(int position) {
        // A missing list or entry gives 127, which onCreateViewHolder turns into a video item;
        // otherwise the entity's own type is used, and 127 and 501 are the two types
        // onCreateViewHolder builds.
        if (entities == null || entities.get(position) == null) {
            // 默认视频条目
            return 127;
        } else {
            return entities.get(position).getType();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NewDetailVideoAdapter.VideoViewHolder) {

            final VideoViewHolder videoHolder = (VideoViewHolder) holder;

            final PaiNewDetailEntity entity = entities.get(position);
            videoHolder.setEntity(entity);
            if (entity.getTarget_id() <= 0) {
                bindInterceptor(videoHolder);
                videoHolder.decorLayout.setVisibility(View.GONE);
            } else {
                hideInterceptor(videoHolder);
                videoHolder.decorLayout.setVisibility(View.VISIBLE);

            }
            bindTouchGestures(videoHolder, entity);
            bindActions(videoHolder, entity);
            bindItemViews(videoHolder, entity);
            bindRewardButton(videoHolder, entity);
            bindRewardList(videoHolder, entity);
            bindLinkButton(videoHolder, entity);

            // Share controls are shown only when the status is 1 and are made invisible rather
            // than gone otherwise, so the action column keeps its layout.
            if (entity.getStatus() == 1) {
                videoHolder.shareLayout.setVisibility(View.VISIBLE);
                videoHolder.shareText.setVisibility(View.VISIBLE);
            } else {
                videoHolder.shareLayout.setVisibility(View.INVISIBLE);
                videoHolder.shareText.setVisibility(View.INVISIBLE);
            }


            // A null or empty attachment list hides the button. Only landscape video (width strictly greater
            // than height) gets the fullscreen button; square video does not.
            if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {
                if (entity.getAttaches().get(0).getWidth() > entity.getAttaches().get(0).getHeight()) {
                    videoHolder.fullLookImage.setVisibility(View.VISIBLE);
                    // 将视频转为全屏
                    videoHolder.fullLookImage.setOnClickListener(new FullscreenEnterListener(this, entity, holder, videoHolder));
                } else { // 高比宽多
                    videoHolder.fullLookImage.setVisibility(View.GONE);
                }
            } else {
                videoHolder.fullLookImage.setVisibility(View.GONE);
            }

        } else if (holder instanceof GdtViewHolder) {
            final GdtViewHolder adViewHolder = (GdtViewHolder) holder;
            adViewHolder.setAdEntity(entities.get(position).getGdtAdEntity());
            adViewHolder.setAdPosition(position);

        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 127:
                holder = new VideoViewHolder(inflater.inflate(R.layout.item_pai_detail_video_list, parent, false));
                break;
            case 501:
                holder = new GdtViewHolder(inflater.inflate(R.layout.layout_video_detail_ad, parent, false));
                break;
            default:
                break;
        }

        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoViewHolder) {

            final VideoViewHolder videoHolder = (VideoViewHolder) holder;

            bindFollowButton(videoHolder, videoHolder.entity);

            if (videoHolder.entity.getAttaches() == null || videoHolder.entity.getAttaches().size() == 0) {
                // 动态
                return;
            }

            showReplyEditor(videoHolder, videoHolder.entity);

        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder adHolder = (GdtViewHolder) holder;
            GdtAdEntity entity = adHolder.getAdEntity();
            loadAdVideo(adHolder, entity == null ? null : entity.getAndroid_ad_id(), adHolder.getAdPosition());
        }

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).commentListView = null;
        } else if (holder instanceof GdtViewHolder) {
            GdtAdManager.getInstance().videoAdPause();
        }
    }

    /**
     * Clears both login flags, typically after the host has acted on them.
     */
    public void resetLoginFlags() {
        loginRequested = false;
        loginPending = false;

    }

    /**
     * 布局完成后刷新视频显示方式
     *
     * @param holder
     * @param entity
     */
    public final void showReplyEditor(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // Posting to the RecyclerView runs the refresh after the current layout pass, when the
        // list and bottom bar have non-zero sizes; despite its name, this method opens no editor.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                refreshVideoLayout(holder, entity);
            }
        });
    }

    /**
     * 打开评论框
     *
     * @param holder
     * @param entity
     * @param isEditorShow
     */
    public final void openReplyEditor(final VideoViewHolder holder, final PaiNewDetailEntity entity, boolean isEditorShow) {
        // Logged-out users are sent to login. A face-auth limit stops the call silently. Otherwise
        // an empty reply_url opens the native VideoCommentView, whose callback also caches the
        // reply through PaiCacheUtils, and a non-empty one opens the web-based JsReplyView, whose
        // callback only updates the count. isEditorShow reaches only the native view.
        if (UserManager.getInstance().isLogin()) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            if (TextUtils.isEmpty(entity.getReply_url())) {
                commentView = new VideoCommentView();
                commentView.show(fragmentManager, entity.getTarget_id(), 0, entity.getAuthor().getUsername() + "(楼主)",
                        entity.getContent(), isEditorShow, entity.getReply_anonymous_type());
                commentView.setReplyCallback(new Function1<PaiReplyCallBackEntity, Unit>() {
                    @Override
                    public Unit invoke(PaiReplyCallBackEntity replyEntity) {
                        int replyNum = entity.getReply_num() + 1;
                        holder.setCommentCount("" + replyNum);
                        entity.setReply_num(replyNum);
                        PaiCacheUtils.addReply(entity.getTarget_id(), replyEntity.getReply());
                        return null;
                    }
                });
            } else {
                replyView = new JsReplyView();
                ReplyConfig config = new ReplyConfig();
                // The new config is kept in the replyConfig field and also filled through the
                // local name; both refer to the same object.
                replyConfig = config;
                config.page_title_pre = "回复 ";
                config.page_title_after = entity.getAuthor().getUsername() + "(楼主)";
                if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getVideoReplyHint())) {
                    replyConfig.contentPlaceholder = context.getResources().getString(R.string.video_comment_hint);
                } else {
                    replyConfig.contentPlaceholder = BaseSettingUtils.getInstance().getVideoReplyHint();
                }
                // The anonymity setting comes from the entity; the other fields are fixed values
                // passed to the web reply view.
                replyConfig.hideUser = entity.getReply_anonymous_type();
                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;
                replyConfig.emoticon = 1;
                replyConfig.at = 1;
                replyConfig.attach = 3;
                replyConfig.filter_type = 1;
                replyConfig.callBackName = "";
                replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                replyView.show(fragmentManager, replyConfig, VideoUtils2.getConfig(context), true, 0, entity.getForum_id(),
                        entity.getTarget_id(), "0", "" + entity.getAuthor().getUser_id(), "0", entity.getContent(), null);
                replyView.setOnReplyListener(new JsReplyView.OnReplyListener() {
                    @Override
                    public void onReply(PaiReplyCallBackEntity replyEntity) {
                        int replyNum = entity.getReply_num() + 1;
                        holder.setCommentCount("" + replyNum);
                        entity.setReply_num(replyNum);
                    }
                });
            }
        } else {
            AgreementUtils.goToLogin(context);
        }
    }

    /**
     * 点赞
     *
     * @param entity
     */
    public void playLikeAnimation(final PaiNewDetailEntity entity, final VideoViewHolder holder, final boolean interceptRequest) {
        // Items with a target id of 0 or less cannot be liked and return before any state changes.
        if (entity.getTarget_id() <= 0) {
            return;
        }
        // Snapshot of the count before the optimistic change, which requestLike restores if the
        // server rejects the request.
        final String finalLikeNum = "" + entity.getLike_num();
        holder.likeImage.setEnabled(false);
        // Snapshot of the like state that decides the direction of the toggle once the animation
        // ends.
        final int isLiked = entity.getIs_liked();
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
        animatorSet.setTarget(holder.likeImage);
        animatorSet.start();

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    if (!("" + entity.getLike_num()).contains("w")) {
                        int likeNum = entity.getLike_num();
                        // Optimistic toggle: a liked post loses one and an unliked post gains one,
                        // never going below 0. For example, 5 liked gives 4, and 0 unliked gives
                        // 1; is_liked values other than 0 and 1 leave the count unchanged.
                        if (isLiked == 1) {
                            likeNum--;
                        } else if (isLiked == 0) {
                            likeNum++;
                        }
                        // 小于0默认显示0
                        if (likeNum < 0) {
                            likeNum = 0;
                        }
                        entity.setLike_num(likeNum);
                        holder.setLikeCount(likeNum + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The icon and is_liked flip only after the animation, and requestLike then reads
                // the new is_liked as the action to send.
                if (isLiked == 1) {
                    holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                    entity.setIs_liked(0);
                } else if (isLiked == 0) {
                    holder.likeImage.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
                    entity.setIs_liked(1);
                }

                // interceptRequest is passed on as requestLike's isLike argument.
                requestLike(entity, holder, finalLikeNum, interceptRequest);

            }
        });

    }


    /**
     * 实际发起请求
     */
    public final void requestLike(final PaiNewDetailEntity entity, final VideoViewHolder holder, final String finalLikeNum, final boolean isLike) {
        // Holds the state after the optimistic toggle, so 1 asks the server to like and 0 to
        // unlike. target_type 1 goes through the forum service and every other type through the
        // pai service.
        final int finalIsLiked = entity.getIs_liked();
        holder.likeImage.setEnabled(false);
        if (entity.getTarget_type() == 1) {

            // 贴子点赞
            ApiClient.getInstance().create(ForumService.class).requestPingForum(finalIsLiked,
                    "" + entity.getAuthor().getUser_id(), "" + entity.getTarget_id(), "" + entity.getContent(), 3).enqueue(new HttpCallback<BaseEntity<ThumbsUpEntity>>() {
                @Override
                public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable error, int errorCode) {

                }

                @Override
                public void onSuc(BaseEntity<ThumbsUpEntity> data) {
                    if (entity.getTarget_type() == 1) {
                        // 视频列表的缓存保存 - 贴子更新保存
                        PaiCacheUtils.updateLike(
                                entity.getTarget_id(), finalIsLiked == 1);
                    } else {
                        // With isLike false, which both callers shown pass, the like cache is
                        // updated with the new state instead of the count being rewritten.
                        if (isLike) {
                            if (data.getData() != null) {
                                holder.setLikeCount(finalLikeNum);
                                int likeNum = Integer.parseInt(finalLikeNum);
                                if (likeNum >= 0) {
                                    entity.setLike_num(likeNum);
                                } else {
                                    entity.setLike_num(0);
                                }
                            }
                        } else {
                            PaiCacheUtils.updateLike(
                                    entity.getTarget_id(), finalIsLiked == 1);
                        }
                    }
                    // Statistics record 1 for a like (finalIsLiked 1) and 2 for an unlike.
                    if (finalIsLiked == 0) {
                        StatisticsUtil.getInstance().thumbsUpLogV2(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 2, "6");
                    } else {
                        StatisticsUtil.getInstance().thumbsUpLogV2(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 1, "6");
                    }

                    // The thumbs-up response data is handled only for a like, not for an unlike.
                    if (finalIsLiked == 1) {
                        ThumbsUpHelper.handle(data.getData());

                    }
                }

                @Override
                public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int ret) {
                    // Rolls back the optimistic change: the snapshot count is restored, clamped at
                    // 0, and is_liked and the icon flip back. For example, 5 unliked becomes 6
                    // liked optimistically and returns to 5 unliked here.
                    holder.setLikeCount(finalLikeNum);
                    int likeNum = Integer.parseInt(finalLikeNum);
                    // 小于0默认显示0

                    if (likeNum < 0) {
                        likeNum = 0;
                    }
                    entity.setLike_num(likeNum);
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        holder.likeImage.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
                    }

                }

                @Override
                public void onAfter() {
                    // Re-enables the icon whatever the outcome, undoing the disable in
                    // playLikeAnimation and requestLike and the click block set in bindLikeButton.
                    holder.likeImage.setEnabled(true);
                    holder.likeImage.setClickable(true);
                }
            });
        } else {
            // 动态点赞
            ApiClient.getInstance().create(PaiService.class).requestPaiLike("" + entity.getTarget_id(), finalIsLiked, 1).enqueue(new HttpCallback<BaseEntity<Void>>() {
                @Override
                public void onFail(Call<BaseEntity<Void>> call, Throwable error, int errorCode) {

                }

                @Override
                public void onSuc(BaseEntity<Void> data) {

                    // Same success handling as the forum branch: cache update or count rewrite,
                    // then the statistics log.
                    if (entity.getTarget_type() == 1) {
                        // 视频列表的缓存保存 - 贴子更新保存
                        PaiCacheUtils.updateLike(
                                entity.getTarget_id(), finalIsLiked == 1);
                    } else {
                        if (isLike) {
                            if (data.getData() != null) {

                                holder.setLikeCount(finalLikeNum);
                                int likeNum = Integer.parseInt(finalLikeNum);
                                if (likeNum >= 0) {
                                    entity.setLike_num(likeNum);
                                } else {
                                    entity.setLike_num(0);
                                }
                            }
                        } else {
                            PaiCacheUtils.updateLike(
                                    entity.getTarget_id(), finalIsLiked == 1);
                        }
                    }
                    if (finalIsLiked == 0) {
                        StatisticsUtil.getInstance().thumbsUpLogV2(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 2, "6");
                    } else {
                        StatisticsUtil.getInstance().thumbsUpLogV2(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 1, "6");
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<Void> data, int ret) {
                    // Same rollback as the forum branch: snapshot count clamped at 0, is_liked and
                    // icon flipped back.
                    holder.setLikeCount(finalLikeNum);
                    int likeNum = Integer.parseInt(finalLikeNum);
                    // 小于0默认显示0

                    if (likeNum < 0) {
                        likeNum = 0;
                    }
                    entity.setLike_num(likeNum);
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        holder.likeImage.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
                    }

                }

                @Override
                public void onAfter() {
                    // Restores both enabled and clickable so the next tap or double tap can like
                    // again.
                    holder.likeImage.setEnabled(true);
                    holder.likeImage.setClickable(true);
                }
            });
        }

    }

    /**
     * Switches the interceptor toast to the publish-failed message for any overlay tapped
     * afterwards.
     */
    public void markPublishFailed() {
        this.publishFailed = true;
    }

    /**
     * Clears the container first so an item attached again does not stack old ad views. A
     * successful load shows the ad root, and a failure reports the position stored at bind time to
     * the adapter's listener.
     */
    public final void loadAdVideo(final GdtViewHolder holder, String androidId, int position) {

        holder.adContainer.removeAllViews();
        GdtAdManager.getInstance().loadNativeADUnifiedVideoAd(context, androidId, holder.adContainer, new GDTNativeADUnifiedListener() {
            @Override
            public void loadSucess() {
                holder.adRootView.setVisibility(View.VISIBLE);
            }

            @Override
            public void loadFail() {
                listener.onItemLoadFailed(position);
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onClick() {

            }
        });
    }
}
