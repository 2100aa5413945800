/*
 * Shows a paid video's cover with either a buy prompt or tap-to-play, inside views built on the
 * first call to bindData or setShareIconVisiable. bindData decides from the info whether the video
 * is locked, and wires the cover tap either to play or to nothing. The buy button leads through a
 * login check to the pay screen. The corner button switches to landscape full screen, and
 * exitFullScreen restores the saved height.
 */
package com.pelmevex.app146337.wedgit.playvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.pelmevex.app146337.activity.My.wallet.PayActivity;
import com.pelmevex.app146337.util.AgreementUtils;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;

import account.UserManager;
import image.ImageLoader;

/**
 * The player area of a paid-content video, as the video detail header lays it out. A video that
 * must be bought (need_pay 1) and that the server does not report as bought (is_buy 1) shows its
 * cover and the price with a buy button that opens the pay screen; it does not play. Otherwise a
 * tap on the cover plays video_url from the saved progress; the corner button toggles full screen.
 */
public class ContentPayVideoPlayView extends FrameLayout {
    public ContentPayVideoPlayView(Context context) {
        super(context);
    }

    public ContentPayVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentPayVideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ContentPayVideoInfo videoInfo;
    public String videoId;
    public ImageView coverView;
    public VideoView videoView;
    public TextView payTipView;
    public TextView buyView;
    public ImageView shareView;
    public ImageView fullScreenView;
    /**
     * portrait and portraitHeight go together: enterFullScreen saves the height and clears
     * portrait, and exitFullScreen restores the height only while portrait is false.
     */
    private boolean portrait = true;
    private int portraitHeight;

    public void bindData(ContentPayVideoInfo info, String videoId) {
        this.videoInfo = info;
        this.videoId = videoId;
        // Views are built once; a later bind reuses them.
        if (coverView == null) {
            createViews();
        }
        String cover = info.getAttach() != null ? info.getAttach().getOrigin_url() : null;
        // With no cover URL the image is left unchanged, so a rebind keeps the previous cover.
        if (!TextUtils.isEmpty(cover)) {
            ImageLoader.INSTANCE.loadImage(coverView, cover);
        }
        // Example: need_pay 1 with is_buy 0 locks the video; need_pay 1 with is_buy 1, or need_pay
        // 0, unlocks it.
        boolean locked = info.getNeed_pay() == 1 && info.getIs_buy() != 1;
        payTipView.setVisibility(locked ? VISIBLE : GONE);
        buyView.setVisibility(locked ? VISIBLE : GONE);
        // The tip text is set even when the tip is hidden; an empty price leaves out the amount.
        payTipView.setText("付费内容" + (TextUtils.isEmpty(info.getPrice()) ? "" : " ¥" + info.getPrice()) + "，购买后观看");
        // A locked video's cover gets no click listener, so it cannot start playing.
        coverView.setOnClickListener(locked ? null : v -> play());
    }

    /** Plays the bound video from its saved progress (only an unlocked video is bound to this). */
    private void play() {
        // Without bound info or a video URL nothing happens, and the cover stays up.
        if (videoInfo == null || TextUtils.isEmpty(videoInfo.getVideo_url())) {
            return;
        }
        coverView.setVisibility(GONE);
        videoView.setVisibility(VISIBLE);
        videoView.setVideoURI(Uri.parse(videoInfo.getVideo_url()));
        // The saved progress is cast to int and used as the seek position in milliseconds.
        videoView.seekTo((int) videoInfo.getCurrentProgress());
        videoView.start();
    }

    /** The pay screen for this video; a user who is not logged in is sent to log in first. */
    private void buy() {
        if (!UserManager.getInstance().isLogin()) {
            AgreementUtils.goToLogin(getContext());
            return;
        }
        Intent intent = new Intent(getContext(), PayActivity.class);
        // The pay screen receives the video id and the price as the extras video_id and money.
        intent.putExtra("video_id", videoId);
        intent.putExtra("money", videoInfo.getPrice());
        getContext().startActivity(intent);
    }

    public void setShareIconVisiable(final GetDataListener listener) {
        if (shareView == null) {
            createViews();
        }
        shareView.setVisibility(VISIBLE);
        // videoInfo is read at tap time, so a later bindData changes what the listener gets; it is
        // null if nothing has been bound.
        shareView.setOnClickListener(v -> listener.getData(videoInfo));
    }

    public boolean isPortrait() {
        return portrait;
    }

    private void enterFullScreen() {
        // Orientation is requested only when the context is an Activity; the view still fills its
        // parent either way.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Needs layout params, so the view must already sit in a parent.
        portraitHeight = getLayoutParams().height;
        getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        requestLayout();
        portrait = false;
    }

    /** Back to the portrait layout (the screen has set the orientation). */
    public void exitFullScreen() {
        if (!portrait) {
            getLayoutParams().height = portraitHeight;
            requestLayout();
            portrait = true;
        }
    }

    private void createViews() {
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(getContext());
        videoView.setVisibility(GONE);
        // Children stack in the order they are added: the video at the bottom, then the cover, the
        // tip and the buy button, with the share and full-screen buttons on top.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverView = new ImageView(getContext());
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        payTipView = new TextView(getContext());
        payTipView.setTextColor(Color.WHITE);
        addView(payTipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        buyView = new TextView(getContext());
        buyView.setText("立即购买");
        buyView.setTextColor(Color.WHITE);
        buyView.setBackgroundColor(Color.parseColor("#FF6A00"));
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        buyView.setPadding(pad * 2, pad, pad * 2, pad);
        buyView.setOnClickListener(v -> buy());
        LayoutParams buyParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Tip and button are both centred; the top margin of 48dp (6 × 8dp) pushes the button
        // below the tip.
        buyParams.topMargin = pad * 6;
        addView(buyView, buyParams);
        shareView = new ImageView(getContext());
        shareView.setImageResource(android.R.drawable.ic_menu_share);
        shareView.setVisibility(GONE);
        addView(shareView, new LayoutParams(pad * 5, pad * 5, Gravity.TOP | Gravity.END));
        fullScreenView = new ImageView(getContext());
        fullScreenView.setImageResource(android.R.drawable.ic_menu_crop);
        fullScreenView.setOnClickListener(v -> enterFullScreen());
        addView(fullScreenView, new LayoutParams(pad * 5, pad * 5, Gravity.BOTTOM | Gravity.END));
    }
}
