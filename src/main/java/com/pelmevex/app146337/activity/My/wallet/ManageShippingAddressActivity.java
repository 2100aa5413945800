/*
 * Shows the shipping-address layout through view binding; the only behaviour wired here is the
 * back control, which closes the screen.
 */
package com.pelmevex.app146337.activity.My.wallet;

import android.os.Bundle;
import android.view.View;

import com.pelmevex.app146337.databinding.ActivityMyShippingAddressBinding;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The user's shipping addresses (opened from the account page); its screen's work belongs to its area.
 */
public class ManageShippingAddressActivity extends BaseActivity {
    /**
     * Inflated in init and set as the content view; its rlFinish view is the back control.
     */
    public ActivityMyShippingAddressBinding binding;

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityMyShippingAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
