/*
 * Inflates the video viewer layout and binds its toolbar, pager, position text, commit button,
 * edit and reason views with ButterKnife. Nothing is filled in or given a listener here, so the
 * screen shows the layout as it stands.
 */
package com.pelmevex.app146337.activity.photo.refactor;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.pelmevex.app146337.wedgit.FixedViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.NewViewVideoActivity); its screen's work belongs to its area.
 */
public class NewViewVideoActivity extends BaseActivity {
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewPager)
    FixedViewPager viewPager;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.tv_reason_detail)
    TextView tvReasonDetail;
    @BindView(R.id.tv_edit_right)
    TextView tvEditRight;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_view_video);
        // Must run after setContentView. ButterKnife finds each @BindView id in the inflated
        // layout, and a required id missing from that layout makes the bind throw.
        ButterKnife.bind(this);
    }

    @Override
    public void setAppTheme() {
    }
}
