/*
 * Shows the app's license images in a list that does not refresh or load more. The paths come from
 * BaseSettingUtils and are kept in the public imagePaths field, which ImageAdapter binds one row
 * per path. ImageClickListener reads the same field to open a full-screen preview. naveToActivity
 * is the entry point that launches the screen.
 */
package com.pelmevex.app146337.activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import java.util.List;

import listener.NoDoubleClickListener;

public class CredentialsImageActivity extends BaseActivity {

    public PullRefreshRecycleView recyclerView;
    /**
     * Public because ImageClickListener reads it, through the adapter's activity, to build the
     * preview list.
     */
    public List<String> imagePaths;


    public static void naveToActivity(Context context){
        Intent intent = new Intent(context,CredentialsImageActivity.class);
        context.startActivity(intent);

    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_credentials_image);
        ImageView iv_back = findViewById(R.id.iv_back);
        imagePaths = BaseSettingUtils.getInstance().getLicenseImages();
        recyclerView = findViewById(R.id.recyclerView);
        // NoDoubleClickListener filters rapid repeated taps, so one back tap runs onBackPressed
        // only once.
        iv_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        TextView tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText("相关许可证");
        // The whole list comes from settings at once, so pull-to-refresh and load-more are both
        // turned off.
        recyclerView.setPullRefreshEnabled(false)
                .setLoadMoreEnabled(false)
                .bindAdapter(new ImageAdapter(this,R.layout.item_image_for_renzhegn,imagePaths));
        recyclerView.setmPageSize(999);
    }
}
