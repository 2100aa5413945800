/*
 * Turns the item_pai_detail_video_list layout into one object that holds typed, final references
 * to its root ConstraintLayout and 46 descendant views, so callers reach each view without doing
 * their own lookups. Either inflate overload passes control into bind, which looks up every view
 * by id and then hands them all to the constructor. The object keeps no state beyond these
 * references and does no work after construction. If the layout lacks any listed id, bind throws
 * rather than returning a partial binding.
 */
package com.pelmevex.app146337.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.VideoLikeView;
import com.pelmevex.app146337.wedgit.video.ExpandTextView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.playvideo.ExoRenderView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

/**
 * 视频
 */
public final class ItemPaiDetailVideoListBinding implements ViewBinding {
    /**
     * The top-level view that bind was given. itemRoot refers to this same object, because bind
     * passes the one cast root to both constructor parameters.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Each field from here on is a descendant that bind finds under the matching id, except
     * itemRoot. Its declared type is a requirement on the layout: a view of an incompatible class
     * under that id makes bind throw ClassCastException.
     */
    @NonNull
    public final ConstraintLayout body;

    @NonNull
    public final VariableStateButton btnFollow;

    @NonNull
    public final VariableStateButton btnFollowBg;

    @NonNull
    public final ImageView caAvatar;

    @NonNull
    public final ConstraintLayout clDecor;

    @NonNull
    public final TextView durationListPlayer;

    @NonNull
    public final FrameLayout flVideoContainer;

    @NonNull
    public final ImageView imvGift;

    @NonNull
    public final ImageView imvLike;

    @NonNull
    public final ImageView imvPlay;

    @NonNull
    public final ImageView imvRedPacket;

    @NonNull
    public final ImageView imvReply;

    @NonNull
    public final RelativeLayout imvShare;

    @NonNull
    public final ImageView imvVideoLink;

    @NonNull
    public final ImageView ivFullLook;

    @NonNull
    public final ImageView ivTiny;

    @NonNull
    public final FrameLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutOptionListPlayer;

    @NonNull
    public final RelativeLayout llBottom;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final TextView llSaySomething;

    @NonNull
    public final RLinearLayout llSpeed;

    @NonNull
    public final LinearLayout llTopic;

    @NonNull
    public final LinearLayout llVideoLink;

    /**
     * This is the same object as rootView, not a child. bind never searches for it by id but casts
     * the root itself, so setting a property through either field changes the same view.
     */
    @NonNull
    public final ConstraintLayout itemRoot;

    @NonNull
    public final LinearLayout pileLayout;

    @NonNull
    public final ProgressBar progressBarLoading;

    @NonNull
    public final RecyclerView rvRewardListPlayer;

    @NonNull
    public final ImageView sdvCover;

    @NonNull
    public final AppCompatSeekBar seekListPlayer;

    /**
     * This field is typed as plain View, so bind accepts any class declared under
     * space_video_list, and only View methods are available without a cast.
     */
    @NonNull
    public final View spaceVideoList;

    /**
     * This field and the two after it hold ViewStub placeholders, not the views they inflate. A
     * ViewStub removes itself from its parent when inflated, so from then on these fields refer to
     * a detached stub. The inflated view must be taken from the stub's inflate() return value.
     */
    @NonNull
    public final ViewStub stubInterceptor;

    @NonNull
    public final ViewStub stubLikeHint;

    @NonNull
    public final ViewStub stubScrollHint;

    @NonNull
    public final TextView tvAiHint;

    @NonNull
    public final ExpandTextView tvContent;

    @NonNull
    public final TextView tvIpAddress;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final RTextView tvLocation;

    @NonNull
    public final TextView tvReplyNum;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTopic;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvVideoLink;

    @NonNull
    public final VideoLikeView videoLikeView;

    @NonNull
    public final ExoRenderView videoView;

    /**
     * Stores each argument unchanged and performs no checks. Within this class only bind calls it,
     * and bind supplies the root twice, as rootView and as itemRoot. Calling the constructor
     * directly skips bind's missing-view checks, so nothing stops a null argument despite the
     * annotations.
     */
    public ItemPaiDetailVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout body,
            @NonNull VariableStateButton btnFollow, @NonNull VariableStateButton btnFollowBg,
            @NonNull ImageView caAvatar, @NonNull ConstraintLayout clDecor, @NonNull TextView durationListPlayer,
            @NonNull FrameLayout flVideoContainer, @NonNull ImageView imvGift, @NonNull ImageView imvLike,
            @NonNull ImageView imvPlay, @NonNull ImageView imvRedPacket, @NonNull ImageView imvReply,
            @NonNull RelativeLayout imvShare, @NonNull ImageView imvVideoLink, @NonNull ImageView ivFullLook,
            @NonNull ImageView ivTiny, @NonNull FrameLayout layoutBottom, @NonNull LinearLayout layoutOptionListPlayer,
            @NonNull RelativeLayout llBottom, @NonNull LinearLayout llInfo, @NonNull TextView llSaySomething,
            @NonNull RLinearLayout llSpeed, @NonNull LinearLayout llTopic, @NonNull LinearLayout llVideoLink,
            @NonNull ConstraintLayout itemRoot, @NonNull LinearLayout pileLayout,
            @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView rvRewardListPlayer,
            @NonNull ImageView sdvCover, @NonNull AppCompatSeekBar seekListPlayer, @NonNull View spaceVideoList,
            @NonNull ViewStub stubInterceptor, @NonNull ViewStub stubLikeHint, @NonNull ViewStub stubScrollHint,
            @NonNull TextView tvAiHint, @NonNull ExpandTextView tvContent, @NonNull TextView tvIpAddress,
            @NonNull TextView tvLikeNum, @NonNull RTextView tvLocation, @NonNull TextView tvReplyNum,
            @NonNull TextView tvShare, @NonNull TextView tvSpeed, @NonNull TextView tvTopic,
            @NonNull TextView tvUsername, @NonNull TextView tvVideoLink, @NonNull VideoLikeView videoLikeView,
            @NonNull ExoRenderView videoView) {
        this.rootView = rootView;
        this.body = body;
        this.btnFollow = btnFollow;
        this.btnFollowBg = btnFollowBg;
        this.caAvatar = caAvatar;
        this.clDecor = clDecor;
        this.durationListPlayer = durationListPlayer;
        this.flVideoContainer = flVideoContainer;
        this.imvGift = imvGift;
        this.imvLike = imvLike;
        this.imvPlay = imvPlay;
        this.imvRedPacket = imvRedPacket;
        this.imvReply = imvReply;
        this.imvShare = imvShare;
        this.imvVideoLink = imvVideoLink;
        this.ivFullLook = ivFullLook;
        this.ivTiny = ivTiny;
        this.layoutBottom = layoutBottom;
        this.layoutOptionListPlayer = layoutOptionListPlayer;
        this.llBottom = llBottom;
        this.llInfo = llInfo;
        this.llSaySomething = llSaySomething;
        this.llSpeed = llSpeed;
        this.llTopic = llTopic;
        this.llVideoLink = llVideoLink;
        this.itemRoot = itemRoot;
        this.pileLayout = pileLayout;
        this.progressBarLoading = progressBarLoading;
        this.rvRewardListPlayer = rvRewardListPlayer;
        this.sdvCover = sdvCover;
        this.seekListPlayer = seekListPlayer;
        this.spaceVideoList = spaceVideoList;
        this.stubInterceptor = stubInterceptor;
        this.stubLikeHint = stubLikeHint;
        this.stubScrollHint = stubScrollHint;
        this.tvAiHint = tvAiHint;
        this.tvContent = tvContent;
        this.tvIpAddress = tvIpAddress;
        this.tvLikeNum = tvLikeNum;
        this.tvLocation = tvLocation;
        this.tvReplyNum = tvReplyNum;
        this.tvShare = tvShare;
        this.tvSpeed = tvSpeed;
        this.tvTopic = tvTopic;
        this.tvUsername = tvUsername;
        this.tvVideoLink = tvVideoLink;
        this.videoLikeView = videoLikeView;
        this.videoView = videoView;
    }

    /**
     * Satisfies ViewBinding by returning the root, which is also itemRoot. The return type is
     * narrowed to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The root therefore gets no layout params
     * built for a container, and the caller must add getRoot() to one itself.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent and adds the result only when attachToParent is true. A true flag
     * needs a non-null parent, because parent is dereferenced at addView.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than parent. parent is still passed so the root's layout params are built for that
        // parent type.
        View root = inflater.inflate(R.layout.item_pai_detail_video_list, parent, false);
        // Adding the view by hand keeps root pointing at the inflated view and appends it as
        // parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding straight after inflation means every view that bind expects must exist in
        // item_pai_detail_video_list, or this call throws before the caller ever gets a binding.
        return bind(root);
    }

    /**
     * Looks up each required descendant in a fixed order and then builds the binding. rootView
     * itself must be a ConstraintLayout; otherwise the cast throws ClassCastException, but only
     * after the lookups that come before it have succeeded.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one missing is reported by its resource name.
        int id;
        // The labelled block lets any failed lookup jump past the return to the shared error path
        // with a single break, so the throw is written once instead of once per view.
        missingId: {
            // Assigning id before each lookup is what lets the error path name the view, because
            // at a break id still holds the id just searched. If both body and videoView were
            // absent, only body would appear in the message.
            id = R.id.body;
            // ViewBindings.findChildViewById searches the root's descendants, not rootView itself,
            // and casts the result to the declared type without checking it. A view with the right
            // id but another class therefore throws ClassCastException here instead of taking the
            // missing-view path.
            ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                // Only a null result leads here; nothing else about the found view, such as its
                // visibility, is checked.
                break missingId;
            }

            id = R.id.btn_follow;
            VariableStateButton btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.btn_follow_bg;
            VariableStateButton btnFollowBg = ViewBindings.findChildViewById(rootView, id);
            if (btnFollowBg == null) {
                break missingId;
            }

            id = R.id.ca_avatar;
            ImageView caAvatar = ViewBindings.findChildViewById(rootView, id);
            if (caAvatar == null) {
                break missingId;
            }

            id = R.id.cl_decor;
            ConstraintLayout clDecor = ViewBindings.findChildViewById(rootView, id);
            if (clDecor == null) {
                break missingId;
            }

            id = R.id.duration_list_player;
            TextView durationListPlayer = ViewBindings.findChildViewById(rootView, id);
            if (durationListPlayer == null) {
                break missingId;
            }

            id = R.id.fl_video_container;
            FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (flVideoContainer == null) {
                break missingId;
            }

            id = R.id.imv_gift;
            ImageView imvGift = ViewBindings.findChildViewById(rootView, id);
            if (imvGift == null) {
                break missingId;
            }

            id = R.id.imv_like;
            ImageView imvLike = ViewBindings.findChildViewById(rootView, id);
            if (imvLike == null) {
                break missingId;
            }

            id = R.id.imv_play;
            ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
            if (imvPlay == null) {
                break missingId;
            }

            id = R.id.imv_red_packet;
            ImageView imvRedPacket = ViewBindings.findChildViewById(rootView, id);
            if (imvRedPacket == null) {
                break missingId;
            }

            id = R.id.imv_reply;
            ImageView imvReply = ViewBindings.findChildViewById(rootView, id);
            if (imvReply == null) {
                break missingId;
            }

            id = R.id.imv_share;
            RelativeLayout imvShare = ViewBindings.findChildViewById(rootView, id);
            if (imvShare == null) {
                break missingId;
            }

            id = R.id.imv_video_link;
            ImageView imvVideoLink = ViewBindings.findChildViewById(rootView, id);
            if (imvVideoLink == null) {
                break missingId;
            }

            id = R.id.iv_full_look;
            ImageView ivFullLook = ViewBindings.findChildViewById(rootView, id);
            if (ivFullLook == null) {
                break missingId;
            }

            id = R.id.iv_tiny;
            ImageView ivTiny = ViewBindings.findChildViewById(rootView, id);
            if (ivTiny == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_option_list_player;
            LinearLayout layoutOptionListPlayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutOptionListPlayer == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.ll_say_something;
            TextView llSaySomething = ViewBindings.findChildViewById(rootView, id);
            if (llSaySomething == null) {
                break missingId;
            }

            id = R.id.ll_speed;
            RLinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
            if (llSpeed == null) {
                break missingId;
            }

            id = R.id.ll_topic;
            LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
            if (llTopic == null) {
                break missingId;
            }

            id = R.id.ll_video_link;
            LinearLayout llVideoLink = ViewBindings.findChildViewById(rootView, id);
            if (llVideoLink == null) {
                break missingId;
            }

            // The root is cast rather than looked up because it is the view bind was given. If it
            // is not a ConstraintLayout this throws ClassCastException, and the missing-view
            // message is never produced for it.
            ConstraintLayout itemRoot = (ConstraintLayout) rootView;

            id = R.id.pileLayout;
            LinearLayout pileLayout = ViewBindings.findChildViewById(rootView, id);
            if (pileLayout == null) {
                break missingId;
            }

            id = R.id.progressBar_loading;
            ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }

            id = R.id.rv_reward_list_player;
            RecyclerView rvRewardListPlayer = ViewBindings.findChildViewById(rootView, id);
            if (rvRewardListPlayer == null) {
                break missingId;
            }

            id = R.id.sdv_cover;
            ImageView sdvCover = ViewBindings.findChildViewById(rootView, id);
            if (sdvCover == null) {
                break missingId;
            }

            id = R.id.seek_list_player;
            AppCompatSeekBar seekListPlayer = ViewBindings.findChildViewById(rootView, id);
            if (seekListPlayer == null) {
                break missingId;
            }

            id = R.id.space_video_list;
            View spaceVideoList = ViewBindings.findChildViewById(rootView, id);
            if (spaceVideoList == null) {
                break missingId;
            }

            // ViewStubs are found like any other child only until they are inflated. Once a stub
            // in this tree has been inflated, no ViewStub remains under its id, so binding such a
            // tree fails at this lookup or the next two.
            id = R.id.stub_interceptor;
            ViewStub stubInterceptor = ViewBindings.findChildViewById(rootView, id);
            if (stubInterceptor == null) {
                break missingId;
            }

            id = R.id.stub_like_hint;
            ViewStub stubLikeHint = ViewBindings.findChildViewById(rootView, id);
            if (stubLikeHint == null) {
                break missingId;
            }

            id = R.id.stub_scroll_hint;
            ViewStub stubScrollHint = ViewBindings.findChildViewById(rootView, id);
            if (stubScrollHint == null) {
                break missingId;
            }

            id = R.id.tv_ai_hint;
            TextView tvAiHint = ViewBindings.findChildViewById(rootView, id);
            if (tvAiHint == null) {
                break missingId;
            }

            id = R.id.tv_content;
            ExpandTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_ip_address;
            TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvIpAddress == null) {
                break missingId;
            }

            id = R.id.tv_like_num;
            TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeNum == null) {
                break missingId;
            }

            id = R.id.tv_location;
            RTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_reply_num;
            TextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyNum == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvTopic == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.tv_video_link;
            TextView tvVideoLink = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoLink == null) {
                break missingId;
            }

            id = R.id.videoLikeView;
            VideoLikeView videoLikeView = ViewBindings.findChildViewById(rootView, id);
            if (videoLikeView == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means all 46 searched views were
            // found.
            id = R.id.videoView;
            ExoRenderView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // itemRoot is passed twice, first as rootView and again in the itemRoot position,
            // which is why both fields refer to one view. The argument order must match the
            // constructor's parameter order exactly, because many neighbouring parameters share a
            // type and a swap would still compile.
            return new ItemPaiDetailVideoListBinding(itemRoot, body, btnFollow, btnFollowBg,
                    caAvatar, clDecor, durationListPlayer, flVideoContainer, imvGift, imvLike, imvPlay, imvRedPacket,
                    imvReply, imvShare, imvVideoLink, ivFullLook, ivTiny, layoutBottom, layoutOptionListPlayer,
                    llBottom, llInfo, llSaySomething, llSpeed, llTopic, llVideoLink, itemRoot, pileLayout,
                    progressBarLoading, rvRewardListPlayer, sdvCover, seekListPlayer, spaceVideoList, stubInterceptor,
                    stubLikeHint, stubScrollHint, tvAiHint, tvContent, tvIpAddress, tvLikeNum, tvLocation, tvReplyNum,
                    tvShare, tvSpeed, tvTopic, tvUsername, tvVideoLink, videoLikeView, videoView);
        }
        // getResourceName returns the package:type/entry form. For a missing body, for example,
        // the message reads "Missing required view with ID: com.pelmevex.app146337:id/body".
        String missingId = rootView.getResources().getResourceName(id);
        // This line is reached only through a break. NullPointerException is unchecked, so callers
        // are not forced to handle a layout that lacks a view, and the failure surfaces at inflate
        // or bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
