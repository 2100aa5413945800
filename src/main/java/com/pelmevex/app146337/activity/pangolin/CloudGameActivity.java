package com.pelmevex.app146337.activity.pangolin;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.util.AgreementUtils;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import account.UserManager;
import video.VideoManager;

/**
 * The cloud games (hot_games, played_games links): the content SDK's games page, history 1 the
 * games the user played. Like the cloud column, it asks a guest to log in first.
 */
public class CloudGameActivity extends BaseActivity {
    public int history;
    public int show_type;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cloud_game);
        history = getIntent().getIntExtra("history", 0);
        show_type = getIntent().getIntExtra("show_type", 0);
        if (!UserManager.getInstance().isLogin()) {
            mLoadingView.showEmpty(ConfigHelper.getGoLoginDrawable(this), getString(R.string.pai_friend_dynamic_not_loading), false);
            mLoadingView.setOnEmptyClickListener(v -> AgreementUtils.goToLogin(this));
            return;
        }
        showDisclaimer(this);
        loadRootFragment(R.id.fragment_container, VideoManager.getInstance().getCloudGames("CloudGameActivity", history == 1));
    }

    /** Tells the user that this content comes from a third party. */
    public static void showDisclaimer(Context context) {
        Toast.makeText(context, R.string.cloud_game_disclaimer, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setAppTheme() {
    }
}
