package com.pelmevex.app146337.activity.Pai;

import android.os.Bundle;

/**
 * A pai by its id (the side link, the hot lists, a reward record): the video detail feed that
 * starts at that pai (target type 2), as VideoDetailActivity shows it in the same layout.
 */
public class PaiDetailActivity extends VideoDetailActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        getIntent().putExtra("first_target_type", 2).putExtra("first_target_id", getIntent().getStringExtra("id"))
                .putExtra("SCENARIO", getIntent().getStringExtra("scenario"));
        super.init(savedInstanceState);
    }
}
