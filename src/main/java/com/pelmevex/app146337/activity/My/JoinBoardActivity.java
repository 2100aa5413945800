package com.pelmevex.app146337.activity.My;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

import butterknife.ButterKnife;

/**
 * The boards user uid has joined (joinForum links). Its screen's work belongs to its area.
 */
public class JoinBoardActivity extends BaseActivity {
    public ImageView backIv;
    public RecyclerView rv;
    public String uid;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_board);
        ButterKnife.bind(this);
        uid = getIntent().getStringExtra("uid");
    }

    @Override
    public void setAppTheme() {
    }
}
