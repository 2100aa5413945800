package com.pelmevex.app146337.activity;

import android.os.Bundle;

import com.pelmevex.app146337.activity.Pai.PaiTagActivity;

/**
 * A topic's page (tagFeed links): PaiTagActivity under the link's name. No first-commit file names
 * a topic's API or rows, nor what type means, so it opens with its extras and shows no more.
 */
public class TagDetailActivity extends PaiTagActivity {
    public String tag_id;
    public String type;

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tag_id = getIntent().getStringExtra("tag_id");
        type = getIntent().getStringExtra("type");
    }
}
