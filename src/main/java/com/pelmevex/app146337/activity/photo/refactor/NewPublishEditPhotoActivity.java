/*
 * Inflates the edit-photo layout and binds its image, back bar and next-step views with
 * ButterKnife. No listener or image is set here, so the views show only what the layout holds.
 */
package com.pelmevex.app146337.activity.photo.refactor;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.NewPublishEditPhotoActivity); its screen's work belongs to its area.
 */
public class NewPublishEditPhotoActivity extends BaseActivity {
    @BindView(R.id.simpleDraweeView)
    ImageView simpleDraweeView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.imv_next_step)
    ImageView imvNextStep;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_publish_edit_photo);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void setAppTheme() {
    }
}
