package com.pelmevex.app146337.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The records of one asset: type 0 the balance, 1 the reward gold, 2 the gold (named goldName);
 * its screen's work belongs to its area.
 */
public class MyAssetDetailActivity extends BaseActivity {
    public int type;
    public String goldName;

    public static void navToActivity(Context context, int type, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("gold_name", goldName);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_asset_detail);
        type = getIntent().getIntExtra("type", 0);
        goldName = getIntent().getStringExtra("gold_name");
    }

    @Override
    public void setAppTheme() {
    }
}
