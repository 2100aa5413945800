/*
 * Shows the videos held by VideoService in a three-column grid, with an edit toggle and a close
 * action. init registers this page on the application bus, binds the views, loads the list and the
 * "content" extra, then builds the adapter from them. onResume reloads the list and tells the
 * adapter to redraw. A CloseEvent from the bus finishes the page.
 */
package com.pelmevex.app146337.activity.Pai;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Pai.adapter.TempVideoAdapter;
import com.pelmevex.app146337.base.BaseActivity;
import com.pelmevex.app146337.entity.pai.TempVideoEntity;
import com.pelmevex.app146337.event.video.CloseEvent;
import com.pelmevex.app146337.service.VideoService;
import com.pelmevex.app146337.util.DebugLog;

import java.util.List;

public class TempVideoActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private TempVideoAdapter adapter;

    private List<TempVideoEntity> videos;
    private RelativeLayout finishLayout;
    private TextView rightButton;
    private String content;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_temp_video);
        MyApplication.getBus().register(this);
        bindViews();
        loadVideos();
        setupRecycler();
    }

    private void setupRecycler() {
        layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                return type == 3 ? 3 : 1;
            }
        });
        adapter = new TempVideoAdapter(this, videos);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setContent(content);

        finishLayout.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    private void loadVideos() {
        VideoService.refresh();
        videos = VideoService.getVideos();
        DebugLog.log("--------videoentity size:" + videos.size());
        try {
            content = getIntent().getStringExtra("content");
        } catch (Exception e) {
            content = "";
        }
    }

    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);
        rightButton = (TextView) findViewById(R.id.tool_right);
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void onResume() {
        // Reloads the list on every resume, including the first one after init, and relies on init
        // having created the adapter.
        super.onResume();
        loadVideos();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                closePage();
                break;
            case R.id.tool_right:
                // The button's own text is the only record of edit state here; it flips between
                // the two labels each time the adapter's edit mode is toggled.
                if (rightButton.getText().toString().equals("编辑")) {
                    rightButton.setText("完成");
                } else {
                    rightButton.setText("编辑");
                }
                adapter.toggleEditMode();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                closePage();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closePage() {
        finish();
        // 0 gives the next screen no enter animation while this page slides out to the top.
        overridePendingTransition(0, R.anim.slide_out_top);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the bus registration made in init.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(CloseEvent closeEvent) {
        finish();
    }
}
