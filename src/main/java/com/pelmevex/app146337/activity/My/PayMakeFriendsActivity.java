/*
 * Sells dating VIP cards. getData fetches MeetVipEntity, fills the price rows, reveals the hidden
 * tab menu and opens the year-VIP tab, whose first card becomes the selection. Clicking a card row
 * calls selectCard, and the agreement image and text share one toggle. pay() runs only when the
 * agreement is ticked and a card is chosen. PaySdk.pay returns a code whose text is shown; any
 * code but PAID stops there, while PAID records the card with buyVip and then runs getData again
 * to show the new state.
 */
package com.pelmevex.app146337.activity.My;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.databinding.ActivityPayDatingBinding;
import com.pelmevex.app146337.entity.MeetVipEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.AvatarLoader;

import account.UserManager;
import app.api.DatingApi;
import callback.HttpCallback;
import network.ApiClient;
import pay.PaySdk;
import retrofit2.Call;

/**
 * The dating VIP purchase (the charge dialogs, the VIP gates and the router map open it): the user's
 * VIP state and the cards on sale from meet/vip-info, the year-VIP and unlock-card tabs, a card picked,
 * the agreement ticked, then the pay SDK. Only a paid answer is recorded (meet/buy-vip) and the state
 * read again; an unpaid one changes nothing.
 */
public class PayMakeFriendsActivity extends BaseActivity {
    public ActivityPayDatingBinding binding;
    public MeetVipEntity vipInfo;
    /**
     * selectedCard and selectedView change together in selectCard; selectedCard is null when the
     * chosen tab's first card is not sold.
     */
    public MeetVipEntity.Card selectedCard;
    public View selectedView;
    /**
     * Starts unticked each time the screen is created; pay() refuses with a toast until it is
     * true.
     */
    public boolean agreed;

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityPayDatingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlBackPayDating.setOnClickListener(v -> finish());
        binding.tvNamePayDating.setText(UserManager.getInstance().getUsername());
        if (!TextUtils.isEmpty(UserManager.getInstance().getFaceUrl())) {
            AvatarLoader.INSTANCE.loadImage(binding.ivAvatarPayDating, Uri.parse(UserManager.getInstance().getFaceUrl()));
        }
        binding.llYearvipPayDating.setOnClickListener(v -> showTab(true));
        binding.llTimevipPayDating.setOnClickListener(v -> showTab(false));
        // The lambdas read vipInfo only when clicked, so after a refresh they pick up the newly
        // loaded cards.
        binding.rlMonthCard.setOnClickListener(v -> selectCard(v, vipInfo.month_card));
        binding.rlQuarterCard.setOnClickListener(v -> selectCard(v, vipInfo.quarter_card));
        binding.rlYearCard.setOnClickListener(v -> selectCard(v, vipInfo.year_card));
        binding.rlTimeCard.setOnClickListener(v -> selectCard(v, vipInfo.time_card));
        binding.rlTime5Card.setOnClickListener(v -> selectCard(v, vipInfo.time5_card));
        binding.rlTime10Card.setOnClickListener(v -> selectCard(v, vipInfo.time10_card));
        // The image and the text share this listener, so a click on either one flips the same flag
        // and image.
        View.OnClickListener agreement = v -> {
            agreed = !agreed;
            binding.ivCheckAgreementVip.setImageResource(agreed ? R.drawable.shape_vip_checked : R.drawable.shape_vip_unchecked);
        };
        binding.ivCheckAgreementVip.setOnClickListener(agreement);
        binding.tvAgreementVip.setOnClickListener(agreement);
        binding.ivOpenpayDating.setOnClickListener(v -> pay());
        // the button's word lies over the image
        ((View) binding.ivOpenpayDating.getParent()).setOnClickListener(v -> pay());
        // Hidden until getData has a vipInfo; a failed or empty answer leaves it hidden.
        binding.llMenuPayDating.setVisibility(View.GONE);
        getData();
    }

    public void getData() {
        ApiClient.getInstance().create(DatingApi.class).getVipInfo().enqueue(new HttpCallback<BaseEntity<MeetVipEntity>>() {
            @Override
            public void onSuc(BaseEntity<MeetVipEntity> response) {
                vipInfo = response.getData();
                // A missing body returns early: the menu stays hidden and vipInfo is left null.
                if (vipInfo == null) {
                    return;
                }
                // The expiry text is shown only when is_vip is 1 and the text is non-empty;
                // otherwise the not-open string is shown.
                binding.tvCurrentValidityTime.setText(vipInfo.is_vip == 1 && !TextUtils.isEmpty(vipInfo.expire_text)
                        ? vipInfo.expire_text : getString(R.string.meet_vip_not_open));
                binding.tvNumCardPayPrivileges.setText(getString(R.string.meet_vip_unlock_cards, vipInfo.unlock_card_num));
                showCard(vipInfo.month_card, binding.rlMonthCard, binding.tvMonthCardName, binding.tvMonthCardPrice, binding.tvMonthCardMonthlyAveragePrice);
                showCard(vipInfo.quarter_card, binding.rlQuarterCard, binding.tvQuarterCardName, binding.tvQuarterCardPrice, binding.tvQuarterCardMonthlyAveragePrice);
                showCard(vipInfo.year_card, binding.rlYearCard, binding.tvYearCardName, binding.tvYearCardPrice, binding.tvYearCardMonthlyAveragePrice);
                showCard(vipInfo.time_card, binding.rlTimeCard, binding.tvTimeCardName, binding.tvTimePrice, binding.tvTimeAveragePrice);
                showCard(vipInfo.time5_card, binding.rlTime5Card, binding.tvTime5CardName, binding.tvTime5Price, binding.tvTime5AveragePrice);
                showCard(vipInfo.time10_card, binding.rlTime10Card, binding.tvTime10CardName, binding.tvTime10Price, binding.tvTime10AveragePrice);
                binding.llMenuPayDating.setVisibility(View.VISIBLE);
                // Opening the year tab also selects its month card, so every fresh answer replaces
                // any earlier pick.
                showTab(true);
            }

            @Override
            public void onFail(Call<BaseEntity<MeetVipEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<MeetVipEntity> response, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** A card the server does not sell is hidden. */
    private void showCard(MeetVipEntity.Card card, View cardView, TextView name, TextView price, TextView average) {
        // Name, price and average are written only for a sold card; a hidden card's views keep
        // whatever text they had before.
        cardView.setVisibility(card == null ? View.GONE : View.VISIBLE);
        if (card != null) {
            name.setText(card.name);
            price.setText(getString(R.string.meet_vip_price, card.price));
            average.setText(card.average_price);
        }
    }

    /** The year-VIP tab (month, quarter, year) or the unlock-card tab (1, 5, 10); its first card is picked. */
    public void showTab(boolean yearVip) {
        binding.llYearvipPriceDating.setVisibility(yearVip ? View.VISIBLE : View.GONE);
        binding.llDesYearvip.setVisibility(yearVip ? View.VISIBLE : View.GONE);
        binding.llTimevipPriceDating.setVisibility(yearVip ? View.GONE : View.VISIBLE);
        binding.llDesTimevip.setVisibility(yearVip ? View.GONE : View.VISIBLE);
        binding.tvYearvipPayDating.setSelected(yearVip);
        binding.tvTimevipPayDating.setSelected(!yearVip);
        binding.ivYearvipPayDating.setVisibility(yearVip ? View.VISIBLE : View.INVISIBLE);
        binding.ivTimevipPayDating.setVisibility(yearVip ? View.INVISIBLE : View.VISIBLE);
        // The tab's first card is chosen even when it is null (not sold); pay() then returns
        // without a message.
        if (yearVip) {
            selectCard(binding.rlMonthCard, vipInfo.month_card);
        } else {
            selectCard(binding.rlTimeCard, vipInfo.time_card);
        }
    }

    public void selectCard(View cardView, MeetVipEntity.Card card) {
        // Only one card row carries the selected state at a time, because the previous one is
        // cleared first.
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        selectedView = cardView;
        selectedCard = card;
        cardView.setSelected(true);
    }

    /** Pays the picked card; only a paid answer is sent to the server. */
    public void pay() {
        if (!agreed) {
            Toast.makeText(mContext, R.string.meet_vip_agree_first, Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedCard == null) {
            return;
        }
        // The toast shows the result text for every code, paid or not, before the code is checked.
        int code = PaySdk.pay(selectedCard.price);
        Toast.makeText(mContext, PaySdk.resultText(code), Toast.LENGTH_SHORT).show();
        if (code != PaySdk.PAID) {
            return;
        }
        // The server gets the card's id, not its price; on success getData reloads the VIP state,
        // and a failed call leaves the screen unchanged.
        ApiClient.getInstance().create(DatingApi.class).buyVip(selectedCard.id).enqueue(new HttpCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(BaseEntity<Object> response) {
                getData();
            }

            @Override
            public void onFail(Call<BaseEntity<Object>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<Object> response, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
