/*
 * Binds the views of the activity_pay_dating layout to typed final fields so callers can reach
 * each one without looking it up again. Either inflate overload inflates the layout without
 * attaching it, adds the root to the parent if asked, and then hands the root to bind. bind finds
 * each required view by its id, in a fixed order, and stops at the first one that is missing by
 * throwing a NullPointerException that names that id. Only when every lookup succeeds does bind
 * pass all the views to the constructor, which just stores them. getRoot returns the FrameLayout
 * root, and the binding keeps no other state than these view references.
 */
package com.pelmevex.app146337.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

/**
 * Final holder of one inflated layout; instances are meant to be obtained through inflate or bind,
 * which check every view before construction.
 */
public final class ActivityPayDatingBinding implements ViewBinding {
    /**
     * The layout root, cast to FrameLayout in bind after every child lookup has succeeded; a root
     * of another type passes all lookups and then fails that cast with a ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed as RImageView; the lookup in bind returns whatever type its assignment asks for, so a
     * view with this id that is not an RImageView fails with a ClassCastException at that
     * assignment rather than returning null.
     */
    @NonNull
    public final RImageView ivAvatarPayDating;

    @NonNull
    public final ImageView ivCheckAgreementVip;

    @NonNull
    public final ImageView ivOpenpayDating;

    @NonNull
    public final ImageView ivTimevipPayDating;

    @NonNull
    public final ImageView ivYearvipPayDating;

    /**
     * The two ll_des_* views are typed as RLinearLayout, unlike the other ll_* views, which are
     * plain LinearLayout; a change of class in the layout must be matched here and in the
     * constructor.
     */
    @NonNull
    public final RLinearLayout llDesTimevip;

    @NonNull
    public final RLinearLayout llDesYearvip;

    @NonNull
    public final LinearLayout llMenuPayDating;

    @NonNull
    public final LinearLayout llTimevipPayDating;

    @NonNull
    public final LinearLayout llTimevipPriceDating;

    @NonNull
    public final LinearLayout llVipPayDating;

    @NonNull
    public final LinearLayout llYearvipPayDating;

    @NonNull
    public final LinearLayout llYearvipPriceDating;

    /**
     * Seven RelativeLayout fields follow: the back view and six card rows (month, quarter, year,
     * time, time5, time10). Each card row has a matching name, price and average-price TextView
     * further down.
     */
    @NonNull
    public final RelativeLayout rlBackPayDating;

    @NonNull
    public final RelativeLayout rlMonthCard;

    @NonNull
    public final RelativeLayout rlQuarterCard;

    @NonNull
    public final RelativeLayout rlTime10Card;

    @NonNull
    public final RelativeLayout rlTime5Card;

    @NonNull
    public final RelativeLayout rlTimeCard;

    @NonNull
    public final RelativeLayout rlYearCard;

    /**
     * Held as CustomRecyclerView, so callers get that class's own API without casting.
     */
    @NonNull
    public final CustomRecyclerView rvYearvipDetail;

    /**
     * The remaining fields are all TextView and are set in the same order as their constructor
     * parameters.
     */
    @NonNull
    public final TextView titlePayDating;

    @NonNull
    public final TextView tvAgreementVip;

    @NonNull
    public final TextView tvCurrentValidityTime;

    /**
     * Month, quarter and year cards carry a monthly-average price view, while the time, time5 and
     * time10 cards use a plain average-price view; the field names follow the ids exactly.
     */
    @NonNull
    public final TextView tvMonthCardMonthlyAveragePrice;

    @NonNull
    public final TextView tvMonthCardName;

    @NonNull
    public final TextView tvMonthCardPrice;

    @NonNull
    public final TextView tvNamePayDating;

    @NonNull
    public final TextView tvNumCardPayPrivileges;

    @NonNull
    public final TextView tvQuarterCardMonthlyAveragePrice;

    @NonNull
    public final TextView tvQuarterCardName;

    @NonNull
    public final TextView tvQuarterCardPrice;

    @NonNull
    public final TextView tvTime10AveragePrice;

    @NonNull
    public final TextView tvTime10CardName;

    @NonNull
    public final TextView tvTime10Price;

    @NonNull
    public final TextView tvTime5AveragePrice;

    @NonNull
    public final TextView tvTime5CardName;

    @NonNull
    public final TextView tvTime5Price;

    @NonNull
    public final TextView tvTimeAveragePrice;

    @NonNull
    public final TextView tvTimeCardName;

    @NonNull
    public final TextView tvTimePrice;

    @NonNull
    public final TextView tvTimevipPayDating;

    @NonNull
    public final TextView tvYearCardMonthlyAveragePrice;

    @NonNull
    public final TextView tvYearCardName;

    @NonNull
    public final TextView tvYearCardPrice;

    @NonNull
    public final TextView tvYearvipPayDating;

    /**
     * Stores each argument as given and performs no lookups or checks of its own; the non-null
     * guarantee comes from bind, which calls this only after every view was found.
     */
    public ActivityPayDatingBinding(@NonNull FrameLayout rootView, @NonNull RImageView ivAvatarPayDating,
            @NonNull ImageView ivCheckAgreementVip, @NonNull ImageView ivOpenpayDating,
            @NonNull ImageView ivTimevipPayDating, @NonNull ImageView ivYearvipPayDating,
            @NonNull RLinearLayout llDesTimevip, @NonNull RLinearLayout llDesYearvip,
            @NonNull LinearLayout llMenuPayDating, @NonNull LinearLayout llTimevipPayDating,
            @NonNull LinearLayout llTimevipPriceDating, @NonNull LinearLayout llVipPayDating,
            @NonNull LinearLayout llYearvipPayDating, @NonNull LinearLayout llYearvipPriceDating,
            @NonNull RelativeLayout rlBackPayDating, @NonNull RelativeLayout rlMonthCard,
            @NonNull RelativeLayout rlQuarterCard, @NonNull RelativeLayout rlTime10Card,
            @NonNull RelativeLayout rlTime5Card, @NonNull RelativeLayout rlTimeCard,
            @NonNull RelativeLayout rlYearCard, @NonNull CustomRecyclerView rvYearvipDetail,
            @NonNull TextView titlePayDating, @NonNull TextView tvAgreementVip,
            @NonNull TextView tvCurrentValidityTime, @NonNull TextView tvMonthCardMonthlyAveragePrice,
            @NonNull TextView tvMonthCardName, @NonNull TextView tvMonthCardPrice,
            @NonNull TextView tvNamePayDating, @NonNull TextView tvNumCardPayPrivileges,
            @NonNull TextView tvQuarterCardMonthlyAveragePrice, @NonNull TextView tvQuarterCardName,
            @NonNull TextView tvQuarterCardPrice, @NonNull TextView tvTime10AveragePrice,
            @NonNull TextView tvTime10CardName, @NonNull TextView tvTime10Price,
            @NonNull TextView tvTime5AveragePrice, @NonNull TextView tvTime5CardName,
            @NonNull TextView tvTime5Price, @NonNull TextView tvTimeAveragePrice,
            @NonNull TextView tvTimeCardName, @NonNull TextView tvTimePrice,
            @NonNull TextView tvTimevipPayDating, @NonNull TextView tvYearCardMonthlyAveragePrice,
            @NonNull TextView tvYearCardName, @NonNull TextView tvYearCardPrice,
            @NonNull TextView tvYearvipPayDating) {
        // Many adjacent parameters share a type (for example 25 TextView ones), so swapping two
        // arguments still compiles but binds the wrong view; the order here must match the order
        // of the call in bind.
        this.rootView = rootView;
        this.ivAvatarPayDating = ivAvatarPayDating;
        this.ivCheckAgreementVip = ivCheckAgreementVip;
        this.ivOpenpayDating = ivOpenpayDating;
        this.ivTimevipPayDating = ivTimevipPayDating;
        this.ivYearvipPayDating = ivYearvipPayDating;
        this.llDesTimevip = llDesTimevip;
        this.llDesYearvip = llDesYearvip;
        this.llMenuPayDating = llMenuPayDating;
        this.llTimevipPayDating = llTimevipPayDating;
        this.llTimevipPriceDating = llTimevipPriceDating;
        this.llVipPayDating = llVipPayDating;
        this.llYearvipPayDating = llYearvipPayDating;
        this.llYearvipPriceDating = llYearvipPriceDating;
        this.rlBackPayDating = rlBackPayDating;
        this.rlMonthCard = rlMonthCard;
        this.rlQuarterCard = rlQuarterCard;
        this.rlTime10Card = rlTime10Card;
        this.rlTime5Card = rlTime5Card;
        this.rlTimeCard = rlTimeCard;
        this.rlYearCard = rlYearCard;
        this.rvYearvipDetail = rvYearvipDetail;
        this.titlePayDating = titlePayDating;
        this.tvAgreementVip = tvAgreementVip;
        this.tvCurrentValidityTime = tvCurrentValidityTime;
        this.tvMonthCardMonthlyAveragePrice = tvMonthCardMonthlyAveragePrice;
        this.tvMonthCardName = tvMonthCardName;
        this.tvMonthCardPrice = tvMonthCardPrice;
        this.tvNamePayDating = tvNamePayDating;
        this.tvNumCardPayPrivileges = tvNumCardPayPrivileges;
        this.tvQuarterCardMonthlyAveragePrice = tvQuarterCardMonthlyAveragePrice;
        this.tvQuarterCardName = tvQuarterCardName;
        this.tvQuarterCardPrice = tvQuarterCardPrice;
        this.tvTime10AveragePrice = tvTime10AveragePrice;
        this.tvTime10CardName = tvTime10CardName;
        this.tvTime10Price = tvTime10Price;
        this.tvTime5AveragePrice = tvTime5AveragePrice;
        this.tvTime5CardName = tvTime5CardName;
        this.tvTime5Price = tvTime5Price;
        this.tvTimeAveragePrice = tvTimeAveragePrice;
        this.tvTimeCardName = tvTimeCardName;
        this.tvTimePrice = tvTimePrice;
        this.tvTimevipPayDating = tvTimevipPayDating;
        this.tvYearCardMonthlyAveragePrice = tvYearCardMonthlyAveragePrice;
        this.tvYearCardName = tvYearCardName;
        this.tvYearCardPrice = tvYearCardPrice;
        this.tvYearvipPayDating = tvYearvipPayDating;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout so callers can use the root without a
     * cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a binding with no parent, such as an activity content view; the root is
     * inflated detached, so it gets no layout params from a parent.
     */
    @NonNull
    public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as the parent together with false is the only combination that does not
        // touch the parent, so this overload can never fail on a null parent.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root; with false, a null parent is accepted.
     */
    @NonNull
    public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, so the value returned is the layout root
        // itself and not the parent. A non-null parent still supplies the LayoutParams for the
        // root.
        View root = inflater.inflate(R.layout.activity_pay_dating, parent, false);
        // The root is added by hand after inflation, so the view handed to bind is the layout root
        // in both cases and bind never searches inside the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Shares the lookup and the missing-view error with callers that bind an already inflated
        // view.
        return bind(root);
    }

    /**
     * Builds a binding from a view that was inflated elsewhere; rootView must be the root of this
     * layout, since every lookup searches beneath it and the result is cast to FrameLayout.
     */
    @NonNull
    public static ActivityPayDatingBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // A labelled block turns each failed lookup into a jump to the error path below. The
        // variable id always holds the id last tried, so after a break it names exactly the view
        // that was not found, and the return inside the block is reached only after all lookups
        // have succeeded.
        missingId: {
            // The order of the lookups decides which missing view is reported. If both
            // iv_avatar_pay_dating and tv_time_price are absent, only iv_avatar_pay_dating is
            // named, and the later one shows up only after the first is restored.
            id = R.id.iv_avatar_pay_dating;
            RImageView ivAvatarPayDating = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarPayDating == null) {
                break missingId;
            }

            id = R.id.iv_check_agreement_vip;
            ImageView ivCheckAgreementVip = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckAgreementVip == null) {
                break missingId;
            }

            id = R.id.iv_openpay_dating;
            ImageView ivOpenpayDating = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenpayDating == null) {
                break missingId;
            }

            id = R.id.iv_timevip_pay_dating;
            ImageView ivTimevipPayDating = ViewBindings.findChildViewById(rootView, id);
            if (ivTimevipPayDating == null) {
                break missingId;
            }

            id = R.id.iv_yearvip_pay_dating;
            ImageView ivYearvipPayDating = ViewBindings.findChildViewById(rootView, id);
            if (ivYearvipPayDating == null) {
                break missingId;
            }

            // Each lookup has the same shape: set id, look it up, and break out on null. A new
            // view needs all three steps plus a field, a constructor parameter and a constructor
            // argument, in matching positions.
            id = R.id.ll_des_timevip;
            RLinearLayout llDesTimevip = ViewBindings.findChildViewById(rootView, id);
            if (llDesTimevip == null) {
                break missingId;
            }

            id = R.id.ll_des_yearvip;
            RLinearLayout llDesYearvip = ViewBindings.findChildViewById(rootView, id);
            if (llDesYearvip == null) {
                break missingId;
            }

            id = R.id.ll_menu_pay_dating;
            LinearLayout llMenuPayDating = ViewBindings.findChildViewById(rootView, id);
            if (llMenuPayDating == null) {
                break missingId;
            }

            id = R.id.ll_timevip_pay_dating;
            LinearLayout llTimevipPayDating = ViewBindings.findChildViewById(rootView, id);
            if (llTimevipPayDating == null) {
                break missingId;
            }

            id = R.id.ll_timevip_price_dating;
            LinearLayout llTimevipPriceDating = ViewBindings.findChildViewById(rootView, id);
            if (llTimevipPriceDating == null) {
                break missingId;
            }

            id = R.id.ll_vip_pay_dating;
            LinearLayout llVipPayDating = ViewBindings.findChildViewById(rootView, id);
            if (llVipPayDating == null) {
                break missingId;
            }

            id = R.id.ll_yearvip_pay_dating;
            LinearLayout llYearvipPayDating = ViewBindings.findChildViewById(rootView, id);
            if (llYearvipPayDating == null) {
                break missingId;
            }

            id = R.id.ll_yearvip_price_dating;
            LinearLayout llYearvipPriceDating = ViewBindings.findChildViewById(rootView, id);
            if (llYearvipPriceDating == null) {
                break missingId;
            }

            id = R.id.rl_back_pay_dating;
            RelativeLayout rlBackPayDating = ViewBindings.findChildViewById(rootView, id);
            if (rlBackPayDating == null) {
                break missingId;
            }

            id = R.id.rl_month_card;
            RelativeLayout rlMonthCard = ViewBindings.findChildViewById(rootView, id);
            if (rlMonthCard == null) {
                break missingId;
            }

            id = R.id.rl_quarter_card;
            RelativeLayout rlQuarterCard = ViewBindings.findChildViewById(rootView, id);
            if (rlQuarterCard == null) {
                break missingId;
            }

            id = R.id.rl_time10_card;
            RelativeLayout rlTime10Card = ViewBindings.findChildViewById(rootView, id);
            if (rlTime10Card == null) {
                break missingId;
            }

            // Worked trace: if the layout lacks rl_time5_card, the seventeen earlier lookups
            // succeed, this one returns null, id is left as the rl_time5_card id, and the break
            // skips the remaining lookups and the constructor.
            id = R.id.rl_time5_card;
            RelativeLayout rlTime5Card = ViewBindings.findChildViewById(rootView, id);
            if (rlTime5Card == null) {
                break missingId;
            }

            id = R.id.rl_time_card;
            RelativeLayout rlTimeCard = ViewBindings.findChildViewById(rootView, id);
            if (rlTimeCard == null) {
                break missingId;
            }

            id = R.id.rl_year_card;
            RelativeLayout rlYearCard = ViewBindings.findChildViewById(rootView, id);
            if (rlYearCard == null) {
                break missingId;
            }

            // A view with this id that exists but is not a CustomRecyclerView causes a
            // ClassCastException here, not the missing-view error.
            id = R.id.rv_yearvip_detail;
            CustomRecyclerView rvYearvipDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvYearvipDetail == null) {
                break missingId;
            }

            id = R.id.title_pay_dating;
            TextView titlePayDating = ViewBindings.findChildViewById(rootView, id);
            if (titlePayDating == null) {
                break missingId;
            }

            id = R.id.tv_agreement_vip;
            TextView tvAgreementVip = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreementVip == null) {
                break missingId;
            }

            id = R.id.tv_current_validity_time;
            TextView tvCurrentValidityTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentValidityTime == null) {
                break missingId;
            }

            // The ids mix naming styles, such as tv_monthCard_monthlyAverage_price next to
            // tv_month_card_name, and each id must match the layout exactly; the camel-case field
            // names are derived from them.
            id = R.id.tv_monthCard_monthlyAverage_price;
            TextView tvMonthCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthCardMonthlyAveragePrice == null) {
                break missingId;
            }

            id = R.id.tv_month_card_name;
            TextView tvMonthCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthCardName == null) {
                break missingId;
            }

            // tv_monthCard_price keeps the camelCase segment, while its sibling name id uses
            // underscores throughout; both become fields of the same prefix, tvMonthCard and
            // tvMonthCardName.
            id = R.id.tv_monthCard_price;
            TextView tvMonthCardPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthCardPrice == null) {
                break missingId;
            }

            id = R.id.tv_name_pay_dating;
            TextView tvNamePayDating = ViewBindings.findChildViewById(rootView, id);
            if (tvNamePayDating == null) {
                break missingId;
            }

            id = R.id.tv_num_card_pay_privileges;
            TextView tvNumCardPayPrivileges = ViewBindings.findChildViewById(rootView, id);
            if (tvNumCardPayPrivileges == null) {
                break missingId;
            }

            id = R.id.tv_quarterCard_monthlyAverage_price;
            TextView tvQuarterCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvQuarterCardMonthlyAveragePrice == null) {
                break missingId;
            }

            id = R.id.tv_quarter_card_name;
            TextView tvQuarterCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvQuarterCardName == null) {
                break missingId;
            }

            id = R.id.tv_quarterCard_price;
            TextView tvQuarterCardPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvQuarterCardPrice == null) {
                break missingId;
            }

            id = R.id.tv_time10_average_price;
            TextView tvTime10AveragePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTime10AveragePrice == null) {
                break missingId;
            }

            id = R.id.tv_time10_card_name;
            TextView tvTime10CardName = ViewBindings.findChildViewById(rootView, id);
            if (tvTime10CardName == null) {
                break missingId;
            }

            id = R.id.tv_time10_price;
            TextView tvTime10Price = ViewBindings.findChildViewById(rootView, id);
            if (tvTime10Price == null) {
                break missingId;
            }

            id = R.id.tv_time5_average_price;
            TextView tvTime5AveragePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTime5AveragePrice == null) {
                break missingId;
            }

            id = R.id.tv_time5_card_name;
            TextView tvTime5CardName = ViewBindings.findChildViewById(rootView, id);
            if (tvTime5CardName == null) {
                break missingId;
            }

            id = R.id.tv_time5_price;
            TextView tvTime5Price = ViewBindings.findChildViewById(rootView, id);
            if (tvTime5Price == null) {
                break missingId;
            }

            id = R.id.tv_time_average_price;
            TextView tvTimeAveragePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeAveragePrice == null) {
                break missingId;
            }

            id = R.id.tv_time_card_name;
            TextView tvTimeCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeCardName == null) {
                break missingId;
            }

            id = R.id.tv_time_price;
            TextView tvTimePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTimePrice == null) {
                break missingId;
            }

            // tv_timevip_pay_dating and tv_yearvip_pay_dating each pair with the iv_ and ll_ views
            // of the same suffix that were looked up earlier.
            id = R.id.tv_timevip_pay_dating;
            TextView tvTimevipPayDating = ViewBindings.findChildViewById(rootView, id);
            if (tvTimevipPayDating == null) {
                break missingId;
            }

            id = R.id.tv_yearCard_monthlyAverage_price;
            TextView tvYearCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvYearCardMonthlyAveragePrice == null) {
                break missingId;
            }

            id = R.id.tv_year_card_name;
            TextView tvYearCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvYearCardName == null) {
                break missingId;
            }

            id = R.id.tv_yearCard_price;
            TextView tvYearCardPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvYearCardPrice == null) {
                break missingId;
            }

            id = R.id.tv_yearvip_pay_dating;
            TextView tvYearvipPayDating = ViewBindings.findChildViewById(rootView, id);
            if (tvYearvipPayDating == null) {
                break missingId;
            }

            // Reached only when all 46 lookups returned non-null, so every field of the new
            // binding is set. The cast to FrameLayout is the last check, and it comes after the
            // lookups.
            return new ActivityPayDatingBinding((FrameLayout) rootView, ivAvatarPayDating, ivCheckAgreementVip,
                    ivOpenpayDating, ivTimevipPayDating, ivYearvipPayDating, llDesTimevip, llDesYearvip, llMenuPayDating,
                    llTimevipPayDating, llTimevipPriceDating, llVipPayDating, llYearvipPayDating, llYearvipPriceDating,
                    rlBackPayDating, rlMonthCard, rlQuarterCard, rlTime10Card, rlTime5Card, rlTimeCard, rlYearCard,
                    rvYearvipDetail, titlePayDating, tvAgreementVip, tvCurrentValidityTime,
                    tvMonthCardMonthlyAveragePrice, tvMonthCardName, tvMonthCardPrice, tvNamePayDating,
                    tvNumCardPayPrivileges, tvQuarterCardMonthlyAveragePrice, tvQuarterCardName, tvQuarterCardPrice,
                    tvTime10AveragePrice, tvTime10CardName, tvTime10Price, tvTime5AveragePrice, tvTime5CardName,
                    tvTime5Price, tvTimeAveragePrice, tvTimeCardName, tvTimePrice, tvTimevipPayDating,
                    tvYearCardMonthlyAveragePrice, tvYearCardName, tvYearCardPrice, tvYearvipPayDating);
        }
        // Runs only after a break, turning the failed id into its full resource name in the form
        // package:type/entry, for example ending in id/rl_time5_card. An id with no resource would
        // make getResourceName throw its own not-found exception instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly filled
        // binding; the message is the fixed prefix followed by the resource name from the line
        // above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
