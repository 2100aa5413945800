/*
 * Shows the user's novel reading history in a three-column grid. init inflates the layout, binds
 * the views, installs the toolbar as the action bar with its title hidden, and attaches an empty
 * adapter before asking NovelManager for the records. The records arrive through a listener, whose
 * work is posted to the UI thread. There they either fill the adapter or switch mLoadingView to
 * its empty state. The close area finishes the activity.
 */
package com.pelmevex.app146337.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.adapter.NovelReadRecordAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.pangolin.novel.GetNovelDataListener;

import java.util.List;

import novel.NovelManager;
import novel.NovelRecord;

/**
 * 穿山甲阅读记录活动
 */
public class NovelReadRecordActivity extends BaseActivity {

    @BindView(R.id.tool_bar_novel_record)
    Toolbar toolbar;

    @BindView(R.id.finish_novel_record)
    RelativeLayout rl_finish;

    @BindView(R.id.title_novel_record)
    TextView titleTv;

    @BindView(R.id.rv_novel_record)
    RecyclerView rv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel_readrecord);
        // Binding has to follow setContentView, because the fields are looked up in the inflated
        // layout and stay null until this call.
        ButterKnife.bind(this);
        setSlideBack();

        // Zero insets let the toolbar's own content reach both edges instead of being indented.
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);
        // The adapter is attached before any data exists, so the grid starts empty and setData
        // fills it later; it is final so the callback below can capture it.
        final NovelReadRecordAdapter adapter = new NovelReadRecordAdapter(this);
        rv.setAdapter(adapter);

        NovelManager.getInstance().goNovelReadRecord(
                new GetNovelDataListener<List<NovelRecord>>() {
                    @Override
                    public void getNovelData(final List<NovelRecord> list) {
                        // The listener's calling thread is not fixed by this code, and the adapter
                        // and loading view touch views, so the work is moved to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null list and an empty list are treated alike: the empty state
                                // is shown and the adapter is left as it was.
                                if (list == null || list.size() == 0) {
                                    mLoadingView.showEmpty(true);
                                } else {
                                    adapter.setData(list);
                                }
                            }
                        });
                    }
                });

        rl_finish.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public void setAppTheme() {

    }
}
