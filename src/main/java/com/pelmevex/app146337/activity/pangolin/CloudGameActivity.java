package com.pelmevex.app146337.activity.pangolin;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The cloud games (hot_games, played_games links): history 1 lists the played ones. Its screen's work belongs to its area.
 */
public class CloudGameActivity extends BaseActivity {
    public int history;
    public int show_type;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cloud_game);
        history = getIntent().getIntExtra("history", 0);
        show_type = getIntent().getIntExtra("show_type", 0);
    }

    /** Tells the user that this content comes from a third party. */
    public static void showDisclaimer(Context context) {
        Toast.makeText(context, R.string.cloud_game_disclaimer, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setAppTheme() {
    }
}
