/*
 * Shows the detail of one received red packet or coupon reward, built entirely from the
 * EnvelopeDetail that navToActivity passes in. init binds every view and picks one of three
 * layouts, based on whether story items exist and on custom_cover. It then fills the texts, the
 * reward area, the logo and the cover image, and wires the clicks. When stories exist,
 * adjustBannerLayout sizes and fills the banner, and the MoveGroupView callbacks cross-fade the
 * cover against it. navToActivity sets the static dataListener, and onDestroy fires it once with
 * an empty string.
 */
package com.pelmevex.app146337.activity.redpacket;

import account.UserManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.My.RedPacketListActivity;
import com.pelmevex.app146337.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app146337.activity.coupon.CouponDesActivity;
import com.pelmevex.app146337.util.ChannelUtils;
import com.pelmevex.app146337.wedgit.AlignedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.wangjing.utilslibrary.ActivityStackUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.StringUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.internal.CustomAdapt;

public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {
    public RelativeLayout rlTop;
    public RelativeLayout rlHistory;
    public ImageView ivShare;
    public RelativeLayout llBody;
    public MoveGroupView moveGroupView;
    public ImageView ivBack;
    public AlignedImageView ivPicBg;
    public ImageView ivLogger;
    public ImageView ivPicBlur;
    public ImageView ivBrandName;
    public RelativeLayout rlTopBody;
    public RelativeLayout rlBrandName;
    public TextView tvBrandDesc;
    public TextView tvAwardNameMiddle;
    public TextView tvBrandName;
    public TextView tvOtherReward;
    public LinearLayout llGoToAccount;
    public TextView tvMoney;
    public TextView tvAwardDesc;
    public TextView tvPacketName;
    public TextView tvStoryDesc;
    public TextView tvExpire;
    public TextView tvStoryTitle;
    public TextView tvReplyReward;
    public LinearLayout llBottomBody;
    public BannerViewPager bannerViewPager;
    public NormalIndicator indicator;
    public EnvelopeDetail envelopeDetail;
    public LinearLayout llRedCoupon;
    public TextView tvPriceRedCoupon;
    public TextView tvNameRedCoupon;
    public TextView tvDesRedCoupon;
    /**
     * Screen width in pixels, read in init. Every height and margin below is scaled from it; for
     * example, 1080 gives a 810 px top area with stories and 486 px without.
     */
    public int screenWidth = 0;
    /**
     * This is static, so only one listener is held for all instances. Each navToActivity call
     * replaces it, and onDestroy fires it and clears it.
     */
    public static GetDataListener<String> dataListener;

    /**
     * Only hides the loading view that init shows at its start. It runs as the last step of init,
     * after all content has been bound from the intent.
     */
    private void getData() {
        mLoadingView.hideLoading();
    }

    /**
     * The detail must travel as a Serializable extra under "data", because init reads it back with
     * getSerializableExtra. init dereferences it at once, so callers must pass a non-null detail.
     * The listener cannot go through the Intent, so it is kept in the static field instead.
     */
    public static void navToActivity(Context context, EnvelopeDetail envelopeDetail, GetDataListener<String> getDataListener) {
        Intent intent = new Intent(context, RewardRedPackDetailActivity.class);
        intent.putExtra("data", envelopeDetail);
        dataListener = getDataListener;
        context.startActivity(intent);
    }

    /**
     * With isBaseOnWidth false, AndroidAutoSize adapts this screen on height. Returning 0 from
     * getSizeInDp makes it use the design size from the global configuration.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlideBack();
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        screenWidth = DensityUtil.getScreenWidth(ActivityStackUtils.getTopActivity());
        rlTop = findViewById(R.id.rl_top);
        llGoToAccount = findViewById(R.id.tv_go_to_account);
        ivShare = findViewById(R.id.iv_share);
        ivBrandName = findViewById(R.id.iv_brand_name);
        tvStoryTitle = findViewById(R.id.tv_story_title);
        llBody = findViewById(R.id.ll_body);
        llBottomBody = findViewById(R.id.ll_bottom_body);
        ivBack = findViewById(R.id.iv_back);
        ivPicBg = findViewById(R.id.iv_pic_bg);
        ivLogger = findViewById(R.id.iv_logger);
        ivPicBlur = findViewById(R.id.iv_pic_blue);
        moveGroupView = findViewById(R.id.move_group_view);
        rlTopBody = findViewById(R.id.rl_top_body);
        rlHistory = findViewById(R.id.rl_history);
        rlBrandName = findViewById(R.id.rl_brand_name);
        tvBrandDesc = findViewById(R.id.tv_brand_desc);
        tvStoryDesc = findViewById(R.id.tv_story_desc);
        tvAwardDesc = findViewById(R.id.tv_award_desc);
        tvBrandName = findViewById(R.id.tv_brand_name);
        tvPacketName = findViewById(R.id.tv_packet_name);
        tvAwardNameMiddle = findViewById(R.id.tv_award_name_middle);
        tvOtherReward = findViewById(R.id.tv_other_jiangli);
        tvReplyReward = findViewById(R.id.tv_reply_jiangli);
        tvExpire = findViewById(R.id.tv_expire);
        llGoToAccount = findViewById(R.id.tv_go_to_account);
        tvMoney = findViewById(R.id.tv_money);
        bannerViewPager = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator_item_headline);
        // Every later step reads envelopeDetail, so a missing extra makes init throw a
        // NullPointerException at the first getter call below.
        envelopeDetail = (EnvelopeDetail) getIntent().getSerializableExtra("data");
        llRedCoupon = findViewById(R.id.ll_red_coupon);
        tvPriceRedCoupon = findViewById(R.id.tv_price_red_coupon);
        tvNameRedCoupon = findViewById(R.id.tv_name_red_coupon);
        tvDesRedCoupon = findViewById(R.id.tv_des_red_coupon);
        tvAwardNameMiddle.getPaint().setFakeBoldText(true);
        // The cover starts fully opaque. The story branch sets it back to 0 so the banner shows
        // first, and onSlide later moves it between 0 and 1.
        ivPicBg.setAlpha(1);
        // Three layouts are possible. With story items, the panel starts in mode 2 and the top
        // area is 0.75 of the width. Without them, custom_cover 0 uses mode 0 with a negative
        // offset of 0.3 width, and any other value uses mode 1. Both non-story cases use 0.45 of
        // the width.
        if (envelopeDetail.getStory_items() != null && envelopeDetail.getStory_items().size() > 0) {
            //有分享故事
            moveGroupView.initPosition(llBody, 2, 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTopBody.getLayoutParams();
            layoutParams.height = (int) (screenWidth * 0.75);
            rlTopBody.setLayoutParams(layoutParams);
            ivBrandName.setVisibility(View.VISIBLE);
            // This must stay inside the story branch, because adjustBannerLayout reads the story
            // items without guarding against null or an empty list.
            adjustBannerLayout();
            rlBrandName.setVisibility(View.GONE);
            // The half-transparent bottom body matches the state that the open callback below also
            // sets, and startLoop begins cycling the banner at once.
            llBottomBody.setAlpha(0.5f);
            bannerViewPager.startLoop();
            ivPicBg.setAlpha(0);
            // A tap on the dimmed bottom body closes the panel if it is open. That fires the close
            // callback, which restores full opacity.
            llBottomBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moveGroupView.isOpened()) {
                        moveGroupView.close();
                    }
                }
            });
        } else {
            ivBrandName.setVisibility(View.GONE);
            if (envelopeDetail.getCustom_cover() == 0) {
                rlBrandName.setVisibility(View.GONE);
                // Example offset: a 1080 px screen gives -(int)(324.0) = -324 px.
                moveGroupView.initPosition(llBody, 0, -(int) (DensityUtil.getScreenWidth(ActivityStackUtils.getTopActivity()) * 0.3));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTopBody.getLayoutParams();
                layoutParams.height = (int) (screenWidth * 0.45);
                rlTopBody.setLayoutParams(layoutParams);
            } else {
                moveGroupView.initPosition(llBody, 1, 0);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTopBody.getLayoutParams();
                layoutParams.height = (int) (screenWidth * 0.45);
                rlTopBody.setLayoutParams(layoutParams);
            }
        }
        // The award_desc set here is replaced further down by the coupon's expire text when the
        // reward is a coupon.
        if (StringUtils.isEmpty(envelopeDetail.getAward_desc())) {
            tvAwardDesc.setVisibility(View.GONE);
        } else {
            tvAwardDesc.setVisibility(View.VISIBLE);
            tvAwardDesc.setText(envelopeDetail.getAward_desc());
        }

        //优惠券没有店铺icon
        boolean noStoreIcon = !(envelopeDetail.getAward_coupon() != null && !TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon()));
        if (StringUtils.isEmpty(envelopeDetail.getBrand_logo()) && noStoreIcon) {
            ivLogger.setVisibility(View.GONE);
        } else {
            ivLogger.setVisibility(View.VISIBLE);
            // The coupon store icon wins over the brand logo. The else branch only runs with a
            // non-empty brand logo, since with both empty the view was hidden above. Both images
            // get 3 dp rounded corners.
            if (envelopeDetail.getAward_coupon() != null && !TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon())) {
                //优惠券的店铺icon
                Glide.with(mContext).load("" + envelopeDetail.getAward_coupon().getStore_icon())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3.0f), 0)))
                        .into(ivLogger);
            } else {
                Glide.with(mContext).load("" + envelopeDetail.getBrand_logo())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3.0f), 0)))
                        .into(ivLogger);
            }
        }
        // Unlike the other hidden texts here, the story description uses INVISIBLE, which keeps
        // its space in the layout.
        if (StringUtils.isEmpty(envelopeDetail.getStory_desc())) {
            tvStoryDesc.setVisibility(View.INVISIBLE);
        } else {
            tvStoryDesc.setVisibility(View.VISIBLE);
            tvStoryDesc.setText(envelopeDetail.getStory_desc());
        }
        // An empty brand name falls back to the app name string resource.
        if (StringUtils.isEmpty(envelopeDetail.getBrand_name())) {
            tvBrandName.setText(getResources().getString(R.string.app_name));
        } else {
            tvBrandName.setText(envelopeDetail.getBrand_name());
        }
        if (StringUtils.isEmpty(envelopeDetail.getStory_title())) {
            tvStoryTitle.setVisibility(View.GONE);
        } else {
            tvStoryTitle.setVisibility(View.VISIBLE);
            tvStoryTitle.setText(envelopeDetail.getStory_title());
        }


        // With a coupon, tvBrandDesc gets the coupon remark and tvPacketName gets the coupon name.
        // Otherwise tvBrandDesc takes the packet name and tvPacketName takes brand_desc.
        if (envelopeDetail.getAward_coupon() != null) {
            /*
             * 当前显示优惠券的数据
             * */
            tvBrandDesc.setText(envelopeDetail.getAward_coupon().getRemark());
            tvPacketName.setText(envelopeDetail.getAward_coupon().getName());
        } else {
            /*
             * 显示红包的数据
             * */
            tvBrandDesc.setText(envelopeDetail.getPacketName());
            tvPacketName.setText(envelopeDetail.getBrand_desc());
        }
        tvPacketName.getPaint().setFakeBoldText(true);

        // Precedence is as follows. Status 7 shows the expired notice with a link. Otherwise, a
        // non-empty award_empty_notice replaces the reward. Otherwise, the coupon card or the cash
        // reward is shown. Only the empty-notice branch also hides tvAwardNameMiddle.
        if (envelopeDetail.getStatus() == 7) {
            //红包过期
            tvMoney.setVisibility(View.GONE);
            tvOtherReward.setVisibility(View.GONE);
            llRedCoupon.setVisibility(View.GONE);
            llGoToAccount.setVisibility(View.GONE);
            tvExpire.setVisibility(View.VISIBLE);
            // LinkMovementMethod is what lets the ClickableSpan below receive taps. Without it the
            // text still renders but does nothing when touched.
            tvExpire.setMovementMethod(LinkMovementMethod.getInstance());
            tvExpire.setText(new SpanUtils().append("该红包已过期。如已领取，\n可在“")
                    .append("红包记录").setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            // Opens the red packet list with type 0, the same target the
                            // go-to-account entry uses when there is no coupon.
                            Intent intent = new Intent(RewardRedPackDetailActivity.contextOf(RewardRedPackDetailActivity.this), RedPacketListActivity.class);
                            intent.putExtra("type", 0);
                            ActivityStackUtils.getTopActivity().startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // Keeps the default link drawing state, then draws the link in a fixed
                            // color with no underline.
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#507DAF"));
                            ds.setUnderlineText(false);
                        }
                    }).append("”中查看。").create());
        } else if (!StringUtils.isEmpty(envelopeDetail.getAward_empty_notice())) {
            //显示奖励为空的提示
            tvMoney.setVisibility(View.GONE);
            tvAwardNameMiddle.setVisibility(View.GONE);
            tvOtherReward.setVisibility(View.GONE);
            llRedCoupon.setVisibility(View.GONE);
            llGoToAccount.setVisibility(View.GONE);
            tvExpire.setVisibility(View.VISIBLE);
            tvExpire.setText(envelopeDetail.getAward_empty_notice());
        } else {
            // The normal case: the go-to-account entry is visible, and the reward area shows
            // either the coupon card or the cash reward.
            tvExpire.setVisibility(View.GONE);
            llGoToAccount.setVisibility(View.VISIBLE);
            if (envelopeDetail.getAward_coupon() != null) {
                /*
                 * 当前为优惠券信息
                 * */
                llRedCoupon.setVisibility(View.VISIBLE);
                tvMoney.setVisibility(View.GONE);
                tvOtherReward.setVisibility(View.GONE);
                tvPriceRedCoupon.setText(envelopeDetail.getAward_coupon().getCash());
                String type = "";
                // Only types 1 to 4 get a label. Any other type leaves the label empty.
                switch (envelopeDetail.getAward_coupon().getType()) {
                    case 1:
                        //核销券
                        type = "实物核销券";
                        break;
                    case 2:
                        //现金核销券
                        type = "现金核销券";
                        break;
                    case 3:
                        //福利券
                        type = "福利券";
                        break;
                    case 4:
                        //商城券
                        type = "商城券";
                        break;
                }
                tvNameRedCoupon.setText(type);
                tvDesRedCoupon.setText(envelopeDetail.getAward_coupon().getRemark());
                // Forced visible with the coupon's expire text, replacing any award_desc set
                // earlier in init.
                tvAwardDesc.setVisibility(View.VISIBLE);
                tvAwardDesc.setText(envelopeDetail.getAward_coupon().getExpire_text());
            } else {
                /*
                 * 当前为红包
                 * */
                llRedCoupon.setVisibility(View.GONE);
                if (StringUtils.isEmpty(envelopeDetail.getAward_name())) {
                    tvMoney.setVisibility(View.GONE);
                } else {
                    tvMoney.setVisibility(View.VISIBLE);
                    // SpanUtils styles the segment appended just before each call. So bold applies
                    // only to the award name, and font size 13 applies only to the unit.
                    tvMoney.setText(new SpanUtils().append(envelopeDetail.getAward_name()).bold().append(envelopeDetail.getAward_name_unit()).setFontSize(13, true).create());
                }
                if (StringUtils.isEmpty(envelopeDetail.getAward_sub_name())) {
                    tvOtherReward.setVisibility(View.GONE);
                } else {
                    tvOtherReward.setVisibility(View.VISIBLE);
                    tvOtherReward.setText(envelopeDetail.getAward_sub_name());
                }
                if (StringUtils.isEmpty(envelopeDetail.getAward_name_middle())) {
                    tvAwardNameMiddle.setVisibility(View.GONE);
                } else {
                    tvAwardNameMiddle.setVisibility(View.VISIBLE);
                    tvAwardNameMiddle.setText(envelopeDetail.getAward_name_middle());
                }
            }
        }

        //底部文案
        if (!StringUtils.isEmpty(envelopeDetail.getFoot())) {
            tvReplyReward.setVisibility(View.VISIBLE);
            tvReplyReward.setText(envelopeDetail.getFoot());
        } else {
            tvReplyReward.setVisibility(View.GONE);
        }

        //历史入口显示隐藏
        if (!StringUtils.isEmpty(envelopeDetail.getLink())) {
            rlHistory.setVisibility(View.VISIBLE);
        } else {
            rlHistory.setVisibility(View.GONE);
        }

        // onSlide receives the slide fraction. The cover and brand bar fade in with it while the
        // banner and indicator fade out; for example, 0.3 gives the cover 0.3 and the banner 0.7.
        // close shows the brand bar, restores the body and stops the banner loop. open hides the
        // bar, dims the body to 0.5 and restarts the loop.
        moveGroupView.setViewStateListener(new MoveGroupView.ViewStateListener() {
            @Override
            public void onReset() {
                llBottomBody.setAlpha(1f);
            }

            @Override
            public void onSlide(float percent) {
                ivPicBg.setAlpha(percent);
                bannerViewPager.setAlpha(1 - percent);
                indicator.setAlpha(1 - percent);
                rlBrandName.setAlpha(percent);
            }

            @Override
            public void close() {
                rlBrandName.setVisibility(View.VISIBLE);
                llBottomBody.setAlpha(1f);
                bannerViewPager.stopLoop();
            }

            @Override
            public void open() {
                rlBrandName.setVisibility(View.GONE);
                llBottomBody.setAlpha(0.5f);
                bannerViewPager.startLoop();
            }
        });
        // The cover is loaded as a bitmap into a custom target. The MATRIX scale type and bottom
        // alignment are applied only once the bitmap has been set.
        Glide.with(mContext).asBitmap().load(envelopeDetail.getCover()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ivPicBg.setImageBitmap(resource);
                ivPicBg.setScaleType(ImageView.ScaleType.MATRIX);
                ivPicBg.setAlignType(AlignedImageView.AlignType.BOTTOM);
            }
        });

        ivShare.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        llGoToAccount.setOnClickListener(this);
        // A tap on the brand bar toggles the panel, which in the story layout switches between the
        // cover and the banner.
        rlBrandName.setOnClickListener(this);
        rlHistory.setOnClickListener(this);
        getData();
    }

    /**
     * Needs a non-empty story list, since it reads item 0 for type 1 and hands the whole list to
     * the banner. story_type 2 stretches the banner to the parent. Type 1 uses a fixed strip plus
     * a blurred copy of the first image. Other types keep the sizes from the layout XML.
     */
    public final void adjustBannerLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerViewPager.getLayoutParams();

        if (envelopeDetail.getStory_type() == 2) {
            layoutParams.topMargin = 0;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            bannerViewPager.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            // On a 1080 px screen: the indicator margin is (int)191.16 = 191 px. The description
            // margin is 60 px without a link, or 108 px with one.
            layoutParams1.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(layoutParams1);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) tvStoryDesc.getLayoutParams();
            if (StringUtils.isEmpty(envelopeDetail.getLink())) {
                layoutParams2.bottomMargin = (int) (screenWidth * 0.056f);
            } else {
                layoutParams2.bottomMargin = (int) (screenWidth * 0.1f);
            }
            tvStoryDesc.setLayoutParams(layoutParams2);
        }

        if (envelopeDetail.getStory_type() == 1) {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            layoutParams1.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(layoutParams1);

            // On a 1080 px screen, the top margin is 205 px and the height is 373 px.
            layoutParams.topMargin = (int) (screenWidth * 0.19f);
            layoutParams.height = (int) (0.346f * screenWidth);
            bannerViewPager.setLayoutParams(layoutParams);

            // A blur of radius 25 with sampling 8 is applied to the first story image and shown in
            // ivPicBlur.
            Glide.with(mContext).load(envelopeDetail.getStory_items().get(0).url).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8))).into(ivPicBlur);

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) tvStoryDesc.getLayoutParams();
            layoutParams2.bottomMargin = (int) (screenWidth * 0.1f);
            tvStoryDesc.setLayoutParams(layoutParams2);
        }

        // Keeps every page alive; for example, 3 items give a limit of 3, so no page is dropped
        // while swiping.
        bannerViewPager.setOffscreenPageLimit(envelopeDetail.getStory_items().size());
        //设置数据源，监听和生命周期
        bannerViewPager.setData(((BaseActivity) mContext).getLifecycle(), envelopeDetail.getStory_items(), R.layout.red_packet_history_item, this::loadBannerImage).setIndicator(indicator);
        // The indicator is shown only for two or more pages.
        if (envelopeDetail.getStory_items().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the story item at position i rather than using the data argument, so i must be a valid
     * index into the story list.
     */
    public final void loadBannerImage(View view, EnvelopeDetail.MyImage data, int i) {
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_pic);
        Glide.with(mContext).load(envelopeDetail.getStory_items().get(i).url).into(imageView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // The share icon opens the login screen when the user is logged out, and the wallet
            // detail otherwise.
            case R.id.iv_share:
                Intent intent;
                if (!UserManager.getInstance().isLogin()) { // 非登录状态
                    intent = new Intent(mContext, LoginActivity.class);
                } else {
                    intent = new Intent(mContext, MyWalletDetailActivity.class);
                }
                mContext.startActivity(intent);
                break;
            case R.id.rl_brand_name:
                moveGroupView.toggle();
                break;
            case R.id.rl_history:
                // The link is non-empty here, because the history entry is visible only when one
                // exists.
                ChannelUtils.openUrl(mContext, envelopeDetail.getLink(), true);
                break;
            case R.id.tv_go_to_account:
                /*
                 * 当前显示优惠券
                 * */
                if (envelopeDetail.getAward_coupon() != null) {
                    Intent intent5 = new Intent(mContext, CouponDesActivity.class);
                    intent5.putExtra("coupon_id", envelopeDetail.getAward_coupon().getUser_coupon_id());
                    ActivityStackUtils.getTopActivity().startActivity(intent5);
                } else {
                    //跳转红包列表
                    Intent intent5 = new Intent(mContext, RedPacketListActivity.class);
                    intent5.putExtra("type", 0);
                    ActivityStackUtils.getTopActivity().startActivity(intent5);
                }
                break;
        }
    }

    /**
     * Gives the anonymous ClickableSpan in init access to the base class context.
     */
    public static Context contextOf(RewardRedPackDetailActivity packageActivity) {
        return packageActivity.mContext;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fires the static listener once with an empty string, then clears it so it is not called
        // a second time.
        if (dataListener != null) {
            dataListener.getData("");
            dataListener = null;
        }
    }
}
